/*
 * Stand-in for the platform's shared library (com.welsanex.cardiot.platform.his.dto.HisMedicalDTO),
 * which cannot be had here: only the members this service calls, with the getters JSON needs.
 */
package com.welsanex.cardiot.platform.his.dto;

import java.util.Date;

public class HisMedicalDTO {

    private String pid;
    private String patientName;
    private String gender;
    private String age;
    private Date dob;
    private String nAdNo;
    private String nBedNo;
    private String nCaseNo;
    private String nTestNo;
    private String nOutpatientNo;
    private String nExaminationNo;
    private String nDoctorAdviceNo;
    private String nRegistrationCardNo;
    private String testType;
    private String idCard;
    private String applyOfficeCode;
    private String applyOfficeName;
    private String hisTestType;
    private String hisTestTypeCode;
    private String phone;
    private Date applyTime;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public Date getDob() {
        return dob;
    }

    public void setDob(Date dob) {
        this.dob = dob;
    }

    public String getnAdNo() {
        return nAdNo;
    }

    public void setnAdNo(String nAdNo) {
        this.nAdNo = nAdNo;
    }

    public String getnBedNo() {
        return nBedNo;
    }

    public void setnBedNo(String nBedNo) {
        this.nBedNo = nBedNo;
    }

    public String getnCaseNo() {
        return nCaseNo;
    }

    public void setnCaseNo(String nCaseNo) {
        this.nCaseNo = nCaseNo;
    }

    public String getnTestNo() {
        return nTestNo;
    }

    public void setnTestNo(String nTestNo) {
        this.nTestNo = nTestNo;
    }

    public String getnOutpatientNo() {
        return nOutpatientNo;
    }

    public void setnOutpatientNo(String nOutpatientNo) {
        this.nOutpatientNo = nOutpatientNo;
    }

    public String getnExaminationNo() {
        return nExaminationNo;
    }

    public void setnExaminationNo(String nExaminationNo) {
        this.nExaminationNo = nExaminationNo;
    }

    public String getnDoctorAdviceNo() {
        return nDoctorAdviceNo;
    }

    public void setnDoctorAdviceNo(String nDoctorAdviceNo) {
        this.nDoctorAdviceNo = nDoctorAdviceNo;
    }

    public String getnRegistrationCardNo() {
        return nRegistrationCardNo;
    }

    public void setnRegistrationCardNo(String nRegistrationCardNo) {
        this.nRegistrationCardNo = nRegistrationCardNo;
    }

    public String getTestType() {
        return testType;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getApplyOfficeCode() {
        return applyOfficeCode;
    }

    public void setApplyOfficeCode(String applyOfficeCode) {
        this.applyOfficeCode = applyOfficeCode;
    }

    public String getApplyOfficeName() {
        return applyOfficeName;
    }

    public void setApplyOfficeName(String applyOfficeName) {
        this.applyOfficeName = applyOfficeName;
    }

    public String getHisTestType() {
        return hisTestType;
    }

    public void setHisTestType(String hisTestType) {
        this.hisTestType = hisTestType;
    }

    public String getHisTestTypeCode() {
        return hisTestTypeCode;
    }

    public void setHisTestTypeCode(String hisTestTypeCode) {
        this.hisTestTypeCode = hisTestTypeCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Date getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(Date applyTime) {
        this.applyTime = applyTime;
    }
}
