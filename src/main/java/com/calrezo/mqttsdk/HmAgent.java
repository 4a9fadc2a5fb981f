/*
 * Holds one shared MQTT client and publishes fixed-layout request frames to a gateway's topic.
 * connect must succeed before getData is called; if it has not, getData reports the failure
 * through the callback instead of throwing.
 */
package com.calrezo.mqttsdk;

import com.calrezo.mqttsdk.modle.HmComOID;
import com.calrezo.mqttsdk.modle.HmDevice;
import com.calrezo.utils.HmUtils;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * 与 MQTT 服务器的连接，向网关发送请求
 */
public class HmAgent {

    /**
     * The single shared instance; its client field is set only through connect.
     */
    private static final HmAgent INSTANCE = new HmAgent();

    private MqttAsyncClient client;

    public static HmAgent getInstance() {
        return INSTANCE;
    }

    public void connect(String serverUri) throws MqttException {
        // Uses a random client id and in-memory persistence, so no session data outlives the
        // process.
        MqttAsyncClient mqttClient = new MqttAsyncClient(serverUri, MqttAsyncClient.generateClientId(), new MemoryPersistence());
        // Blocks until the broker accepts the connection, and the field is assigned only
        // afterwards, so a failed connect leaves any earlier client in place.
        mqttClient.connect().waitForCompletion();
        client = mqttClient;
    }

    /**
     * 在设备 MAC 主题上发布请求：明文报文（类型 0），设备号 2，命令类别 52，长度 14，命令为 OID 的代码，错误码 1，无内容
     */
    public void getData(HmDevice mHmDevice, HmComOID oid, IMqttActionListener callback) {
        // The frame is an 8-byte header plus a 14-byte body. For GW_GET_AES_KEY, code 1 gives
        // command {0,0,0,1}, so bytes 16 and 17 become 0 and 1; only the low two bytes of a code
        // are sent.
        byte[] frame = new byte[8 + 14];
        frame[1] = 2;
        frame[4] = 52;
        frame[7] = 14;
        byte[] command = HmUtils.intToByteArray(oid.getCode());
        frame[8 + 8] = command[2];
        frame[8 + 9] = command[3];
        frame[8 + 11] = 2;
        frame[8 + 13] = 1;
        try {
            // Turns the not-connected case into an MqttException so that every failure reaches the
            // callback the same way.
            if (client == null || !client.isConnected()) {
                throw new MqttException(MqttException.REASON_CODE_CLIENT_NOT_CONNECTED);
            }
            // The topic is the gateway MAC, sent at QoS 1 and not retained; the callback hears
            // when the publish completes.
            client.publish(mHmDevice.getDeviceMac(), frame, 1, false, null, callback);
        } catch (MqttException | IllegalArgumentException e) {
            // The token is null because no publish was started.
            callback.onFailure(null, e);
        }
    }
}
