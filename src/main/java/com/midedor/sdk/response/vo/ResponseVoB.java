/*
 * Adds nothing to ResponseVo; parseJson and getData are inherited unchanged.
 */
package com.midedor.sdk.response.vo;

public final class ResponseVoB extends ResponseVo {
}
