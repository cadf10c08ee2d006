/*
 * Template for OWSM custom assertions: execute reads the message stage from the context and passes
 * that stage's SOAP envelope and header to the subclass hooks. On request it adds an empty header
 * when none exists, so handleRequest always gets one, and then sets status 0. On response it
 * passes the header, which may be null, together with the result and a process name to
 * handleResponse. On fault it calls handleResponse only when a header exists, and then sets status
 * 0. Any exception is logged and rethrown as WSMException. init stores the assertion that
 * getPropertyValue reads later.
 */
package sni.foundation.soa.extensions.owsm;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPMessage;

import oracle.wsm.common.sdk.IContext;
import oracle.wsm.common.sdk.IMessageContext;
import oracle.wsm.common.sdk.IResult;
import oracle.wsm.common.sdk.ISOAPBindingMessageContext;
import oracle.wsm.common.sdk.Result;
import oracle.wsm.common.sdk.WSMException;
import oracle.wsm.policy.model.IAssertion;
import oracle.wsm.policy.model.IAssertionBindings;
import oracle.wsm.policy.model.IConfig;
import oracle.wsm.policy.model.IPropertySet;
import oracle.wsm.policy.model.impl.SimpleAssertion;
import oracle.wsm.policyengine.IExecutionContext;
import oracle.wsm.policyengine.impl.AssertionExecutor;

public abstract class BaseAssertionExecutor extends AssertionExecutor {

    private static final String CLAZZ_NAME = BaseAssertionExecutor.class.getName();
    private static final Logger _logger = Logger.getLogger(CLAZZ_NAME);

    @Override
    public IResult execute(IContext iContext) throws WSMException {
        _logger.entering(CLAZZ_NAME, "execute(IContext)");
        IMessageContext messageContext = (IMessageContext) iContext;
        IResult result = new Result();
        String processName = messageContext.getServiceID();
        // Keeps the part of the service ID between the first and the last slash, e.g. "a/b/c"
        // gives "b" and "a/b/c/d" gives "b/c".
        processName = processName != null ? processName.substring(processName.indexOf("/") + 1, processName.lastIndexOf("/")) : null;
        try {
            if (messageContext.getStage() == IMessageContext.STAGE.request) {
                _logger.logp(Level.FINE, CLAZZ_NAME, "execute(IContext)", "Executing Custom Assertion Request.");
                SOAPMessage soapMessage = ((ISOAPBindingMessageContext) iContext).getRequestMessage();
                SOAPEnvelope envelope = soapMessage.getSOAPPart().getEnvelope();
                SOAPHeader soapHeader = envelope.getHeader();
                if (soapHeader == null) {
                    soapHeader = envelope.addHeader();
                }
                handleRequest(soapHeader, envelope);
                result.setStatus(0);
            } else if (messageContext.getStage() == IMessageContext.STAGE.response) {
                _logger.logp(Level.FINE, CLAZZ_NAME, "execute(IContext)", "Executing Custom Assertion Response.");
                SOAPMessage soapMessage = ((ISOAPBindingMessageContext) iContext).getResponseMessage();
                SOAPEnvelope envelope = soapMessage.getSOAPPart().getEnvelope();
                SOAPHeader soapHeader = envelope.getHeader();
                // No status is set on this path; handleResponse receives result and is left to set
                // it.
                handleResponse(soapHeader, envelope, result, processName);
            } else if (messageContext.getStage() == IMessageContext.STAGE.fault) {
                _logger.logp(Level.FINE, CLAZZ_NAME, "execute(IContext)", "Executing Custom Assertion Fault.");
                SOAPMessage soapMessage = ((ISOAPBindingMessageContext) iContext).getFault();
                SOAPEnvelope envelope = soapMessage.getSOAPPart().getEnvelope();
                SOAPHeader soapHeader = envelope.getHeader();
                if (soapHeader != null) {
                    handleResponse(soapHeader, envelope, result, processName);
                }
                result.setStatus(0);
            }
            _logger.exiting(CLAZZ_NAME, "execute(IContext)");
            return result;
        } catch (Exception ex) {
            _logger.logp(Level.SEVERE, CLAZZ_NAME, "execute(IContext)", "Exception in executing Custom Assertion.", ex);
            throw new WSMException(ex);
        }
    }

    public abstract void handleRequest(SOAPHeader iSOAPHeader, SOAPEnvelope iSOAPEnvelope) throws SOAPException;

    public abstract void handleResponse(SOAPHeader iSOAPHeader, SOAPEnvelope iSOAPEnvelope, IResult iResult, String iProcessName);

    public abstract void handleFault(SOAPHeader iSOAPHeader);

    /**
     * Stores into the inherited assertion and econtext fields; getPropertyValue depends on this
     * having run first.
     */
    public void init(IAssertion iAssertion, IExecutionContext iExecutionContext, IContext iContext) {
        this.assertion = iAssertion;
        this.econtext = iExecutionContext;
    }

    public void destroy() {
    }

    /**
     * Reads only the first property set of the first config in the assertion's bindings, and
     * returns an empty string when there are no bindings or configs.
     */
    public String getPropertyValue(String iKey) {
        SimpleAssertion sas = (SimpleAssertion) (SimpleAssertion)this.assertion;
        IAssertionBindings bindings = (IAssertionBindings) sas.getBindings();
        if (bindings != null && bindings.getConfigs() != null && bindings.getConfigs().size() > 0) {
            IConfig config = (IConfig) bindings.getConfigs().get(0);
            IPropertySet propertyset = (IPropertySet) config.getPropertySets().get(0);
            return propertyset.getPropertyByName(iKey).getValue();
        }
        return "";
    }
}
