/*
 * Holds the key a pay request uses to check signed answers, plus an exclusion flag that reset and
 * exclude switch.
 */
package com.midedor.sdk.pay;

import java.io.Serializable;

/**
 * 支付配置: 校验返回数据签名的密钥,以及支付方式列表设置的状态。
 */
public final class PayConfig implements Serializable {

	/** 签名密钥 */
	private final String signKey;

	/** 是否排除部分支付方式 */
	private boolean excluded;

	public PayConfig(String signKey) {
		this.signKey = signKey;
	}

	public final void reset() {
		this.excluded = false;
	}

	public final void exclude() {
		this.excluded = true;
	}

	public final String getSignKey() {
		return signKey;
	}
}
