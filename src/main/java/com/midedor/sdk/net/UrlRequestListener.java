package com.midedor.sdk.net;

/**
 * 数据请求接口
 */
public interface UrlRequestListener {
	
	/** 请求结束 */
	public void urlRequestEnd(UrlRequest requestVo);
	
	
	/** 请求开始*/
	public void urlRequestStart(UrlRequest requestVo);
	
	
	/** 请求出现异常 */
	public void urlRequestException(UrlRequest requestVo);

}
