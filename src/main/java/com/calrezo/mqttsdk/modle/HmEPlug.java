/*
 * Holds one on/off value, two groups of day, month, hour and minutes fields prefixed s and e, and
 * a wf value. The same s and e groups recur in HmRgb, HmOnoff and HmPlug. It is handed to
 * HmNetListener.onEPlugSetting together with an index.
 */
package com.calrezo.mqttsdk.modle;

/**
 * 计量插座设置
 */
public class HmEPlug {

    /**
     * All fields are plain ints that default to 0. Setters store any value without a range check,
     * so a month of 13 is kept as given.
     */
    private int onoff;
    private int sDay;
    private int sMonth;
    private int sHour;
    private int sMinutes;
    private int eDay;
    private int eMonth;
    private int eHour;
    private int eMinutes;
    private int wf;

    public int getOnoff() {
        return onoff;
    }

    public void setOnoff(int onoff) {
        this.onoff = onoff;
    }

    /**
     * Accessor names keep the one-letter prefix in lower case, as in getsDay and seteDay; callers
     * must use that spelling.
     */
    public int getsDay() {
        return sDay;
    }

    public void setsDay(int sDay) {
        this.sDay = sDay;
    }

    public int getsMonth() {
        return sMonth;
    }

    public void setsMonth(int sMonth) {
        this.sMonth = sMonth;
    }

    public int getsHour() {
        return sHour;
    }

    public void setsHour(int sHour) {
        this.sHour = sHour;
    }

    public int getsMinutes() {
        return sMinutes;
    }

    public void setsMinutes(int sMinutes) {
        this.sMinutes = sMinutes;
    }

    public int geteDay() {
        return eDay;
    }

    public void seteDay(int eDay) {
        this.eDay = eDay;
    }

    public int geteMonth() {
        return eMonth;
    }

    public void seteMonth(int eMonth) {
        this.eMonth = eMonth;
    }

    public int geteHour() {
        return eHour;
    }

    public void seteHour(int eHour) {
        this.eHour = eHour;
    }

    public int geteMinutes() {
        return eMinutes;
    }

    public void seteMinutes(int eMinutes) {
        this.eMinutes = eMinutes;
    }

    public int getWf() {
        return wf;
    }

    public void setWf(int wf) {
        this.wf = wf;
    }
}
