/*
 * Holds reference geometry: a centre point and two proportion end points, each paired with its own
 * boolean flag, two proportion numbers, and a list of named point groups. Every point type holds
 * an empty flag plus X and Y doubles. The four point types are separate classes, so a value of one
 * can't be assigned to another without copying its fields. Nothing here computes or cross-checks
 * values; the accessors only read and write.
 */
package com.veltator.zhihuiyun.bean;

import java.util.List;

public class ProjectPaperBean {

    private CenterPointBean CenterPoint;
    /**
     * This flag is stored apart from the point object and from that point's own IsEmpty, and
     * setting one never updates the others. A caller must keep them in step itself.
     */
    private boolean SetCenterPoint;
    private ProportionStartBean ProportionStart;
    private boolean SetProportionStart;
    private ProportionEndBean ProportionEnd;
    private boolean SetProportionEnd;
    /**
     * ProportionValue and ProportionResult are both stored as given. This class never derives one
     * from the other or from the start and end points.
     */
    private double ProportionValue;
    private double ProportionResult;

    /**
     * Null until setPaperPoints is called, and kept by reference rather than copied.
     */
    private List<PaperPointsBean> PaperPoints;

    public CenterPointBean getCenterPoint() {
        return CenterPoint;
    }

    public void setCenterPoint(CenterPointBean CenterPoint) {
        this.CenterPoint = CenterPoint;
    }

    public boolean isSetCenterPoint() {
        return SetCenterPoint;
    }

    public void setSetCenterPoint(boolean SetCenterPoint) {
        this.SetCenterPoint = SetCenterPoint;
    }

    public ProportionStartBean getProportionStart() {
        return ProportionStart;
    }

    public void setProportionStart(ProportionStartBean ProportionStart) {
        this.ProportionStart = ProportionStart;
    }

    public boolean isSetProportionStart() {
        return SetProportionStart;
    }

    public void setSetProportionStart(boolean SetProportionStart) {
        this.SetProportionStart = SetProportionStart;
    }

    public ProportionEndBean getProportionEnd() {
        return ProportionEnd;
    }

    public void setProportionEnd(ProportionEndBean ProportionEnd) {
        this.ProportionEnd = ProportionEnd;
    }

    public boolean isSetProportionEnd() {
        return SetProportionEnd;
    }

    public void setSetProportionEnd(boolean SetProportionEnd) {
        this.SetProportionEnd = SetProportionEnd;
    }

    public double getProportionValue() {
        return ProportionValue;
    }

    public void setProportionValue(double ProportionValue) {
        this.ProportionValue = ProportionValue;
    }

    public double getProportionResult() {
        return ProportionResult;
    }

    public void setProportionResult(double ProportionResult) {
        this.ProportionResult = ProportionResult;
    }

    public List<PaperPointsBean> getPaperPoints() {
        return PaperPoints;
    }

    public void setPaperPoints(List<PaperPointsBean> PaperPoints) {
        this.PaperPoints = PaperPoints;
    }


    /**
     * Has the same shape as the other point types here. The getter for IsEmpty is named isIsEmpty
     * because the field name itself starts with Is.
     */
    public static class CenterPointBean {

        /**
         * IsEmpty is independent of X and Y, so a point can report empty while still holding
         * coordinates. Both doubles start at 0.0, so an unset point and a point at 0,0 look alike
         * unless this flag is read.
         */
        private boolean IsEmpty;
        private double X;
        private double Y;

        public boolean isIsEmpty() {
            return IsEmpty;
        }

        public void setIsEmpty(boolean IsEmpty) {
            this.IsEmpty = IsEmpty;
        }

        public double getX() {
            return X;
        }

        public void setX(double X) {
            this.X = X;
        }

        public double getY() {
            return Y;
        }

        public void setY(double Y) {
            this.Y = Y;
        }
    }

    public static class ProportionStartBean {

        private boolean IsEmpty;
        private double X;
        private double Y;

        public boolean isIsEmpty() {
            return IsEmpty;
        }

        public void setIsEmpty(boolean IsEmpty) {
            this.IsEmpty = IsEmpty;
        }

        public double getX() {
            return X;
        }

        public void setX(double X) {
            this.X = X;
        }

        public double getY() {
            return Y;
        }

        public void setY(double Y) {
            this.Y = Y;
        }
    }

    public static class ProportionEndBean {

        private boolean IsEmpty;
        private double X;
        private double Y;

        public boolean isIsEmpty() {
            return IsEmpty;
        }

        public void setIsEmpty(boolean IsEmpty) {
            this.IsEmpty = IsEmpty;
        }

        public double getX() {
            return X;
        }

        public void setX(double X) {
            this.X = X;
        }

        public double getY() {
            return Y;
        }

        public void setY(double Y) {
            this.Y = Y;
        }
    }

    /**
     * One named group of points. Height and Type are ints and Tag is a string, and this class
     * neither interprets nor checks any of them.
     */
    public static class PaperPointsBean {

        private int Height;
        private String Name;
        private int Type;
        private String Tag;
        /**
         * The points keep the order of the list given. An empty list and null are both possible.
         */
        private List<PointsBean> Points;

        public int getHeight() {
            return Height;
        }

        public void setHeight(int Height) {
            this.Height = Height;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getTag() {
            return Tag;
        }

        public void setTag(String Tag) {
            this.Tag = Tag;
        }

        public List<PointsBean> getPoints() {
            return Points;
        }

        public void setPoints(List<PointsBean> Points) {
            this.Points = Points;
        }

        /**
         * A fourth point class with the same three fields as CenterPointBean, nested here so it is
         * referred to as PaperPointsBean.PointsBean.
         */
        public static class PointsBean {

            private boolean IsEmpty;
            private double X;
            private double Y;

            public boolean isIsEmpty() {
                return IsEmpty;
            }

            public void setIsEmpty(boolean IsEmpty) {
                this.IsEmpty = IsEmpty;
            }

            public double getX() {
                return X;
            }

            public void setX(double X) {
                this.X = X;
            }

            public double getY() {
                return Y;
            }

            public void setY(double Y) {
                this.Y = Y;
            }
        }
    }
}
