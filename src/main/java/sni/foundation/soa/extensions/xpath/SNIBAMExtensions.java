/*
 * Exposes a single XPath function that publishes a data string through
 * SNIBAMExtensionsFunctions.publishBAMData, with entry tracing and failure logging.
 */
package sni.foundation.soa.extensions.xpath;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.fabric.common.xml.xpath.IXPathContext;
import oracle.fabric.common.xml.xpath.IXPathFunction;
import oracle.fabric.common.xml.xpath.XPathFunctionException;

public class SNIBAMExtensions {

    private static String CLAZZ_NAME = SNIBAMExtensions.class.getName();
    private static final Logger _logger = Logger.getLogger(CLAZZ_NAME);

    /**
     * Reads the configuration name and payload from the first two arguments. Extra arguments are
     * ignored, and a shorter list fails inside the try.
     */
    public static class PublishBAMData implements IXPathFunction {
        
        public Object call(IXPathContext ixPathContext, List list) throws XPathFunctionException {
            _logger.entering(CLAZZ_NAME, "PublishBAMData", Integer.valueOf(list.size()));
            
            Object ret = null;
            try {
                String configName = (String)list.get(0);
                String data = (String)list.get(1);

                if (_logger.isLoggable(Level.FINER)) {
                    _logger.log(Level.FINER, "Invoking SNIBAMExtensionsFunctions.publishBAMData", 
                                new Object[] {configName, data});
                }
                
                ret = SNIBAMExtensionsFunctions.publishBAMData(configName, data);                              
            }
            catch (Throwable t) {
                _logger.log(Level.SEVERE, "PublishBAMData", t);
                t.printStackTrace();
                // Unlike most wrappers in this package, this one keeps the failure itself as the
                // cause of the XPathFunctionException rather than only its message.
                throw new XPathFunctionException(t);
            }
            
            return ret;
        }
    }
}
