/**
 * Qualified form places every element of this package, local ones included, in the service
 * namespace.
 */
@XmlSchema(namespace = "http://www.dhcc.com.cn", elementFormDefault = XmlNsForm.QUALIFIED)
package com.welsanex.cardiot.his.cloud.base.webservice;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
