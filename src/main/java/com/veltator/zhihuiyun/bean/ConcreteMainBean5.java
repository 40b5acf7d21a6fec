/*
 * Holds a status code, a message and one result of two integer to-do counts. It has plain getters
 * and setters and no derived values.
 */
package com.veltator.zhihuiyun.bean;

/**
 * Reply to api/Audit/PostWitnessStatistics: the test person's to-dos (WorkConcreteFragment2).
 */
public class ConcreteMainBean5 {

    private int StatusCode;
    private String Message;
    /**
     * Null until set, so a null check is needed before reading ApplicationWitnessSize or
     * CheckListSize.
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
         * Primitive ints default to 0. A total of both to-dos is not stored and must be summed by
         * the reader, e.g. 4 + 3 = 7.
         */
        private int ApplicationWitnessSize;//待申请见证数
        private int CheckListSize;//待生成送检单数

        public int getApplicationWitnessSize() {
            return ApplicationWitnessSize;
        }

        public void setApplicationWitnessSize(int ApplicationWitnessSize) {
            this.ApplicationWitnessSize = ApplicationWitnessSize;
        }

        public int getCheckListSize() {
            return CheckListSize;
        }

        public void setCheckListSize(int CheckListSize) {
            this.CheckListSize = CheckListSize;
        }
    }
}
