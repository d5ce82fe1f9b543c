package com.midedor.sdk.response.vo;

public final class ResponseVoL extends ResponseVo {
}
