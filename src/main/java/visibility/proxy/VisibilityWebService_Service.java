/*
 * Creates JAX-WS proxies for VisibilityWebService: a static block parses the WSDL URL once, the
 * constructor binds it to the service name, and getVisibilityWebServicePort asks the runtime for a
 * typed port.
 */
package visibility.proxy;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "VisibilityWebService", targetNamespace = "http://sni.visibility.wsserver/", wsdlLocation = "http://wsdl-host.example/visibility/VisibilityWebServicePort?wsdl")
public class VisibilityWebService_Service
    extends Service
{

    private static URL wsdlLocationURL;

    private final static Logger logger = Logger.getLogger(visibility.proxy.VisibilityWebService_Service.class.getName());

    static {
        try {
            wsdlLocationURL = new URL("http://wsdl-host.example/visibility/VisibilityWebServicePort?wsdl");
        } catch (MalformedURLException e) {
            // On a malformed URL the failure is only logged and wsdlLocationURL stays null, which
            // the constructor then passes on.
            logger.log(Level.ALL, "Failed to create wsdlLocationURL using http://wsdl-host.example/visibility/VisibilityWebServicePort?wsdl", e);
        }
    }

    public VisibilityWebService_Service() {
        super(wsdlLocationURL, new QName("http://sni.visibility.wsserver/", "VisibilityWebService"));
    }

    @WebEndpoint(name = "VisibilityWebServicePort")
    public VisibilityWebService getVisibilityWebServicePort() {
        // The port QName has to name a port in the WSDL for getPort to return a proxy.
        return super.getPort(new QName("http://sni.visibility.wsserver/", "VisibilityWebServicePort"), VisibilityWebService.class);
    }

}
