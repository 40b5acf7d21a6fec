/*
 * Carries a statistics response made of an int status code, a message and a single result object
 * of ten int values, among them device type, equipment state and per-kind sizes. Every accessor is
 * a plain field read or write with no validation, so a caller sees exactly what was last set.
 */
package com.veltator.zhihuiyun.bean;

public class StatisticsMachineCountBean {

    /**
     * Result is null until setResult is called, so reading the counters needs a null check on the
     * envelope first.
     */
    private ResultBean Result;
    /**
     * An int status code defaults to 0 when never set, which cannot be told apart from an explicit
     * 0.
     */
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
         * Each int starts at 0 when not set. Camera and CameraSize, and SprayDevice and
         * SprayDeviceSize, are independent fields with no rule tying them together.
         */
        private int Camera;
        private int CameraSize;
        private int DeviceType;
        private int EquipmentState;
        private int HostSize;
        private int ImplantEquipmentSize;
        private int SameFrameSize;
        private int SprayDevice;
        private int SprayDeviceSize;
        private int StandardFrameSize;

        /**
         * The accessors are declared in a different order from the fields, and that order has no
         * effect on behaviour.
         */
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

        public int getEquipmentState() {
            return EquipmentState;
        }

        public void setEquipmentState(int EquipmentState) {
            this.EquipmentState = EquipmentState;
        }

        public int getDeviceType() {
            return DeviceType;
        }

        public void setDeviceType(int DeviceType) {
            this.DeviceType = DeviceType;
        }

        public int getCamera() {
            return Camera;
        }

        public void setCamera(int Camera) {
            this.Camera = Camera;
        }

        public int getSprayDevice() {
            return SprayDevice;
        }

        public void setSprayDevice(int SprayDevice) {
            this.SprayDevice = SprayDevice;
        }
    }
}
