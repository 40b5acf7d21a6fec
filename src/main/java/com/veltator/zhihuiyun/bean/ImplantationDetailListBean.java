/*
 * Holds a status code, a message and one implantation record, which nests a list of blocks. The
 * record's count and the block list are independent fields, and each block's state and
 * cancellation cause are likewise set separately. Everything is stored and returned as given, with
 * no derived values.
 */
package com.veltator.zhihuiyun.bean;

import java.util.List;

/**
 * Reply for one implantation (植入) record: its date, the number of blocks implanted and the state
 * of each block.
 */
public class ImplantationDetailListBean {

    /**
     * Null until set, so reading the date, count or block list needs a non-null Result first.
     */
    private ResultBean Result;
    private int StatusCode;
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
     * The count and the list are set separately, and nothing here keeps them in step: ImplantsSize
     * 3 with a two-entry list stays as given.
     */
    public static class ResultBean {

        /**
         * Kept as text with no parsing, so its format is whatever was stored, and any date
         * comparison needs parsing first.
         */
        private String ImplantationDate;//植入时间
        /**
         * Primitive int: a missing value shows as 0.
         */
        private int ImplantsSize;//植入数量
        /**
         * Null when never set rather than an empty list, so iterating it needs a null check.
         */
        private List<TestBlockStatelistBean> TestBlockStatelist;

        public String getImplantationDate() {
            return ImplantationDate;
        }

        public void setImplantationDate(String ImplantationDate) {
            this.ImplantationDate = ImplantationDate;
        }

        public int getImplantsSize() {
            return ImplantsSize;
        }

        public void setImplantsSize(int ImplantsSize) {
            this.ImplantsSize = ImplantsSize;
        }

        public List<TestBlockStatelistBean> getTestBlockStatelist() {
            return TestBlockStatelist;
        }

        public void setTestBlockStatelist(List<TestBlockStatelistBean> TestBlockStatelist) {
            this.TestBlockStatelist = TestBlockStatelist;
        }

        /**
         * One implanted block. BlockState 1 is confirmed and 2 cancelled on the implantation
         * screens; FieldTranslateUtils.BlockState gives the label.
         */
        public static class TestBlockStatelistBean {

            /**
             * Stored as given; nothing here checks that ids in the list are unique.
             */
            private String SourceCodeID;
            /**
             * Primitive int, so an unset state reads as 0, which is neither the confirmed 1 nor
             * the cancelled 2.
             */
            private int BlockState;
            /**
             * Set independently of BlockState, and nothing here clears it when a block is
             * confirmed, so it can hold text even when BlockState is 1.
             */
            private String InvalidationCause;//作废原因

            public String getSourceCodeID() {
                return SourceCodeID;
            }

            public void setSourceCodeID(String SourceCodeID) {
                this.SourceCodeID = SourceCodeID;
            }

            public int getBlockState() {
                return BlockState;
            }

            public void setBlockState(int BlockState) {
                this.BlockState = BlockState;
            }

            public String getInvalidationCause() {
                return InvalidationCause;
            }

            public void setInvalidationCause(String InvalidationCause) {
                this.InvalidationCause = InvalidationCause;
            }
        }
    }
}
