/*
 * Drives the fault-policy actions and enterprise event creation inside the host that
 * ExampleSoaHost starts. The tests then inspect either the SNIFault part of the thrown BPELFault
 * or the last event that the event service singleton published. Fault contexts come from the
 * sample properties file, which tests copy and alter before use; FAULT is a complete SNIFault
 * document for the event tests.
 */
package sni.foundation.soa.extensions.eh;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import com.collaxa.xml.XMLHelper;
import com.oracle.bpel.client.BPELFault;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

import sni.foundation.core.events.dtos.EnterpriseEventIfc;
import sni.foundation.core.events.services.SNIEnterpriseEventService;
import sni.foundation.soa.extensions.events.SNIEnterpriseEvents;
import sni.foundation.soa.extensions.xpath.SNIEnterpriseEventsExtensions;

import soa.host.ExampleSoaHost;

/** The fault policy actions and enterprise events, on the BPEL fault of stubs/samples/fault-context.properties. */
class FaultActionJobsTest {
    static final String FAULT = "<v1:SNIFault xmlns:v1=\"urn:sni\"><v1:FaultContext><v1:MessageName>LoadTenderABM</v1:MessageName>" +
        "<v1:MessageID>M-1</v1:MessageID><v1:ApplicationName>B2B</v1:ApplicationName><v1:ComponentName>LoadTenderProcess</v1:ComponentName>" +
        "<v1:InstanceID>77</v1:InstanceID><v1:UserID>SOA</v1:UserID><v1:hostname>h1</v1:hostname></v1:FaultContext><v1:FaultNotification>" +
        "<v1:EventCode>EVT-9</v1:EventCode><v1:ShortDescription>short</v1:ShortDescription><v1:LongDescription>long</v1:LongDescription>" +
        "<v1:Severity>30</v1:Severity><v1:FaultMessage><v1:Code>c</v1:Code><v1:Text>text</v1:Text><v1:Stack>stack</v1:Stack>" +
        "</v1:FaultMessage></v1:FaultNotification></v1:SNIFault>";

    @BeforeAll
    static void startHost() throws Exception {
        ExampleSoaHost.start();
    }

    /**
     * Each call loads fresh Properties, so one test's setProperty or remove does not leak into
     * another.
     */
    static Properties context() throws Exception {
        Properties context = new Properties();
        try (InputStream is = new FileInputStream("stubs/samples/fault-context.properties")) {
            context.load(is);
        }
        return context;
    }

    static EnterpriseEventIfc lastEvent() {
        List<EnterpriseEventIfc> events = SNIEnterpriseEventService.singleton().getPublished();
        // Takes the newest event; with none published, the index is -1 and this throws
        // IndexOutOfBoundsException.
        return events.get(events.size() - 1);
    }

    static String text(Element element, String localName) {
        // Namespace "*" matches the first element with this local name in any namespace.
        return element.getElementsByTagNameNS("*", localName).item(0).getTextContent();
    }

    static Element rethrow(Properties context) throws Exception {
        // The rethrow action must throw, not return; the fault must carry the SNIFault name in the
        // LoadTender namespace, and its SNIFault part is returned as a DOM element.
        BPELFault fault = assertThrows(BPELFault.class, () -> new SNIRethrowFaultAction().handleFault(ExampleSoaHost.faultContext(context)));
        assertEquals("{http://xmlns.enterprise.example/LoadTender}SNIFault", fault.getFaultName().toString());
        return (Element)fault.getParts().get("SNIFault");
    }

    @Test
    void rethrowActionThrowsTheSNIFaultAndPublishesItsEvent() throws Exception {
        Element sniFault = rethrow(context());
        assertEquals("LoadTenderABM", text(sniFault, "MessageName"));
        assertEquals("A1DE3824-1", text(sniFault, "MessageID"));
        assertEquals("B2B", text(sniFault, "ApplicationName"));
        // The event code, severity and fault code come from the sample context, and the same code
        // and message ID reach the published event, whose application name is FndIntgLoadTender.
        assertEquals("SOA_REMOTE_FAULT", text(sniFault, "EventCode"));
        assertEquals("30", text(sniFault, "Severity"));
        assertEquals("remoteFault", text(sniFault, "Code"));
        assertTrue(text(sniFault, "Text").startsWith("Exception occured when binding was invoked"));
        assertEquals("SOA_REMOTE_FAULT", lastEvent().getApplicationEventCode());
        assertEquals("FndIntgLoadTender", lastEvent().getApplicationName());
        assertEquals("A1DE3824-1", lastEvent().getContextId());
    }

