/*
 * JAXB wrapper for the reply to SendMessageInfo, holding its single string result.
 */
package com.welsanex.cardiot.his.cloud.base.webservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access binds the protected field directly, so the getter and setter play no part in
 * marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "sendMessageInfoResult"
})
@XmlRootElement(name = "SendMessageInfoResponse")
public class SendMessageInfoResponse {

    // required only marks the element mandatory in a generated schema; unmarshalling without a
    // schema does not fail on a missing element, and the field stays null.
    @XmlElement(name = "SendMessageInfoResult", required = true)
    protected String sendMessageInfoResult;

    /**
     * 获取sendMessageInfoResult属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSendMessageInfoResult() {
        return sendMessageInfoResult;
    }

    /**
     * 设置sendMessageInfoResult属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSendMessageInfoResult(String value) {
        this.sendMessageInfoResult = value;
    }

}
