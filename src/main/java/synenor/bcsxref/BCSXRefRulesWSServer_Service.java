/*
 * Provides the JAX-WS client entry point for the cross-reference rule service. A static
 * initializer works out the WSDL URL once per class load, and the no-argument constructor uses
 * that URL with the fixed service QName. The port getters return typed proxies of the service
 * interface for the single SOAP/HTTP port. A second constructor lets callers supply their own WSDL
 * URL and service name instead.
 */
package synenor.bcsxref;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "BCSXRefRulesWSServer", targetNamespace = "http://sni.bcs.translation.xrefrules.wsserver/", wsdlLocation = "http://wsdl-host.example/bcs/translationws/BCSXRefRulesWSServerSoapHttpPort?wsdl")
public class BCSXRefRulesWSServer_Service
    extends Service
{

    /**
     * Set once by the static block; it stays null if URL construction fails, and the no-argument
     * constructor then passes that null on to Service.
     */
    private static URL wsdlLocationURL;
    
    private final static Logger logger = Logger.getLogger(synenor.bcsxref.BCSXRefRulesWSServer_Service.class.getName());

    // Resolves the WSDL location against the class's package directory, or the working directory if that is unavailable.
    static {
    	
    	try {
    		
    		// A null result here means the class loader could not resolve the package directory,
    		// which selects the fallback branch.
    		URL baseUrl = synenor.bcsxref.BCSXRefRulesWSServer_Service.class.getResource(".");
    		if (baseUrl == null) {
    			wsdlLocationURL = synenor.bcsxref.BCSXRefRulesWSServer_Service.class.getResource("http://wsdl-host.example/bcs/translationws/BCSXRefRulesWSServerSoapHttpPort?wsdl");
    			if ( wsdlLocationURL == null ) {
	    			// File.toURL builds a file URL for the current working directory to serve as
	    			// the base.
	    			baseUrl = (new File(".")).toURL();
                    wsdlLocationURL = new URL(baseUrl,"http://wsdl-host.example/bcs/translationws/BCSXRefRulesWSServerSoapHttpPort?wsdl");
                }    
    		} else {
        		// Appending a slash makes the base a directory, so relative resolution keeps its
        		// last path segment instead of replacing it.
        		if (!baseUrl.getPath().endsWith("/")) {
                    baseUrl = new URL(baseUrl, baseUrl.getPath()+"/");
                }
                // Because the location string is an absolute http URL, resolving it against any
                // base yields that same URL; the base only matters for a relative location.
                wsdlLocationURL = new URL(baseUrl, "http://wsdl-host.example/bcs/translationws/BCSXRefRulesWSServerSoapHttpPort?wsdl");
    		}
        
    	} catch (MalformedURLException e) {
            // Only MalformedURLException is caught, so the class still loads and wsdlLocationURL
            // keeps whatever value it had, possibly null.
            logger.log(Level.ALL, "Failed to create wsdlLocationURL using http://wsdl-host.example/bcs/translationws/BCSXRefRulesWSServerSoapHttpPort?wsdl", e);
        }

    }
    
    /**
     * Uses the URL computed at class load, so every instance made this way points at the same
     * WSDL.
     */
    public BCSXRefRulesWSServer_Service() {
        super(wsdlLocationURL, new QName("http://sni.bcs.translation.xrefrules.wsserver/", "BCSXRefRulesWSServer"));
    }

    public BCSXRefRulesWSServer_Service(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * 
     * @return
     *     returns BCSXRefRulesWSServer
     */
    @WebEndpoint(name = "BCSXRefRulesWSServerSoapHttpPort")
    public BCSXRefRulesWSServer getBCSXRefRulesWSServerSoapHttpPort() {
        // The port QName must match a port named in the WSDL, and the interface supplies the
        // operations the proxy exposes.
        return super.getPort(new QName("http://sni.bcs.translation.xrefrules.wsserver/", "BCSXRefRulesWSServerSoapHttpPort"), BCSXRefRulesWSServer.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns BCSXRefRulesWSServer
     */
    @WebEndpoint(name = "BCSXRefRulesWSServerSoapHttpPort")
    public BCSXRefRulesWSServer getBCSXRefRulesWSServerSoapHttpPort(WebServiceFeature... features) {
        // Same port as the no-argument getter, with the given features such as addressing applied
        // to the proxy; features not passed keep their defaults.
        return super.getPort(new QName("http://sni.bcs.translation.xrefrules.wsserver/", "BCSXRefRulesWSServerSoapHttpPort"), BCSXRefRulesWSServer.class, features);
    }

}
