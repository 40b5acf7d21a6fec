package com.veltator.zhihuiyun.bean;

/**
 * One label/value row of a message's detail (MsgDetailActivity), built on the phone from the
 * message's content.
 */
public class MsgDetailBean {

    /**
     * Name is the row's label, and Desc is the value shown beside it.
     */
    private String Name;//名称
    private String Desc;//内容
    /**
     * Draws a separating line under the row; used for the first (type) row.
     */
    private boolean ShowLine;
    /**
     * Colour of the value, as a colour int; 0 keeps the row's usual colour.
     */
    private int TextColor;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String Desc) {
        this.Desc = Desc;
    }

    public boolean isShowLine() {
        return ShowLine;
    }

    public void setShowLine(boolean ShowLine) {
        this.ShowLine = ShowLine;
    }

    public int getTextColor() {
        return TextColor;
    }

    /**
     * Expects a resolved colour int, not a resource id. A resource id would be drawn as if it were
     * a colour value.
     */
    public void setTextColor(int TextColor) {
        this.TextColor = TextColor;
    }
}
