/*
 * Carries a temperature response with one result object instead of a list. The result holds float
 * average and single readings, an hour and a creation time as text, an int day and a list of
 * hourly readings. Getters and setters pass values through with no computation, so the average is
 * not derived from the list entries.
 */
package com.veltator.zhihuiyun.bean;

import java.util.List;

public class StatisticsSameTempBean {

    /**
     * Null until setResult runs, and an unset envelope gives no readings.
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

    public static class ResultBean {

        private float AverageTemperature;
        private float TemperatureValue;
        private String Hour;
        /**
         * Day is an int here, unlike the String day in the list-based average temperature bean, so
         * values do not carry over between the two without conversion.
         */
        private int Day;
        private String CreateTime;
        /**
         * Stored and returned by reference, and null until set.
         */
        private List<TemperatrueBean> Temperatrue;

        public float getAverageTemperature() {
            return AverageTemperature;
        }

        public void setAverageTemperature(float AverageTemperature) {
            this.AverageTemperature = AverageTemperature;
        }

        public float getTemperatureValue() {
            return TemperatureValue;
        }

        public void setTemperatureValue(float TemperatureValue) {
            this.TemperatureValue = TemperatureValue;
        }

        public String getHour() {
            return Hour;
        }

        public void setHour(String Hour) {
            this.Hour = Hour;
        }

        public int getDay() {
            return Day;
        }

        public void setDay(int Day) {
            this.Day = Day;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public List<TemperatrueBean> getTemperatrue() {
            return Temperatrue;
        }

        public void setTemperatrue(List<TemperatrueBean> Temperatrue) {
            this.Temperatrue = Temperatrue;
        }

        /**
         * Has the same two fields as the nested reading type in the average temperature bean, but
         * the two are separate classes and are not interchangeable.
         */
        public static class TemperatrueBean {

            private float TemperatureValue;
            private String Hour;

            public float getTemperatureValue() {
                return TemperatureValue;
            }

            public void setTemperatureValue(float TemperatureValue) {
                this.TemperatureValue = TemperatureValue;
            }

            public String getHour() {
                return Hour;
            }

            public void setHour(String Hour) {
                this.Hour = Hour;
            }
        }
    }
}
