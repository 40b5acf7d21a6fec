/*
 * Holds a status code, a message and a list of hourly rows, each pairing an hour label with three
 * alarm counts. Nothing here filters, sorts or totals the rows.
 */
package com.veltator.zhihuiyun.bean;

import java.util.List;

/**
 * 首页 异常报警记录（api/HomePage/PostAbnormalAlarmRecord）。
 */
public class HomeAlarmRecord {

    /**
     * Null until set, and kept in whatever order it was given, so anything iterating it follows
     * that order rather than the hour values.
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
     * One hour's alarm counts.
     */
    public static class ResultBean {

        /**
         * Stored as text, so ordering rows by it compares characters: "10" sorts before "9" unless
         * parsed to a number first.
         */
        private String Hour;//小时
        /**
         * The three counts are doubles although they tally alarms. String.valueOf turns a count of
         * 3 into "3.0", so showing a whole number needs a cast to int.
         */
        private double MobileNotReturnedSize;//移动未归还
        private double AgeOutNoFrameSize;//到期龄期未出架
        private double AbnormalSize;//异常

        public String getHour() {
            return Hour;
        }

        public void setHour(String Hour) {
            this.Hour = Hour;
        }

        public double getMobileNotReturnedSize() {
            return MobileNotReturnedSize;
        }

        public void setMobileNotReturnedSize(double MobileNotReturnedSize) {
            this.MobileNotReturnedSize = MobileNotReturnedSize;
        }

        public double getAgeOutNoFrameSize() {
            return AgeOutNoFrameSize;
        }

        public void setAgeOutNoFrameSize(double AgeOutNoFrameSize) {
            this.AgeOutNoFrameSize = AgeOutNoFrameSize;
        }

        public double getAbnormalSize() {
            return AbnormalSize;
        }

        public void setAbnormalSize(double AbnormalSize) {
            this.AbnormalSize = AbnormalSize;
        }
    }
}
