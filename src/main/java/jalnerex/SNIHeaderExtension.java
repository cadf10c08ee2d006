/*
 * Wraps the header's key/value entries, each marshalled as a repeated element.
 */
package jalnerex;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SNIHeaderExtension", namespace = "http://sni.foundation.core.webservices.server", propOrder = {
    "value"
})
public class SNIHeaderExtension {

    // Null entries in the list marshal as nil elements rather than being dropped.
    @XmlElement(nillable = true)
    protected List<SNIHeaderKeyValue> value;

    // Creates the list on first call and returns the live list, so callers add entries through it;
    // there is no setter.
    public List<SNIHeaderKeyValue> getValue() {
        if (value == null) {
            value = new ArrayList<SNIHeaderKeyValue>();
        }
        return this.value;
    }

}
