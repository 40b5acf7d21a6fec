/*
 * Two plain strings with getters and setters and no checks, so either one may be null.
 */
package com.veltator.zhihuiyun.bean;

/**
 * 帮助反馈的一条常见问题：Name is the question, Desc its answer.
 */
public class SuggestAndHelpBean {
    private String Name;
    private String Desc;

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
}
