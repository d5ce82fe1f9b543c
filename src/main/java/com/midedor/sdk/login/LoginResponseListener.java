/*
 * Handles the result of a game SDK login started by LoginManager and reports the outcome to the
 * LoginCallback. On success code 0, it shows the SDK floating view, reads the login access token
 * and passes it, with the stored password and account, to LoginVerifier. Code -20 reports 2 to the
 * callback, and any other code reports -1, both with an empty string.
 */
package com.midedor.sdk.login;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.midedor.sdk.MideDorSDKCenter;
import com.midedor.sdk.utils.LoginVerifier;
import com.midedor.sdk.utils.Mlog;

final class LoginResponseListener implements IResponse {
	
	final LoginManager manager;
	private final String password;
	private final String account;
	private final LoginCallback callback;

	LoginResponseListener(LoginManager manager, String password, String account, LoginCallback callback) {
		this.manager = manager;
		this.password=password;
		this.account = account;
		this.callback = callback;
	}

	@Override
	public final void onResponse(int resultCode, String resultDesc, Object extraData) {
		switch(resultCode) {
		case 0:/** 登录成功**/
			/**用于登录后调用**/
			Mlog.e("BaiDuLogin  登录成功");
			BDGameSDK.showFloatView(MideDorSDKCenter.context);			//显示浮窗
			String token = BDGameSDK.getLoginAccessToken();			//获取登录后的Token
			LoginVerifier.verify(token, this.password, this.account, this.callback);
			break;

		case -20:/** 取消登录**/
			Mlog.e("BaiDuLogin  取消登录");
			this.callback.onLoginResult(2, "");
			break;

		default:/**登录失败**/
			Mlog.e("BaiDuLogin  登录失败");
			this.callback.onLoginResult(-1, "");
			break;
		}
	}
}
