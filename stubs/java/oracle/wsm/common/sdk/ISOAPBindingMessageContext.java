package oracle.wsm.common.sdk;

import javax.xml.soap.SOAPMessage;

/** Stand-in for the Oracle SOA Suite host (OWSM, not rebuilt here): the context of a SOAP message going through a policy. */
public interface ISOAPBindingMessageContext extends IMessageContext {
    SOAPMessage getRequestMessage();

    SOAPMessage getResponseMessage();

    SOAPMessage getFault();
}
