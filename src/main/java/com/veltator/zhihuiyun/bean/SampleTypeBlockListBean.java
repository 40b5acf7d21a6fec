/*
 * Holds a list reply: a status code, a message and a list of short block records, each with six
 * fields. Every accessor is a plain read or write of one field, with no checks or conversions.
 * Unset ints read 0 and unset references read null.
 */
package com.veltator.zhihuiyun.bean;

import java.util.List;

/**
 * Envelope whose Result is a list, unlike SampleTypeBlockDetailBean, where Result is a single
 * object.
 */
public class SampleTypeBlockListBean {

        private int StatusCode;
        private String Message;
        /**
         * Each entry is the nested ResultBean declared below. The list reference is stored and
         * returned as is, so callers share it with the bean.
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
         * Summary row with six fields, a subset of the detail record plus SubmissionTime. Static
         * nested, so it can be built alone.
         */
        public static class ResultBean {

            private String BlockId;
            private String EngineeringSite;
            private String SpecimenSize;
            private String StrengthGrade;
            /**
             * An int with no lower bound, so 0 or negative quantities are stored unchanged.
             */
            private int SamplingQuantity;
            /**
             * Kept as raw text; nothing here parses it as a time or checks its format.
             */
            private String SubmissionTime;

            public String getBlockId() {
                return BlockId;
            }

            public void setBlockId(String BlockId) {
                this.BlockId = BlockId;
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
