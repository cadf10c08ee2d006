/*
 * Validates the consumer context on incoming SOAP requests as an OWSM policy assertion, and flags
 * whether the caller belongs to soa4_domain. On the request stage, execute finds the first
 * SNIHeader element in the envelope and reads its clientKey and clientKeyvalue Value entries. It
 * accepts the request when the enterprise cache holds that value under the client key, or holds
 * "true" under "clientKey#value". On acceptance it appends a SecureContext entry to the header's
 * HeaderExtension and refills the SOAP body with a reparsed copy of the element that contains the
 * header. A failed check returns status 1 with a FailedCheck WSMException, response-stage messages
 * pass with status 0, and both log helpers use one static logger.
 */
package sni.foundation.soa.extensions.owsm;

import com.collaxa.xml.XMLHelper;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPMessage;

import oracle.wsm.common.sdk.IContext;
import oracle.wsm.common.sdk.IMessageContext;
import oracle.wsm.common.sdk.IResult;
import oracle.wsm.common.sdk.ISOAPBindingMessageContext;
import oracle.wsm.common.sdk.Result;
import oracle.wsm.common.sdk.WSMException;
import oracle.wsm.policy.model.IAssertion;
import oracle.wsm.policyengine.IExecutionContext;
import oracle.wsm.policyengine.impl.AssertionExecutor;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import sni.foundation.soa.extensions.eh.SNIRethrowFaultAction;
import sni.foundation.soa.extensions.logger.SNIProcessLogger;
import sni.foundation.soa.extensions.xpath.SNIEnterpriseCacheExtensionFunctions;
import sni.foundation.soa.extensions.xpath.SNIMessageUtilityExtensionFunctions;

/**
 * Each call to execute works only on the context passed to it; apart from what init stores, the
 * only field is the static logger.
 */
public class SNIConsumerContextValidationExecutorSOA4Domain extends AssertionExecutor {

