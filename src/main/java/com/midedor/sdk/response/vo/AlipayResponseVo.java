/*
 * Alipay answers; parsing and data access are inherited from ResponseVo unchanged.
 */
package com.midedor.sdk.response.vo;

public final class AlipayResponseVo extends ResponseVo {
}
