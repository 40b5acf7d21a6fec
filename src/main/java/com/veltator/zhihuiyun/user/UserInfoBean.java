/*
 * Plain data holder for a user-info response. The outer object carries a status code, a message
 * and a nested ResultBean with the user's profile and counts. UserInfoManger stores only the
 * ResultBean, as fastjson text in preferences, and parses it back. Its getter and setter pairs are
 * therefore what that round trip reads and writes.
 */
package com.veltator.zhihuiyun.user;

import java.util.List;

/**
 * 用户信息
 */

public class UserInfoBean {

    /**
     * Nested payload; UserInfoManger caches this part only, not the outer status or message.
     */
    private ResultBean Result;
    /**
     * Status code reported with the response, kept as sent.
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

    /**
     * Profile and count fields for one user. UserInfoManger serializes and restores this object
     * with fastjson, so a field without a getter and setter pair would not survive the cache round
     * trip.
     */
    public static class ResultBean {

        private String UnitId;//单位ID
        private String ProjectID;//项目ID
        /**
         * The counts are primitive ints, so a key missing from the JSON reads back as 0 rather
         * than null.
         */
        private int InforConstructionProjectSize;//在建项目数量
        private int AlarmSize;//报警数量
        private int ArrearsSize;//欠薪数量
        private int InfoUnbuiltProjectSize;//未开工项目数量
        private int PendingDetectionSize;//待检测设备数量
        /**
         * Stored as given; nothing here loads or checks it.
         */
        private String Avatar;//图像图片地址
        private int Business;//该用户账号名下的业务数量
        private int Project;//该用户账号名下的项目部数量
        private String Phone;//手机号码
        /**
         * UserInfoManger copies a non-empty Name into its current role code when loading from
         * cache, so this value also drives role lookups.
         */
        private String Name;//姓名
        private String ID;//该用户ID
        /**
         * Kept as raw text; nothing here parses or compares it as a date.
         */
        private String CacheDate;//缓存时间
        /**
         * Element type is left open, so parsed entries arrive untyped and a caller must cast them.
         */
        private List<?> Roles;//角色

        public String getUnitId() {
            return UnitId;
        }

        public void setUnitId(String unitId) {
            UnitId = unitId;
        }

        public String getProjectID() {
            return ProjectID;
        }

        public void setProjectID(String projectID) {
            ProjectID = projectID;
        }

        public int getInforConstructionProjectSize() {
            return InforConstructionProjectSize;
        }

        public void setInforConstructionProjectSize(int inforConstructionProjectSize) {
            InforConstructionProjectSize = inforConstructionProjectSize;
        }

        public int getAlarmSize() {
            return AlarmSize;
        }

        public void setAlarmSize(int AlarmSize) {
            this.AlarmSize = AlarmSize;
        }

        public int getArrearsSize() {
            return ArrearsSize;
        }

        public void setArrearsSize(int ArrearsSize) {
            this.ArrearsSize = ArrearsSize;
        }

        public int getInfoUnbuiltProjectSize() {
            return InfoUnbuiltProjectSize;
        }

        public void setInfoUnbuiltProjectSize(int InfoUnbuiltProjectSize) {
            this.InfoUnbuiltProjectSize = InfoUnbuiltProjectSize;
        }

        public int getPendingDetectionSize() {
            return PendingDetectionSize;
        }

        public void setPendingDetectionSize(int PendingDetectionSize) {
            this.PendingDetectionSize = PendingDetectionSize;
        }

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String Avatar) {
            this.Avatar = Avatar;
        }

        public int getBusiness() {
            return Business;
        }

        public void setBusiness(int Business) {
            this.Business = Business;
        }

        public int getProject() {
            return Project;
        }

        public void setProject(int Project) {
            this.Project = Project;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        /**
         * Read by UserInfoManger.getCacheUserInfo to decide whether to replace CUR_ROLE.
         */
        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCacheDate() {
            return CacheDate;
        }

        public void setCacheDate(String CacheDate) {
            this.CacheDate = CacheDate;
        }

        /**
         * May be null when the JSON carried no roles key.
         */
        public List<?> getRoles() {
            return Roles;
        }

        public void setRoles(List<?> Roles) {
            this.Roles = Roles;
        }
    }
}
