/*
 * Builds a custom SNIFault XML message from a BPEL fault and its process context, publishes it as
 * an enterprise event, and throws it as a new BPELFault in place of the original. handleFault
 * drives the flow: it logs the policy properties and the original fault, has handleSNIFault
 * assemble the XML string, hands the parsed element to SNIEnterpriseEvents, then builds the
 * replacement fault and throws it. handleSNIFault takes event fields from defaults, then policy
 * properties, then process variables, and header fields from the SNIHeader variable through XPath
 * queries built from the process namespace prefixes. The static helpers convert XML between
 * strings and DOM.
 */
package sni.foundation.soa.extensions.eh;

import com.collaxa.cube.engine.CubeContextHelper;
import com.collaxa.cube.engine.ICubeContext;
import com.collaxa.cube.engine.core.ICubeProcess;
import com.collaxa.cube.engine.core.InitiationInfo;
import com.collaxa.cube.engine.ext.bpel.v1.nodes.SNINodeContextHelper;
import com.collaxa.cube.engine.fp.BPELFaultRecoveryContextImpl;
import com.collaxa.cube.engine.types.bpel.CXElementVariable;
import com.collaxa.cube.xml.xpath.BPELXPathUtil;
import com.collaxa.xml.XMLHelper;
import com.oracle.bpel.client.BPELFault;

import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import javax.xml.namespace.NamespaceContext;
import javax.xml.namespace.QName;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.fabric.common.xml.xpath.SimpleNamespaceContext;
import oracle.integration.platform.faultpolicy.IFaultRecoveryContext;
import oracle.integration.platform.faultpolicy.IFaultRecoveryJavaClass;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import sni.foundation.soa.extensions.events.SNIEnterpriseEvents;

/**
 * Implements the fault-policy Java action interface, so the policy framework calls handleFault
 * when a fault is caught and handleRetrySuccess after a retry succeeds; the class keeps no fields,
 * so calls share no state.
 */
