package com.welsanex.cardiot.his.cloud.base.webservice;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB uses this registry to build the request and response wrapper types named in PUB0086Soap; a
 * new wrapper class needs a factory method here.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.welsanex.cardiot.his.cloud.base.webservice
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link SendMessageInfo }
     * 
     */
    public SendMessageInfo createSendMessageInfo() {
        return new SendMessageInfo();
    }

    /**
     * Create an instance of {@link SendMessageInfoResponse }
     * 
     */
    public SendMessageInfoResponse createSendMessageInfoResponse() {
        return new SendMessageInfoResponse();
    }

}
