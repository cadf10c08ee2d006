package wsserver.xrefrules.translation.bcs.sni;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for lookupBCSTranslationXRefRule complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="lookupBCSTranslationXRefRule"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="LookupBCSTranslationXRefRuleRequest" type="{http://sni.bcs.translation.xrefrules.wsserver/}bcsRetrieveCrossReferenceRuleRequestDTO" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "lookupBCSTranslationXRefRule", propOrder = {
    "lookupBCSTranslationXRefRuleRequest"
})
public class LookupBCSTranslationXRefRule {

    @XmlElement(name = "LookupBCSTranslationXRefRuleRequest")
    protected BcsRetrieveCrossReferenceRuleRequestDTO lookupBCSTranslationXRefRuleRequest;

    /**
     * @return the lookupBCSTranslationXRefRuleRequest
     */
    public BcsRetrieveCrossReferenceRuleRequestDTO getLookupBCSTranslationXRefRuleRequest() {
        return lookupBCSTranslationXRefRuleRequest;
    }

    /**
     * @param value
     *            the lookupBCSTranslationXRefRuleRequest to set
     */
    public void setLookupBCSTranslationXRefRuleRequest(
            BcsRetrieveCrossReferenceRuleRequestDTO value) {
        this.lookupBCSTranslationXRefRuleRequest = value;
    }
}
