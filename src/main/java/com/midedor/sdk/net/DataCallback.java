/*
 * Callback that receives an HTTP status code and the response text from DataRequestTask.
 */
package com.midedor.sdk.net;

/**
 * 数据请求接口
 */
public interface DataCallback {
	void onResult(int statusCode,String data);
}
