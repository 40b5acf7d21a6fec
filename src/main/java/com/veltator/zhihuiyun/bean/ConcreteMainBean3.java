/*
 * Carries a status code, a message and one result holding two integer counts. Each getter returns
 * what its setter stored, and the counts sit one level down, so readers go through getResult
 * first.
 */
package com.veltator.zhihuiyun.bean;

/**
 * Reply to api/Audit/PostCheckListStatistics: today's work of the detection unit
 * (WorkConcreteFragment4).
 */
public class ConcreteMainBean3 {

    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int StatusCode;
    private String Message;
    /**
     * Null until set, so getResult().getToBeDetectedSize() throws NullPointerException when no
     * result was stored.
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
     * The two counts of today's work.
     */
    public static class ResultBean {

        /**
         * Primitive ints default to 0, so a count that was never set is indistinguishable from a
         * real zero.
         */
        private int ToBeDetectedSize;//待检测数量
        private int GenerateOrderFormSize;//生成委托单数量

        public int getToBeDetectedSize() {
            return ToBeDetectedSize;
        }

        public void setToBeDetectedSize(int ToBeDetectedSize) {
            this.ToBeDetectedSize = ToBeDetectedSize;
        }

        public int getGenerateOrderFormSize() {
            return GenerateOrderFormSize;
        }

        public void setGenerateOrderFormSize(int GenerateOrderFormSize) {
            this.GenerateOrderFormSize = GenerateOrderFormSize;
        }
    }
}
