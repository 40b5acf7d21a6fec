/*
 * Holds a status code, a message and a list of sites, each with a name, an address, a latitude and
 * longitude pair and an integer status. HomeSearchBean's result type extends the site type to add
 * a project name.
 */
package com.veltator.zhihuiyun.bean;

import java.util.List;

/**
 * 首页地图：一个城市的工地（api/AreaInfo/ProjectOf?code=城市编码），每个工地画成一个标记。
 */
public class HomeWorkSiteBean {

    /**
     * Null until set. Entries keep their given order, and nothing removes sites sharing the same
     * position.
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
     * 一个工地。Status picks the marker's colour: 1 not open (gray, its card says so), 2 yellow, 3 purple, 4 red, 5 orange.
     */
    public static class ResultBean {

        /**
         * Fields are private, so HomeSearchBean.ResultBean, which extends this class, reaches them
         * only through these getters and setters.
         */
        private String Name;//项目名
        private String Address;//地址
        /**
         * Both default to 0.0 when unset, a valid coordinate pair, so an unset site cannot be told
         * apart from one really at 0.0, 0.0.
         */
        private double Lat;//纬度（百度坐标）
        private double Lng;//经度（百度坐标）
        /**
         * Nothing checks the range, so an unset 0 or a 6 is stored unchanged and falls outside the
         * five listed colours.
         */
        private int Status;//状态 1-5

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
