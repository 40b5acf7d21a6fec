package com.veltator.zhihuiyun.widget;

import android.content.Context;

/**
 * 日期时间选择器：CustomDatePicker 的滚轮弹窗，所选时间以 "yyyy-MM-dd HH:mm:ss"（秒为 00）交给 handler，
 * 起止时间也用这种写法。setHasTime(false) 时只选日期。
 */
public class DateAndTimePicker extends CustomDatePicker {

    private final boolean mCanAccess;

    /**
     * Start and end in "yyyy-MM-dd HH:mm:ss" parse through their leading yyyy-MM-dd HH:mm part, so
     * the seconds are dropped.
     */
    public DateAndTimePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        // Turns "yyyy-MM-dd HH:mm" into "yyyy-MM-dd HH:mm:00".
        super(context, time -> handler.handle(time + ":00"), startDate, endDate);
        // both in the same pattern, so the order of the texts is the order of the times
        mCanAccess = startDate.compareTo(endDate) < 0;
    }

    /**
     * 起止时间之间有可选的时间时为 true
     */
    public boolean isCanAccess() {
        // False when both texts are equal.
        return mCanAccess;
    }

    /**
     * 是否也选时、分
     */
    public void setHasTime(boolean hasTime) {
        showSpecificTime(hasTime);
    }
}
