package com.veltator.zhihuiyun.bean;

import java.util.List;

/**
 * Reply to api/Audit/PostTestBlockThreeDaysStatistics: test blocks per day and detection state
 * for the bar charts of WorkConcreteFragment4.
 */
public class BeCountByDateBean {

    /**
     * Primitive, so a reply without StatusCode reads as 0.
     */
    private int StatusCode;
    private String Message;
    /**
     * Null when the payload omits the list.
     */
    private List<ResultBean> Result;

    /**
     * Read before Result, since Result may be null.
     */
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
     * One day of one detection state.
     */
    public static class ResultBean {

        private int DetectionState;//检测状态 1-待检测 2-已检测
        private String DetectionTime;//日期, the bar's label
        /**
         * Kept as a double because it feeds the chart, so a count of 3 is held as 3.0.
         */
        private double TestBlockSize;//试块数量, a chart value

        public int getDetectionState() {
            return DetectionState;
        }

        public void setDetectionState(int DetectionState) {
            this.DetectionState = DetectionState;
        }

        public String getDetectionTime() {
            return DetectionTime;
        }

        public void setDetectionTime(String DetectionTime) {
            this.DetectionTime = DetectionTime;
        }

        public double getTestBlockSize() {
            return TestBlockSize;
        }

        public void setTestBlockSize(double TestBlockSize) {
            this.TestBlockSize = TestBlockSize;
        }
    }
}
