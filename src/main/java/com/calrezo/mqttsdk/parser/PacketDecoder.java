/*
 * Decodes binary frames received from a gateway, decrypts them when the header asks for it, and
 * turns them into model objects delivered through HmNetListener callbacks. dispatchFrame is the
 * entry point: it reads the outer header, calls decryptPayload, and hands command frames to
 * dispatchCommandFrame. That method checks the inner length and error code, then routes on a
 * two-byte command number to one handler per command. Handlers read fixed byte offsets, often
 * guarded by a bitmask of present fields, and sub-device status is parsed by parseSSBase according
 * to the sub-device's stored type. State is shared through the HmDeviceManage and
 * HmSubDeviceManage singletons and through HmDevice fields, such as the AES key that handleAesKey
 * stores and decryptPayload later reads.
 */
package com.calrezo.mqttsdk.parser;

import com.calrezo.crypto.aes.AesCipher;
import com.calrezo.mqttsdk.HmAgent;
import com.calrezo.mqttsdk.listtner.HmNetListener;
import com.calrezo.mqttsdk.manage.HmDeviceManage;
import com.calrezo.mqttsdk.manage.HmSubDeviceManage;
import com.calrezo.mqttsdk.modle.HmComOID;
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
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 业务报文解析类
 * 
 */
public class PacketDecoder {

    /**
     * Turns the login reply into a device state. The reply bytes are rendered as hex text and
     * compared with one fixed string. A match sets state 0 and notifies the listener. Any other
     * reply sets state 1 and does not notify. In both cases the device is re-registered with
     * HmDeviceManage, so the manager always holds the latest state object.
     */
    public static void handleLoginResponse(HmDevice mHmDevice, byte[] respMsg, HmNetListener hmNetListener) {
        // trim() matters because the comparison below is an exact string match; leading or
        // trailing whitespace from the hex conversion would otherwise turn a valid reply into the
        // failure branch.
        String data = HmUtils.getHexBinString(respMsg).trim();
        if (data.equals("3321")) {
            mHmDevice.setDeviceStates(0);
            HmDeviceManage.getInstance().addDevice(mHmDevice);
            hmNetListener.onDeviceStateChanged(mHmDevice, 0);
        } else {
            // The failure branch updates state silently; callers that need to react to a failed
            // login must read the state from HmDeviceManage rather than wait for a callback.
            mHmDevice.setDeviceStates(1);
            HmDeviceManage.getInstance().addDevice(mHmDevice);
        }
    }

    /**
     * 解析单条报文，必要时解密，再按类型分发
     * 
     * @param mHmDevice
     * @param packet         原始业务数据
     * @param hmNetListener
     */
    public static void dispatchFrame(HmDevice mHmDevice, byte[] packet, HmNetListener hmNetListener) {
        // Every incoming frame marks the device as state 1 and re-registers it, even if the frame
        // is then rejected as too short or fails to decrypt. This state is set before any
        // validation.
        mHmDevice.setDeviceStates(1);
        HmDeviceManage.getInstance().addDevice(mHmDevice);

        // Eight bytes is the fixed outer header; anything shorter cannot hold the fields read
        // below and is dropped without an error callback.
        if (packet.length < 8) {
            return;
        }

        // Outer header layout as read here: byte 1 selects the device-number branch, byte 3 the
        // encryption mode, byte 4 the command class, and bytes 6..7 a content length. Bytes 0, 2
        // and 5 are not read.
        int deviceNumber = HmUtils.intType(packet[1]);
        int packetType = HmUtils.intType(packet[3]);

        // This length is only passed on to handleUnknownData. The payload size is taken from the
        // real packet length, not from this field.
        int contentLen = HmUtils.intLength(new byte[]{packet[6], packet[7]});

        // Everything after the 8-byte header is the payload. For example, a 40-byte packet yields
        // a 32-byte payload, copied from packet[8..39]. An 8-byte packet gives an empty payload.
        byte[] payload = new byte[packet.length - 8];    //Payload也就是真实内容
        System.arraycopy(packet, 8, payload, 0, payload.length);
        // A null return means decryption failed, and decryptPayload has already reported it
        // through onError, so returning quietly here avoids a second error callback.
        byte[] data = decryptPayload(mHmDevice, packetType, payload, hmNetListener);
        if (data == null) {
            return;
        }
        // The command class is read from the clear outer header, not from the decrypted data, so
        // routing does not depend on successful parsing of the inner frame.
        int commandType = HmUtils.intType(packet[4]);//命令类别
        // Device numbers 2 and 3 carry command frames and are routed by command class. Number 11
        // is only logged. The listed numbers are reported whole through onError, and any other
        // number is ignored.
        switch (deviceNumber) {
            case 2:
            case 3: {
                // Class 52 goes through the full inner-frame parser and class 53 is only logged.
                // Any other class under device numbers 2 or 3 is dropped without a callback.
                if (commandType == 52) {
                    dispatchCommandFrame(mHmDevice, data, hmNetListener);
                } else if (commandType == 53) {
                    handleUnknownData(mHmDevice, data, contentLen, hmNetListener);
                }
                break;
            }
            case 11: {
                // The payload passed here is the one taken before decryption, not the decrypted
                // data, so an encrypted frame is logged in its encrypted form.
                logDataPass(mHmDevice, payload, hmNetListener);
                break;
            }
            case 1:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 33:
                // The listener receives the entire raw packet, header included, not just the
                // payload, so it can inspect the device number itself.
                hmNetListener.onError(mHmDevice, packet);
                break;
            default:
                break;
        }
    }

    /**
     * Logs the decrypted bytes in hex for command class 53. Nothing is forwarded to the listener
     * for this class.
     */
    private static void handleUnknownData(HmDevice mHmDevice, byte[] data, int contentLen, HmNetListener hmNetListener) {
        Logger.e("dataPass:" + HmUtils.getHexBinString(data));
        HmUtils.intType(data[0]);
    }

    /**
     * Logs the bytes in hex and does nothing else; frames routed here never reach the listener.
     */
    private static void logDataPass(HmDevice mHmDevice, byte[] data, HmNetListener hmNetListener) {
        Logger.e("dataPass:" + HmUtils.getHexBinString(data));

    }

