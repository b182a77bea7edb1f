package com.welsanex.cardiot.his.cloud.base.webservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access means JAXB binds the fields directly, so the getters and setters play no part in
 * XML mapping.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "messageCode",
    "inputContent"
})
@XmlRootElement(name = "SendMessageInfo")
public class SendMessageInfo {

    // No XmlElement annotation here, so a null value is left out of the request rather than sent
    // as an empty element.
    protected String messageCode;
    protected String inputContent;

    /**
     * 获取messageCode属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMessageCode() {
        return messageCode;
    }

    /**
     * 设置messageCode属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMessageCode(String value) {
        this.messageCode = value;
    }

    /**
     * 获取inputContent属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInputContent() {
        return inputContent;
    }

    /**
     * 设置inputContent属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInputContent(String value) {
        this.inputContent = value;
    }

}