    @Test
    void markupInThePolicyPropertiesStaysText() throws Exception {
        Properties context = context();
        // A property holding < and & must come out as the same literal text, so the value is
        // inserted as text, not parsed as XML.
        context.setProperty("property.ShortDescription", "Qty <0> & rejected");
        Element sniFault = rethrow(context);
        assertEquals("Qty <0> & rejected", text(sniFault, "ShortDescription"));
        assertEquals("SOA_REMOTE_FAULT", text(sniFault, "EventCode"));
    }

    @Test
    void processVariablesOverrideAndAMissingHeaderStillGivesAFault() throws Exception {
        Properties context = context();
        // variable.* entries carry XML fragments and take precedence over the policy properties;
        // without variable.SNIHeader the fault is still built, and ComponentName still comes from
        // the context.
        context.setProperty("variable.EventCode", "<EventCode>LOAD_TENDER_FAULT</EventCode>");
        context.setProperty("variable.ShortDescription", "<ShortDescription>tender failed</ShortDescription>");
        context.setProperty("variable.LongDescription", "<LongDescription>tender failed</LongDescription>");
        context.setProperty("variable.Severity", "<Severity>10</Severity>");
        context.remove("variable.SNIHeader");
        Element sniFault = rethrow(context);
        assertEquals("LOAD_TENDER_FAULT", text(sniFault, "EventCode"));
        assertEquals("10", text(sniFault, "Severity"));
        assertEquals("LoadTenderProcess", text(sniFault, "ComponentName"));
    }

    @Test
    void faultActionAndContextExplorerReturn() throws Exception {
        int published = SNIEnterpriseEventService.singleton().getPublished().size();
        // SNIFaultAction returns "OK" and publishes exactly one event; SNIContextExplorer returns
        // a lowercase "ok".
        assertEquals("OK", new SNIFaultAction().handleFault(ExampleSoaHost.faultContext(context())));
        assertEquals(published + 1, SNIEnterpriseEventService.singleton().getPublished().size());
        assertEquals("SOA_REMOTE_FAULT", lastEvent().getApplicationEventCode());
        assertEquals("ok", new SNIContextExplorer().handleFault(ExampleSoaHost.faultContext(context())));
    }

    @Test
    void eventFromTheFaultStringAndFromItsNodeAreTheSame() throws Exception {
        new SNIEnterpriseEvents().createEvent("FndIntg", FAULT);
        EnterpriseEventIfc fromString = lastEvent();
        new SNIEnterpriseEvents().createEvent("FndIntg", XMLHelper.parse(FAULT));
        // Building the event from the string and from its parsed node must give equal events; the
        // event data joins the fault Text and Stack with no separator, giving "textstack".
        assertEquals(fromString.toString(), lastEvent().toString());
        assertEquals("EVT-9", fromString.getApplicationEventCode());
        assertEquals("LoadTenderProcess", fromString.getComponentName());
        assertEquals("M-1", fromString.getContextId());
        assertEquals("textstack", fromString.getEventData());
        assertTrue(fromString.toString().contains("severity=30"));
    }

    @Test
    void severityDefaultsTo60AndTheApplicationToTheSender() throws Exception {
        // A non-numeric severity, or none at all, yields 60; with a null sender the application
        // name falls back to the FaultContext's ApplicationName, B2B.
        new SNIEnterpriseEvents().createEvent("FndIntg", FAULT.replace("<v1:Severity>30</v1:Severity>", "<v1:Severity>high</v1:Severity>"));
        assertTrue(lastEvent().toString().contains("severity=60"));
        new SNIEnterpriseEvents().createEvent(null, XMLHelper.parse(FAULT.replace("<v1:Severity>30</v1:Severity>", "")));
        assertTrue(lastEvent().toString().contains("severity=60"));
        assertEquals("B2B", lastEvent().getApplicationName());
    }

    @Test
    void createEnterpriseEventFunctionPublishesItsFields() throws Exception {
        Properties process = context();
        // The ten arguments are positional; the application name comes from the process context
        // rather than the arguments, and the expected context ID and thread ID are fixed values
        // that this host yields.
        Object result = new SNIEnterpriseEventsExtensions.CreateEnterpriseEvent().call(ExampleSoaHost.xpathContext(process), new ArrayList<Object>(
            Arrays.asList("EVT-XP", "OrderProcess", "OrderClass", "submit", "short", "40", "jdoe", "long", "event text", "OrderComposite")));
        assertEquals("true", result);
        EnterpriseEventIfc event = lastEvent();
        assertEquals("EVT-XP", event.getApplicationEventCode());
        assertEquals("FndIntgLoadTender", event.getApplicationName());
        assertEquals("OrderProcess", event.getComponentName());
        assertEquals("SOA Context", event.getContextId());
        assertEquals("event text", event.getEventData());
        assertTrue(event.toString().contains("severity=40") && event.toString().contains("threadId=910002"), event.toString());
    }
}
