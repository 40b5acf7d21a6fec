/*
 * Holds a temperature statistics response whose result is a list of entries rather than a single
 * object. Each entry carries float average and single readings, an hour, a day and a creation time
 * as text, and a nested list of hourly readings. Accessors store and return fields unchanged, and
 * no average is computed here: AverageTemperature is only whatever value was set.
 */
package com.veltator.zhihuiyun.bean;

import java.util.List;

public class StatisticsSameAverageTempBean {

    private int StatusCode;
    private String Message;
    /**
     * Result is null until set, and an empty list is kept as given, so callers must handle both.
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

        /**
         * Float fields default to 0.0f when never set, and a float carries roughly seven
         * significant decimal digits.
         */
        private float AverageTemperature;
        private float TemperatureValue;
        /**
         * Day is a String here, while the single-result temperature bean holds Day as an int.
         */
        private String Hour;
        private String Day;
        private String CreateTime;
        /**
         * Each nested entry pairs one reading with its hour text. The list is returned by
         * reference, not copied.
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

        public String getDay() {
            return Day;
        }

        public void setDay(String Day) {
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
