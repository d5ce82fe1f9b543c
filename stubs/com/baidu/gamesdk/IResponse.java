/*
 * Stand-in for Baidu game SDK's IResponse (a sign-in service is not rebuilt here): only the
 * member the MideDor SDK calls.
 */
package com.baidu.gamesdk;

/**
 * 百度登录结果监听
 */
public interface IResponse {
	void onResponse(int resultCode, String resultDesc, Object extraData);
}
