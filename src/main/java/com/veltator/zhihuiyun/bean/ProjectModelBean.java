/*
 * Describes a project snapshot made of a date-time string, a small project info record, a boolean
 * flag, a nested list of crane entries and an untyped list. Each crane entry gathers double
 * measurements, position and identity strings, an online flag, GPS coordinates kept as text, a
 * block of int warning fields and two untyped area lists. The types only nest and hold values: no
 * accessor computes, validates or copies anything, and every field begins at Java's default of 0,
 * false or null.
 */
package com.veltator.zhihuiyun.bean;

import java.util.List;

public class ProjectModelBean {

    /**
     * The timestamp is a string, so nothing here parses it or checks its format.
     */
    private String DateTime;
    private ProjectInfoBean ProjectInfo;
    private boolean WorkLoop;
    /**
     * A list of lists, so reaching one crane takes two indexes: getCraneList().get(0).get(1) is
     * the second crane of the first inner list. Either level may be null or empty, so check both
     * before indexing.
     */
    private List<List<CraneListBean>> CraneList;
    /**
     * With the wildcard element type, reads yield Object and only null can be added through this
     * reference; the code gives the elements no type.
     */
    private List<?> M_Crane;

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String DateTime) {
        this.DateTime = DateTime;
    }

    public ProjectInfoBean getProjectInfo() {
        return ProjectInfo;
    }

    public void setProjectInfo(ProjectInfoBean ProjectInfo) {
        this.ProjectInfo = ProjectInfo;
    }

    public boolean isWorkLoop() {
        return WorkLoop;
    }

    public void setWorkLoop(boolean WorkLoop) {
        this.WorkLoop = WorkLoop;
    }

    /**
     * Returns the same nested list that was stored, not a copy. Changes made through the returned
     * list, such as adding a crane to an inner list, are visible to every holder of this bean.
     */
    public List<List<CraneListBean>> getCraneList() {
        return CraneList;
    }

    public void setCraneList(List<List<CraneListBean>> CraneList) {
        this.CraneList = CraneList;
    }

    /**
     * Because of the wildcard, a caller that knows the element type must cast each element it
     * reads.
     */
    public List<?> getM_Crane() {
        return M_Crane;
    }

    public void setM_Crane(List<?> M_Crane) {
        this.M_Crane = M_Crane;
    }

    /**
     * Project header with five string fields; each accessor reads or writes only its own field.
     */
    public static class ProjectInfoBean {

        private String Address;
        private String BuildUnit;
        private String Manager;
        private String Name;
        private String Tele;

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

        public String getBuildUnit() {
            return BuildUnit;
        }

        public void setBuildUnit(String BuildUnit) {
            this.BuildUnit = BuildUnit;
        }

        public String getManager() {
            return Manager;
        }

        public void setManager(String Manager) {
            this.Manager = Manager;
        }

        public String getTele() {
            return Tele;
        }

        public void setTele(String Tele) {
            this.Tele = Tele;
        }
    }

    /**
     * One crane's record. Each accessor pair reads or writes exactly one field, and the nested GPS
     * and warning objects are held by reference and start null.
     */
    public static class CraneListBean {

        private String no;
        private String deviceCode;//设备编号

        /**
         * TimeHistory is typed Object, so its shape depends on whoever sets it, and readers must
         * test its class before use.
         */
        private Object TimeHistory;
        private int TimeNum;

        /**
         * The doubles from Power through HatHeigh all start at 0.0, so an unset reading and a true
         * zero reading look the same.
         */
        private double Power;//功率
        private double Torque;//力矩
        private double WindSpeed;//当前风速
        private double Extent;//幅度
        private double LogicPoint;//重量
        private double Weight;//自重
        private double height;//实时高度
        private double heavy;//实时重量
        private double FrontLen;//实时前幅
        private double BckgLen;//实时后幅
        private double ArmHeight;//实时臂高
        private double CraneHeigh;//实时塔吊高度
        /**
         * Height with a capital H is a separate field from the lower-case height above, since the
         * two names differ only by case. It has no getHeight accessor of its own and is read and
         * written only through getGoodsHeight and setGoodsHeight.
         */
        private double Height;
        private double HatHeigh;//总高

        /**
         * Null until setWarning is called, so reading any warning field needs a null check on this
         * object first.
         */
        private WarningBean warning;

        private boolean online;//在线

        /**
         * StartPoint, PoinX and PoinY are plain doubles. No unit or origin is fixed here, and
         * nothing links the start point to the coordinates.
         */
        private double StartPoint;//起初点
        private double PoinX;//X坐标
        private double PoinY;//Y坐标

        /**
         * CraneCode, no and deviceCode are three separate string identifiers, and no rule here
         * ties one to another; equality checks on them must use equals.
         */
        private String CraneCode;//塔吊编号
        private String FacePath;//台面轨道地址
        private String PicSite;//图片位置
        private int houseHei;//塔身高度
        /**
         * Read through isCraneLift; it stays false until it is set.
         */
        private boolean CraneLift;//是否有升降机
        private GPSBean GPS;

        /**
         * Both are wildcard lists, so elements are read as Object and their shape is not fixed
         * here. Either list may be null.
         */
        private List<?> Obstacle;//危险区
        private List<?> LimitArea;//电子围栏



        public Object getTimeHistory() {
            return TimeHistory;
        }

        public void setTimeHistory(Object timeHistory) {
            TimeHistory = timeHistory;
        }

        /**
         * TimeNum is an int, so a fractional count can't be stored, and a long value needs a cast
         * that can wrap around.
         */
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

        /**
         * Returns the lower-case height field, not Height; the capital field is served by
         * getGoodsHeight.
         */
        public double getHeight() {
            return height;
        }

        public void setHeight(double height) {
            this.height = height;
        }

        public double getHeavy() {
            return heavy;
        }

        public void setHeavy(double heavy) {
            this.heavy = heavy;
        }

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

        public double getGoodsHeight() {
            return Height;
        }

        public void setGoodsHeight(double goodsHeight) {
            Height = goodsHeight;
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

        /**
         * houseHei is an int while the other heights are doubles, so storing a computed double
         * height needs an explicit cast that drops the fraction: 12.7 becomes 12.
         */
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

        public WarningBean getWarning() {
            return warning;
        }

        public void setWarning(WarningBean warning) {
            this.warning = warning;
        }

        public GPSBean getGPS() {
            return GPS;
        }

        public void setGPS(GPSBean GPS) {
            this.GPS = GPS;
        }

        public List<?> getObstacle() {
            return Obstacle;
        }

        public void setObstacle(List<?> obstacle) {
            Obstacle = obstacle;
        }

        public List<?> getLimitArea() {
            return LimitArea;
        }

        public void setLimitArea(List<?> limitArea) {
            LimitArea = limitArea;
        }



        /**
         * The coordinates are strings, so turning them into numbers needs a parse that can fail.
         * For example, Double.parseDouble throws NumberFormatException on non-numeric text.
         */
        public static class GPSBean {
            private String latitude;//纬度
            private String longitude;//经度

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }
        }

        /**
         * Holds 24 int warning fields in four groups: ten in the first block, then the 碰撞, 障碍 and
         * 禁区 groups. Each is a plain int that starts at 0, and no range is enforced here. The 碰撞
         * and 障碍 groups have 低, 远, 近, 左 and 右 entries but no 高 one, unlike the 限位 fields, and the
         * 禁区 group has only 左, 右, 远 and 近.
         */
        public static class WarningBean {
            private int 风速;
            private int 力矩;
            private int 高限位;
            private int 低限位;
            private int 远限位;
            private int 近限位;
            private int 左限位;
            private int 右限位;
            private int 超重;
            private int 倾斜;

            private int 低碰撞;
            private int 远碰撞;
            private int 近碰撞;
            private int 左碰撞;
            private int 右碰撞;

            private int 低障碍;
            private int 远障碍;
            private int 近障碍;
            private int 左障碍;
            private int 右障碍;

            private int 左禁区;

            private int 右禁区;

            private int 远禁区;
            private int 近禁区;

            /**
             * Each accessor name is get or set followed by the exact field name, and each one only
             * copies the int in or out.
             */
            public int get左禁区() {
                return 左禁区;
            }

            public void set左禁区(int 左禁区) {
                this.左禁区 = 左禁区;
            }

            public int get右禁区() {
                return 右禁区;
            }

            public void set右禁区(int 右禁区) {
                this.右禁区 = 右禁区;
            }

            public int get远禁区() {
                return 远禁区;
            }

            public void set远禁区(int 远禁区) {
                this.远禁区 = 远禁区;
            }

            public int get近禁区() {
                return 近禁区;
            }

            public void set近禁区(int 近禁区) {
                this.近禁区 = 近禁区;
            }

            public int get高限位() {
                return 高限位;
            }

            public void set高限位(int 高限位) {
                this.高限位 = 高限位;
            }

            public int get低限位() {
                return 低限位;
            }

            public void set低限位(int 低限位) {
                this.低限位 = 低限位;
            }

            public int get远限位() {
                return 远限位;
            }

            public void set远限位(int 远限位) {
                this.远限位 = 远限位;
            }

            public int get近限位() {
                return 近限位;
            }

            public void set近限位(int 近限位) {
                this.近限位 = 近限位;
            }

            public int get左限位() {
                return 左限位;
            }

            public void set左限位(int 左限位) {
                this.左限位 = 左限位;
            }

            public int get右限位() {
                return 右限位;
            }

            public void set右限位(int 右限位) {
                this.右限位 = 右限位;
            }

            public int get倾斜() {
                return 倾斜;
            }

            public void set倾斜(int 倾斜) {
                this.倾斜 = 倾斜;
            }

            public int get风速() {
                return 风速;
            }

            public void set风速(int 风速) {
                this.风速 = 风速;
            }

            public int get力矩() {
                return 力矩;
            }

            public void set力矩(int 力矩) {
                this.力矩 = 力矩;
            }

            public int get超重() {
                return 超重;
            }

            public void set超重(int 超重) {
                this.超重 = 超重;
            }

            public int get左障碍() {
                return 左障碍;
            }

            public void set左障碍(int 左障碍) {
                this.左障碍 = 左障碍;
            }

            public int get右障碍() {
                return 右障碍;
            }

            public void set右障碍(int 右障碍) {
                this.右障碍 = 右障碍;
            }

            public int get左碰撞() {
                return 左碰撞;
            }

            public void set左碰撞(int 左碰撞) {
                this.左碰撞 = 左碰撞;
            }

            public int get右碰撞() {
                return 右碰撞;
            }

            public void set右碰撞(int 右碰撞) {
                this.右碰撞 = 右碰撞;
            }

            public int get远碰撞() {
                return 远碰撞;
            }

            public void set远碰撞(int 远碰撞) {
                this.远碰撞 = 远碰撞;
            }

            public int get近碰撞() {
                return 近碰撞;
            }

            public void set近碰撞(int 近碰撞) {
                this.近碰撞 = 近碰撞;
            }

            public int get远障碍() {
                return 远障碍;
            }

            public void set远障碍(int 远障碍) {
                this.远障碍 = 远障碍;
            }

            public int get近障碍() {
                return 近障碍;
            }

            public void set近障碍(int 近障碍) {
                this.近障碍 = 近障碍;
            }


            public int get低碰撞() {
                return 低碰撞;
            }

            public void set低碰撞(int 低碰撞) {
                this.低碰撞 = 低碰撞;
            }

            public int get低障碍() {
                return 低障碍;
            }

            public void set低障碍(int 低障碍) {
                this.低障碍 = 低障碍;
            }
        }



    }
}
