/*
 * Carries the error code, message and reference number shared by the shown fault detail
 * subclasses, which add nothing but their own XML type identity.
 */
package jalnerex;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WebServiceExceptionInfo", namespace = "http://sni.foundation.core.webservices.server.exceptions", propOrder = {
    "errorCode",
    "errorMessage",
    "referenceNumber"
})
@XmlSeeAlso({
        // Listing the subclasses puts them in the JAXB context with this class, so an instance
        // typed as one of them marshals and unmarshals as that subtype.
        SystemExceptionDetail.class,
        ValidationExceptionDetail.class,
        ApplicationExceptionDetail.class
})
public class WebServiceExceptionInfo {

    protected String errorCode;
    protected String errorMessage;
    protected String referenceNumber;


    public String getErrorCode() {
        return errorCode;
    }


    public void setErrorCode(String value) {
        this.errorCode = value;
    }


    public String getErrorMessage() {
        return errorMessage;
    }


    public void setErrorMessage(String value) {
        this.errorMessage = value;
    }


    public String getReferenceNumber() {
        return referenceNumber;
    }


    public void setReferenceNumber(String value) {
        this.referenceNumber = value;
    }

}
