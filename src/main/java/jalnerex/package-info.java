/**
 * Gives classes here that declare no namespace this default namespace.
 */
@XmlSchema(namespace = "http://wsserver.enterpriselocking.foundation.sni/")
package jalnerex;

import javax.xml.bind.annotation.XmlSchema;
