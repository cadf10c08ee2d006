/*
 * Runs on the request path as a policy assertion. It builds a client key from the first two
 * segments of the agent topology path, the local host name, the composite name and the application
 * name. It then looks up or generates a value for that key in an enterprise cache and writes both
 * into the HeaderExtension of the message's first SNIHeader as named Value elements. After the
 * header changes, the header's parent element is serialized and reparsed into a fresh
 * namespace-aware Document that replaces the SOAP body contents. createKeyValNode and
 * maskClientKeyValue are shared with the validation executor, which looks the key#value pair up in
 * the same cache.
 */
package sni.foundation.soa.extensions.owsm;

import com.collaxa.xml.XMLHelper;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.dgc.VMID;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.NamespaceContext;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPHeader;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import oracle.fabric.common.xml.xpath.XPathFunctionException;
import oracle.wsm.common.sdk.IResult;
import oracle.wsm.policyengine.IExecutionContext;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import sni.foundation.soa.extensions.eh.SNIRethrowFaultAction;
import sni.foundation.soa.extensions.logger.SNIProcessLogger;
import sni.foundation.soa.extensions.xpath.SNIEnterpriseCacheExtensionFunctions;
import sni.foundation.soa.extensions.xpath.SNIMessageUtilityExtensionFunctions;

public class SNIConsumerContextCreationExecutor extends BaseAssertionExecutor {
    public SNIConsumerContextCreationExecutor() {

    }

