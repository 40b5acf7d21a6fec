/*
 * Holds a list reply of sample rows: a status code, a message and a list of seven-field entries.
 * Accessors do nothing beyond reading or writing one field each, so unset ints read 0 and unset
 * references read null.
 */
package com.veltator.zhihuiyun.bean;

import java.util.List;

/**
 * 见证领样显示
 */
public class SampleWitnessListBean {

        /**
         * Plain int; a fresh bean reports 0 until it is set.
         */
        private int StatusCode;
        private String Message;
        /**
         * List of nested ResultBean rows, shared by reference with whoever set it or reads it.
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
             * Opaque identifier with no validation.
             */
            private String BlockId;
            private String SampleName;
            /**
             * Int status with no allowed range; any value is kept.
             */
            private int AuditStatus;
            private String EngineeringSite;
            private String ProjectName;
            private int SamplingQuantity;
            private String SubmissionTime;

            public String getBlockId() {
                return BlockId;
            }

            public void setBlockId(String BlockId) {
                this.BlockId = BlockId;
            }

            public String getSampleName() {
                return SampleName;
            }

            /**
             * Uses a lower-case parameter name and assigns without "this". This still writes the
             * field, because the upper-case field name differs from the parameter and so is not
             * shadowed.
             */
            public void setSampleName(String sampleName) {
                SampleName = sampleName;
            }

            public int getAuditStatus() {
                return AuditStatus;
            }

            public void setAuditStatus(int AuditStatus) {
                this.AuditStatus = AuditStatus;
            }

            public String getEngineeringSite() {
                return EngineeringSite;
            }

            public void setEngineeringSite(String EngineeringSite) {
                this.EngineeringSite = EngineeringSite;
            }

            public String getProjectName() {
                return ProjectName;
            }

            public void setProjectName(String ProjectName) {
                this.ProjectName = ProjectName;
            }

            public int getSamplingQuantity() {
                return SamplingQuantity;
            }

            public void setSamplingQuantity(int SamplingQuantity) {
                this.SamplingQuantity = SamplingQuantity;
            }

            public String getSubmissionTime() {
                return SubmissionTime;
            }

            public void setSubmissionTime(String SubmissionTime) {
                this.SubmissionTime = SubmissionTime;
            }
        }

}
