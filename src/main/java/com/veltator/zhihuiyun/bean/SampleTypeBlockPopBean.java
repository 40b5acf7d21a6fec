/*
 * Holds a reply whose Result is one block status record with ten fields, next to a status code and
 * a message. Every method only reads or writes its own field. Nothing is computed from other
 * fields, and no value is checked.
 */
package com.veltator.zhihuiyun.bean;

/**
 * Envelope with a single nested ResultBean; Result stays null until setResult is called.
 */
public class SampleTypeBlockPopBean {

        /**
         * Reference to the nested record, returned and replaced as is by the accessors.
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
         * Status record. Its time-related fields are all Strings, so the class does no date
         * arithmetic and enforces no ordering between them.
         */
        public static class ResultBean {

            /**
             * Unbounded int; an unset value reads 0.
             */
            private int BlockState;
            /**
             * A String rather than a number. Nothing here computes it from EntryTime, MovingTime,
             * ReturnTime or any other field, so a caller must set it separately.
             */
            private String Duration;
            private String EntryTime;
            private String SourceCodeID;
            /**
             * MovingTime and ReturnTime are independent Strings; no code checks that one comes
             * before the other.
             */
            private String MovingTime;
            private String ReturnTime;
            private String ExpiryTime;
            private String EntryPosition;
            /**
             * An int stored apart from Duration and the time fields, with no derivation between
             * them.
             */
            private int MaintenanceDay;
            /**
             * A single String, not a list of points, so any structure inside it is left to whoever
             * reads it.
             */
            private String MovingTrajectory;

            public int getBlockState() {
                return BlockState;
            }

            public void setBlockState(int BlockState) {
                this.BlockState = BlockState;
            }

            public String getDuration() {
                return Duration;
            }

            public void setDuration(String Duration) {
                this.Duration = Duration;
            }

            public String getEntryTime() {
                return EntryTime;
            }

            public void setEntryTime(String EntryTime) {
                this.EntryTime = EntryTime;
            }

            public String getSourceCodeID() {
                return SourceCodeID;
            }

            public void setSourceCodeID(String SourceCodeID) {
                this.SourceCodeID = SourceCodeID;
            }

            public String getMovingTime() {
                return MovingTime;
            }

            public void setMovingTime(String MovingTime) {
                this.MovingTime = MovingTime;
            }

            public String getReturnTime() {
                return ReturnTime;
            }

            public void setReturnTime(String ReturnTime) {
                this.ReturnTime = ReturnTime;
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

            public int getMaintenanceDay() {
                return MaintenanceDay;
            }

            public void setMaintenanceDay(int MaintenanceDay) {
                this.MaintenanceDay = MaintenanceDay;
            }

            public String getMovingTrajectory() {
                return MovingTrajectory;
            }

            public void setMovingTrajectory(String MovingTrajectory) {
                this.MovingTrajectory = MovingTrajectory;
            }
        }

}
