/*
 * Runs the session assertion executor at the request and response stages with only a set_token
 * property, and reads back header elements in the SIEBEL_NS namespace. Tokens pass between calls
 * through the executor's static concurrentLinkedQueue, which every instance shares. Each test
 * therefore clears it first so leftovers from other tests do not change the result. A request gets
 * a session type and the credentials from the properties file, and with set_token "true" it also
 * takes one unexpired token from the queue.
 */
package sni.foundation.soa.extensions.security;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPMessage;
import javax.xml.soap.SOAPHeader;

import org.junit.jupiter.api.Test;

import sni.foundation.soa.extensions.security.dtos.SiebelSession;

import soa.host.ExampleSoaHost;

/** The Siebel session assertion on requests and responses, credentials from WSInboundCredentials.properties. */
class SiebelSessionAssertionExecutorTest {
    /**
     * Namespace of the session-type, credential and token header elements the executor writes and
     * the response carries.
     */
    static final String SIEBEL_NS = "http://siebel.com/webservices";

    /**
     * The header fragment is spliced into the SOAP header, and the body is always the same empty
     * query element.
     */
    static SOAPMessage message(String header) throws Exception {
        String envelope = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Header>" + header +
            "</soapenv:Header><soapenv:Body><Query xmlns=\"urn:siebel\"/></soapenv:Body></soapenv:Envelope>";
        return MessageFactory.newInstance().createMessage(null, new ByteArrayInputStream(envelope.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Text of the first header element with that local name in SIEBEL_NS, or null when there is
     * none.
     */
    static String header(SOAPMessage message, String name) throws Exception {
        SOAPHeader header = message.getSOAPHeader();
        return header.getElementsByTagNameNS(SIEBEL_NS, name).getLength() == 0 ? null :
            header.getElementsByTagNameNS(SIEBEL_NS, name).item(0).getTextContent();
    }

    /**
     * Builds an empty-header request, runs it through the request stage with the given set_token,
     * requires a pass, and returns the message with its added headers.
     */
    static SOAPMessage request(String setToken) throws Exception {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put("set_token", setToken);
        SOAPMessage request = message("");
        assertEquals(0, ExampleSoaHost.owsm(new SiebelSessionAssertionExecutor(), "request", request, properties).getStatus());
        return request;
    }

    @Test
    void requestCarriesCredentialsAndTheTokenOfAnEarlierResponse() throws Exception {
        SiebelSessionAssertionExecutor.concurrentLinkedQueue.clear();
        SOAPMessage first = request("true");
        assertEquals("Stateless", header(first, "SessionType"));
        assertEquals("SIEBEL_WS_USER", header(first, "UsernameToken"));
        assertEquals("Sbl#Pass2026", header(first, "PasswordText"));
        // The queue was cleared, so the first request finds no token and adds no SessionToken
        // element.
        assertEquals(null, header(first, "SessionToken"));

        SOAPMessage response = message("<siebelweb:SessionToken xmlns:siebelweb=\"" + SIEBEL_NS + "\">TOKEN-42</siebelweb:SessionToken>");
        // A response with set_token "true" stores its token in the shared queue.
        ExampleSoaHost.owsm(new SiebelSessionAssertionExecutor(), "response", response, Map.of("set_token", "true"));
        // A request with set_token "false" adds no token and leaves the stored one in the queue.
        assertEquals(null, header(request("false"), "SessionToken"));
        assertEquals("TOKEN-42", header(request("true"), "SessionToken"));
        // The previous request used up the only token, so this request gets none.
        assertEquals(null, header(request("true"), "SessionToken"));
    }

    @Test
    void tokensAreNotKeptWhenThePolicyDoesNotSetThem() throws Exception {
        SiebelSessionAssertionExecutor.concurrentLinkedQueue.clear();
        SOAPMessage response = message("<siebelweb:SessionToken xmlns:siebelweb=\"" + SIEBEL_NS + "\">TOKEN-43</siebelweb:SessionToken>");
        // With set_token "false" the response token is not queued.
        ExampleSoaHost.owsm(new SiebelSessionAssertionExecutor(), "response", response, Map.of("set_token", "false"));
        assertEquals(0, SiebelSessionAssertionExecutor.concurrentLinkedQueue.size());
    }

    @Test
    void expiredTokensAreDropped() throws Exception {
        SiebelSessionAssertionExecutor.concurrentLinkedQueue.clear();
        // The first entry's second argument is one millisecond in the past, so it is expired,
        // while the second is a minute ahead. The request skips the expired entry and uses the
        // fresh one. The queue then ends empty, so the expired entry was discarded rather than put
        // back.
        SiebelSessionAssertionExecutor.concurrentLinkedQueue.offer(new SiebelSession("OLD", System.currentTimeMillis() - 1));
        SiebelSessionAssertionExecutor.concurrentLinkedQueue.offer(new SiebelSession("FRESH", System.currentTimeMillis() + 60000));
        assertEquals("FRESH", header(request("true"), "SessionToken"));
        assertEquals(0, SiebelSessionAssertionExecutor.concurrentLinkedQueue.size());
    }
}
