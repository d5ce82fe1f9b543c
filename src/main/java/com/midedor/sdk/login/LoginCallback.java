package com.midedor.sdk.login;

/**
 * 登录结果回调: 0 成功, 2 取消, -1 失败。
 */
public interface LoginCallback {
	void onLoginResult(int code, String msg);
}
