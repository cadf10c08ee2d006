package wsserver.visibility.sni;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de retrieveVisibilityMessagesResponse complex type.
 * <p>
 * <p>O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 * <p>
 * <pre>
 * &lt;complexType name="retrieveVisibilityMessagesResponse"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="RetrieveVisibilityMessageResponse" type="{http://sni.visibility.wsserver/}retrieveVisibilityMessageResponseDTO" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retrieveVisibilityMessagesResponse", propOrder = {
        "retrieveVisibilityMessageResponse"
})
public class RetrieveVisibilityMessagesResponse {

    @XmlElement(name = "RetrieveVisibilityMessageResponse")
    protected RetrieveVisibilityMessageResponseDTO retrieveVisibilityMessageResponse;

    /**
     * Obtém o valor da propriedade retrieveVisibilityMessageResponse.
     *
     * @return possible object is
     * {@link RetrieveVisibilityMessageResponseDTO }
     */
    public RetrieveVisibilityMessageResponseDTO getRetrieveVisibilityMessageResponse() {
        return retrieveVisibilityMessageResponse;
    }

    /**
     * Define o valor da propriedade retrieveVisibilityMessageResponse.
     *
     * @param value allowed object is
     *              {@link RetrieveVisibilityMessageResponseDTO }
     */
    public void setRetrieveVisibilityMessageResponse(RetrieveVisibilityMessageResponseDTO value) {
        this.retrieveVisibilityMessageResponse = value;
    }

}
