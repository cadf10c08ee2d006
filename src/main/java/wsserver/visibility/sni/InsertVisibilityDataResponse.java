package wsserver.visibility.sni;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de insertVisibilityDataResponse complex type.
 * <p>
 * <p>O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 * <p>
 * <pre>
 * &lt;complexType name="insertVisibilityDataResponse"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="VisibilityServiceResponse" type="{http://sni.visibility.wsserver/}visibilityServiceResponseDTO" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "insertVisibilityDataResponse", propOrder = {
        "visibilityServiceResponse"
})
public class InsertVisibilityDataResponse {

    @XmlElement(name = "VisibilityServiceResponse")
    protected VisibilityServiceResponseDTO visibilityServiceResponse;

    /**
     * Obtém o valor da propriedade visibilityServiceResponse.
     *
     * @return possible object is
     * {@link VisibilityServiceResponseDTO }
     */
    public VisibilityServiceResponseDTO getVisibilityServiceResponse() {
        return visibilityServiceResponse;
    }

    /**
     * Define o valor da propriedade visibilityServiceResponse.
     *
     * @param value allowed object is
     *              {@link VisibilityServiceResponseDTO }
     */
    public void setVisibilityServiceResponse(VisibilityServiceResponseDTO value) {
        this.visibilityServiceResponse = value;
    }

}
