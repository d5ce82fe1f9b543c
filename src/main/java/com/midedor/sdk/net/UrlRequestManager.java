/*
 * Starts UrlRequestTasks and keeps the ids of requests in flight, so one id runs at most once at a
 * time.
 */
package com.midedor.sdk.net;

import android.os.AsyncTask;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * URL请求。
 */
public final class UrlRequestManager {
	private static UrlRequestManager instance;
	private static Map requestMap;

	public static UrlRequestManager getInstance() {
		if (instance == null) {
			instance = new UrlRequestManager();
		}
		// requestMap is only created here, so getInstance must be called before start or
		// getRequestMap.
		if(requestMap == null){
			requestMap = new HashMap();
		}
		return instance;
	}

	public static void start(UrlRequest request, UrlRequestListener listener) {
		String requestId = String.valueOf(request.getRequestId());
		// A request whose id is already running is dropped without calling the listener.
		if (!requestMap.containsKey(request.getRequestId())) {
			requestMap.put(request.getRequestId(), requestId);
			UrlRequestTask requestTask = new UrlRequestTask(request, listener);
			try {
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
					requestTask.execute(request.getUrl());
				} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					requestTask.executeOnExecutor(
							AsyncTask.THREAD_POOL_EXECUTOR, request.getUrl());
				} else {
					requestTask.execute(request.getUrl());
				}

			} catch (Exception e) {
				requestTask.execute(request.getUrl());
			}
		}
	}

	public static Map getRequestMap() {
		return requestMap;
	}
}
