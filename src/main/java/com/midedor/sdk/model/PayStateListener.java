package com.midedor.sdk.model;

/**
 * 支付状态监听
 */
public interface PayStateListener {
}
