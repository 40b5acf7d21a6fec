/*
 * Holds a sample statistics response whose result is a list of entries. Each entry has a cancelled
 * and a total test block count, a block state, implantation and plain dates as text, and a project
 * ID. Accessors only store and return values.
 */
package com.veltator.zhihuiyun.bean;

import java.util.List;

public class StatisticsSampleCodeBean {

    private int StatusCode;
    private String Message;
    /**
     * A null Result means it was never set, while an empty list is kept as given.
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

        /**
         * The counts are plain ints with no check that cancelled blocks stay within TestBlockSize,
         * and both read 0 if unset.
         */
        private int CancelTestBlockSize;
        private int TestBlockSize;
        private int BlockState;
        private String ImplantationDate;
        private String Date;
        private String ProjectID;

        public String getProjectID() {
            return ProjectID;
        }

        /**
         * The parameter differs from the field only by case, and Java names are case-sensitive, so
         * the bare assignment reaches the field without this.
         */
        public void setProjectID(String projectID) {
            ProjectID = projectID;
        }

        public int getCancelTestBlockSize() {
            return CancelTestBlockSize;
        }

        public void setCancelTestBlockSize(int CancelTestBlockSize) {
            this.CancelTestBlockSize = CancelTestBlockSize;
        }

        public int getTestBlockSize() {
            return TestBlockSize;
        }

        public void setTestBlockSize(int TestBlockSize) {
            this.TestBlockSize = TestBlockSize;
        }

        public int getBlockState() {
            return BlockState;
        }

        public void setBlockState(int BlockState) {
            this.BlockState = BlockState;
        }

        public String getImplantationDate() {
            return ImplantationDate;
        }

        public void setImplantationDate(String ImplantationDate) {
            this.ImplantationDate = ImplantationDate;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }
    }
}
