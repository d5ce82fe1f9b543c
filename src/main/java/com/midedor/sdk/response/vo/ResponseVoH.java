package com.midedor.sdk.response.vo;

public final class ResponseVoH extends ResponseVo {
}