    /**
     * Parses the decrypted inner frame. It expects a 14-byte header: bytes 8..9 are the command
     * number, 10..11 a length, and 12..13 an error code. The content follows from byte 14. On
     * error code 1 the command is dispatched to its handler. Any other code goes to
     * handleErrorCode. Frames that are too short, or whose length field does not fit, are reported
     * through onError with the decrypted data and go no further.
     */
    private static void dispatchCommandFrame(HmDevice mHmDevice, byte[] data, HmNetListener hmNetListener) {
        // Math.min keeps the log to bytes that really exist; Arrays.copyOf would otherwise pad a
        // short frame with zeros and make the log misleading.
        Logger.e("dataPass:" + HmUtils.getHexBinString(Arrays.copyOf(data, Math.min(data.length, 14))));
        if (data.length < 14) {
            hmNetListener.onError(mHmDevice, data);
            return;
        }
        int contentLen = HmUtils.intLength(new byte[]{data[10], data[11]});
        // The length field counts the two error-code bytes plus the content, so the content is
        // contentLen - 2 bytes. Values below 2 would give a negative array size. The second test
        // keeps the copy inside the buffer. Example: a 20-byte frame leaves 6 bytes after the
        // header, so contentLen 8 passes (6 > 6 is false), while contentLen 9 is rejected.
        if (contentLen < 2 || contentLen - 2 > data.length - 14) {
            hmNetListener.onError(mHmDevice, data);
            return;
        }
        // Bytes after the declared content, such as padding left by decryption, are dropped here
        // because only contentLen - 2 bytes are copied.
        byte[] content = new byte[contentLen - 2];
        System.arraycopy(data, 14, content, 0, content.length);

        int deviceCommand = HmUtils.intLength(new byte[]{data[8], data[9]});//命令类别

        int errCode = HmUtils.intLength(new byte[]{data[12], data[13]});//错误码

        // Only error code 1 leads to command dispatch. Every other code, including 0, is treated
        // as a failure and the content is not parsed.
        if (errCode == 1) {
            // Several command pairs share a handler, such as 12289/12304 and 12295/12296. Unknown
            // command numbers fall into default and are dropped without any callback.
            switch (deviceCommand) {
                case 12324:
                    handleAllLightOnoff(mHmDevice, content, hmNetListener);
                    break;
                case 12290:
                    handleDeviceTimeZone(mHmDevice, content, hmNetListener);
                    break;
                case 1:
                    handleAesKey(mHmDevice, content, hmNetListener);
                    break;
                case 12288:
                    handleDeviceInfo(mHmDevice, content, hmNetListener);
                    break;
                case 12289:
                case 12304:
                    handleGatewayInfo(mHmDevice, content, hmNetListener);
                    break;
                case 12291:
                    handleReservedA(mHmDevice, content, hmNetListener);
                    break;
                case 12292:
                    handleReservedB(mHmDevice, content, hmNetListener);
                    break;
                case 12293:
                    handleSubSSBase(mHmDevice, content, hmNetListener);
                    break;
                case 12294:
                    handleReservedC(mHmDevice, content, hmNetListener);
                    break;
                case 12296:
                case 12295:
                    handleSubSettings(mHmDevice, content, hmNetListener);
                    break;
                case 12297:
                    handleAddSubDevice(mHmDevice, content, hmNetListener);
                    break;
                case 12298:
                    handleSubDeviceInfo(mHmDevice, content, hmNetListener);
                    break;
                case 12299:
                    handleDeleteSubDevice(mHmDevice, content, hmNetListener);
                    break;
                case 12300:
                    handleGatewaySubOnline(mHmDevice, content, hmNetListener);
                    break;
                case 12303:
                    handleUpgradeFirmware(mHmDevice, content, hmNetListener);
                    break;
                case 12322:
                case 12323:
                    handleWashSubList(mHmDevice, content, hmNetListener);
                    break;
                case 12325:
                case 12326:
                    handleSLLinkAlarm(mHmDevice, content, hmNetListener);
                    break;
                case 12327:
                case 12328:
                    handleAlarmTimer(mHmDevice, content, hmNetListener);
                    break;
                case 12330:
                case 12329:
                    handleNightLight(mHmDevice, content, hmNetListener);
                    break;
                default:
                    break;
            }
        } else {
            // The command number is ignored on failure; the listener learns only the error code,
            // not which request failed.
            handleErrorCode(mHmDevice, errCode, hmNetListener);
        }
    }

    /**
     * Reads a sub-device index, a command byte and a count, then count records of 6 bytes each: a
     * 2-byte id and a 4-byte time. Example: slcnt 2 reads records at content[4..9] and
     * content[10..15], so content must hold at least 4 + 6 * slcnt bytes. The two lists stay
     * aligned by position, so idList.get(i) belongs with timeList.get(i).
     */
    private static void handleSLLinkAlarm(HmDevice mHmDevice, byte[] content, HmNetListener hmNetListener) {
        List<Integer> idList = new ArrayList<>();
        List<Integer> timeList = new ArrayList<>();
        int indexNumber = HmUtils.intLength(new byte[]{content[0], content[1]});
        // The sub-device lookup is keyed by the gateway MAC plus the index. Its result is passed
        // to the listener as is, including when the lookup returns null.
        HmSubDevice mHmSubDevice = HmSubDeviceManage.getInstance().getDevice(mHmDevice.getDeviceMac(), indexNumber);
        int cmdNumber = HmUtils.intType(content[2]);
        int slcnt = HmUtils.intType(content[3]);
        for (int i = 0; i < slcnt; i++) {
            byte[] h = new byte[]{content[4 + i * 6], content[5 + i * 6]};
            int idNumber = HmUtils.intLength(h);
            byte[] s = new byte[]{content[6 + i * 6], content[7 + i * 6], content[8 + i * 6], content[9 + i * 6]};
            int stime = HmUtils.bytesToInt2(s);
            idList.add(idNumber);
            timeList.add(stime);
        }

        hmNetListener.onSLLinkAlarm(mHmDevice, mHmSubDevice, cmdNumber, idList, timeList);
    }

    /**
     * Forwards the first content byte as the all-lights state without interpreting it; any further
     * bytes are ignored.
     */
    private static void handleAllLightOnoff(HmDevice mHmDevice, byte[] content, HmNetListener hmNetListener) {
        int offon = HmUtils.intType(content[0]);
        hmNetListener.onAllLightOnoff(mHmDevice, offon);
    }

    /**
     * Layout is one state byte, then day, month, hour, minutes and a wf byte, each read as a
     * single unsigned byte. Content must hold at least 6 bytes.
     */
    private static void handleAlarmTimer(HmDevice mHmDevice, byte[] content, HmNetListener hmNetListener) {
        int offon = HmUtils.intType(content[0]);
        HmTimer timer = new HmTimer();
        timer.setDay(HmUtils.intType(content[1]));
        timer.setMonth(HmUtils.intType(content[2]));
        timer.setHour(HmUtils.intType(content[3]));
        timer.setMinutes(HmUtils.intType(content[4]));
        timer.setWf(HmUtils.intType(content[5]));
        hmNetListener.onAlarmTimer(mHmDevice, offon, timer);
    }

    /**
     * Byte 0 is a switch flag, and only the exact value 1 counts as on; any other value, including
     * 2 or 255, is off. Byte 1 is a count, followed by that many 2-byte values. Example: cnt 3
     * reads content[2..7], so content needs 2 + 2 * cnt bytes.
     */
    private static void handleNightLight(HmDevice mHmDevice, byte[] content, HmNetListener hmNetListener) {
        List<Integer> values = new ArrayList<>();
        int offon = HmUtils.intType(content[0]);
        boolean nightlight = offon == 1;
        int cnt = HmUtils.intType(content[1]);
        for (int i =0; i < cnt; i++) {
            byte[] data = new byte[]{content[2 + i * 2], content[3 + i * 2]};
            int v = HmUtils.intLength(data);
            values.add(v);
        }
        hmNetListener.onNightLight(mHmDevice, nightlight, values);
    }

    /**
     * Byte 0 is a count, followed by that many 2-byte sub-device indexes starting at offset 1.
     * Example: cnt 2 reads content[1..4]. A count of 0 still calls the listener, with an empty
     * list.
     */
    private static void handleWashSubList(HmDevice mHmDevice, byte[] content, HmNetListener hmNetListener) {
        List<Integer> indexList = new ArrayList<>();
        int cnt = HmUtils.intType(content[0]);
        for (int i = 0; i < cnt; i++) {
            byte[] data = new byte[]{content[1 + i * 2], content[2 + i * 2]};
            int v = HmUtils.intLength(data);
            indexList.add(v);
        }
        hmNetListener.onWashSubList(mHmDevice, indexList);
    }

