/*
 * Holds one reply that carries a status code, a message, a single block record in Result and a
 * list of block records in Items. Result and each Items entry have the same 24 fields, including a
 * list of per-block state entries. No method checks, parses or derives anything: every getter
 * returns the stored value, and every setter overwrites it. A caller fills the bean through the
 * setters (or by reflection) and then reads it back through the getters. Until a value is set, an
 * int reads 0 and any other field reads null.
 */
package com.veltator.zhihuiyun.bean;

import java.util.List;

/**
 * Top-level holder that ties the status fields to the two record views. Result and Items are
 * stored independently, so a record set through setResult never shows up in getItems, and the
 * reverse is also true. Nothing here keeps the two consistent.
 */
public class SampleTypeBlockDetailBean {

        /**
         * A single record of the nested ResultBean type; it stays null if no result is ever set.
         */
        private ResultBean Result;
        /**
         * Plain int with no range check, so a bean that was never populated reports 0 here. That
         * value cannot be told apart from a status code of 0 that was set on purpose.
         */
        private int StatusCode;
        /**
         * Free text stored as given; it may be null.
         */
        private String Message;
        /**
         * List of ItemsBean entries, held as the very reference passed to setItems.
         */
        private List<ItemsBean> Items;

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
         * Returns the stored reference itself, so adding to or removing from the returned list
         * changes this bean's contents. Returns null when nothing was set.
         */
        public List<ItemsBean> getItems() {
            return Items;
        }

        /**
         * Assigns the given reference without copying it. Later changes the caller makes to that
         * list are seen through getItems.
         */
        public void setItems(List<ItemsBean> Items) {
            this.Items = Items;
        }

        /**
         * One block record. Static nested, so it can be created without an enclosing
         * SampleTypeBlockDetailBean. ItemsBean declares the same fields, but the two types share
         * no supertype, so a ResultBean cannot be placed into Items without copying each field
         * across.
         */
        public static class ResultBean {

            /**
             * Identifier kept as an opaque String; nothing here checks its format or uniqueness.
             */
            private String BlockId;
            private String EngineeringSite;
            private String SpecimenSize;
            private String StrengthGrade;
            private String ImpermeabilityGrade;
            private String CuringCondition;
            /**
             * RequiredAge and BlockState are ints with no bounds. An unset value reads 0, as any
             * int field does.
             */
            private int RequiredAge;
            private int BlockState;
            /**
             * FormingDate, SamplingDate and ImplantationDate are Strings, so no date parsing or
             * validation happens in this class. Any text, including an empty string, is accepted
             * as is.
             */
            private String FormingDate;
            private String SamplingDate;
            private String ImplantationDate;
            private String SampleName;
            private String Witness;
            private String Tester;
            /**
             * SamplingQuantity and TamperingRate are ints with no checks; negative values are
             * stored unchanged.
             */
            private int SamplingQuantity;
            private int TamperingRate;
            /**
             * SourceCodeID, BlockRecordId, ExitTime, EntryTime, ExpiryTime and EntryPosition also
             * appear in each TestBlockStateModelBean entry. The copies are separate fields:
             * setting one level never updates the other.
             */
            private String SourceCodeID;
            private String BlockRecordId;
            private String ExitTime;
            private String EntryTime;
            private String ExpiryTime;
            private String EntryPosition;
            /**
             * No code links DetectionSize to the length of TestBlockStateModel. For example, a
             * record can carry DetectionSize 3 together with a list of one entry, and nothing here
             * flags it.
             */
            private String DetectionTime;
            private int DetectionSize;
            /**
             * Per-block state entries of the nested TestBlockStateModelBean type; null until set.
             */
            private List<TestBlockStateModelBean> TestBlockStateModel;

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

            /**
             * Returns the record-level state, which is independent of the BlockState stored in
             * each nested entry.
             */
            public int getBlockState() {
                return BlockState;
            }

