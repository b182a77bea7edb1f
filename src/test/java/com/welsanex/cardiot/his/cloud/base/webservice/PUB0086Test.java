/*
 * Sends one SOAP message through the PUB0086 client to an echo endpoint published on a local port.
 * The echo joins code and content with a colon, so the single assertion shows that both arrived
 * intact, Chinese text included.
 */
package com.welsanex.cardiot.his.cloud.base.webservice;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.ServerSocket;
import java.net.URL;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

import org.junit.jupiter.api.Test;

class PUB0086Test {

    /**
     * The test's own endpoint: answers with what it received.
     */
    @WebService(endpointInterface = "com.welsanex.cardiot.his.cloud.base.webservice.PUB0086Soap",
            serviceName = "PUB0086", portName = "PUB0086Soap", targetNamespace = "http://www.dhcc.com.cn")
    public static class EchoSoap implements PUB0086Soap {
        @Override
        public String sendMessageInfo(String messageCode, String inputContent) {
            return messageCode + ":" + inputContent;
        }
    }

    @Test
    void messageSentAndAnswered() throws Exception {
        int port;
        // Port 0 lets the system pick a free port; the socket is closed before publishing so the
        // endpoint can bind it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        String address = "http://127.0.0.1:" + port + "/pub0086";
        Endpoint endpoint = Endpoint.publish(address, new EchoSoap());
        try {
            // The client reads the WSDL from the published endpoint, so it talks to the echo.
            PUB0086Soap client = new PUB0086(new URL(address + "?wsdl")).getPUB0086Soap();
            assertEquals("MES0001:<Request>心电报告</Request>", client.sendMessageInfo("MES0001", "<Request>心电报告</Request>"));
        } finally {
            // Stopped in finally so the port is freed even when the assertion fails.
            endpoint.stop();
        }
    }
}
