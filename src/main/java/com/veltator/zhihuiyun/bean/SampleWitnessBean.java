/*
 * Holds a reply whose Result is one sample record with 21 fields, together with a status code and
 * a message. Each accessor reads or writes exactly one field, without conversion or validation.
 * The message is typed as Object, unlike the String message of the sibling envelopes. Callers
 * therefore need a cast or a toString call to use it as text.
 */
package com.veltator.zhihuiyun.bean;

/**
 * Envelope with a single nested ResultBean record.
 */
public class SampleWitnessBean {

        private ResultBean Result;
        private int StatusCode;
        /**
         * Declared as Object, so setMessage accepts any value, and getMessage returns it without
         * conversion.
         */
        private Object Message;

        public ResultBean getResult() {
            return Result;
        }

        public void setResult(ResultBean Result) {
            this.Result = Result;
        }

        public int getStatusCode() {
            return StatusCode;
        }

        public void setStatusCode(int StatusCode) {
            this.StatusCode = StatusCode;
        }

        /**
         * The returned Object must be cast or converted by the caller; a null result means no
         * message was set.
         */
        public Object getMessage() {
            return Message;
        }

        /**
         * Stores any object reference, including null, with no type check.
         */
        public void setMessage(Object Message) {
            this.Message = Message;
        }

        /**
         * Single sample record. Static nested, so it can be created without the outer envelope.
         */
        public static class ResultBean {

            /**
             * BlockId and ProjectID are opaque Strings; no format or presence check is made.
             */
            private String BlockId;
            private String ProjectID;
            private String EngineeringSite;
            private String SpecimenSize;
            private String StrengthGrade;
            private String ImpermeabilityGrade;
            private String CuringCondition;
            /**
             * An unbounded int with no check; it reads 0 if unset.
             */
            private int RequiredAge;
            private String FormingDate;
            private String SamplingDate;
            private String ImplantationDate;
            private String SampleName;
            /**
             * Int status with no restriction on values; nothing here maps it to named states.
             */
            private int AuditStatus;
            private String Witness;
            private String Tester;
            private int SamplingQuantity;
            private String SubmissionTime;
            /**
             * Stored as text, separate from SubmissionTime, with no ordering enforced between the
             * two.
             */
            private String ExpiryTime;
            /**
             * An int, not a boolean, so any integer is accepted. Callers must agree among
             * themselves on which values count as true.
             */
            private int IsSave;
            /**
             * Unbounded int, independent of AuditStatus; setting one never changes the other.
             */
            private int DetectionState;
            /**
             * Held as a single String, not as a nested type or list like the state entries in
             * SampleTypeBlockDetailBean. Any structure inside it is left for the caller to handle.
             */
            private String BlockRecordInfoModel;

            public String getBlockId() {
                return BlockId;
            }

            public void setBlockId(String BlockId) {
                this.BlockId = BlockId;
            }

            public String getProjectID() {
                return ProjectID;
            }

            public void setProjectID(String ProjectID) {
                this.ProjectID = ProjectID;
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

            public String getImpermeabilityGrade() {
                return ImpermeabilityGrade;
            }

            public void setImpermeabilityGrade(String ImpermeabilityGrade) {
                this.ImpermeabilityGrade = ImpermeabilityGrade;
            }

            public String getCuringCondition() {
                return CuringCondition;
            }

            public void setCuringCondition(String CuringCondition) {
                this.CuringCondition = CuringCondition;
            }

            public int getRequiredAge() {
                return RequiredAge;
            }

            public void setRequiredAge(int RequiredAge) {
                this.RequiredAge = RequiredAge;
            }

            public String getFormingDate() {
                return FormingDate;
            }

            public void setFormingDate(String FormingDate) {
                this.FormingDate = FormingDate;
            }

            public String getSamplingDate() {
                return SamplingDate;
            }

            public void setSamplingDate(String SamplingDate) {
                this.SamplingDate = SamplingDate;
            }

            public String getImplantationDate() {
                return ImplantationDate;
            }

            public void setImplantationDate(String ImplantationDate) {
                this.ImplantationDate = ImplantationDate;
            }

            public String getSampleName() {
                return SampleName;
            }

            public void setSampleName(String SampleName) {
                this.SampleName = SampleName;
            }

            public int getAuditStatus() {
                return AuditStatus;
            }

            public void setAuditStatus(int AuditStatus) {
                this.AuditStatus = AuditStatus;
            }

            public String getWitness() {
                return Witness;
            }

            public void setWitness(String Witness) {
                this.Witness = Witness;
            }

            public String getTester() {
                return Tester;
            }

            public void setTester(String Tester) {
                this.Tester = Tester;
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

            public String getExpiryTime() {
                return ExpiryTime;
            }

            public void setExpiryTime(String ExpiryTime) {
                this.ExpiryTime = ExpiryTime;
            }

            public int getIsSave() {
                return IsSave;
            }

            public void setIsSave(int IsSave) {
                this.IsSave = IsSave;
            }

            public int getDetectionState() {
                return DetectionState;
            }

            public void setDetectionState(int DetectionState) {
                this.DetectionState = DetectionState;
            }

            /**
             * Returns the raw String as stored, or null.
             */
            public String getBlockRecordInfoModel() {
                return BlockRecordInfoModel;
            }

            /**
             * Overwrites the String without parsing it.
             */
            public void setBlockRecordInfoModel(String BlockRecordInfoModel) {
                this.BlockRecordInfoModel = BlockRecordInfoModel;
            }
        }

}
