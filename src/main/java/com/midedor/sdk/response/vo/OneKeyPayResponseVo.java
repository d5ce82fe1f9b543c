/*
 * One-key pay answers; parsing and data access come from ResponseVo.
 */
package com.midedor.sdk.response.vo;

public final class OneKeyPayResponseVo extends ResponseVo {
}
