package com.veltator.zhihuiyun.bean;

import java.util.List;

/**
 * Reply to api/Audit/GetTestBlockSample: the work tab's test-block counts, one row per sample
 * type (混凝土抗折, 混凝土抗压, 混凝土抗渗).
 */
public class ConcreteMainBean1 {

    /**
     * Primitive: 0 when the key is absent.
     */
    private int StatusCode;
    private String Message;
    /**
     * Null when the payload omits the list.
     */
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

    /**
     * One sample type and its counts.
     */
    public static class ResultBean {

        /**
         * One row per sample type, so this name identifies the row; the list keeps the server's
         * order.
         */
        private String SampleName;//样品名称
        /**
         * Both counts default to 0 when their key is missing, so a missing field reads as no
         * blocks.
         */
        private int NewTestBlockTodaySize;//今日新增试块数
        private int TotalSampleSize;//试块总数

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

        public int getTotalSampleSize() {
            return TotalSampleSize;
        }

        public void setTotalSampleSize(int TotalSampleSize) {
            this.TotalSampleSize = TotalSampleSize;
        }
    }
}
