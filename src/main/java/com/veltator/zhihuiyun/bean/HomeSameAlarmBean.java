/*
 * Holds a status code, a message and a list of hourly rows, each with an hour label and two counts
 * for open and close failures. Rows are stored as given, with no sorting or totals.
 */
package com.veltator.zhihuiyun.bean;

import java.util.List;

/**
 * 首页 同框报警统计（api/HomePage/PostSameFrameAlarm）。
 */
public class HomeSameAlarmBean {

    /**
     * Null until set, and iterated in the order given, so hour order depends on the order in which
     * the rows were set.
     */
    private List<ResultBean> Result;
    private int StatusCode;
    private String Message;

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * One hour's counts of same-condition racks that failed to open or to close.
     */
    public static class ResultBean {

        /**
         * Text, not a number, so sorting by it puts "10" before "9" unless it is parsed first.
         */
        private String Hour;//小时
        /**
         * Doubles for whole counts, so 2 reads back as 2.0. An hour's total, e.g. 2.0 + 1.0 = 3.0,
         * has to be added by the reader.
         */
        private double OpenAbnormalSize;//开启异常
        private double CloseAbnormalSize;//关闭异常

        public String getHour() {
            return Hour;
        }

        public void setHour(String Hour) {
            this.Hour = Hour;
        }

        public double getOpenAbnormalSize() {
            return OpenAbnormalSize;
        }

        public void setOpenAbnormalSize(double OpenAbnormalSize) {
            this.OpenAbnormalSize = OpenAbnormalSize;
        }

        public double getCloseAbnormalSize() {
            return CloseAbnormalSize;
        }

        public void setCloseAbnormalSize(double CloseAbnormalSize) {
            this.CloseAbnormalSize = CloseAbnormalSize;
        }
    }
}
