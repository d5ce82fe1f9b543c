package com.midedor.sdk.response.vo;

public final class ResponseVoI extends ResponseVo {
}
