package com.veltator.zhihuiyun.bean;

import java.util.List;

/**
 * 首页项目检索结果（api/AreaInfo/PostSearchProject）。
 */
public class HomeSearchBean {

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
     * A project found by the search: its site on the map (name, address, position and status, as in HomeWorkSiteBean) and the project name that the search lists and its history keep.
     */
    public static class ResultBean {

        private String ProjectName;//项目名
        private String Name;//工地名
        private String Address;//地址
        private double Lat;//纬度（百度坐标）
        private double Lng;//经度（百度坐标）
        private int Status;//状态 1-5

        public String getProjectName() {
            return ProjectName;
        }

        public void setProjectName(String ProjectName) {
            this.ProjectName = ProjectName;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public double getLat() {
            return Lat;
        }

        public void setLat(double Lat) {
            this.Lat = Lat;
        }

        public double getLng() {
            return Lng;
        }

        public void setLng(double Lng) {
            this.Lng = Lng;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }
    }
}
