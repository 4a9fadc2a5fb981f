/*
 * Light settings: on/off, brightness and three color components, then the s and e day, month, hour
 * and minutes group and the wf value shared with HmEPlug. The object is delivered through
 * HmNetListener.onRgbSetting with an index.
 */
package com.calrezo.mqttsdk.modle;

/**
 * RGB 灯设置
 */
public class HmRgb {

    private int onoff;
    /**
     * Brightness and the colors are plain ints. The setters keep any value and do not clamp to a
     * byte range.
     */
    private int brightness;
    private int colorR;
    private int colorG;
    private int colorB;
    /**
     * The schedule fields use the same names and types as in HmEPlug and default to 0 when unset.
     */
    private int sDay;
    private int sMonth;
    private int sHour;
    private int sMinutes;
    private int eDay;
    private int eMonth;
    private int eHour;
    private int eMinutes;
    private int wf;

    /**
     * Accessors follow field order, and the prefixed ones keep the lower-case s or e, as in
     * getsHour.
     */
    public int getOnoff() {
        return onoff;
    }

    public void setOnoff(int onoff) {
        this.onoff = onoff;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getColorR() {
        return colorR;
    }

    public void setColorR(int colorR) {
        this.colorR = colorR;
    }

    public int getColorG() {
        return colorG;
    }

    public void setColorG(int colorG) {
        this.colorG = colorG;
    }

    public int getColorB() {
        return colorB;
    }

    public void setColorB(int colorB) {
        this.colorB = colorB;
    }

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
