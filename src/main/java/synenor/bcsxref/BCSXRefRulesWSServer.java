/*
 * Declares the SOAP contract for a cross-reference rule service, with one operation that creates
 * rules and one that looks up a translation rule. The service class in this package hands out
 * proxies of this interface, and the client calls the lookup operation through such a proxy.
 * Messages use document style with bare parameters, so each call sends exactly one XML element and
 * receives one.
 */
package synenor.bcsxref;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Action;

import jalnerex.ObjectFactory;

import wsserver.xrefrules.translation.bcs.sni.CreateBCSXRefRules;
import wsserver.xrefrules.translation.bcs.sni.CreateBCSXRefRulesResponse;
import wsserver.xrefrules.translation.bcs.sni.LookupBCSTranslationXRefRule;
import wsserver.xrefrules.translation.bcs.sni.LookupBCSTranslationXRefRuleResponse;

@WebService(targetNamespace = "http://sni.bcs.translation.xrefrules.wsserver/", name = "BCSXRefRulesWSServer", wsdlLocation = "http://wsdl-host.example/bcs/translationws/BCSXRefRulesWSServerSoapHttpPort?wsdl")
@XmlSeeAlso({
    // Registers both JAXB object factories so the binding context knows the header types from the
    // jalnerex package as well as the request and response wrappers. This includes types reached
    // only through nested fields, such as the header inside the lookup request.
    ObjectFactory.class,
    wsserver.xrefrules.translation.bcs.sni.ObjectFactory.class
})
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface BCSXRefRulesWSServer {


    /**
     * 
     * @param createBCSXRefRules
     * @return
     *     returns wsserver.xrefrules.translation.bcs.sni.CreateBCSXRefRulesResponse
     */
    @WebMethod
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    @WebResult(name = "createBCSXRefRulesResponse", targetNamespace = "http://sni.bcs.translation.xrefrules.wsserver/", partName = "parameters")
    @Action(input = "http://sni.bcs.translation.xrefrules.wsserver/BCSXRefRulesWSServer/createBCSXRefRulesRequest", output = "http://sni.bcs.translation.xrefrules.wsserver/BCSXRefRulesWSServer/createBCSXRefRulesResponse")
    public CreateBCSXRefRulesResponse createBCSXRefRules(
        @WebParam(name = "createBCSXRefRules", targetNamespace = "http://sni.bcs.translation.xrefrules.wsserver/", partName = "parameters")
        CreateBCSXRefRules createBCSXRefRules);




    /**
     * 
     * @param lookupBCSTranslationXRefRule
     * @return
     *     returns wsserver.xrefrules.translation.bcs.sni.LookupBCSTranslationXRefRuleResponse
     */
    @WebMethod
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    @WebResult(name = "lookupBCSTranslationXRefRuleResponse", targetNamespace = "http://sni.bcs.translation.xrefrules.wsserver/", partName = "parameters")
    @Action(input = "http://sni.bcs.translation.xrefrules.wsserver/BCSXRefRulesWSServer/lookupBCSTranslationXRefRuleRequest", output = "http://sni.bcs.translation.xrefrules.wsserver/BCSXRefRulesWSServer/lookupBCSTranslationXRefRuleResponse")
    public LookupBCSTranslationXRefRuleResponse lookupBCSTranslationXRefRule(
        @WebParam(name = "lookupBCSTranslationXRefRule", targetNamespace = "http://sni.bcs.translation.xrefrules.wsserver/", partName = "parameters")
        LookupBCSTranslationXRefRule lookupBCSTranslationXRefRule);

}
