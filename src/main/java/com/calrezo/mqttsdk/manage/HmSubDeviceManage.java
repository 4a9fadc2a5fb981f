/*
 * A process-wide map of sub-devices, keyed by the owning gateway's MAC and the sub-device index
 * joined into one string, with synchronized access.
 */
package com.calrezo.mqttsdk.manage;

import com.calrezo.mqttsdk.modle.HmSubDevice;

import java.util.HashMap;
import java.util.Map;

/**
 * 子设备注册表，按所属网关 MAC 和子设备序号保存
 */
public class HmSubDeviceManage {

    private static final HmSubDeviceManage INSTANCE = new HmSubDeviceManage();

    private final Map<String, HmSubDevice> devices = new HashMap<>();

    public static HmSubDeviceManage getInstance() {
        return INSTANCE;
    }

    public synchronized void addDevice(HmSubDevice hmSubDevice) {
        // Reads the parent HmDevice at insert time, so the parent must be set first or a
        // NullPointerException follows. A later change of parent or index leaves the entry under
        // its old key.
        devices.put(key(hmSubDevice.getHmDevice().getDeviceMac(), hmSubDevice.getIndex()), hmSubDevice);
    }

    public synchronized HmSubDevice getDevice(String gatewayMac, int index) {
        return devices.get(key(gatewayMac, index));
    }

    private static String key(String gatewayMac, int index) {
        // A gateway MAC m with index 3 gives the key m#3.
        return gatewayMac + "#" + index;
    }
}
