/*
 * Holds a sample test response: a status code, a message and a list of entries. Each entry has a
 * block state, a TestBlockSize count, a detection time and a date as text, TestBlockNotTamperSize
 * and TestBlockAbnormalSize counts, and a project ID. Getters and setters store and return fields
 * without computing or checking anything.
 */
package com.veltator.zhihuiyun.bean;

import java.util.List;

public class StatisticsSampleTestBean {

    private int StatusCode;
    private String Message;
    /**
     * Null until set, and an empty list is stored as given.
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

    public static class ResultBean {

        private int BlockState;
        private int TestBlockSize;
        private String DetectionTime;
        private String Date;
        /**
         * The two sub-counts are not checked against TestBlockSize, so TestBlockSize 10 with
         * sub-counts 8 and 3 would be stored even though 8 plus 3 exceeds 10.
         */
        private int TestBlockNotTamperSize;
        private int TestBlockAbnormalSize;
        private String ProjectID;

        public String getProjectID() {
            return ProjectID;
        }

        /**
         * Assigns to the field without this, since the lower-case parameter does not hide the
         * capitalised field.
         */
        public void setProjectID(String projectID) {
            ProjectID = projectID;
        }

        public int getBlockState() {
            return BlockState;
        }

        public void setBlockState(int BlockState) {
            this.BlockState = BlockState;
        }

        public int getTestBlockSize() {
            return TestBlockSize;
        }

        public void setTestBlockSize(int TestBlockSize) {
            this.TestBlockSize = TestBlockSize;
        }

        public String getDetectionTime() {
            return DetectionTime;
        }

        public void setDetectionTime(String DetectionTime) {
            this.DetectionTime = DetectionTime;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public int getTestBlockNotTamperSize() {
            return TestBlockNotTamperSize;
        }

        public void setTestBlockNotTamperSize(int TestBlockNotTamperSize) {
            this.TestBlockNotTamperSize = TestBlockNotTamperSize;
        }

        public int getTestBlockAbnormalSize() {
            return TestBlockAbnormalSize;
        }

        public void setTestBlockAbnormalSize(int TestBlockAbnormalSize) {
            this.TestBlockAbnormalSize = TestBlockAbnormalSize;
        }
    }
}
