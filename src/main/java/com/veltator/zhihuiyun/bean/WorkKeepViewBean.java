package com.veltator.zhihuiyun.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One curing room or shelf (or, with the name "总况", the overview of all of them) in the keep
 * screens' machine pop-up (PopupWindowUtil.showMachineInfo). Built in code, not parsed: the
 * screens make these as fixed sample data and sum the counts into the overview row.
 */
public class WorkKeepViewBean {

    private String No;//名称/编号
    private double Temp;//温度
    private double Wet;//湿度
    /**
     * The number of floors in a room; in the "总况" overview row it is the number of units. The
     * constructor sizes FloorList from it.
     */
    private int Floors;//层数（总况中为分机数）
    private int Totle;//试块总数
    /**
     * Average blocks per floor, which is not computed here. For example, Totle 120 over Floors 4
     * gives 30.
     */
    private double Ave;//每层平均数
    private int In;//入架
    private int Out;//出架
    private int Completed;//已完成
    private List<FloorBean> FloorList;

    /**
     * A room with the given number of floors, one empty FloorBean each; every count starts at 0.
     */
    public WorkKeepViewBean(String No, int Floors) {
        this.No = No;
        this.Floors = Floors;
        this.FloorList = new ArrayList<>();
        // A Floors value of 0 or less leaves FloorList empty.
        for (int i = 0; i < Floors; i++) {
            FloorList.add(new FloorBean());
        }
    }

    public String getNo() {
        return No;
    }

    public void setNo(String No) {
        this.No = No;
    }

    public double getTemp() {
        return Temp;
    }

    public void setTemp(double Temp) {
        this.Temp = Temp;
    }

    public double getWet() {
        return Wet;
    }

    public void setWet(double Wet) {
        this.Wet = Wet;
    }

    public int getFloors() {
        return Floors;
    }

    /**
     * Does not add or remove FloorBean entries, so FloorList may then no longer have Floors
     * entries.
     */
    public void setFloors(int Floors) {
        this.Floors = Floors;
    }

    public int getTotle() {
        return Totle;
    }

    public void setTotle(int Totle) {
        this.Totle = Totle;
    }

    public double getAve() {
        return Ave;
    }

    public void setAve(double Ave) {
        this.Ave = Ave;
    }

    public int getIn() {
        return In;
    }

    public void setIn(int In) {
        this.In = In;
    }

    public int getOut() {
        return Out;
    }

    public void setOut(int Out) {
        this.Out = Out;
    }

    public int getCompleted() {
        return Completed;
    }

    public void setCompleted(int Completed) {
        this.Completed = Completed;
    }

    public List<FloorBean> getFloorList() {
        return FloorList;
    }

    /**
     * Does not update Floors. Keep the two in step when replacing the list.
     */
    public void setFloorList(List<FloorBean> FloorList) {
        this.FloorList = FloorList;
    }

    /**
     * Counts of one floor of a room; its number is its position in FloorList plus one.
     */
    public static class FloorBean {

        /**
         * All three counts start at 0 in a new floor.
         */
        private int In;
        private int Out;
        private int Completed;

        public int getIn() {
            return In;
        }

        public void setIn(int In) {
            this.In = In;
        }

        public int getOut() {
            return Out;
        }

        public void setOut(int Out) {
            this.Out = Out;
        }

        public int getCompleted() {
            return Completed;
        }

        public void setCompleted(int Completed) {
            this.Completed = Completed;
        }
    }
}