    @Override
    public void handleRequest(SOAPHeader iSOAPHeader,
                              SOAPEnvelope iSOAPEnvelope) throws SOAPException {
        IExecutionContext context = this.getExecutionContext();
        
        Set s = context.getPropertyNames();
        Iterator i = s.iterator();
        for(;i.hasNext();)
        {
          String str=(String)i.next(); 
          log("FINE", "Property Name "+str);
        }
        // hostName stays empty when the local host cannot be resolved, so the third key segment is
        // then empty, as in d#s##c#a.
        String hostName="";
        try {
            InetAddress localMachine = InetAddress.getLocalHost();
            hostName=localMachine.getHostName();
        } catch (UnknownHostException e) {
            String msg = e.getMessage();
        } catch (Exception e) {
            String msg = e.getMessage();
        }
        String topologyPath=(String)context.getProperty("agent.topologynode.path");
        String compositeName=(String)context.getProperty("oracle.integration.platform.compositeName");
        String applicationName=(String)context.getProperty("oracle.integration.platform.applicationName");
        // The topology path must hold at least two '/'-separated tokens: soa_domain/server1/x
        // yields snidomain soa_domain and sniserver server1, and fewer tokens make nextToken throw
        // NoSuchElementException.
        StringTokenizer st = new StringTokenizer(topologyPath,"/");
        String snidomain=st.nextToken();
        String sniserver=st.nextToken();

        // Segments are joined with '#' in this order, so the validator can split on '#', take the
        // first token as the domain and index 2 as the host name; concat requires compositeName
        // and applicationName to be non-null.
        String clientKey=snidomain.concat("#").concat(sniserver).concat("#").concat(hostName).concat("#").concat(compositeName).concat("#").concat(applicationName);
        log("FINE", " Application Name :"+applicationName);
        log("FINE", " compositeName :"+compositeName);
        log("FINE", " clientKey :"+clientKey);
        String value=null;
        try {
            // A failed lookup is printed and leaves value null, which the empty check below
            // handles the same way as a missing key.
            value=(String)SNIEnterpriseCacheExtensionFunctions.enterpriseCacheGet("FNDCache-SOA11OWSM-Extensions", clientKey);
        } catch (XPathFunctionException e) {
            e.printStackTrace();
        }
        log("FINE", " CacheValue :"+(value != null ? "****" : null));
        // On a missing or empty value a VMID string becomes the new value, and two entries are
        // stored: clientKey mapped to that value, and clientKey#value mapped to "true", the second
        // being the one the validation executor looks up.
        if (StringUtils.isEmpty(value)) {
            // Client Key Not Found
            VMID guid = new VMID();
             value=guid.toString();
            try {
        SNIEnterpriseCacheExtensionFunctions.enterpriseCachePut("FNDCache-SOA11OWSM-Extensions",clientKey, value, 300000L);
        SNIEnterpriseCacheExtensionFunctions.enterpriseCachePut("FNDCache-SOA11OWSM-Extensions",clientKey+"#"+value, "true", 600000L);
         } catch (XPathFunctionException e) {
       e.printStackTrace();
       }
       log("FINE", " Generated CacheValue :"+(value != null ? "****" : null)); 
        }
        
       // Only the first SNIHeader in the envelope, matched by namespace and local name, is
       // changed; with none, the body is left as it arrived.
       NodeList nl = iSOAPEnvelope.getElementsByTagNameNS("http://xmlns.schneider.com/EnterpriseObjects/Core/Common/V1","SNIHeader");    
        log("FINE","SNIHeader NodeList length" + nl.getLength());
        // next() throws NoSuchElementException if the body has no child elements.
        log("FINE",iSOAPEnvelope.getBody().getChildElements().next().getClass().getName());
        if( nl !=null && nl.getLength() > 0 ){
            Element  sniHeaderNode = (Element) nl.item(0);
           NodeList nl1 = sniHeaderNode.getElementsByTagNameNS("http://xmlns.schneider.com/EnterpriseObjects/Core/Common/V1","HeaderExtension");
            Node headerExtn = null;
            Node headerExtnUpdated  = null;
            // An existing HeaderExtension beneath the header is reused; otherwise an empty one is
            // appended to the header so replaceChild below has a child to replace.
            if( nl1!= null	&& nl1.getLength() != 0)
            {
                headerExtn=  nl1.item(0);
            }else{
                    headerExtn = sniHeaderNode.appendChild(sniHeaderNode.getOwnerDocument().createElementNS("http://xmlns.schneider.com/EnterpriseObjects/Core/Common/V1", "HeaderExtension"));
            }
     createKeyValNode(sniHeaderNode,"SNIDomain", snidomain);
     
     Element clientKeyvalueNode = createKeyValNode(sniHeaderNode,"clientKey", clientKey);
     log("FINE", " Added ClientKey Node :");
     Element  clientKeyvalueValueNode = createKeyValNode(sniHeaderNode,"clientKeyvalue", value);
        // The rebuilt extension holds the old children followed by <Value Name="clientKey"> and
        // <Value Name="clientKeyvalue">, in that order.
        Node headerExtnNode  = sniHeaderNode.getOwnerDocument().createElementNS("http://xmlns.schneider.com/EnterpriseObjects/Core/Common/V1", "HeaderExtension");
            // the caller's values stay in the extension
            while (headerExtn.getFirstChild() != null) {
                // appendChild moves the node out of the old extension, so getFirstChild yields the
                // next child each pass and the loop ends once the old extension is empty.
                headerExtnNode.appendChild(headerExtn.getFirstChild());
            }
            headerExtnNode.appendChild(clientKeyvalueNode);
            headerExtnNode.appendChild(clientKeyvalueValueNode);
            SOAPBody soapbody = (SOAPBody) iSOAPEnvelope.getBody();
            String soapbodyStr=        SNIRethrowFaultAction.ConvertNodeToStirng( soapbody );
        Node sniHeaderNodeClone = null;
            // The rebuilt extension takes the old one's place, keeping its position among the
            // header's children.
            sniHeaderNode.replaceChild(headerExtnNode, headerExtn);
            try {
                String sniHeaderClone = SNIRethrowFaultAction.ConvertNodeToStirng(sniHeaderNode);
                sniHeaderNodeClone=XMLHelper.parse( sniHeaderClone );
            } catch (Exception e) {
              log("FINE", "Sni Header Clone ");
                e.printStackTrace();
            }     
                // The element that holds SNIHeader is serialized after the change; the string from
                // this second pass is the one reparsed into the body.
                Node sniMessageNode = sniHeaderNode.getParentNode();
                Node sniMessageNodeClone = null;
                try {
                    String sniMessageClone = SNIRethrowFaultAction.ConvertNodeToStirng(sniMessageNode);
                    sniMessageNodeClone=XMLHelper.parse( sniMessageClone );
                } catch (Exception e) {
                    log("FINE", "Sni Message Clone ");
                    e.printStackTrace();
                }       
        // If serialization throws, sniMessageClone stays null and getBytes below throws inside its
        // try, which is printed and leaves the body unchanged.
        String sniMessageClone =null ;  
        try {
                sniMessageClone = SNIRethrowFaultAction.ConvertNodeToStirng(sniMessageNode);
                sniMessageNodeClone=XMLHelper.parse( sniMessageClone );
            } catch (Exception e) {
                log("FINE", "Sni Message Clone ");
                e.printStackTrace();
            }                           
        
        // The envelope is logged with the clientKeyvalue text masked.
        log("FINE", " Actual SOAP Node Before Replace   :"+maskClientKeyValue(SNIRethrowFaultAction.ConvertNodeToStirng(iSOAPEnvelope)));
        log("\n");
        SOAPBody soapbody1 = (SOAPBody) iSOAPEnvelope.getBody();
        NodeList soapbody1nl = soapbody1.getChildNodes();
         // Namespace awareness keeps the header namespace on the reparsed elements; removeContents
         // runs only after a successful parse, and the body then holds just the reparsed element.
         DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
         dbFactory.setNamespaceAware(true);
         Document newDoc=null;
         try {
           DocumentBuilder builder = dbFactory.newDocumentBuilder();
           InputStream is = new ByteArrayInputStream(sniMessageClone.getBytes("UTF-8"));
           newDoc = builder.parse(is);
           iSOAPEnvelope.getBody().removeContents();
           iSOAPEnvelope.getBody().addDocument(newDoc);
         } catch (Exception e) {
           e.printStackTrace();
         } 
        }        
    }

