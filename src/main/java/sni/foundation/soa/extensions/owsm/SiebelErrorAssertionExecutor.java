/*
 * Turns a SOAP response into a SOAP fault when an XPath rule from configuration matches it. For
 * the given process name, handleResponse reads the rule and up to two optional prefix bindings
 * from the SIEBEL configuration table. It then compiles the rule with a namespace context that
 * always binds SOAP-ENV and evaluates it as a boolean against the response document. A true result
 * replaces the body with a Client fault and sets status 1 on the result; exceptions are logged and
 * swallowed. handleRequest only traces entry and exit, and handleFault does nothing.
 */
package sni.foundation.soa.extensions.owsm;

import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.soap.Name;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPFault;
import javax.xml.soap.SOAPHeader;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathFactory;

import oracle.wsm.common.sdk.IResult;
import oracle.wsm.common.sdk.WSMException;
import oracle.wsm.common.xml.DefaultNamespaceContext;

import org.w3c.dom.Document;

import sni.foundation.soa.extensions.xpath.SNIADFExtensionFunctions;

/**
 * Keeps no instance state; the class name and logger are static and shared.
 */
public class SiebelErrorAssertionExecutor extends BaseAssertionExecutor {

    private static final String CLAZZ_NAME = SiebelErrorAssertionExecutor.class.getName();
    private static final Logger _logger = Logger.getLogger(CLAZZ_NAME);
    
    public SiebelErrorAssertionExecutor() {
        super();
    }
    
      /**
       * Requests pass through unchanged; the method only traces entry and exit.
       */
      @Override
    public void handleRequest(SOAPHeader iSOAPHeader, SOAPEnvelope iSOAPEnvelope) {
        _logger.entering(CLAZZ_NAME, "handleRequest(SOAPHeader, SOAPEnvelope)");
    
     _logger.exiting(CLAZZ_NAME, "handleRequest(SOAPHeader, SOAPEnvelope)");    
    }
    
    @Override
    public void handleResponse(SOAPHeader iSOAPHeader, SOAPEnvelope iSOAPEnvelope, IResult iResult,String iProcessName) {
        
        // Turns the response into a SOAP fault when the configured XPath rule matches it
        _logger.entering(CLAZZ_NAME, "handleResponse(SOAPHeader)");
            
        try {
            SOAPBody soapResponseBody = iSOAPEnvelope.getBody();
            // The owner document of the body is the whole SOAP part, so the rule is evaluated from
            // the Envelope root and addresses paths under SOAP-ENV:Envelope.
            Document responseMessagedocument = soapResponseBody.getOwnerDocument();
            // Normalizing merges adjacent text nodes, so string tests in the rule see each text
            // value whole.
            responseMessagedocument.getDocumentElement().normalize();
            
            
            DefaultNamespaceContext iNSC = new DefaultNamespaceContext();
            
            // SOAP-ENV is always bound, so a rule can use it even when the configuration supplies
            // no prefixes.
            iNSC.addEntry("SOAP-ENV", "http://schemas.xmlsoap.org/soap/envelope/");
            
            //First get the referenced information from config table
            HashMap hmInputParam = new HashMap();
            HashMap configOutputs = new HashMap();
            
            hmInputParam.put("PROCESS_NAME", iProcessName);
            // The configuration row is selected by PROCESS_NAME under the SIEBEL and
            // SIEBEL_FAULT_ASSERTION_EXPRESSION keys; its columns supply the rule and the prefix
            // bindings read below.
            configOutputs = SNIADFExtensionFunctions.retrieveConfigurationTableValue("SIEBEL", "SIEBEL_FAULT_ASSERTION_EXPRESSION", hmInputParam);
            
            String xPathExpressionRule = (String) configOutputs.get("PATH_EXPRESSION_RULE");
            String ns = (String) configOutputs.get("NAME_SPACE_NS");
            String rpc = (String) configOutputs.get("NAME_SPACE_RPC");
            String nsPrefix = (String) configOutputs.get("NAME_SPACE_PREFIX_NS");
            String rpcPrefix = (String) configOutputs.get("NAME_SPACE_PREFIX_RPC");
            
            // A prefix is bound only when it is non-empty; for example, nsPrefix "x" with
            // NAME_SPACE_NS set lets the rule refer to elements as x:Name.
            if (nsPrefix != null && !"".equals(nsPrefix)){
                iNSC.addEntry(nsPrefix, ns);
            }
            if (rpcPrefix != null && !"".equals(rpcPrefix)){
                iNSC.addEntry(rpcPrefix, rpc);
            }
            
            XPathFactory xPathFactory = XPathFactory.newInstance();
            XPath xPath = xPathFactory.newXPath();
            xPath.setNamespaceContext(iNSC);
            // A missing or invalid rule makes compile throw, and the catch below logs it without
            // touching the response or the result.
            XPathExpression xPathexpression = xPath.compile(xPathExpressionRule);
            
            // With BOOLEAN the result is a Boolean; by XPath conversion rules, a rule that selects
            // nodes counts as true when it selects at least one.
            Object xPathResult = xPathexpression.evaluate(responseMessagedocument.getDocumentElement(), XPathConstants.BOOLEAN);
            
            _logger.logp(Level.FINE,CLAZZ_NAME,"handleResponse(SOAPHeader)","XPath Expression evaluated"+xPathResult.toString());
            if(xPathResult.toString().equalsIgnoreCase("true")) {
                _logger.logp(Level.INFO,CLAZZ_NAME,"handleResponse(SOAPHeader)","Entering Fault Construction"+responseMessagedocument.getDocumentElement().toString());

                
                SOAPBody soapFaultBody = iSOAPEnvelope.getBody();
                // The original body contents are removed so the fault is the only child of the
                // body.
                soapFaultBody.removeContents();
                SOAPFault fault = soapFaultBody.addFault();
                
                // The fault code is the SOAP 1.1 Client code, qualified in the envelope namespace.
                Name siebelCustomFaultQname = iSOAPEnvelope.createName("Client", "SOAP-ENV", "http://schemas.xmlsoap.org/soap/envelope/");
                
               fault.setFaultCode(siebelCustomFaultQname);
                fault.setFaultString("Siebel is not able to proces message");
                // Status 1 and the fault mark the shared result as failed, along with the fault
                // written into the body.
                iResult.setStatus(1);
                iResult.setFault(new WSMException("GenericFault"));//Just a generic fault , not wsse fault
                        
            }

            
        } catch (Exception ex) {
            // Any failure is logged at SEVERE and swallowed, so this method never throws.
            _logger.logp(Level.SEVERE, CLAZZ_NAME, "execute(IContext)", "Exception in executing Custom Assertion.", ex);
            ex.printStackTrace();
        }
        _logger.exiting(CLAZZ_NAME, "handleResponse(SOAPHeader)");
    }

    /**
     * Faults pass through without any handling.
     */
    @Override
    public void handleFault(SOAPHeader iSOAPHeader) {
        
    }

    }
