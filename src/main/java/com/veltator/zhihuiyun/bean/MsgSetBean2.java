package com.veltator.zhihuiyun.bean;

/**
 * One row of the push settings screen: a subscription item of MsgSetBean flattened together with
 * its group's business. The adapters flip Subscribed; PushActivity writes it back by business and
 * TypeID.
 */
public class MsgSetBean2 {

    /**
     * Business and TypeID together locate the source item in MsgSetBean when writing back, so both
     * must be copied exactly.
     */
    private String Business;//业务
    private String TypeID;//消息类型ID
    private String TypeName;//消息类型
    /**
     * Copied from the item's Descrption. For scheduled items, that is the push time.
     */
    private String Desc;//说明
    /**
     * Starts as false unless set from the item's IsSubscribed, and is flipped by the adapters.
     */
    private boolean Subscribed;//是否订阅

    public String getBusiness() {
        return Business;
    }

    public void setBusiness(String Business) {
        this.Business = Business;
    }

    public String getTypeID() {
        return TypeID;
    }

    public void setTypeID(String TypeID) {
        this.TypeID = TypeID;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String Desc) {
        this.Desc = Desc;
    }

    public boolean isSubscribed() {
        return Subscribed;
    }

    public void setSubscribed(boolean Subscribed) {
        this.Subscribed = Subscribed;
    }
}
