/*
 * Runs a game's side of each SDK job once against a local SdkServer started with a sign key,
 * printing each outcome and storing it in done under the job's name. The two network jobs start
 * together and are awaited by counting the entries in done. The signed pay request runs next, and
 * once the server is stopped the UI jobs run without waiting.
 */
package com.midedor.sdk;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.ListView;

import com.midedor.sdk.login.LoginManager;
import com.midedor.sdk.model.PayType;
import com.midedor.sdk.model.PayTypeList;
import com.midedor.sdk.net.DataRequestTask;
import com.midedor.sdk.net.UrlRequest;
import com.midedor.sdk.net.UrlRequestListener;
import com.midedor.sdk.net.UrlRequestManager;
import com.midedor.sdk.pay.PayConfig;
import com.midedor.sdk.response.vo.ResponseVo;
import com.midedor.sdk.ui.ConfirmCallback;
import com.midedor.sdk.ui.ConfirmDialog;
import com.midedor.sdk.ui.HelpDialog;
import com.midedor.sdk.ui.PayTypeAdapter;
import com.midedor.sdk.ui.ResourceUtil;
import com.midedor.server.SdkServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * The example: a game's side of each job, run once against the server stand-in.
 * Run it with: mvn -q test -Dtest=MideDorExample
 */
@RunWith(RobolectricTestRunner.class)
public class MideDorExample {
	private final Map<String, Object> done = new HashMap<String, Object>();

	@Test
	public void run() throws Exception {
		Activity activity = TestSupport.activity();
		SdkServer server = SdkServer.start("game-sign-key");
		MideDorSDKCenter.context = activity;
		MideDorSDKCenter.loginVerifyUrl = server.url("/login");

		// 1. Log in
		new LoginManager().login("player1", "secret", (code, answer) -> print("login", code + " " + answer));
		// 2. Background data request
		new DataRequestTask(server.url("/login?token=t&account=player2&password=p"),
				(status, body) -> print("data request", status + " " + body)).execute();
		// Login and the data request run at the same time, so waiting for two entries covers both.
		TestSupport.waitFor(() -> done.size() == 2);

		// 3. Signed pay-server request
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("orderId", "A1");
		params.put("amount", 6);
		// The server checks the request's sign against these params and echoes them back.
		UrlRequest request = new UrlRequest(activity, 1000200020000000L, server.url("/pay"), params);
		// This is the key the server was started with, so the signed result is accepted and
		// getData returns the echoed params as a JSON string.
		request.setPayment(new PayConfig("game-sign-key"));
		// The manager instance is fetched before the static start call, in the same order
		// UrlRequestTest uses.
		UrlRequestManager.getInstance();
		UrlRequestManager.start(request, new UrlRequestListener() {
			public void urlRequestStart(UrlRequest requestVo) {
			}

			public void urlRequestEnd(UrlRequest requestVo) {
				ResponseVo result = (ResponseVo) requestVo.getResult();
				print("pay request", result == null ? null : result.getClass().getSimpleName() + " " + result.getData());
			}

			public void urlRequestException(UrlRequest requestVo) {
				print("pay request failed", requestVo.getResultCode());
			}
		});
		TestSupport.waitFor(() -> done.size() == 3);
		// The remaining jobs are local UI and need no server.
		server.stop();

		// 4. Pay options list
		ListView listView = new ListView(activity);
		PayTypeAdapter adapter = new PayTypeAdapter(activity, PayTypeList.createPayTypes(new PayConfig("game-sign-key"), 0));
		listView.setAdapter(adapter);
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++) {
			rows.append(((PayType) adapter.getItem(i)).getName()).append(' ');
		}
		print("pay rows", rows);

		// 5. Confirm dialog
		ConfirmDialog confirm = new ConfirmDialog(activity, " 购买60元宝? ", new ConfirmCallback() {
			public void onConfirm() {
				print("confirm dialog", "onConfirm");
			}

			public void onCancel() {
				print("confirm dialog", "onCancel");
			}
		});
		confirm.show();
		// Clicking the sure button prints onConfirm, after ConfirmDialog has dismissed itself, as
		// UiTest checks.
		confirm.findViewById(ResourceUtil.getId(activity, "btn_sure")).performClick();

		// 6. Help dialog
		HelpDialog help = new HelpDialog(activity);
		help.show();
		WindowManager.LayoutParams window = help.getWindow().getAttributes();
		// UiTest expects both sides to be 90 percent of the display, truncated to int.
		print("help window", window.width + "x" + window.height);
		help.dismiss();
	}

	/**
	 * Entries are keyed by job, so a repeated job overwrites its entry instead of raising the
	 * counts that waitFor checks.
	 */
	private void print(String job, Object result) {
		done.put(job, result);
		System.out.println(job + ": " + result);
	}
}
