/*
 * Wraps a status code, a message and a single result with two whole-number counts, reached through
 * getResult and stored and returned without change.
 */
package com.veltator.zhihuiyun.bean;

/**
 * Reply to api/Audit/PostAuditedTestBlockStatistics: audited and witnessed block counts
 * (WorkConcreteFragment3).
 */
public class ConcreteMainBean4 {

    private int StatusCode;
    private String Message;
    /**
     * Null until set, so reading either count needs a non-null Result or the call throws
     * NullPointerException.
     */
    private ResultBean Result;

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

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * The two counts.
     */
    public static class ResultBean {

        /**
         * Both counts are primitive ints that read as 0 when never set, the same as a genuine zero
         * count.
         */
        private int AuditedSize;//已审核试块数
        private int WitnessSize;//已见证试块数

        public int getAuditedSize() {
            return AuditedSize;
        }

        public void setAuditedSize(int AuditedSize) {
            this.AuditedSize = AuditedSize;
        }

        public int getWitnessSize() {
            return WitnessSize;
        }

        public void setWitnessSize(int WitnessSize) {
            this.WitnessSize = WitnessSize;
        }
    }
}
