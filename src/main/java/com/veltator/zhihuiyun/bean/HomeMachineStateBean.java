package com.veltator.zhihuiyun.bean;

import java.util.List;

/**
 * 首页 设备状态统计（api/HomePage/PostEquipmentStateStatistics）。
 */
public class HomeMachineStateBean {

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

        private int DeviceType;//设备类型
        private int ArrearsSize;//欠费
        private int WorkSize;//工作
        private int RestSize;//休息
        private int FaultSize;//故障

        public int getDeviceType() {
            return DeviceType;
        }

        public void setDeviceType(int DeviceType) {
            this.DeviceType = DeviceType;
        }

        public int getArrearsSize() {
            return ArrearsSize;
        }

        public void setArrearsSize(int ArrearsSize) {
            this.ArrearsSize = ArrearsSize;
        }

        public int getWorkSize() {
            return WorkSize;
        }

        public void setWorkSize(int WorkSize) {
            this.WorkSize = WorkSize;
        }

        public int getRestSize() {
            return RestSize;
        }

        public void setRestSize(int RestSize) {
            this.RestSize = RestSize;
        }

        public int getFaultSize() {
            return FaultSize;
        }

        public void setFaultSize(int FaultSize) {
            this.FaultSize = FaultSize;
        }
    }
}
