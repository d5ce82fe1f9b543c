/*
 * WeChat answers; parsing and data access are inherited from ResponseVo.
 */
package com.midedor.sdk.response.vo;

public final class WeChatResponseVo extends ResponseVo {
}
