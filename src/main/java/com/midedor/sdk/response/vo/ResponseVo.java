/*
 * Parses a pay answer into one untyped value that every subclass shares.
 */
package com.midedor.sdk.response.vo;

import com.midedor.sdk.response.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 各支付方式的返回数据: 签名校验过的"result",或者"data"。
 */
public abstract class ResponseVo extends BaseResponse {

	private Object data;

	@Override
	public final void parseJson(JSONObject json) throws JSONException {
		// Result is taken only when sign is also present; otherwise data is required, and a
		// missing key throws JSONException.
		this.data = json.has("result") && json.has("sign") ? json.get("result") : json.get("data");
	}

	public final Object getData() {
		return data;
	}
}
