/*
 * One day, month, hour and minutes group with a wf value: the same shape as each s or e group
 * elsewhere, but without a prefix. HmNetListener.onAlarmTimer passes it alongside a separate int
 * onoff.
 */
package com.calrezo.mqttsdk.modle;

/**
 * 闹钟定时
 */
public class HmTimer {

    /**
     * Plain ints that default to 0, with no range check.
     */
    private int day;
    private int month;
    private int hour;
    private int minutes;
    private int wf;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public int getWf() {
        return wf;
    }

    public void setWf(int wf) {
        this.wf = wf;
    }
}
