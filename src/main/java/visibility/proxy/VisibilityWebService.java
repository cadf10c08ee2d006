/*
 * Declares the JAX-WS client view of a SOAP document/literal service with two operations; each
 * takes one request bean as the whole body part and returns one response bean.
 */
package visibility.proxy;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Action;

import jalnerex.ObjectFactory;

import wsserver.visibility.sni.InsertVisibilityData;
import wsserver.visibility.sni.InsertVisibilityDataResponse;
import wsserver.visibility.sni.RetrieveVisibilityMessages;
import wsserver.visibility.sni.RetrieveVisibilityMessagesResponse;

@WebService(targetNamespace = "http://sni.visibility.wsserver/", name = "VisibilityWebService", wsdlLocation = "http://wsdl-host.example/visibility/VisibilityWebServicePort?wsdl")
@XmlSeeAlso({
    // Both ObjectFactory classes are listed so the JAXB context also knows the jalnerex types
    // alongside the request and response beans.
    ObjectFactory.class,
    wsserver.visibility.sni.ObjectFactory.class
})
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface VisibilityWebService {

    // BARE style maps the retrieveVisibilityMessages element directly onto the parameter, and
    // @Action fixes the WS-Addressing action URIs for request and response.
    @WebMethod
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    @WebResult(name = "retrieveVisibilityMessagesResponse", targetNamespace = "http://sni.visibility.wsserver/", partName = "parameters")
    @Action(input = "http://sni.visibility.wsserver/VisibilityWebService/retrieveVisibilityMessagesRequest", output = "http://sni.visibility.wsserver/VisibilityWebService/retrieveVisibilityMessagesResponse")
    public RetrieveVisibilityMessagesResponse retrieveVisibilityMessages(
        @WebParam(name = "retrieveVisibilityMessages", targetNamespace = "http://sni.visibility.wsserver/", partName = "parameters")
        RetrieveVisibilityMessages retrieveVisibilityMessages);

    // Same binding as the retrieve operation, with the insertVisibilityData element as body part
    // "parameters" and its own action URIs.
    @WebMethod
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    @WebResult(name = "insertVisibilityDataResponse", targetNamespace = "http://sni.visibility.wsserver/", partName = "parameters")
    @Action(input = "http://sni.visibility.wsserver/VisibilityWebService/insertVisibilityDataRequest", output = "http://sni.visibility.wsserver/VisibilityWebService/insertVisibilityDataResponse")
    public InsertVisibilityDataResponse insertVisibilityData(
        @WebParam(name = "insertVisibilityData", targetNamespace = "http://sni.visibility.wsserver/", partName = "parameters")
        InsertVisibilityData insertVisibilityData);

}
