/**
 * Sets the XML namespace for this package's JAXB types, the same namespace the ObjectFactory
 * element declarations use.
 */
@XmlSchema(namespace = "http://sni.bcs.translation.xrefrules.wsserver/")
package wsserver.xrefrules.translation.bcs.sni;

import javax.xml.bind.annotation.XmlSchema;
