package wsserver.visibility.sni;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de insertVisibilityData complex type.
 * <p>
 * <p>O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 * <p>
 * <pre>
 * &lt;complexType name="insertVisibilityData"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="pVisibilityServiceWSRequest" type="{http://sni.visibility.wsserver/}visibilityServiceWSRequest" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "insertVisibilityData", propOrder = {
        "pVisibilityServiceWSRequest"
})
public class InsertVisibilityData {

    protected VisibilityServiceWSRequest pVisibilityServiceWSRequest;

    /**
     * Obtém o valor da propriedade pVisibilityServiceWSRequest.
     *
     * @return possible object is
     * {@link VisibilityServiceWSRequest }
     */
    public VisibilityServiceWSRequest getPVisibilityServiceWSRequest() {
        return pVisibilityServiceWSRequest;
    }

    /**
     * Define o valor da propriedade pVisibilityServiceWSRequest.
     *
     * @param value allowed object is
     *              {@link VisibilityServiceWSRequest }
     */
    public void setPVisibilityServiceWSRequest(VisibilityServiceWSRequest value) {
        this.pVisibilityServiceWSRequest = value;
    }

}
