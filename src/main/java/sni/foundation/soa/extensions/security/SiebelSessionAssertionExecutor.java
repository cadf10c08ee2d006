package sni.foundation.soa.extensions.security;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPHeaderElement;

import oracle.wsm.common.sdk.IResult;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import sni.foundation.soa.extensions.owsm.BaseAssertionExecutor;
import sni.foundation.soa.extensions.security.dtos.SiebelSession;
import sni.foundation.soa.extensions.xpath.SNIPropertyFileExtensionFunctions;

/**
 * SiebelSessionAssertionExecutor on the outgoing request
 * set the Session type as stateless
 * If sessionToken exists add it to the soap header
 */
public class SiebelSessionAssertionExecutor extends BaseAssertionExecutor {
    private static final String CLAZZ_NAME = SiebelSessionAssertionExecutor.class.getName();
    /**
     * Class Logger
     */
    private static final Logger _logger = Logger.getLogger(CLAZZ_NAME);
    /**
     * Concurrent Queue with Set Time
     */
    protected static ConcurrentLinkedQueue<SiebelSession> concurrentLinkedQueue = new ConcurrentLinkedQueue<>();

    @Override
    public void handleRequest(SOAPHeader iSOAPHeader, SOAPEnvelope iSOAPEnvelope) throws SOAPException {

        _logger.entering(CLAZZ_NAME, "handleRequest(SOAPHeader, SOAPEnvelope)");

        // Adds the session type to the header
        SOAPHeaderElement sessionTypeElement =
            iSOAPHeader.addHeaderElement(iSOAPEnvelope.createName("SessionType", "siebelweb",
                                                                  "http://siebel.com/webservices"));
        sessionTypeElement.setValue("Stateless");


        // if set_token property is true, then set the token from the queue
        if ("true".equalsIgnoreCase(getPropertyValue("set_token"))) {

            _logger.logp(Level.FINE, CLAZZ_NAME, "handleRequest(SOAPHeader, SOAPEnvelope)",
                         "Siebel Custom Assertion - set_token=true.");

            String siebelToken = getSiebelToken();

            _logger.logp(Level.FINE, CLAZZ_NAME, "handleRequest(SOAPHeader, SOAPEnvelope)",
                         "Siebel Custom Assertion - Token : " + siebelToken);

            if (siebelToken != null && !siebelToken.equals("")) {
                // Adds the session token to the header
                SOAPHeaderElement sessionTokenElement =
                    iSOAPHeader.addHeaderElement(iSOAPEnvelope.createName("SessionToken", "siebelweb",
                                                                          "http://siebel.com/webservices"));
                sessionTokenElement.setValue(siebelToken);
            }
        }

        // Adds the username token to the header
        SOAPHeaderElement userNameElement =
            iSOAPHeader.addHeaderElement(iSOAPEnvelope.createName("UsernameToken", "siebelweb",
                                                                  "http://siebel.com/webservices"));
        try {
            userNameElement.setValue(SNIPropertyFileExtensionFunctions.getEncryptedValueFromPropertyFile("username",
                                                                                                         "/opt/exampleco/applications/config/SEBL/WSInboundCredentials.properties"));

            _logger.logp(Level.FINE, CLAZZ_NAME, "handleRequest(SOAPHeader, SOAPEnvelope)",
                         "Siebel Custom Assertion - User Name Set to: " + userNameElement.getValue());
        } catch (Exception e) {
            System.out.println("Could not set the User name: " + e.getMessage());
            e.printStackTrace();
        }

        // Adds the password token to the header
        SOAPHeaderElement passwordTextElement =
            iSOAPHeader.addHeaderElement(iSOAPEnvelope.createName("PasswordText", "siebelweb",
                                                                  "http://siebel.com/webservices"));

        try {
            passwordTextElement.setValue(SNIPropertyFileExtensionFunctions.getEncryptedValueFromPropertyFile("password",
                                                                                                             "/opt/exampleco/applications/config/SEBL/WSInboundCredentials.properties"));
            _logger.logp(Level.FINE, CLAZZ_NAME, "handleRequest(SOAPHeader, SOAPEnvelope)",
                         "Siebel Custom Assertion - Password Set.");

        } catch (Exception e) {
            System.out.println("Could not set the Password name: " + e.getMessage());
            e.printStackTrace();
        }

        _logger.exiting(CLAZZ_NAME, "handleRequest(SOAPHeader, SOAPEnvelope)");
    }

    /**
     * The response is handled to get the token in Siebel Response
     *
     * @param iSOAPHeader The SOAP header of the response message (can be null)
     * @param iSOAPEnvelope The SOAP envelope of the response message (can be null)
     * @param iResult A IResult object that can be used to set what the result of processing is (can be null)
     * @param iProcessName The process name (can be null)
     */
    @Override
    public void handleResponse(SOAPHeader iSOAPHeader, SOAPEnvelope iSOAPEnvelope, IResult iResult,
                               String iProcessName) {

        _logger.entering(CLAZZ_NAME, "handleResponse(SOAPHeader)");

        if (iSOAPHeader != null) {

            NodeList nList =
                iSOAPHeader.getElementsByTagNameNS("http://siebel.com/webservices", "SessionToken");
            if (nList != null) {
                // tokens are kept only for a policy that sets them on its requests
                if (nList.getLength() > 0 && "true".equalsIgnoreCase(getPropertyValue("set_token"))) {
                    Node sessionTokenElement = nList.item(0);
                    putSiebelToken(sessionTokenElement.getTextContent());

                    _logger.logp(Level.FINE, CLAZZ_NAME, "handleResponse(SOAPHeader)",
                                 "Siebel Custom Assertion - got the token back: " +
                                 sessionTokenElement.getTextContent());
                }
            }
        }

        // handleFault passes no result object
        if (iResult != null) {
            iResult.setStatus(0);
        }

        _logger.exiting(CLAZZ_NAME, "handleResponse(SOAPHeader)");
    }

    @Override
    public void handleFault(SOAPHeader iSOAPHeader) {
        _logger.entering(CLAZZ_NAME, "handleFault(SOAPHeader)");

        handleResponse(iSOAPHeader, null, null, null);

        _logger.exiting(CLAZZ_NAME, "handleFault(SOAPHeader)");
    }

    /**
     * Gets the Siebel token from the cache
     * @return the first unexpired token, or an empty string if none is left
     */
    public String getSiebelToken() {
        _logger.entering(CLAZZ_NAME, "getSiebelToken()", "TOken Size: " + concurrentLinkedQueue.size());
        SiebelSession so = concurrentLinkedQueue.poll();
        while (so != null) {

            if (so.getExpiryTime() > System.currentTimeMillis()) {
                _logger.exiting(CLAZZ_NAME, "getSiebelToken()", "Token value exists.");
                return so.getSessionKey();
            } else {
                so = concurrentLinkedQueue.poll();
            }
        }
        _logger.exiting(CLAZZ_NAME, "getSiebelToken()", "Token is Empty.");
        return "";
    }

    /**
     * Set the token obtained from Siebel on the Response of the WS call in the cache
     * Set's an expiry of 10 minutes
     * @param token the session token returned by Siebel
     */
    public void putSiebelToken(String token) {
        SiebelSession so = new SiebelSession(token, System.currentTimeMillis() + (60 * 10 * 1000));
        concurrentLinkedQueue.offer(so);
    }

}
