package wsserver.xrefrules.translation.bcs.sni;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for bcsRetrieveCrossReferenceRuleResponseDTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="bcsRetrieveCrossReferenceRuleResponseDTO"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="actionCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="errorCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="errorMessage" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="executionStatus" type="{http://www.w3.org/2001/XMLSchema}boolean"/&gt;
 *         &lt;element name="referenceNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="responseFound" type="{http://www.w3.org/2001/XMLSchema}boolean"/&gt;
 *         &lt;element name="toValue1" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="toValue2" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="toValue3" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "bcsRetrieveCrossReferenceRuleResponseDTO", propOrder = {
    "actionCode",
    "errorCode",
    "errorMessage",
    "executionStatus",
    "referenceNumber",
    "responseFound",
    "toValue1",
    "toValue2",
    "toValue3"
})
public class BcsRetrieveCrossReferenceRuleResponseDTO {

    protected String actionCode;
    protected String errorCode;
    protected String errorMessage;
    protected boolean executionStatus;
    protected String referenceNumber;
    protected boolean responseFound;
    protected String toValue1;
    protected String toValue2;
    protected String toValue3;

    /**
     * @return the actionCode
     */
    public String getActionCode() {
        return actionCode;
    }

    /**
     * @param value
     *            the actionCode to set
     */
    public void setActionCode(String value) {
        this.actionCode = value;
    }

    /**
     * @return the errorCode
     */
    public String getErrorCode() {
        return errorCode;
    }

    /**
     * @param value
     *            the errorCode to set
     */
    public void setErrorCode(String value) {
        this.errorCode = value;
    }

    /**
     * @return the errorMessage
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * @param value
     *            the errorMessage to set
     */
    public void setErrorMessage(String value) {
        this.errorMessage = value;
    }

    /**
     * @return the executionStatus
     */
    public boolean isExecutionStatus() {
        return executionStatus;
    }

    /**
     * @param value
     *            the executionStatus to set
     */
    public void setExecutionStatus(boolean value) {
        this.executionStatus = value;
    }

    /**
     * @return the referenceNumber
     */
    public String getReferenceNumber() {
        return referenceNumber;
    }

    /**
     * @param value
     *            the referenceNumber to set
     */
    public void setReferenceNumber(String value) {
        this.referenceNumber = value;
    }

    /**
     * @return the responseFound
     */
    public boolean isResponseFound() {
        return responseFound;
    }

    /**
     * @param value
     *            the responseFound to set
     */
    public void setResponseFound(boolean value) {
        this.responseFound = value;
    }

    /**
     * @return the toValue1
     */
    public String getToValue1() {
        return toValue1;
    }

    /**
     * @param value
     *            the toValue1 to set
     */
    public void setToValue1(String value) {
        this.toValue1 = value;
    }

    /**
     * @return the toValue2
     */
    public String getToValue2() {
        return toValue2;
    }

    /**
     * @param value
     *            the toValue2 to set
     */
    public void setToValue2(String value) {
        this.toValue2 = value;
    }

    /**
     * @return the toValue3
     */
    public String getToValue3() {
        return toValue3;
    }

    /**
     * @param value
     *            the toValue3 to set
     */
    public void setToValue3(String value) {
        this.toValue3 = value;
    }
}
