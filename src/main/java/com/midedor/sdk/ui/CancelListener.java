/*
 * Click handler for the confirm dialog's cancel button: dismisses the dialog if it is showing,
 * then always calls the callback's onCancel.
 */
package com.midedor.sdk.ui;

import android.view.View;

final class CancelListener implements View.OnClickListener {
	final ConfirmDialog dialog;
	CancelListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		if (this.dialog.dialog!=null && this.dialog.dialog.isShowing()
				) {
			this.dialog.dialog.dismiss();
		}

		this.dialog.callback.onCancel();
	}
}
