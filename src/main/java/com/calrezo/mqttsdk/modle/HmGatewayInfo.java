/*
 * A bean of eight int gateway settings, handed to HmNetListener.onGatewayInfo together with the
 * HmDevice it belongs to.
 */
package com.calrezo.mqttsdk.modle;

/**
 * 网关信息
 */
public class HmGatewayInfo {

    /**
     * Every field is an int defaulting to 0, and the setters do no range checks, so an object
     * never passed through its setters reports 0 for every setting.
     */
    private int alarmlevel;
    private int soundlevel;
    private int betimer;
    private int gwlanguage;
    private int gwlightlevel;
    private int gwlightonoff;
    private int lgtimer;
    private int armtype;

    /**
     * Getter and setter names follow the lower-case field names, as in getGwlightonoff.
     */
    public int getAlarmlevel() {
        return alarmlevel;
    }

    public void setAlarmlevel(int alarmlevel) {
        this.alarmlevel = alarmlevel;
    }

    public int getSoundlevel() {
        return soundlevel;
    }

    public void setSoundlevel(int soundlevel) {
        this.soundlevel = soundlevel;
    }

    public int getBetimer() {
        return betimer;
    }

    public void setBetimer(int betimer) {
        this.betimer = betimer;
    }

    public int getGwlanguage() {
        return gwlanguage;
    }

    public void setGwlanguage(int gwlanguage) {
        this.gwlanguage = gwlanguage;
    }

    public int getGwlightlevel() {
        return gwlightlevel;
    }

    public void setGwlightlevel(int gwlightlevel) {
        this.gwlightlevel = gwlightlevel;
    }

    public int getGwlightonoff() {
        return gwlightonoff;
    }

    public void setGwlightonoff(int gwlightonoff) {
        this.gwlightonoff = gwlightonoff;
    }

    public int getLgtimer() {
        return lgtimer;
    }

    public void setLgtimer(int lgtimer) {
        this.lgtimer = lgtimer;
    }

    public int getArmtype() {
        return armtype;
    }

    public void setArmtype(int armtype) {
        this.armtype = armtype;
    }
}
