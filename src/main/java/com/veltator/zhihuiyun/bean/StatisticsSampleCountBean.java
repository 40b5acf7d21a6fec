/*
 * Holds a response with a status code, a message and a list of per-sample totals. Each entry gives
 * a sample name, a total sample size, a test block total and a count of blocks added today.
 * Accessors read and write fields without validation.
 */
package com.veltator.zhihuiyun.bean;

import java.util.List;

public class StatisticsSampleCountBean {

    private int StatusCode;
    private String Message;
    private List<ResultBean> Result;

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

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        private String SampleName;
        /**
         * The three counts are independent ints that default to 0, and nothing checks that the
         * today count is within the block total.
         */
        private int TotalSampleSize;
        private int TestBlockTotal;
        private int NewTestBlockTodaySize;

        public int getTotalSampleSize() {
            return TotalSampleSize;
        }

        /**
         * The lower-case parameter name lets the assignment reach the field without this, since
         * Java names are case-sensitive.
         */
        public void setTotalSampleSize(int totalSampleSize) {
            TotalSampleSize = totalSampleSize;
        }

        public String getSampleName() {
            return SampleName;
        }

        public void setSampleName(String SampleName) {
            this.SampleName = SampleName;
        }

        public int getNewTestBlockTodaySize() {
            return NewTestBlockTodaySize;
        }

        public void setNewTestBlockTodaySize(int NewTestBlockTodaySize) {
            this.NewTestBlockTodaySize = NewTestBlockTodaySize;
        }

        public int getTestBlockTotal() {
            return TestBlockTotal;
        }

        public void setTestBlockTotal(int TestBlockTotal) {
            this.TestBlockTotal = TestBlockTotal;
        }
    }
}
