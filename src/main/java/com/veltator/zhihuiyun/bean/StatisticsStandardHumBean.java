/*
 * Holds a list-shaped humidity statistics result: an envelope with an int status code, a text
 * message and a list of ResultBean rows. Each row carries a Date and a CreateTime as text, plus
 * maximum, minimum, current and average humidity and an int count of abnormal readings. The class
 * only stores and returns values and computes or checks nothing. Every field keeps whatever was
 * last set, or the Java default of 0, 0f or null.
 */
package com.veltator.zhihuiyun.bean;

import java.util.List;

public class StatisticsStandardHumBean {

    private int StatusCode;
    private String Message;
    /**
     * Null until setResult is called. getResult hands back this same list, so a caller that adds
     * or removes rows changes this bean's contents.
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
     * One row of the list. Date and CreateTime stay plain strings, so any ordering or comparison
     * of rows by time is textual unless a caller parses them.
     */
    public static class ResultBean {

        private String Date;
        private String CreateTime;
        private float MaxHumidity;
        private float MinHumidity;
        private float HumidityValue;
        private int AbnormalitySize;
        private float AverageHumidity;

        public float getHumidityValue() {
            return HumidityValue;
        }

        public void setHumidityValue(float HumidityValue) {
            this.HumidityValue = HumidityValue;
        }

        public int getAbnormalitySize() {
            return AbnormalitySize;
        }

        public void setAbnormalitySize(int AbnormalitySize) {
            this.AbnormalitySize = AbnormalitySize;
        }

        public float getAverageHumidity() {
            return AverageHumidity;
        }

        public void setAverageHumidity(float AverageHumidity) {
            this.AverageHumidity = AverageHumidity;
        }

        public float getMaxHumidity() {
            return MaxHumidity;
        }

        public void setMaxHumidity(float MaxHumidity) {
            this.MaxHumidity = MaxHumidity;
        }

        public float getMinHumidity() {
            return MinHumidity;
        }

        public void setMinHumidity(float MinHumidity) {
            this.MinHumidity = MinHumidity;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }
    }
}
