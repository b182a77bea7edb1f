/*
 * Stand-in for the platform's shared library (com.welsanex.cardiot.param.UnpushCaseParam), which
 * cannot be had here: only the members this service calls.
 */
package com.welsanex.cardiot.param;

public class UnpushCaseParam {

    private String id;
    private String instituteId;
    private String pushHisStatus;
    private String checkTypeCode;
    private String nCaseNo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInstituteId() {
        return instituteId;
    }

    public void setInstituteId(String instituteId) {
        this.instituteId = instituteId;
    }

    public String getPushHisStatus() {
        return pushHisStatus;
    }

    public void setPushHisStatus(String pushHisStatus) {
        this.pushHisStatus = pushHisStatus;
    }

    public String getCheckTypeCode() {
        return checkTypeCode;
    }

    public void setCheckTypeCode(String checkTypeCode) {
        this.checkTypeCode = checkTypeCode;
    }

    public String getnCaseNo() {
        return nCaseNo;
    }

    public void setnCaseNo(String nCaseNo) {
        this.nCaseNo = nCaseNo;
    }
}
