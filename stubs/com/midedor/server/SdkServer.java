/*
 * Stand-in for the MideDor SDK's server (a game's server is not rebuilt here), for the tests and
 * the example: one small HTTP server on loopback (JDK's com.sun.net.httpserver), started
 * in-process on a free port.
 *   /login  accepts a token, account and password that are all non-empty, answering with the
 *           account; otherwise refuses (403) with a non-empty body.
 *   /pay    checks the reqBody sign against the posted params; answers with "data" built from
 *           those params, or with "result" and "sign" when started with a sign key.
 */
package com.midedor.server;

import com.midedor.sdk.utils.SignUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkServer {
	/** HttpHelper的appSecret前缀,加上requestId即为appSecret */
	private static final String APP_SECRET_PREFIX = "APP_SECRET_PLACEHOLDER";

	private final HttpServer server;
	private final String signKey;

	private SdkServer(String signKey) throws IOException {
		this.signKey = signKey;
		this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		this.server.createContext("/login", this::login);
		this.server.createContext("/pay", this::pay);
		this.server.start();
	}

	/** signKey为null时支付请求以"data"应答,否则以签名的"result"应答 */
	public static SdkServer start(String signKey) throws IOException {
		return new SdkServer(signKey);
	}

	public String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	public void stop() {
		server.stop(0);
	}

	private void login(HttpExchange exchange) throws IOException {
		Map<String, Object> params = parse(exchange.getRequestURI().getRawQuery());
		String account = (String) params.get("account");
		boolean accepted = !isEmpty(params.get("token")) && !isEmpty(account) && !isEmpty(params.get("password"));
		respond(exchange, accepted ? 200 : 403, accepted ? account : "登录验证失败");
	}

	private void pay(HttpExchange exchange) throws IOException {
		Map<String, Object> params = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		JSONObject answer = new JSONObject();
		try {
			JSONObject reqBody = new JSONObject(String.valueOf(params.remove("reqBody")));
			String requestId = reqBody.getString("requestId");
			JSONObject data = new JSONObject(params);
			params.put("requestId", requestId);
			String expected = SignUtil.signParams(reqBody.getString("appKey"), APP_SECRET_PREFIX + requestId, params);
			if (!expected.equals(reqBody.getString("sign"))) {
				answer.put("error", "签名错误");
			} else if (signKey == null) {
				answer.put("data", data);
			} else {
				answer.put("result", data.toString());
				answer.put("sign", SignUtil.sign(data.toString() + "&" + signKey));
			}
		} catch (JSONException e) {
			respond(exchange, 400, "请求格式错误");
			return;
		}
		respond(exchange, 200, answer.toString());
	}

	private static Map<String, Object> parse(String form) throws UnsupportedEncodingException {
		Map<String, Object> params = new HashMap<String, Object>();
		if (form != null && !form.isEmpty()) {
			for (String pair : form.split("&")) {
				int eq = pair.indexOf('=');
				String name = eq < 0 ? pair : pair.substring(0, eq);
				String value = eq < 0 ? "" : pair.substring(eq + 1);
				params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
			}
		}
		return params;
	}

	private static boolean isEmpty(Object value) {
		return value == null || ((String) value).isEmpty();
	}

	private static void respond(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
