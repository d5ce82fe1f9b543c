/*
 * Builds lowercase hex MD5 signatures, either of raw text or of a parameter map framed by an app
 * key and secret.
 */
package com.midedor.sdk.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 签名: MD5十六进制摘要。
 */
public final class SignUtil {

	/**
	 * 参数按名称排序,拼成 appKey&name=value&...&appSecret 后签名。
	 */
	public static String signParams(String appKey, String appSecret, Map<String, Object> params) {
		StringBuilder builder = new StringBuilder(appKey);
		// TreeMap sorts the names, so map order does not matter, and String.valueOf signs 2 and
		// "2" alike. For example, key and secret with {b=2, a="1"} sign "key&a=1&b=2&secret".
		for (Map.Entry<String, Object> entry : new TreeMap<String, Object>(params).entrySet()) {
			builder.append('&').append(entry.getKey()).append('=').append(String.valueOf(entry.getValue()));
		}
		return sign(builder.append('&').append(appSecret).toString());
	}

	public static String sign(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// Masking keeps negative bytes positive, so each byte gives exactly two hex
				// digits, 32 in all.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
