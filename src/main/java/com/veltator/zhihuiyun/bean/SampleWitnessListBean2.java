/*
 * Holds a list reply of sample rows that carry audit counts and split time fields. Each row has
 * eleven fields, listed next to a status code and a message. Every accessor is a direct field read
 * or write. No count is checked against another, and no time field is derived from another.
 */
package com.veltator.zhihuiyun.bean;

import java.util.List;

/**
 * Same envelope shape as SampleWitnessListBean, but each row has its own field set.
 */
public class SampleWitnessListBean2 {

        private int StatusCode;
        private String Message;
        /**
         * Rows of the nested ResultBean below; the list reference is stored and returned without
         * copying.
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

            private String BlockId;
            /**
             * Unbounded int; nothing here ties it to AuditedSize or WitnessSize.
             */
            private int AuditedState;
            /**
             * AuditedSize and WitnessSize are independent ints. No code checks them against each
             * other or against SamplingQuantity, so for example AuditedSize 5 with
             * SamplingQuantity 2 is stored without complaint.
             */
            private int AuditedSize;
            private int WitnessSize;
            private String SampleName;
            private int SamplingQuantity;
            private String EngineeringSite;
            private String ProjectName;
            /**
             * Kept as text alongside Hour and Date. Nothing splits CreateTime into them, so all
             * three must be set separately to agree.
             */
            private String CreateTime;
            /**
             * A String, not a number, so no range check applies.
             */
            private String Hour;
            /**
             * A String field whose name matches the Date class. It works here because the file
             * imports only java.util.List.
             */
            private String Date;

            public String getBlockId() {
                return BlockId;
            }

            public void setBlockId(String BlockId) {
                this.BlockId = BlockId;
            }

            public int getAuditedState() {
                return AuditedState;
            }

            public void setAuditedState(int AuditedState) {
                this.AuditedState = AuditedState;
            }

            public int getAuditedSize() {
                return AuditedSize;
            }

            public void setAuditedSize(int AuditedSize) {
                this.AuditedSize = AuditedSize;
            }

            public int getWitnessSize() {
                return WitnessSize;
            }

            public void setWitnessSize(int WitnessSize) {
                this.WitnessSize = WitnessSize;
            }

            public String getSampleName() {
                return SampleName;
            }

            public void setSampleName(String SampleName) {
                this.SampleName = SampleName;
            }

            public int getSamplingQuantity() {
                return SamplingQuantity;
            }

            public void setSamplingQuantity(int SamplingQuantity) {
                this.SamplingQuantity = SamplingQuantity;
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

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getHour() {
                return Hour;
            }

            public void setHour(String Hour) {
                this.Hour = Hour;
            }

            public String getDate() {
                return Date;
            }

            public void setDate(String Date) {
                this.Date = Date;
            }
        }

}
