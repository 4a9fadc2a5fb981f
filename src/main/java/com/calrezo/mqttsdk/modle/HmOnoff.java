/*
 * Settings for three channels, numbered 1 to 3. Each channel has an on/off value, its own s and e
 * day, month, hour and minutes group, and a wf value. The object is passed to
 * HmNetListener.onOnoffSetting with an int index. The channels are separate named fields rather
 * than an array, so code must pick channel n by name, and adding a channel means new fields,
 * getters and setters.
 */
package com.calrezo.mqttsdk.modle;

/**
 * 开关设置
 */
public class HmOnoff {

    /**
     * The three on/off values are declared together, apart from their groups below; HmSSBase
     * carries onoff1 to onoff4, one more than this class holds.
     */
    private int onoff1;
    private int onoff2;
    private int onoff3;
    /**
     * The channel 1 group. The suffix 1 on every name ties it to onoff1, not its place in the
     * file.
     */
    private int sDay1;
    private int sMonth1;
    private int sHour1;
    private int sMinutes1;
    private int eDay1;
    private int eMonth1;
    private int eHour1;
    private int eMinutes1;
    private int wf1;
    /**
     * The channel 2 group, laid out the same way as channel 1.
     */
    private int sDay2;
    private int sMonth2;
    private int sHour2;
    private int sMinutes2;
    private int eDay2;
    private int eMonth2;
    private int eHour2;
    private int eMinutes2;
    private int wf2;
    /**
     * The channel 3 group, laid out the same way as channel 1.
     */
    private int sDay3;
    private int sMonth3;
    private int sHour3;
    private int sMinutes3;
    private int eDay3;
    private int eMonth3;
    private int eHour3;
    private int eMinutes3;
    /**
     * Fields left unset read 0, so a channel that was never filled cannot be told apart from one
     * set to all zeros.
     */
    private int wf3;

    /**
     * Accessors follow field order: first the three on/off values, then each channel's group in
     * turn.
     */
    public int getOnoff1() {
        return onoff1;
    }

    public void setOnoff1(int onoff1) {
        this.onoff1 = onoff1;
    }

    public int getOnoff2() {
        return onoff2;
    }

    public void setOnoff2(int onoff2) {
        this.onoff2 = onoff2;
    }

    public int getOnoff3() {
        return onoff3;
    }

    public void setOnoff3(int onoff3) {
        this.onoff3 = onoff3;
    }

    /**
     * Names keep the s or e prefix in lower case, as in getsDay1 and seteMonth3; callers must
     * match that spelling exactly.
     */
    public int getsDay1() {
        return sDay1;
    }

    public void setsDay1(int sDay1) {
        this.sDay1 = sDay1;
    }

    public int getsMonth1() {
        return sMonth1;
    }

    public void setsMonth1(int sMonth1) {
        this.sMonth1 = sMonth1;
    }

    public int getsHour1() {
        return sHour1;
    }

    public void setsHour1(int sHour1) {
        this.sHour1 = sHour1;
    }

    public int getsMinutes1() {
        return sMinutes1;
    }

    public void setsMinutes1(int sMinutes1) {
        this.sMinutes1 = sMinutes1;
    }

    public int geteDay1() {
        return eDay1;
    }

    public void seteDay1(int eDay1) {
        this.eDay1 = eDay1;
    }

    public int geteMonth1() {
        return eMonth1;
    }

    public void seteMonth1(int eMonth1) {
        this.eMonth1 = eMonth1;
    }

    public int geteHour1() {
        return eHour1;
    }

    public void seteHour1(int eHour1) {
        this.eHour1 = eHour1;
    }

    public int geteMinutes1() {
        return eMinutes1;
    }

    public void seteMinutes1(int eMinutes1) {
        this.eMinutes1 = eMinutes1;
    }

    public int getWf1() {
        return wf1;
    }

    public void setWf1(int wf1) {
        this.wf1 = wf1;
    }

    public int getsDay2() {
        return sDay2;
    }

    public void setsDay2(int sDay2) {
        this.sDay2 = sDay2;
    }

    public int getsMonth2() {
        return sMonth2;
    }

    public void setsMonth2(int sMonth2) {
        this.sMonth2 = sMonth2;
    }

    public int getsHour2() {
        return sHour2;
    }

    public void setsHour2(int sHour2) {
        this.sHour2 = sHour2;
    }

    public int getsMinutes2() {
        return sMinutes2;
    }

    public void setsMinutes2(int sMinutes2) {
        this.sMinutes2 = sMinutes2;
    }

    public int geteDay2() {
        return eDay2;
    }

    public void seteDay2(int eDay2) {
        this.eDay2 = eDay2;
    }

    public int geteMonth2() {
        return eMonth2;
    }

    public void seteMonth2(int eMonth2) {
        this.eMonth2 = eMonth2;
    }

    public int geteHour2() {
        return eHour2;
    }

    public void seteHour2(int eHour2) {
        this.eHour2 = eHour2;
    }

    public int geteMinutes2() {
        return eMinutes2;
    }

    public void seteMinutes2(int eMinutes2) {
        this.eMinutes2 = eMinutes2;
    }

    public int getWf2() {
        return wf2;
    }

    public void setWf2(int wf2) {
        this.wf2 = wf2;
    }

    public int getsDay3() {
        return sDay3;
    }

    public void setsDay3(int sDay3) {
        this.sDay3 = sDay3;
    }

    public int getsMonth3() {
        return sMonth3;
    }

    public void setsMonth3(int sMonth3) {
        this.sMonth3 = sMonth3;
    }

    public int getsHour3() {
        return sHour3;
    }

    public void setsHour3(int sHour3) {
        this.sHour3 = sHour3;
    }

    public int getsMinutes3() {
        return sMinutes3;
    }

    public void setsMinutes3(int sMinutes3) {
        this.sMinutes3 = sMinutes3;
    }

    public int geteDay3() {
        return eDay3;
    }

    public void seteDay3(int eDay3) {
        this.eDay3 = eDay3;
    }

    public int geteMonth3() {
        return eMonth3;
    }

    public void seteMonth3(int eMonth3) {
        this.eMonth3 = eMonth3;
    }

    public int geteHour3() {
        return eHour3;
    }

    public void seteHour3(int eHour3) {
        this.eHour3 = eHour3;
    }

    public int geteMinutes3() {
        return eMinutes3;
    }

    public void seteMinutes3(int eMinutes3) {
        this.eMinutes3 = eMinutes3;
    }

    public int getWf3() {
        return wf3;
    }

    public void setWf3(int wf3) {
        this.wf3 = wf3;
    }
}
