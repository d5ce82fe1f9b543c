/*
 * Receives a confirm dialog's outcome, called after the dialog is dismissed.
 */
package com.midedor.sdk.ui;

/**
 * 确认对话框回调
 */
public interface ConfirmCallback {
	void onConfirm();

	void onCancel();
}
