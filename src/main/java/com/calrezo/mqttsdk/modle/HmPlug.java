/*
 * Two independent groups of settings, one prefixed power and one prefixed usb. Each group holds an
 * on/off value, s and e day, month, hour and minutes fields, and a wf value. The object reaches
 * callers through HmNetListener.onPlugSetting with an int index.
 */
package com.calrezo.mqttsdk.modle;

/**
 * USB 插座设置
 */
public class HmPlug {

    /**
     * The power group has the same field set as HmEPlug, renamed with the power prefix; unset
     * fields read 0.
     */
    private int poweronoff;
    private int powersDay;
    private int powersMonth;
    private int powersHour;
    private int powersMinutes;
    private int powereDay;
    private int powereMonth;
    private int powereHour;
    private int powereMinutes;
    private int powerwf;
    /**
     * The usb group mirrors the power group field for field, with the usb prefix.
     */
    private int usbonoff;
    private int usbsDay;
    private int usbsMonth;
    private int usbsHour;
    private int usbsMinutes;
    private int usbeDay;
    private int usbeMonth;
    private int usbeHour;
    private int usbeMinutes;
    private int usbwf;

    /**
     * Accessors keep declaration order, with the power group first and then the usb group.
     */
    public int getPoweronoff() {
        return poweronoff;
    }

    public void setPoweronoff(int poweronoff) {
        this.poweronoff = poweronoff;
    }

    /**
     * The prefix runs straight into the s or e, as in getPowersDay and getUsbeMonth; callers must
     * use these names.
     */
    public int getPowersDay() {
        return powersDay;
    }

    public void setPowersDay(int powersDay) {
        this.powersDay = powersDay;
    }

    public int getPowersMonth() {
        return powersMonth;
    }

    public void setPowersMonth(int powersMonth) {
        this.powersMonth = powersMonth;
    }

    public int getPowersHour() {
        return powersHour;
    }

    public void setPowersHour(int powersHour) {
        this.powersHour = powersHour;
    }

    public int getPowersMinutes() {
        return powersMinutes;
    }

    public void setPowersMinutes(int powersMinutes) {
        this.powersMinutes = powersMinutes;
    }

    public int getPowereDay() {
        return powereDay;
    }

    public void setPowereDay(int powereDay) {
        this.powereDay = powereDay;
    }

    public int getPowereMonth() {
        return powereMonth;
    }

    public void setPowereMonth(int powereMonth) {
        this.powereMonth = powereMonth;
    }

    public int getPowereHour() {
        return powereHour;
    }

    public void setPowereHour(int powereHour) {
        this.powereHour = powereHour;
    }

    public int getPowereMinutes() {
        return powereMinutes;
    }

    public void setPowereMinutes(int powereMinutes) {
        this.powereMinutes = powereMinutes;
    }

    public int getPowerwf() {
        return powerwf;
    }

    public void setPowerwf(int powerwf) {
        this.powerwf = powerwf;
    }

    public int getUsbonoff() {
        return usbonoff;
    }

    public void setUsbonoff(int usbonoff) {
        this.usbonoff = usbonoff;
    }

    public int getUsbsDay() {
        return usbsDay;
    }

    public void setUsbsDay(int usbsDay) {
        this.usbsDay = usbsDay;
    }

    public int getUsbsMonth() {
        return usbsMonth;
    }

    public void setUsbsMonth(int usbsMonth) {
        this.usbsMonth = usbsMonth;
    }

    public int getUsbsHour() {
        return usbsHour;
    }

    public void setUsbsHour(int usbsHour) {
        this.usbsHour = usbsHour;
    }

    public int getUsbsMinutes() {
        return usbsMinutes;
    }

    public void setUsbsMinutes(int usbsMinutes) {
        this.usbsMinutes = usbsMinutes;
    }

    public int getUsbeDay() {
        return usbeDay;
    }

    public void setUsbeDay(int usbeDay) {
        this.usbeDay = usbeDay;
    }

    public int getUsbeMonth() {
        return usbeMonth;
    }

    public void setUsbeMonth(int usbeMonth) {
        this.usbeMonth = usbeMonth;
    }

    public int getUsbeHour() {
        return usbeHour;
    }

    public void setUsbeHour(int usbeHour) {
        this.usbeHour = usbeHour;
    }

    public int getUsbeMinutes() {
        return usbeMinutes;
    }

    public void setUsbeMinutes(int usbeMinutes) {
        this.usbeMinutes = usbeMinutes;
    }

    public int getUsbwf() {
        return usbwf;
    }

    public void setUsbwf(int usbwf) {
        this.usbwf = usbwf;
    }
}
