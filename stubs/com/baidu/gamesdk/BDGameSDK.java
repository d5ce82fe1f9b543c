/*
 * Stand-in for Baidu game SDK's BDGameSDK (a sign-in service is not rebuilt here): login()
 * answers with the result code the caller chose, success (0) by default with a fresh token;
 * showFloatView() only records that it was asked.
 */
package com.baidu.gamesdk;

import android.app.Activity;

import java.util.UUID;

public final class BDGameSDK {
	private static int loginResultCode = 0;
	private static String accessToken;
	private static int floatViewShownCount;

	/** 选择下一次login()的结果码 */
	public static void setLoginResultCode(int resultCode) {
		loginResultCode = resultCode;
	}

	public static void login(IResponse listener) {
		accessToken = loginResultCode == 0 ? UUID.randomUUID().toString() : null;
		listener.onResponse(loginResultCode, loginResultCode == 0 ? "登录成功" : "登录未成功", null);
	}

	public static String getLoginAccessToken() {
		return accessToken;
	}

	public static void showFloatView(Activity activity) {
		floatViewShownCount++;
	}

	public static int getFloatViewShownCount() {
		return floatViewShownCount;
	}
}
