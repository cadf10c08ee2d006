package wsserver.xrefrules.translation.bcs.sni;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for createBCSXRefRules complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="createBCSXRefRules"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="CreateBCSXRefRulesRequest" type="{http://sni.bcs.translation.xrefrules.wsserver/}bcsCreateCrossReferenceRuleRequestDTO" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createBCSXRefRules", propOrder = {
    "createBCSXRefRulesRequest"
})
public class CreateBCSXRefRules {

    @XmlElement(name = "CreateBCSXRefRulesRequest")
    protected BcsCreateCrossReferenceRuleRequestDTO createBCSXRefRulesRequest;

    /**
     * @return the createBCSXRefRulesRequest
     */
    public BcsCreateCrossReferenceRuleRequestDTO getCreateBCSXRefRulesRequest() {
        return createBCSXRefRulesRequest;
    }

    /**
     * @param value
     *            the createBCSXRefRulesRequest to set
     */
    public void setCreateBCSXRefRulesRequest(
            BcsCreateCrossReferenceRuleRequestDTO value) {
        this.createBCSXRefRulesRequest = value;
    }
}
