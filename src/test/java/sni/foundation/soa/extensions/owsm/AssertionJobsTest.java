/*
 * Runs the custom policy assertion executors the way the host does. Each test wraps a body
 * fragment in a SOAP envelope and passes it through ExampleSoaHost.owsm at the request or response
 * stage with a property map, then checks the result status, the fault and the message as the
 * executor rewrote it in place. A status of 0 is a pass, and a status of 1 comes with a fault. The
 * consumer-context tests run in a fixed order: createContext runs the creation executor, whose
 * clientKey and clientKeyvalue header values and enterprise-cache entries the validation executors
 * then read.
 */
package sni.foundation.soa.extensions.owsm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPMessage;

import oracle.wsm.common.sdk.IResult;
import oracle.wsm.policyengine.impl.AssertionExecutor;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import sni.foundation.soa.extensions.cache.CacheFactory;
import sni.foundation.soa.extensions.logger.SNIProcessLogger;

import soa.host.ExampleSoaHost;

/** The OWSM custom assertions, inited and executed as the host does on a SOAP message. */
class AssertionJobsTest {
    /**
     * Namespace of the header and of its Value elements, which is where headerValue searches and
     * where the executors add their values.
     */
    static final String SNI_NS = "http://xmlns.schneider.com/EnterpriseObjects/Core/Common/V1";
    /**
     * Request body with an SNIHeader that carries an empty HeaderExtension, so the creation
     * executor has a place for its values. Tests remove or fill that element to cover the other
     * header shapes.
     */
    static final String ORDER = "<ord:ProcessOrderRequest xmlns:ord=\"urn:example:order\" xmlns:v1=\"" + SNI_NS + "\">" +
        "<v1:SNIHeader><v1:MessageID>MSG-1</v1:MessageID><v1:HeaderExtension/></v1:SNIHeader><ord:OrderId>PO-1</ord:OrderId></ord:ProcessOrderRequest>";

    /**
     * Runs once for the class and must finish before any executor runs, because execute hands
     * every call to the host.
     */
    @BeforeAll
    static void startHost() throws Exception {
        ExampleSoaHost.start();
    }

