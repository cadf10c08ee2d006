package wsserver.xrefrules.translation.bcs.sni;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * wsserver.xrefrules.translation.bcs.sni package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _LookupBCSTranslationXRefRule_QNAME = new QName(
            "http://sni.bcs.translation.xrefrules.wsserver/",
            "lookupBCSTranslationXRefRule");
    private final static QName _LookupBCSTranslationXRefRuleResponse_QNAME = new QName(
            "http://sni.bcs.translation.xrefrules.wsserver/",
            "lookupBCSTranslationXRefRuleResponse");
    private final static QName _CreateBCSXRefRules_QNAME = new QName(
            "http://sni.bcs.translation.xrefrules.wsserver/",
            "createBCSXRefRules");
    private final static QName _CreateBCSXRefRulesResponse_QNAME = new QName(
            "http://sni.bcs.translation.xrefrules.wsserver/",
            "createBCSXRefRulesResponse");

    /**
     * Creates a new instance of the
     * wsserver.xrefrules.translation.bcs.sni package
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link LookupBCSTranslationXRefRule}
     * 
     */
    public LookupBCSTranslationXRefRule createLookupBCSTranslationXRefRule() {
        return new LookupBCSTranslationXRefRule();
    }

    /**
     * Create an instance of {@link BcsCreateCrossReferenceRuleRequestDTO}
     * 
     */
    public BcsCreateCrossReferenceRuleRequestDTO createBcsCreateCrossReferenceRuleRequestDTO() {
        return new BcsCreateCrossReferenceRuleRequestDTO();
    }

    /**
     * Create an instance of {@link BcsRetrieveCrossReferenceRuleRequestDTO}
     * 
     */
    public BcsRetrieveCrossReferenceRuleRequestDTO createBcsRetrieveCrossReferenceRuleRequestDTO() {
        return new BcsRetrieveCrossReferenceRuleRequestDTO();
    }

    /**
     * Create an instance of {@link CreateBCSXRefRulesResponse}
     * 
     */
    public CreateBCSXRefRulesResponse createCreateBCSXRefRulesResponse() {
        return new CreateBCSXRefRulesResponse();
    }

    /**
     * Create an instance of {@link LookupBCSTranslationXRefRuleResponse}
     * 
     */
    public LookupBCSTranslationXRefRuleResponse createLookupBCSTranslationXRefRuleResponse() {
        return new LookupBCSTranslationXRefRuleResponse();
    }

    /**
     * Create an instance of {@link BcsRetrieveCrossReferenceRuleResponseDTO}
     * 
     */
    public BcsRetrieveCrossReferenceRuleResponseDTO createBcsRetrieveCrossReferenceRuleResponseDTO() {
        return new BcsRetrieveCrossReferenceRuleResponseDTO();
    }

    /**
     * Create an instance of {@link CreateBCSXRefRules}
     * 
     */
    public CreateBCSXRefRules createCreateBCSXRefRules() {
        return new CreateBCSXRefRules();
    }

    /**
     * Create an instance of {@link BcsCreateCrossReferenceRuleResponseDTO}
     * 
     */
    public BcsCreateCrossReferenceRuleResponseDTO createBcsCreateCrossReferenceRuleResponseDTO() {
        return new BcsCreateCrossReferenceRuleResponseDTO();
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}
     * {@link LookupBCSTranslationXRefRule}{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://sni.bcs.translation.xrefrules.wsserver/", name = "lookupBCSTranslationXRefRule")
    public JAXBElement<LookupBCSTranslationXRefRule> createLookupBCSTranslationXRefRule(
            LookupBCSTranslationXRefRule value) {
        return new JAXBElement<LookupBCSTranslationXRefRule>(
                _LookupBCSTranslationXRefRule_QNAME,
                LookupBCSTranslationXRefRule.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}
     * {@link LookupBCSTranslationXRefRuleResponse}{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://sni.bcs.translation.xrefrules.wsserver/", name = "lookupBCSTranslationXRefRuleResponse")
    public JAXBElement<LookupBCSTranslationXRefRuleResponse> createLookupBCSTranslationXRefRuleResponse(
            LookupBCSTranslationXRefRuleResponse value) {
        return new JAXBElement<LookupBCSTranslationXRefRuleResponse>(
                _LookupBCSTranslationXRefRuleResponse_QNAME,
                LookupBCSTranslationXRefRuleResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}
     * {@link CreateBCSXRefRules}{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://sni.bcs.translation.xrefrules.wsserver/", name = "createBCSXRefRules")
    public JAXBElement<CreateBCSXRefRules> createCreateBCSXRefRules(
            CreateBCSXRefRules value) {
        return new JAXBElement<CreateBCSXRefRules>(_CreateBCSXRefRules_QNAME,
                CreateBCSXRefRules.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}
     * {@link CreateBCSXRefRulesResponse}{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://sni.bcs.translation.xrefrules.wsserver/", name = "createBCSXRefRulesResponse")
    public JAXBElement<CreateBCSXRefRulesResponse> createCreateBCSXRefRulesResponse(
            CreateBCSXRefRulesResponse value) {
        return new JAXBElement<CreateBCSXRefRulesResponse>(
                _CreateBCSXRefRulesResponse_QNAME,
                CreateBCSXRefRulesResponse.class, null, value);
    }

}
