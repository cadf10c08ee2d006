package sni.foundation.soa.extensions.xpath;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.xml.ws.Endpoint;

import oracle.fabric.common.xml.xpath.IXPathFunction;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import sni.foundation.core.webservices.client.ServiceLocator;
import sni.foundation.soa.extensions.cache.CacheFactory;

import soa.host.BcsXRefStandInServer;
import soa.host.ExampleSoaHost;
import soa.host.VisibilityStandInServer;

import synenor.bcsxref.BCSXRefRulesWSServer;
import synenor.bcsxref.BCSXRefRulesWSServerSoapHttpPortClient;
import synenor.bcsxref.BCSXRefRulesWSServer_Service;

import visibility.proxy.VisibilityWebService;
import visibility.proxy.VisibilityWebService_Service;

import wsserver.visibility.sni.InsertVisibilityData;
import wsserver.visibility.sni.VisibilityServiceWSRequest;
import wsserver.xrefrules.translation.bcs.sni.BcsCreateCrossReferenceRuleRequestDTO;
import wsserver.xrefrules.translation.bcs.sni.CreateBCSXRefRules;

/** The jobs on the BCS cross-reference and Visibility web services, answered by their stand-ins. */
class WebServiceJobsTest {

    /**
     * Runs once before all tests and must be static under JUnit's default lifecycle; every test
     * shares this host.
     */
    @BeforeAll
    static void startHost() throws Exception {
        ExampleSoaHost.start();
    }

    /**
     * Passes ten strings: the seventh is the message id and the eighth the first from-value, and
     * the rest are fixed rule keys that the rule created below repeats.
     */
    static Element xrefThroughTheService(String messageId, String fromValue1) throws Exception {
        HashMap<String, String> viaProxy = new HashMap<String, String>(Collections.singletonMap("USE_PROXY", "true"));
        CacheFactory.getEnterpriseCache("FNDCache-Configurations").put("FNDINTG_BCSXREF_SWITCH_CONFIG", viaProxy);
        try {
            NodeList result = (NodeList)new SNIADFExtensions.RetrieveXRefRule().call(null, Arrays.asList(
                "204_LOAD_TENDER", "LOCATION", "SIEBEL", "TP123456", "123456", "INBOUND", messageId, fromValue1, "TP123456", "TP123456"));
            return (Element)result.item(0);
        } finally {
            // Runs even when the call throws, so the shared switch is never left at true for other
            // tests.
            HashMap<String, String> local = new HashMap<String, String>(Collections.singletonMap("USE_PROXY", "false"));
            CacheFactory.getEnterpriseCache("FNDCache-Configurations").put("FNDINTG_BCSXREF_SWITCH_CONFIG", local);
        }
    }

    /**
     * Builds twenty arguments: message type, an empty value, tracking id, count, then sixteen
     * empty strings. The count caps the messages returned: the tests below get 2 for a count of 10
     * but 1 for a count of 1.
     */
    static NodeList visibility(String trackingId, String count) throws Exception {
        List<Object> args = new ArrayList<Object>(Arrays.asList("LOAD_TENDER", "", trackingId, count));
        args.addAll(Collections.nCopies(16, ""));
        return (NodeList)new SNIADFExtensions.RetrieveVisibiltyData().call(null, args);
    }

    /**
     * Takes the first descendant with that tag name; when none exists, item(0) is null and this
     * throws a NullPointerException rather than failing an assertion.
     */
    static String text(Element element, String name) {
        return element.getElementsByTagName(name).item(0).getTextContent();
    }

    @Test
    void clientMainPrintsTheRuleOfTheService() {
        // The real stream is restored in finally even if main throws, and autoflush makes the
        // printed line reach the buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            BCSXRefRulesWSServerSoapHttpPortClient.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertEquals("Response: LOC-9748", printed.toString().trim());
    }

