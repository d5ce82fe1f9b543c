package com.midedor.sdk.response.vo;

public final class ResponseVoA extends ResponseVo {
}