            /**
             * Stores any int; nothing limits the value to a known set of states.
             */
            public void setBlockState(int BlockState) {
                this.BlockState = BlockState;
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

            public int getTamperingRate() {
                return TamperingRate;
            }

            public void setTamperingRate(int TamperingRate) {
                this.TamperingRate = TamperingRate;
            }

            public String getSourceCodeID() {
                return SourceCodeID;
            }

            public void setSourceCodeID(String SourceCodeID) {
                this.SourceCodeID = SourceCodeID;
            }

            public String getBlockRecordId() {
                return BlockRecordId;
            }

            public void setBlockRecordId(String BlockRecordId) {
                this.BlockRecordId = BlockRecordId;
            }

            public String getExitTime() {
                return ExitTime;
            }

            public void setExitTime(String ExitTime) {
                this.ExitTime = ExitTime;
            }

            public String getEntryTime() {
                return EntryTime;
            }

            public void setEntryTime(String EntryTime) {
                this.EntryTime = EntryTime;
            }

            public String getExpiryTime() {
                return ExpiryTime;
            }

            public void setExpiryTime(String ExpiryTime) {
                this.ExpiryTime = ExpiryTime;
            }

            public String getEntryPosition() {
                return EntryPosition;
            }

            public void setEntryPosition(String EntryPosition) {
                this.EntryPosition = EntryPosition;
            }

            public String getDetectionTime() {
                return DetectionTime;
            }

            public void setDetectionTime(String DetectionTime) {
                this.DetectionTime = DetectionTime;
            }

            public int getDetectionSize() {
                return DetectionSize;
            }

            public void setDetectionSize(int DetectionSize) {
                this.DetectionSize = DetectionSize;
            }

            /**
             * Hands back the stored list reference, so changes through it affect this record
             * directly. May be null.
             */
            public List<TestBlockStateModelBean> getTestBlockStateModel() {
                return TestBlockStateModel;
            }

            /**
             * Keeps the caller's list reference as is, with no copy and no null check.
             */
            public void setTestBlockStateModel(List<TestBlockStateModelBean> TestBlockStateModel) {
                this.TestBlockStateModel = TestBlockStateModel;
            }

            /**
             * One state entry inside ResultBean. It holds seven fields that mirror part of the
             * enclosing record, but it has no link back to that record.
             */
            public static class TestBlockStateModelBean {

                /**
                 * BlockState and SourceCodeID are declared here, and the other five fields further
                 * down. Java does not care where fields sit in a class body, so this split has no
                 * effect on behaviour.
                 */
                private int BlockState;
                private String SourceCodeID;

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

                /**
                 * These five fields belong to the same instance as BlockState and SourceCodeID
                 * above, even though they are declared after the accessor methods.
                 */
                private String BlockRecordId;
                private String ExitTime;
                private String EntryTime;
                private String ExpiryTime;
                private String EntryPosition;

                public String getBlockRecordId() {
                    return BlockRecordId;
                }

                public void setBlockRecordId(String BlockRecordId) {
                    this.BlockRecordId = BlockRecordId;
                }

                public String getExitTime() {
                    return ExitTime;
                }

                public void setExitTime(String ExitTime) {
                    this.ExitTime = ExitTime;
                }

                public String getEntryTime() {
                    return EntryTime;
                }

                public void setEntryTime(String EntryTime) {
                    this.EntryTime = EntryTime;
                }

                public String getExpiryTime() {
                    return ExpiryTime;
                }

                public void setExpiryTime(String ExpiryTime) {
                    this.ExpiryTime = ExpiryTime;
                }

                public String getEntryPosition() {
                    return EntryPosition;
                }

                public void setEntryPosition(String EntryPosition) {
                    this.EntryPosition = EntryPosition;
                }
            }
        }

    /**
     * Same 24 fields as ResultBean, kept as a separate static nested type under the outer class.
     * Because its nested list uses TestBlockStateModelBeanX, an ItemsBean list cannot be filled
     * from ResultBean instances or their entry lists without copying each value.
     */
    public static class ItemsBean {

