package com.veltator.zhihuiyun.bean;

/**
 * One entry of the check search history (SearchCheckActivity), kept as a JSON array in the
 * HISTORY_SEARCH_CHECK preference and posted on EventBus to ProjectListActivity; built in code,
 * not sent by the server.
 */
public class HistorySearchCheckBean {

    /**
     * The searched text; both fields stay null unless set, and fastjson then writes no value for
     * them.
     */
    private String Name;//搜索内容
    private String Desc;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    /**
     * Read by fastjson when the history is saved, so the description is stored with the name.
     */
    public String getDesc() {
        return Desc;
    }

    public void setDesc(String Desc) {
        this.Desc = Desc;
    }
}
