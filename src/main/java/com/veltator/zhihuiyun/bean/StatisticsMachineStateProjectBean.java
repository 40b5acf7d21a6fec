/*
 * Describes one piece of equipment in a state response: an envelope of status code, message and a
 * single result. The result holds the equipment's state and type, a rack number and a housing
 * name, four per-part int states, and two lists of rack entries, each pairing a rack number with
 * an equipment state. Accessors only read and write fields. No list is created, filtered or
 * copied, so the result's lists stay null until a setter supplies them.
 */
package com.veltator.zhihuiyun.bean;

import java.util.List;

public class StatisticsMachineStateProjectBean {

    /**
     * Null until setResult runs, so reading any nested state needs a check first.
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

        private int EquipmentState;
        private int EquipmentType;
        /**
         * Rack numbers are kept as strings, so a value such as one with leading zeros is preserved
         * exactly as set.
         */
        private String RackNo;
        private String HousingName;
        /**
         * These four part states are independent ints, and nothing combines them into
         * EquipmentState, so the overall state and the part states can disagree if set that way.
         */
        private int ImplantEquipmentState;
        private int HostState;
        private int SprayDeviceState;
        private int CameraState;
        /**
         * Both lists are stored by reference. The getters return the same list objects, so changes
         * made through a getter show up in this bean.
         */
        private List<SameFrameModelBean> SameFrameModel;
        private List<StandardFrameModelBean> StandardFrameModel;

        public int getEquipmentState() {
            return EquipmentState;
        }

        public void setEquipmentState(int EquipmentState) {
            this.EquipmentState = EquipmentState;
        }

        public int getEquipmentType() {
            return EquipmentType;
        }

        public void setEquipmentType(int EquipmentType) {
            this.EquipmentType = EquipmentType;
        }

        public String getRackNo() {
            return RackNo;
        }

        public void setRackNo(String RackNo) {
            this.RackNo = RackNo;
        }

        public String getHousingName() {
            return HousingName;
        }

        public void setHousingName(String HousingName) {
            this.HousingName = HousingName;
        }

        public int getImplantEquipmentState() {
            return ImplantEquipmentState;
        }

        public void setImplantEquipmentState(int ImplantEquipmentState) {
            this.ImplantEquipmentState = ImplantEquipmentState;
        }

        public int getHostState() {
            return HostState;
        }

        public void setHostState(int HostState) {
            this.HostState = HostState;
        }

        public int getSprayDeviceState() {
            return SprayDeviceState;
        }

        public void setSprayDeviceState(int SprayDeviceState) {
            this.SprayDeviceState = SprayDeviceState;
        }

        public int getCameraState() {
            return CameraState;
        }

        public void setCameraState(int CameraState) {
            this.CameraState = CameraState;
        }

        public List<SameFrameModelBean> getSameFrameModel() {
            return SameFrameModel;
        }

        public void setSameFrameModel(List<SameFrameModelBean> SameFrameModel) {
            this.SameFrameModel = SameFrameModel;
        }

        public List<StandardFrameModelBean> getStandardFrameModel() {
            return StandardFrameModel;
        }

        public void setStandardFrameModel(List<StandardFrameModelBean> StandardFrameModel) {
            this.StandardFrameModel = StandardFrameModel;
        }

        /**
         * SameFrameModelBean and StandardFrameModelBean have identical fields but are distinct
         * types, so a list of one cannot be passed to the setter of the other.
         */
        public static class SameFrameModelBean {

            private int EquipmentState;
            private String RackNo;

            public String getRackNo() {
                return RackNo;
            }

            public void setRackNo(String RackNo) {
                this.RackNo = RackNo;
            }

            public int getEquipmentState() {
                return EquipmentState;
            }

            public void setEquipmentState(int EquipmentState) {
                this.EquipmentState = EquipmentState;
            }
        }

        public static class StandardFrameModelBean {

            private int EquipmentState;
            private String RackNo;

            public String getRackNo() {
                return RackNo;
            }

            public void setRackNo(String RackNo) {
                this.RackNo = RackNo;
            }

            public int getEquipmentState() {
                return EquipmentState;
            }

            public void setEquipmentState(int EquipmentState) {
                this.EquipmentState = EquipmentState;
            }
        }
    }
}
