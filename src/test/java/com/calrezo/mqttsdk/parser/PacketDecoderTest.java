package com.calrezo.mqttsdk.parser;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calrezo.mqttsdk.HmAgent;
import com.calrezo.mqttsdk.listtner.HmNetListener;
import com.calrezo.mqttsdk.manage.HmDeviceManage;
import com.calrezo.mqttsdk.modle.HmDevice;
import com.calrezo.utils.HmUtils;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PacketDecoderTest {

    private static final String MAC = "A1B2C3D4E5F6";

    private final List<String> names = new ArrayList<>();
    private final List<Object[]> args = new ArrayList<>();
    private final HmNetListener listener = (HmNetListener) Proxy.newProxyInstance(
            HmNetListener.class.getClassLoader(), new Class<?>[]{HmNetListener.class}, (proxy, method, a) -> {
                names.add(method.getName());
                args.add(a);
                return null;
            });
    private HmDevice device;

    @BeforeEach
    void setUp() {
        device = new HmDevice();
        device.setDeviceMac(MAC);
    }

    /** Outer header as dispatchFrame reads it: device number at 1, packet type at 3, command type at 4, payload from 7. */
    private static byte[] frame(int packetType, int deviceNumber, int commandType, byte[] payload) {
        byte[] f = new byte[7 + payload.length];
        f[1] = (byte) deviceNumber;
        f[3] = (byte) packetType;
        f[4] = (byte) commandType;
        System.arraycopy(payload, 0, f, 7, payload.length);
        return f;
    }

    /** Command block: command at 8-9, length (error code and content) at 10-11, error code at 12-13, content from 14. */
    private static byte[] block(int command, int errCode, int... content) {
        byte[] b = new byte[14 + content.length];
        b[8] = (byte) (command >> 8);
        b[9] = (byte) command;
        b[10] = (byte) ((content.length + 2) >> 8);
        b[11] = (byte) (content.length + 2);
        b[12] = (byte) (errCode >> 8);
        b[13] = (byte) errCode;
        for (int i = 0; i < content.length; i++) {
            b[14 + i] = (byte) content[i];
        }
        return b;
    }

    private void decode(int command, int... content) {
        PacketDecoder.dispatchFrame(device, frame(0, 2, 52, block(command, 1, content)), listener);
    }

    /** The arguments of the one callback recorded, which must be the one named. */
    private Object[] only(String name) {
        assertEquals(List.of(name), names);
        Object[] a = args.get(0);
        names.clear();
        args.clear();
        return a;
    }

    @Test
    void loginAnswer3321SetsStateZeroAndAnyOtherStateOneWithoutCallback() {
        PacketDecoder.handleLoginResponse(device, new byte[]{0x33, 0x21}, listener);
        assertEquals(0, device.getDeviceStates());
        assertSame(device, HmDeviceManage.getInstance().getDevice(MAC));
        assertEquals(0, only("onDeviceStateChanged")[1]);

        PacketDecoder.handleLoginResponse(device, new byte[]{0x33, 0x22}, listener);
        assertEquals(1, device.getDeviceStates());
        assertTrue(names.isEmpty());
    }

    @Test
    void errorCodeFourReportsTheCodeAndRequestsTheAesKeyOverMqtt() throws Exception {
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        Properties props = new Properties();
        props.setProperty("host", "127.0.0.1");
        props.setProperty("port", String.valueOf(port));
        props.setProperty("persistence_enabled", "false");
        Server broker = new Server();
        broker.startServer(new MemoryConfig(props));
        String uri = "tcp://127.0.0.1:" + port;
        MqttClient subscriber = new MqttClient(uri, "gateway", new MemoryPersistence());
        try {
            PacketDecoder.dispatchFrame(device, frame(0, 2, 52, block(12288, 4)), listener);
            only("onError"); // not connected yet: the request fails without a throw

            BlockingQueue<byte[]> received = new ArrayBlockingQueue<>(1);
            subscriber.connect();
            subscriber.subscribe(MAC, 1, (topic, message) -> received.add(message.getPayload()));
            HmAgent.getInstance().connect(uri);

            PacketDecoder.dispatchFrame(device, frame(0, 2, 52, block(12288, 4)), listener);

            assertArrayEquals(HmUtils.intToByteArray(4), (byte[]) only("onError")[1]);
            byte[] request = received.poll(10, TimeUnit.SECONDS);
            assertNotNull(request);
            assertArrayEquals(frame(0, 2, 52, block(1, 1)), request);
        } finally {
            subscriber.disconnect();
            broker.stopServer();
        }
    }
}
