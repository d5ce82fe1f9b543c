/*
 * Keeps at most one progress dialog in a static field: start closes any earlier one first, and
 * stop dismisses it and drops it.
 */
package com.midedor.sdk.ui;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 请求数据时显示的进度框
 */
public final class StatHelper {
	private static ProgressDialog dialog;

	public static void start(Context context) {
		stop();
		dialog = ProgressDialog.show(context, null, "请稍候...");
	}

	public static void stop() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = null;
	}
}
