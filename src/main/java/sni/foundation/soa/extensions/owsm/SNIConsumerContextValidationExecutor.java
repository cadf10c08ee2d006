/*
 * Validates, on the request stage only, the consumer context that the creation executor placed in
 * the first SNIHeader. It reads the Value elements named clientKey and clientKeyvalue, joins them
 * as key#value and looks that up in the same enterprise cache, where the creation executor stored
 * "true". On a match it adds a SecureContext Value to the HeaderExtension, derived from the domain
 * and host segments of the key, and replaces the SOAP body with a reparsed copy of the header's
 * parent element. A missing header, missing Value elements, a cache miss or an exception inside
 * the try sets status 1 with a fault; other stages return status 0 unchanged.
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

public class SNIConsumerContextValidationExecutor extends AssertionExecutor {
    public IResult execute(IContext iContext) {
        log("INFO", "Enter SNIConsumerContextValidationExecutor  execute");
        IMessageContext messageContext = (IMessageContext)iContext;
        IResult result = new Result();

        // Status 0 is the passing result; each failure path below overwrites it with 1 and a
        // fault.
        result.setStatus(0);

        String processName = messageContext.getServiceID();
        // extract process name
        processName =
                processName != null ? processName.substring(processName.indexOf("/") + 1,           processName.lastIndexOf("/")) :         null;
        boolean valueFound=false;
        try {

            //Only deal with request messages
            if (messageContext.getStage() !=
                IMessageContext.STAGE.request) {
                return result;
            }
            
            ISOAPBindingMessageContext ctx = (ISOAPBindingMessageContext)iContext;
            SOAPMessage soapMessage = ctx.getRequestMessage();
            SOAPEnvelope envelope = soapMessage.getSOAPPart().getEnvelope();
            envelope.getHeader();
            NodeList nl = envelope.getElementsByTagNameNS("http://xmlns.schneider.com/EnterpriseObjects/Core/Common/V1","SNIHeader");
            if(nl ==null || nl.getLength() <=0)
            {
            result.setStatus(1);
           result.setFault(new WSMException("FailedCheck",
                                                       new Exception(" SNIHeader Required in the Message to use Policy : SNIConsumerContextValidationExecutor")));
                return result;
                
            }
            Element  sniHeaderNode = (Element) nl.item(0);
           // Value elements are collected from anywhere beneath the header, so those inside
           // HeaderExtension are found.
           NodeList valueNodeList = sniHeaderNode.getElementsByTagNameNS("http://xmlns.schneider.com/EnterpriseObjects/Core/Common/V1","Value");
            if(valueNodeList ==null || valueNodeList.getLength() <=0)
            {
                result.setStatus(1);
               result.setFault(new WSMException("FailedCheck",
                                                           new Exception(" Consumer Context Not Found in the Message to use Policy : SNIConsumerContextValidationExecutor")));
                    return result;
                    
                }            
            String clientKey=null;
            String clientKeyValue=null;
            // When several Value elements share a name the last one in document order wins; an
            // element without a Name attribute yields an empty string and matches neither case.
            for (int i=0;i<valueNodeList.getLength();i++)
            {
                Element valueNode = (Element)valueNodeList.item(i);
            String attribute=valueNode.getAttribute("Name");
                log("FINE"," Attirbute "+attribute);
            log("FINE", SNIConsumerContextCreationExecutor.maskClientKeyValue(SNIRethrowFaultAction.ConvertNodeToStirng( valueNode )));
            if(attribute.equals("clientKey"))
            {
            log("FINE", "Attribute matched client Key ");
            log("FINE", SNIConsumerContextCreationExecutor.maskClientKeyValue(SNIRethrowFaultAction.ConvertNodeToStirng( valueNode )));
            clientKey=valueNode.getTextContent();
            }
            if(attribute.equals("clientKeyvalue"))
            {
            log("FINE", "Attribute matched client Key ");
            log("FINE", SNIConsumerContextCreationExecutor.maskClientKeyValue(SNIRethrowFaultAction.ConvertNodeToStirng( valueNode )));
            clientKeyValue=valueNode.getTextContent();
            }            
            }
            log("FINE", "Client Key :"+clientKey);
            log("FINE", "Client Value :"+(clientKeyValue != null ? "****" : null));
            // Only the value is trimmed; clientKey d#s#h#c#a with value " X " gives d#s#h#c#a#X,
            // and a missing element contributes the text null.
            clientKey = clientKey + "#" + (clientKeyValue != null ? clientKeyValue.trim() : null);
            String value=  (String)SNIEnterpriseCacheExtensionFunctions.enterpriseCacheGet("FNDCache-SOA11OWSM-Extensions", clientKey);
            // Only the part before the last '#' is logged, with the value segment shown as ****.
            log("FINE", "Client Key  : " +clientKey.substring(0, clientKey.lastIndexOf("#"))+"#****"+"value :"+value);
            // Only a cached value equal to true after trimming passes; anything else falls through
            // to the failure after this block.
            if( value !=null && value.trim().equals("true")){
                //validated
                 valueFound =true;
                // The first token is the domain and split index 2 is the host, matching the order
                // the creation executor uses; split keeps inner empty strings, so d#s##c#a gives
                // an empty host, and a key with fewer than three segments throws and ends in the
                // WSM-07507 fault.
                StringTokenizer st = new StringTokenizer(clientKey,"#");
                String domainName=st.nextToken();
                String[] splitClientKey = clientKey.split("#");
                 String hostname=splitClientKey[2]; 
               // SecureContext is true for soa6_domain with a host containing prd or prf, or for
               // soa4_domain with a host containing neither; both checks ignore case, so domain
               // SOA6_Domain with host appprd01 gives true, and every other combination stays
               // false.
               String secureContext ="false";
                    if(( hostname.toLowerCase().contains("prd") || hostname.toLowerCase().contains("prf") ) && domainName.toLowerCase().equals("soa6_domain") ){

                        secureContext="true";
                    }
                    if(!( hostname.toLowerCase().contains("prd") || hostname.toLowerCase().contains("prf") ) && domainName.toLowerCase().equals("soa4_domain") ){

                         secureContext ="true";
                    }
                
                Element SecureContextValueNode = SNIConsumerContextCreationExecutor.createKeyValNode(sniHeaderNode,"SecureContext", secureContext);
                // getElementsByTagName matches the tag name as written, so a prefixed
                // HeaderExtension is not found here; item(0) is then null and appendChild throws
                // into the outer catch.
                NodeList nl1 = sniHeaderNode.getElementsByTagName("HeaderExtension");
                Node headerExtnNode=  nl1.item(0);
                headerExtnNode.appendChild(SecureContextValueNode);        
            
            // The header and message are serialized and logged with the clientKeyvalue text
            // masked.
            Node sniHeaderNodeClone = null;
            try {
                String sniHeaderClone = SNIRethrowFaultAction.ConvertNodeToStirng(sniHeaderNode);
                log("FINE", "  SNI Header Node to be Cloned : "+SNIConsumerContextCreationExecutor.maskClientKeyValue(sniHeaderClone));
                log("FINE", "\n");
                sniHeaderNodeClone=XMLHelper.parse( sniHeaderClone );
            } catch (Exception e) {
              log("FINE", "Sni Header Clone ");
                e.printStackTrace();
            }     
            
                Node sniMessageNode = sniHeaderNode.getParentNode();
                Node sniMessageNodeClone = null;
                try {
                    String sniMessageClone = SNIRethrowFaultAction.ConvertNodeToStirng(sniMessageNode);
                    log("FINE", "  SNI Message Node to be Cloned : "+SNIConsumerContextCreationExecutor.maskClientKeyValue(sniMessageClone));
                    log("\n");
                    sniMessageNodeClone=XMLHelper.parse( sniMessageClone );
                } catch (Exception e) {
                    log("FINE", "Sni Message Clone ");
                    e.printStackTrace();
                }       
        // If serialization throws, sniMessageClone stays null and getBytes throws inside the next
        // try; that is printed, the body stays as it was and status remains 0.
        String sniMessageClone =null ;  
        try {
                sniMessageClone = SNIRethrowFaultAction.ConvertNodeToStirng(sniMessageNode);
                log("FINE", "  SNI Message Node to be Cloned  After Change: "+SNIConsumerContextCreationExecutor.maskClientKeyValue(sniMessageClone));
                log("FINE", "\n");
                sniMessageNodeClone=XMLHelper.parse( sniMessageClone );
            } catch (Exception e) {
                log("FINE", "Sni Message Clone ");
                e.printStackTrace();
            }        
        
        // Create document from string proper  way
        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        dbFactory.setNamespaceAware(true);
        Document newDoc=null;
        try {
           DocumentBuilder builder = dbFactory.newDocumentBuilder();
           InputStream is = new ByteArrayInputStream(sniMessageClone.getBytes("UTF-8"));
           newDoc = builder.parse(is);
           envelope.getBody().removeContents();
           envelope.getBody().addDocument(newDoc);
         } catch (Exception e) {
          e.printStackTrace();
        } 
                return result;
            }

                // Reached when the lookup misses or the cached value is not true.
                result.setStatus(1);
               result.setFault(new WSMException("FailedCheck",
                                                           new Exception(" Consumer Context Not Found in the Message to use Policy : SNIConsumerContextValidationExecutor")));                
            } catch (Exception e) {
                // Any exception thrown inside the try, including a failed cache lookup or header
                // change, ends with status 1 and a WSM-07507 fault.
                log(e.toString());
                e.printStackTrace();
                result.setStatus(1);
                result.setFault(new WSMException("WSM-07507"));
            }

       return result;
    }

    private void log(String string) {
        System.out.println(string);
    }
    
     static Logger lg = Logger.getLogger("sni.domain.log");
     
    /**
     * Reads the level configured for SNIConsumerContextCreationExecutor and tags messages with
     * that name, so both executors share one log setting.
     */
    private void log( String useLevel,String string) {
        String msgLogLevel = SNIProcessLogger.getLogLevel("SNIConsumerContextCreationExecutor");
        int serverLevel = SNIMessageUtilityExtensionFunctions.toInt(msgLogLevel);
        int incomingLevel = SNIMessageUtilityExtensionFunctions.toInt(useLevel);
        string = "<SNIConsumerContextCreationExecutor>"+string+"</SNIConsumerContextCreationExecutor>";
              if (incomingLevel <= serverLevel) {
                 lg.log(Level.INFO, string);
             }                       
    }
    /**
     * Keeps the assertion and execution context in inherited fields; the IContext argument is not
     * stored.
     */
    public void init(IAssertion iAssertion,
                      IExecutionContext iExecutionContext, IContext iContext) {
         assertion = iAssertion;
         econtext = iExecutionContext;
     }

     public void destroy() {
     }

}
