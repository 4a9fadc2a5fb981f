/*
 * A mutable bean for one gateway, filled through setters and read by the registries, the agent and
 * the listener callbacks. No field is validated, int fields default to 0 and String fields default
 * to null.
 */
package com.calrezo.mqttsdk.modle;

/**
 * 网关设备
 */
public class HmDevice {

    /**
     * A plain int with no set of allowed values defined here; it defaults to 0.
     */
    private int deviceStates;
    private String acckey;
    /**
     * A String key with no length check; any key passed to AesCipher.decrypt must encode to 16, 24
     * or 32 UTF-8 bytes.
     */
    private String aeskey;
    /**
     * The MAC keys HmDeviceManage, prefixes the sub-device keys in HmSubDeviceManage, and is the
     * topic that HmAgent.getData publishes to. If it changes after registration, the registries
     * keep the old key.
     */
    private String deviceMac;
    private String softwareVer;
    private String timeZone;
    private int factoryID;
    private int type;
    private String hardwareVer;
    /**
     * A signed byte, so values above 127 read back negative; HmUtils.intType gives the 0 to 255
     * value.
     */
    private byte version;
    private String zSoftwareVer;

    public int getDeviceStates() {
        return deviceStates;
    }

    public void setDeviceStates(int deviceStates) {
        this.deviceStates = deviceStates;
    }

    public String getAcckey() {
        return acckey;
    }

    public void setAcckey(String acckey) {
        this.acckey = acckey;
    }

    public String getAeskey() {
        return aeskey;
    }

    public void setAeskey(String aeskey) {
        this.aeskey = aeskey;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getSoftwareVer() {
        return softwareVer;
    }

    public void setSoftwareVer(String softwareVer) {
        this.softwareVer = softwareVer;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public int getFactoryID() {
        return factoryID;
    }

    public void setFactoryID(int factoryID) {
        this.factoryID = factoryID;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getHardwareVer() {
        return hardwareVer;
    }

    public void setHardwareVer(String hardwareVer) {
        this.hardwareVer = hardwareVer;
    }

    public byte getVersion() {
        return version;
    }

    public void setVersion(byte version) {
        this.version = version;
    }

    public String getzSoftwareVer() {
        return zSoftwareVer;
    }

    public void setzSoftwareVer(String zSoftwareVer) {
        this.zSoftwareVer = zSoftwareVer;
    }
}
