/*
 * Holds the reply to a test-block detail request as plain data: a status code and message beside
 * one ResultBean, which carries the sample's details and a list of TestBlockStateModelBean, one
 * per block. The types only nest; nothing is computed or checked here, and every setter stores its
 * argument as given. Field names are spelled exactly like the keys in the test replies
 * (StatusCode, Result, BlockState, SourceCodeID and so on), so renaming a field or changing its
 * capitals breaks the match with those keys.
 */
package com.veltator.zhihuiyun.bean;

import java.util.List;

/**
 * Reply for one sampling record on the check screens (TestBlockDetailActivity): the sample's
 * details and the state of each of its test blocks.
 */
public class BlockDetailBean2 {

    /**
     * Single object, null when absent.
     */
    private ResultBean Result;
    /**
     * A primitive int, so a reply without StatusCode reads as 0 rather than null; the test replies
     * send 200.
     */
    private int StatusCode;
    /**
     * Server text kept as sent; null when never set.
     */
    private String Message;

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

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * The sample, with the same field names and types as SampleTypeBlockDetailBean's record.
     * RequiredAge and SamplingQuantity are primitive ints, so a missing value reads as 0.
     */
    public static class ResultBean {

        private String SampleName;//样品名称
        private String EngineeringSite;//工程部位
        private String SpecimenSize;//试件尺寸
        private String StrengthGrade;//强度等级
        private String ImpermeabilityGrade;//抗渗等级
        private String CuringCondition;//养护条件
        /**
         * Worked example from the checked-block test: CuringCondition 同条件温度 with RequiredAge 600
         * is shown as 要求温度 and 600℃, while the default sample shows 要求龄期 and 28天; the bean stores
         * the bare number either way and leaves the unit to the screen.
         */
        private int RequiredAge;//要求龄期(天)或温度(℃)，随养护条件
        private String FormingDate;//成型日期
        private String SamplingDate;//取样日期
        private String ImplantationDate;//植入日期
        private String Tester;//取样人
        private String Witness;//见证人
        /**
         * Stored separately from TestBlockStateModel, so nothing here keeps it equal to that
         * list's size.
         */
        private int SamplingQuantity;//取样数量
        /**
         * Kept as the server's text, e.g. "2024-05-13 10:30", which the checked detail shows after
         * 检测时间:.
         */
        private String DetectionTime;//检测时间
        /**
         * Stays null when the reply has no TestBlockStateModel key; the checked detail then shows
         * 检测数量:0块, and with three entries it shows 检测数量:3块, so the screen counts list entries. The
         * getter returns this same list, so changes a caller makes to it show in the bean.
         */
        private List<TestBlockStateModelBean> TestBlockStateModel;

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

        public String getTester() {
            return Tester;
        }

        public void setTester(String Tester) {
            this.Tester = Tester;
        }

        public String getWitness() {
            return Witness;
        }

        public void setWitness(String Witness) {
            this.Witness = Witness;
        }

        public int getSamplingQuantity() {
            return SamplingQuantity;
        }

        public void setSamplingQuantity(int SamplingQuantity) {
            this.SamplingQuantity = SamplingQuantity;
        }

        public String getDetectionTime() {
            return DetectionTime;
        }

        public void setDetectionTime(String DetectionTime) {
            this.DetectionTime = DetectionTime;
        }

        public List<TestBlockStateModelBean> getTestBlockStateModel() {
            return TestBlockStateModel;
        }

        public void setTestBlockStateModel(List<TestBlockStateModelBean> TestBlockStateModel) {
            this.TestBlockStateModel = TestBlockStateModel;
        }

        /**
         * One test block of the sample. BlockState is the raw code that
         * FieldTranslateUtils.BlockState labels (6 to 8 before checking, 9 and 10 after).
         */
        public static class TestBlockStateModelBean {

            /**
             * Primitive, so a block without BlockState reads as 0, outside the labelled codes.
             * Example: the checked test sends states 9, 10, 9 for blocks a, b, c; filtering by 异常
             * leaves one block, b, so code 10 is the one shown as 异常.
             */
            private int BlockState;
            /**
             * Tells blocks apart in the tests, e.g. SC-0413-004 is the only block left when the
             * pending detail is filtered by 延期出架; nothing here checks that it is unique.
             */
            private String SourceCodeID;
            /**
             * The times are kept as the server's text and shown as is: block b's ExpiryTime
             * "05-14" appears unchanged in the block dialog, and the pending sample's entry time
             * shows as "2024-04-16 09:01". No field is parsed or checked for order.
             */
            private String EntryTime;//入架时间
            private String EntryPosition;//入架位置
            private String ExpiryTime;//截止时间
            private String ExitTime;//出架时间

            public int getBlockState() {
                return BlockState;
            }

            public void setBlockState(int BlockState) {
                this.BlockState = BlockState;
            }

            public String getSourceCodeID() {
                return SourceCodeID;
            }

            public void setSourceCodeID(String SourceCodeID) {
                this.SourceCodeID = SourceCodeID;
            }

            public String getEntryTime() {
                return EntryTime;
            }

            public void setEntryTime(String EntryTime) {
                this.EntryTime = EntryTime;
            }

            public String getEntryPosition() {
                return EntryPosition;
            }

            public void setEntryPosition(String EntryPosition) {
                this.EntryPosition = EntryPosition;
            }

            public String getExpiryTime() {
                return ExpiryTime;
            }

            public void setExpiryTime(String ExpiryTime) {
                this.ExpiryTime = ExpiryTime;
            }

            public String getExitTime() {
                return ExitTime;
            }

            public void setExitTime(String ExitTime) {
                this.ExitTime = ExitTime;
            }

        }
    }
}
