/*
 * Posts to one URL on a background thread and hands the status code and body to a DataCallback on
 * the main thread. onPreExecute starts StatHelper and reports a null URL right away as (-1, "").
 * request() then does the POST with a fresh client. onPostExecute stops StatHelper and passes on
 * any non-empty result. The statusCode field is written on the worker thread and read later in
 * onPostExecute.
 */
package com.midedor.sdk.net;

import android.os.AsyncTask;

import com.midedor.sdk.MideDorSDKCenter;
import com.midedor.sdk.ui.StatHelper;
import com.midedor.sdk.utils.Mlog;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * 后台请求数据
 */

public final class DataRequestTask extends AsyncTask {
	private String url;
	private DataCallback callback;
	private String logTag="DataRequesrAsyncTask====";
	private int statusCode;

	public DataRequestTask(String url, DataCallback callback) {
		this.callback = callback;
		this.url = url;
	}

	private String request() {
		String result = "";
		// Returning the empty string here keeps onPostExecute from calling the callback a second
		// time.
		if (url == null) {// onPreExecute已回调(-1, "")
			return result;
		}
		try {
			Mlog.e(logTag+"DataRequesrAsyncTask发送请求URL:"+url);
			HttpPost post = new HttpPost(url);
			DefaultHttpClient client = new DefaultHttpClient();
			HttpResponse response = client.execute(post);
			statusCode = response.getStatusLine().getStatusCode();
			result = EntityUtils.toString(response.getEntity(), "utf-8");
		} catch (Exception e) {
			e.printStackTrace();
			// 交给onPostExecute在主线程回调
			statusCode = -1;
			result = "数据请求异常";
		}
		return result;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return request();
	}

	@Override
	protected void onPostExecute(Object result) {
		String data = (String) result;
		StatHelper.stop();
		Mlog.e(logTag+"DataRequesrAsyncTask请求数据响应");
		Mlog.e(logTag+"DataRequesrAsyncTask请求数据返回数据="+data);
		if (!data.isEmpty() && callback != null) {
			callback.onResult(statusCode, data);
		}
	}

	@Override
	protected void onPreExecute() {
		StatHelper.start(MideDorSDKCenter.context);
		if(url==null){
			if(callback!=null){
				callback.onResult(-1,"");
			}
		}
	}
}
