/*
 * Binds one header key/value pair for JAXB through its fields: name is carried as the Name
 * attribute and value as the element's own text.
 */
package jalnerex;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * One Name/value pair of the SNIHeader HeaderExtension, e.g. &lt;Value Name="Verb"&gt;CREATE&lt;/Value&gt;
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SNIHeaderKeyValue", namespace = "http://sni.foundation.core.webservices.server", propOrder = {
    "value"
})
public class SNIHeaderKeyValue {

    // As the @XmlValue, this is the element's text content, so the type can carry attributes but
    // no child elements.
    @XmlValue
    protected String value;
    @XmlAttribute(name = "Name")
    protected String name;


    public String getValue() {
        return value;
    }


    public void setValue(String value) {
        this.value = value;
    }


    public String getName() {
        return name;
    }


    public void setName(String value) {
        this.name = value;
    }

}
