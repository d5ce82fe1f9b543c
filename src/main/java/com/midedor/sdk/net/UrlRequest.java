/*
 * Carries one request's context, numeric id, URL and parameters to the worker. It also holds what
 * comes back: the parsed result and a result code.
 */
package com.midedor.sdk.net;

import android.content.Context;

import com.midedor.sdk.pay.PayConfig;

import java.util.Map;

/**
 * URL请求数据。
 */
public final class UrlRequest {

	/** 数据请求上下文 */
	private Context context;
	/** 数据请求ID */
	private long requestId;
	/** 数据请求URL地址 */
	private String url;
	/** 数据请求参数 */
	private Map params;
	/** 请求结果 */
	private Object result;
	/** 重试次数 */
	private int retryCount = 0;

	/** 请求状态 */
	private int status = -1;

	/**
	 * When set, BaseResponse checks the reply's sign against this config's sign key. When null,
	 * BaseResponse expects a data field instead.
	 */
	private PayConfig payment;

	/**
	 * Stays 0 unless a failure sets it. UrlRequestTask treats any non-zero value as an error: 1
	 * for no context or network, 2 for an I/O error, 3 for an HTTP or parse error.
	 */
	private int resultCode;

	public UrlRequest(Context context, long requestId, String url, Map params) {
		this(context, requestId, url, 0);
		this.params = params;
	}

	private UrlRequest(Context context, long requestId, String url,
			int retryCount) {
		this.context = context;
		this.requestId = requestId;
		this.url = url;
		this.retryCount = retryCount;
	}



	/**
	 * 获取请求数据的Context。
	 */
	public Context getContext() {
		return this.context;
	}

	/**
	 * 设置请求结果。
	 * 
	 * @param result
	 */
	public void setResult(Object result) {
		this.result = result;
	}

	/**
	 * 获取请求数据的ID.
	 */
	public long getRequestId() {
		return this.requestId;
	}

	/**
	 * 获取请求地址.
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * 获取请求参数
	 */
	public Map getParams() {
		return params;
	}

	/**
	 * 获取数据请求的结果。
	 */
	public Object getResult() {
		return result;
	}

	/**
	 * 设置请求返回码。
	 * 
	 * @param aResultCode
	 */
	public void setResultCode(int aResultCode) {
		this.resultCode = aResultCode;
	}

	public int getResultCode() {
		return this.resultCode;
	}

	public PayConfig getPayment() {
		return payment;
	}

	/**
	 * 设置支付配置,返回数据按它的签名密钥校验。
	 */
	public void setPayment(PayConfig payment) {
		this.payment = payment;
	}
}
