/*
 * Holds one humidity summary with an hourly breakdown: an int status code, a text message and a
 * single ResultBean. That ResultBean stores maximum, minimum, current and average humidity, an
 * abnormal count, a CreateTime string and a list of HumiditieBean points, each an Hour string with
 * a float humidity value. Access runs from the envelope through getResult to getHumiditie and then
 * to each point. Any level can be null if its setter was never called, and no value is computed or
 * checked here.
 */
package com.veltator.zhihuiyun.bean;

import java.util.List;

public class StatisticsStandardTodayHumBean {

    private int StatusCode;
    private String Message;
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
         * Nothing ties these values together: a MinHumidity above MaxHumidity, or an
         * AverageHumidity outside both, is stored as given.
         */
        private float MaxHumidity;
        private float MinHumidity;
        private float HumidityValue;
        private int AbnormalitySize;
        private float AverageHumidity;
        private String CreateTime;
        /**
         * getHumiditie returns this same list rather than a copy, and the list is null until
         * setHumiditie runs.
         */
        private List<HumiditieBean> Humiditie;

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

        public List<HumiditieBean> getHumiditie() {
            return Humiditie;
        }

        public void setHumiditie(List<HumiditieBean> Humiditie) {
            this.Humiditie = Humiditie;
        }

        /**
         * One hourly point. Hour is text, so ordering points by it as strings compares characters,
         * which puts "10" before "9".
         */
        public static class HumiditieBean {

            private String Hour;
            private float HumidityValue;

            public String getHour() {
                return Hour;
            }

            public void setHour(String Hour) {
                this.Hour = Hour;
            }

            public float getHumidityValue() {
                return HumidityValue;
            }

            public void setHumidityValue(float HumidityValue) {
                this.HumidityValue = HumidityValue;
            }
        }
    }
}
