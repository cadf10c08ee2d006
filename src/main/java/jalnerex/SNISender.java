/*
 * Describes who sent a message: six optional string fields mapped directly to XML elements in the
 * propOrder sequence, exposed through plain getter/setter pairs with no validation or defaults.
 */
package jalnerex;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Reordering propOrder changes the element order on the wire; listing a name with no matching
 * field makes JAXB reject the class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SNISender", namespace = "http://sni.foundation.core.webservices.server", propOrder = {
    "name",
    "applicationName",
    "hostName",
    "instanceID",
    "userID",
    "locale"
})
public class SNISender {

    protected String name;
    protected String applicationName;
    protected String hostName;
    protected String instanceID;
    protected String userID;
    // Kept as a free string; nothing here parses it into a Locale object.
    protected String locale;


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

    public String getHostName() {
        return hostName;
    }


    public void setHostName(String value) {
        this.hostName = value;
    }

    public String getInstanceID() {
        return instanceID;
    }


    public void setInstanceID(String value) {
        this.instanceID = value;
    }

    public String getUserID() {
        return userID;
    }


    public void setUserID(String value) {
        this.userID = value;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String value) {
        this.locale = value;
    }

}