    @Test
    void retrieveXRefRuleAsksTheServiceUnlessTheProxyIsOff() throws Exception {
        Element found = xrefThroughTheService("MSG-1", "TP123456");
        assertEquals("true", text(found, "responseFound"));
        assertEquals("LOC-9748", text(found, "toValue1"));
        assertEquals("SAMPLEVILLE", text(found, "toValue2"));
        // No rule has TP999 as its first from-value yet, so the lookup reports nothing found.
        assertEquals("false", text(xrefThroughTheService("MSG-1", "TP999"), "responseFound"));

        // Uses the same keys the helper sends, with TP999 as the first from-value, so the repeated
        // lookup below matches this rule and gets LOC-NEW.
        BcsCreateCrossReferenceRuleRequestDTO rule = new BcsCreateCrossReferenceRuleRequestDTO();
        rule.setMessageType("204_LOAD_TENDER");
        rule.setMessageDirection("INBOUND");
        rule.setTranslationRuleCode("LOCATION");
        rule.setSNISystemCode("SIEBEL");
        rule.setSearchQualifier("TP123456");
        rule.setSecondarySearchQualifier("123456");
        rule.setFromValue1("TP999");
        rule.setFromValue2("TP123456");
        rule.setFromValue3("TP123456");
        rule.setToValue1("LOC-NEW");
        CreateBCSXRefRules create = new CreateBCSXRefRules();
        create.setCreateBCSXRefRulesRequest(rule);
        BCSXRefRulesWSServer port = (BCSXRefRulesWSServer)ServiceLocator.singleton().getService(BCSXRefRulesWSServer_Service.class,
                                                                                               BCSXRefRulesWSServer.class);
        assertTrue(port.createBCSXRefRules(create).getCreateBCSXRefRulesResponse().isRuleCreated());
        assertEquals("LOC-NEW", text(xrefThroughTheService("MSG-1", "TP999"), "toValue1"));
    }

    @Test
    void retrieveVisibilityDataReturnsTheStoredMessages() throws Exception {
        Element response = (Element)visibility("00003595637M", "10").item(0);
        assertEquals("true", text(response, "responseFound"));
        NodeList messages = response.getElementsByTagName("visibilityMessage");
        assertEquals(2, messages.getLength());
        assertEquals("RECEIVED", ((Element)messages.item(0)).getElementsByTagNameNS("urn:example:visibility", "Status").item(0).getTextContent());
        assertEquals(1, ((Element)visibility("00003595637M", "1").item(0)).getElementsByTagName("visibilityMessage").getLength());
        assertEquals("false", text((Element)visibility("NO-SUCH-ID", "10").item(0), "responseFound"));
    }

    @Test
    void markupInTheAnswersStaysText() throws Exception {
        // The ampersand must come back unchanged as referenceNumber text while the lookup still
        // succeeds.
        Element found = xrefThroughTheService("MSG&1", "TP123456");
        assertEquals("MSG&1", text(found, "referenceNumber"));
        assertEquals("LOC-9748", text(found, "toValue1"));

        VisibilityServiceWSRequest message = new VisibilityServiceWSRequest();
        message.setMessageTypeCode("LOAD_TENDER");
        message.setMessageTrackingId("BROKEN-1");
        // This data opens LoadTenderStatus and never closes it, so it is not well-formed XML;
        // reading it back must give executionStatus false and an error naming that element.
        message.setMessageData("<LoadTenderStatus>OPEN");
        InsertVisibilityData insert = new InsertVisibilityData();
        insert.setPVisibilityServiceWSRequest(message);
        ((VisibilityWebService)ServiceLocator.singleton().getService(VisibilityWebService_Service.class, VisibilityWebService.class))
            .insertVisibilityData(insert);
        Element error = (Element)visibility("BROKEN-1", "10").item(0);
        assertEquals("false", text(error, "executionStatus"));
        assertTrue(text(error, "errorMessage").contains("LoadTenderStatus"), text(error, "errorMessage"));
    }

    @Test
    void withTheServicesDownTheFunctionsAnswerAnError() throws Exception {
        // With all endpoints stopped, both functions must return an element with executionStatus
        // false rather than throw.
        for (Endpoint server : ExampleSoaHost.SERVERS) {
            server.stop();
        }
        try {
            assertEquals("false", text(xrefThroughTheService("MSG-1", "TP123456"), "executionStatus"));
            assertEquals("false", text((Element)visibility("00003595637M", "10").item(0), "executionStatus"));
        } finally {
            ExampleSoaHost.SERVERS.clear();
            ExampleSoaHost.SERVERS.add(BcsXRefStandInServer.start());
            ExampleSoaHost.SERVERS.add(VisibilityStandInServer.start());
        }
    }
}
