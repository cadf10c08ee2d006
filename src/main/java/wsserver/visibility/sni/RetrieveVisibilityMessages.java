package wsserver.visibility.sni;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de retrieveVisibilityMessages complex type.
 * <p>
 * <p>O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 * <p>
 * <pre>
 * &lt;complexType name="retrieveVisibilityMessages"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="RetrieveVisibilityMessageRequest" type="{http://sni.visibility.wsserver/}retrieveVisibilityMessageRequestDTO" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retrieveVisibilityMessages", propOrder = {
        "retrieveVisibilityMessageRequest"
})
public class RetrieveVisibilityMessages {

    @XmlElement(name = "RetrieveVisibilityMessageRequest")
    protected RetrieveVisibilityMessageRequestDTO retrieveVisibilityMessageRequest;

    /**
     * Obtém o valor da propriedade retrieveVisibilityMessageRequest.
     *
     * @return possible object is
     * {@link RetrieveVisibilityMessageRequestDTO }
     */
    public RetrieveVisibilityMessageRequestDTO getRetrieveVisibilityMessageRequest() {
        return retrieveVisibilityMessageRequest;
    }

    /**
     * Define o valor da propriedade retrieveVisibilityMessageRequest.
     *
     * @param value allowed object is
     *              {@link RetrieveVisibilityMessageRequestDTO }
     */
    public void setRetrieveVisibilityMessageRequest(RetrieveVisibilityMessageRequestDTO value) {
        this.retrieveVisibilityMessageRequest = value;
    }

}
