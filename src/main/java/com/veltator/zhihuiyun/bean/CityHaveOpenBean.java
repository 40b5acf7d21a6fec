package com.veltator.zhihuiyun.bean;

import java.util.List;

/**
 * Reply listing the cities where the platform is open, each with its districts.
 */
public class CityHaveOpenBean {

    /**
     * One entry per open city; null when the key is absent.
     */
    private List<ResultBean> Result;
    /**
     * Primitive: 0 when the key is absent.
     */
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
     * An open city.
     */
    public static class ResultBean {

        private String Name;//城市名
        /**
         * The city's code; showChoiceCity copies it into each district's CityCode.
         */
        private String Code;//城市编码
        /**
         * The city's districts; PopupWindowUtil.showChoiceCity iterates it without a null check.
         */
        private List<SubAreaBean> SubArea;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public List<SubAreaBean> getSubArea() {
            return SubArea;
        }

        public void setSubArea(List<SubAreaBean> SubArea) {
            this.SubArea = SubArea;
        }

        /**
         * A district of an open city.
         */
        public static class SubAreaBean {

            /**
             * The district's own name and code, distinct from the owning city's in City and
             * CityCode.
             */
            private String Name;//区域名
            private String Code;//区域编码
            /**
             * Name and code of the owning city; not sent by the server, filled in by
             * PopupWindowUtil.showChoiceCity before the district is offered.
             */
            private String City;
            private String CityCode;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getCode() {
                return Code;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }

            /**
             * Null on a district read straight from the reply, before showChoiceCity fills it.
             */
            public String getCity() {
                return City;
            }

            public void setCity(String City) {
                this.City = City;
            }

            /**
             * Null until showChoiceCity fills it, like City.
             */
            public String getCityCode() {
                return CityCode;
            }

            public void setCityCode(String CityCode) {
                this.CityCode = CityCode;
            }
        }
    }
}
