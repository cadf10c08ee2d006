/*
 * Turns a fault report into an enterprise event and submits it through the
 * SNIEnterpriseEventService singleton; the report can be an XML string or a DOM node. Both parsing
 * entry points read fields under a SNIFault root with XPath and read a short severity that
 * defaults to 60. They pass the values to the fifteen-argument createEvent, which fills the
 * remaining context fields with nulls and delegates to the twenty-two-argument createEvent. That
 * last overload builds the event object, sets its fields, resolves the thread id, submits it and
 * writes a one-line INFO summary. In the two parsing entry points, parse and XPath failures are
 * logged and swallowed, so callers get neither a result nor an exception.
 */
package sni.foundation.soa.extensions.events;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathFactory;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

import sni.foundation.core.events.dtos.EnterpriseEventIfc;
import sni.foundation.core.events.internal.ITEventDTO;
import sni.foundation.core.events.services.SNIEnterpriseEventService;
import sni.foundation.soa.extensions.util.XmlNamespaceContext;

public class SNIEnterpriseEvents {
	/**
	 * Used as the logger name and as the source class in the entering, exiting and logp calls.
	 */
	private static String CLAZZ_NAME = SNIEnterpriseEvents.class.getName();
	private final static Logger _logger = Logger
			.getLogger(SNIEnterpriseEvents.CLAZZ_NAME);

	public void createEvent(String appName, Node domNode) {
		String lMethodName = "createEvent(String appName, Node domNode)";

		_logger.entering(CLAZZ_NAME, lMethodName, new Object[] { appName });

		try {
			XPath xpath = XPathFactory.newInstance().newXPath();
			String namespaceUri = domNode.getNamespaceURI();

			// ns0 is dummy name, it can be any thing
			XmlNamespaceContext xmlnamespacecontext = new XmlNamespaceContext();
			// The prefix is bound to domNode's own namespace URI, so the paths below match only
			// when SNIFault and each child element on the path are in that same namespace.
			xmlnamespacecontext.setNamespace("ns0", namespaceUri);
			xpath.setNamespaceContext(xmlnamespacecontext);

			// Positions follow the fifteen-argument overload. ComponentName fills both the
			// component and the class name, MessageName becomes the method name, ApplicationName
			// the sender application, MessageID the context id and InstanceID the thread id. A
			// non-numeric InstanceID such as bpel:3930409 later falls back to the current thread
			// id.
			createEvent(appName, getValue(xpath, domNode,
					"ns0:FaultNotification/ns0:EventCode"),
					getValue(xpath, domNode, "ns0:FaultContext/ns0:ComponentName"), 
					getValue(xpath, domNode, "ns0:FaultContext/ns0:ComponentName"),
					getValue(xpath, domNode,
							"ns0:FaultContext/ns0:MessageName"),
					getValue(xpath, domNode, "ns0:FaultNotification/ns0:ShortDescription"), 
					getSeverity(domNode, xpath),
					getValue(xpath, domNode, "ns0:FaultContext/ns0:UserID"),
					getValue(xpath, domNode, "ns0:FaultNotification/ns0:LongDescription"),
					getValue(xpath, domNode, "ns0:FaultNotification/ns0:FaultMessage/ns0:Text"), 
					getValue(xpath, domNode, "ns0:FaultNotification/ns0:FaultMessage/ns0:Stack"), 
					getValue(xpath, domNode, "ns0:FaultContext/ns0:ApplicationName"), 
					getValue(xpath, domNode, "ns0:FaultContext/ns0:hostname"),
					getValue(xpath, domNode, "ns0:FaultContext/ns0:MessageID"), 
					getValue(xpath, domNode, "ns0:FaultContext/ns0:InstanceID")
				
				);
			
		} catch (Exception e) {
			// Any parse or XPath exception ends up here, so no event is created and the caller is
			// not told.
			_logger.log(Level.SEVERE,
					"Exception while createEvent(String appName, Node domNode) ",
					e);
			e.printStackTrace();
		}

		_logger.exiting(CLAZZ_NAME, lMethodName);
	}

