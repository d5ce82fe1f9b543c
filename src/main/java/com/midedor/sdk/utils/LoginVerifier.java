/*
 * Sends the login token, account and password as URL-encoded query parameters to the configured
 * verify address, then maps the HTTP answer to a LoginCallback code.
 */
package com.midedor.sdk.utils;

import com.midedor.sdk.MideDorSDKCenter;
import com.midedor.sdk.login.LoginCallback;
import com.midedor.sdk.net.DataCallback;
import com.midedor.sdk.net.DataRequestTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.HttpStatus;

/**
 * 登录验证: 把Token、账号和密码提交到SDK服务器的登录验证地址。
 */
public final class LoginVerifier {

	public static void verify(String token, String password, String account, final LoginCallback callback) {
		String url = MideDorSDKCenter.loginVerifyUrl;
		// A null address stays null and is passed on as it is; LoginTest expects DataRequestTask
		// to report -1 for it.
		if (url != null) {
			url += "?token=" + encode(token) + "&account=" + encode(account) + "&password=" + encode(password);
		}
		new DataRequestTask(url, new DataCallback() {
			@Override
			public void onResult(int statusCode, String data) {
				// 服务器接受(200) -> 0, 拒绝或请求失败 -> -1
				callback.onLoginResult(statusCode == HttpStatus.SC_OK ? 0 : -1, data);
			}
		}).execute();
	}

	/**
	 * Null becomes an empty value, and "a b&c" encodes as a+b%26c, so a value cannot split the
	 * query. UTF-8 is always supported, so the catch only wraps.
	 */
	private static String encode(String value) {
		try {
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