        private String BlockId;
        private String EngineeringSite;
        private String SpecimenSize;
        private String StrengthGrade;
        private String ImpermeabilityGrade;
        private String CuringCondition;
        private int RequiredAge;
        private int BlockState;
        private String FormingDate;
        private String SamplingDate;
        private String ImplantationDate;
        private String SampleName;
        private String Witness;
        private String Tester;
        private int SamplingQuantity;
        private int TamperingRate;
        private String SourceCodeID;
        private String BlockRecordId;
        private String ExitTime;
        private String EntryTime;
        private String ExpiryTime;
        private String EntryPosition;
        private String DetectionTime;
        private int DetectionSize;
        /**
         * Typed with TestBlockStateModelBeanX, not TestBlockStateModelBean. The two element types
         * are not assignable to each other.
         */
        private List<TestBlockStateModelBeanX> TestBlockStateModel;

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

        public int getBlockState() {
            return BlockState;
        }

        public void setBlockState(int BlockState) {
            this.BlockState = BlockState;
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

        public int getTamperingRate() {
            return TamperingRate;
        }

        public void setTamperingRate(int TamperingRate) {
            this.TamperingRate = TamperingRate;
        }

        public String getSourceCodeID() {
            return SourceCodeID;
        }

        public void setSourceCodeID(String SourceCodeID) {
            this.SourceCodeID = SourceCodeID;
        }

        public String getBlockRecordId() {
            return BlockRecordId;
        }

        public void setBlockRecordId(String BlockRecordId) {
            this.BlockRecordId = BlockRecordId;
        }

        public String getExitTime() {
            return ExitTime;
        }

        public void setExitTime(String ExitTime) {
            this.ExitTime = ExitTime;
        }

        public String getEntryTime() {
            return EntryTime;
        }

        public void setEntryTime(String EntryTime) {
            this.EntryTime = EntryTime;
        }

        public String getExpiryTime() {
            return ExpiryTime;
        }

        public void setExpiryTime(String ExpiryTime) {
            this.ExpiryTime = ExpiryTime;
        }

        public String getEntryPosition() {
            return EntryPosition;
        }

        public void setEntryPosition(String EntryPosition) {
            this.EntryPosition = EntryPosition;
        }

        public String getDetectionTime() {
            return DetectionTime;
        }

        public void setDetectionTime(String DetectionTime) {
            this.DetectionTime = DetectionTime;
        }

        public int getDetectionSize() {
            return DetectionSize;
        }

        public void setDetectionSize(int DetectionSize) {
            this.DetectionSize = DetectionSize;
        }

        /**
         * Returns the same list instance stored in the field, or null.
         */
        public List<TestBlockStateModelBeanX> getTestBlockStateModel() {
            return TestBlockStateModel;
        }

        /**
         * Stores the passed list directly; no copy or validation is made.
         */
        public void setTestBlockStateModel(List<TestBlockStateModelBeanX> TestBlockStateModel) {
            this.TestBlockStateModel = TestBlockStateModel;
        }

        /**
         * Carries exactly the same seven fields as TestBlockStateModelBean, but as a distinct
         * class. Moving data between the two requires reading and setting each field by hand.
         */
        public static class TestBlockStateModelBeanX {

            private int BlockState;
            private String BlockRecordId;
            private String ExitTime;
            private String EntryTime;
            private String ExpiryTime;
            private String EntryPosition;
            /**
             * Declared last here, whereas TestBlockStateModelBean declares it second. Declaration
             * order makes no difference to how the accessors behave.
             */
            private String SourceCodeID;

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

            public String getBlockRecordId() {
                return BlockRecordId;
            }

            public void setBlockRecordId(String BlockRecordId) {
                this.BlockRecordId = BlockRecordId;
            }

            public String getExitTime() {
                return ExitTime;
            }

            public void setExitTime(String ExitTime) {
                this.ExitTime = ExitTime;
            }

            public String getEntryTime() {
                return EntryTime;
            }

            public void setEntryTime(String EntryTime) {
                this.EntryTime = EntryTime;
            }

            public String getExpiryTime() {
                return ExpiryTime;
            }

            public void setExpiryTime(String ExpiryTime) {
                this.ExpiryTime = ExpiryTime;
            }

            public String getEntryPosition() {
                return EntryPosition;
            }

            public void setEntryPosition(String EntryPosition) {
                this.EntryPosition = EntryPosition;
            }
        }
    }
}