 /**
  * Builds a Result that starts at status 0; each rejection sets status 1 and attaches a
  * FailedCheck WSMException, and the request path returns from inside its own branches.
  */
 @Override
    public IResult execute(IContext iContext) {
        IMessageContext messageContext = (IMessageContext) iContext;
        IResult result = new Result();
        result.setStatus(0);
        String processName = messageContext.getServiceID();
    
        processName = ((processName != null) ? processName.substring(processName.indexOf("/") + 1, processName.lastIndexOf("/")) : null);
        boolean valueFound=false;

        try {

            // The stage decides the work: only request messages are checked, response messages get
            // the status-0 result, and any other stage falls through to the final return, also
            // with status 0.
            IMessageContext.STAGE stage = messageContext.getStage();
            SOAPMessage soapRequestMessage;
            if (stage == IMessageContext.STAGE.request) {

                // A request context is cast to the SOAP binding view to reach the request
                // SOAPMessage; if the context is not of that type, the ClassCastException reaches
                // the outer catch and becomes a FailedCheck fault.
                ISOAPBindingMessageContext soapRequestMessageContext = (ISOAPBindingMessageContext) iContext;
                soapRequestMessage = soapRequestMessageContext.getRequestMessage();
                
                SOAPEnvelope sEnv = soapRequestMessage.getSOAPPart().getEnvelope();

                sEnv.getHeader();
                // The namespace-qualified search covers the whole envelope, header and body alike,
                // and only the first match is used below, so a second SNIHeader is ignored.
                NodeList sniHeaderNodes = sEnv.getElementsByTagNameNS("http://xmlns.schneider.com/EnterpriseObjects/Core/Common/V1","SNIHeader");
                
               
                if (sniHeaderNodes != null && sniHeaderNodes.getLength() > 0) {
                        Element sniHeaderNode = (Element) sniHeaderNodes.item(0);
                  
                        // Value elements are gathered from every depth under the header, so
                        // entries nested inside HeaderExtension are included.
                        NodeList valueNodeList = sniHeaderNode.getElementsByTagNameNS("http://xmlns.schneider.com/EnterpriseObjects/Core/Common/V1","Value");
                        if (valueNodeList != null && valueNodeList.getLength() > 0) {
                          
                         String clientKey=null;
                         String clientKeyValue=null;
                            // Each Value is identified by its Name attribute. DOM getAttribute
                            // returns an empty string when Name is absent, so unnamed entries
                            // match neither branch. When a name repeats, the later entry
                            // overwrites the earlier one.
                            for (int i = 0; i < valueNodeList.getLength(); i++) {
                                Element valueNode = (Element) valueNodeList.item(i);
                         String attribute = valueNode.getAttribute("Name");
                                log("FINE"," Attirbute "+attribute );
                         // Every entry except clientKeyvalue is printed to standard output, which
                         // keeps the secret value out of that print.
                         if (!attribute.equals("clientKeyvalue")) {
                             log(SNIRethrowFaultAction.ConvertNodeToStirng(valueNode));
                         }
                                  if (attribute.equals("clientKey")) {
                                        log("FINE","Attribute matched client Key " );
                                        log("FINE", SNIRethrowFaultAction.ConvertNodeToStirng(valueNode)); 
                                         clientKey  = valueNode.getTextContent();
                                    }
                                    if (attribute.equals("clientKeyvalue")) {
                                            log("FINE","Attribute matched client Key " );
                                            clientKeyValue  = valueNode.getTextContent();
                                        }
                            }
                           log("FINE","Client Key :"+clientKey );
                           // Only whether the client value is present is logged, as ****, never
                           // its text; the cached value below is logged the same way.
                           log("FINE","Client Value :"+(clientKeyValue != null ? "****" : null) ); 
                         // The client key itself is the cache key, and the cached string is the
                         // value the caller must present.
                         String value = (String)SNIEnterpriseCacheExtensionFunctions.enterpriseCacheGet("FNDCache-SOA11OWSM-Extensions", clientKey);
                         log("FINE","Client Key Value From Cache : "+(value != null ? "****" : null) );
                         // The cached value is trimmed but the header value is not. Cached "abc "
                         // therefore matches header "abc", but header " abc" fails here and is
                         // tried again, trimmed, in the fallback below.
                         if(value != null && value.trim().equals(clientKeyValue)){
                          log("FINE"," Log Value Confirmed " );
                            valueFound=true;
                         }
                        else
                        {
                            // A previously issued value is accepted when cached as "clientKey#value" = true
                            String lookupKey=clientKey+"#"+(clientKeyValue != null ? clientKeyValue.trim() : null);
                            
                            // Fallback lookup: for client key k and header value " abc" the key
                            // becomes "k#abc", and only a cached string that trims to "true" is
                            // accepted.
                            String odlValue = (String)SNIEnterpriseCacheExtensionFunctions.enterpriseCacheGet("FNDCache-SOA11OWSM-Extensions", lookupKey);
                            log("FINE",odlValue);
                         if(odlValue!=null && odlValue.trim().equals("true")){
                         log("FINE"," Old Log Value Confirmed " );
                            valueFound=true;
                         }
                         else
                         {
                            // This rejection does not return at once. valueFound stays false, so
                            // the SecureContext step is skipped and the status-1 result is
                            // returned after the if.
                            result.setStatus(1);
                            result.setFault(new WSMException("FailedCheck",
                                                             new Exception("  Context Not Found" + 
                                                                           " in the Message to use Policy : " + 
                                                                           "SNIConsumerContextValidationExecutor")));
                         
                         }
                        }
                         
                         
                         if(valueFound)
                         {
                            // The first token of the client key names the calling domain
                            StringTokenizer tokenizer = new StringTokenizer(clientKey, "#");
                            // For a key such as "soa4_domain#orders" the first token is
                            // "soa4_domain". A key with no characters other than # has no token,
                            // so nextToken throws and the outer catch returns a FailedCheck fault.
                            String domainName=tokenizer.nextToken();    
                            String secureContext="false";
                            // Only an exact, case-sensitive match gives "true"; any other domain,
                            // for example soa5_domain, gets "false", so a SecureContext entry is
                            // added in both cases.
                            if(domainName.equals("soa4_domain"))
                            {
                                secureContext="true";
                            }
                          // The entry is built by
                          // SNIConsumerContextCreationExecutor.createKeyValNode from the header
                          // element, the key SecureContext and the flag string.
                          Element SecureContextValueNode = SNIConsumerContextCreationExecutor.createKeyValNode(sniHeaderNode, "SecureContext", secureContext);
                          
                            // The lookup uses the plain tag name, with no namespace, and only the
                            // first HeaderExtension counts. If there is none, item(0) is null,
                            // appendChild throws, and the outer catch returns a FailedCheck fault.
                            NodeList headerExtensionNodes = sniHeaderNode.getElementsByTagName("HeaderExtension");
                            Node headerExtnNode = headerExtensionNodes.item(0);
                            headerExtnNode.appendChild(SecureContextValueNode);
                            
                            Node sniHeaderNodeClone=null;
                            try {
                                  String sniHeaderClone = SNIRethrowFaultAction.ConvertNodeToStirng(sniHeaderNode);
                                  log("FINE","  SNI Header Node to be Cloned : "+SNIConsumerContextCreationExecutor.maskClientKeyValue(sniHeaderClone));    
                                  log("\n");
                                  sniHeaderNodeClone =  XMLHelper.parse(sniHeaderClone);
                                   } catch (Exception e) {
                                     log("FINE","Sni Header Clone ");
                                     e.printStackTrace();
                                   }
                           
                            // The element that holds the SNIHeader is the one serialized and put
                            // back into the body below.
                            Node sniMessageNode = sniHeaderNode.getParentNode();
                                
                            Node sniMessageNodeClone=null;
                            try {
                                  String sniMessageClone = SNIRethrowFaultAction.ConvertNodeToStirng(sniMessageNode);
                                  log("FINE","  SNI Message Node to be Cloned : "+SNIConsumerContextCreationExecutor.maskClientKeyValue(sniMessageClone));    
                                  log("\n");
                                  sniMessageNodeClone =  XMLHelper.parse(sniMessageClone);
                                   } catch (Exception e) {
                                       log("FINE","Sni Message Clone ");
                                       e.printStackTrace();
                                   }
                            
                            // This serialization runs after the append, so the string carries the
                            // new SecureContext entry; the masking helper keeps the client value
                            // out of the log line.
                            String sniMessageClone=null;
                            try {  
                                sniMessageClone = SNIRethrowFaultAction.ConvertNodeToStirng(sniMessageNode);
                                log("FINE","  SNI Message Node to be Cloned  After Change: "+SNIConsumerContextCreationExecutor.maskClientKeyValue(sniMessageClone));    
                                log("\n");
                                sniMessageNodeClone =  XMLHelper.parse(sniMessageClone);
                                } catch (Exception e) {
                                    log("FINE","Sni Message Clone ");
                                    e.printStackTrace();
                                }
                            
                          // Namespace awareness keeps the reparsed elements in their namespaces,
                          // which the namespace-qualified SNIHeader and Value lookups depend on.
                          DocumentBuilderFactory dbFactory = 
                              DocumentBuilderFactory.newInstance();
                          dbFactory.setNamespaceAware(true);
                            
                          Document newDoc = null;
                          try
                            {
                           DocumentBuilder builder = dbFactory.newDocumentBuilder();
                           InputStream inputStream = 
                            new ByteArrayInputStream(sniMessageClone.getBytes("UTF-8"));
                               newDoc = builder.parse(inputStream);
                               // The body is cleared and then gets the reparsed element as its
                               // content. Exceptions in this block are only printed and leave the
                               // result status as it is.
                               sEnv.getBody().removeContents();
                               sEnv.getBody().addDocument(newDoc);

                            }
                          catch(Exception e)
                            {
                               e.printStackTrace();
                            }
                        
                         
                        } 
                        return result;
                    }else
                    {
                            // A header with no Value entries at all is rejected before any cache
                            // lookup.
                            result.setStatus(1);
                            result.setFault(new WSMException("FailedCheck",
                                                             new Exception(" Consumer Context Not Found" + 
                                                                           " in the Message to use Policy : " + 
                                                                           "SNIConsumerContextValidationExecutor")));
                            return result;
                    }
                                
                }else{
                    // A request with no SNIHeader anywhere in the envelope is rejected outright.
                    result.setStatus(1);
                    result.setFault(new WSMException("FailedCheck",
                                                     new Exception(" SNIHeader Required"+
                                                                  " in the Message to use Policy : " + 
                                                                  "SNIConsumerContextValidationExecutor")));
                    return result;
                }
            }

            if (stage == IMessageContext.STAGE.response) {
                return result;
            }
        } catch (Exception e) {
            // Any exception on the request path, such as a failed cache call, a bad cast or a
            // missing node, is printed and returned as a FailedCheck fault that carries the
            // exception text.
            log(e.toString());
            e.printStackTrace();
            result.setStatus(1);
            result.setFault(new WSMException("FailedCheck",
                                             new Exception(" Runtime Exception Unhandledd fault  : " + 
                                                           "SNIConsumerContextValidationExecutor"+ e.toString())));
            return result;
        }
      return result;
    }

