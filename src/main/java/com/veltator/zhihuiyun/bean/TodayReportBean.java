/*
 * Holds a daily report: an int status code, a text message and one ResultBean holding many report
 * values. Unlike the statistics beans in this package, every ResultBean field is a String, counts
 * and temperatures alike. A caller that needs arithmetic or comparison must parse each value and
 * handle null or non-numeric text itself. Access is a straight path from getResult to the
 * individual getters, and the class derives nothing, checks nothing and links no field to any
 * other.
 */
package com.veltator.zhihuiyun.bean;

/**
 * 日报实体
 */

public class TodayReportBean {

    /**
     * StatusCode is the only numeric field in the whole report and defaults to 0 when never set.
     */
    private int StatusCode;
    private String Message;
    /**
     * Null until setResult runs. Every report value sits behind it, so one null check here guards
     * all of them.
     */
    private ResultBean Result;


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
     * Flat holder of the report values with no nested lists. Each field is null until its setter
     * runs, since String fields default to null rather than to zero.
     */
    public static class ResultBean {

        private String  BlockDateValue;//标准间昨天温湿度时间
        private String  TemperatureDateValue;//标准间今日温湿度时间
        /**
         * Counts are held as text, so a value such as "12" must be parsed before it can be added
         * or compared numerically. Compared as strings, "9" sorts after "12".
         */
        private String OpenExceptionSize;
        private String ClosingExceptionSize;
        private String RackOutSize;
        private String PutShelvesSize;
        /**
         * Temperatures are text too. Nothing checks that MinTemperature is at or below
         * MaxTemperature, or that the average lies between them.
         */
        private String StandardFrameAverageTemperature;
        private String MaxTemperature;
        private String MinTemperature;
        /**
         * UnderMaintenanceSize, DetectedSize and PendingDetectionSize are independent strings, and
         * nothing keeps their sum equal to any total.
         */
        private String UnderMaintenanceSize;
        private String DetectedSize;
        private String PendingDetectionSize;
        private String TemperatureAnomalySize;
        private String AbnormalityHumiditySize;
        private String MobileNotReturnedSize;
        private String ImplantSourceCodeSize;
        /**
         * Holds the status as whatever text was set; no allowed values are defined or checked
         * here.
         */
        private String BlockState;//标准间今日温湿度状态
        private String TemperatureValue;// 标准间 今日温度
        private String HumidityValue;// 标准间 今日湿度
        private String ApproachingAgeSize;// 龄期临近 今日
        private String OutFrameAgeArrivalSize;// 出框龄期 到达 今日
        private String DetectionState;//标准间昨天检测状态
        /**
         * Kept separately from TemperatureAnomalySize and AbnormalityHumiditySize; this class does
         * not compute it from them.
         */
        private String AbnormalSize;
        /**
         * A second average temperature beside StandardFrameAverageTemperature; the two are set and
         * read independently.
         */
        private String SameFrameAverageTemperature;
        /**
         * These four fields pair project counts with test-block counts for the to-be-detected and
         * detected groups. None of them is derived from PendingDetectionSize or DetectedSize.
         */
        private String ToBeDetectedProjectSize;
        private String ToBeDetectedTestBlockSize;
        private String DetectedProjectSize;
        private String DetectedTestBlockSize;

        public String getBlockDateValue() {
            return BlockDateValue;
        }

        /**
         * Setters whose parameter starts in lower case assign the field without "this.", which
         * works only because the names differ in the first letter. If such a parameter were
         * renamed to match the field exactly, the assignment would target the parameter itself and
         * leave the field unchanged.
         */
        public void setBlockDateValue(String blockDateValue) {
            BlockDateValue = blockDateValue;
        }

        public String getTemperatureDateValue() {
            return TemperatureDateValue;
        }

        public void setTemperatureDateValue(String temperatureDateValue) {
            TemperatureDateValue = temperatureDateValue;
        }

        public String getDetectionState() {
            return DetectionState;
        }

        public void setDetectionState(String detectionState) {
            DetectionState = detectionState;
        }

        public String getBlockState() {
            return BlockState;
        }

        public void setBlockState(String blockState) {
            BlockState = blockState;
        }

        public String getTemperatureValue() {
            return TemperatureValue;
        }

        public void setTemperatureValue(String temperatureValue) {
            TemperatureValue = temperatureValue;
        }

        public String getHumidityValue() {
            return HumidityValue;
        }

        public void setHumidityValue(String humidityValue) {
            HumidityValue = humidityValue;
        }

        public String getMobileNotReturnedSize() {
            return MobileNotReturnedSize;
        }

        public void setMobileNotReturnedSize(String mobileNotReturnedSize) {
            MobileNotReturnedSize = mobileNotReturnedSize;
        }

        public String getOutFrameAgeArrivalSize() {
            return OutFrameAgeArrivalSize;
        }

