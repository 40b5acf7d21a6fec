package com.veltator.zhihuiyun.bean;

/**
 * Unread message count, posted on the EventBus by the message tabs after each load; MainActivity
 * shows it on the messages button.
 */
public class HomeMsgNumBean {

    private int UnRead;//未读数量

    /**
     * No setter: the count is fixed once built, so each change needs a new instance.
     */
    public HomeMsgNumBean(int UnRead) {
        this.UnRead = UnRead;
    }

    public int getUnRead() {
        return UnRead;
    }
}
