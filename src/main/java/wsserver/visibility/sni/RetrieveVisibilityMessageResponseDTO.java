package wsserver.visibility.sni;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de retrieveVisibilityMessageResponseDTO complex type.
 * <p>
 * <p>O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 * <p>
 * <pre>
 * &lt;complexType name="retrieveVisibilityMessageResponseDTO"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="errorCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="errorMessage" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="executionStatus" type="{http://www.w3.org/2001/XMLSchema}boolean"/&gt;
 *         &lt;element name="referenceNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="responseFound" type="{http://www.w3.org/2001/XMLSchema}boolean"/&gt;
 *         &lt;element name="visibilityMessage" type="{http://sni.visibility.wsserver/}retrieveVisiblityMessageDTO" maxOccurs="unbounded" minOccurs="0" nillable="true"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retrieveVisibilityMessageResponseDTO", propOrder = {
        "errorCode",
        "errorMessage",
        "executionStatus",
        "referenceNumber",
        "responseFound",
        "visibilityMessage"
})
public class RetrieveVisibilityMessageResponseDTO {

    protected String errorCode;
    protected String errorMessage;
    protected boolean executionStatus;
    protected String referenceNumber;
    protected boolean responseFound;
    @XmlElement(nillable = true)
    protected List<RetrieveVisiblityMessageDTO> visibilityMessage;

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
     * Gets the value of the visibilityMessage property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a {@code set} method for the visibilityMessage property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getVisibilityMessage().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RetrieveVisiblityMessageDTO }
     */
    public List<RetrieveVisiblityMessageDTO> getVisibilityMessage() {
        if (visibilityMessage == null) {
            visibilityMessage = new ArrayList<RetrieveVisiblityMessageDTO>();
        }
        return this.visibilityMessage;
    }

}
