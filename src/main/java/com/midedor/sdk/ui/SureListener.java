/*
 * Click handler for the confirm button: dismisses the dialog when showing, then always calls the
 * callback's onConfirm.
 */
package com.midedor.sdk.ui;

import android.view.View;

final class SureListener implements View.OnClickListener {
	final ConfirmDialog dialog;
	SureListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		if (this.dialog.dialog!=null && this.dialog.dialog.isShowing()
				) {
			this.dialog.dialog.dismiss();
		}

		this.dialog.callback.onConfirm();
	}
}
