/*
 * A process-wide map from gateway MAC to HmDevice, with synchronized access so that threads can
 * share the one instance.
 */
package com.calrezo.mqttsdk.manage;

import com.calrezo.mqttsdk.modle.HmDevice;

import java.util.HashMap;
import java.util.Map;

/**
 * 网关设备注册表，按设备 MAC 保存
 */
public class HmDeviceManage {

    private static final HmDeviceManage INSTANCE = new HmDeviceManage();

    private final Map<String, HmDevice> devices = new HashMap<>();

    public static HmDeviceManage getInstance() {
        return INSTANCE;
    }

    public synchronized void addDevice(HmDevice hmDevice) {
        // A second device with the same MAC replaces the first.
        devices.put(hmDevice.getDeviceMac(), hmDevice);
    }

    public synchronized HmDevice getDevice(String mac) {
        // Returns null for a MAC that was never added.
        return devices.get(mac);
    }
}