    /**
     * The body text is spliced in raw inside an empty-header SOAP 1.1 envelope, so entity-escaped
     * markup stays as text content in the body, which the escaped-XML tests need. Passing null
     * MIME headers lets the factory parse the stream with defaults.
     */
    static SOAPMessage message(String body) throws Exception {
        String envelope = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Header/>" +
            "<soapenv:Body>" + body + "</soapenv:Body></soapenv:Envelope>";
        return MessageFactory.newInstance().createMessage(null, new ByteArrayInputStream(envelope.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Serialises the whole envelope after any edits an executor made, so tests can compare text
     * before and after a call.
     */
    static String xml(SOAPMessage message) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        message.writeTo(out);
        return out.toString("UTF-8");
    }

    /**
     * Splits each pair at its first '=', so a value may itself contain '='. For example
     * "agent.topologynode.path=soa4_domain/soa_server1" gives that key and the value
     * "soa4_domain/soa_server1". A pair without '=' makes indexOf return -1 and substring throws.
     * A repeated key keeps its last value.
     */
    static IResult execute(AssertionExecutor executor, String stage, SOAPMessage message, String... pairs) throws Exception {
        Map<String, String> properties = new HashMap<String, String>();
        for (String pair : pairs) {
            properties.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        return ExampleSoaHost.owsm(executor, stage, message, properties);
    }

    /**
     * Searches the whole body, not only the header, and returns the text of the first
     * SNI-namespace Value whose Name attribute equals name, or null when none does. A Value with
     * no Name attribute yields an empty string from getAttribute, so it never matches a non-empty
     * name.
     */
    static String headerValue(SOAPMessage message, String name) throws Exception {
        NodeList values = message.getSOAPBody().getElementsByTagNameNS(SNI_NS, "Value");
        for (int i = 0; i < values.getLength(); i++) {
            if (name.equals(((Element)values.item(i)).getAttribute("Name"))) {
                return values.item(i).getTextContent();
            }
        }
        return null;
    }

    /**
     * Runs the creation executor with a topology path and fixed composite and application names,
     * and requires it to pass. It returns the same message object, now carrying the values the
     * executor added.
     */
    static SOAPMessage createContext(String topology, String body) throws Exception {
        SOAPMessage request = message(body);
        IResult result = execute(new SNIConsumerContextCreationExecutor(), "request", request, "agent.topologynode.path=" + topology,
                                 "oracle.integration.platform.compositeName=OrderComposite",
                                 "oracle.integration.platform.applicationName=OrderApp");
        assertEquals(0, result.getStatus());
        return request;
    }

    @Test
    void siebelErrorResponseBecomesAFault() throws Exception {
        // An ErrorCode that holds text makes the response assertion fail, and the serialised
        // message then contains a SOAP faultstring element.
        SOAPMessage response = message("<sbl:AccountResponse xmlns:sbl=\"http://siebel.com/CustomUI\"><sbl:ErrorCode>SBL-DAT-001</sbl:ErrorCode></sbl:AccountResponse>");
        IResult result = execute(new SiebelErrorAssertionExecutor(), "response", response, "service.id=default/SiebelAccountService/ep");
        assertEquals(1, result.getStatus());
        assertNotNull(result.getFault());
        assertTrue(xml(response).contains("<faultstring>Siebel is not able to proces message</faultstring>"), xml(response));
    }

    @Test
    void siebelResponseWithoutErrorIsUntouched() throws Exception {
        // An empty ErrorCode leaves the result passing, adds no fault, and keeps the original
        // element in the body.
        SOAPMessage response = message("<sbl:AccountResponse xmlns:sbl=\"http://siebel.com/CustomUI\"><sbl:ErrorCode/></sbl:AccountResponse>");
        IResult result = execute(new SiebelErrorAssertionExecutor(), "response", response, "service.id=default/SiebelAccountService/ep");
        assertEquals(0, result.getStatus());
        assertFalse(response.getSOAPBody().hasFault());
        assertEquals(1, response.getSOAPBody().getElementsByTagNameNS("http://siebel.com/CustomUI", "ErrorCode").getLength());
    }

    @Test
    void b2bResponseWithEscapedXmlIsParsed() throws Exception {
        // The body is escaped markup held as text. After the interceptor runs, the Ack element is
        // found as a real namespaced element whose text is the Status value.
        SOAPMessage response = message("&lt;t:Ack xmlns:t=\"urn:b2b\"&gt;&lt;t:Status&gt;OK&lt;/t:Status&gt;&lt;/t:Ack&gt;");
        execute(new FndB2BGatwayTranslateServiceInterceptor(), "response", response);
        Element ack = (Element)response.getSOAPBody().getElementsByTagNameNS("urn:b2b", "Ack").item(0);
        assertEquals("OK", ack.getTextContent());

        // A body that is already real XML must come out byte-for-byte unchanged.
        SOAPMessage parsed = message("<t:Ack xmlns:t=\"urn:b2b\"><t:Status>OK</t:Status></t:Ack>");
        String before = xml(parsed);
        execute(new FndB2BGatwayTranslateServiceInterceptor(), "response", parsed);
        assertEquals(before, xml(parsed));
    }

    @Test
    void b2bResponseWithUnparsableEscapedXmlFailsAndKeepsItsBody() throws Exception {
        // The escaped text has an unclosed Status element, so parsing fails, the result carries a
        // fault, and the body keeps its unescaped text unchanged.
        SOAPMessage response = message("&lt;t:Ack xmlns:t=\"urn:b2b\"&gt;&lt;t:Status&gt;OK&lt;/t:Ack&gt;");
        IResult result = execute(new FndB2BGatwayTranslateServiceInterceptor(), "response", response);
        assertEquals(1, result.getStatus());
        assertNotNull(result.getFault());
        assertEquals("<t:Ack xmlns:t=\"urn:b2b\"><t:Status>OK</t:Ack>", response.getSOAPBody().getTextContent());
    }

    @Test
    void createdConsumerContextIsCachedAndValidated() throws Exception {
        // The key joins the topology path segments with '#' and ends with the composite and
        // application names. For this call it has the form
        // soa4_domain#soa_server1#…#OrderComposite#OrderApp.
        SOAPMessage request = createContext("soa4_domain/soa_server1", ORDER);
        String clientKey = headerValue(request, "clientKey");
        String clientKeyValue = headerValue(request, "clientKeyvalue");
        assertTrue(clientKey.startsWith("soa4_domain#soa_server1#"), clientKey);
        assertTrue(clientKey.endsWith("#OrderComposite#OrderApp"), clientKey);
        // The creation executor writes two entries to this cache: clientKey maps to
        // clientKeyvalue, and "clientKey#clientKeyvalue" maps to "true".
        Map cache = CacheFactory.getEnterpriseCache("FNDCache-SOA11OWSM-Extensions");
        assertEquals(clientKeyValue, cache.get(clientKey));
        assertEquals("true", cache.get(clientKey + "#" + clientKeyValue));

        // Validation passes and writes a SecureContext value. Each validator gets its own freshly
        // created request.
        assertEquals(0, execute(new SNIConsumerContextValidationExecutor(), "request", request).getStatus());
        assertEquals("true", headerValue(request, "SecureContext"));
        SOAPMessage soa4 = createContext("soa4_domain/soa_server1", ORDER);
        assertEquals(0, execute(new SNIConsumerContextValidationExecutorSOA4Domain(), "request", soa4).getStatus());
        assertEquals("true", headerValue(soa4, "SecureContext"));
        // The SOA5 validator still passes on a context created under soa4_domain, but it marks
        // SecureContext "false".
        SOAPMessage soa5 = createContext("soa4_domain/soa_server1", ORDER);
        assertEquals(0, execute(new SNIConsumerContextValidationExecutorSOA5Domain(), "request", soa5).getStatus());
        assertEquals("false", headerValue(soa5, "SecureContext"));
        // With HeaderExtension removed, the creation executor builds exactly one extension holding
        // two Values. The SOA5 validator then passes and marks the context secure, because the
        // path is under soa5_domain.
        SOAPMessage fromSoa5 = createContext("soa5_domain/soa_server2", ORDER.replace("<v1:HeaderExtension/>", ""));
        NodeList extension = fromSoa5.getSOAPBody().getElementsByTagNameNS(SNI_NS, "HeaderExtension");
        assertEquals(1, extension.getLength());
        assertEquals(2, ((Element)extension.item(0)).getElementsByTagNameNS(SNI_NS, "Value").getLength());
        assertNotNull(headerValue(fromSoa5, "clientKeyvalue"));
        assertEquals(0, execute(new SNIConsumerContextValidationExecutorSOA5Domain(), "request", fromSoa5).getStatus());
        assertEquals("true", headerValue(fromSoa5, "SecureContext"));
    }

    @Test
    void createdConsumerContextKeepsTheCallersHeaderExtensionValues() throws Exception {
        // A caller's own Value in HeaderExtension survives next to the values the creation
        // executor adds.
        SOAPMessage request = createContext("soa4_domain/soa_server1",
                                            ORDER.replace("<v1:HeaderExtension/>", "<v1:HeaderExtension><v1:Value Name=\"Verb\">CREATE</v1:Value></v1:HeaderExtension>"));
        assertEquals("CREATE", headerValue(request, "Verb"));
        assertNotNull(headerValue(request, "clientKeyvalue"));
    }

    @Test
    void fineLogsMaskTheClientKeyValue() throws Exception {
        // Captures everything the domain logger emits while both executors log at FINE. The
        // finally block removes the handler and puts the levels back to INFO even when an
        // assertion fails, so later tests log as before.
        ByteArrayOutputStream logged = new ByteArrayOutputStream();
        StreamHandler handler = new StreamHandler(logged, new SimpleFormatter());
        Logger.getLogger("sni.domain.log").addHandler(handler);
        SNIProcessLogger.setLogLevel("SNIConsumerContextCreationExecutor", "FINE");
        SNIProcessLogger.setLogLevel("SNIConsumerContextValidationExecutor", "FINE");
        List<String> values = new ArrayList<String>();
        try {
            // A new context is created per validator, so each collected clientKeyvalue belongs to
            // exactly one create-and-validate run.
            for (AssertionExecutor validator : new AssertionExecutor[] { new SNIConsumerContextValidationExecutor(),
                                                                         new SNIConsumerContextValidationExecutorSOA4Domain(),
                                                                         new SNIConsumerContextValidationExecutorSOA5Domain() }) {
                SOAPMessage request = createContext("soa4_domain/soa_server1", ORDER);
                values.add(headerValue(request, "clientKeyvalue"));
                assertEquals(0, execute(validator, "request", request).getStatus());
            }
        } finally {
            Logger.getLogger("sni.domain.log").removeHandler(handler);
            SNIProcessLogger.setLogLevel("SNIConsumerContextCreationExecutor", "INFO");
            SNIProcessLogger.setLogLevel("SNIConsumerContextValidationExecutor", "INFO");
        }
        // StreamHandler buffers its output. Without the flush the captured bytes can be empty, and
        // the containment checks below would prove nothing.
        handler.flush();
        assertTrue(logged.toString().contains("SNI Message Node to be Cloned"), logged.toString());
        for (String value : values) {
            // No generated clientKeyvalue may appear in the log text, even though the cloned-node
            // message is logged.
            assertFalse(logged.toString().contains(value), logged.toString());
        }
    }

    @Test
    void validationFailsWithoutHeaderContextOrKnownKey() throws Exception {
        // This header has a well-formed clientKey with a made-up value that was never put in the
        // cache.
        String unknownKey = ORDER.replace("<v1:HeaderExtension/>", "<v1:HeaderExtension><v1:Value Name=\"clientKey\">soa4_domain#x#h#c#a</v1:Value>" +
                                          "<v1:Value Name=\"clientKeyvalue\">forged</v1:Value></v1:HeaderExtension>");
        for (AssertionExecutor validator : new AssertionExecutor[] { new SNIConsumerContextValidationExecutor(),
                                                                     new SNIConsumerContextValidationExecutorSOA4Domain(),
                                                                     new SNIConsumerContextValidationExecutorSOA5Domain() }) {
            // All three validators fail in three cases: a body with no SNIHeader, a header without
            // key values, and a key that is not in the cache. The last case also returns a fault.
            assertEquals(1, execute(validator, "request", message("<ord:Order xmlns:ord=\"urn:example:order\"/>")).getStatus());
            assertEquals(1, execute(validator, "request", message(ORDER)).getStatus());
            IResult forged = execute(validator, "request", message(unknownKey));
            assertEquals(1, forged.getStatus());
            assertNotNull(forged.getFault());
        }
        // At the response stage the generic validator returns no fault, even for a header without
        // key values.
        assertNull(execute(new SNIConsumerContextValidationExecutor(), "response", message(ORDER)).getFault());
    }
}
