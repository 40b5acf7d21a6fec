package com.veltator.zhihuiyun.bean;

import java.util.List;

/**
 * Reply to api/Test/PostUndetectedTestBlock: the sampling records of one detection state
 * (TestBlockListActivity).
 */
public class BlockListBean {

    /**
     * Primitive, so a reply without the key leaves 0, which cannot be told apart from a sent 0.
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
     * One sampling record.
     */
    public static class ResultBean {

        /**
         * Kept as the server sends it and treated as opaque text; compare with equals, not ==.
         */
        private String BlockId;
        /**
         * Progress of the record's forms, which TestBlockListActivity filters by role: the pending
         * list shows 0 and 2, and 1 (a check-in slip to generate) to "sy" as well; the tested list
         * shows 0 and 4, and 3 (an order form to generate) to "jc" as well.
         */
        private int IsSave;
        /**
         * Text as sent, not parsed here, so any ordering or formatting by time is textual.
         */
        private String SubmissionTime;//提交时间
        /**
         * Like every String field of the record, null when its key is absent.
         */
        private String SampleName;//样品名称
        private String EngineeringSite;//工程部位
        private String SpecimenSize;//试件尺寸
        private String StrengthGrade;//强度等级
        /**
         * 0 when the key is absent, the same as a record with no samples.
         */
        private int SamplingQuantity;//取样数量

        public String getBlockId() {
            return BlockId;
        }

        public void setBlockId(String BlockId) {
            this.BlockId = BlockId;
        }

        public int getIsSave() {
            return IsSave;
        }

        public void setIsSave(int IsSave) {
            this.IsSave = IsSave;
        }

        public String getSubmissionTime() {
            return SubmissionTime;
        }

        public void setSubmissionTime(String SubmissionTime) {
            this.SubmissionTime = SubmissionTime;
        }

        public String getSampleName() {
            return SampleName;
        }

        public void setSampleName(String SampleName) {
            this.SampleName = SampleName;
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
    }
}
