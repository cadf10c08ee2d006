/*
 * Runs one lookup of a translation cross-reference rule against the remote service and prints the
 * first translated value. main builds the service from its default WSDL location and obtains a
 * port proxy. It then fills a request DTO with search values and a nested header of sender, target
 * and timestamp, wraps it in the lookup element and sends it. Any failure, from WSDL loading
 * through the remote call, is caught and its stack trace printed.
 */
package synenor.bcsxref;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.WebServiceRef;

import jalnerex.SNIHeader;
import jalnerex.SNISender;
import jalnerex.SNITarget;

import wsserver.xrefrules.translation.bcs.sni.BcsRetrieveCrossReferenceRuleRequestDTO;
import wsserver.xrefrules.translation.bcs.sni.BcsRetrieveCrossReferenceRuleResponseDTO;
import wsserver.xrefrules.translation.bcs.sni.LookupBCSTranslationXRefRule;
import wsserver.xrefrules.translation.bcs.sni.LookupBCSTranslationXRefRuleResponse;

public class BCSXRefRulesWSServerSoapHttpPortClient {
    /**
     * Annotated for container injection, but main assigns it directly, so when run as a plain
     * program the field holds the service main creates.
     */
    @WebServiceRef
    private static BCSXRefRulesWSServer_Service bCSXRefRulesWSServer_Service;

    public static void main(String[] args) {
        try {
			bCSXRefRulesWSServer_Service = new BCSXRefRulesWSServer_Service();
			// Every call goes through the proxy returned here; creating the service reads the WSDL
			// URL resolved in the service class's static block.
			BCSXRefRulesWSServer bCSXRefRulesWSServer = bCSXRefRulesWSServer_Service.getBCSXRefRulesWSServerSoapHttpPort();

			LookupBCSTranslationXRefRule objLookup = new LookupBCSTranslationXRefRule();
			BcsRetrieveCrossReferenceRuleRequestDTO objLookupReq = new BcsRetrieveCrossReferenceRuleRequestDTO();
			
			objLookupReq.setFromValue1("TP123456");
			objLookupReq.setFromValue2("TP123456");
			objLookupReq.setFromValue3("TP123456");
			objLookupReq.setMessageDirection("INBOUND");
			objLookupReq.setMessageType("204_LOAD_TENDER");
			objLookupReq.setSecondarySearchQualifier("123456");
			objLookupReq.setSearchQualifier("TP123456");
			objLookupReq.setSNISystemCode("SIEBEL");
			objLookupReq.setTranslationRuleCode("LOCATION");
			SNIHeader objHeader = new SNIHeader();
			SNISender objSender = new SNISender();
			SNITarget objTarget = new SNITarget();
			objSender.setApplicationName("a");
			objSender.setHostName("a");
			objSender.setInstanceID("a");
			objSender.setName("a");
			objSender.setUserID("a");
			objTarget.setApplicationName("a");
			objTarget.setEndPointURI("a");
			objTarget.setName("a");
			objHeader.setMessageID("a");
			objHeader.setMessageName("a");
			objHeader.setBusinessKey("a");
	        // DatatypeFactory.newInstance can throw DatatypeConfigurationException, and a
	        // malformed lexical value throws IllegalArgumentException; both end up in the catch
	        // below.
	        XMLGregorianCalendar xmlGC = DatatypeFactory.newInstance()
	        		.newXMLGregorianCalendar("2009-05-14T14:49:18-05:00");
		    
			objHeader.setCreatedDateTime(xmlGC);
			objHeader.setRequestMessageID("a");
			objHeader.setSessionID("a");
			objHeader.setSender(objSender);
			objHeader.setTarget(objTarget);
			objLookupReq.setSNIHeader(objHeader);
			objLookup.setLookupBCSTranslationXRefRuleRequest(objLookupReq);
			
			LookupBCSTranslationXRefRuleResponse objLooupRes = new LookupBCSTranslationXRefRuleResponse();
			
			// The call blocks until the service replies; a SOAP fault surfaces as an exception,
			// which skips the printing.
			objLooupRes = bCSXRefRulesWSServer.lookupBCSTranslationXRefRule(objLookup);
			BcsRetrieveCrossReferenceRuleResponseDTO objDTO = new BcsRetrieveCrossReferenceRuleResponseDTO();
			objDTO = objLooupRes.getLookupBCSTranslationXRefRuleResponse();
			// Only the first target value is printed; the other fields of the response DTO are not
			// read.
			System.out.println("Response: " + objDTO.getToValue1());
			
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}
