/*
 * Holds one inpatient record as a mutable bean whose fields are all strings. Jackson maps them to
 * snake_case JSON keys, and JAXB exposes the bean as the root element InPatientInfo. No field is
 * converted or validated: each getter returns what its setter or the deserializer stored, and a
 * key absent from the JSON leaves its field null.
 */
package com.welsanex.cardiot.his.cloud.base.pojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Ignoring unknown properties lets a payload carry keys beyond the 30 mapped here without failing
 * deserialization; those extra values are dropped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement(name="InPatientInfo")
public class InPatientInfo {
	/**
	 * Jackson joins this annotated field with getInpatientNo and setInpatientNo as one property,
	 * so the key inpatient_no is used both when reading and when writing JSON.
	 */
	@JsonProperty("inpatient_no")
	private String inpatientNo;
	/**
	 * Here the JSON key equals the Java name, as it also does for name, gender, mobile, idcard,
	 * birthday, inday, bed, neonatus, treatment and diabetestype. The annotation changes nothing
	 * now but keeps the key fixed if the field is renamed.
	 */
	@JsonProperty("mprn")
	private String mprn;
	@JsonProperty("patient_id")
	private String patientId;
	@JsonProperty("name")
	private String name;
	@JsonProperty("gender")
	private String gender;
	@JsonProperty("mobile")
	private String mobile;
	@JsonProperty("idcard_type")
	private String idcardType;
	@JsonProperty("idcard")
	private String idcard;
	/**
	 * Kept as raw text; no date format is parsed or checked here, so any string, including an
	 * empty one, is accepted as is.
	 */
	@JsonProperty("birthday")
	private String birthday;
	@JsonProperty("inday")
	private String inday;
	@JsonProperty("bed")
	private String bed;
	@JsonProperty("dept_code")
	private String deptCode;
	@JsonProperty("ward_code")
	private String wardCode;
	@JsonProperty("doctor_code")
	private String doctorCode;
	@JsonProperty("in_dept_time")
	private String inDeptTime;
	/**
	 * Stored as a string rather than a number, so a value such as "3" stays text and no arithmetic
	 * or range check happens here.
	 */
	@JsonProperty("admission_times")
	private String admissionTimes;
	@JsonProperty("doctor_name")
	private String doctorName;
	@JsonProperty("nurse_code")
	private String nurseCode;
	@JsonProperty("nurse_name")
	private String nurseName;
	@JsonProperty("neonatus")
	private String neonatus;
	@JsonProperty("treatment")
	private String treatment;
	@JsonProperty("diabetestype")
	private String diabetestype;
	@JsonProperty("principle_action")
	private String principleAction;
	@JsonProperty("admit_diag_name")
	private String admitDiagName;
	@JsonProperty("disease_gb_type")
	private String diseaseGbType;
	@JsonProperty("health_card")
	private String healthCard;
	@JsonProperty("med_ins_card")
	private String medInsCard;
	@JsonProperty("household_addr")
	private String householdAddr;
	@JsonProperty("current_addr")
	private String currentAddr;
	@JsonProperty("family_history")
	private String familyHistory;

	/**
	 * JAXB sets no access type, so it binds through getter and setter pairs. XML element names
	 * therefore follow Java property names such as inpatientNo, not the snake_case JSON keys.
	 */
	public String getInpatientNo() {
		return inpatientNo;
	}

	public void setInpatientNo(String inpatientNo) {
		this.inpatientNo = inpatientNo;
	}

	public String getMprn() {
		return mprn;
	}

	public void setMprn(String mprn) {
		this.mprn = mprn;
	}

	public String getPatientId() {
		return patientId;
	}

	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getIdcardType() {
		return idcardType;
	}

	public void setIdcardType(String idcardType) {
		this.idcardType = idcardType;
	}

	public String getIdcard() {
		return idcard;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getInday() {
		return inday;
	}

	public void setInday(String inday) {
		this.inday = inday;
	}

	public String getBed() {
		return bed;
	}

	public void setBed(String bed) {
		this.bed = bed;
	}

	public String getDeptCode() {
		return deptCode;
	}

	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}

	public String getWardCode() {
		return wardCode;
	}

	public void setWardCode(String wardCode) {
		this.wardCode = wardCode;
	}

	public String getDoctorCode() {
		return doctorCode;
	}

	public void setDoctorCode(String doctorCode) {
		this.doctorCode = doctorCode;
	}

	public String getInDeptTime() {
		return inDeptTime;
	}

	public void setInDeptTime(String inDeptTime) {
		this.inDeptTime = inDeptTime;
	}

	public String getAdmissionTimes() {
		return admissionTimes;
	}

	public void setAdmissionTimes(String admissionTimes) {
		this.admissionTimes = admissionTimes;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public String getNurseCode() {
		return nurseCode;
	}

	public void setNurseCode(String nurseCode) {
		this.nurseCode = nurseCode;
	}

	public String getNurseName() {
		return nurseName;
	}

	public void setNurseName(String nurseName) {
		this.nurseName = nurseName;
	}

	public String getNeonatus() {
		return neonatus;
	}

	public void setNeonatus(String neonatus) {
		this.neonatus = neonatus;
	}

	public String getTreatment() {
		return treatment;
	}

	public void setTreatment(String treatment) {
		this.treatment = treatment;
	}

	public String getDiabetestype() {
		return diabetestype;
	}

	public void setDiabetestype(String diabetestype) {
		this.diabetestype = diabetestype;
	}

	public String getPrincipleAction() {
		return principleAction;
	}

	public void setPrincipleAction(String principleAction) {
		this.principleAction = principleAction;
	}

	public String getAdmitDiagName() {
		return admitDiagName;
	}

	public void setAdmitDiagName(String admitDiagName) {
		this.admitDiagName = admitDiagName;
	}

	public String getDiseaseGbType() {
		return diseaseGbType;
	}

	public void setDiseaseGbType(String diseaseGbType) {
		this.diseaseGbType = diseaseGbType;
	}

	public String getHealthCard() {
		return healthCard;
	}

	public void setHealthCard(String healthCard) {
		this.healthCard = healthCard;
	}

	public String getMedInsCard() {
		return medInsCard;
	}

	public void setMedInsCard(String medInsCard) {
		this.medInsCard = medInsCard;
	}

	public String getHouseholdAddr() {
		return householdAddr;
	}

	public void setHouseholdAddr(String householdAddr) {
		this.householdAddr = householdAddr;
	}

	public String getCurrentAddr() {
		return currentAddr;
	}

	public void setCurrentAddr(String currentAddr) {
		this.currentAddr = currentAddr;
	}

	public String getFamilyHistory() {
		return familyHistory;
	}

	/**
	 * Like every setter here it stores the argument as given, null included, so a JSON null for
	 * family_history ends up as a null field.
	 */
	public void setFamilyHistory(String familyHistory) {
		this.familyHistory = familyHistory;
	}
}
