/*
 * Holds one temperature summary with an hourly breakdown: an int status code, a text message and a
 * single ResultBean. That ResultBean has maximum, minimum, current and average temperature, a
 * current HumidityValue, an abnormal count, a CreateTime string and a list of TemperatureBean
 * points. Each point pairs an Hour string with a float temperature. The shape mirrors
 * StatisticsStandardTodayHumBean, with an extra humidity reading at the summary level and no
 * humidity in the hourly points; values are only stored and returned.
 */
package com.veltator.zhihuiyun.bean;

import java.util.List;

public class StatisticsStandardTodayTempBean {

    private int StatusCode;
    private String Message;
    /**
     * Null until setResult runs, so callers should check it before calling any getter on the
     * summary.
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
         * Each float reads 0f when never set, which cannot be told apart from a real reading of
         * zero; nothing marks a value as missing.
         */
        private float MaxTemperature;
        private float MinTemperature;
        private float TemperatureValue;
        private float HumidityValue;
        private int AbnormalitySize;
        private float AverageTemperature;
        private String CreateTime;
        /**
         * Null until setTemperature runs. getTemperature returns the same list, so adding a point
         * through it changes this summary.
         */
        private List<TemperatureBean> Temperature;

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

        public List<TemperatureBean> getTemperature() {
            return Temperature;
        }

        public void setTemperature(List<TemperatureBean> Temperature) {
            this.Temperature = Temperature;
        }

        /**
         * One hourly point with its own TemperatureValue, separate from the summary-level
         * TemperatureValue of the enclosing ResultBean; nothing keeps the two in step.
         */
        public static class TemperatureBean {

            private String Hour;
            private float TemperatureValue;

            public String getHour() {
                return Hour;
            }

            public void setHour(String Hour) {
                this.Hour = Hour;
            }

            public float getTemperatureValue() {
                return TemperatureValue;
            }

            public void setTemperatureValue(float TemperatureValue) {
                this.TemperatureValue = TemperatureValue;
            }
        }
    }
}
