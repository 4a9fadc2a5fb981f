/*
 * Request commands for HmAgent.getData, which sends only the low two bytes of each code.
 */
package com.calrezo.mqttsdk.modle;

/**
 * 向网关请求数据的命令
 */
public enum HmComOID {
    GW_GET_AES_KEY(1);

    private final int code;

    HmComOID(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
