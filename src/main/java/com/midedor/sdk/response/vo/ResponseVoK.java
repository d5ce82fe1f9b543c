package com.midedor.sdk.response.vo;

public final class ResponseVoK extends ResponseVo {
}
