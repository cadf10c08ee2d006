/*
 * Response-side interceptor that turns XML carried as escaped text in a SOAP body back into real
 * elements. handleResponse sets status 0 and reads the body's text content. If the trimmed text
 * starts with "<" and ends with ">", it parses the text as a namespace-aware DOM with external
 * entities, external DTD loading and XInclude turned off, then replaces the body contents with
 * that document. A parse or SOAP failure sets status 1 and a WSMException fault instead of
 * throwing. The request and fault hooks do nothing.
 */
package sni.foundation.soa.extensions.owsm;

import java.io.StringReader;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPHeader;

import oracle.wsm.common.sdk.IResult;
import oracle.wsm.common.sdk.WSMException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class FndB2BGatwayTranslateServiceInterceptor extends BaseAssertionExecutor {

    private static final String CLAZZ_NAME = FndB2BGatwayTranslateServiceInterceptor.class.getName();
    private static final Logger _logger = Logger.getLogger(CLAZZ_NAME);

    @Override
    public void handleRequest(SOAPHeader iSOAPHeader, SOAPEnvelope iSOAPEnvelope) {
        
    }

    @Override
    public void handleResponse(SOAPHeader iSOAPHeader, SOAPEnvelope iSOAPEnvelope, IResult iResult, String iProcessName) {
        _logger.entering(CLAZZ_NAME, "handleRequest(SOAPHeader, SOAPEnvelope)");
        IResult result = iResult;
        // Status starts at 0 and changes to 1 only in the catch blocks, so a body that needs no
        // parsing passes with 0.
        result.setStatus(0);
        try {
            
            SOAPBody sb = iSOAPEnvelope.getBody();
            // getTextContent joins the text of all descendants. An escaped payload such as
            // &lt;a&gt;x&lt;/a&gt; therefore reads as "<a>x</a>", while a body holding a real
            // element <a>x</a> yields just "x".
            String textContent = sb.getTextContent();
            _logger.logp(Level.FINE, CLAZZ_NAME, "handleRequest(SOAPHeader, SOAPEnvelope)", "textContent length:" + textContent.length());
            // Only the first five characters go to the FINE log; shorter content is logged whole
            // at FINEST.
            if (textContent.length() >= 5)
                _logger.logp(Level.FINE, CLAZZ_NAME, "handleRequest(SOAPHeader, SOAPEnvelope)", "textContent first 5 characters :" + textContent.substring(0,5));
            else
                _logger.logp(Level.FINEST, CLAZZ_NAME, "handleRequest(SOAPHeader, SOAPEnvelope)", "textContent length is less than 5 characters. textContent is : " + textContent);

            // check for html entity coded xml (escaped XML)
            // if the trimmed text content does not start with "<" and end with ">", then assume no escaped xml,
            //    no parsing is needed, content in the body is in a proper xml format
            if (textContent != null && textContent.trim().length() >= 2 && textContent.trim().startsWith("<") && textContent.trim().endsWith(">") )
            {
                // Example: a trimmed "<a/>" qualifies, while "x" or "<a" does not and leaves the
                // body untouched.
                _logger.logp(Level.FINE, CLAZZ_NAME, "handleRequest(SOAPHeader, SOAPEnvelope)", "textContent is escaped XML");
                
                DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
                //NamespaceAware must be enabled
                dbFactory.setNamespaceAware(true);
                // do not resolve external entities or DTDs from the message content
                dbFactory.setXIncludeAware(false);
                dbFactory.setExpandEntityReferences(false);
            
                // copy escaped XML content into a newDoc
                Document newDoc = null;
                try {
                    // setFeature can throw ParserConfigurationException for a feature the parser
                    // does not support. It is inside this try, so that case also ends with status
                    // 1 and leaves the body unchanged.
                    dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    dbFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                    DocumentBuilder builder = dbFactory.newDocumentBuilder();                    
                    InputSource is = new InputSource( new StringReader( textContent ) );
                    // A parse failure happens before removeContents, so the original body content
                    // remains.
                    newDoc = builder.parse(is);
                    _logger.logp(Level.FINE, CLAZZ_NAME, "handleRequest(SOAPHeader, SOAPEnvelope)", "builder.parse complete");  
                    // The existing body children are removed before addDocument, so the parsed
                    // root becomes the only body content.
                    iSOAPEnvelope.getBody().removeContents();
                    _logger.logp(Level.FINE, CLAZZ_NAME, "handleRequest(SOAPHeader, SOAPEnvelope)", "getBody().removeContents() complete");                
                
                    // add newDoc to the SOAP body
                    iSOAPEnvelope.getBody().addDocument(newDoc);
                } catch(Exception e){ 
                    _logger.logp(Level.FINE, CLAZZ_NAME, "handleRequest(SOAPHeader, SOAPEnvelope)", "Exception in FndB2BGatwayTranslateServiceInterceptor :", e);  
                    // The fault is recorded on the shared result rather than thrown, so execute
                    // still returns normally.
                    result.setStatus(1);
                    e.printStackTrace();
                    result.setFault(new WSMException("FailedCheck", new Exception("Exception in FndB2BGatwayTranslateServiceInterceptor : " + e.toString())));
                }     
            }
            else
            {
                _logger.logp(Level.FINEST, CLAZZ_NAME, "handleRequest(SOAPHeader, SOAPEnvelope)", "The SOAP body content is already a pasred XML, no additional parsing is done. Returning the content as is");            
                // no need to do anything to the SOAP body
            }
            
        } catch (SOAPException e) {
            // Catches the SOAPException that getBody can throw; the response then ends with status
            // 1 and a fault.
            _logger.logp(Level.FINE, CLAZZ_NAME, "handleRequest(SOAPHeader, SOAPEnvelope)", "SOAPException in FndB2BGatwayTranslateServiceInterceptor :", e);  
            e.printStackTrace();
            result.setStatus(1);
            result.setFault(new WSMException("FailedCheck", new Exception("SOAPException in FndB2BGatwayTranslateServiceInterceptor : " + e.toString())));            
        }
        _logger.exiting(CLAZZ_NAME, "handleRequest(SOAPHeader, SOAPEnvelope)");
    }

    @Override
    public void handleFault(SOAPHeader iSOAPHeader) {
						    
    }
}
