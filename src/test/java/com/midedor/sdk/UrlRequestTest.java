/*
 * Exercises UrlRequestManager with pay requests to a local SdkServer /pay path, keeping the
 * listener's start count and the last ended or failed request in fields. The run helper clears
 * both results, starts a request and pumps the main looper until one arrives, then returns the
 * ended request or null. A server started without a key answers with "data"; a server started with
 * a key answers with a signed "result".
 */
package com.midedor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.midedor.sdk.net.UrlRequest;
import com.midedor.sdk.net.UrlRequestListener;
import com.midedor.sdk.net.UrlRequestManager;
import com.midedor.sdk.pay.PayConfig;
import com.midedor.sdk.response.vo.ResponseVo;
import com.midedor.sdk.response.vo.WeChatResponseVo;
import com.midedor.sdk.utils.SignUtil;
import com.midedor.server.SdkServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UrlRequestTest {
	/**
	 * The request id that the tests expect to yield a WeChatResponseVo.
	 */
	private static final long WEIXIN = 1000200046000000L;

	private Activity activity;
	private SdkServer server;
	private int starts;
	private UrlRequest ended;
	private UrlRequest failed;
	private final UrlRequestListener listener = new UrlRequestListener() {
		public void urlRequestStart(UrlRequest request) {
			starts++;
		}

		public void urlRequestEnd(UrlRequest request) {
			ended = request;
		}

		public void urlRequestException(UrlRequest request) {
			failed = request;
		}
	};

	@Before
	public void setUp() {
		activity = TestSupport.activity();
		UrlRequestManager.getInstance();
	}

	@After
	public void tearDown() {
		if (server != null) {
			server.stop();
		}
	}

	private UrlRequest request(PayConfig payment) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("orderId", "A1");
		// The server decodes form fields, so amount comes back as the string "6".
		params.put("amount", 6);
		UrlRequest request = new UrlRequest(activity, WEIXIN, server.url("/pay"), params);
		request.setPayment(payment);
		return request;
	}

	private UrlRequest run(UrlRequest request) throws Exception {
		ended = failed = null;
		UrlRequestManager.start(request, listener);
		TestSupport.waitFor(() -> ended != null || failed != null);
		// Null when the request failed; callers then read failed instead.
		return ended;
	}

	@Test
	public void dataAnswerReachesEndWithTheResponseObjectOfItsRequestId() throws Exception {
		server = SdkServer.start(null);
		// An unsigned data answer ends normally, and its result is the response class for the
		// request id, holding the echoed params.
		Object result = run(request(null)).getResult();
		assertTrue(result instanceof WeChatResponseVo);
		JSONObject data = (JSONObject) ((ResponseVo) result).getData();
		assertEquals("A1", data.getString("orderId"));
		assertEquals("6", data.getString("amount"));
	}

	@Test
	public void signedAnswerCountsOnlyWithTheMatchingSignKey() throws Exception {
		server = SdkServer.start("key-1");
		ResponseVo signed = (ResponseVo) run(request(new PayConfig("key-1"))).getResult();
		assertEquals("A1", new JSONObject((String) signed.getData()).getString("orderId"));
		// A wrong key, or an unsigned answer when a key is set, still ends the request but leaves
		// its result null.
		assertNull(run(request(new PayConfig("key-2"))).getResult());
		server.stop();
		server = SdkServer.start(null);
		assertNull(run(request(new PayConfig("key-1"))).getResult());
	}

	@Test
	public void serverFaultsAreExceptionsWithResultCode3() throws Exception {
		server = SdkServer.start(null);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("orderId", "A1");
		// Request id 1 is expected to fail with result code 3.
		run(new UrlRequest(activity, 1L, server.url("/pay"), params));
		assertEquals(3, failed.getResultCode());
		// more non-200 answers than the pool's 15 connections per route
		for (int i = 0; i < 16; i++) {
			run(new UrlRequest(activity, WEIXIN, server.url("/missing"), params));
			assertEquals(3, failed.getResultCode());
		}
		// After all those failures a normal request must still end with a result, so failed
		// answers cannot leave connections tied up.
		assertTrue(run(request(null)).getResult() instanceof WeChatResponseVo);
	}

	@Test
	public void noNetworkIsAnExceptionWithResultCode1() throws Exception {
		server = SdkServer.start(null);
		// Clearing the shadow's active network is expected to fail the request with code 1 and
		// never call end.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		run(request(null));
		assertNull(ended);
		assertEquals(1, failed.getResultCode());
	}

	@Test
	public void requestIdInFlightIsNotStartedTwice() throws Exception {
		server = SdkServer.start(null);
		// This request starts without waiting, so the next request with the same id arrives while
		// it is still in flight, and starts stays 1.
		UrlRequestManager.start(request(null), listener);
		run(request(null));
		assertEquals(1, starts);
		// Once the first request has ended, the same id starts again.
		run(request(null));
		assertEquals(2, starts);
	}

	@Test
	public void signRules() {
		// Pins the lowercase hex form of the MD5 digest of "abc".
		assertEquals("900150983cd24fb0d6963f7d28e17f72", SignUtil.sign("abc"));
		Map<String, Object> first = new LinkedHashMap<String, Object>();
		first.put("a", "1");
		first.put("b", 2);
		Map<String, Object> second = new LinkedHashMap<String, Object>();
		second.put("b", "2");
		second.put("a", 1);
		// The two signs are equal because names are sorted and values turned into strings, so 2
		// and "2" match.
		assertEquals(SignUtil.signParams("key", "secret", first), SignUtil.signParams("key", "secret", second));
		second.put("a", 3);
		assertNotEquals(SignUtil.signParams("key", "secret", first), SignUtil.signParams("key", "secret", second));
	}
}
