/*
 * Extends the JAX-WS Service class to build client proxies for the PUB0086Soap port. The default
 * WSDL URL is parsed once in the static block. A parse error is stored and thrown only when a
 * constructor without a URL argument runs, so constructors that take a URL still work.
 * getPUB0086Soap asks the Service for a proxy bound to the PUB0086Soap port name.
 */
package com.welsanex.cardiot.his.cloud.base.webservice;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "PUB0086", targetNamespace = "http://www.dhcc.com.cn", wsdlLocation = "http://172.18.15.63/csp/hsb/DHC.Published.PUB0086.BS.PUB0086.CLS?WSDL=1")
public class PUB0086
    extends Service
{

    private final static URL PUB0086_WSDL_LOCATION;
    private final static WebServiceException PUB0086_EXCEPTION;
    /**
     * Constructors that take no QName pass this service name, so the WSDL they load must declare a
     * service with this namespace and local name.
     */
    private final static QName PUB0086_QNAME = new QName("http://www.dhcc.com.cn", "PUB0086");


    static {
        // Final static fields must be assigned exactly once, so the parsed URL and any error are
        // first collected in locals and copied after the try block.
        URL url = null;
        WebServiceException e = null;
        try {
            url = new URL("http://172.18.15.63/csp/hsb/DHC.Published.PUB0086.BS.PUB0086.CLS?WSDL=1");
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        PUB0086_WSDL_LOCATION = url;
        PUB0086_EXCEPTION = e;
    }

    public PUB0086() {
        super(__getWsdlLocation(), PUB0086_QNAME);
    }

    public PUB0086(WebServiceFeature... features) {
        super(__getWsdlLocation(), PUB0086_QNAME, features);
    }

    /**
     * Supplying a URL bypasses the built-in location and its stored parse error entirely.
     */
    public PUB0086(URL wsdlLocation) {
        super(wsdlLocation, PUB0086_QNAME);
    }

    public PUB0086(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, PUB0086_QNAME, features);
    }

    public PUB0086(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public PUB0086(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns PUB0086Soap
     */
    @WebEndpoint(name = "PUB0086Soap")
    public PUB0086Soap getPUB0086Soap() {
        return super.getPort(new QName("http://www.dhcc.com.cn", "PUB0086Soap"), PUB0086Soap.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns PUB0086Soap
     */
    @WebEndpoint(name = "PUB0086Soap")
    public PUB0086Soap getPUB0086Soap(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.dhcc.com.cn", "PUB0086Soap"), PUB0086Soap.class, features);
    }

    /**
     * Rethrows the same stored exception instance on every call after a failed parse.
     */
    private static URL __getWsdlLocation() {
        if (PUB0086_EXCEPTION!= null) {
            throw PUB0086_EXCEPTION;
        }
        return PUB0086_WSDL_LOCATION;
    }

}
