/*
 * Holds one electrophysiology case as a plain bean: its numbers, report files, diagnosis, doctor
 * and test time. Every field is read and written only through getters and setters, so a mapper
 * that works by bean properties sees them under the field names.
 */
package com.welsanex.cardiot.his.pojo;

import java.util.Date;

/**
 * 电生理检查病例
 */
public class ElectrophysiologyCase {

    private String id;
    // 检查号
    private String nTestNo;
    // 检查申请单号，含T为体检
    private String nExaminationNo;
    // 报告路径，JSON数组：[{"path":...}]
    private String reportPath;
    // 诊断结论
    private String diagnoseContent;
    // 诊断医生：病例上为姓名，getDiagnosedByName 查询结果中为医生id
    private String diagnosedBy;
    // 诊断医生名称
    private String diagnosedByName;
    // 检查时间
    private Date testTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The lower-case n after get keeps the JavaBeans property name nTestNo, the same as the field,
     * rather than NTestNo.
     */
    public String getnTestNo() {
        return nTestNo;
    }

    public void setnTestNo(String nTestNo) {
        this.nTestNo = nTestNo;
    }

    /**
     * Same naming as getnTestNo, so the property is nExaminationNo.
     */
    public String getnExaminationNo() {
        return nExaminationNo;
    }

    public void setnExaminationNo(String nExaminationNo) {
        this.nExaminationNo = nExaminationNo;
    }

    public String getReportPath() {
        return reportPath;
    }

    public void setReportPath(String reportPath) {
        this.reportPath = reportPath;
    }

    public String getDiagnoseContent() {
        return diagnoseContent;
    }

    public void setDiagnoseContent(String diagnoseContent) {
        this.diagnoseContent = diagnoseContent;
    }

    public String getDiagnosedBy() {
        return diagnosedBy;
    }

    public void setDiagnosedBy(String diagnosedBy) {
        this.diagnosedBy = diagnosedBy;
    }

    public String getDiagnosedByName() {
        return diagnosedByName;
    }

    public void setDiagnosedByName(String diagnosedByName) {
        this.diagnosedByName = diagnosedByName;
    }

    /**
     * Returns the stored Date itself, so a caller that changes it changes this case's time.
     */
    public Date getTestTime() {
        return testTime;
    }

    public void setTestTime(Date testTime) {
        this.testTime = testTime;
    }
}
