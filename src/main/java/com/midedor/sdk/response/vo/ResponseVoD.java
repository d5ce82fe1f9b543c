package com.midedor.sdk.response.vo;

public final class ResponseVoD extends ResponseVo {
}
