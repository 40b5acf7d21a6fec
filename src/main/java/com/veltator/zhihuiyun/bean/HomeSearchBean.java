package com.veltator.zhihuiyun.bean;

import java.util.List;

/**
 * 首页项目检索结果（api/AreaInfo/PostSearchProject）。
 */
public class HomeSearchBean {

    /**
     * Null when the reply carries no Result, so check before iterating.
     */
    private List<ResultBean> Result;
    /**
     * A primitive int, so a missing status reads as 0.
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
     * A project found by the search: its site on the map (name, address, position and status, as in HomeWorkSiteBean) and the project name that the search lists and its history keep.
     */
    public static class ResultBean extends HomeWorkSiteBean.ResultBean {

        /**
         * This is the only field added to a site. Name, address, position and status come from
         * HomeWorkSiteBean.ResultBean, so changing that class also changes search results.
         */
        private String ProjectName;//项目名

        public String getProjectName() {
            return ProjectName;
        }

        public void setProjectName(String ProjectName) {
            this.ProjectName = ProjectName;
        }
    }
}
