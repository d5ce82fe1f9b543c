package com.midedor.sdk;

import android.app.Activity;

/**
 * SDK的公共设置,由游戏在调用SDK之前设置。
 */
public final class MideDorSDKCenter {

	/** 游戏的Activity */
	public static Activity context;

	/** 登录验证地址 */
	public static String loginVerifyUrl;
}
