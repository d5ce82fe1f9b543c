package com.midedor.sdk.response.vo;

public final class ResponseVoP extends ResponseVo {
}
