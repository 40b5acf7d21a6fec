/*
 * Holds one tower crane's state as a mutable data object: identifiers, numeric readings, geometry,
 * image paths, status flags and string lists. Each value is reached through a plain getter and
 * setter pair that stores or returns it with no validation or derived values. Two nested types
 * group related data: a static GPS pair of coordinate strings and an inner Warning set of int
 * fields. No field is computed from another, so callers can set them in any order.
 */
package com.veltator.zhihuiyun.bean;

import java.util.List;

public class TowerCraneModelBean {
    /**
     * Capitalized fields such as CraneCode are assigned without this in their setters; Java is
     * case-sensitive, so the lowercase parameter never shadows the field.
     */
    private String CraneCode;
    private String no;
    private String deviceCode;
    /**
     * Unset readings stay at their defaults (doubles 0.0, ints 0, booleans false, strings and
     * lists null), so a zero cannot be told apart from a value that was never set.
     */
    private double Power;
    private double Torque;
    private double WindSpeed;
    private double Extent;
    private double LogicPoint;
    private double Weight;
    private double height;

    private double StartPoint;

    private double PoinX;
    private double PoinY;

    private String FacePath;
    private String PicSite;
    private int houseHei;

    private boolean CraneLift;

    private String TimeHistory;
    private int TimeNum;
    private boolean online;

    public String getTimeHistory() {
        return TimeHistory;
    }

    public void setTimeHistory(String timeHistory) {
        TimeHistory = timeHistory;
    }

    public int getTimeNum() {
        return TimeNum;
    }

    public void setTimeNum(int timeNum) {
        TimeNum = timeNum;
    }

    public String getCraneCode() {
        return CraneCode;
    }

    public void setCraneCode(String craneCode) {
        CraneCode = craneCode;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public double getPower() {
        return Power;
    }

    public void setPower(double power) {
        Power = power;
    }

    public double getTorque() {
        return Torque;
    }

    public void setTorque(double torque) {
        Torque = torque;
    }

    public double getWindSpeed() {
        return WindSpeed;
    }

    public void setWindSpeed(double windSpeed) {
        WindSpeed = windSpeed;
    }

    public double getExtent() {
        return Extent;
    }

    public void setExtent(double extent) {
        Extent = extent;
    }

    public double getLogicPoint() {
        return LogicPoint;
    }

    public void setLogicPoint(double logicPoint) {
        LogicPoint = logicPoint;
    }

    public double getWeight() {
        return Weight;
    }

    public void setWeight(double weight) {
        Weight = weight;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public double getStartPoint() {
        return StartPoint;
    }

    public void setStartPoint(double startPoint) {
        StartPoint = startPoint;
    }

    public double getPoinX() {
        return PoinX;
    }

    public void setPoinX(double poinX) {
        PoinX = poinX;
    }

    public double getPoinY() {
        return PoinY;
    }

    public void setPoinY(double poinY) {
        PoinY = poinY;
    }

    public String getFacePath() {
        return FacePath;
    }

    public void setFacePath(String facePath) {
        FacePath = facePath;
    }

    public String getPicSite() {
        return PicSite;
    }

    public void setPicSite(String picSite) {
        PicSite = picSite;
    }

    public int getHouseHei() {
        return houseHei;
    }

    public void setHouseHei(int houseHei) {
        this.houseHei = houseHei;
    }

    public boolean isCraneLift() {
        return CraneLift;
    }

    public void setCraneLift(boolean craneLift) {
        CraneLift = craneLift;
    }

    public Warning getWarning() {
        return warning;
    }

    public void setWarning(Warning warning) {
        this.warning = warning;
    }

    private Warning warning;

    /**
     * The field shares its name with the nested class; where a bare GPS could mean either, such as
     * before a dot, Java takes the field, so the accessors spell the type as
     * TowerCraneModelBean.GPS.
     */
    private GPS GPS;

    public TowerCraneModelBean.GPS getGPS() {
        return GPS;
    }

    public void setGPS(TowerCraneModelBean.GPS GPS) {
        this.GPS = GPS;
    }

    /**
     * Static nested holder for a coordinate pair kept as strings, so no numeric parsing or range
     * check happens here; both values are null until set.
     */
    public static class GPS{
        private String longitude;
        private String latitude;

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
        public String getLongitude() {
            return longitude;
        }
        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }
        public String getLatitude()
        {
            return latitude;
        }
    }

    /**
     * The getters hand back the stored list itself, so changes made through a returned list show
     * up in this bean.
     */
    private List<String> Obstacle;
    private List<String> LimitArea;

    public List<String> getObstacle() {
        return Obstacle;
    }

    public void setObstacle(List<String> obstacle) {
        Obstacle = obstacle;
    }

    public List<String> getLimitArea() {
        return LimitArea;
    }

    public void setLimitArea(List<String> limitArea) {
        LimitArea = limitArea;
    }

    private double heavy;

    public double getHeavy() {
        return heavy;
    }

    public void setHeavy(double heavy) {
        this.heavy = heavy;
    }

    /**
     * These dimensions are stored as given; no relation between them, such as the hook height
     * staying under the crane height, is enforced here.
     */
    private double FrontLen;
    private double BckgLen;
    private double ArmHeight;
    private double CraneHeigh;
    private double HatHeigh;//吊钩高度

    public double getFrontLen() {
        return FrontLen;
    }

    public void setFrontLen(double frontLen) {
        FrontLen = frontLen;
    }

    public double getBckgLen() {
        return BckgLen;
    }

    public void setBckgLen(double bckgLen) {
        BckgLen = bckgLen;
    }

    public double getArmHeight() {
        return ArmHeight;
    }

    public void setArmHeight(double armHeight) {
        ArmHeight = armHeight;
    }

    public double getCraneHeigh() {
        return CraneHeigh;
    }

    public void setCraneHeigh(double craneHeigh) {
        CraneHeigh = craneHeigh;
    }

    public double getHatHeigh() {
        return HatHeigh;
    }

    public void setHatHeigh(double hatHeigh) {
        HatHeigh = hatHeigh;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    /**
     * Non-static inner class, so an instance needs an enclosing bean (bean.new Warning()); it
     * declares only private int fields with no methods, all 0 on creation.
     */
    public class Warning{
        private int 风速;
        private int 超重;
        private int 力矩;
        private int 倾斜;

        private int 高限位;
        private int 低限位;
        private int 左限位;
        private int 右限位;
        private int 远限位;
        private int 近限位;

        private int 低障碍;
        private int 左障碍;
        private int 右障碍;
        private int 远障碍;
        private int 近障碍;

        private int 低碰撞;
        private int 左碰撞;
        private int 右碰撞;
        private int 远碰撞;
        private int 近碰撞;

        private int 左禁区;
        private int 右禁区;
        private int 远禁区;
        private int 近禁区;
    }
}
