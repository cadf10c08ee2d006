package wsserver.visibility.sni;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de visibilityServiceResponseDTO complex type.
 * <p>
 * <p>O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 * <p>
 * <pre>
 * &lt;complexType name="visibilityServiceResponseDTO"&gt;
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
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "visibilityServiceResponseDTO", propOrder = {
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
public class VisibilityServiceResponseDTO {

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
     * Obtém o valor da propriedade actionCode.
     *
     * @return possible object is
     * {@link String }
     */
    public String getActionCode() {
        return actionCode;
    }

    /**
     * Define o valor da propriedade actionCode.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setActionCode(String value) {
        this.actionCode = value;
    }

    /**
     * Obtém o valor da propriedade errorCode.
     *
     * @return possible object is
     * {@link String }
     */
    public String getErrorCode() {
        return errorCode;
    }

    /**
     * Define o valor da propriedade errorCode.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setErrorCode(String value) {
        this.errorCode = value;
    }

    /**
     * Obtém o valor da propriedade errorMessage.
     *
     * @return possible object is
     * {@link String }
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Define o valor da propriedade errorMessage.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setErrorMessage(String value) {
        this.errorMessage = value;
    }

    /**
     * Obtém o valor da propriedade executionStatus.
     */
    public boolean isExecutionStatus() {
        return executionStatus;
    }

    /**
     * Define o valor da propriedade executionStatus.
     */
    public void setExecutionStatus(boolean value) {
        this.executionStatus = value;
    }

    /**
     * Obtém o valor da propriedade referenceNumber.
     *
     * @return possible object is
     * {@link String }
     */
    public String getReferenceNumber() {
        return referenceNumber;
    }

    /**
     * Define o valor da propriedade referenceNumber.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setReferenceNumber(String value) {
        this.referenceNumber = value;
    }

    /**
     * Obtém o valor da propriedade responseFound.
     */
    public boolean isResponseFound() {
        return responseFound;
    }

    /**
     * Define o valor da propriedade responseFound.
     */
    public void setResponseFound(boolean value) {
        this.responseFound = value;
    }

    /**
     * Obtém o valor da propriedade toValue1.
     *
     * @return possible object is
     * {@link String }
     */
    public String getToValue1() {
        return toValue1;
    }

    /**
     * Define o valor da propriedade toValue1.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setToValue1(String value) {
        this.toValue1 = value;
    }

    /**
     * Obtém o valor da propriedade toValue2.
     *
     * @return possible object is
     * {@link String }
     */
    public String getToValue2() {
        return toValue2;
    }

    /**
     * Define o valor da propriedade toValue2.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setToValue2(String value) {
        this.toValue2 = value;
    }

    /**
     * Obtém o valor da propriedade toValue3.
     *
     * @return possible object is
     * {@link String }
     */
    public String getToValue3() {
        return toValue3;
    }

    /**
     * Define o valor da propriedade toValue3.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setToValue3(String value) {
        this.toValue3 = value;
    }

}