	public void createEvent(String pAppName, String pSNIFaultString) {
		String lMethodName = "createEvent(String pAppName, String pSNIFaultString)";

		_logger.entering(CLAZZ_NAME, lMethodName, new Object[] { pAppName });

		try {

			// The factory keeps its default namespace awareness, which is off, and the paths
			// passed to getValue below use no prefixes.
			DocumentBuilderFactory domFactory = DocumentBuilderFactory
					.newInstance();
			// Reject DTDs so external entities are never resolved
			domFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			domFactory.setExpandEntityReferences(false);

			DocumentBuilder builder = domFactory.newDocumentBuilder();

			// A null fault string fails here with a NullPointerException, which the catch below
			// handles like a parse error.
			InputStream is = new ByteArrayInputStream(
					pSNIFaultString.getBytes("UTF-8"));

			Document dom = builder.parse(is);

			javax.xml.xpath.XPath xpath = XPathFactory.newInstance().newXPath();

			// Same field mapping as the Node overload, but getValue(XPath, Document, String)
			// resolves the paths relative to the parsed document.
			createEvent(pAppName, 
						getValue(xpath, dom, "FaultNotification/EventCode"),
						getValue(xpath, dom, "FaultContext/ComponentName"), 
						getValue(xpath, dom, "FaultContext/ComponentName"),
						getValue(xpath, dom, "FaultContext/MessageName"),
						getValue(xpath, dom, "FaultNotification/ShortDescription"), 
						getSeverity(dom, xpath),
						getValue(xpath, dom, "FaultContext/UserID"),
						getValue(xpath, dom, "FaultNotification/LongDescription"),
						getValue(xpath, dom, "FaultNotification/FaultMessage/Text"),
						getValue(xpath, dom, "FaultNotification/FaultMessage/Stack"), 
						getValue(xpath, dom, "FaultContext/ApplicationName"),
						getValue(xpath, dom, "FaultContext/hostname"),
						getValue(xpath, dom, "FaultContext/MessageID"),
						getValue(xpath, dom, "FaultContext/InstanceID")		
			);
			
		} catch (Exception e) {
			_logger.log(Level.SEVERE,
					"Exception while createEvent(String appName, Node domNode) ",
					e);
			e.printStackTrace();
		}

		_logger.exiting(CLAZZ_NAME, lMethodName);
	}

	/**
	 * Builds and submits one event from fully expanded arguments; every other createEvent overload
	 * ends up here.
	 */
	public void createEvent(String argAppName, String argEventCode,
			String argComponentName, String argOrgClassName,
			String argOrgMethodName, String argShortDesc,
			short argPerceivedSeverity, String argUserId, String argLongDesc,
			String artEventText, String argStack, String argSenderAppName,
			String argThreadId, String argHost, String argCntxId,
			String argServerName, String argEARName, String argVendorName,
			String argBusinessObjectType, String argDomainName, 
			String argClusterName, boolean isRemote) {
		EnterpriseEventIfc eventObject;

		// Only a null argAppName falls back to the sender application name; an empty string is
		// kept as given.
		String lMethodName = "createEvent(String argAppName, String argEventCode ... boolean isRemote)";
		_logger.entering(CLAZZ_NAME, lMethodName, new Object[] { argAppName,
				argEventCode, isRemote });

		// If no application Name is specified
		// Use the Sender Application name
		String ApplicationName = argAppName == null ? argSenderAppName
				: argAppName;

		// Initialize the event object using the ComponentName
		eventObject = SNIEnterpriseEventService.singleton().createEventObject(ApplicationName,
				argComponentName, argPerceivedSeverity);

		eventObject.setApplicationEventCode(argEventCode);
		eventObject.setClassName(argOrgClassName);
		eventObject.setMethodName(argOrgMethodName);
		eventObject.setShortDescription(argShortDesc);
		eventObject.setCreateUserId(argUserId);
		eventObject.setLongDescription(argLongDesc);

		// Create the event text, followed by the stack if one is given
		eventObject.appendEventData(artEventText);
		// StringUtils.isEmpty treats null and "" alike, so the stack is skipped for both, while
		// the event text above is appended even when null or empty.
		if (!StringUtils.isEmpty(argStack)) {
			eventObject.appendEventData(argStack);
		}

		// Set the host name and the sender context
		eventObject.setHostName(argHost);
		eventObject.setContextId(argCntxId);
		eventObject.setContextApplicationName(argSenderAppName);

		// Set the information passed as input
		eventObject.setServerName(argServerName);
		eventObject.setEarName(argEARName);
		eventObject.setVendorName(argVendorName);
		eventObject.setBusinessObjectType(argBusinessObjectType);
		eventObject.setDomainName(argDomainName);
		eventObject.setClusterName(argClusterName);

		// Set the remote property
		if (eventObject instanceof ITEventDTO) {
			((ITEventDTO) eventObject).setFromRemoteServer(isRemote);
		}

		// Integer.parseInt throws NumberFormatException for null, empty or non-numeric input such
		// as "bpel:3930409". Each of those falls back to the current thread's id, narrowed from
		// long to int.
		try {
			eventObject.setThreadId(Integer.parseInt(argThreadId));
		} catch (NumberFormatException nfe) {
			eventObject.setThreadId((int) Thread.currentThread().getId());
		}

		// The service result only appears in the exiting trace; the summary is logged whether or
		// not the submission succeeded.
		boolean status = SNIEnterpriseEventService.singleton().createEvent(eventObject);
		log(eventObject);

		_logger.exiting(CLAZZ_NAME, lMethodName, status);
	}

