/*
 * Holds a sample entry response: a status code, a message and a list of entries. Each entry has a
 * block state, a date and an entry time as text, an int entry count and a project ID. Accessors
 * pass values through unchanged.
 */
package com.veltator.zhihuiyun.bean;

import java.util.List;

public class StatisticsSampleInBean {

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

        private int BlockState;
        private String Date;
        /**
         * Date and EntryTime are separate strings, and nothing here parses them or checks that
         * they agree.
         */
        private String EntryTime;
        /**
         * Defaults to 0 when not set, the same as an explicit zero count.
         */
        private int EntrySize;
        private String ProjectID;

        public String getProjectID() {
            return ProjectID;
        }

        /**
         * The bare assignment works because the parameter name differs from the field by case.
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

        public String getEntryTime() {
            return EntryTime;
        }

        public void setEntryTime(String EntryTime) {
            this.EntryTime = EntryTime;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public int getEntrySize() {
            return EntrySize;
        }

        public void setEntrySize(int EntrySize) {
            this.EntrySize = EntrySize;
        }
    }
}
