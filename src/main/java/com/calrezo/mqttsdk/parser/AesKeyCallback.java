/*
 * Logs the outcome of the publish made by HmAgent.getData. Success means the broker completed the
 * QoS 1 publish, not that a key came back.
 */
package com.calrezo.mqttsdk.parser;

import com.orhanobut.logger.Logger;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

/**
 * AES 密钥请求的发送结果
 */
public class AesKeyCallback implements IMqttActionListener {

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        Logger.e("AES key request sent");
    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        // The token can be null when HmAgent fails before publishing, so only the exception is
        // used.
        Logger.e("AES key request failed: " + exception);
    }
}
