/**
 * Sets the XML namespace for JAXB types declared in this package, including the visibility request
 * type.
 */
@XmlSchema(namespace = "http://sni.visibility.wsserver/")
package wsserver.visibility.sni;

import javax.xml.bind.annotation.XmlSchema;
