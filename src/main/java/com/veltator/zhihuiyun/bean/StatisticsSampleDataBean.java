/*
 * Represents a sample data response: a status code, a message and a list of entries describing
 * test blocks for a project. Each entry has total and current block numbers, an engineering site,
 * a specimen size and a strength grade as text, a block state and a project ID. Getters and
 * setters store and return fields directly.
 */
package com.veltator.zhihuiyun.bean;

import java.util.List;

public class StatisticsSampleDataBean {

    private int StatusCode;
    private String Message;
    /**
     * Stays null until set, and entries keep the order of the list given.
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
         * TestBlocksTotalNumber and TestBlockNumber are separate ints with no rule linking them,
         * and both read 0 if unset.
         */
        private int TestBlocksTotalNumber;
        private String EngineeringSite;
        /**
         * Size and grade are free text, so no format is enforced here.
         */
        private String SpecimenSize;
        private String StrengthGrade;
        private int TestBlockNumber;
        private int BlockState;
        private String ProjectID;

        public String getProjectID() {
            return ProjectID;
        }

        public void setProjectID(String projectID) {
            ProjectID = projectID;
        }

        public int getTestBlockNumber() {
            return TestBlockNumber;
        }

        /**
         * Assigns without this because the lower-case parameter does not shadow the capitalised
         * field.
         */
        public void setTestBlockNumber(int testBlockNumber) {
            TestBlockNumber = testBlockNumber;
        }

        public int getTestBlocksTotalNumber() {
            return TestBlocksTotalNumber;
        }

        public void setTestBlocksTotalNumber(int TestBlocksTotalNumber) {
            this.TestBlocksTotalNumber = TestBlocksTotalNumber;
        }

        public int getBlockState() {
            return BlockState;
        }

        public void setBlockState(int BlockState) {
            this.BlockState = BlockState;
        }

        public String getEngineeringSite() {
            return EngineeringSite;
        }

        public void setEngineeringSite(String EngineeringSite) {
            this.EngineeringSite = EngineeringSite;
        }

        public String getSpecimenSize() {
            return SpecimenSize;
        }

        public void setSpecimenSize(String SpecimenSize) {
            this.SpecimenSize = SpecimenSize;
        }

        public String getStrengthGrade() {
            return StrengthGrade;
        }

        public void setStrengthGrade(String StrengthGrade) {
            this.StrengthGrade = StrengthGrade;
        }
    }
}
