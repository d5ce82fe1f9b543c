package com.midedor.sdk.pay;

/**
 * 支付结果回调
 */
public interface PayCallback {
}
