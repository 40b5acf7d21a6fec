/*
 * Holds a status code, a message and one result of two integer to-do counts. It has plain getters
 * and setters and computes nothing from them.
 */
package com.veltator.zhihuiyun.bean;

/**
 * Reply to api/Audit/PostToDoListTestBlockStatistics: the witness's to-dos (WorkConcreteFragment1).
 */
public class ConcreteMainBean6 {

    private int StatusCode;
    private String Message;
    /**
     * Null until set, so reading ToBeAuditedSize or ToBeSeenSize through it needs a non-null check
     * first.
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
     * The two to-do counts.
     */
    public static class ResultBean {

        /**
         * Primitive ints that read 0 when unset. No combined count is kept: 2 awaiting audit and 5
         * awaiting witness give 7 only if the reader adds them.
         */
        private int ToBeAuditedSize;//待审核数
        private int ToBeSeenSize;//待见证数

        public int getToBeAuditedSize() {
            return ToBeAuditedSize;
        }

        public void setToBeAuditedSize(int ToBeAuditedSize) {
            this.ToBeAuditedSize = ToBeAuditedSize;
        }

        public int getToBeSeenSize() {
            return ToBeSeenSize;
        }

        public void setToBeSeenSize(int ToBeSeenSize) {
            this.ToBeSeenSize = ToBeSeenSize;
        }
    }
}
