/*
 * Drives LoginManager and DataRequestTask against a local SdkServer and records each callback as a
 * "code:message" string, so one toString assertion checks both order and content. Each test starts
 * a fresh server and points MideDorSDKCenter's login address at its /login path. Asynchronous
 * answers are awaited with TestSupport.waitFor, which pumps the main looper.
 */
package com.midedor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.os.Looper;

import com.baidu.gamesdk.BDGameSDK;
import com.midedor.sdk.login.LoginCallback;
import com.midedor.sdk.login.LoginManager;
import com.midedor.sdk.net.DataCallback;
import com.midedor.sdk.net.DataRequestTask;
import com.midedor.server.SdkServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	private SdkServer server;
	private final List<Object> results = new ArrayList<Object>();
	private final LoginCallback loginCallback = (code, msg) -> results.add(code + ":" + msg);
	private final DataCallback dataCallback = (status, data) -> results.add(status + ":" + data);

	@Before
	public void setUp() throws Exception {
		server = SdkServer.start(null);
		MideDorSDKCenter.context = TestSupport.activity();
		MideDorSDKCenter.loginVerifyUrl = server.url("/login");
		// The Baidu result code is static, so it is reset here after
		// baiduCancelAndOtherCodesSkipVerification leaves it at -21.
		BDGameSDK.setLoginResultCode(0);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void loginAcceptedByServerShowsFloatViewAndReportsTheAnswer() throws Exception {
		// The float-view count is static and grows across tests, so the check compares against the
		// value read here.
		int floatViews = BDGameSDK.getFloatViewShownCount();
		new LoginManager().login("player1", "secret", loginCallback);
		TestSupport.waitFor(() -> !results.isEmpty());
		assertEquals("[0:player1]", results.toString());
		assertEquals(floatViews + 1, BDGameSDK.getFloatViewShownCount());
	}

	@Test
	public void loginRefusedByServerIsFailureWithItsAnswer() throws Exception {
		// An empty password makes the server refuse with 403, which maps to -1 with the server's
		// body as the message.
		new LoginManager().login("player1", "", loginCallback);
		TestSupport.waitFor(() -> !results.isEmpty());
		assertEquals("[-1:登录验证失败]", results.toString());
	}

	@Test
	public void baiduCancelAndOtherCodesSkipVerification() {
		BDGameSDK.setLoginResultCode(-20);
		new LoginManager().login("player1", "secret", loginCallback);
		BDGameSDK.setLoginResultCode(-21);
		new LoginManager().login("player1", "secret", loginCallback);
		// There is no waitFor here: both codes answer before login returns, -20 as 2 with an empty
		// message and -21 as -1.
		assertEquals("[2:, -1:]", results.toString());
	}

	@Test
	public void dataRequestPostsWithProgressAndReportsStatusAndBody() throws Exception {
		new DataRequestTask(server.url("/login?token=t&account=player2&password=p"), dataCallback).execute();
		// The progress dialog shows while the request runs and is gone once its callback has
		// arrived.
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		TestSupport.waitFor(() -> !results.isEmpty());
		assertEquals("[200:player2]", results.toString());
		assertFalse(progress.isShowing());
	}

	@Test
	public void dataRequestErrorPaths() throws Exception {
		new DataRequestTask(null, dataCallback).execute();
		TestSupport.waitFor(() -> !results.isEmpty());
		// A null URL is reported as -1 with an empty body.
		assertEquals("-1:", results.get(0));

		results.clear();
		String url = server.url("/login");
		server.stop();
		// With the server stopped, the failure arrives on the main looper with the request-error
		// message.
		new DataRequestTask(url, (status, data) -> results.add(status + ":" + data + ":" + (Looper.myLooper() == Looper.getMainLooper()))).execute();
		TestSupport.waitFor(() -> !results.isEmpty());
		assertEquals("[-1:数据请求异常:true]", results.toString());
	}
}
