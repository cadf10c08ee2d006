/*
 * Publishes a string payload over JMS when its BAM configuration allows it. Both settings are read
 * through SNIADFExtensionFunctions.retrieveConfigurationValue from the FNDINTG_BAM_CONFIG set,
 * keyed by the configuration name plus a suffix, and the JMS prefix then forms the two names
 * handed to SNIMessageProducer.
 */
package sni.foundation.soa.extensions.xpath;

import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.fabric.common.xml.xpath.XPathFunctionException;

import sni.foundation.core.jms.SNIMessageProducer;

public class SNIBAMExtensionsFunctions {

    private static String CLAZZ_NAME = SNIBAMExtensionsFunctions.class.getName();
    private static final Logger _logger = Logger.getLogger(CLAZZ_NAME);
    
    public static boolean publishBAMData(String configName, String data) throws XPathFunctionException {
        _logger.entering(CLAZZ_NAME, "publishBAMData", configName);
        String jmsPrefix = null; 
        
        // For configName "ORDERS" the keys read are "ORDERS_ACTIVE" here and "ORDERS_JMS_PREFIX"
        // below.
        String isActive = SNIADFExtensionFunctions.retrieveConfigurationValue(null, 
                                                                              "FNDINTG_BAM_CONFIG", 
                                                                              configName + "_ACTIVE");
        if (_logger.isLoggable(Level.FINER))
            _logger.log(Level.FINER, "isActive: " + isActive);

        // Publishing stays on unless the configuration explicitly says "false"
        if (!"false".equalsIgnoreCase(isActive)) {
            // A null isActive also reaches this branch, since equalsIgnoreCase returns false for a
            // null argument.
            jmsPrefix = SNIADFExtensionFunctions.retrieveConfigurationValue(null, 
                                                                            "FNDINTG_BAM_CONFIG", 
                                                                            configName + "_JMS_PREFIX");
                        
            if (_logger.isLoggable(Level.FINER))
                _logger.log(Level.FINER, "jmsPrefix: " + jmsPrefix);
            // A prefix of "APP_" yields "APP_XACF" and "APP_Q" as the two constructor arguments.
            SNIMessageProducer p = new SNIMessageProducer(jmsPrefix + "XACF", jmsPrefix + "Q");
            p.sendMessage(data);
        }

        _logger.exiting(CLAZZ_NAME, "publishBAMData", configName);
        // True is returned whether or not a message was sent; lookup or send failures surface only
        // as exceptions.
        return true;
    }
}
