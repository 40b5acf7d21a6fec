/*
 * Holds a response whose result is a list of project records, each record carrying identifiers, an
 * address, contact names and phone numbers, unit names, dates and a set of loosely typed measures.
 * The outer bean and the nested record type are plain containers: each accessor reads or writes
 * exactly one field, with no checks, conversions or copies. Text fields are typed String while
 * many others are typed Object, so any value placed there comes back unchanged and its actual
 * class is left to the caller.
 */
package com.veltator.zhihuiyun.bean;

import java.util.List;

public class ProjectListBean {

    private int StatusCode;
    /**
     * Unlike the int status, the message is typed Object, so callers can't assume it is a String.
     * They must check its type before casting and expect null until setMessage runs.
     */
    private Object Message;
    /**
     * Kept by reference and null until set. An empty list and a null list are different states,
     * and callers must handle both before iterating.
     */
    private List<ResultBean> Result;

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public Object getMessage() {
        return Message;
    }

    /**
     * The parameter is lower-case, so the plain assignment writes the field. If the parameter were
     * renamed to Message, the line would assign the parameter to itself and leave the field
     * unchanged.
     */
    public void setMessage(Object message) {
        Message = message;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    /**
     * One project record. Every field starts null, and each accessor pair maps to the single field
     * of the same name, so this type holds no derived or computed value.
     */
    public static class ResultBean {

        /**
         * Identifiers are held as strings, so comparing two records' ids must use equals rather
         * than ==.
         */
        private String ProjectId;
        private String UnitId;
        private String Address;
        private String BuildPerson;
        private String BuildPhone;
        private String ConstructUnit;
        /**
         * The start and end dates are plain strings, not date types. Nothing here parses them or
         * checks their format, so ordering or range checks are up to the caller.
         */
        private String EndDate;
        private String ProjectManager;
        private String ProjectName;
        /**
         * ProjectNote is typed Object while its neighbours are strings, so code reading it must
         * test its class before treating it as text. Calling toString on it while it is still null
         * throws a NullPointerException.
         */
        private Object ProjectNote;
        private String ProjectPhone;
        private String StartDate;
        private String ProjectDirector;
        private String DirectorPhone;
        private String SafetyEngineer;
        private String SafetyEngineerPhone;
        private String SiteRepresentation;
        private String SiteLeader;
        /**
         * Phone fields are held as strings, so any leading zeros, plus signs or separators survive
         * unchanged; nothing here checks their format.
         */
        private String FieldRepresentativePhone;
        private String LocaleLeaderPhone;
        /**
         * The time values here are typed Object while StartDate and EndDate are strings, so the
         * two kinds of date can't share one code path without a type check.
         */
        private Object SiteCreationTime;
        private String BuildUnit;
        private String SupervisionUnit;//监理单位
        private Object CreateTime;
        private Object UpdateTime;
        /**
         * These four codes are strings, so a code that looks numeric keeps its exact characters
         * and is never parsed.
         */
        private String TowerID;//塔机编号
        private String PropertyNo;//产权编号
        private String SecurityRecordNumber;//安监备案号
        private String RangeCode;//划片编号
        /**
         * From here to the last field, every value is typed Object, so measures such as cost,
         * area, height or depth come back as whatever class was stored. Convert them after an
         * instanceof check rather than with a blind cast, which throws ClassCastException on a
         * mismatch.
         */
        private Object RecordDate;
        private Object EngineeringCost;
        private Object BuiltArea;
        private Object ScaffoldHeight;
        private Object FoundationDepth;
        private Object DataTransfer;
        private Object ProjectType;
        private Object StructureLayerNumber;
        private Object ScaffoldingTypes;
        private Object BasicType;
        private Object SupportMeasures;

        /**
         * Returns the stored id unchanged. It is null until setProjectId is called, so callers
         * must guard against null before calling methods on it.
         */
        public String getProjectId() {
            return ProjectId;
        }

        public void setProjectId(String ProjectId) {
            this.ProjectId = ProjectId;
        }

        public String getUnitId() {
            return UnitId;
        }

        public void setUnitId(String UnitId) {
            this.UnitId = UnitId;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getBuildPerson() {
            return BuildPerson;
        }

        public void setBuildPerson(String BuildPerson) {
            this.BuildPerson = BuildPerson;
        }

        public String getBuildPhone() {
            return BuildPhone;
        }

        public void setBuildPhone(String BuildPhone) {
            this.BuildPhone = BuildPhone;
        }

        public String getConstructUnit() {
            return ConstructUnit;
        }

        public void setConstructUnit(String ConstructUnit) {
            this.ConstructUnit = ConstructUnit;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public String getProjectManager() {
            return ProjectManager;
        }

        public void setProjectManager(String ProjectManager) {
            this.ProjectManager = ProjectManager;
        }

        /**
         * The name is returned exactly as stored, with no trimming. An empty string and null are
         * both possible and are distinct values.
         */
        public String getProjectName() {
            return ProjectName;
        }

        public void setProjectName(String ProjectName) {
            this.ProjectName = ProjectName;
        }

        public Object getProjectNote() {
            return ProjectNote;
        }

        public void setProjectNote(Object ProjectNote) {
            this.ProjectNote = ProjectNote;
        }

        public String getProjectPhone() {
            return ProjectPhone;
        }

        public void setProjectPhone(String ProjectPhone) {
            this.ProjectPhone = ProjectPhone;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
        }

        public String getProjectDirector() {
            return ProjectDirector;
        }

        public void setProjectDirector(String ProjectDirector) {
            this.ProjectDirector = ProjectDirector;
        }

        public String getDirectorPhone() {
            return DirectorPhone;
        }

        public void setDirectorPhone(String DirectorPhone) {
            this.DirectorPhone = DirectorPhone;
        }

        public String getSafetyEngineer() {
            return SafetyEngineer;
        }

        public void setSafetyEngineer(String SafetyEngineer) {
            this.SafetyEngineer = SafetyEngineer;
        }

        public String getSafetyEngineerPhone() {
            return SafetyEngineerPhone;
        }

        public void setSafetyEngineerPhone(String SafetyEngineerPhone) {
            this.SafetyEngineerPhone = SafetyEngineerPhone;
        }

        public String getSiteRepresentation() {
            return SiteRepresentation;
        }

        public void setSiteRepresentation(String SiteRepresentation) {
            this.SiteRepresentation = SiteRepresentation;
        }

        public String getFieldRepresentativePhone() {
            return FieldRepresentativePhone;
        }

        public void setFieldRepresentativePhone(String FieldRepresentativePhone) {
            this.FieldRepresentativePhone = FieldRepresentativePhone;
        }

        public String getSiteLeader() {
            return SiteLeader;
        }

        public void setSiteLeader(String SiteLeader) {
            this.SiteLeader = SiteLeader;
        }

        public String getLocaleLeaderPhone() {
            return LocaleLeaderPhone;
        }

        public void setLocaleLeaderPhone(String LocaleLeaderPhone) {
            this.LocaleLeaderPhone = LocaleLeaderPhone;
        }

        public Object getSiteCreationTime() {
            return SiteCreationTime;
        }

        public void setSiteCreationTime(Object SiteCreationTime) {
            this.SiteCreationTime = SiteCreationTime;
        }

        public String getBuildUnit() {
            return BuildUnit;
        }

        public void setBuildUnit(String BuildUnit) {
            this.BuildUnit = BuildUnit;
        }

        public String getSupervisionUnit() {
            return SupervisionUnit;
        }

        public void setSupervisionUnit(String SupervisionUnit) {
            this.SupervisionUnit = SupervisionUnit;
        }

        public Object getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Object CreateTime) {
            this.CreateTime = CreateTime;
        }

        public Object getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(Object UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getTowerID() {
            return TowerID;
        }

        public void setTowerID(String TowerID) {
            this.TowerID = TowerID;
        }

        public String getPropertyNo() {
            return PropertyNo;
        }

        public void setPropertyNo(String PropertyNo) {
            this.PropertyNo = PropertyNo;
        }

        public String getSecurityRecordNumber() {
            return SecurityRecordNumber;
        }

        public void setSecurityRecordNumber(String SecurityRecordNumber) {
            this.SecurityRecordNumber = SecurityRecordNumber;
        }

        public String getRangeCode() {
            return RangeCode;
        }

        public void setRangeCode(String RangeCode) {
            this.RangeCode = RangeCode;
        }

        public Object getRecordDate() {
            return RecordDate;
        }

        public void setRecordDate(Object RecordDate) {
            this.RecordDate = RecordDate;
        }

        /**
         * Returns the raw Object. For example, a stored Integer 5 and a stored String "5" both
         * come back unchanged, and only the caller's type check tells them apart.
         */
        public Object getEngineeringCost() {
            return EngineeringCost;
        }

        public void setEngineeringCost(Object EngineeringCost) {
            this.EngineeringCost = EngineeringCost;
        }

        public Object getBuiltArea() {
            return BuiltArea;
        }

        public void setBuiltArea(Object BuiltArea) {
            this.BuiltArea = BuiltArea;
        }

        public Object getScaffoldHeight() {
            return ScaffoldHeight;
        }

        public void setScaffoldHeight(Object ScaffoldHeight) {
            this.ScaffoldHeight = ScaffoldHeight;
        }

        public Object getFoundationDepth() {
            return FoundationDepth;
        }

        public void setFoundationDepth(Object FoundationDepth) {
            this.FoundationDepth = FoundationDepth;
        }

        public Object getDataTransfer() {
            return DataTransfer;
        }

        public void setDataTransfer(Object DataTransfer) {
            this.DataTransfer = DataTransfer;
        }

        public Object getProjectType() {
            return ProjectType;
        }

        public void setProjectType(Object ProjectType) {
            this.ProjectType = ProjectType;
        }

        public Object getStructureLayerNumber() {
            return StructureLayerNumber;
        }

        public void setStructureLayerNumber(Object StructureLayerNumber) {
            this.StructureLayerNumber = StructureLayerNumber;
        }

        public Object getScaffoldingTypes() {
            return ScaffoldingTypes;
        }

        public void setScaffoldingTypes(Object ScaffoldingTypes) {
            this.ScaffoldingTypes = ScaffoldingTypes;
        }

        public Object getBasicType() {
            return BasicType;
        }

        public void setBasicType(Object BasicType) {
            this.BasicType = BasicType;
        }

        public Object getSupportMeasures() {
            return SupportMeasures;
        }

        public void setSupportMeasures(Object SupportMeasures) {
            this.SupportMeasures = SupportMeasures;
        }
    }
}
