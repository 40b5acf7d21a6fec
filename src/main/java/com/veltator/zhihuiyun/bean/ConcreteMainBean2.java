package com.veltator.zhihuiyun.bean;

import java.util.List;

/**
 * Reply to api/Audit/GetTestBlockTest: the work tab's detection counts, one row per detection
 * state (1 untested, 2 tested).
 */
public class ConcreteMainBean2 {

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
     * One detection state and its counts.
     */
    public static class ResultBean {

        /**
         * Only 1 and 2 are described; a missing key leaves 0, which matches neither state, so a
         * row can fall through any test on 1 or 2.
         */
        private int DetectionState;//检测状态 1-待检测 2-已检测
        /**
         * Named TodayTestBlockSize here but NewTestBlockTodaySize in ConcreteMainBean1, so the two
         * row beans are not interchangeable.
         */
        private int TodayTestBlockSize;//今日新增试块数
        private int TotalSampleSize;//试块总数

        public int getDetectionState() {
            return DetectionState;
        }

        public void setDetectionState(int DetectionState) {
            this.DetectionState = DetectionState;
        }

        public int getTodayTestBlockSize() {
            return TodayTestBlockSize;
        }

        public void setTodayTestBlockSize(int TodayTestBlockSize) {
            this.TodayTestBlockSize = TodayTestBlockSize;
        }

        public int getTotalSampleSize() {
            return TotalSampleSize;
        }

        public void setTotalSampleSize(int TotalSampleSize) {
            this.TotalSampleSize = TotalSampleSize;
        }
    }
}
