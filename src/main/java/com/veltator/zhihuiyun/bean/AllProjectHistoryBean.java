/*
 * A single-field holder whose Name is the searched text; it holds no other state or logic.
 */
package com.veltator.zhihuiyun.bean;

/**
 * 全部项目的一条搜索历史（以JSON数组存于 PreferencesUtils.HISTORY_ALL_PROJECT）。
 */
public class AllProjectHistoryBean {

    private String Name;//搜索内容

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
