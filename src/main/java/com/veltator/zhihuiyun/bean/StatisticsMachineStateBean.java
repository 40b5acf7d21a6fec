/*
 * Wraps a machine-state statistics response in the same status code, message and single-result
 * layout as the machine count bean. Its result holds a device state, a device type and six
 * per-kind int sizes. Setters copy values in unchanged and getters hand them back, with no derived
 * values.
 */
package com.veltator.zhihuiyun.bean;

public class StatisticsMachineStateBean {

    /**
     * Null until set, so callers must check it before reading any size.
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

        /**
         * DeviceState and DeviceType are plain ints whose meanings are not defined in this class,
         * and an unset value reads as 0.
         */
        private int DeviceState;
        private int DeviceType;
        /**
         * These six size fields match names in the machine count bean but belong to a separate
         * nested type, so values must be copied field by field to move between the two.
         */
        private int ImplantEquipmentSize;
        private int HostSize;
        private int StandardFrameSize;
        private int SprayDeviceSize;
        private int SameFrameSize;
        private int CameraSize;

        public int getDeviceState() {
            return DeviceState;
        }

        public void setDeviceState(int DeviceState) {
            this.DeviceState = DeviceState;
        }

        public int getDeviceType() {
            return DeviceType;
        }

        public void setDeviceType(int DeviceType) {
            this.DeviceType = DeviceType;
        }

        public int getImplantEquipmentSize() {
            return ImplantEquipmentSize;
        }

        public void setImplantEquipmentSize(int ImplantEquipmentSize) {
            this.ImplantEquipmentSize = ImplantEquipmentSize;
        }

        public int getHostSize() {
            return HostSize;
        }

        public void setHostSize(int HostSize) {
            this.HostSize = HostSize;
        }

        public int getStandardFrameSize() {
            return StandardFrameSize;
        }

        public void setStandardFrameSize(int StandardFrameSize) {
            this.StandardFrameSize = StandardFrameSize;
        }

        public int getSprayDeviceSize() {
            return SprayDeviceSize;
        }

        public void setSprayDeviceSize(int SprayDeviceSize) {
            this.SprayDeviceSize = SprayDeviceSize;
        }

        public int getSameFrameSize() {
            return SameFrameSize;
        }

        public void setSameFrameSize(int SameFrameSize) {
            this.SameFrameSize = SameFrameSize;
        }

        public int getCameraSize() {
            return CameraSize;
        }

        public void setCameraSize(int CameraSize) {
            this.CameraSize = CameraSize;
        }
    }
}
