/*
 * Holds a single-object result that pairs current readings with counts. The envelope has an int
 * status code, a text message and one ResultBean, which in turn owns a list of AbnormalAlarmBean
 * entries. Data flows downward through the getters: from the envelope to Result, to the alarm
 * list, to each entry. Each level may be null until its setter runs. Nothing is calculated here;
 * the counts are stored exactly as set, and no relation among them is enforced.
 */
package com.veltator.zhihuiyun.bean;

import java.util.List;

public class StatisticsStandardRealTimeBean {

    private int StatusCode;
    private String Message;
    /**
     * A single object rather than a list, unlike StatisticsStandardHumBean, so callers must
     * null-check it before reading the counts.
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
         * The five int counts default to 0 when never set, so inside this bean a zero cannot be
         * told apart from a value that was never given. Nothing checks that the normal and
         * abnormal counts add up to StandardRoomTotalSize.
         */
        private int NormalTemperatureSize;
        private int NormalHumiditySize;
        private int TemperatureAnomalySize;
        private int AbnormalityHumiditySize;
        private int StandardRoomTotalSize;
        private float HumidityValue;
        private float TemperatureValue;
        /**
         * Kept as text; this class never parses or validates it.
         */
        private String CreateTime;
        /**
         * Null until setAbnormalAlarm runs, and the getter returns this very list, not a copy.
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
         * One entry of the alarm list, holding Hour as text and two int record counts. It is a
         * distinct type from the identically shaped nested class in
         * StatisticsStandardRoomStatusBean. Instances of one cannot be assigned to the other
         * without copying field by field.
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