	/**
	 * Fills the server, EAR, vendor, domain and cluster names with null, passes argOrgMethodName
	 * as the business object type and marks the event as not remote. Here host and context id come
	 * before the thread id, and they are reordered for the full overload.
	 */
	public void createEvent(String argAppName, String argEventCode,
			String argComponentName, String argOrgClassName,
			String argOrgMethodName, String argShortDesc,
			short argPerceivedSeverity, String argUserId, String argLongDesc,
			String artEventText, String argStack, String argSenderAppName,
			String argHost, String argCntxId, String argThreadId) {
		final String lMethodName = "createEvent(String argAppName, String argEventCode,...,String argThreadId)";

		_logger.entering(CLAZZ_NAME, lMethodName, new Object[] { argAppName,
				argEventCode, argThreadId });

		createEvent(argAppName, argEventCode, argComponentName,
				argOrgClassName, argOrgMethodName, argShortDesc,
				argPerceivedSeverity, argUserId, argLongDesc, artEventText,
				argStack, argSenderAppName, argThreadId, argHost, argCntxId,
				null, null, null, argOrgMethodName, null, null, false);

		_logger.exiting(CLAZZ_NAME, lMethodName);
	}

	/**
	 * argAppName serves as both the application and the sender name. Host, context id and thread
	 * id are passed as null, so the thread id always falls back to the current thread.
	 */
	public void createEvent(String argEventCode, String argComponentName,
			String argOrgClassName, String argOrgMethodName, String argShortDesc,
			short argPerceivedSeverity, String argUserId, String argLongDesc,
			String artEventText, String argStack, String argAppName) {
		final String lMethodName = "createEvent(String argEventCode, String argComponentName,...,String argAppName)";

		_logger.entering(CLAZZ_NAME, lMethodName, new Object[] { argEventCode,
				argComponentName, argAppName });

		createEvent(argAppName, argEventCode, argComponentName,
				argOrgClassName, argOrgMethodName, argShortDesc,
				argPerceivedSeverity, argUserId, argLongDesc, artEventText,
				argStack, argAppName, null, null, null);

		_logger.exiting(CLAZZ_NAME, lMethodName);
	}
	
	/**
	 * Returns the parsed Severity element, or 60 when it is missing, empty, not an int or when
	 * getValue returned null. Parsed values are narrowed by a short cast, so 70000 becomes 4464.
	 * The exiting trace is written only on the default path.
	 */
	private short getSeverity(Document dom, XPath xpath) {
		_logger.entering(CLAZZ_NAME, "getSeverity", new Object[] { dom, xpath });
		
		String severity = getValue(xpath, dom, "FaultNotification/Severity");
		
		try {
			if (!StringUtils.isEmpty(severity)){
				return (short) Integer.parseInt(severity);
			}
		} catch (NumberFormatException nfe) {
			_logger.logp(Level.FINER, CLAZZ_NAME, "getSeverity", "error in gtting Severity", nfe);
		}
		_logger.exiting(CLAZZ_NAME, "getSeverity");
		return 60;
	}

	/**
	 * Paths are evaluated from the document node, so the root element must be SNIFault. A path
	 * that matches nothing yields the empty string, and null comes back only when compiling or
	 * evaluating throws.
	 */
	private String getValue(XPath xpath, Document doc, String key) {
		try {
			XPathExpression expr = xpath.compile("SNIFault/" + key);

			String test = (String) expr.evaluate(doc, XPathConstants.STRING);
			_logger.log(Level.FINE, "Results for getValue " + test);
			return test;
		} catch (Exception e) {
			_logger.log(Level.SEVERE, "Exception while getting value for "
					+ key);
			e.printStackTrace();
		}
		return null;
	}

