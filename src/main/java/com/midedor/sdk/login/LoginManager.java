package com.midedor.sdk.login;

import com.baidu.gamesdk.BDGameSDK;

public final class LoginManager {

	/**
	 * 登录
	 * @param account		当前账号
	 * @param password		当前密码
	 * @param callback		登录返回类
	 */
	public final void login(String account, String password, LoginCallback callback) {
		// Login runs through BDGameSDK. Account and password reach the verification step only
		// after a success result.
		BDGameSDK.login(new LoginResponseListener(this, password, account, callback));
	}
	
}
