/*
 * Describes where a message is addressed: name, application name and endpoint URI, mapped field by
 * field to XML in that order.
 */
package jalnerex;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SNITarget", namespace = "http://sni.foundation.core.webservices.server", propOrder = {
    "name",
    "applicationName",
    "endPointURI"
})
public class SNITarget {

    protected String name;
    protected String applicationName;
    // Held as an unchecked string, not a URI; malformed values pass through the setter and
    // marshalling unchanged.
    protected String endPointURI;


    public String getName() {
        return name;
    }


    public void setName(String value) {
        this.name = value;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String value) {
        this.applicationName = value;
    }

    public String getEndPointURI() {
        return endPointURI;
    }


    public void setEndPointURI(String value) {
        this.endPointURI = value;
    }

}
