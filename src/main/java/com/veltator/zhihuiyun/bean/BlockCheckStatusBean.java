package com.veltator.zhihuiyun.bean;

/**
 * One option of the block-status filter pop-up (TestBlockDetailActivity); built in code, not
 * parsed. Name is the label shown and must equal a FieldTranslateUtils.BlockState text or "全部".
 */
public class BlockCheckStatusBean {

    /**
     * Null until setName is called. The filter matches on this text, not on a state code.
     */
    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
