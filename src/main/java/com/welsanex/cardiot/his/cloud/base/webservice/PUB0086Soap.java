/*
 * Declares the single SendMessageInfo operation. A message code and input content go out inside a
 * SendMessageInfo wrapper, and the SendMessageInfoResult string comes back inside a
 * SendMessageInfoResponse wrapper.
 */
package com.welsanex.cardiot.his.cloud.base.webservice;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(name = "PUB0086Soap", targetNamespace = "http://www.dhcc.com.cn")
@XmlSeeAlso({
    // Listing ObjectFactory puts both wrapper classes into the JAXB context used to marshal
    // requests and unmarshal replies.
    ObjectFactory.class
})
public interface PUB0086Soap {

    /**
     * 
     * @param messageCode
     * @param inputContent
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "SendMessageInfo", action = "http://www.dhcc.com.cn/DHC.Published.PUB0086.BS.PUB0086.SendMessageInfo")
    @WebResult(name = "SendMessageInfoResult", targetNamespace = "http://www.dhcc.com.cn")
    @RequestWrapper(localName = "SendMessageInfo", targetNamespace = "http://www.dhcc.com.cn", className = "com.welsanex.cardiot.his.cloud.base.webservice.SendMessageInfo")
    @ResponseWrapper(localName = "SendMessageInfoResponse", targetNamespace = "http://www.dhcc.com.cn", className = "com.welsanex.cardiot.his.cloud.base.webservice.SendMessageInfoResponse")
    public String sendMessageInfo(
        @WebParam(name = "messageCode", targetNamespace = "http://www.dhcc.com.cn")
        String messageCode,
        @WebParam(name = "inputContent", targetNamespace = "http://www.dhcc.com.cn")
        String inputContent);

}
