/*
 * Callback interface that the SDK caller implements to receive parsed gateway results. Every
 * method gets the gateway HmDevice first. The setting callbacks pair an int index with one model
 * object from the modle package, while status callbacks carry plain ints, booleans or Integer
 * lists.
 */
package com.calrezo.mqttsdk.listtner;

import com.calrezo.mqttsdk.modle.HmDevice;
import com.calrezo.mqttsdk.modle.HmEPlug;
import com.calrezo.mqttsdk.modle.HmGatewayInfo;
import com.calrezo.mqttsdk.modle.HmOnoff;
import com.calrezo.mqttsdk.modle.HmPlug;
import com.calrezo.mqttsdk.modle.HmRelay;
import com.calrezo.mqttsdk.modle.HmRgb;
import com.calrezo.mqttsdk.modle.HmSSBase;
import com.calrezo.mqttsdk.modle.HmSubDevice;
import com.calrezo.mqttsdk.modle.HmThp;
import com.calrezo.mqttsdk.modle.HmTimer;

import java.util.List;

/**
 * 解析结果回调，由 SDK 的调用方实现
 */
public interface HmNetListener {

    void onDeviceStateChanged(HmDevice hmDevice, int state);

    /**
     * Receives the raw bytes rather than a parsed model.
     */
    void onError(HmDevice hmDevice, byte[] data);

    void onDeviceInfo(HmDevice hmDevice);

    void onGatewayInfo(HmDevice hmDevice, HmGatewayInfo hmGatewayInfo);

    void onSubDeviceInfo(HmDevice hmDevice, HmSubDevice hmSubDevice);

    /**
     * Gets both the sub-device and an HmSSBase; the online flag in HmSSBase is a separate field
     * from the one in HmSubDevice.
     */
    void onSubSSBase(HmDevice hmDevice, HmSubDevice hmSubDevice, HmSSBase ssBase);

    void onRgbSetting(HmDevice hmDevice, int index, HmRgb rgb);

    void onOnoffSetting(HmDevice hmDevice, int index, HmOnoff onoff);

    void onThpSetting(HmDevice hmDevice, int index, HmThp thp);

    void onRelay(HmDevice hmDevice, int index, HmRelay relay);

    void onEPlugSetting(HmDevice hmDevice, int index, HmEPlug eplug);

    void onPlugSetting(HmDevice hmDevice, int index, HmPlug plug);

    /**
     * Only a success flag arrives, not the added sub-device.
     */
    void onAddSubDevice(HmDevice hmDevice, boolean success);

    /**
     * Gets only an int index, with no HmSubDevice object.
     */
    void ondeleteSubDevice(HmDevice hmDevice, int index);

    void onGatewaySubOnlie(HmDevice hmDevice, int online);

    /**
     * Three values arrive together: an int state, a boolean, and an int progress.
     */
    void onUpDatairmware(HmDevice hmDevice, int state, boolean canUpgrade, int progress);

    void onAllLightOnoff(HmDevice hmDevice, int onoff);

    void onWashSubList(HmDevice hmDevice, List<Integer> indexList);

    /**
     * idList and timeList are separate lists; nothing in this signature ties their lengths
     * together.
     */
    void onSLLinkAlarm(HmDevice hmDevice, HmSubDevice hmSubDevice, int cmd, List<Integer> idList, List<Integer> timeList);

    void onAlarmTimer(HmDevice hmDevice, int onoff, HmTimer timer);

    void onNightLight(HmDevice hmDevice, boolean nightLight, List<Integer> values);
}
