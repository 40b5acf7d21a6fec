/*
 * Holds a status code, a message and a list of rows, one per device type, each giving four counts
 * for that type's states. Nothing here computes totals or percentages.
 */
package com.veltator.zhihuiyun.bean;

import java.util.List;

/**
 * 首页 设备状态统计（api/HomePage/PostEquipmentStateStatistics）。
 */
public class HomeMachineStateBean {

    /**
     * Null until set. Entries keep the order given, and nothing prevents two rows with the same
     * DeviceType.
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
     * The counts of one device type (FieldTranslateUtils.machineType) in each state.
     */
    public static class ResultBean {

        /**
         * An integer code, not a label, with no range check, so an unknown code or the default 0
         * is stored as is.
         */
        private int DeviceType;//设备类型
        /**
         * Doubles although they count devices, so a count of 5 reads back as 5.0. A sum across the
         * four, e.g. 1.0 + 5.0 + 2.0 + 0.0 = 8.0, is left to the reader.
         */
        private double ArrearsSize;//欠费
        private double WorkSize;//工作
        private double RestSize;//休息
        private double FaultSize;//故障

        public int getDeviceType() {
            return DeviceType;
        }

        public void setDeviceType(int DeviceType) {
            this.DeviceType = DeviceType;
        }

        public double getArrearsSize() {
            return ArrearsSize;
        }

        public void setArrearsSize(double ArrearsSize) {
            this.ArrearsSize = ArrearsSize;
        }

        public double getWorkSize() {
            return WorkSize;
        }

        public void setWorkSize(double WorkSize) {
            this.WorkSize = WorkSize;
        }

        public double getRestSize() {
            return RestSize;
        }

        public void setRestSize(double RestSize) {
            this.RestSize = RestSize;
        }

        public double getFaultSize() {
            return FaultSize;
        }

        public void setFaultSize(double FaultSize) {
            this.FaultSize = FaultSize;
        }
    }
}