    @Override
    public void init(IAssertion iAssertion, IExecutionContext iExecutionContext, IContext iContext) {
        // Keeps the assertion and execution context in fields inherited from AssertionExecutor;
        // the third argument is not stored.
        assertion = iAssertion;
        econtext = iExecutionContext;
    }

    @Override
    public void destroy() {
    }

    /**
     * Prints to standard output with no level check, unlike the two-argument overload.
     */
    private void log(String message) {
        System.out.println(message);
    }
    /**
     * Being static, this logger is shared by every instance of the class.
     */
    static  Logger logger = Logger.getLogger("sni.domain.log");
    private void log(String level,String m) {
        // On each call the threshold is read from the level configured under the
        // SNIConsumerContextValidationExecutor name and turned into a number.
        String msgLogLevel=SNIProcessLogger.getLogLevel("SNIConsumerContextValidationExecutor");
        int serverLevel=SNIMessageUtilityExtensionFunctions.toInt(msgLogLevel);
        int incomingLevel=SNIMessageUtilityExtensionFunctions.toInt(level);
        String logString="<SNIConsumerContextValidationExecutor>"+m+"</SNIConsumerContextValidationExecutor>";
        
        // A message is written when its level number is at or below the configured number, and it
        // is always written at INFO, whatever level was passed.
        if(incomingLevel<=serverLevel){
            logger.log(Level.INFO,logString);
        }       
    }

}
