/*
 * Runs one UrlRequest on a background thread: it checks the network, posts through HttpHelper and
 * parses the reply. It then reports to the listener on the main thread and frees the id in
 * UrlRequestManager.
 */
package com.midedor.sdk.net;

import android.os.AsyncTask;

import com.midedor.sdk.response.BaseResponse;
import com.midedor.sdk.utils.NetworkUtil;

/**
 * HTTP请求。
 */
final class UrlRequestTask extends AsyncTask {
	private UrlRequestListener listener;
	private UrlRequest request;

	public UrlRequestTask(UrlRequest request, UrlRequestListener listener) {
		this.request = request;
		this.listener = listener;
	}

	private UrlRequest doRequest() {
		try {
			if (null != request.getContext()
					&& NetworkUtil.isNetworkAvailable(request.getContext())) {
				String result = HttpHelper.postRequest(request);
				if (listener != null) {
					// The reply is parsed only when a listener exists; otherwise the result stays
					// unset.
					request.setResult(BaseResponse.parse(result,request));
				}
			} else {// 没有Context或没有网络
				request.setResultCode(1);
			}
		} catch (Exception e) {
			request.setResultCode(1);
		}
		return request;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return doRequest();
	}

	@Override
	protected void onPostExecute(Object result) {
		UrlRequest aRequest = (UrlRequest) result;
		// Removing the id lets the same request id be started again.
		UrlRequestManager.getRequestMap().remove(aRequest.getRequestId());
		if (listener != null) {
			// A result code left at 0 counts as success, even when parsing returned null.
			if (request.getResultCode() != 0) { // 请求异常
				listener.urlRequestException(aRequest);
			} else { // 请求成功
				listener.urlRequestEnd(aRequest);
			}
		}
		
	}

	@Override
	protected void onPreExecute() {
		if (listener != null) {
			if (request != null) {
				listener.urlRequestStart(request);
			}
		}
	}
}
