package wsserver.xrefrules.translation.bcs.sni;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for lookupBCSTranslationXRefRuleResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="lookupBCSTranslationXRefRuleResponse"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="LookupBCSTranslationXRefRuleResponse" type="{http://sni.bcs.translation.xrefrules.wsserver/}bcsRetrieveCrossReferenceRuleResponseDTO" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "lookupBCSTranslationXRefRuleResponse", propOrder = {
    "lookupBCSTranslationXRefRuleResponse"
})
public class LookupBCSTranslationXRefRuleResponse {

    @XmlElement(name = "LookupBCSTranslationXRefRuleResponse")
    protected BcsRetrieveCrossReferenceRuleResponseDTO lookupBCSTranslationXRefRuleResponse;

    /**
     * @return the lookupBCSTranslationXRefRuleResponse
     */
    public BcsRetrieveCrossReferenceRuleResponseDTO getLookupBCSTranslationXRefRuleResponse() {
        return lookupBCSTranslationXRefRuleResponse;
    }

    /**
     * @param value
     *            the lookupBCSTranslationXRefRuleResponse to set
     */
    public void setLookupBCSTranslationXRefRuleResponse(
            BcsRetrieveCrossReferenceRuleResponseDTO value) {
        this.lookupBCSTranslationXRefRuleResponse = value;
    }
}
