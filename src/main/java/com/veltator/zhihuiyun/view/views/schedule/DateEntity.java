/*
 * Holds one cell of the calendar. DataView and DateMonthAdapter read date to tell real days from
 * blank cells, and show day as the cell text.
 */
package com.veltator.zhihuiyun.view.views.schedule;

public class DateEntity {

    //时间戳（毫秒）
    public long million;
    //星期名
    public String weekName;
    //星期几
    public int weekNum;

    /**格式化好的系统时间*/
    public String date;
    public boolean isToday;
    public String day;

    @Override
    public String toString() {
        // Lists every field, for logging.
        return "DateEntity{" +
                "million=" + million +
                ", weekName='" + weekName + '\'' +
                ", weekNum=" + weekNum +
                ", date='" + date + '\'' +
                ", isToday=" + isToday +
                ", day='" + day + '\'' +
                '}';
    }
}
