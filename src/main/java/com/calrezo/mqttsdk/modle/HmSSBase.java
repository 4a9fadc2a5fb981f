/*
 * A bean of state values for one sub-device, passed together with the HmSubDevice to
 * HmNetListener.onSubSSBase. Most fields are ints that default to 0. Two fields are booleans, and
 * four are Strings that stay null until set. No setter validates or converts its input.
 */
package com.calrezo.mqttsdk.modle;

/**
 * 子设备状态
 */
public class HmSSBase {

    /**
     * Separate from HmSubDevice.online; setting one never changes the other.
     */
    private boolean online;
    private int onoff;
    /**
     * Upper-case fields keep their spelling in the accessor names, as in getLE and setCR.
     */
    private int LE;
    private int CR;
    private int CG;
    private int CB;
    /**
     * Four on/off values, one more than the three in HmOnoff.
     */
    private int onoff1;
    private int onoff2;
    private int onoff3;
    private int onoff4;
    private int TM;
    /**
     * Numbered 1 to 4 like the onoff fields above; CW1 to CW4 below follow the same numbering.
     */
    private int LEL1;
    private int LEL2;
    private int LEL3;
    private int LEL4;
    private int CW1;
    private int CW2;
    private int CW3;
    private int CW4;
    /**
     * A boolean flag stored beside the int BP; the two are set independently.
     */
    private boolean bpAlarm;
    private int BP;
    /**
     * temp and hump are Strings, so the text is kept as delivered and any number in it must be
     * parsed by the caller.
     */
    private String temp;
    private String hump;
    private int DT;
    /**
     * RO and RO2 are separate ints, each with its own accessors.
     */
    private int RO;
    private int RO2;
    /**
     * PW and ET are also Strings and read null until set.
     */
    private String PW;
    private String ET;
    private int MA;
    private int OT;
    private int ID;
    private int IN;
    private int RE;

    /**
     * Accessors follow field order, and boolean fields use is as the getter prefix.
     */
    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public int getOnoff() {
        return onoff;
    }

    public void setOnoff(int onoff) {
        this.onoff = onoff;
    }

    public int getLE() {
        return LE;
    }

    public void setLE(int LE) {
        this.LE = LE;
    }

    public int getCR() {
        return CR;
    }

    public void setCR(int CR) {
        this.CR = CR;
    }

    public int getCG() {
        return CG;
    }

    public void setCG(int CG) {
        this.CG = CG;
    }

    public int getCB() {
        return CB;
    }

    public void setCB(int CB) {
        this.CB = CB;
    }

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

    public int getOnoff4() {
        return onoff4;
    }

    public void setOnoff4(int onoff4) {
        this.onoff4 = onoff4;
    }

    public int getTM() {
        return TM;
    }

    public void setTM(int TM) {
        this.TM = TM;
    }

    public int getLEL1() {
        return LEL1;
    }

    public void setLEL1(int LEL1) {
        this.LEL1 = LEL1;
    }

    public int getLEL2() {
        return LEL2;
    }

    public void setLEL2(int LEL2) {
        this.LEL2 = LEL2;
    }

    public int getLEL3() {
        return LEL3;
    }

    public void setLEL3(int LEL3) {
        this.LEL3 = LEL3;
    }

    public int getLEL4() {
        return LEL4;
    }

    public void setLEL4(int LEL4) {
        this.LEL4 = LEL4;
    }

    public int getCW1() {
        return CW1;
    }

    public void setCW1(int CW1) {
        this.CW1 = CW1;
    }

    public int getCW2() {
        return CW2;
    }

    public void setCW2(int CW2) {
        this.CW2 = CW2;
    }

    public int getCW3() {
        return CW3;
    }

    public void setCW3(int CW3) {
        this.CW3 = CW3;
    }

    public int getCW4() {
        return CW4;
    }

    public void setCW4(int CW4) {
        this.CW4 = CW4;
    }

    public boolean isBpAlarm() {
        return bpAlarm;
    }

    public void setBpAlarm(boolean bpAlarm) {
        this.bpAlarm = bpAlarm;
    }

    public int getBP() {
        return BP;
    }

    public void setBP(int BP) {
        this.BP = BP;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public String getHump() {
        return hump;
    }

    public void setHump(String hump) {
        this.hump = hump;
    }

    public int getDT() {
        return DT;
    }

    public void setDT(int DT) {
        this.DT = DT;
    }

    public int getRO() {
        return RO;
    }

    public void setRO(int RO) {
        this.RO = RO;
    }

    public int getRO2() {
        return RO2;
    }

    public void setRO2(int RO2) {
        this.RO2 = RO2;
    }

    public String getPW() {
        return PW;
    }

    public void setPW(String PW) {
        this.PW = PW;
    }

    public String getET() {
        return ET;
    }

    public void setET(String ET) {
        this.ET = ET;
    }

    public int getMA() {
        return MA;
    }

    public void setMA(int MA) {
        this.MA = MA;
    }

    public int getOT() {
        return OT;
    }

    public void setOT(int OT) {
        this.OT = OT;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getIN() {
        return IN;
    }

    public void setIN(int IN) {
        this.IN = IN;
    }

    public int getRE() {
        return RE;
    }

    public void setRE(int RE) {
        this.RE = RE;
    }
}
