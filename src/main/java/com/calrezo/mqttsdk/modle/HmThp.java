/*
 * Upper and lower limits for humidity and temperature, with a boolean enable flag for each. It is
 * handed to HmNetListener.onThpSetting with an index.
 */
package com.calrezo.mqttsdk.modle;

/**
 * 温湿度设置
 */
public class HmThp {

    /**
     * Plain ints, and nothing checks that an Up value is not below its Low value.
     */
    private int humUp;
    private int humLow;
    private int tempUp;
    private int tempLow;
    private boolean humEnbale;
    private boolean tempEnbale;

    public int getHumUp() {
        return humUp;
    }

    public void setHumUp(int humUp) {
        this.humUp = humUp;
    }

    public int getHumLow() {
        return humLow;
    }

    public void setHumLow(int humLow) {
        this.humLow = humLow;
    }

    public int getTempUp() {
        return tempUp;
    }

    public void setTempUp(int tempUp) {
        this.tempUp = tempUp;
    }

    public int getTempLow() {
        return tempLow;
    }

    public void setTempLow(int tempLow) {
        this.tempLow = tempLow;
    }

    /**
     * Accessor names keep the Enbale spelling, as in isHumEnbale and setTempEnbale.
     */
    public boolean isHumEnbale() {
        return humEnbale;
    }

    public void setHumEnbale(boolean humEnbale) {
        this.humEnbale = humEnbale;
    }

    public boolean isTempEnbale() {
        return tempEnbale;
    }

    public void setTempEnbale(boolean tempEnbale) {
        this.tempEnbale = tempEnbale;
    }
}
