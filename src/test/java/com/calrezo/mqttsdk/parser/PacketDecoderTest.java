/*
 * Tests PacketDecoder by building gateway frames byte by byte and recording every HmNetListener
 * callback, through a dynamic proxy, into the parallel lists names and args. frame wraps a payload
 * in the outer header and block builds the command block. decode combines them into an unencrypted
 * frame for device number 2 with command type 52. only then asserts that exactly the named
 * callback fired and clears both lists, so each step checks its own callback. Status and settings
 * tests first register the sub-device through addSub, since the decoder looks it up by index; one
 * test starts an in-process Moquette broker to catch the request published on error code 4.
 */
package com.calrezo.mqttsdk.parser;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calrezo.mqttsdk.HmAgent;
import com.calrezo.mqttsdk.listtner.HmNetListener;
import com.calrezo.mqttsdk.manage.HmDeviceManage;
import com.calrezo.mqttsdk.manage.HmSubDeviceManage;
import com.calrezo.mqttsdk.modle.HmDevice;
import com.calrezo.mqttsdk.modle.HmEPlug;
import com.calrezo.mqttsdk.modle.HmGatewayInfo;
import com.calrezo.mqttsdk.modle.HmOnoff;
import com.calrezo.mqttsdk.modle.HmPlug;
import com.calrezo.mqttsdk.modle.HmRelay;
import com.calrezo.mqttsdk.modle.HmRgb;
import com.calrezo.mqttsdk.modle.HmSSBase;
import com.calrezo.mqttsdk.modle.HmSubDevice;
import com.calrezo.mqttsdk.modle.HmThp;
import com.calrezo.mqttsdk.modle.HmTimer;
import com.calrezo.utils.HmUtils;
import com.orhanobut.logger.LogAdapter;
import com.orhanobut.logger.Logger;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PacketDecoderTest {

    /**
     * Key under which HmDeviceManage and HmSubDeviceManage are queried after decoding.
     */
    private static final String MAC = "A1B2C3D4E5F6";

    /**
     * Entry i of names and of args belong to the same callback, in call order.
     */
    private final List<String> names = new ArrayList<>();
    private final List<Object[]> args = new ArrayList<>();
    /**
     * Every callback is recorded and answered with null.
     */
    private final HmNetListener listener = (HmNetListener) Proxy.newProxyInstance(
            HmNetListener.class.getClassLoader(), new Class<?>[]{HmNetListener.class}, (proxy, method, a) -> {
                names.add(method.getName());
                args.add(a);
                return null;
            });
    private HmDevice device;

    @BeforeEach
    void setUp() {
        // A fresh device per test; the managers reached through getInstance are not reset here.
        device = new HmDevice();
        device.setDeviceMac(MAC);
    }

    /** Outer header as dispatchFrame reads it: device number at 1, packet type at 3, command type at 4, length at 6-7, payload from 8. */
    private static byte[] frame(int packetType, int deviceNumber, int commandType, byte[] payload) {
        // Bytes 0, 2 and 5 stay zero. Example: frame(0, 2, 52, block(12324, 1, 1)) is 8 + 15 = 23
        // bytes with f[6] = 0 and f[7] = 15.
        byte[] f = new byte[8 + payload.length];
        f[1] = (byte) deviceNumber;
        f[3] = (byte) packetType;
        f[4] = (byte) commandType;
        // The payload length is written big-endian in two bytes, so only its low 16 bits are kept.
        f[6] = (byte) (payload.length >> 8);
        f[7] = (byte) payload.length;
        System.arraycopy(payload, 0, f, 8, payload.length);
        return f;
    }

    /** Command block: command at 8-9, length (error code and content) at 10-11, error code at 12-13, content from 14. */
    private static byte[] block(int command, int errCode, int... content) {
        // Bytes 0 to 7 stay zero. Example: block(12324, 1, 1) is 15 bytes with 0x30, 0x24 at 8-9,
        // length 3 at 10-11, error code 1 at 12-13 and content 1 at 14.
        byte[] b = new byte[14 + content.length];
        b[8] = (byte) (command >> 8);
        b[9] = (byte) command;
        // The length covers the two error-code bytes as well as the content, so no content still
        // gives 2.
        b[10] = (byte) ((content.length + 2) >> 8);
        b[11] = (byte) (content.length + 2);
        b[12] = (byte) (errCode >> 8);
        b[13] = (byte) errCode;
        for (int i = 0; i < content.length; i++) {
            b[14 + i] = (byte) content[i];
        }
        return b;
    }

    private static byte[] encrypt(byte[] data, String key) throws Exception {
        // A 16-character key gives AES-128; PKCS5 padding makes the result a multiple of 16 bytes,
        // so the encrypted payload is longer than the plain block.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher.doFinal(data);
    }

    private void decode(int command, int... content) {
        // Error code 1 is the one that lets the content through; codes 3 and 4 end in onError
        // below.
        PacketDecoder.dispatchFrame(device, frame(0, 2, 52, block(command, 1, content)), listener);
    }

    /** Registers sub-device {@code index} of {@code type} through a sub-device info frame (12298) with no status. */
    private HmSubDevice addSub(int index, int type) {
        // Content: index as two bytes (0, index), type as two bytes, then eight MAC bytes 0x10 to
        // 0x17, which become the sub-device MAC "1011121314151617"; index and type must fit in one
        // byte.
        decode(12298, 0, index, 0, type, 0x10, 0x11, 0x12, 0x13, 0x14, 0x15, 0x16, 0x17);
        only("onSubDeviceInfo");
        return HmSubDeviceManage.getInstance().getDevice(MAC, index);
    }

    /** Settings content for sub-device {@code index}: the mask, then byte i of the message holds i, up to {@code last}. */
    private static int[] settings(int index, int mask, int last) {
        // Example: settings(31, 0xFF, 18) has 21 entries: 0, 31, 0x00, 0xFF, then 2 to 18 at
        // positions 4 to 20, so every value asserted later names the message byte it was read
        // from.
        int[] c = new int[last + 3];
        c[1] = index;
        c[2] = mask >> 8;
        c[3] = mask & 0xff;
        for (int i = 2; i <= last; i++) {
            c[2 + i] = i;
        }
        return c;
    }

    /** The arguments of the one callback recorded, which must be the one named. */
    private Object[] only(String name) {
        // Fails when no callback, more than one, or a different one was recorded.
        assertEquals(List.of(name), names);
        Object[] a = args.get(0);
        names.clear();
        args.clear();
        return a;
    }

    @Test
    void loginAnswer3321SetsStateZeroAndAnyOtherStateOneWithoutCallback() {
        // Answer 0x33, 0x21 sets state 0, registers the device under its MAC and passes state 0 as
        // the second callback argument.
        PacketDecoder.handleLoginResponse(device, new byte[]{0x33, 0x21}, listener);
        assertEquals(0, device.getDeviceStates());
        assertSame(device, HmDeviceManage.getInstance().getDevice(MAC));
        assertEquals(0, only("onDeviceStateChanged")[1]);

        // Any other answer sets state 1 and fires nothing, which the empty list proves.
        PacketDecoder.handleLoginResponse(device, new byte[]{0x33, 0x22}, listener);
        assertEquals(1, device.getDeviceStates());
        assertTrue(names.isEmpty());
    }

    @Test
    void decryptsType1WithTheAccessKeyType2WithTheAesKeyAndPassesType0() throws Exception {
        // Packet type 1 is decrypted with this access key.
        device.setAcckey("0123456789abcdef");
        PacketDecoder.dispatchFrame(device, frame(1, 2, 52, encrypt(block(12324, 1, 1), "0123456789abcdef")), listener);
        assertEquals(1, only("onAllLightOnoff")[1]);

        List<String> logs = new ArrayList<>();
        Logger.addLogAdapter(new LogAdapter() {
            public boolean isLoggable(int priority, String tag) {
                return true;
            }

            public void log(int priority, String tag, String message) {
                logs.add(message);
            }
        });
        try {
            // Command 1 carries the 16 ASCII characters of the AES key; they are stored on the
            // device, and the log check after it shows their hex never appears in any log message.
            decode(1, "fedcba9876543210".chars().toArray());
        } finally {
            Logger.clearLogAdapters();
        }
        only("onDeviceInfo");
        assertFalse(String.join("", logs).contains(HmUtils.getHexBinString("fedcba9876543210".getBytes(StandardCharsets.UTF_8))));
        assertEquals("fedcba9876543210", device.getAeskey());
        // Packet type 2 is decrypted with the stored AES key; device number 3 is accepted as well
        // as 2.
        PacketDecoder.dispatchFrame(device, frame(2, 3, 52, encrypt(block(12324, 1, 2), "fedcba9876543210")), listener);
        assertEquals(2, only("onAllLightOnoff")[1]);

        // A payload that fails to decrypt ends in onError with the encrypted payload itself.
        byte[] wrongKey = encrypt(block(12324, 1, 1), "0000000000000000");
        PacketDecoder.dispatchFrame(device, frame(1, 2, 52, wrongKey), listener);
        assertArrayEquals(wrongKey, (byte[]) only("onError")[1]);

        // A device with no AES key set fails the same way for packet type 2.
        HmDevice noKey = new HmDevice();
        PacketDecoder.dispatchFrame(noKey, frame(2, 2, 52, wrongKey), listener);
        assertArrayEquals(wrongKey, (byte[]) only("onError")[1]);
    }

    @Test
    void routesByDeviceNumberAndCommandType() {
        // A 7-byte frame, shorter than the 8-byte header, fires nothing, since only the next
        // frame's onError is recorded.
        PacketDecoder.dispatchFrame(device, new byte[7], listener);
        // Device number 33 is rejected with onError carrying the very frame array, not a copy.
        byte[] listed = frame(0, 33, 52, block(12324, 1, 1));
        PacketDecoder.dispatchFrame(device, listed, listener);
        assertSame(listed, only("onError")[1]);

        // Device number 11 and command type 53 are dropped without any callback.
        PacketDecoder.dispatchFrame(device, frame(0, 11, 52, block(12324, 1, 1)), listener);
        PacketDecoder.dispatchFrame(device, frame(0, 2, 53, block(12324, 1, 1)), listener);
        assertTrue(names.isEmpty());
    }

    @Test
    void aShortOrOverlongCommandBlockOrAnErrorCodeEndsInOnError() {
        // A 13-byte block is one short of the 14 bytes a block needs before its content.
        PacketDecoder.dispatchFrame(device, frame(0, 2, 52, new byte[13]), listener);
        assertEquals(13, ((byte[]) only("onError")[1]).length);

        byte[] overlong = block(12324, 1, 1);
        // The block claims 4 bytes after byte 11 but holds only 3.
        overlong[11] = 4;
        PacketDecoder.dispatchFrame(device, frame(0, 2, 52, overlong), listener);
        assertArrayEquals(overlong, (byte[]) only("onError")[1]);

        // Error code 3 is reported as its bytes from intToByteArray.
        PacketDecoder.dispatchFrame(device, frame(0, 2, 52, block(12324, 3, 1)), listener);
        assertArrayEquals(HmUtils.intToByteArray(3), (byte[]) only("onError")[1]);
    }

    @Test
    void deviceInfoTimeZoneAndGatewayInfoUpdateTheDevice() {
        // The first six bytes re-key the device under "A1B2C3D4E507"; then come software version
        // 0,5, time zone 0x03,0x20 (800, read as "+08.00"), factory ID 0,7, type 1,2,3 (0x010203),
        // hardware 0,9, version 0,4 and 0,6.
        decode(12288, 0xA1, 0xB2, 0xC3, 0xD4, 0xE5, 0x07, 0, 5, 0x03, 0x20, 0, 7, 1, 2, 3, 0, 9, 0, 4, 0, 6);
        assertSame(device, only("onDeviceInfo")[0]);
        assertSame(device, HmDeviceManage.getInstance().getDevice("A1B2C3D4E507"));
        assertEquals(List.of("5", "+08.00", 7, 0x010203, "9", (byte) 4, "6"), List.of(device.getSoftwareVer(), device.getTimeZone(),
                device.getFactoryID(), device.getType(), device.getHardwareVer(), device.getVersion(), device.getzSoftwareVer()));

        // Command 12290 rewrites only the time zone, shown for two raw values.
        decode(12290, 0x11, 0xF4);
        only("onDeviceInfo");
        assertEquals("-05.00", device.getTimeZone());
        decode(12290, 0x02, 0x26);
        only("onDeviceInfo");
        assertEquals("+05.50", device.getTimeZone());

        // After byte 0, mask 0xA5 has bits 0, 2, 5 and 7 set, so only fields 1, 3, 6 and 8 of the
        // following bytes are taken and the rest read 0.
        decode(12304, 0, 0xA5, 1, 2, 3, 4, 5, 6, 7, 8);
        HmGatewayInfo info = (HmGatewayInfo) only("onGatewayInfo")[1];
        assertEquals(List.of(1, 0, 3, 0, 0, 6, 0, 8), List.of(info.getAlarmlevel(), info.getSoundlevel(), info.getBetimer(),
                info.getGwlanguage(), info.getGwlightlevel(), info.getGwlightonoff(), info.getLgtimer(), info.getArmtype()));
    }

    @Test
    void subDeviceInfoRegistersTheSubDeviceThenReportsItsStatus() {
        // The eight MAC bytes are followed by status bytes, so the info frame fires onSubSSBase as
        // well; for type 1, CR comes from bytes 1,2 as 258.
        decode(12298, 0, 7, 0, 1, 0x10, 0x11, 0x12, 0x13, 0x14, 0x15, 0x16, 0x17, 1, 1, 80, 1, 2, 0, 3, 0, 4);
        assertEquals(List.of("onSubDeviceInfo", "onSubSSBase"), names);
        HmSubDevice sub = HmSubDeviceManage.getInstance().getDevice(MAC, 7);
        assertSame(sub, args.get(0)[1]);
        assertEquals(List.of(1, "1011121314151617", true), List.of(sub.getDeviceType(), sub.getDeviceMac(), sub.isOnline()));
        // The status object is the third callback argument, after device and sub-device.
        HmSSBase rgb = (HmSSBase) args.get(1)[2];
        assertEquals(List.of(1, 80, 258, 3, 4), List.of(rgb.getOnoff(), rgb.getLE(), rgb.getCR(), rgb.getCG(), rgb.getCB()));
    }

    @Test
    void subDeviceCommandsReportTheirValues() {
        // Byte 0x31 reports true and 0x30 false.
        decode(12297, 0x31);
        assertEquals(true, only("onAddSubDevice")[1]);
        decode(12297, 0x30);
        assertEquals(false, only("onAddSubDevice")[1]);
        decode(12299, 0, 7);
        assertEquals(7, only("ondeleteSubDevice")[1]);
        // The last two bytes give 0x0103, that is 259.
        decode(12300, 0, 0, 1, 3);
        assertEquals(259, only("onGatewaySubOnlie")[1]);
        // A count of 2, then two-byte entries: 0,1 is 1 and 1,2 is 258.
        decode(12322, 2, 0, 1, 1, 2);
        assertEquals(List.of(1, 258), only("onWashSubList")[1]);

        HmSubDevice sub = addSub(40, 17);
        // After index 0,40 come the value 3, a count of 2, then pairs of a two-byte and a
        // four-byte number: (5, 60) and (6, 256).
        decode(12325, 0, 40, 3, 2, 0, 5, 0, 0, 0, 60, 0, 6, 0, 0, 1, 0);
        // List.of spreads the argument array, so the whole argument list is compared at once.
        assertEquals(List.of(device, sub, 3, List.of(5, 6), List.of(60, 256)), List.of(only("onSLLinkAlarm")));
    }

    @Test
    void errorCodeFourReportsTheCodeAndRequestsTheAesKeyOverMqtt() throws Exception {
        int port;
        // Binding port 0 and closing the socket yields a free port for the broker.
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
            // The subscriber listens on the MAC as topic, where the decoder's request is expected.
            subscriber.subscribe(MAC, 1, (topic, message) -> received.add(message.getPayload()));
            HmAgent.getInstance().connect(uri);

            PacketDecoder.dispatchFrame(device, frame(0, 2, 52, block(12288, 4)), listener);

            assertArrayEquals(HmUtils.intToByteArray(4), (byte[]) only("onError")[1]);
            byte[] request = received.poll(10, TimeUnit.SECONDS);
            assertNotNull(request);
            // The request is a plain type-0 frame for device number 2 with command 1 and an empty
            // block.
            assertArrayEquals(frame(0, 2, 52, block(1, 1)), request);
        } finally {
            subscriber.disconnect();
            broker.stopServer();
        }
    }
    @Test
    void subDeviceStatusFollowsTheLayoutOfEachTypeAndAnUnknownIndexEndsInOnError() {
        addSub(10, 10);
        // Type 10: byte 0x12 yields on-off values 1,0,0,1, bytes 1 to 4 the four levels, the
        // nibbles of 0x56 and 0x78 the values 5 to 8, and the last four bytes TM 256.
        decode(12293, 0, 10, 1, 0x12, 1, 2, 3, 4, 0x56, 0x78, 0, 0, 1, 0);
        HmSSBase four = (HmSSBase) only("onSubSSBase")[2];
        assertEquals(List.of(1, 0, 0, 1), List.of(four.getOnoff1(), four.getOnoff2(), four.getOnoff3(), four.getOnoff4()));
        assertEquals(List.of(1, 2, 3, 4), List.of(four.getLEL1(), four.getLEL2(), four.getLEL3(), four.getLEL4()));
        assertEquals(List.of(5, 6, 7, 8), List.of(four.getCW1(), four.getCW2(), four.getCW3(), four.getCW4()));
        assertEquals(256, four.getTM());

        addSub(21, 21);
        // Type 21: byte 0x03 sets both online and the BP alarm; TM reads 0,0,0,9 as 9, 0,0xFA
        // gives "250" and 0xFF,0xFE gives "-2" as a signed 16-bit value.
        decode(12293, 0, 21, 0x03, 90, 0, 0, 0, 9, 0, 0xFA, 0xFF, 0xFE);
        HmSSBase thp = (HmSSBase) only("onSubSSBase")[2];
        assertTrue(thp.isOnline() && thp.isBpAlarm());
        assertEquals(List.of(90, 9, "250", "-2"), List.of(thp.getBP(), thp.getTM(), thp.getTemp(), thp.getHump()));

        HmSubDevice plug = addSub(68, 68);
        // Type 68: a first byte of 0 marks both the status and the registered sub-device offline;
        // PW 0,0,1,0 gives 256, the eight-byte ET gives 2 to the 32nd, beyond int range, and TM 7.
        decode(12293, 0, 68, 0, 1, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 7);
        HmSSBase eplug = (HmSSBase) only("onSubSSBase")[2];
        assertFalse(eplug.isOnline() || plug.isOnline());
        assertEquals(List.of(1, "256", "4294967296", 7), List.of(eplug.getRO(), eplug.getPW(), eplug.getET(), eplug.getTM()));

        addSub(67, 67);
        // Type 67: online 1, RO 1, RO2 3 and TM from 0,0,0,2.
        decode(12293, 0, 67, 1, 1, 3, 0, 0, 0, 2);
        HmSSBase relays = (HmSSBase) only("onSubSSBase")[2];
        assertEquals(List.of(1, 3, 2), List.of(relays.getRO(), relays.getRO2(), relays.getTM()));

        // Index 99 was never registered.
        decode(12293, 0, 99, 1, 1);
        only("onError");
    }

    @Test
    void subDeviceSettingsAreReadForEachTypeAsTheMaskSays() {
        addSub(31, 1);
        // Type 1 with all mask bits set fires onRgbSetting; colours are two-byte values such as
        // bytes 4,5.
        decode(12295, settings(31, 0xFF, 18));
        HmRgb rgb = (HmRgb) only("onRgbSetting")[2];
        assertEquals(List.of(2, 3, 4 << 8 | 5, 6 << 8 | 7, 8 << 8 | 9), List.of(rgb.getOnoff(), rgb.getBrightness(), rgb.getColorR(), rgb.getColorG(), rgb.getColorB()));
        assertEquals(List.of(10, 13, 14, 17, 18), List.of(rgb.getsDay(), rgb.getsMinutes(), rgb.geteDay(), rgb.geteMinutes(), rgb.getWf()));

        addSub(32, 2);
        decode(12296, settings(32, 0x0F, 11));
        HmOnoff onoff = (HmOnoff) only("onOnoffSetting")[2];
        assertEquals(List.of(2, 3, 6, 7, 10, 11), List.of(onoff.getOnoff1(), onoff.getsDay1(), onoff.getsMinutes1(), onoff.geteDay1(), onoff.geteMinutes1(), onoff.getWf1()));

        addSub(33, 21);
        int[] c = settings(33, 0x1F, 14);
        // Message byte 14 set to 0xF0 enables humidity but not temperature.
        c[16] = 0xF0;
        decode(12295, c);
        HmThp thp = (HmThp) only("onThpSetting")[2];
        assertEquals(List.of(2 << 8 | 3, 4 << 8 | 5, 6 << 8 | 7, 8 << 8 | 9), List.of(thp.getHumUp(), thp.getHumLow(), thp.getTempUp(), thp.getTempLow()));
        assertTrue(thp.isHumEnbale());
        assertFalse(thp.isTempEnbale());

        addSub(34, 23);
        // Type 23 reads only byte 2 as the relay on-off.
        decode(12295, settings(34, 0x01, 2));
        assertEquals(2, ((HmRelay) only("onRelay")[2]).getOnoff());

        addSub(35, 68);
        // Mask 0x05 has bits 0 and 2 only, so onoff, eDay and eMinutes are read while sDay and wf
        // stay 0.
        decode(12295, settings(35, 0x05, 11));
        HmEPlug eplug = (HmEPlug) only("onEPlugSetting")[2];
        assertEquals(List.of(2, 0, 7, 10, 0), List.of(eplug.getOnoff(), eplug.getsDay(), eplug.geteDay(), eplug.geteMinutes(), eplug.getWf()));

        addSub(36, 67);
        // Type 67 fires onPlugSetting with the index as its second argument and power then USB
        // fields.
        decode(12295, settings(36, 0xFF, 21));
        Object[] a = only("onPlugSetting");
        assertEquals(36, a[1]);
        HmPlug plug = (HmPlug) a[2];
        assertEquals(List.of(2, 3, 6, 7, 10, 11), List.of(plug.getPoweronoff(), plug.getPowersDay(), plug.getPowersMinutes(), plug.getPowereDay(), plug.getPowereMinutes(), plug.getPowerwf()));
        assertEquals(List.of(12, 13, 16, 17, 20, 21), List.of(plug.getUsbonoff(), plug.getUsbsDay(), plug.getUsbsMinutes(), plug.getUsbeDay(), plug.getUsbeMinutes(), plug.getUsbwf()));
    }

    @Test
    void gatewayCommandsReportTheirValues() {
        // subList skips the device argument; content 1, 50, 60 reports 1, true, 60.
        decode(12303, 1, 50, 60);
        assertEquals(List.of(1, true, 60), List.of(only("onUpDatairmware")).subList(1, 4));

        // The first byte comes back as the second argument, the rest fill the timer.
        decode(12327, 1, 15, 6, 7, 30, 0x7F);
        Object[] a = only("onAlarmTimer");
        HmTimer timer = (HmTimer) a[2];
        assertEquals(List.of(1, 15, 6, 7, 30, 0x7F), List.of(a[1], timer.getDay(), timer.getMonth(), timer.getHour(), timer.getMinutes(), timer.getWf()));

        // Byte 1 reads as true, then a count of 2 and two-byte values 0,10 and 1,0, giving 10 and
        // 256.
        decode(12329, 1, 2, 0, 10, 1, 0);
        assertEquals(List.of(true, List.of(10, 256)), List.of(only("onNightLight")).subList(1, 3));
    }
}
