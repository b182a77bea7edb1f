-- Stand-in for the hospital's Oracle HIS database (schema etkeyhis), run by H2 in Oracle mode:
-- the requisition tables the service reads, and PROC_GETPACSRESULTINFO_ECG, which keeps each
-- call's ten values as a row of PACS_RESULT_ECG. Safe to run on every connection (H2's INIT).
CREATE SCHEMA IF NOT EXISTS etkeyhis;

-- inpatient and outpatient requisitions: GENDER '1'/'2', AGE a number with its unit apart
CREATE TABLE IF NOT EXISTS etkeyhis.TEST_APPLY (
    NOTE_NO VARCHAR2(50), PATIENT_ID VARCHAR2(50), NAME VARCHAR2(100), GENDER VARCHAR2(2),
    BIRTHDAY DATE, AGE NUMBER(3), AGE_UNIT VARCHAR2(10), OUT_PATIENT_NO VARCHAR2(50),
    IN_PATIENT_NO VARCHAR2(50), OPER_DTIME DATE, STUDY_ITEM_CODE VARCHAR2(50),
    STUDY_ITEM VARCHAR2(100), APPLY_DEPT VARCHAR2(100), APPLY_DEPT_CODE VARCHAR2(50)
);

-- physical-exam requisitions: GENDER '男'/'女', AGE as text such as 2月3天
CREATE TABLE IF NOT EXISTS etkeyhis.TEST_APPLY_TJ (
    NOTE_NO VARCHAR2(50), PATIENT_ID VARCHAR2(50), NAME VARCHAR2(100), GENDER VARCHAR2(4),
    BIRTHDAY DATE, AGE VARCHAR2(20), OUT_PATIENT_NO VARCHAR2(50), IN_PATIENT_NO VARCHAR2(50),
    OPER_DTIME DATE, STUDY_ITEM_CODE VARCHAR2(50), STUDY_ITEM VARCHAR2(100),
    APPLY_DEPT VARCHAR2(100), APPLY_DEPT_CODE VARCHAR2(50)
);

CREATE TABLE IF NOT EXISTS etkeyhis.PACS_RESULT_ECG (
    DH VARCHAR2(50), EXAM_SEE VARCHAR2(4000), DIAGNOSIS VARCHAR2(4000), DOCTOR_ID VARCHAR2(64),
    DOCTOR_NAME VARCHAR2(64), TEST_TIME DATE, IMAGE_URL VARCHAR2(500), AUDIT_STATUS NUMBER(2),
    AUDIT_VALUE NUMBER(2), MESSAGE VARCHAR2(200)
);

CREATE ALIAS IF NOT EXISTS etkeyhis.PROC_GETPACSRESULTINFO_ECG AS $$
void call(java.sql.Connection conn, String dh, String examSee, String diagnosis, String doctorId,
        String doctorName, java.sql.Date testTime, String imageUrl, int auditStatus, int auditValue,
        String message) throws java.sql.SQLException {
    Object[] values = {dh, examSee, diagnosis, doctorId, doctorName, testTime, imageUrl, auditStatus, auditValue, message};
    try (java.sql.PreparedStatement ps = conn.prepareStatement(
            "insert into etkeyhis.PACS_RESULT_ECG values (?,?,?,?,?,?,?,?,?,?)")) {
        for (int i = 0; i < values.length; i++) {
            ps.setObject(i + 1, values[i]);
        }
        ps.executeUpdate();
    }
}
$$;
