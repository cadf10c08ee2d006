package wsserver.xrefrules.translation.bcs.sni;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for bcsCreateCrossReferenceRuleResponseDTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="bcsCreateCrossReferenceRuleResponseDTO"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="errorCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="errorMessage" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="executionStatus" type="{http://www.w3.org/2001/XMLSchema}boolean"/&gt;
 *         &lt;element name="referenceNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="ruleCreated" type="{http://www.w3.org/2001/XMLSchema}boolean"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "bcsCreateCrossReferenceRuleResponseDTO", propOrder = {
    "errorCode",
    "errorMessage",
    "executionStatus",
    "referenceNumber",
    "ruleCreated"
})
public class BcsCreateCrossReferenceRuleResponseDTO {

    protected String errorCode;
    protected String errorMessage;
    protected boolean executionStatus;
    protected String referenceNumber;
    protected boolean ruleCreated;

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
     * @return the ruleCreated
     */
    public boolean isRuleCreated() {
        return ruleCreated;
    }

    /**
     * @param value
     *            the ruleCreated to set
     */
    public void setRuleCreated(boolean value) {
        this.ruleCreated = value;
    }
}
