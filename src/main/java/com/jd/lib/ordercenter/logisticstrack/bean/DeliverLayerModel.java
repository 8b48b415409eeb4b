/*
 * Response model of the logistics layer for one order. It crosses Parcel boundaries as one JSON
 * string: writeToParcel serializes the whole object with fastjson, and CREATOR parses that string
 * back.
 */
package com.jd.lib.ordercenter.logisticstrack.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * deliverLayer 的应答: 一个订单的物流浮层 (服务信息、物流消息、确认收货按钮、去订单详情)
 */
public class DeliverLayerModel implements Parcelable {
    public String orderId;
    /** 确认收货按钮文案, 为空时不显示按钮 */
    public String buttonText;
    public String bottomText;
    public String bottomUrl;
    public String bottomOpType;
    public String serviceName;
    public String serviceContent;
    public String serviceIcon;
    public String stateIcon;
    public List<DeliverInfo> deliverList;

    public DeliverLayerModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** 以 JSON 文本写入 Parcel */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole object, deliverList included, goes out as one string, so every field must be
        // serializable by fastjson.
        dest.writeString(JSON.toJSONString(this));
    }

    public static final Creator<DeliverLayerModel> CREATOR = new Creator<DeliverLayerModel>() {
        @Override
        public DeliverLayerModel createFromParcel(Parcel source) {
            // Reads back the one string written above; fastjson builds the model through the
            // public no-arg constructor.
            return JSON.parseObject(source.readString(), DeliverLayerModel.class);
        }

        @Override
        public DeliverLayerModel[] newArray(int size) {
            return new DeliverLayerModel[size];
        }
    };
}
