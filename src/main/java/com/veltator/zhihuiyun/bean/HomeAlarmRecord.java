package com.veltator.zhihuiyun.bean;

import java.util.List;

/**
 * 首页 异常报警记录（api/HomePage/PostAbnormalAlarmRecord）。
 */
public class HomeAlarmRecord {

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

        private String Hour;//小时
        private int MobileNotReturnedSize;//移动未归还
        private int AgeOutNoFrameSize;//到期龄期未出架
        private int AbnormalSize;//异常

        public String getHour() {
            return Hour;
        }

        public void setHour(String Hour) {
            this.Hour = Hour;
        }

        public int getMobileNotReturnedSize() {
            return MobileNotReturnedSize;
        }

        public void setMobileNotReturnedSize(int MobileNotReturnedSize) {
            this.MobileNotReturnedSize = MobileNotReturnedSize;
        }

        public int getAgeOutNoFrameSize() {
            return AgeOutNoFrameSize;
        }

        public void setAgeOutNoFrameSize(int AgeOutNoFrameSize) {
            this.AgeOutNoFrameSize = AgeOutNoFrameSize;
        }

        public int getAbnormalSize() {
            return AbnormalSize;
        }

        public void setAbnormalSize(int AbnormalSize) {
            this.AbnormalSize = AbnormalSize;
        }
    }
}
