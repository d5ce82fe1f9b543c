/*
 * Sends form-encoded POST requests through one shared, lazily built HTTP client and returns the
 * response body as a string. postRequest signs a copy of the request's parameters and adds the
 * signature to the form as a JSON reqBody field. It then posts and un-gzips the reply when needed.
 * A failure returns null and leaves a code on the UrlRequest: 2 for I/O errors, 3 for non-200
 * replies and other errors. getClient is synchronized, so concurrent callers share one pooled
 * client.
 */
package com.midedor.sdk.net;

import com.midedor.sdk.utils.Mlog;
import com.midedor.sdk.utils.SignUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付服务器的HTTP客户端: 签名的POST请求。
 */
public final class HttpHelper {
	/** 定义HttpClient */
	public static DefaultHttpClient client;

	/**
	 * 提交post数据
	 * 
	 * @param request
	 *            请求数据
	 * @return String
	 */
	public static String postRequest(final UrlRequest request) {
		String requestUrl = request.getUrl();
		Mlog.e("====postByString====="+requestUrl);
		System.out.println("请求URL:"+requestUrl);
		// A null URL returns null without setting a result code.
		if (requestUrl == null)
			return null;
		HttpPost httpPost = new HttpPost(requestUrl);
		httpPost.addHeader("accept-encoding", "gzip, deflate");
		httpPost.setHeader("Connection", "Keep-Alive");
		Map<String, Object> originParams = request.getParams();
		// Null or empty parameters send a POST with no body and no signature.
		if (originParams != null && !originParams.isEmpty()) {
			// The signature covers a copy of the caller's parameters plus requestId. reqBody is
			// added afterwards to the caller's own map, so it is not part of the signed set, and
			// the caller's map is changed.
			Map<String, Object> signParams = new HashMap<String, Object>(
					originParams);
			// The current time in milliseconds serves as requestId and is appended to both the key
			// and the secret, so each call signs with different values.
			String requestId=String.valueOf(System.currentTimeMillis());
			signParams.put("requestId", requestId);
			String appKey= "APP_KEY_PLACEHOLDER"+requestId;
			String appSecret= "APP_SECRET_PLACEHOLDER"+requestId;
			String appSign = SignUtil.signParams(appKey,appSecret,signParams);
			originParams.put("reqBody",
					buildBody(appKey,appSign,requestId));
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// The form fields are every original parameter plus reqBody, each turned into text
			// with String.valueOf.
			for (Map.Entry<String, Object> entry : originParams.entrySet()) {
				params.add(new BasicNameValuePair(entry.getKey(), String
						.valueOf(entry.getValue())));
			}
			try {
				httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		DefaultHttpClient httpClient = getClient();
		try {
			HttpResponse httpResponse = httpClient.execute(httpPost);
			// Only status 200 is read as a success; any other status sets result code 3.
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				StringBuilder builder = new StringBuilder();
				InputStream is = httpResponse.getEntity().getContent();
				Header header = httpResponse
						.getFirstHeader(HTTP.CONTENT_ENCODING);
				// The reply is gunzipped when Content-Encoding contains gzip in any letter case.
				if (null != header
						&& null != header.getValue()
						&& header.getValue().toLowerCase(Locale.getDefault())
								.indexOf("gzip") >= 0) {
					is = new GZIPInputStream(is);
				}
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(is,"UTF-8"));
				try {
					// readLine drops line breaks, so a multi-line reply comes back joined into one
					// line.
					for (String s = reader.readLine(); s != null; s = reader
							.readLine()) {
						builder.append(s);
					}
				} finally {
					is.close();
				}
				return builder.toString();
			} else {
				// 非200: 按请求异常处理,并释放连接
				request.setResultCode(3);
				if (httpResponse.getEntity() != null) {
					// Consuming the entity returns the pooled connection to the manager.
					httpResponse.getEntity().consumeContent();
				}
			}
		} catch (ClientProtocolException e) {
			Mlog.e( "CustomerHttpClient网络异常,请求超时:"
					+ e.getLocalizedMessage());
			request.setResultCode(3);
		} catch (IOException e) {
			request.setResultCode(2);
			Mlog.e( "CustomerHttpClient网络异常:"
					+ e.getLocalizedMessage());
		} catch (Exception e) {
			Mlog.e("CustomerHttpClient" + e.getLocalizedMessage());
			e.printStackTrace();
			request.setResultCode(3);
		}
		return null;
	}
	
	/**
	 * Builds the reqBody JSON from requestId, appKey and sign. A JSONException is only printed,
	 * and the partly filled object is still returned.
	 */
	private static String buildBody(String appKey,String sign,String requestId) {
		JSONObject body = new JSONObject();
		try {
			body.put("requestId", requestId);
			body.put("appKey", appKey);
			body.put("sign", sign);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return body.toString();
	}

	/**
	 * 获取 Client
	 */
	private synchronized static DefaultHttpClient getClient() {
		// The client is built once on first use and then reused. The pool allows 1000 connections
		// in total and 15 per host, and waits up to 60 seconds for a free one. Connecting or
		// reading times out after 10 seconds.
		if (client == null) {
			HttpParams params = new BasicHttpParams();
			ConnManagerParams.setMaxTotalConnections(params, 1000);
			ConnManagerParams.setTimeout(params, 60000L);
			ConnManagerParams.setMaxConnectionsPerRoute(params,
					new ConnPerRouteBean(15));
			HttpConnectionParams.setConnectionTimeout(params,
					10000);
			HttpConnectionParams.setSoTimeout(params, 10000);
			HttpConnectionParams.setTcpNoDelay(params, true);
			HttpConnectionParams.setStaleCheckingEnabled(params, false);
			HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
			HttpConnectionParams.setSocketBufferSize(params, 8192);
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
			HttpProtocolParams.setContentCharset(params, HTTP.ISO_8859_1);
			HttpProtocolParams.setUseExpectContinue(params, true);
			HttpProtocolParams
					.setUserAgent(
							params,
							"Mozilla/5.0(Linux;U;Android 4.4;en-us;Nexus One Build.FRG83) AppleWebKit/553.1(KHTML,like Gecko) Version/4.0 Mobile Safari/533.1");

			// Plain HTTP is registered on port 80 and HTTPS on port 443; no other scheme can be
			// used.
			SchemeRegistry schemeRegistry = new SchemeRegistry();
			schemeRegistry.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));
			schemeRegistry.register(new Scheme("https", SSLSocketFactory
					.getSocketFactory(), 443));
			ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(
					params, schemeRegistry);

			client = new DefaultHttpClient(manager, params);
		}
		return client;
	}
}