    /**
     * Chooses the key from the outer header's mode. Mode 1 uses the device's acckey, mode 2 its
     * aeskey, and any other mode returns the payload unchanged as plaintext. Failure paths report
     * the payload through onError and return null, so dispatchFrame can stop without its own error
     * handling. Failures include a missing key, an empty decryption result or any exception from
     * the cipher.
     */
    private static byte[] decryptPayload(HmDevice mHmDevice, int packetType, byte[] payload, HmNetListener hmNetListener) {
        if (packetType == 1) {
            byte[] data;
            try {
                // Checking for an empty key first means a device whose key has not arrived yet
                // gets a clean error callback instead of a cipher exception.
                if (!HmUtils.isEmptyString(mHmDevice.getAcckey())) {

                    data = AesCipher.decrypt(payload, mHmDevice.getAcckey());
                    // An empty result is treated as a failed decryption, the same as an exception,
                    // so callers never receive a zero-length array from an encrypted frame.
                    if (data.length == 0) {
                        hmNetListener.onError(mHmDevice, payload);
                        return null;
                    } else
                        return data;

                } else {
                    Logger.e("我解密失败了。。。。:" + HmUtils.getHexBinString(payload));
                    hmNetListener.onError(mHmDevice, payload);
                    return null;
                }
            } catch (Exception e) {
                Logger.e("我解密失败了。。。。:" + HmUtils.getHexBinString(payload) + "\n" + e.toString());
                hmNetListener.onError(mHmDevice, payload);
                e.printStackTrace();
            }
            // Only reached after the catch block, which has already reported the failure;
            // returning null keeps the contract that null always means an error was reported.
            return null;
        } else if (packetType == 2) {
            byte[] data;
            try {
                // Mode 2 relies on the key stored by handleAesKey. Frames in this mode are
                // rejected until that key has been set on the device.
                if (!HmUtils.isEmptyString(mHmDevice.getAeskey())) {

                    data = AesCipher.decrypt(payload, mHmDevice.getAeskey());
                    if (data.length == 0) {
                        hmNetListener.onError(mHmDevice, payload);
                        return null;
                    } else
                        return data;

                } else {
                    Logger.e("我解密失败了。。。。:" + HmUtils.getHexBinString(payload));
                    hmNetListener.onError(mHmDevice, payload);
                    return null;
                }
            } catch (Exception e) {
                Logger.e("我解密失败了。。。。:" + HmUtils.getHexBinString(payload) + "\n" + e.toString());
                hmNetListener.onError(mHmDevice, payload);
                e.printStackTrace();
            }
            return null;
        } else
            return payload;
    }

    /**
     * The error code is always forwarded first, as 4 bytes from HmUtils.intToByteArray, through
     * the same onError callback used for raw frames. Only code 4 triggers follow-up work: a new
     * request for HmComOID.GW_GET_AES_KEY through HmAgent, answered to an AesKeyCallback. Every
     * other code is reported and nothing more.
     */
    private static void handleErrorCode(HmDevice mHmDevice, int error, HmNetListener hmNetListener) {
        hmNetListener.onError(mHmDevice, HmUtils.intToByteArray(error));
        switch (error) {
            case 4:
                HmAgent.getInstance().getData(mHmDevice, HmComOID.GW_GET_AES_KEY, new AesKeyCallback());
                break;
            default:
                break;
        }
    }

    /**
     * Command 12291 is accepted and dropped: no field is read and the listener is not called.
     */
    private static void handleReservedA(HmDevice mHmDevice, byte[] content, HmNetListener hmNetListener) {

    }

    /**
     * Command 12292 is accepted and dropped without a callback.
     */
    private static void handleReservedB(HmDevice mHmDevice, byte[] content, HmNetListener hmNetListener) {
    }

    /**
     * Content is a 2-byte sub-device index followed by a status block. The index must match a
     * sub-device already known to HmSubDeviceManage for this gateway. Otherwise the content goes
     * to onError, because parseSSBase needs the stored device type to choose a layout.
     */
    private static void handleSubSSBase(HmDevice mHmDevice, byte[] content, HmNetListener hmNetListener) {
        Logger.e(HmUtils.getHexBinString(content));
        int indexNumber = HmUtils.intLength(new byte[]{content[0], content[1]});
        HmSubDevice mHmSubDevice = HmSubDeviceManage.getInstance().getDevice(mHmDevice.getDeviceMac(), indexNumber);
        if (mHmSubDevice == null) {
            hmNetListener.onError(mHmDevice, content);
            return;
        }

        // The 2 index bytes are stripped so parseSSBase sees the status block from offset 0, the
        // same layout handleSubDeviceInfo passes after its longer header.
        byte[] msg = new byte[content.length - 2];
        System.arraycopy(content, 2, msg, 0, msg.length);
        HmSSBase ssBase = parseSSBase(mHmSubDevice, msg);
        // parseSSBase returns null only for an empty block. An unknown device type still yields a
        // non-null but empty HmSSBase, which is delivered.
        if (ssBase != null) hmNetListener.onSubSSBase(mHmDevice, mHmSubDevice, ssBase);

    }


    /**
     * Command 12294 is accepted and dropped without a callback.
     */
    private static void handleReservedC(HmDevice mHmDevice, byte[] content, HmNetListener hmNetListener) {
    }

    private static void handleReservedD(HmDevice mHmDevice, byte[] content, HmNetListener hmNetListener) {
    }


