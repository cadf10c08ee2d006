package soa.host;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.xml.namespace.QName;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.Endpoint;

import com.collaxa.cube.engine.CubeContext;
import com.collaxa.cube.engine.core.ICubeProcess;
import com.collaxa.cube.engine.core.InitiationInfo;
import com.collaxa.cube.engine.fp.BPELFaultRecoveryContextImpl;
import com.collaxa.cube.engine.types.bpel.CXElementVariable;
import com.collaxa.cube.xml.dom.DOMUtil;
import com.collaxa.xml.XMLHelper;
import com.oracle.bpel.client.BPELFault;

import oracle.fabric.common.xml.xpath.IXPathContext;
import oracle.fabric.common.xml.xpath.IXPathFunction;
import oracle.integration.platform.faultpolicy.IFaultRecoveryJavaClass;
import oracle.wsm.common.sdk.IResult;
import oracle.wsm.common.sdk.ISOAPBindingMessageContext;
import oracle.wsm.policy.model.impl.SimpleAssertion;
import oracle.wsm.policyengine.IExecutionContext;
import oracle.wsm.policyengine.impl.AssertionExecutor;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLElement;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.command.ActiveMQQueue;
import org.h2.jdbcx.JdbcDataSource;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import sni.foundation.config.model.cache.ConfigurationTableCacheDTO;
import sni.foundation.soa.extensions.cache.CacheFactory;
import sni.foundation.soa.extensions.xpath.SNIADFExtensionFunctions;

/**
 * Example SOA host: a stand-in for the Oracle SOA server (not rebuilt here) that does its part for
 * this library. It provides what the server provides (JNDI with a DataSource and JMS resources,
 * the enterprise cache filled from /enterprise-cache.xml, the web services the code calls, the
 * domain value maps, the JDK's JAXP), as /soa-host.properties says, then calls the hosted classes:
 * <pre>
 *   xpath &lt;function class&gt; [arg ...]          an argument element:&lt;xml&gt; is passed as an element
 *   owsm &lt;executor class&gt; &lt;request|response|fault&gt; &lt;soap file, or - for the last message&gt; [name=value ...]
 *   fault &lt;action class&gt; &lt;context file&gt;
 * </pre>
 * Without arguments it reads such commands one a line from standard input.
 */
public class ExampleSoaHost {
    /**
     * Splits a command line into double-quoted, single-quoted or whitespace-free tokens with the
     * quotes dropped, so "a b" c gives the two tokens a b and c.
     */
    private static final Pattern TOKEN = Pattern.compile("\"([^\"]*)\"|'([^']*)'|(\\S+)");

    /** The domain log the SOA server configures; held here so that its level stays set. */
    private static final Logger DOMAIN_LOG = Logger.getLogger("sni.domain.log");

    /** The web service stand-ins the host started. */
    public static final List<Endpoint> SERVERS = new ArrayList<Endpoint>();

    private static Properties config;
    private static SOAPMessage lastMessage;

