/*
 * Holds one status result: an int status code, a text message and a single ResultBean. That
 * ResultBean carries the current temperature and humidity values, five int counts and a list of
 * AbnormalAlarmBean entries. Its fields match StatisticsStandardRealTimeBean one for one, but the
 * nested types are separate classes, so a result of one cannot be passed where the other is
 * expected. Values move only through the setters and getters, and nothing is derived, copied or
 * checked.
 */
package com.veltator.zhihuiyun.bean;

import java.util.List;

public class StatisticsStandardRoomStatusBean {

    private int StatusCode;
    private String Message;
    /**
     * One object, null until setResult runs, so reading any count requires a null check first.
     */
    private ResultBean Result;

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

    public static class ResultBean {

        /**
         * Counts default to 0. No setter rejects negative numbers or keeps the normal and anomaly
         * counts consistent with StandardRoomTotalSize; for example, 10 normal and 2 abnormal
         * against a total of 5 would be stored as given.
         */
        private int NormalTemperatureSize;
        private int NormalHumiditySize;
        private int TemperatureAnomalySize;
        private int AbnormalityHumiditySize;
        private int StandardRoomTotalSize;
        /**
         * Stored as float, so a reading held as a double must be narrowed by the caller before
         * setting. Each reads 0f when never set.
         */
        private float HumidityValue;
        private float TemperatureValue;
        private String CreateTime;
        /**
         * The getter returns this same list object, so edits made through it show up in later
         * calls. It stays null until setAbnormalAlarm runs.
         */
        private List<AbnormalAlarmBean> AbnormalAlarm;

        public float getTemperatureValue() {
            return TemperatureValue;
        }

        public void setTemperatureValue(float TemperatureValue) {
            this.TemperatureValue = TemperatureValue;
        }

        public float getHumidityValue() {
            return HumidityValue;
        }

        public void setHumidityValue(float HumidityValue) {
            this.HumidityValue = HumidityValue;
        }

        public int getNormalTemperatureSize() {
            return NormalTemperatureSize;
        }

        public void setNormalTemperatureSize(int NormalTemperatureSize) {
            this.NormalTemperatureSize = NormalTemperatureSize;
        }

        public int getNormalHumiditySize() {
            return NormalHumiditySize;
        }

        public void setNormalHumiditySize(int NormalHumiditySize) {
            this.NormalHumiditySize = NormalHumiditySize;
        }

        public int getTemperatureAnomalySize() {
            return TemperatureAnomalySize;
        }

        public void setTemperatureAnomalySize(int TemperatureAnomalySize) {
            this.TemperatureAnomalySize = TemperatureAnomalySize;
        }

        public int getAbnormalityHumiditySize() {
            return AbnormalityHumiditySize;
        }

        public void setAbnormalityHumiditySize(int AbnormalityHumiditySize) {
            this.AbnormalityHumiditySize = AbnormalityHumiditySize;
        }

        public int getStandardRoomTotalSize() {
            return StandardRoomTotalSize;
        }

        public void setStandardRoomTotalSize(int StandardRoomTotalSize) {
            this.StandardRoomTotalSize = StandardRoomTotalSize;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public List<AbnormalAlarmBean> getAbnormalAlarm() {
            return AbnormalAlarm;
        }

        public void setAbnormalAlarm(List<AbnormalAlarmBean> AbnormalAlarm) {
            this.AbnormalAlarm = AbnormalAlarm;
        }

        /**
         * Each entry pairs an Hour string with two int counts of anomaly records. Entries keep the
         * order of the list they came in, with no sorting by hour.
         */
        public static class AbnormalAlarmBean {

            private String Hour;
            private int TemperatureAnomalyRecordSize;
            private int AbnormalityHumidityRecordSize;

            public String getHour() {
                return Hour;
            }

            public void setHour(String Hour) {
                this.Hour = Hour;
            }

            public int getTemperatureAnomalyRecordSize() {
                return TemperatureAnomalyRecordSize;
            }

            public void setTemperatureAnomalyRecordSize(int TemperatureAnomalyRecordSize) {
                this.TemperatureAnomalyRecordSize = TemperatureAnomalyRecordSize;
            }

            public int getAbnormalityHumidityRecordSize() {
                return AbnormalityHumidityRecordSize;
            }

            public void setAbnormalityHumidityRecordSize(int AbnormalityHumidityRecordSize) {
                this.AbnormalityHumidityRecordSize = AbnormalityHumidityRecordSize;
            }
        }
    }
}
