/*
 * Holds a status code, a message and one result describing a project by four strings: name,
 * address, manager and manager phone. They are stored and returned exactly as set.
 */
package com.veltator.zhihuiyun.bean;

/**
 * 项目工地信息（api/HomePage/PostProjectInfo）。
 */
public class HomeProjectBean {

    /**
     * A single object rather than a list, null until set, so every field read needs a non-null
     * Result first.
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

    /**
     * The project's name, address and manager.
     */
    public static class ResultBean {

        /**
         * String fields default to null, not empty, so a name or address that was never set comes
         * back as null unless the caller substitutes text.
         */
        private String ProjectName;//项目名
        private String ProjectAddress;//项目地址
        private String ProjectManager;//项目经理
        /**
         * Kept as a String so leading zeros and signs such as "+" or "-" survive. Stored as a
         * number, 010 would become 10.
         */
        private String ProjectManagerPhone;//项目经理电话

        public String getProjectName() {
            return ProjectName;
        }

        public void setProjectName(String ProjectName) {
            this.ProjectName = ProjectName;
        }

        public String getProjectAddress() {
            return ProjectAddress;
        }

        public void setProjectAddress(String ProjectAddress) {
            this.ProjectAddress = ProjectAddress;
        }

        public String getProjectManager() {
            return ProjectManager;
        }

        public void setProjectManager(String ProjectManager) {
            this.ProjectManager = ProjectManager;
        }

        public String getProjectManagerPhone() {
            return ProjectManagerPhone;
        }

        public void setProjectManagerPhone(String ProjectManagerPhone) {
            this.ProjectManagerPhone = ProjectManagerPhone;
        }
    }
}
