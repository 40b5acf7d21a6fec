package com.veltator.zhihuiyun.bean;

/**
 * 违章消息 of the crane message pages (MsgCQListFragment): read flag, violation, property record
 * number, site number and date.
 */
public class MsgIllegalBean {

    /**
     * These fields are set only by the constructor and are never changed afterwards.
     */
    private boolean IsRead;//是否已读
    private String Title;//违章类型
    private String Property;//产权备案
    private String SiteNum;//现场编号
    private String Time;//时间

    public MsgIllegalBean(boolean IsRead, String Title, String Property, String SiteNum, String Time) {
        this.IsRead = IsRead;
        this.Title = Title;
        this.Property = Property;
        this.SiteNum = SiteNum;
        this.Time = Time;
    }
}