public class SNIRethrowFaultAction
        implements IFaultRecoveryJavaClass
{


    /**
     * Only logs the retry success; the recovery context is left untouched.
     */
    public void handleRetrySuccess(IFaultRecoveryContext ifc)
    {
        print("RertySuccess");
    }

    /**
     * On the normal path this method never returns, because it ends by throwing the new BPELFault;
     * "success" is returned only when some other exception escapes the body.
     */
    public String handleFault(IFaultRecoveryContext ifc)
    {

        try
        {
            log("Fault Handler SNIRemoteFaultAction");
            log(" List of Properties");
            log("=================================================================");
            // Each property maps to a list and only its first element is logged; an empty list
            // throws IndexOutOfBoundsException, which the outer catch turns into a "success"
            // return.
            Map<String, ArrayList> props = ifc.getProperties();
            for (Map.Entry<String, ArrayList> entry : props.entrySet())
            {

                log(entry.getKey() + " = " + entry.getValue().get(0));
            }


            // Assumes the BPEL implementation of the context; any other implementation throws
            // ClassCastException here and the method returns "success".
            BPELFaultRecoveryContextImpl bpelctx = (BPELFaultRecoveryContextImpl)ifc;


            BPELFault bf1 = bpelctx.getFault();
            log("Fault  NamespaceURI :" + bf1.getFaultName().getNamespaceURI());
            log("Fault LocalPart :" + bf1.getFaultName().getLocalPart());
            log("Fault Prefix:" + bf1.getFaultName().getPrefix());


            // The whole SNIFault message is built as one string; it is parsed twice below, once
            // for the event and once for the fault part.
            String sniFault = handleSNIFault(ifc);


            try
            {
                XMLHelper.parse(sniFault);
            }
            catch (Exception e)
            {

                e.printStackTrace();
            }
            // Event publication has its own try so a parse or publishing failure is only printed
            // and the fault is still built and thrown.
            try
            {
                Element dom = XMLHelper.parse(sniFault);
                ICubeContext ictx = SNINodeContextHelper.getICubeContext(bpelctx);
                // The application name passed to the event is the folder of the composite that
                // owns this component.
                String appName = CubeContextHelper.getScaComponent(ictx).getComposite().getFolder();

                SNIEnterpriseEvents events = new SNIEnterpriseEvents();
                events.createEvent(appName,dom);
            }
            catch (Exception e)
            {

                e.printStackTrace();
            }



            ICubeContext ictx = SNINodeContextHelper.getICubeContext(bpelctx);
            ICubeProcess icp = CubeContextHelper.getCubeProcess(ictx);
            icp.getNSPrefixMapping();


            // Only the first initiation entry is read; a process with none throws
            // ArrayIndexOutOfBoundsException, which ends in a "success" return.
            InitiationInfo[] info = icp.getInitiationInfos();

            QName qn = info[0].getPortTypeQName();
            // Keeps the namespace of that port type and replaces its local part, e.g.
            // {urn:x}OrderPT becomes {urn:x}SNIFault.
            qn = new QName(qn.getNamespaceURI(), "SNIFault");

            // ConvertStringtoElement yields null rather than throwing when the string does not
            // parse, so the part can be set to null.
            Element faultElement = ConvertStringtoElement(sniFault);

            BPELFault bf = new BPELFault(qn);
            bf.setPart("SNIFault", faultElement);

            // The context is updated before the throw so the framework sees the replacement fault,
            // not the original one.
            bpelctx.setFault(bf);

            log(" Custom BPELFault set inside bpelcontext ");


            throw bf;

        }
        catch (Exception e)
        {

            // BPELFault is unchecked, since it is rethrown from a method with no throws clause;
            // passing it on here keeps the catch-all below from swallowing it.
            if (e instanceof BPELFault)
            {
                throw (BPELFault)e;
            }

            e.printStackTrace();

            log(" Returning Success  ");
            return "success";
        }

    }

    /**
     * Parses the string with the Oracle XML v2 DOMParser and returns the document's root element;
     * any parse error is printed and null is returned.
     */
    public static Element ConvertStringtoElement(String XMLString)
    {

        org.w3c.dom.Element faultElement = null;
        try
        {
            oracle.xml.parser.v2.DOMParser parser = new oracle.xml.parser.v2.DOMParser();
            java.io.StringReader sreader = new java.io.StringReader(XMLString);
            parser.parse(sreader);
            org.w3c.dom.Document d = parser.getDocument();

            faultElement = d.getDocumentElement();

        }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }

        return faultElement;


    }


    /**
     * Serializes the node as XML with no declaration, e.g. an element a holding x gives
     * "<a>x</a>"; a null node is logged and yields "", and a failed transform also yields ""
     * because s is assigned only after it succeeds.
     */
    public static String ConvertNodeToStirng(org.w3c.dom.Node node)
    {
        String s = "";
        TransformerFactory transformerfactory = TransformerFactory.newInstance();
        if (node != null)
        {
            try
            {
                Transformer transformer = transformerfactory.newTransformer();
                Properties properties = new Properties();
                properties.put("method", "xml");
                properties.put("omit-xml-declaration", "yes");
                transformer.setOutputProperties(properties);
                DOMSource domsource = new DOMSource(node); //create domSource from rootelement
                StringWriter stringwriter = new StringWriter();
                StreamResult streamresult = new StreamResult(stringwriter);
                transformer.transform(domsource, streamresult);
                StringWriter stringwriter1 = (StringWriter)streamresult.getWriter(); //get the underlying writer from streamresult
                StringBuffer stringbuffer = stringwriter1.getBuffer(); // get buffer from stringwriter
                s = stringbuffer.toString();

            }
            catch (TransformerException transformerexception)
            {
                transformerexception.printStackTrace();

            }
        }
        else
        {
            log("SNIErrorAction Log: Node Value is null");
        }

        return s;
    }

    /**
     * All output from this class goes to standard output through this method.
     */
    private static void log(String s)
    {
        System.out.println(s);
    }


    private void print(String s)
    {
        log("MyFaultHanlder: " + s);
    }

    /**
     * Returns the SNIFault XML as a string. Each event field starts from a default, is replaced by
     * a matching policy property, then by a matching process variable, so a process variable wins
     * over both; e.g. Severity stays "60" unless either source supplies one.
     */
    public static String handleSNIFault(IFaultRecoveryContext ifc)
    {

        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        BPELFaultRecoveryContextImpl bpelctx = (BPELFaultRecoveryContextImpl)ifc;
        String EventCode = "FNDEVTCD";
        String ShortDescription = "ShortDescription";
        String LongDescription = "LongDescription";
        String Severity = "60";

        try
        {

            Map<String, ArrayList> props = ifc.getProperties();
            // A missing key keeps the default; the first list element is cast to String. If one
            // line throws, values already read are kept and the remaining fields keep their
            // defaults.
            EventCode = props.containsKey("EventCode") ? (String)props.get("EventCode").get(0) : EventCode;
            ShortDescription = props.containsKey("ShortDescription") ? (String)props.get("ShortDescription").get(0) : ShortDescription;
            LongDescription = props.containsKey("LongDescription") ? (String)props.get("LongDescription").get(0) : LongDescription;
            Severity = props.containsKey("Severity") ? (String)props.get("Severity").get(0) : Severity;
        }
        catch (Exception e)
        {
            log("Properties Reading problem");
            e.printStackTrace();
        }




        BPELFault bf1 = bpelctx.getFault();
        // The fault code is the local part of the fault's QName; the message text is escaped
        // because it is placed inside the Text element.
        String FaultCode = bf1.getFaultName().getLocalPart();
        String FaultText = bf1.getMessage();
        FaultText = StringEscapeUtils.escapeXml(FaultText);


        // Code to get the Message Name, uniqueID (guid) and Application Name from SNIHeader

        String messageNameQuery = "test";
        // If the context lookup below throws, these initial values are kept and the SNIHeader
        // lookups further down run with them.
        String MessageIDQuery ="test";
        String ApplicationNameQuery="test";
        String BusinessKeyQuery="test";

        ICubeContext ictx = null;


            try
            {
                ictx = SNINodeContextHelper.getICubeContext(bpelctx);
                log("Initial Context Received :");

                ICubeProcess icp = CubeContextHelper.getCubeProcess(ictx);
                Map nsmap = icp.getNSPrefixMapping();
                NamespaceContext nsctx = new SimpleNamespaceContext(nsmap);


                // Finds a prefix the process maps to the Common V1 namespace; if none is found,
                // prefix stays null and each query reads "/null:SNIHeader/...".
                Iterator it = nsctx.getPrefixes("http://xmlns.enterprise.example/EnterpriseObjects/Core/Common/V1");
                String prefix = null;
                while (it.hasNext())
                {
                    prefix = it.next().toString();

                    // compareTo returning 0 means the strings are equal; break keeps the first
                    // matching prefix.
                    if (nsctx.getNamespaceURI(prefix).compareTo("http://xmlns.enterprise.example/EnterpriseObjects/Core/Common/V1") ==
                            0)
                        {
                            log(" SNIFoundation NameSpacePrefix  " + prefix);
                            break;

                        }
                }


                // With prefix "v1" this gives "/v1:SNIHeader/v1:MessageName"; the other three
                // queries follow the same pattern.
                messageNameQuery = "/" + prefix + ":SNIHeader/" + prefix + ":MessageName";
                log("Message Name Query  :" + messageNameQuery);


                MessageIDQuery = "/" + prefix + ":SNIHeader/" + prefix + ":MessageID";

                ApplicationNameQuery = "/" + prefix + ":SNIHeader/" + prefix + ":Sender/" + prefix + ":ApplicationName";
                log("ApplicationNameQuery Name Query  :" + ApplicationNameQuery);

                BusinessKeyQuery = "/" + prefix + ":SNIHeader/" + prefix + ":BusinessKey";


            }
            catch (Exception e)
            {
                e.printStackTrace();
            }



        // The component instance id and component name go into both the Stack text and the
        // FaultContext element.
        String bpelid = bpelctx.getComponentInstanceId();
        bpelctx.getCompositeInstanceId();
        String bpelName = bpelctx.getComponentName();

        bpelctx.getCompositeName();


        String hostName = null;
        String message = null;
        String messageId = null;
        String appName = null;
        String businessKey = null;

        try
        {


            // A missing SNIHeader variable makes oObj null, so the oObj.toString() call below
            // throws and all four header fields stay null.
            java.lang.Object oObj = bpelctx.getVariableData("SNIHeader");
            if (oObj instanceof CXElementVariable)
            {
                log(" variable is of CXELementType ");

                java.lang.Object oVar = ((CXElementVariable)oObj).getValue();

                Object result =
                    BPELXPathUtil.evalQuery(oVar, messageNameQuery, SNINodeContextHelper.getIScope(bpelctx), ictx);

                log(" returned from evaluate Query ");
                if (result != null)
                {
                    // This value is replaced by the lookup further down whenever that lookup is
                    // reached.
                    message = result.toString();
                }
            }

            log(oObj.toString());

            log("Trying out Xpath Query");

            // Each header field holds the serialized XML of the matched node, not its text; a
            // result that is not a Node throws ClassCastException and leaves the later fields
            // null.
            message =
                    ConvertNodeToStirng((Node)bpelctx.getVariableData("SNIHeader", messageNameQuery));
            log(message);

           messageId =
                    ConvertNodeToStirng((Node)bpelctx.getVariableData("SNIHeader", MessageIDQuery));

            log(messageId);

            appName =
                    ConvertNodeToStirng((Node)bpelctx.getVariableData("SNIHeader", ApplicationNameQuery));

            log(appName);

            businessKey =
                    ConvertNodeToStirng((Node)bpelctx.getVariableData("SNIHeader", BusinessKeyQuery));

            log(businessKey);


            }
        catch (Exception e)
        {
            e.printStackTrace();
        }


        try
        {
            // hostName stays null if the local host cannot be resolved.
            hostName = java.net.InetAddress.getLocalHost().getCanonicalHostName();
        }
        catch (java.net.UnknownHostException e)
        {
            e.printStackTrace();
        }

        // Process variables, when present as XML elements, override the defaults

        try
        {

            // A process variable overrides a field only when it is an XMLElement, and then its
            // text content is used; a failure on one variable leaves the ones after it at their
            // earlier values.
            java.lang.Object oObj = bpelctx.getVariableData("EventCode");
            if (oObj instanceof oracle.xml.parser.v2.XMLElement)
            {
                oracle.xml.parser.v2.XMLElement oXElement =
                    (oracle.xml.parser.v2.XMLElement)oObj;

                EventCode = oXElement.getTextContent();

            }
            log("got variable EventCodeVar " + EventCode);

            oObj = bpelctx.getVariableData("ShortDescription");
            if (oObj instanceof oracle.xml.parser.v2.XMLElement)
            {
                oracle.xml.parser.v2.XMLElement oXElement =
                    (oracle.xml.parser.v2.XMLElement)oObj;

                ShortDescription = oXElement.getTextContent();

            }
            log("got variable ShortDescription " + ShortDescription);
            oObj = bpelctx.getVariableData("LongDescription");
            if (oObj instanceof oracle.xml.parser.v2.XMLElement)
            {
                oracle.xml.parser.v2.XMLElement oXElement =
                    (oracle.xml.parser.v2.XMLElement)oObj;

                LongDescription = oXElement.getTextContent();

            }
            log("got variable LongDescription " + LongDescription);


            oObj = bpelctx.getVariableData("Severity");
            if (oObj instanceof oracle.xml.parser.v2.XMLElement)
            {
                oracle.xml.parser.v2.XMLElement oXElement =
                    (oracle.xml.parser.v2.XMLElement)oObj;

                Severity = oXElement.getTextContent();
            }


        }
        catch (Exception e)
        {
            log("Process Variables Not Defined . Using defaults for one or part of  EventCode , ShortDescription , longDescription and Severity ");
        }


        // Builds a plain-text summary for the Stack element; extractValueFromNode pulls the text
        // out of each serialized header node, and a null result is printed as "null".
        String detail =
            " \n Fault Message Details \n MessageID :" + extractValueFromNode(messageId) + " \n MessageName : " +
            extractValueFromNode(message) + " \n businessKey  : " + extractValueFromNode(businessKey) +
            " \n Application Name : " + extractValueFromNode(appName) + " \n Created UserID  : " + "SOA" +
            " \n\n Fault Service Details \n BPELProcessName :" + bpelName + " \n InstanceID : " + bpelid +
            " \n SOA HostName  : " + hostName + " \n DateTime  : " + simpledateformat.format(new Date()).toString() +
             "\n Fault Stack"  ;

        // Escaped as a whole because the summary is placed inside an XML element.
        detail = StringEscapeUtils.escapeXml(detail);

        // Header fields are inserted as raw serialized elements, with defaultString turning null
        // into "", so FaultContext holds copies of the SNIHeader nodes; the event fields are
        // escaped here, while component name, instance id, host name and fault code are inserted
        // as they are.
        String SNIFaultString =
            "      <v1:SNIFault xmlns:v1=\"http://xmlns.enterprise.example/EnterpriseObjects/Core/Common/V1\">" + " <v1:FaultContext>" +

            StringUtils.defaultString(message) + StringUtils.defaultString(messageId) + StringUtils.defaultString(appName) +

            "            <v1:ComponentName>" + bpelName + "</v1:ComponentName>" + "            <v1:InstanceID>" +
            bpelid + "</v1:InstanceID>" + "     " +
            "<v1:UserID>" + "SOA" + "</v1:UserID>" + // a dummy value is sent for the User ID
            "            <v1:hostname>" + hostName + "</v1:hostname>" + "         </v1:FaultContext>" +
            "             <v1:FaultNotification>" + "            <v1:ReportDateTime>" +
            simpledateformat.format(new Date()).toString() + "</v1:ReportDateTime>" + "            <v1:EventCode>" +
            StringEscapeUtils.escapeXml(EventCode) + "</v1:EventCode>" + "            <v1:ShortDescription>" + StringEscapeUtils.escapeXml(ShortDescription) +
            "</v1:ShortDescription>" + "            <v1:LongDescription>" + StringEscapeUtils.escapeXml(LongDescription) + "</v1:LongDescription>" +

            "               <v1:Severity>" + StringEscapeUtils.escapeXml(Severity) + "</v1:Severity>" + "            <v1:FaultMessage>" + "               <v1:Code>" +
            FaultCode + "</v1:Code>" + "               <v1:Text>" + FaultText + "</v1:Text>" + "               <v1:Stack>" + detail +
            "</v1:Stack>" +

            "            </v1:FaultMessage>" + "         </v1:FaultNotification>" + "      </v1:SNIFault>";


        return SNIFaultString;
    }

    /**
     * Returns the text between the first occurrence of the quote-and-bracket marker and the first
     * closing-tag marker; null input, or input missing either marker, gives null, e.g. "<a>b</a>"
     * has no quote before its bracket and yields null.
     */
    private static String extractValueFromNode(String messageNode)
    {
        // e.g. <v1:MessageName xmlns:v1="...">Value</v1:MessageName> yields Value
        if (messageNode != null)
        {
            int x = messageNode.indexOf("\">");
            int y = messageNode.indexOf("</");
            if (x >= 0 && y >= 0)
            {
                return messageNode.substring(x + 2, y);
            }
        }

        return null;
    }


}
