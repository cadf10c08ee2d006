package wsserver.xrefrules.translation.bcs.sni;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for createBCSXRefRulesResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="createBCSXRefRulesResponse"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="CreateBCSXRefRulesResponse" type="{http://sni.bcs.translation.xrefrules.wsserver/}bcsCreateCrossReferenceRuleResponseDTO" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createBCSXRefRulesResponse", propOrder = {
    "createBCSXRefRulesResponse"
})
public class CreateBCSXRefRulesResponse {

    @XmlElement(name = "CreateBCSXRefRulesResponse")
    protected BcsCreateCrossReferenceRuleResponseDTO createBCSXRefRulesResponse;

    /**
     * @return the createBCSXRefRulesResponse
     */
    public BcsCreateCrossReferenceRuleResponseDTO getCreateBCSXRefRulesResponse() {
        return createBCSXRefRulesResponse;
    }

    /**
     * @param value
     *            the createBCSXRefRulesResponse to set
     */
    public void setCreateBCSXRefRulesResponse(
            BcsCreateCrossReferenceRuleResponseDTO value) {
        this.createBCSXRefRulesResponse = value;
    }
}