    public static void main(String[] args) throws Exception {
        start();
        if (args.length > 0) {
            run(Arrays.asList(args));
        } else {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                List<String> command = new ArrayList<String>();
                for (Matcher m = TOKEN.matcher(line); m.find(); ) {
                    command.add(m.group(1) != null ? m.group(1) : m.group(2) != null ? m.group(2) : m.group(3));
                }
                if (!command.isEmpty() && !command.get(0).startsWith("#")) {
                    try {
                        run(command);
                    } catch (Exception e) {
                        e.printStackTrace(System.out);
                    }
                }
            }
        }
        System.exit(0);
    }

    /** Sets up what the SOA server provides, once a JVM. */
    public static synchronized void start() throws Exception {
        if (config != null) {
            return;
        }
        System.setProperty("javax.xml.parsers.DocumentBuilderFactory", "com.sun.org.apache.xerces.internal.jaxp.DocumentBuilderFactoryImpl");
        System.setProperty("javax.xml.parsers.SAXParserFactory", "com.sun.org.apache.xerces.internal.jaxp.SAXParserFactoryImpl");
        System.setProperty("javax.xml.transform.TransformerFactory", "com.sun.org.apache.xalan.internal.xsltc.trax.TransformerFactoryImpl");
        Properties p = new Properties();
        try (InputStream is = ExampleSoaHost.class.getResourceAsStream("/soa-host.properties")) {
            p.load(is);
        }
        System.setProperty("oracle.tip.dvm.dir", p.getProperty("dvm.dir"));
        DOMAIN_LOG.setLevel(Level.parse(p.getProperty("sni.domain.log.level")));
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "org.osjava.sj.MemoryContextFactory");
        System.setProperty("org.osjava.sj.jndi.shared", "true");
        System.setProperty("jndi.syntax.separator", "/");
        BrokerService broker = new BrokerService();
        broker.setBrokerName(p.getProperty("broker.name"));
        broker.setPersistent(false);
        broker.setUseJmx(false);
        broker.start();
        InitialContext jndi = new InitialContext();
        for (String name : p.stringPropertyNames()) {
            String value = p.getProperty(name);
            if (name.startsWith("datasource.")) {
                JdbcDataSource ds = new JdbcDataSource();
                ds.setURL(value);
                // Each data source runs the same DDL resource on its own connection before it is
                // bound.
                try (Connection c = ds.getConnection(); InputStream ddl = ExampleSoaHost.class.getResourceAsStream(p.getProperty("ddl"))) {
                    c.createStatement().execute(new String(ddl.readAllBytes(), "UTF-8"));
                }
                bind(jndi, name.substring("datasource.".length()), ds);
            } else if (name.startsWith("connectionFactory.")) {
                bind(jndi, name.substring("connectionFactory.".length()), new ActiveMQConnectionFactory(value));
            } else if (name.startsWith("queue.")) {
                bind(jndi, name.substring("queue.".length()), new ActiveMQQueue(value));
            }
        }
        fillEnterpriseCache();
        SERVERS.add(BcsXRefStandInServer.start());
        SERVERS.add(VisibilityStandInServer.start());
        config = p;
    }

    private static void bind(Context context, String name, Object value) throws Exception {
        // Every name part but the last becomes a subcontext, looked up or created. For a/b, a is
        // found or made and b is bound inside it.
        String[] parts = name.split("/");
        for (int i = 0; i < parts.length - 1; i++) {
            try {
                context = (Context)context.lookup(parts[i]);
            } catch (NameNotFoundException e) {
                context = context.createSubcontext(parts[i]);
            }
        }
        context.bind(parts[parts.length - 1], value);
    }

    /** The enterprise cache is filled by other systems on the SOA servers: here from the data file. */
    private static void fillEnterpriseCache() throws Exception {
        for (Element set : DataFile.elements("/enterprise-cache.xml", "configurationSet")) {
            HashMap<String, String> values = new HashMap<String, String>();
            for (Element value : children(set, "value")) {
                values.put(value.getAttribute("key"), value.getTextContent());
            }
            CacheFactory.getEnterpriseCache("FNDCache-Configurations").put(set.getAttribute("name"), values);
        }
        for (Element table : DataFile.elements("/enterprise-cache.xml", "configurationTable")) {
            ConfigurationTableCacheDTO dto = new ConfigurationTableCacheDTO();
            for (Element row : children(table, "row")) {
                HashMap<String, String> inputs = new HashMap<String, String>();
                HashMap<String, String> outputs = new HashMap<String, String>();
                for (Element cell : children(row, "*")) {
                    ("input".equals(cell.getTagName()) ? inputs : outputs).put(cell.getAttribute("column"), cell.getTextContent());
                }
                dto.getConfigurationTable().addRow(inputs, outputs);
            }
            CacheFactory.getEnterpriseCache("FNDCache-ConfigurationTables").put(table.getAttribute("name"), dto);
        }
        for (Element rule : DataFile.elements("/enterprise-cache.xml", "xrefRule")) {
            Object[] key = new Object[9];
            String[] fields = { "messageType", "messageDirection", "translationRuleCode", "sniSystemCode", "searchQualifier",
                                "secondarySearchQualifier", "fromValue1", "fromValue2", "fromValue3" };
            for (int i = 0; i < fields.length; i++) {
                key[i] = DataFile.attribute(rule, fields[i]);
            }
            CacheFactory.getEnterpriseCache("BCSCache-TransXRefLookup").put(String.format(SNIADFExtensionFunctions.CacheKeyFormat, key),
                new ArrayList<String>(Arrays.asList(rule.getAttribute("toValue1"), rule.getAttribute("toValue2"), rule.getAttribute("toValue3"),
                                                    rule.getAttribute("actionCode"), rule.getAttribute("inactive"))));
        }
        for (Element level : DataFile.elements("/enterprise-cache.xml", "logLevel")) {
            CacheFactory.getEnterpriseCache("FndCache-SOA11Logging-Extensions").put(level.getAttribute("key"), level.getTextContent());
        }
    }

    private static List<Element> children(Element parent, String name) {
        List<Element> list = new ArrayList<Element>();
        NodeList nodes = parent.getElementsByTagName(name);
        for (int i = 0; i < nodes.getLength(); i++) {
            // getElementsByTagName returns all descendants in document order, so this check keeps
            // only direct children.
            if (nodes.item(i).getParentNode() == parent) {
                list.add((Element)nodes.item(i));
            }
        }
        return list;
    }

    public static void run(List<String> command) throws Exception {
        Object hosted = Class.forName(command.get(1)).getDeclaredConstructor().newInstance();
        if ("xpath".equals(command.get(0))) {
            List<Object> args = new ArrayList<Object>();
            for (String arg : command.subList(2, command.size())) {
                args.add(arg.startsWith("element:") ? XMLHelper.parse(arg.substring("element:".length())) : arg);
            }
            print(((IXPathFunction)hosted).call(xpathContext(config), args));
        } else if ("owsm".equals(command.get(0))) {
            Map<String, String> properties = new LinkedHashMap<String, String>();
            for (String pair : command.subList(4, command.size())) {
                properties.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
            SOAPMessage message = "-".equals(command.get(3)) ? lastMessage :
                MessageFactory.newInstance().createMessage(null, new FileInputStream(command.get(3)));
            IResult result = owsm((AssertionExecutor)hosted, command.get(2), message, properties);
            System.out.println("status: " + result.getStatus());
            if (result.getFault() != null) {
                System.out.println("fault: " + result.getFault() + (result.getFault().getCause() != null ? " " + result.getFault().getCause() : ""));
            }
            message.writeTo(System.out);
            System.out.println();
            lastMessage = message;
        } else if ("fault".equals(command.get(0))) {
            Properties context = new Properties();
            try (InputStream is = new FileInputStream(command.get(2))) {
                context.load(is);
            }
            try {
                System.out.println("handleFault returned: " + ((IFaultRecoveryJavaClass)hosted).handleFault(faultContext(context)));
            } catch (BPELFault fault) {
                System.out.println("BPELFault thrown: " + fault.getFaultName());
                for (Map.Entry<String, Object> part : fault.getParts().entrySet()) {
                    System.out.print("part " + part.getKey() + ": ");
                    print(part.getValue());
                }
            }
        } else {
            throw new IllegalArgumentException("Unknown command " + command.get(0) + ": xpath, owsm or fault");
        }
    }

    /** Inits the executor with the properties, as assertion and execution context, and executes it on the message. */
    public static IResult owsm(AssertionExecutor executor, String stage, SOAPMessage message, Map<String, String> properties) throws Exception {
        executor.init(new SimpleAssertion(properties), new IExecutionContext() {
            public java.util.Set getPropertyNames() {
                return properties.keySet();
            }

            public Object getProperty(String name) {
                return properties.get(name);
            }
        }, null);
        // Without a service.id property the executor sees this fixed service id.
        String serviceId = properties.getOrDefault("service.id", "default/SNIProcess/SNIProcess_ep");
        return executor.execute(new ISOAPBindingMessageContext() {
            public String getServiceID() {
                return serviceId;
            }

            public STAGE getStage() {
                return STAGE.valueOf(stage);
            }

            // The request, response and fault getters all return the same message, so only the
            // stage argument tells the executor which one it is handling.
            public SOAPMessage getRequestMessage() {
                return message;
            }

            public SOAPMessage getResponseMessage() {
                return message;
            }

            public SOAPMessage getFault() {
                return message;
            }
        });
    }

    /** The XPath context of a process: its variables and, as "xpath-function-data", its cube context. */
    public static IXPathContext xpathContext(Properties process) throws Exception {
        Map<String, Object> variables = variables(process);
        Map<String, Object> functionData = Collections.singletonMap("ICubeContext", cubeContext(process));
        return (namespaceURI, prefix, localName) -> "xpath-function-data".equals(localName) ? functionData : variables.get(localName);
    }

    /** The fault policy's context of a BPEL fault, from the properties of a context file. */
    public static BPELFaultRecoveryContextImpl faultContext(Properties context) throws Exception {
        Map<String, ArrayList> properties = new LinkedHashMap<String, ArrayList>();
        for (String name : context.stringPropertyNames()) {
            if (name.startsWith("property.")) {
                properties.put(name.substring("property.".length()), new ArrayList<Object>(Collections.singletonList(context.getProperty(name))));
            }
        }
        BPELFault fault = new BPELFault(QName.valueOf(context.getProperty("fault.name")), context.getProperty("fault.message"));
        return new BPELFaultRecoveryContextImpl(cubeContext(context), variables(context), fault, properties,
                                                context.getProperty("composite.name"), context.getProperty("composite.instanceId"),
                                                context.getProperty("component.name"), context.getProperty("component.instanceId"));
    }

    private static CubeContext cubeContext(Properties process) {
        Map<String, String> prefixes = new LinkedHashMap<String, String>();
        for (String name : process.stringPropertyNames()) {
            if (name.startsWith("namespace.")) {
                prefixes.put(name.substring("namespace.".length()), process.getProperty(name));
            }
        }
        InitiationInfo[] initiation = { new InitiationInfo(QName.valueOf(process.getProperty("initiation.portType", "")))};
        ICubeProcess cubeProcess = new ICubeProcess() {
            public Map getNSPrefixMapping() {
                return prefixes;
            }

            public InitiationInfo[] getInitiationInfos() {
                return initiation;
            }
        };
        return new CubeContext(cubeProcess, process.getProperty("composite.folder"),
                               Long.parseLong(process.getProperty("component.instanceId", "0")));
    }

    /** Variables given as XML: an element with child elements is held as a CXElementVariable, a simple one as the element. */
    private static Map<String, Object> variables(Properties process) throws Exception {
        Map<String, Object> variables = new HashMap<String, Object>();
        for (String name : process.stringPropertyNames()) {
            if (name.startsWith("variable.")) {
                DOMParser parser = new DOMParser();
                parser.parse(new StringReader(process.getProperty(name)));
                XMLElement element = (XMLElement)parser.getDocument().getDocumentElement();
                boolean complex = element.getElementsByTagName("*").getLength() > 0;
                variables.put(name.substring("variable.".length()), complex ? new CXElementVariable(element) : element);
            }
        }
        return variables;
    }

    private static void print(Object value) throws Exception {
        if (value instanceof Node) {
            System.out.println(DOMUtil.toXML((Node)value));
        } else if (value instanceof NodeList) {
            for (int i = 0; i < ((NodeList)value).getLength(); i++) {
                System.out.println(DOMUtil.toXML(((NodeList)value).item(i)));
            }
        } else {
            System.out.println(value);
        }
    }
}
