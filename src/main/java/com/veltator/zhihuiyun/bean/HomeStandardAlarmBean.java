/*
 * Holds a status code, a message and a list of hourly rows, each with an hour label and two counts
 * for temperature and humidity anomalies. Nothing here sorts, filters or sums the rows.
 */
package com.veltator.zhihuiyun.bean;

import java.util.List;

/**
 * 首页 标养室报警统计（api/HomePage/PostStandardRoomAlarm）。
 */
public class HomeStandardAlarmBean {

    /**
     * Null until set, and each entry keeps the order it was given in, so iterating follows that
     * order rather than the hour values.
     */
    private List<ResultBean> Result;
    private int StatusCode;
    private String Message;

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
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
     * One hour's counts of curing rooms with a temperature or humidity anomaly.
     */
    public static class ResultBean {

        /**
         * Compared as text if sorted, so "10" precedes "9" unless converted to a number.
         */
        private String Hour;//小时
        /**
         * Doubles for whole counts: 4 reads back as 4.0. A room can add to both counts in one
         * hour, and nothing here merges them.
         */
        private double TemperatureAnomalSize;//温度异常
        private double HumidityAnomalSize;//湿度异常

        public String getHour() {
            return Hour;
        }

        public void setHour(String Hour) {
            this.Hour = Hour;
        }

        public double getTemperatureAnomalSize() {
            return TemperatureAnomalSize;
        }

        public void setTemperatureAnomalSize(double TemperatureAnomalSize) {
            this.TemperatureAnomalSize = TemperatureAnomalSize;
        }

        public double getHumidityAnomalSize() {
            return HumidityAnomalSize;
        }

        public void setHumidityAnomalSize(double HumidityAnomalSize) {
            this.HumidityAnomalSize = HumidityAnomalSize;
        }
    }
}
