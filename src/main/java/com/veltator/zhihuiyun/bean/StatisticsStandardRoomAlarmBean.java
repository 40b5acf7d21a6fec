/*
 * Holds a list-shaped alarm statistics result: an int status code, a text message and a list of
 * ResultBean rows. Each row has an Hour string and two record counts. The class only stores values
 * and checks none of them.
 */
package com.veltator.zhihuiyun.bean;

import java.util.List;

public class StatisticsStandardRoomAlarmBean {

    private int StatusCode;
    private String Message;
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

        private String Hour;
        /**
         * Both counts are floats here, unlike the int counts in the nested AbnormalAlarmBean
         * classes. A whole count such as 3 comes back as 3.0f, so a caller needs a cast to use it
         * as an int.
         */
        private float TemperatureAnomalyRecordSize;
        private float AbnormalityHumidityRecordSize;

        public String getHour() {
            return Hour;
        }

        public void setHour(String Hour) {
            this.Hour = Hour;
        }

        public float getTemperatureAnomalyRecordSize() {
            return TemperatureAnomalyRecordSize;
        }

        public void setTemperatureAnomalyRecordSize(float TemperatureAnomalyRecordSize) {
            this.TemperatureAnomalyRecordSize = TemperatureAnomalyRecordSize;
        }

        public float getAbnormalityHumidityRecordSize() {
            return AbnormalityHumidityRecordSize;
        }

        public void setAbnormalityHumidityRecordSize(float AbnormalityHumidityRecordSize) {
            this.AbnormalityHumidityRecordSize = AbnormalityHumidityRecordSize;
        }
    }
}
