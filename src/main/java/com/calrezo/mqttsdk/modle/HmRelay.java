/*
 * Holds one int on/off value, passed to HmNetListener.onRelay with an index.
 */
package com.calrezo.mqttsdk.modle;

/**
 * 继电器设置
 */
public class HmRelay {

    private int onoff;

    public int getOnoff() {
        return onoff;
    }

    public void setOnoff(int onoff) {
        this.onoff = onoff;
    }
}
