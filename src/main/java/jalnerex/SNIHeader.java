/*
 * Holds a message header as a JAXB-bound bean: each field maps to one XML element, is read and
 * written directly because of field access, and is emitted in the fixed propOrder sequence. It
 * nests a sender, a target and an optional extension of key/value entries, all changed through
 * plain setters with no validation.
 */
package jalnerex;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Every mapped field must also be named in propOrder; a field added without listing it makes JAXB
 * reject the class when the context is built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SNIHeader", namespace = "http://sni.foundation.core.webservices.server", propOrder = {
    "messageID",
    "messageName",
    "businessKey",
    "sessionID",
    "createdDateTime",
    "requestMessageID",
    "sender",
    "target",
    "headerExtension"
})
public class SNIHeader {

    // Fields start null and setters accept null; null elements are left out when marshalled.
    protected String messageID;
    protected String messageName;
    protected String businessKey;
    protected String sessionID;
    // Marshalled in the xs:dateTime lexical form; a null value leaves the element out.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar createdDateTime;
    protected String requestMessageID;
    protected SNISender sender;
    protected SNITarget target;
    protected SNIHeaderExtension headerExtension;


    public String getMessageID() {
        return messageID;
    }


    public void setMessageID(String value) {
        this.messageID = value;
    }

    public String getMessageName() {
        return messageName;
    }


    public void setMessageName(String value) {
        this.messageName = value;
    }

    public String getBusinessKey() {
        return businessKey;
    }


    public void setBusinessKey(String value) {
        this.businessKey = value;
    }


    public String getSessionID() {
        return sessionID;
    }


    public void setSessionID(String value) {
        this.sessionID = value;
    }


    public XMLGregorianCalendar getCreatedDateTime() {
        return createdDateTime;
    }


    public void setCreatedDateTime(XMLGregorianCalendar value) {
        this.createdDateTime = value;
    }

    public String getRequestMessageID() {
        return requestMessageID;
    }


    public void setRequestMessageID(String value) {
        this.requestMessageID = value;
    }

    public SNISender getSender() {
        return sender;
    }


    public void setSender(SNISender value) {
        this.sender = value;
    }


    public SNITarget getTarget() {
        return target;
    }


    public void setTarget(SNITarget value) {
        this.target = value;
    }


    // Unlike the extension's own list, nothing is created lazily here: this returns null until
    // set.
    public SNIHeaderExtension getHeaderExtension() {
        return headerExtension;
    }


    public void setHeaderExtension(SNIHeaderExtension value) {
        this.headerExtension = value;
    }

}