    /**
     * Content is a 2-byte sub-device index, then a 2-byte mask, then fields at fixed offsets. Each
     * mask bit says whether one field is present. Offsets never shift when a bit is clear, so
     * absent fields leave gaps rather than packing the rest forward. The layout is chosen by the
     * sub-device's stored type, not by anything in the frame. The result goes to a type-specific
     * listener callback with the index rather than the sub-device object.
     */
    private static void handleSubSettings(HmDevice mHmDevice, byte[] content, HmNetListener hmNetListener) {
        int indexNumber = HmUtils.intLength(new byte[]{content[0], content[1]});
        HmSubDevice mHmSubDevice = HmSubDeviceManage.getInstance().getDevice(mHmDevice.getDeviceMac(), indexNumber);
        if (mHmSubDevice == null) {
            hmNetListener.onError(mHmDevice, content);
            return;
        }

        // Dropping the index bytes makes msg[0..1] the mask and msg[2] onward the fields, which is
        // how all offsets below are counted.
        byte[] msg = new byte[content.length - 2];
        System.arraycopy(content, 2, msg, 0, msg.length);

        byte[] t = new byte[]{msg[0], msg[1]};
        if (msg.length < 3) {
            hmNetListener.onError(mHmDevice, msg);
            return;
        }
        // Mask bits decide which setters run. Example for type 1 with mask 0x05: bit 0x01 reads
        // on/off from msg[2] and bit 0x04 reads the red value from msg[4..5]. Brightness, green,
        // blue, times and wf keep the HmRgb defaults.
        int type = HmUtils.intLength(t);//具体设备类型
        switch (mHmSubDevice.getDeviceType()) {
            case 1: {
                HmRgb rgb = new HmRgb();
                if ((type & 0x01) == 0x01) {
                    rgb.setOnoff(HmUtils.intType(msg[2]));
                }
                if ((type & 0x02) == 0x02) {
                    rgb.setBrightness(HmUtils.intType(msg[3]));
                }
                if ((type & 0x04) == 0x04) {
                    byte[] r = new byte[]{msg[4], msg[5]};
                    rgb.setColorR(HmUtils.intLength(r));
                }
                if ((type & 0x08) == 0x08) {
                    byte[] g = new byte[]{msg[6], msg[7]};
                    rgb.setColorG(HmUtils.intLength(g));
                }
                if ((type & 0x10) == 0x10) {
                    byte[] b = new byte[]{msg[8], msg[9]};
                    rgb.setColorB(HmUtils.intLength(b));
                }
                // Start and end times are four single bytes each: day, month, hour and minutes.
                // The RGB layout places the start at msg[10..13], the end at msg[14..17] and wf at
                // msg[18].
                if ((type & 0x20) == 0x20) {
                    rgb.setsDay(HmUtils.intType(msg[10]));
                    rgb.setsMonth(HmUtils.intType(msg[11]));
                    rgb.setsHour(HmUtils.intType(msg[12]));
                    rgb.setsMinutes(HmUtils.intType(msg[13]));
                }
                if ((type & 0x40) == 0x40) {
                    rgb.seteDay(HmUtils.intType(msg[14]));
                    rgb.seteMonth(HmUtils.intType(msg[15]));
                    rgb.seteHour(HmUtils.intType(msg[16]));
                    rgb.seteMinutes(HmUtils.intType(msg[17]));
                }
                if ((type & 0x80) == 0x80) {
                    rgb.setWf(HmUtils.intType(msg[18]));
                }
                hmNetListener.onRgbSetting(mHmDevice, indexNumber, rgb);
                break;
            }
            case 2: {
                HmOnoff onoff = new HmOnoff();
                if ((type & 0x01) == 0x01) {
                    onoff.setOnoff1(HmUtils.intType(msg[2]));
                }
                if ((type & 0x02) == 0x02) {
                    onoff.setsDay1(HmUtils.intType(msg[3]));
                    onoff.setsMonth1(HmUtils.intType(msg[4]));
                    onoff.setsHour1(HmUtils.intType(msg[5]));
                    onoff.setsMinutes1(HmUtils.intType(msg[6]));
                }
                if ((type & 0x04) == 0x04) {
                    onoff.seteDay1(HmUtils.intType(msg[7]));
                    onoff.seteMonth1(HmUtils.intType(msg[8]));
                    onoff.seteHour1(HmUtils.intType(msg[9]));
                    onoff.seteMinutes1(HmUtils.intType(msg[10]));
                }
                if ((type & 0x08) == 0x08) {
                    onoff.setWf1(HmUtils.intType(msg[11]));
                }
                hmNetListener.onOnoffSetting(mHmDevice, indexNumber, onoff);
                break;
            }
            case 3: {
                HmOnoff onoff = new HmOnoff();
                if ((type & 0x01) == 0x01) {
                    // Two switches share one state byte: bit 0x01 is switch 1 and bit 0x10 is
                    // switch 2. Example: 0x11 turns both on, and 0x10 turns only switch 2 on. Each
                    // switch then has its own start, end and wf blocks at fixed offsets.
                    if ((HmUtils.intType(msg[2]) & 0x01) == 0x01) {
                        onoff.setOnoff1(1);
                    } else {
                        onoff.setOnoff1(0);
                    }
                    if ((HmUtils.intType(msg[2]) & 0x10) == 0x10) {
                        onoff.setOnoff2(1);
                    } else {
                        onoff.setOnoff2(0);
                    }
                }
                if ((type & 0x02) == 0x02) {
                    onoff.setsDay1(HmUtils.intType(msg[3]));
                    onoff.setsMonth1(HmUtils.intType(msg[4]));
                    onoff.setsHour1(HmUtils.intType(msg[5]));
                    onoff.setsMinutes1(HmUtils.intType(msg[6]));
                }
                if ((type & 0x04) == 0x04) {
                    onoff.seteDay1(HmUtils.intType(msg[7]));
                    onoff.seteMonth1(HmUtils.intType(msg[8]));
                    onoff.seteHour1(HmUtils.intType(msg[9]));
                    onoff.seteMinutes1(HmUtils.intType(msg[10]));
                }
                if ((type & 0x08) == 0x08) {
                    onoff.setWf1(HmUtils.intType(msg[11]));
                }
                if ((type & 0x10) == 0x10) {
                    // The second switch's schedule starts right after switch 1's wf byte at
                    // msg[11]: start at msg[12..15], end at msg[16..19], wf at msg[20].
                    onoff.setsDay2(HmUtils.intType(msg[12]));
                    onoff.setsMonth2(HmUtils.intType(msg[13]));
                    onoff.setsHour2(HmUtils.intType(msg[14]));
                    onoff.setsMinutes2(HmUtils.intType(msg[15]));
                }
                if ((type & 0x20) == 0x20) {
                    onoff.seteDay2(HmUtils.intType(msg[16]));
                    onoff.seteMonth2(HmUtils.intType(msg[17]));
                    onoff.seteHour2(HmUtils.intType(msg[18]));
                    onoff.seteMinutes2(HmUtils.intType(msg[19]));
                }
                if ((type & 0x40) == 0x40) {
                    onoff.setWf2(HmUtils.intType(msg[20]));
                }
                hmNetListener.onOnoffSetting(mHmDevice, indexNumber, onoff);
                break;
            }
            case 4: {
                HmOnoff onoff = new HmOnoff();
                if ((type & 0x01) == 0x01) {
                    if ((HmUtils.intType(msg[2]) & 0x01) == 0x01) {
                        onoff.setOnoff1(1);
                    } else {
                        onoff.setOnoff1(0);
                    }
                    if ((HmUtils.intType(msg[2]) & 0x10) == 0x10) {
                        onoff.setOnoff2(1);
                    } else {
                        onoff.setOnoff2(0);
                    }
                    if ((HmUtils.intType(msg[2]) & 0x100) == 0x100) {
                        onoff.setOnoff3(1);
                    } else {
                        onoff.setOnoff3(0);
                    }
                }
                if ((type & 0x02) == 0x02) {
                    onoff.setsDay1(HmUtils.intType(msg[3]));
                    onoff.setsMonth1(HmUtils.intType(msg[4]));
                    onoff.setsHour1(HmUtils.intType(msg[5]));
                    onoff.setsMinutes1(HmUtils.intType(msg[6]));
                }
                if ((type & 0x04) == 0x04) {
                    onoff.seteDay1(HmUtils.intType(msg[7]));
                    onoff.seteMonth1(HmUtils.intType(msg[8]));
                    onoff.seteHour1(HmUtils.intType(msg[9]));
                    onoff.seteMinutes1(HmUtils.intType(msg[10]));
                }
                if ((type & 0x08) == 0x08) {
                    onoff.setWf1(HmUtils.intType(msg[11]));
                }
                if ((type & 0x10) == 0x10) {
                    onoff.setsDay2(HmUtils.intType(msg[12]));
                    onoff.setsMonth2(HmUtils.intType(msg[13]));
                    onoff.setsHour2(HmUtils.intType(msg[14]));
                    onoff.setsMinutes2(HmUtils.intType(msg[15]));
                }
                if ((type & 0x20) == 0x20) {
                    onoff.seteDay2(HmUtils.intType(msg[16]));
                    onoff.seteMonth2(HmUtils.intType(msg[17]));
                    onoff.seteHour2(HmUtils.intType(msg[18]));
                    onoff.seteMinutes2(HmUtils.intType(msg[19]));
                }
                if ((type & 0x40) == 0x40) {
                    onoff.setWf2(HmUtils.intType(msg[20]));
                }
                if ((type & 0x80) == 0x80) {
                    // The third switch's blocks follow the second: start at msg[21..24], end at
                    // msg[25..28], wf at msg[29]. Mask bits 0x100 and 0x200 come from the upper
                    // byte of the 2-byte mask.
                    onoff.setsDay3(HmUtils.intType(msg[21]));
                    onoff.setsMonth3(HmUtils.intType(msg[22]));
                    onoff.setsHour3(HmUtils.intType(msg[23]));
                    onoff.setsMinutes3(HmUtils.intType(msg[24]));
                }
                if ((type & 0x100) == 0x100) {
                    onoff.seteDay3(HmUtils.intType(msg[25]));
                    onoff.seteMonth3(HmUtils.intType(msg[26]));
                    onoff.seteHour3(HmUtils.intType(msg[27]));
                    onoff.seteMinutes3(HmUtils.intType(msg[28]));
                }
                if ((type & 0x200) == 0x200) {
                    onoff.setWf3(HmUtils.intType(msg[29]));
                }
                hmNetListener.onOnoffSetting(mHmDevice, indexNumber, onoff);
                break;
            }
            case 21: {
                HmThp thp = new HmThp();
                // Humidity and temperature limits are 2-byte values at msg[2..9], in the order
                // humidity upper, humidity lower, temperature upper, temperature lower.
                if ((type & 0x01) == 0x01) {
                    byte[] v = new byte[]{msg[2], msg[3]};
                    thp.setHumUp(HmUtils.intLength(v));
                }
                if ((type & 0x02) == 0x02) {
                    byte[] v = new byte[]{msg[4], msg[5]};
                    thp.setHumLow(HmUtils.intLength(v));
                }
                if ((type & 0x04) == 0x04) {
                    byte[] v = new byte[]{msg[6], msg[7]};
                    thp.setTempUp(HmUtils.intLength(v));
                }
                if ((type & 0x08) == 0x08) {
                    byte[] v = new byte[]{msg[8], msg[9]};
                    thp.setTempLow(HmUtils.intLength(v));
                }
                if ((type & 0x10) == 0x10) {
                    // msg[14] holds both enable flags as nibbles. The high nibble must be all ones
                    // (0xF0) for humidity, and the low nibble all ones (0x0F) for temperature.
                    // Example: 0xF0 enables humidity only, and 0xF3 enables humidity but not
                    // temperature, since the low nibble is 3, not F.
                    if ((0xf0 & HmUtils.intType(msg[14])) == 0xf0) {
                        thp.setHumEnbale(true);
                    } else {
                        thp.setHumEnbale(false);
                    }
                    if ((0xf & HmUtils.intType(msg[14])) == 0xf) {
                        thp.setTempEnbale(true);
                    } else {
                        thp.setTempEnbale(false);
                    }
                }
                hmNetListener.onThpSetting(mHmDevice, indexNumber, thp);
                break;
            }
            case 23: {
                HmRelay relay = new HmRelay();
                if ((type & 0x01) == 0x01) {
                    // The relay layout has a single field; mask bits other than 0x01 are ignored.
                    relay.setOnoff(HmUtils.intType(msg[2]));
                }
                hmNetListener.onRelay(mHmDevice, indexNumber, relay);
                break;
            }
            case 68: {
                HmEPlug eplug = new HmEPlug();
                if ((type & 0x01) == 0x01) {
                    eplug.setOnoff(HmUtils.intType(msg[2]));
                }
                if ((type & 0x02) == 0x02) {
                    eplug.setsDay(HmUtils.intType(msg[3]));
                    eplug.setsMonth(HmUtils.intType(msg[4]));
                    eplug.setsHour(HmUtils.intType(msg[5]));
                    eplug.setsMinutes(HmUtils.intType(msg[6]));
                }
                if ((type & 0x04) == 0x04) {
                    eplug.seteDay(HmUtils.intType(msg[7]));
                    eplug.seteMonth(HmUtils.intType(msg[8]));
                    eplug.seteHour(HmUtils.intType(msg[9]));
                    eplug.seteMinutes(HmUtils.intType(msg[10]));
                }
                if ((type & 0x08) == 0x08) {
                    eplug.setWf(HmUtils.intType(msg[11]));
                }
                hmNetListener.onEPlugSetting(mHmDevice, indexNumber, eplug);
                break;
            }
            case 67: {
                // The plug carries two channels with the same four-field pattern. Power uses mask
                // bits 0x01 to 0x08 at msg[2..11], and USB uses bits 0x10 to 0x80 at msg[12..21].
                HmPlug plug = new HmPlug();
                if ((type & 0x01) == 0x01) {
                    plug.setPoweronoff(HmUtils.intType(msg[2]));
                }
                if ((type & 0x02) == 0x02) {
                    plug.setPowersDay(HmUtils.intType(msg[3]));
                    plug.setPowersMonth(HmUtils.intType(msg[4]));
                    plug.setPowersHour(HmUtils.intType(msg[5]));
                    plug.setPowersMinutes(HmUtils.intType(msg[6]));
                }
                if ((type & 0x04) == 0x04) {
                    plug.setPowereDay(HmUtils.intType(msg[7]));
                    plug.setPowereMonth(HmUtils.intType(msg[8]));
                    plug.setPowereHour(HmUtils.intType(msg[9]));
                    plug.setPowereMinutes(HmUtils.intType(msg[10]));
                }
                if ((type & 0x08) == 0x08) {
                    plug.setPowerwf(HmUtils.intType(msg[11]));
                }
                if ((type & 0x10) == 0x10) {
                    plug.setUsbonoff(HmUtils.intType(msg[12]));
                }
                if ((type & 0x20) == 0x20) {
                    plug.setUsbsDay(HmUtils.intType(msg[13]));
                    plug.setUsbsMonth(HmUtils.intType(msg[14]));
                    plug.setUsbsHour(HmUtils.intType(msg[15]));
                    plug.setUsbsMinutes(HmUtils.intType(msg[16]));
                }
                if ((type & 0x40) == 0x40) {
                    plug.setUsbeDay(HmUtils.intType(msg[17]));
                    plug.setUsbeMonth(HmUtils.intType(msg[18]));
                    plug.setUsbeHour(HmUtils.intType(msg[19]));
                    plug.setUsbeMinutes(HmUtils.intType(msg[20]));
                }
                if ((type & 0x80) == 0x80) {
                    plug.setUsbwf(HmUtils.intType(msg[21]));
                }
                hmNetListener.onPlugSetting(mHmDevice, indexNumber, plug);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Success only when the first content byte equals 0x31 exactly; any other value, including
     * other digits, is reported as a failed add.
     */
    private static void handleAddSubDevice(HmDevice mHmDevice, byte[] content, HmNetListener hmNetListener) {
        if (content[0] == 0x31) {
            hmNetListener.onAddSubDevice(mHmDevice, true);
        } else {
            hmNetListener.onAddSubDevice(mHmDevice, false);
        }
    }

    /**
     * 网关向APP发送子设备信息
     *
     * @param mHmDevice
     * @param content
     * @param hmNetListener
     */
    private static void handleSubDeviceInfo(HmDevice mHmDevice, byte[] content, HmNetListener hmNetListener) {
        // Content layout: bytes 0..1 index, 2..3 device type, 4..11 an 8-byte MAC, and from 12 on
        // the status block for parseSSBase.
        int indexNumber = HmUtils.intLength(new byte[]{content[0], content[1]});
        int deviceType = HmUtils.intLength(new byte[]{content[2], content[3]});
        byte[] deviceMac = new byte[8];
        System.arraycopy(
                content, 4, deviceMac, 0, deviceMac.length);
        // Each MAC byte becomes two uppercase hex digits, giving a 16-character string. Java's %X
        // treats a negative Byte as unsigned, so the byte -1 prints as FF, not as a sign.
        String macString = String.format("%02X%02X%02X%02X%02X%02X%02X%02X", deviceMac[0], deviceMac[1], deviceMac[2],
                deviceMac[3], deviceMac[4], deviceMac[5], deviceMac[6], deviceMac[7]);

        // A new object is built on every report rather than updating a stored one. The display
        // name starts out equal to the MAC string, and the object is marked online before the
        // status block may change that.
        HmSubDevice mHmSubDevice = new HmSubDevice();
        mHmSubDevice.setHmDevice(mHmDevice);
        mHmSubDevice.setDeviceType(deviceType);
        mHmSubDevice.setOnline(true);
        mHmSubDevice.setDeviceMac(macString);
        mHmSubDevice.setIndex(indexNumber);
        mHmSubDevice.setDeviceName(macString);
        // Registration has to happen before parseSSBase, since parseSSBase reads the device type
        // just set and re-registers the object after updating its online flag.
        HmSubDeviceManage.getInstance().addDevice(mHmSubDevice);
        byte[] msg = new byte[content.length - 12];
        System.arraycopy(content, 12, msg, 0, msg.length);
        HmSSBase ss = parseSSBase(mHmSubDevice, msg);
        // The listener always learns about the sub-device first; the status callback follows only
        // when a status block was present, meaning content was longer than 12 bytes.
        hmNetListener.onSubDeviceInfo(mHmDevice, mHmSubDevice);
        if (ss != null) {
            hmNetListener.onSubSSBase(mHmDevice, mHmSubDevice, ss);
        }
    }

    /**
     * Reads the status block whose layout depends on the sub-device type. Byte 0 always carries
     * the online state, and it is copied both onto the HmSSBase and onto the sub-device itself.
     * The sub-device is then re-registered with HmSubDeviceManage, so the manager reflects the
     * latest online flag. Returns null only for an empty block. Unknown types return an HmSSBase
     * with no fields set, and the sub-device's online flag is left untouched.
     */
    private static HmSSBase parseSSBase(HmSubDevice mHmSubDevice, byte[] temp) {
        if (temp.length < 1) {
            return null;
        }
        HmSSBase ssBase = new HmSSBase();
        switch (mHmSubDevice.getDeviceType()) {
            case 1: {
                // In this group online means byte 0 equals 1 exactly. The sensor-style types
                // further down instead test a single bit of byte 0 through readFlagsBit.
                if (HmUtils.intType(temp[0]) == 1) {
                    mHmSubDevice.setOnline(true);
                    ssBase.setOnline(true);
                } else {
                    mHmSubDevice.setOnline(false);
                    ssBase.setOnline(false);
                }
                HmSubDeviceManage.getInstance().addDevice(mHmSubDevice);
                ssBase.setOnoff(HmUtils.intType(temp[1]));
                ssBase.setLE(HmUtils.intType(temp[2]));
                byte[] temp3 = new byte[]{temp[3], temp[4]};
                ssBase.setCR(HmUtils.intLength(temp3));
                byte[] temp4 = new byte[]{temp[5], temp[6]};
                ssBase.setCG(HmUtils.intLength(temp4));
                byte[] temp5 = new byte[]{temp[7], temp[8]};
                ssBase.setCB(HmUtils.intLength(temp5));
                break;
            }
            case 2: {
                if (HmUtils.intType(temp[0]) == 1) {
                    mHmSubDevice.setOnline(true);
                    ssBase.setOnline(true);
                } else {
                    mHmSubDevice.setOnline(false);
                    ssBase.setOnline(false);
                }
                HmSubDeviceManage.getInstance().addDevice(mHmSubDevice);
                ssBase.setOnoff1(HmUtils.intType(temp[1]));
                byte[] temp2 = new byte[]{temp[2], temp[3], temp[4], temp[5]};
                ssBase.setTM(HmUtils.bytesToInt2(temp2));
                break;
            }
            case 3: {
                if (HmUtils.intType(temp[0]) == 1) {
                    mHmSubDevice.setOnline(true);
                    ssBase.setOnline(true);
                } else {
                    mHmSubDevice.setOnline(false);
                    ssBase.setOnline(false);
                }
                HmSubDeviceManage.getInstance().addDevice(mHmSubDevice);
                // Switch states are single bits of temp[1], tested with readFlagsBit at indexes 1
                // and 2. Each becomes 1 or 0, so the listener gets integers rather than booleans.
                if (HmUtils.readFlagsBit(temp[1], 1)) {
                    ssBase.setOnoff1(1);
                } else {
                    ssBase.setOnoff1(0);
                }
                if (HmUtils.readFlagsBit(temp[1], 2)) {
                    ssBase.setOnoff2(1);
                } else {
                    ssBase.setOnoff2(0);
                }
                byte[] temp3 = new byte[]{temp[2], temp[3], temp[4], temp[5]};
                ssBase.setTM(HmUtils.bytesToInt2(temp3));
                break;
            }
            case 4: {
                if (HmUtils.intType(temp[0]) == 1) {
                    mHmSubDevice.setOnline(true);
                    ssBase.setOnline(true);
                } else {
                    mHmSubDevice.setOnline(false);
                    ssBase.setOnline(false);
                }
                HmSubDeviceManage.getInstance().addDevice(mHmSubDevice);
                if (HmUtils.readFlagsBit(temp[1], 1)) {
                    ssBase.setOnoff1(1);
                } else {
                    ssBase.setOnoff1(0);
                }
                if (HmUtils.readFlagsBit(temp[1], 2)) {
                    ssBase.setOnoff2(1);
                } else {
                    ssBase.setOnoff2(0);
                }
                if (HmUtils.readFlagsBit(temp[1], 3)) {
                    ssBase.setOnoff3(1);
                } else {
                    ssBase.setOnoff3(0);
                }
                byte[] temp4 = new byte[]{temp[2], temp[3], temp[4], temp[5]};
                ssBase.setTM(HmUtils.bytesToInt2(temp4));
                break;
            }
            case 6: {
                if (HmUtils.intType(temp[0]) == 1) {
                    mHmSubDevice.setOnline(true);
                    ssBase.setOnline(true);
                } else {
                    mHmSubDevice.setOnline(false);
                    ssBase.setOnline(false);
                }
                HmSubDeviceManage.getInstance().addDevice(mHmSubDevice);
                ssBase.setOnoff(HmUtils.intType(temp[1]));
                byte[] temp6 = new byte[]{temp[2], temp[3], temp[4], temp[5]};
                ssBase.setTM(HmUtils.bytesToInt2(temp6));
                break;
            }
            case 10: {
                if (HmUtils.intType(temp[0]) == 1) {
                    mHmSubDevice.setOnline(true);
                    ssBase.setOnline(true);
                } else {
                    mHmSubDevice.setOnline(false);
                    ssBase.setOnline(false);
                }
                HmSubDeviceManage.getInstance().addDevice(mHmSubDevice);
                if (HmUtils.readFlagsBit(temp[1], 1)) {
                    ssBase.setOnoff1(1);
                } else {
                    ssBase.setOnoff1(0);
                }
                if (HmUtils.readFlagsBit(temp[1], 2)) {
                    ssBase.setOnoff2(1);
                } else {
                    ssBase.setOnoff2(0);
                }
                if (HmUtils.readFlagsBit(temp[1], 3)) {
                    ssBase.setOnoff3(1);
                } else {
                    ssBase.setOnoff3(0);
                }
                if (HmUtils.readFlagsBit(temp[1], 4)) {
                    ssBase.setOnoff4(1);
                } else {
                    ssBase.setOnoff4(0);
                }
                ssBase.setLEL1(HmUtils.intType(temp[2]));
                ssBase.setLEL2(HmUtils.intType(temp[3]));
                ssBase.setLEL3(HmUtils.intType(temp[4]));
                ssBase.setLEL4(HmUtils.intType(temp[5]));
                // Each of temp[6] and temp[7] packs two 4-bit values. Example: temp[6] = 0x5A
                // gives CW1 = 5 from the high nibble and CW2 = 10 from the low nibble. The 0xff
                // mask after the shift leaves the high-nibble value unchanged.
                ssBase.setCW1(HmUtils.intType(temp[6]) >> 4 & 0xff);
                ssBase.setCW2(HmUtils.intType(temp[6]) & 0x0f);
                ssBase.setCW3(HmUtils.intType(temp[7]) >> 4 & 0xff);
                ssBase.setCW4(HmUtils.intType(temp[7]) & 0x0f);
                // The time stamp comes after the eight level and nibble bytes at temp[8..11], so
                // this type needs at least 12 status bytes.
                byte[] temp10 = new byte[]{temp[8], temp[9], temp[10], temp[11]};
                ssBase.setTM(HmUtils.bytesToInt2(temp10));
                break;
            }
            case 17:
            case 18:
            case 19:
            case 20:
            case 28:
            case 50: {
                // For these types byte 0 is a bit field: bit 0 online, bit 1 alarm, and bits 2 and
                // 3 a combined state.
                if (HmUtils.readFlagsBit(temp[0], 0)) {
                    mHmSubDevice.setOnline(true);
                    ssBase.setOnline(true);
                    HmSubDeviceManage.getInstance().addDevice(mHmSubDevice);
                } else {
                    mHmSubDevice.setOnline(false);
                    ssBase.setOnline(false);
                    HmSubDeviceManage.getInstance().addDevice(mHmSubDevice);
                }
                if (HmUtils.readFlagsBit(temp[0], 1)) {
                    ssBase.setBpAlarm(true);
                } else {
                    ssBase.setBpAlarm(false);
                }
                // Bits 2 and 3 are folded into one value, tested with the both-set case first.
                // Both set gives 3, only bit 2 gives 1, only bit 3 gives 2, and neither gives 0.
                // Example: a flags byte whose bits 2 and 3 are both set reports 3.
                if (HmUtils.readFlagsBit(temp[0], 2) && HmUtils.readFlagsBit(temp[0], 3)) {
                    ssBase.setOnoff(3);
                } else if (HmUtils.readFlagsBit(temp[0], 2)) {
                    ssBase.setOnoff(1);
                } else if (HmUtils.readFlagsBit(temp[0], 3)) {
                    ssBase.setOnoff(2);
                } else {
                    ssBase.setOnoff(0);
                }
                ssBase.setBP(HmUtils.intType(temp[1]));
                byte[] temp10 = new byte[]{temp[2], temp[3], temp[4], temp[5]};
                ssBase.setTM(HmUtils.bytesToInt2(temp10));
                break;
            }
            case 21: {
                if (HmUtils.readFlagsBit(temp[0], 0)) {
                    mHmSubDevice.setOnline(true);
                    ssBase.setOnline(true);
                    HmSubDeviceManage.getInstance().addDevice(mHmSubDevice);
                } else {
                    mHmSubDevice.setOnline(false);
                    ssBase.setOnline(false);
                    HmSubDeviceManage.getInstance().addDevice(mHmSubDevice);
                }
                if (HmUtils.readFlagsBit(temp[0], 1)) {
                    ssBase.setBpAlarm(true);
                } else {
                    ssBase.setBpAlarm(false);
                }
                ssBase.setBP(HmUtils.intType(temp[1]));
                byte[] temp3 = new byte[]{temp[2], temp[3], temp[4], temp[5]};
                ssBase.setTM(HmUtils.bytesToInt2(temp3));
                // The temperature and humidity readings are stored as decimal strings. Temperature
                // goes through intLength and humidity through byte2Short, so the two 2-byte
                // readings are combined by different helpers.
                byte[] tt = new byte[]{temp[6], temp[7]};
                int t = HmUtils.intLength(tt);
                ssBase.setTemp(t + "");
                byte[] hh = new byte[]{temp[8], temp[9]};
                short h = HmUtils.byte2Short(hh);
                ssBase.setHump(h + "");
                break;
            }
            case 22: {
                if (HmUtils.readFlagsBit(temp[0], 0)) {
                    mHmSubDevice.setOnline(true);
                    ssBase.setOnline(true);
                    HmSubDeviceManage.getInstance().addDevice(mHmSubDevice);
                } else {
                    mHmSubDevice.setOnline(false);
                    ssBase.setOnline(false);
                    HmSubDeviceManage.getInstance().addDevice(mHmSubDevice);
                }
                ssBase.setBpAlarm(HmUtils.readFlagsBit(temp[0], 1));
                if (HmUtils.readFlagsBit(temp[0], 2)) {
                    ssBase.setOnoff(1);
                } else {
                    ssBase.setOnoff(0);
                }
                // This type has no separate level byte, so the time stamp starts at temp[1] rather
                // than temp[2] as in the neighbouring types.
                byte[] temp3 = new byte[]{temp[1], temp[2], temp[3], temp[4]};
                ssBase.setTM(HmUtils.bytesToInt2(temp3));
                break;
            }
            case 23: {
                if (HmUtils.readFlagsBit(temp[0], 0)) {
                    mHmSubDevice.setOnline(true);
                    ssBase.setOnline(true);
                    HmSubDeviceManage.getInstance().addDevice(mHmSubDevice);
                } else {
                    mHmSubDevice.setOnline(false);
                    ssBase.setOnline(false);
                    HmSubDeviceManage.getInstance().addDevice(mHmSubDevice);
                }
                if (HmUtils.readFlagsBit(temp[0], 1)) {
                    ssBase.setBpAlarm(true);
                } else {
                    ssBase.setBpAlarm(false);
                }

                if (HmUtils.readFlagsBit(temp[0], 2)) {
                    ssBase.setOnoff(1);
                } else {
                    ssBase.setOnoff(0);
                }
                ssBase.setBP(HmUtils.intType(temp[1]));
                // Two 4-byte values follow the level byte: DT at temp[2..5], then TM at
                // temp[6..9].
                ssBase.setDT(HmUtils.bytesToInt2(new byte[]{temp[2], temp[3], temp[4], temp[5]}));
                ssBase.setTM(HmUtils.bytesToInt2(new byte[]{temp[6], temp[7], temp[8], temp[9]}));
                break;
            }
            case 24:
            case 49: {
                if (HmUtils.readFlagsBit(temp[0], 0)) {
                    mHmSubDevice.setOnline(true);
                    ssBase.setOnline(true);
                    HmSubDeviceManage.getInstance().addDevice(mHmSubDevice);
                } else {
                    mHmSubDevice.setOnline(false);
                    ssBase.setOnline(false);
                    HmSubDeviceManage.getInstance().addDevice(mHmSubDevice);
                }
                if (HmUtils.readFlagsBit(temp[0], 1)) {
                    ssBase.setBpAlarm(true);
                } else {
                    ssBase.setBpAlarm(false);
                }
                if (HmUtils.readFlagsBit(temp[0], 2)) {
                    ssBase.setOnoff(1);
                } else {
                    ssBase.setOnoff(0);
                }
                ssBase.setBP(HmUtils.intType(temp[1]));
                byte[] temp3 = new byte[]{temp[2], temp[3], temp[4], temp[5]};
                ssBase.setTM(HmUtils.bytesToInt2(temp3));
                break;
            }
            case 67: {
                if (HmUtils.intType(temp[0]) == 1) {
                    mHmSubDevice.setOnline(true);
                    ssBase.setOnline(true);
                } else {
                    mHmSubDevice.setOnline(false);
                    ssBase.setOnline(false);
                }
                HmSubDeviceManage.getInstance().addDevice(mHmSubDevice);
                ssBase.setRO(HmUtils.intType(temp[1]));
                ssBase.setRO2(HmUtils.intType(temp[2]));
                byte[] temp7 = new byte[]{temp[3], temp[4], temp[5], temp[6]};
                ssBase.setTM(HmUtils.bytesToInt2(temp7));
                break;
            }
            case 68: {
                if (HmUtils.intType(temp[0]) == 1) {
                    mHmSubDevice.setOnline(true);
                    ssBase.setOnline(true);
                } else {
                    mHmSubDevice.setOnline(false);
                    ssBase.setOnline(false);
                }
                HmSubDeviceManage.getInstance().addDevice(mHmSubDevice);
                ssBase.setRO(HmUtils.intType(temp[1]));
                byte[] temp8 = new byte[]{temp[2], temp[3], temp[4], temp[5]};
                // Power and energy are kept as decimal strings. Energy is an 8-byte value read
                // through bytes2Long, so this type needs at least 18 status bytes, with the time
                // stamp at temp[14..17].
                int PW = HmUtils.bytesToInt2(temp8);
                ssBase.setPW(PW + "");
                byte[] temp82 = new byte[]{temp[6], temp[7], temp[8], temp[9], temp[10], temp[11], temp[12], temp[13]};
                long ET = HmUtils.bytes2Long(temp82);
                ssBase.setET(ET + "");
                byte[] temp83 = new byte[]{temp[14], temp[15], temp[16], temp[17]};
                ssBase.setTM(HmUtils.bytesToInt2(temp83));
                break;
            }
            case 69: {
                if (HmUtils.intType(temp[0]) == 1) {
                    mHmSubDevice.setOnline(true);
                    ssBase.setOnline(true);
                } else {
                    mHmSubDevice.setOnline(false);
                    ssBase.setOnline(false);
                }
                HmSubDeviceManage.getInstance().addDevice(mHmSubDevice);
                ssBase.setOnoff(HmUtils.intType(temp[1]));
                ssBase.setMA(HmUtils.intType(temp[2]));
                byte[] temp6 = new byte[]{temp[3], temp[4], temp[5], temp[6]};
                ssBase.setTM(HmUtils.bytesToInt2(temp6));
                break;
            }
            case 70: {
                if (HmUtils.readFlagsBit(temp[0], 0)) {
                    mHmSubDevice.setOnline(true);
                    ssBase.setOnline(true);
                    HmSubDeviceManage.getInstance().addDevice(mHmSubDevice);
                } else {
                    mHmSubDevice.setOnline(false);
                    ssBase.setOnline(false);
                    HmSubDeviceManage.getInstance().addDevice(mHmSubDevice);
                }
                if (HmUtils.readFlagsBit(temp[0], 1)) {
                    ssBase.setBpAlarm(true);
                } else {
                    ssBase.setBpAlarm(false);
                }
                if (HmUtils.readFlagsBit(temp[0], 2)) {
                    ssBase.setOnoff(1);
                } else {
                    ssBase.setOnoff(0);
                }
                ssBase.setBP(HmUtils.intType(temp[1]));
                // Single-byte fields sit at temp[1..4], the time stamp at temp[5..8], and RE at
                // temp[9]. Offsets are not in reading order, so the block must be at least 10
                // bytes.
                ssBase.setOT(HmUtils.intType(temp[2]));
                ssBase.setID(HmUtils.intType(temp[3]));
                ssBase.setIN(HmUtils.intType(temp[4]));
                ssBase.setRE(HmUtils.intType(temp[9]));
                byte[] temp70 = new byte[]{temp[5], temp[6], temp[7], temp[8]};
                ssBase.setTM(HmUtils.bytesToInt2(temp70));
                break;
            }
            default:
                break;
        }
        return ssBase;
    }

    /**
     * The whole content is passed to intLength as the removed sub-device's index, not just its
     * first two bytes.
     */
    private static void handleDeleteSubDevice(HmDevice mHmDevice, byte[] content, HmNetListener hmNetListener) {
        int indexNumber = HmUtils.intLength(content);
        hmNetListener.ondeleteSubDevice(mHmDevice, indexNumber);

    }

    /**
     * The whole content goes through bytesToInt2, and the listener receives the resulting number.
     */
    private static void handleGatewaySubOnline(HmDevice mHmDevice, byte[] content, HmNetListener hmNetListener) {
        hmNetListener.onGatewaySubOnlie(mHmDevice, HmUtils.bytesToInt2(content));
    }

    /**
     * Byte 0 is forwarded as an integer. Upgrade is allowed only when byte 1 equals 50 exactly.
     * Byte 2 is forwarded as a further integer.
     */
    private static void handleUpgradeFirmware(HmDevice mHmDevice, byte[] content, HmNetListener hmNetListener) {
        boolean canUpgrade = HmUtils.intType(content[1]) == 50;
        hmNetListener.onUpDatairmware(mHmDevice, HmUtils.intType(content[0]), canUpgrade, HmUtils.intType(content[2]));
    }

    /**
     * The time-zone word uses bit 0x1000 as a sign and the rest as hundredths. Example: a value of
     * 4896 has the bit set, giving (4896 - 4096) / 100 = 8.0, formatted "08.00", so "-08.00". A
     * value of 800 gives "+08.00". The pattern "##00.00" forces at least two integer digits and
     * two decimals.
     */
    private static void handleDeviceTimeZone(HmDevice mHmDevice, byte[] content, HmNetListener hmNetListener) {
        int zone = HmUtils.intLength(content);
        if ((zone & 0x1000) == 0x1000) {
            DecimalFormat decimalFormat = new DecimalFormat("##00.00");
            float v1 = (zone - 4096f) / 100f;
            String q = decimalFormat.format(v1);
            mHmDevice.setTimeZone("-" + q);
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("##00.00");
            float v1 = zone / 100f;
            String q = decimalFormat.format(v1);
            mHmDevice.setTimeZone("+" + q);
        }
        // Time-zone changes are reported through the general device-info callback; there is no
        // separate time-zone callback.
        hmNetListener.onDeviceInfo(mHmDevice);
    }


    /**
     * The key is stored on the device as text from buf2String. From then on, decryptPayload uses
     * it for frames whose outer mode is 2. The log line marks receipt without printing the key.
     */
    private static void handleAesKey(HmDevice mHmDevice, byte[] content, HmNetListener hmNetListener) {
        String aeskey = HmUtils.buf2String(content);
        Logger.e("deviceAesKey received");
        mHmDevice.setAeskey(aeskey);
        hmNetListener.onDeviceInfo(mHmDevice);
    }

    /**
     * Content layout: a 6-byte MAC, software version at 6..7, time zone at 8..9, factory id at
     * 10..11, a 3-byte type at 12..14, hardware version at 15..16, a protocol version at 17..18
     * and a second software version at 19..20. Content must hold at least 21 bytes. The device is
     * re-registered before the listener is told.
     */
    private static void handleDeviceInfo(HmDevice mHmDevice, byte[] content, HmNetListener hmNetListener) {
        byte[] temp = new byte[6];
        System.arraycopy(content, 0, temp, 0, temp.length);
        mHmDevice.setDeviceMac(HmUtils.mac2String(temp));

        byte[] asv = new byte[]{content[6], content[7]};
        int av = HmUtils.intLength(asv);
        mHmDevice.setSoftwareVer(av + "");

        byte[] abi = new byte[]{content[8], content[9]};
        int bi = HmUtils.intLength(abi);
        // Same sign-bit encoding as handleDeviceTimeZone: bit 0x1000 marks a negative offset and
        // the rest counts hundredths. Example: 4646 gives "-05.50", and 530 gives "+05.30".
        if ((bi & 0x1000) == 0x1000) {
            DecimalFormat decimalFormat = new DecimalFormat("##00.00");
            float v1 = (bi - 4096f) / 100f;
            String q = decimalFormat.format(v1);
            mHmDevice.setTimeZone("-" + q);
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("##00.00");
            float v1 = bi / 100f;
            String q = decimalFormat.format(v1);
            mHmDevice.setTimeZone("+" + q);
        }

        byte[] af = new byte[]{content[10], content[11]};
        int f = HmUtils.intLength(af);
        mHmDevice.setFactoryID(f);

        // Three bytes are joined big-endian, each masked with 0xff so negative Java bytes do not
        // spread sign bits. Example: bytes 0x01, 0x02, 0x03 give 0x010203 = 66051.
        int type = (content[12] & 0xff) << 16 | (content[13] & 0xff) << 8 | (content[14] & 0xff);
        mHmDevice.setType(type);

        byte[] ahv = new byte[]{content[15], content[16]};
        int hv = HmUtils.intLength(ahv);
        mHmDevice.setHardwareVer(hv + "");

        byte[] asoV = new byte[]{content[17], content[18]};
        int sov = HmUtils.intLength(asoV);
        // The cast keeps only the low 8 bits of the 2-byte value. Example: 0x0102 is stored as 2.
        mHmDevice.setVersion((byte) sov);

        byte[] av1 = new byte[]{content[19], content[20]};
        int av2 = HmUtils.intLength(av1);
        mHmDevice.setzSoftwareVer(av2 + "");
        HmDeviceManage.getInstance().addDevice(mHmDevice);
        hmNetListener.onDeviceInfo(mHmDevice);
    }

    /**
     * The first two content bytes are a mask. Each bit from 0x01 to 0x80 enables one single-byte
     * setting at a fixed offset from 2 to 9, in the order alarm level, sound level, timer,
     * language, light level, light on/off, a second timer and arm type. Settings whose bit is
     * clear keep the HmGatewayInfo defaults, and the object is always delivered.
     */
    private static void handleGatewayInfo(HmDevice mHmDevice, byte[] content, HmNetListener hmNetListener) {
        HmGatewayInfo hmGatewayInfo = new HmGatewayInfo();
        byte[] b = new byte[]{content[0], content[1]};
        int type = HmUtils.intLength(b);
        if ((type & 0x01) == 0x01) {
            hmGatewayInfo.setAlarmlevel(HmUtils.intType(content[2]));
        }
        if ((type & 0x02) == 0x02) {
            hmGatewayInfo.setSoundlevel(HmUtils.intType(content[3]));
        }
        if ((type & 0x04) == 0x04) {
            hmGatewayInfo.setBetimer(HmUtils.intType(content[4]));
        }
        if ((type & 0x08) == 0x08) {
            hmGatewayInfo.setGwlanguage(HmUtils.intType(content[5]));
        }
        if ((type & 0x10) == 0x10) {
            hmGatewayInfo.setGwlightlevel(HmUtils.intType(content[6]));
        }
        if ((type & 0x20) == 0x20) {
            hmGatewayInfo.setGwlightonoff(HmUtils.intType(content[7]));
        }
        if ((type & 0x40) == 0x40) {
            hmGatewayInfo.setLgtimer(HmUtils.intType(content[8]));
        }
        if ((type & 0x80) == 0x80) {
            hmGatewayInfo.setArmtype(HmUtils.intType(content[9]));
        }
        hmNetListener.onGatewayInfo(mHmDevice, hmGatewayInfo);
    }
}
