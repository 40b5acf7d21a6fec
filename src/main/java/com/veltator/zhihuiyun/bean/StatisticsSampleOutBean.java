/*
 * Holds a sample exit response: a status code, a message and a list of entries. Each entry has a
 * date and an exit time as text, a block state, the TestBlockSize, AgeOutFrameSize and
 * PostponeSize counts, and a project ID. Accessors only store and return values, so no count is
 * summed or checked.
 */
package com.veltator.zhihuiyun.bean;

import java.util.List;

public class StatisticsSampleOutBean {

    private int StatusCode;
    private String Message;
    /**
     * Null until set, and returned as the same list object that was stored.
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

        private String Date;
        private String ExitTime;
        private int BlockState;
        /**
         * The three int counts are independent and default to 0, and nothing requires
         * AgeOutFrameSize or PostponeSize to stay within TestBlockSize.
         */
        private int TestBlockSize;
        private int AgeOutFrameSize;
        private int PostponeSize;
        private String ProjectID;

        public String getProjectID() {
            return ProjectID;
        }

        /**
         * The bare assignment reaches the field because the parameter differs from it only by
         * case.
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

        public int getPostponeSize() {
            return PostponeSize;
        }

        public void setPostponeSize(int PostponeSize) {
            this.PostponeSize = PostponeSize;
        }

        public String getExitTime() {
            return ExitTime;
        }

        public void setExitTime(String ExitTime) {
            this.ExitTime = ExitTime;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public int getAgeOutFrameSize() {
            return AgeOutFrameSize;
        }

        public void setAgeOutFrameSize(int AgeOutFrameSize) {
            this.AgeOutFrameSize = AgeOutFrameSize;
        }
    }
}
