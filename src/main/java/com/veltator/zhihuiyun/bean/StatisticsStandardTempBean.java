/*
 * Holds a list-shaped temperature statistics result: an int status code, a text message and a list
 * of ResultBean rows. Each row carries Date and CreateTime as text; maximum, minimum, current and
 * average temperature; an int abnormal count; and a HumidityValue, so one row reports both
 * readings. The class stores what is set and derives nothing; for instance, AverageTemperature is
 * not computed from the maximum and minimum.
 */
package com.veltator.zhihuiyun.bean;

import java.util.List;

public class StatisticsStandardTempBean {

    private int StatusCode;
    private String Message;
    /**
     * Null until setResult runs. getResult returns the stored list itself, so callers share it
     * with this bean.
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

    public static class ResultBean {

        private String Date;
        private String CreateTime;
        private float MaxTemperature;
        private float MinTemperature;
        private float TemperatureValue;
        /**
         * The only humidity field in this row type; unlike the rows of StatisticsStandardHumBean,
         * there is no maximum, minimum or average humidity here.
         */
        private float HumidityValue;
        /**
         * An int that defaults to 0, so an unset count reads the same as a real zero.
         */
        private int AbnormalitySize;
        private float AverageTemperature;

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

        public int getAbnormalitySize() {
            return AbnormalitySize;
        }

        public void setAbnormalitySize(int AbnormalitySize) {
            this.AbnormalitySize = AbnormalitySize;
        }

        public float getAverageTemperature() {
            return AverageTemperature;
        }

        public void setAverageTemperature(float AverageTemperature) {
            this.AverageTemperature = AverageTemperature;
        }

        public float getMaxTemperature() {
            return MaxTemperature;
        }

        public void setMaxTemperature(float MaxTemperature) {
            this.MaxTemperature = MaxTemperature;
        }

        public float getMinTemperature() {
            return MinTemperature;
        }

        public void setMinTemperature(float MinTemperature) {
            this.MinTemperature = MinTemperature;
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
