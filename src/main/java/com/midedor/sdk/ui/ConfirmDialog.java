/*
 * A themed dialog that shows a message with confirm and cancel buttons. onCreate inflates the
 * layout, shows the trimmed message and attaches SureListener and CancelListener. Those listeners
 * close the dialog and then report the user's choice to the ConfirmCallback.
 */
package com.midedor.sdk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

public final class ConfirmDialog extends Dialog {

	final ConfirmCallback callback;
	private String message = "";
	private TextView messageView;
	private Button confirmButton;		/*确定按钮*/
	private Button cancelButton;		/*取消按钮*/

	private Activity activity;
	/**
	 * Self-reference set in the constructor; the two button listeners reach the dialog through it
	 * in order to dismiss it.
	 */
	ConfirmDialog dialog;
	
	public ConfirmDialog(Activity context, String msg, ConfirmCallback callback) {
		super(context, ResourceUtil.getStyle(context, "midedorSdkDialog"));
		this.activity = context;
		this.callback = callback;
		this.message = msg;
		this.dialog=this;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(ResourceUtil.getLayout(activity, "midedor_chongzhi_dialog"));

		confirmButton = (Button) findViewById(ResourceUtil.getId(activity, "btn_sure"));
		cancelButton = (Button) findViewById(ResourceUtil.getId(activity, "btn_cancel"));
		messageView = (TextView) findViewById(ResourceUtil.getId(activity, "midedor_msg"));
		// The message must be non-null by the time onCreate runs, since trim() is called on it;
		// leading and trailing spaces are dropped.
		messageView.setText(message.trim());

		confirmButton.setOnClickListener(new SureListener(this));
		cancelButton.setOnClickListener(new CancelListener(this));

	}
}
