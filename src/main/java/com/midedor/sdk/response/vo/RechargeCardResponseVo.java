/*
 * Recharge card answers; parsing and data access come from ResponseVo.
 */
package com.midedor.sdk.response.vo;

public final class RechargeCardResponseVo extends ResponseVo {
}