        public void setOutFrameAgeArrivalSize(String outFrameAgeArrivalSize) {
            OutFrameAgeArrivalSize = outFrameAgeArrivalSize;
        }

        public String getAbnormalSize() {
            return AbnormalSize;
        }

        public void setAbnormalSize(String abnormalSize) {
            AbnormalSize = abnormalSize;
        }

        public String getTemperatureAnomalySize() {
            return TemperatureAnomalySize;
        }

        public void setTemperatureAnomalySize(String temperatureAnomalySize) {
            TemperatureAnomalySize = temperatureAnomalySize;
        }

        public String getAbnormalityHumiditySize() {
            return AbnormalityHumiditySize;
        }

        public void setAbnormalityHumiditySize(String abnormalityHumiditySize) {
            AbnormalityHumiditySize = abnormalityHumiditySize;
        }

        public String getOpenExceptionSize() {
            return OpenExceptionSize;
        }

        /**
         * Here the parameter shares the field's name, so "this." is what makes the assignment
         * reach the field; dropping it would assign the parameter to itself.
         */
        public void setOpenExceptionSize(String OpenExceptionSize) {
            this.OpenExceptionSize = OpenExceptionSize;
        }

        public String getClosingExceptionSize() {
            return ClosingExceptionSize;
        }

        public void setClosingExceptionSize(String ClosingExceptionSize) {
            this.ClosingExceptionSize = ClosingExceptionSize;
        }

        public String getImplantSourceCodeSize() {
            return ImplantSourceCodeSize;
        }

        public void setImplantSourceCodeSize(String ImplantSourceCodeSize) {
            this.ImplantSourceCodeSize = ImplantSourceCodeSize;
        }

        public String getPutShelvesSize() {
            return PutShelvesSize;
        }

        public void setPutShelvesSize(String PutShelvesSize) {
            this.PutShelvesSize = PutShelvesSize;
        }

        public String getApproachingAgeSize() {
            return ApproachingAgeSize;
        }

        public void setApproachingAgeSize(String ApproachingAgeSize) {
            this.ApproachingAgeSize = ApproachingAgeSize;
        }

        public String getPendingDetectionSize() {
            return PendingDetectionSize;
        }

        public void setPendingDetectionSize(String PendingDetectionSize) {
            this.PendingDetectionSize = PendingDetectionSize;
        }

        public String getRackOutSize() {
            return RackOutSize;
        }

        public void setRackOutSize(String RackOutSize) {
            this.RackOutSize = RackOutSize;
        }

        public String getDetectedSize() {
            return DetectedSize;
        }

        public void setDetectedSize(String DetectedSize) {
            this.DetectedSize = DetectedSize;
        }

        /**
         * Returns the text exactly as set, with no formatting or unit applied.
         */
        public String getStandardFrameAverageTemperature() {
            return StandardFrameAverageTemperature;
        }

        public void setStandardFrameAverageTemperature(String StandardFrameAverageTemperature) {
            this.StandardFrameAverageTemperature = StandardFrameAverageTemperature;
        }

        public String getMaxTemperature() {
            return MaxTemperature;
        }

        public void setMaxTemperature(String MaxTemperature) {
            this.MaxTemperature = MaxTemperature;
        }

        public String getMinTemperature() {
            return MinTemperature;
        }

        public void setMinTemperature(String MinTemperature) {
            this.MinTemperature = MinTemperature;
        }

        public String getUnderMaintenanceSize() {
            return UnderMaintenanceSize;
        }

        public void setUnderMaintenanceSize(String UnderMaintenanceSize) {
            this.UnderMaintenanceSize = UnderMaintenanceSize;
        }

        public String getSameFrameAverageTemperature() {
            return SameFrameAverageTemperature;
        }

        public void setSameFrameAverageTemperature(String sameFrameAverageTemperature) {
            SameFrameAverageTemperature = sameFrameAverageTemperature;
        }

        public String getToBeDetectedProjectSize() {
            return ToBeDetectedProjectSize;
        }

        public void setToBeDetectedProjectSize(String toBeDetectedProjectSize) {
            ToBeDetectedProjectSize = toBeDetectedProjectSize;
        }

        public String getToBeDetectedTestBlockSize() {
            return ToBeDetectedTestBlockSize;
        }

        public void setToBeDetectedTestBlockSize(String toBeDetectedTestBlockSize) {
            ToBeDetectedTestBlockSize = toBeDetectedTestBlockSize;
        }

        public String getDetectedProjectSize() {
            return DetectedProjectSize;
        }

        public void setDetectedProjectSize(String detectedProjectSize) {
            DetectedProjectSize = detectedProjectSize;
        }

        public String getDetectedTestBlockSize() {
            return DetectedTestBlockSize;
        }

        public void setDetectedTestBlockSize(String detectedTestBlockSize) {
            DetectedTestBlockSize = detectedTestBlockSize;
        }
    }
}