    /**
      *  Inspects a single node and all its sub-nodes to find the specified
       *             Node using the namespace context and xpath string.
       * @param payload The payload of the project/component
       * @param namespaces The namespace context definitions
       * @param xpathStr The xpath to the node that would contain the info
       * @return The found Node (null if not found)
       */
     public static Node getDataNode(Element payload,
                                   final HashMap<String, String> namespaces,
                                   String xpathStr) {
         Node node = null;
         try {
             // Prefixes in xpathStr resolve through the map, so an unmapped prefix resolves to
             // null; the reverse lookups are never needed for evaluation.
             NamespaceContext ctx = new NamespaceContext() {
                 public String getNamespaceURI(String prefix) {
                     return namespaces.get(prefix);
                 }

                 public Iterator getPrefixes(String val) {
                     return null;
                 }

                 public String getPrefix(String uri) {
                     return null;
                 }
             };

             XPathFactory xpathFact = XPathFactory.newInstance();
             XPath xpath = xpathFact.newXPath();
             xpath.setNamespaceContext(ctx);
             // A failed evaluation is printed and returns null, and so does an expression that
             // matches nothing.
             node = (Node) xpath.evaluate(xpathStr, payload, XPathConstants.NODE);
         } catch (XPathExpressionException ex) {
             ex.printStackTrace();
             return null;
         }
         return node;
     }


    @Override
     public void handleResponse(SOAPHeader iSOAPHeader, SOAPEnvelope iSOAPEnvelope, IResult iResult, String iProcessName) {

        // Nothing to do for Response
     }
    @Override
    public void handleFault(SOAPHeader iSOAPHeader) {
        
            // Nothing to do for Fault
    }

    /**
     * Writes straight to standard output, with no level check.
     */
    private void log(String string) {
        System.out.println(string);
    }
     /**
      * Shared by all instances; every message that passes the level check is written at INFO.
      */
     static Logger lg = Logger.getLogger("sni.domain.log");
     
    /**
     * Writes only when the caller's level, converted by toInt, is at most the level configured for
     * this class; the text is wrapped in a tag named after the class.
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
     * Logs the node and then each descendant depth first to standard output, with a blank line
     * after each child's subtree.
     */
    private void navigateNode(Node node){
        log("Navigating Node "+SNIRethrowFaultAction.ConvertNodeToStirng(node));
        NodeList soapbodynl=  node.getChildNodes();
        for (int i = 0; i < soapbodynl.getLength(); i++)
        {
            log(" Navigating Child Node   :"+i+ " "+SNIRethrowFaultAction.ConvertNodeToStirng(soapbodynl.item(i)));
            navigateNode(soapbodynl.item(i));
            log("\n");
            
        }
    }

    /**
     * Builds a Value element in the header namespace with an unqualified Name attribute, owned by
     * the header's document but unattached, so callers must append it; createKeyValNode(h,
     * "SNIDomain", "soa_domain") gives <Value Name="SNIDomain">soa_domain</Value>.
     */
    public static Element createKeyValNode(Element sniHeaderNode, String key, String value) {
        Element clientKeyvalueNode  = sniHeaderNode.getOwnerDocument().createElementNS("http://xmlns.schneider.com/EnterpriseObjects/Core/Common/V1", "Value");
           
        Attr  clientKeyattr = clientKeyvalueNode.getOwnerDocument().createAttributeNS(null, "Name");
        clientKeyattr.setTextContent(key);
        clientKeyvalueNode.setTextContent(value);
        clientKeyvalueNode.setAttributeNodeNS(clientKeyattr);
        return clientKeyvalueNode;
    }

    /** The XML with the text of its clientKeyvalue Value elements masked, as the log lines show the value. */
    static String maskClientKeyValue(String xml) {
        // Group 1 keeps everything from Name="clientKeyvalue" to the end of that start tag, and
        // the text up to the next '<' becomes ****, so <Value Name="clientKeyvalue">abc</Value>
        // turns into <Value Name="clientKeyvalue">****</Value>; the attribute must be serialized
        // with double quotes to match.
        return xml.replaceAll("(Name=\"clientKeyvalue\"[^>]*>)[^<]*", "$1****");
    }

}
