/*
 * Builds the common XML fragments used by process code (message header, sender, fault and fault
 * message) as strings with escaped values, then parses them into DOM Elements that callers receive
 * as Object; a parse failure is printed and yields null. The host name written into these
 * fragments comes from a class-wide value resolved once at class load. getFaultMessage reads
 * identifying fields out of an existing header with namespace-bound XPath, while the two
 * logSNIMessage overloads read the same fields by sibling position. Those overloads build an
 * SNILog fragment and write it to the "sni.domain.log" logger only when toInt ranks the requested
 * level within the level configured for the message name or, failing that, for the process. All
 * methods are static and share no state besides the host name.
 */
package sni.foundation.soa.extensions.xpath;

import com.collaxa.cube.xml.dom.DOMUtil;
import com.collaxa.xml.XMLHelper;

import java.io.StringWriter;
import java.net.InetAddress;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import oracle.tip.pc.services.functions.ExtFunc;
import oracle.tip.pc.services.functions.Xpath20;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import sni.foundation.soa.extensions.logger.SNIProcessLogger;
import sni.foundation.soa.extensions.util.XmlNamespaceContext;

public class SNIMessageUtilityExtensionFunctions {
    /**
     * Shared by every builder as the host name written into headers, senders and faults; it stays
     * "localhost" if the lookup in the static block below throws, and no method assigns it
     * afterwards.
     */
    protected static String runtimeHostName = "localhost";
    static{// Class initialization (static block will be executed at startup)
    try {
        // Resolved once when the class loads, so every fragment built afterwards reports the same
        // canonical name without a lookup per call.
        runtimeHostName = java.net.InetAddress.getLocalHost().getCanonicalHostName();
    } catch (Exception ex) {
        ex.printStackTrace();
    }
    } 
    /**
     * Returns a parsed v11:Sender Element, or null if parsing fails; each argument is escaped, and
     * a null argument becomes the text "null" rather than an empty element.
     */
    public static Object createSNISender(String name, String applicationName, String instanceID, String userID){

            String SNISenderString = null;
            Element dom = null;
            String hostname = null;
            
            try {
                hostname = runtimeHostName;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The host name comes from runtimeHostName rather than a parameter, so callers cannot
            // choose what goes into HostName.
            SNISenderString = "<v11:Sender xmlns:v11=\"http://xmlns.acme.example/EnterpriseObjects/Core/Common/V1\">               <v11:Name>"+escapeXml(name)+ "</v11:Name>"+ 
                                 "               <v11:ApplicationName>"+  escapeXml(applicationName)+"</v11:ApplicationName>"+
                                 "               <v11:HostName>"+  escapeXml(hostname)+"</v11:HostName>"+ 
                                 "               <v11:InstanceID>"+  escapeXml(instanceID)+"</v11:InstanceID>"+
                                 "               <v11:UserID>"+ escapeXml(userID)+ "</v11:UserID>"+
                                 "            </v11:Sender>";
            try
            {
                // Any parse exception is printed and dom stays null, so callers must handle a null
                // return.
                dom = XMLHelper.parse(SNISenderString);
                dom.getChildNodes();
            }
            catch (Exception ex) {
             ex.printStackTrace();
            }
            return dom;
        }
    
    
    /**
     * Builds a complete SNIFault Element from the given header and fault details; getFaultMessage
     * does the header lookup and string assembly, and an exception from the timestamp call or the
     * parse leaves the result null.
     */
    public static Object createSNIFault(Element header,
                                     String eventCode,
                                     String shortDescription,
                                     String longDescription,
                                     String severity,
                                     String applicationName,
                                     String instanceID, 
                                     String processID,
                                     String faultStack){
                                      
            String SNIFaultString = null;
            Element dom = null;
            
            try {

            // Taken once, so ReportDateTime and the DateTime line inside the Stack text always
            // carry the same value.
            String currentDateTime = Xpath20.currentDateTime();    
            // From this caller, both branches of getFaultMessage end up writing this same
            // runtimeHostName value into the hostname element.
            String hostName = runtimeHostName;
             
            SNIFaultString = getFaultMessage(header, eventCode, shortDescription, longDescription, severity,applicationName,  instanceID, processID, currentDateTime, hostName, faultStack);

            dom = XMLHelper.parse(SNIFaultString);
            dom.getChildNodes();
        }
        catch (Exception ex) {
         ex.printStackTrace();
        }
        return dom;
    }
    
    /**
     * Builds a standalone v1:FaultMessage Element from code, text and stack; it adds no timestamp
     * or host, and returns null if the text cannot be parsed.
     */
    public static Object createSNIFaultMessage(String code,
                                 String text,
                                 String stack ){
                                  
        String SNIFaultString = null;
        Element dom = null;
        
        try {

            
            // The values are escaped, so a stack trace containing < or & still parses into a
            // well-formed element.
            SNIFaultString = "  <v1:FaultMessage xmlns:v1=\"http://xmlns.acme.example/EnterpriseObjects/Core/Common/V1\">"+
                         "               <v1:Code>" + escapeXml(code) + "</v1:Code>"+
                         "               <v1:Text>" + escapeXml(text) + "</v1:Text>"+
                         "               <v1:Stack>" + escapeXml(stack) + "</v1:Stack>"+
                         "            </v1:FaultMessage>";

        dom = XMLHelper.parse(SNIFaultString);
        dom.getChildNodes();
    }
    catch (Exception ex) {
     ex.printStackTrace();
    }
    return dom;
}
    /**
     * Serializes node to XML text with an identity Transformer and no XML declaration. A null node
     * prints a message to standard output and yields an empty string. A TransformerException also
     * yields an empty string, because nodeAsString is only set after transform succeeds.
     */
    public static String ConvertNodeToStirng(Node node){
        String nodeAsString = "";
        TransformerFactory tf = TransformerFactory.newInstance(); 
        if(node != null){
            try{
                Transformer transformer = tf.newTransformer();
                Properties props = new Properties();
                props.put(OutputKeys.METHOD, "xml");
                // With the declaration omitted, the text can be concatenated into other XML
                // strings like the ones assembled in this class.
                props.put(OutputKeys.OMIT_XML_DECLARATION, "yes");
                transformer.setOutputProperties(props);
                DOMSource source = new DOMSource(node);
                StringWriter sw=new StringWriter();
                StreamResult result = new StreamResult(sw);
                transformer.transform(source, result);
                // result.getWriter() returns the StringWriter sw given to the StreamResult, so its
                // buffer holds the whole serialized node.
                StringWriter writer = (StringWriter)result.getWriter();
                StringBuffer buffer = writer.getBuffer();
                nodeAsString = buffer.toString();
            }
            catch (TransformerException ex){
                ex.printStackTrace();
            }

        }
        else{
            System.out.println("SNIErrorAction Log: Node Value is null");
        }
        return nodeAsString;
    }
    
    /**
     * Returns the SNIFault XML as a string without parsing it. The header node supplies
     * MessageName, MessageID and UserID for FaultContext, while ApplicationName and ComponentName
     * come from the applicationName and processID parameters. Code and Text are always empty.
     * Stack carries a readable summary of header fields, process details and faultStack, or is
     * empty when node is null.
     */
    public static String getFaultMessage(Node node,String eventCode, 
                                         String shortDescription,
                                         String longDescription,
                                         String severity, String applicationName,
                                         String instanceID,
                                         String processID,
                                         String createdDttm, String hostName, String faultStack ) 
     {
     String SNIFaultString = null;
         
         // Each field defaults to an empty string, so a missing header, or a missing element
         // within it, still produces empty but well-formed elements; code and summary are never
         // reassigned in this method.
         String messageName = "";
         String messageID = "";
         String businessKey = "";
         String appName = "";
         String userID = "";
         String hostname = hostName;
         String code = "";
         String summary = "";
         String detail = "";
         
        try {
         if (node != null) {
         // The prefix v11 is bound to the namespace of node itself, so the lookups work for
         // whatever namespace URI the caller's header uses, as long as its children share it.
         XPath xPath = XPathFactory.newInstance().newXPath();
         String nameSpace = node.getNamespaceURI();
         XmlNamespaceContext ns = new XmlNamespaceContext();
         ns.setNamespace("v11", nameSpace); 
         xPath.setNamespaceContext(ns);     

         // Missing header fields are left empty
         Node messageIdNode = (Node)xPath.evaluate("/v11:SNIHeader/v11:MessageID", node, XPathConstants.NODE);
             // The paths start with / and are resolved from the document root of node, so
             // SNIHeader must be the root element; if the element or its first child is absent,
             // the resulting exception is swallowed and the field stays empty.
             try{
                 messageID = messageIdNode.getFirstChild().getNodeValue();
           }catch (Exception ex){}
             
         Node messageNameNode = (Node)xPath.evaluate("/v11:SNIHeader/v11:MessageName", node, XPathConstants.NODE);
             try{
                 messageName = messageNameNode.getFirstChild().getNodeValue();
           }catch (Exception ex){}

         Node businessKeyNode = (Node)xPath.evaluate("/v11:SNIHeader/v11:BusinessKey", node, XPathConstants.NODE);
             try{
                 businessKey = businessKeyNode.getFirstChild().getNodeValue();
           }catch (Exception ex){}
             
         // ApplicationName and UserID are read from under Sender; appName only feeds the Stack
         // text, while the FaultContext ApplicationName comes from the parameter.
         Node appNameNode = (Node)xPath.evaluate("/v11:SNIHeader/v11:Sender/v11:ApplicationName", node, XPathConstants.NODE);
              try{
                  appName = appNameNode.getFirstChild().getNodeValue();
            }catch (Exception ex){}
             
         Node userIDNode = (Node)xPath.evaluate("/v11:SNIHeader/v11:Sender/v11:UserID", node, XPathConstants.NODE);
              try{
                  userID = userIDNode.getFirstChild().getNodeValue();
            }catch (Exception ex){}
               
            // Example: with MessageID m1 and processID P, the text starts with " Fault Message
            // Details", then has lines such as "MessageID :m1" and "BPELProcessName :P", and
            // faultStack is appended right after the words "Fault Stack".
            detail = " \n Fault Message Details \n MessageID :"+messageID+
                           " \n MessageName : "+ messageName+
                           " \n businessKey  : "+ businessKey+ 
                           " \n Application Name : "+ appName+
                           " \n Created UserID  : "+ userID+                      
                     " \n\n Fault Service Details \n BPELProcessName :"+ processID+
                           " \n InstanceID : "+instanceID+
                           " \n SOA HostName  : "+hostname +  
                           " \n DateTime  : "+createdDttm +
                           "\n Fault Stack"+ faultStack;
                // Reassigned after detail is built, so the Stack text shows the hostName
                // parameter, while the hostname element shows runtimeHostName whenever a header
                // was given and the parameter only when node is null.
                hostname = runtimeHostName;
         } 
        }catch (Exception ex) {
         // An XPath failure stops the remaining reads and is printed; the fields read so far are
         // kept, and the string below is built in every case.
         ex.printStackTrace();
        }
         
    
         // Every value goes through escapeXml, so the Stack text may safely carry < or & from
         // faultStack, and a null parameter appears as the text "null".
         SNIFaultString = "      <v1:SNIFault xmlns:v1=\"http://xmlns.acme.example/EnterpriseObjects/Core/Common/V1\">"+
           "         <v1:FaultContext>"+
           "            <v1:MessageName>" + escapeXml(messageName) + "</v1:MessageName>"+
           "            <v1:MessageID>" + escapeXml(messageID) + "</v1:MessageID>"+
           "            <v1:ApplicationName>" + escapeXml(applicationName) + "</v1:ApplicationName>"+
           "            <v1:ComponentName>" + escapeXml(processID) + "</v1:ComponentName>"+
           "            <v1:InstanceID>" + escapeXml(instanceID) + "</v1:InstanceID>"+
           "            <v1:UserID>"+ escapeXml(userID) + "</v1:UserID>"+
           "            <v1:hostname>" + escapeXml(hostname)+ "</v1:hostname>"+
           "         </v1:FaultContext>"+
           "         <v1:FaultNotification>"+
           "            <v1:ReportDateTime>" + escapeXml(createdDttm) + "</v1:ReportDateTime>"+
           "            <v1:EventCode>" + escapeXml(eventCode) + "</v1:EventCode>"+
           "            <v1:ShortDescription>" + escapeXml(shortDescription) + "</v1:ShortDescription>"+
           "            <v1:LongDescription>" + escapeXml(longDescription) + "</v1:LongDescription>"+
           "               <v1:Severity>" + escapeXml(severity) + "</v1:Severity>"+
           "            <v1:FaultMessage>"+
           "               <v1:Code>" + escapeXml(code) + "</v1:Code>"+
           "               <v1:Text>" + escapeXml(summary) + "</v1:Text>"+
           "               <v1:Stack>" + escapeXml(detail) + "</v1:Stack>"+
           "            </v1:FaultMessage>"+
           "         </v1:FaultNotification>"+
           "      </v1:SNIFault>";
         
         return SNIFaultString;
     } 
    
    /**
     * Builds a full SNIHeader Element with a fresh GUID as MessageID and the current time as
     * CreatedDateTime. SessionID, the Target fields and HeaderExtension are always empty. The
     * Sender block has the same fields as the one createSNISender builds.
     */
    public static Object createSNIHeader(String messageName, String businessKey,  String name,
                                         String applicationName,  String userID, String requestMessageID, String instanceID){

        String currentDateTime = null;
        String SNIHeaderString = null;
        Element dom = null;
        String messageID = null;
        String hostname = null;
        try {
            // If generating the GUID or the timestamp throws, the exception is printed; the values
            // not yet assigned stay null and are written as the text "null".
            messageID = ExtFunc.generateGuid();
            currentDateTime = Xpath20.currentDateTime();
            hostname = runtimeHostName;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Each element is preceded by indentation whitespace; where the parser keeps it as text
        // nodes, the children alternate between text and element, which is the layout the
        // MessageID branch of logSNIMessage walks.
        SNIHeaderString = "\t<v11:SNIHeader xmlns:v11=\"http://xmlns.acme.example/EnterpriseObjects/Core/Common/V1\">"+  
                             "            <v11:MessageID>"+ escapeXml(messageID) +"</v11:MessageID>"+
                             "            <v11:MessageName>"+  escapeXml(messageName)+ "</v11:MessageName>"+
                             "            <v11:BusinessKey>"+  escapeXml(businessKey) + "</v11:BusinessKey>"+
                             "            <v11:SessionID></v11:SessionID>"+
                             "            <v11:CreatedDateTime>"+  escapeXml(currentDateTime)+ "</v11:CreatedDateTime>"+
                             "            <v11:RequestMessageID>"+  escapeXml(requestMessageID)+ "</v11:RequestMessageID>"+
                             "            <v11:Sender>"+
                             "               <v11:Name>"+  escapeXml(name)+"</v11:Name>"+
                             "               <v11:ApplicationName>"+  escapeXml(applicationName)+"</v11:ApplicationName>"+
                             "               <v11:HostName>"+  escapeXml(hostname)+"</v11:HostName>"+
                             "               <v11:InstanceID>"+  escapeXml(instanceID)+"</v11:InstanceID>"+
                             "               <v11:UserID>"+ escapeXml(userID)+ "</v11:UserID>"+
                             "            </v11:Sender>"+
                             "            <v11:Target>"+
                             "               <v11:Name></v11:Name>"+
                             "               <v11:ApplicationName></v11:ApplicationName>"+
                             "               <v11:EndPointURI></v11:EndPointURI>"+
                             "            </v11:Target>"+
                             "            <v11:HeaderExtension>"+
                             "            </v11:HeaderExtension>"+
                             "         </v11:SNIHeader>";
       try
       {
           // On a parse failure the exception is printed and null is returned.
           dom = XMLHelper.parse(SNIHeaderString);
           dom.getChildNodes();
       }
       catch (Exception ex) {
        ex.printStackTrace();
       }
   return dom;
    }
        /**
         * Calls createSNIHeader with fixed sample values; the apostrophe in the name passes
         * through unchanged, because escapeXml only replaces &, < and >.
         */
        public static void main(String[] args) {
            
            Element dom = (Element)createSNIHeader("hello", "bk", "sname'","aname", "userid", "rid", "iid");
        } 
            
            /**
             * Returns only the FaultContext fragment as a string, with its own v1 namespace
             * declaration; its fields match the FaultContext that getFaultMessage embeds.
             */
            private static String getFaultContext(String messageName, String messageID, String applicationName,String userID, String instanceID, String processID, String hostName) {
                String SNIFaultString;
                SNIFaultString = "         <v1:FaultContext xmlns:v1=\"http://xmlns.acme.example/EnterpriseObjects/Core/Common/V1\">"+
                "            <v1:MessageName>"+escapeXml(messageName)+ "</v1:MessageName>"+
                "            <v1:MessageID>"+escapeXml(messageID)+ "</v1:MessageID>"+
                "            <v1:ApplicationName>"+escapeXml(applicationName)+ "</v1:ApplicationName>" +
                "            <v1:ComponentName>"+escapeXml(processID)+ "</v1:ComponentName>"+
                "            <v1:InstanceID>"+escapeXml(instanceID)+ "</v1:InstanceID>"+
                "            <v1:UserID>"+escapeXml(userID)+ "</v1:UserID>"+
                "            <v1:hostname>"+escapeXml(hostName)+"</v1:hostname>"+
                "         </v1:FaultContext>";
                return SNIFaultString;
            }

/**
 * Reads MessageID, MessageName, BusinessKey, ApplicationName and UserID from a header element by
 * sibling position, then builds an SNILog fragment with logText escaped. It writes that fragment
 * at INFO if the requested level passes the message-name or process threshold. It returns true
 * whenever it returns normally. logLevel must not be null, because toInt calls trim on it outside
 * the try.
 */
public static Object logSNIMessage( Element element, String logText, String logLevel, String processID, long instanceId){
      String logMessage = "";
        String messageName = "";
        String messageID = "";
        String businessKey = "";
        String appName = "";
        String userID = "";
        String detail = "";
        String hostname = "";
        String threadName = "";
        // Logger.getLogger returns the same named logger on every call, so all entries share its
        // handlers and level.
        Logger lg = Logger.getLogger("sni.domain.log");
        try{
            Node node = (Node)element;
            hostname = runtimeHostName;
            // Header fields are read by sibling position; a header without
            // whitespace text nodes starts at MessageName after the first child
            Node messageIdNode = node.getFirstChild().getNextSibling();
            // If the second child is neither MessageID nor MessageName, nothing is read and every
            // field stays empty. A null local name or a missing sibling raises an exception that
            // is caught below, leaving the remaining fields empty.
            if (!(messageIdNode.getLocalName().equals("MessageID"))){
                // Branch for a header whose children are all elements. MessageName is the second
                // child, so stepping back gives MessageID. Sender is six siblings after MessageID
                // (MessageName, BusinessKey, SessionID, CreatedDateTime, RequestMessageID,
                // Sender). ApplicationName is Sender's second child, and UserID is three siblings
                // after it (HostName, InstanceID, UserID).
                if (messageIdNode.getLocalName().equals("MessageName")){
                    messageIdNode=messageIdNode.getPreviousSibling();
                    messageID = messageIdNode.getTextContent();
                    messageName = messageIdNode.getNextSibling().getTextContent();
                    businessKey = messageIdNode.getNextSibling().getNextSibling().getTextContent();
                    Node senderNode = messageIdNode.getNextSibling().getNextSibling().getNextSibling().getNextSibling().getNextSibling().getNextSibling();
                    Node appNameNode = senderNode.getFirstChild().getNextSibling();
                    appName = appNameNode.getTextContent();
                    userID = appNameNode.getNextSibling().getNextSibling().getNextSibling().getTextContent();
                }
                
            }else{
                // Branch for a header with whitespace text nodes between elements: each pair of
                // getNextSibling calls skips one text node. BusinessKey is two steps past
                // MessageName, and Sender is eight steps past BusinessKey (text, SessionID, text,
                // CreatedDateTime, text, RequestMessageID, text, Sender).
                messageID = messageIdNode.getTextContent();
                Node messageNameNode = messageIdNode.getNextSibling().getNextSibling(); 
                messageName = messageNameNode.getTextContent();
                Node businessKeyNode = messageNameNode.getNextSibling().getNextSibling(); 
                businessKey = businessKeyNode.getTextContent();
                Node SenderNode = businessKeyNode.getNextSibling().getNextSibling().getNextSibling().getNextSibling().getNextSibling().getNextSibling().getNextSibling().getNextSibling();
                // Inside Sender, the text-first layout puts ApplicationName fourth (text, Name,
                // text, ApplicationName) and UserID six steps after it (text, HostName, text,
                // InstanceID, text, UserID).
                Node ApplicationNode = SenderNode.getFirstChild().getNextSibling().getNextSibling().getNextSibling();
                appName = ApplicationNode.getTextContent();
                Node userName = ApplicationNode.getNextSibling().getNextSibling().getNextSibling().getNextSibling().getNextSibling().getNextSibling();
                userID = userName.getTextContent();
            }
    
        // Square brackets are stripped from the thread name; it is set only after header reading
        // completes, so after an exception ThreadId is empty.
        threadName = Thread.currentThread().getName().replace("[", "").replace("]", "");


        }catch (Exception ex){
                    // Reading failures are logged at FINE only, and the entry is still built from
                    // whatever fields were read.
                    lg.log(Level.FINE,"Exception Thrown " + ex.toString());
            }

        // Assembled before the level check, so the string exists even when nothing is logged;
        // InstanceID is the long appended directly, and every text field is escaped.
        logMessage = "      <v1:SNILog xmlns:v1=\"http://xmlns.acme.example/EnterpriseObjects/Core/Common/V1\"> "+
                 "<v1:MessageName>"+escapeXml(messageName)+"</v1:MessageName>"+
                 "            <v1:MessageID>"+escapeXml(messageID)+"</v1:MessageID>"+
                 "            <v1:ApplicationName>"+escapeXml(appName)+"</v1:ApplicationName>"+
                 "            <v1:BusinessKey>"+escapeXml(businessKey)+"</v1:BusinessKey>"+
                 "            <v1:ComponentName>"+escapeXml(processID)+"</v1:ComponentName>"+
                 "            <v1:InstanceID>"+instanceId+"</v1:InstanceID>"+
                 "            <v1:UserID>"+escapeXml(userID)+"</v1:UserID>"+
                 "            <v1:LogText>"+escapeXml(logText)+"</v1:LogText>"+
                 "            <v1:LogLevel>"+escapeXml(logLevel)+"</v1:LogLevel><v1:ThreadId>"+escapeXml(threadName)+"</v1:ThreadId>"+
                 " </v1:SNILog>";

        // The configured level for this message name comes from SNIProcessLogger; toInt maps both
        // levels to ranks where a smaller number is more severe, and the entry passes when the
        // requested rank is not larger than the configured one.
        String msgLogLevel = SNIProcessLogger.getLogLevel(messageName);
        int iuserLogLevel = toInt(logLevel);
        int imsgLogLevel = toInt(msgLogLevel);

        lg.log(Level.FINE,"Debug Message UserLogLevel "+ logLevel +" in Int "+ iuserLogLevel);
        lg.log(Level.FINE,"Debug Message MessageLogLevel "+ msgLogLevel +" in Int "+ imsgLogLevel);
        // The message-level setting wins; otherwise fall back to the process-level setting
        if (iuserLogLevel <= imsgLogLevel){
             // Example: logLevel WARN gives 3 and a message level of INFO gives 4, so 3 <= 4
             // passes and the SNILog is wrapped as <M level=WARN>...</M> for a message named M,
             // without parsing.
             String logMsg = "<"+messageName+" level="+logLevel+">"+ logMessage + "</"+ messageName+">";
            lg.log(Level.INFO,logMsg.toString());
            }
        else{
            // Reached when the requested level is finer than the message threshold. For example,
            // DEBUG (6) against a message level of INFO (4) fails there, but passes here if the
            // process level maps to 6, such as FINE. The wrapper element is then named after
            // processID.
            String prcsLogLevel = SNIProcessLogger.getLogLevel(processID);
            int iprcsLogLevel = toInt(prcsLogLevel);

            lg.log(Level.FINE,"Debug Message ProcessLogLevel "+ prcsLogLevel +" in Int "+ iprcsLogLevel);

            if (iuserLogLevel <= iprcsLogLevel){
                String logMsg = "<"+processID+" level="+logLevel+">"+ logMessage + "</"+ processID+">";
                lg.log(Level.INFO, logMsg.toString());
            }

        }

        // Always true on normal return, autoboxed to Boolean because the return type is Object.
        return true;

    }


    /**
     * Replaces only &, < and >, for text placed between element tags; for example "a<b&c" becomes
     * "a&lt;b&amp;c". A null value becomes the four-character text "null" rather than an empty
     * string.
     */
    private static String escapeXml(String value) {
        if (value == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Maps a level name to a rank from 1 (FATAL) to 6 (DEBUG or FINE), accepting names from two
     * naming schemes, such as WARN and WARNING. Matching is case sensitive after trimming. A null
     * argument throws NullPointerException from trim.
     */
    public static int toInt(String logLevel) {
    logLevel = logLevel.trim();
        if (logLevel.equals("FATAL")){return 1;}
        else{
            if (logLevel.equals("ERROR") || logLevel.equals("SEVERE")){return 2;}
            else{
                if (logLevel.equals("WARN") || logLevel.equals("WARNING")){return 3;}
                else{
                    if (logLevel.equals("INFO")){return 4;}
                    else{
                        if (logLevel.equals("CONFIG")){return 5;}
                        else {
                            if (logLevel.equals("DEBUG") || logLevel.equals("FINE")){return 6;}

                            else{
                             // Any other name, such as lower-case "info", "TRACE" or an empty
                             // string, falls back to 4, so it passes any threshold of INFO or
                             // finer.
                             return 4; 
                            }
                        }
                    }
                }
            }
        }
    }
    
     /**
      * Variant taking logText as an Object, normally a DOM Node; a call with a String argument
      * resolves to the public overload, because String is the more specific type. It differs by
      * keeping brackets in the thread name and by building the SNILog through constructLogMessage
      * only after a threshold passes.
      */
     static Object logSNIMessage( Element element, Object logText, String logLevel, String processID, long instanceId){
         String logMessage = "";
           String messageName = "";
           String messageID = "";
           String businessKey = "";
           String appName = "";
           String userID = "";
           String detail = "";
           String hostname = "";
           String threadName = "";
           Logger lg = Logger.getLogger("sni.domain.log");
           try{
               Node node = (Node)element;
               hostname = runtimeHostName;
               // Header fields are read by sibling position; a header without
               // whitespace text nodes starts at MessageName after the first child
               Node messageIdNode = node.getFirstChild().getNextSibling();
               // Same positional reading as the String overload, with the same two supported
               // layouts; any other header shape leaves the fields empty or raises an exception
               // that is caught below.
               if (!(messageIdNode.getLocalName().equals("MessageID"))){
                   if (messageIdNode.getLocalName().equals("MessageName")){
                       messageIdNode=messageIdNode.getPreviousSibling();
                       messageID = messageIdNode.getTextContent();
                       messageName = messageIdNode.getNextSibling().getTextContent();
                       businessKey = messageIdNode.getNextSibling().getNextSibling().getTextContent();
                       Node senderNode = messageIdNode.getNextSibling().getNextSibling().getNextSibling().getNextSibling().getNextSibling().getNextSibling();
                       Node appNameNode = senderNode.getFirstChild().getNextSibling();
                       appName = appNameNode.getTextContent();
                       userID = appNameNode.getNextSibling().getNextSibling().getNextSibling().getTextContent();
                   }
                   
               }else{
                   messageID = messageIdNode.getTextContent();
                   Node messageNameNode = messageIdNode.getNextSibling().getNextSibling(); 
                   messageName = messageNameNode.getTextContent();
                   Node businessKeyNode = messageNameNode.getNextSibling().getNextSibling(); 
                   businessKey = businessKeyNode.getTextContent();
                   Node SenderNode = businessKeyNode.getNextSibling().getNextSibling().getNextSibling().getNextSibling().getNextSibling().getNextSibling().getNextSibling().getNextSibling();
                   Node ApplicationNode = SenderNode.getFirstChild().getNextSibling().getNextSibling().getNextSibling();
                   appName = ApplicationNode.getTextContent();
                   Node userName = ApplicationNode.getNextSibling().getNextSibling().getNextSibling().getNextSibling().getNextSibling().getNextSibling();
                   userID = userName.getTextContent();
               }
       
               // Unlike the String overload, brackets are kept here, so ThreadId can differ
               // between the two overloads for the same thread.
               threadName = Thread.currentThread().getName();
   
           }catch (Exception ex){
                       lg.log(Level.FINE,"Exception Thrown " + ex.toString());
               }
   
           // The thresholds are checked exactly as in the String overload: the message-name level
           // first, then the processID level.
           String msgLogLevel = SNIProcessLogger.getLogLevel(messageName);
           int iuserLogLevel = toInt(logLevel);
           int imsgLogLevel = toInt(msgLogLevel);
   
           lg.log(Level.FINE,"Debug Message UserLogLevel "+ logLevel +" in Int "+ iuserLogLevel);
           lg.log(Level.FINE,"Debug Message MessageLogLevel "+ msgLogLevel +" in Int "+ imsgLogLevel);
           // The message is only built once it is known to be logged
           if (iuserLogLevel <= imsgLogLevel){
            // logText is serialized inside constructLogMessage, so a failed serialization still
            // yields an entry whose LogText explains the failure.
            logMessage = constructLogMessage( messageName, messageID, appName, businessKey, processID, instanceId, userID, logText, logLevel, threadName);        
                String logMsg = "<"+messageName+" level="+logLevel+">"+ logMessage + "</"+ messageName+">";
               lg.log(Level.INFO,logMsg.toString());
               }
           else{
               String prcsLogLevel = SNIProcessLogger.getLogLevel(processID);
               int iprcsLogLevel = toInt(prcsLogLevel);
   
               lg.log(Level.FINE,"Debug Message ProcessLogLevel "+ prcsLogLevel +" in Int "+ iprcsLogLevel);
   
               if (iuserLogLevel <= iprcsLogLevel){
                // Same construction as above; only the wrapper element name changes to processID.
                logMessage = constructLogMessage( messageName, messageID, appName, businessKey, processID, instanceId, userID, logText, logLevel, threadName);        
                   String logMsg = "<"+processID+" level="+logLevel+">"+ logMessage + "</"+ processID+">";

                   lg.log(Level.INFO, logMsg.toString());
               }
   
           }
   
           // Returns true whether or not anything was logged.
           return true;
   
       }

       /**
        * Serializes nlogText with DOMUtil.toXML and embeds it unescaped, so a Node appears as
        * nested markup inside LogText. A value that is not a Node fails the cast, and the
        * exception message then replaces the log text. The other fields go through escapeXml, and
        * instanceId is appended as a decimal number.
        */
       public static String constructLogMessage( String messageName, String messageID, String appName, String businessKey, String processID, long instanceId, String userID, Object nlogText, String logLevel, String threadName){
               String logText = "";
               try{
                   logText = com.collaxa.cube.xml.dom.DOMUtil.toXML((Node) nlogText);
               } catch (Exception ex){
                   logText = " Exception getting content for Log Text \n " + ex.getMessage();
                   ex.printStackTrace(); 
               }
               // Uses the same element order as the SNILog built by the String overload of
               // logSNIMessage, so both overloads produce the same shape.
               String message = "      <v1:SNILog xmlns:v1=\"http://xmlns.acme.example/EnterpriseObjects/Core/Common/V1\"> "+
                    "<v1:MessageName>"+escapeXml(messageName)+"</v1:MessageName>"+
                    "            <v1:MessageID>"+escapeXml(messageID)+"</v1:MessageID>"+
                    "            <v1:ApplicationName>"+escapeXml(appName)+"</v1:ApplicationName>"+
                    "            <v1:BusinessKey>"+escapeXml(businessKey)+"</v1:BusinessKey>"+
                    "            <v1:ComponentName>"+escapeXml(processID)+"</v1:ComponentName>"+
                    "            <v1:InstanceID>"+instanceId+"</v1:InstanceID>"+
                    "            <v1:UserID>"+escapeXml(userID)+"</v1:UserID>"+
                    "            <v1:LogText>"+logText+"</v1:LogText>"+
                    "            <v1:LogLevel>"+escapeXml(logLevel)+"</v1:LogLevel><v1:ThreadId>"+escapeXml(threadName)+"</v1:ThreadId>"+
                    " </v1:SNILog>";

               return message;
       }

}
