/*
 * A sub-device linked to its gateway HmDevice; HmSubDeviceManage keys it by that gateway's MAC and
 * this index.
 */
package com.calrezo.mqttsdk.modle;

/**
 * 子设备
 */
public class HmSubDevice {

    /**
     * Must be set before HmSubDeviceManage.addDevice is called, because that method reads the
     * parent's MAC.
     */
    private HmDevice hmDevice;
    private int deviceType;
    private boolean online;
    /**
     * Not part of the registry key, so two sub-devices with the same index under one gateway
     * overwrite each other even when this MAC differs.
     */
    private String deviceMac;
    /**
     * Changing the index after registration leaves the entry under the old key.
     */
    private int index;
    private String deviceName;

    public HmDevice getHmDevice() {
        return hmDevice;
    }

    public void setHmDevice(HmDevice hmDevice) {
        this.hmDevice = hmDevice;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