	// sni fault
	public static void main(String[] args) {

		// Sample fault with a numeric Severity of 30 and a non-numeric InstanceID, run end to end
		// through the string overload.
		String sniFault = " <v1:SNIFault xmlns:v1=\"http://xmlns.example/EnterpriseObjects/Core/Common/V1\"> <v1:FaultContext><v11:MessageName xmlns=\"http://xmlns.example/EnterpriseObjects/Core/Common/V1\" xmlns:v11=\"http://xmlns.example/EnterpriseObjects/Core/Common/V1\">FndB2BGatewayMessageJMSProducerStandard</v11:MessageName><v11:MessageID xmlns=\"http://xmlns.example/EnterpriseObjects/Core/Common/V1\" xmlns:v11=\"http://xmlns.example/EnterpriseObjects/Core/Common/V1\">2d313438383332333637343036333236</v11:MessageID><v11:ApplicationName xmlns=\"http://xmlns.example/EnterpriseObjects/Core/Common/V1\" xmlns:v11=\"http://xmlns.example/EnterpriseObjects/Core/Common/V1\">B2B</v11:ApplicationName>            <v1:ComponentName>FndB2BGatewayMessageJMSProducerStandard</v1:ComponentName>            <v1:InstanceID>bpel:3930409</v1:InstanceID>     <v1:UserID>SOA</v1:UserID>            <v1:hostname>host01.example</v1:hostname>         </v1:FaultContext>             <v1:FaultNotification>            <v1:ReportDateTime>2011-06-24T09:53:25</v1:ReportDateTime>            <v1:EventCode>SOASyncFaultPolicy</v1:EventCode>            <v1:ShortDescription>Remote, Binding or Mediator Fault Caught in SOASyncFaultPolicy</v1:ShortDescription>            <v1:LongDescription>Remote, Binding or Mediator Fault Caught in SOASyncFaultPolicy</v1:LongDescription>               <v1:Severity>30</v1:Severity>            <v1:FaultMessage>               <v1:Code>bindingFault</v1:Code>               <v1:Text>faultName: {{http://schemas.oracle.com/bpel/extension}bindingFault}\nmessageType: {{http://schemas.oracle.com/bpel/extension}RuntimeFaultMessage}\nparts: {{\nsummary=<summary>Exception occured when binding was invoked.\nException occured during invocation of JCA binding: \"JCA Binding execute of Reference operation 'Produce_Message' failed due to: ERRJMS_ERR_CR_QUEUE_PROD.\nERRJMS_ERR_CR_QUEUE_PROD.\nUnable to create Queue producer due to JMSException.\nPlease examine the log file to determine the problem.\n\".\nThe invoked JCA adapter raised a resource exception.\nPlease examine the above error message carefully to determine a resolution.\n</summary>\n,detail=<detail>[JMSExceptions:045103]While trying to find a topic or a queue we could not find the specific JMSServer requested. The linked exception may contain more information about the reason for failure.</detail>\n,code=<code>null</code>}\n</v1:Text>               <v1:Stack>detail</v1:Stack>            </v1:FaultMessage>         </v1:FaultNotification>      </v1:SNIFault>";
		SNIEnterpriseEvents events = new SNIEnterpriseEvents();
		Thread th = Thread.currentThread();
		System.out.println(" Current Thread " + th.getName());
		events.createEvent("test", sniFault);
	}

	/**
	 * The leading slash anchors the path at the root of the document that owns domNode, not at
	 * domNode itself, and ns0 must already be bound in the XPath's namespace context.
	 */
	private String getValue(XPath xpath, Node domNode, String string) {

		try {
			XPathExpression expr = xpath.compile("/ns0:SNIFault/" + string);

			return (String) expr.evaluate(domNode, XPathConstants.STRING);

		} catch (Exception e) {
			_logger.log(Level.SEVERE, "Exception while getting value for "
					+ string);
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same default of 60 and the same short narrowing as the Document variant, but without
	 * entering or exiting traces.
	 */
	private short getSeverity(Node domNode, XPath xpath) {
		String severity = getValue(xpath, domNode, "ns0:FaultNotification/ns0:Severity");
		
		try {
			if (StringUtils.isEmpty(severity)){
				return 60;
			}
			return (short) Integer.parseInt(severity);
		} catch (NumberFormatException nfe) {
			_logger.logp(Level.FINER, CLAZZ_NAME, "getSeverity", "error in gtting Severity", nfe);
		}
				
		return 60;
	}
	
	/**
	 * Builds the INFO line from fields read back from the event object, so it shows what the
	 * object holds after the setters ran.
	 */
	private void log (EnterpriseEventIfc eventObject){
				
		String logMessage = "Generated Event  : " + eventObject.getEventData() +
				" Event Code :" + eventObject.getApplicationEventCode() + 
				" Component Name :" + eventObject.getComponentName() + 
				" Application Name  :" + eventObject.getApplicationName() + 
				" Context Id :" + eventObject.getContextId() +
				" Long Description :"+ eventObject.getLongDescription() + 
				" Short Description :"+ eventObject.getShortDescription();				
				
		_logger.log(Level.INFO, logMessage.toString());
	}
}
