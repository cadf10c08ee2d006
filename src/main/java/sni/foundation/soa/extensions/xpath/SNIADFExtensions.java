/*
 * Adapts six XPath extension functions to static methods of SNIADFExtensionFunctions. Each nested
 * class implements IXPathFunction. Its call method checks the argument count, reads the arguments
 * by position from the list, casts them to String (or Node for the third argument of the table
 * lookup) and passes them on in the same order. Only GetVariableDataWithDefault also forwards the
 * XPath context; the others ignore it. Most wrappers turn a failure from the delegate into an
 * XPathFunctionException that carries only the message, while the table-value lookup logs the
 * failure and returns null.
 */
package sni.foundation.soa.extensions.xpath;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.fabric.common.xml.xpath.IXPathContext;
import oracle.fabric.common.xml.xpath.IXPathFunction;
import oracle.fabric.common.xml.xpath.XPathFunctionException;

import org.w3c.dom.Node;

public class SNIADFExtensions {

    /**
     * Class name used as the logger name and as the source class in entry traces.
     */
    private static String CLAZZ_NAME = SNIADFExtensions.class.getName();
    private static final Logger _logger = Logger.getLogger(CLAZZ_NAME);

    /**
     * Accepts one to nine arguments in the order config name, from, to, subject, body, content
     * type, cc, bcc, reply-to. Any argument not supplied reaches sendEmail as null, and arguments
     * past the ninth are ignored. For example, a three-argument call passes config name, from and
     * to, and leaves subject through reply-to null.
     */
    public static class SendEmail implements IXPathFunction {

        public Object call(IXPathContext ixPathContext, List list) throws XPathFunctionException {
            // At least the configuration name is needed, so an empty list is rejected before any
            // cast.
            if (list.size() < 1) {
                throw new XPathFunctionException("Requires at least one string argument.");
            }
            
            // Each cast throws ClassCastException if the XPath argument is not a String. These
            // casts sit outside the try, so such a failure is not turned into an
            // XPathFunctionException here.
            String emailConfigName = (String)list.get(0);

            String fromEmail = null;
            if (list.size() > 1) {
                fromEmail = (String)list.get(1);
            }
            
            String toEmail = null;
            if (list.size() > 2) {
                toEmail = (String)list.get(2);
            }
            
            String subject = null;
            if (list.size() > 3) {
                subject = (String)list.get(3);
            }
            
            String body = null;
            if (list.size() > 4) {
                body = (String)list.get(4);
            }
            
            String contentType = null;
            if (list.size() > 5) {
                contentType = (String)list.get(5);
            }
            
            String ccEmail = null;
            if (list.size() > 6) {
                ccEmail = (String)list.get(6);
            }
            
            String bccEmail = null;
            if (list.size() > 7) {
                bccEmail = (String)list.get(7);
            }
            
            String replyTo = null;
            if (list.size() > 8) {
                replyTo = (String)list.get(8);
            }
            
            try {
                return SNIADFExtensionFunctions.sendEmail(emailConfigName, fromEmail, toEmail, subject, body, contentType, ccEmail, bccEmail, replyTo);
            } catch (Exception e) {
                // The stack trace goes to standard error because the rethrown exception keeps only
                // the message, not the cause.
                e.printStackTrace();
                throw new XPathFunctionException(e.getMessage());
            }
        }
    }
    
    /**
     * Unlike the other wrappers, this one performs no count check. It reads exactly the first
     * three arguments, the third as a DOM Node, and any failure ends in a null result instead of
     * an exception.
     */
    public static class RetrieveConfigurationTableValue implements IXPathFunction {
        
        public Object call(IXPathContext ixPathContext, List list) throws XPathFunctionException {
            // Traces entry with the argument count; java.util.logging records entering calls at
            // FINER.
            _logger.entering(CLAZZ_NAME, "RetrieveConfigurationTableValue", Integer.valueOf(list.size()));
            
            Object ret = null;
            try {
                String configKey = (String)list.get(0);
                String searchKey = (String)list.get(1);
                Node keyData = (Node)list.get(2);

                // The guard avoids building the parameter array when FINER logging is off.
                if (_logger.isLoggable(Level.FINER)) {
                    _logger.log(Level.FINER, "Invoking SNIADFExtensionFunctions.retrieveConfigurationTableValue", 
                                new Object[] {configKey, searchKey, keyData});
                }
                
                ret = SNIADFExtensionFunctions.retrieveConfigurationTableValue(configKey, searchKey, keyData);
                                
            }
            catch (Throwable t) {
                
                // Catching Throwable covers a short list (IndexOutOfBoundsException), a wrong
                // argument type (ClassCastException) and delegate failures. Each is logged at
                // SEVERE and swallowed, so ret stays null and the XPath caller sees null.
                _logger.log(Level.SEVERE, "RetrieveConfigurationTableValue", t);
                t.printStackTrace();
            }
            
            return ret;
        }
    }

    /**
     * Requires exactly three arguments (set definition name, set name and key), forwarded in the
     * same order to retrieveConfigurationValue.
     */
    public static class RetrieveConfigurationValue implements IXPathFunction {
        
        public Object call(IXPathContext ixPathContext, List list) throws XPathFunctionException {
            if (list.size() != 3) {
                throw new XPathFunctionException("Requires three string arguments.");
            }
            
            String setDefinitionName = (String)list.get(0);
            String setName = (String)list.get(1);
            String key = (String)list.get(2);
           
            
            try {
                return SNIADFExtensionFunctions.retrieveConfigurationValue(setDefinitionName, setName, key);
            } catch (Exception e) {
                e.printStackTrace();
                throw new XPathFunctionException(e.getMessage());
            }
        }
    }
    
    /**
     * Takes ten or eleven arguments; the eleventh, when present, becomes searchType and is passed
     * last.
     */
    public static class RetrieveXRefRule implements IXPathFunction {
        
        public Object call(IXPathContext ixPathContext, List list) throws XPathFunctionException {
            // With only ten arguments, searchType is passed as the empty string rather than null.
            String searchType = "";
            
            if ((list.size() < 10) || (list.size() > 11)) {
                throw new XPathFunctionException("Requires ten/eleven string arguments.");
            }
            
            String tablePrefix = (String)list.get(0);
            String ruleType = (String)list.get(1);
            String objectCode = (String)list.get(2);
            String minorObjectCode = (String)list.get(3);
            String miscCode0 = (String)list.get(4);
            String optionCode = (String)list.get(5);
            String fromEntityCode = (String)list.get(6);
            String fromSearchCode0 = (String)list.get(7);
            String fromSearchCode1 = (String)list.get(8);
            String fromSearchCode2 = (String)list.get(9);
            
            if (list.size() == 11) {
                searchType = (String)list.get(10);
            }
            
            try {
                return SNIADFExtensionFunctions.retrieveXRefRule(tablePrefix, ruleType, objectCode,
                                                                 minorObjectCode, miscCode0, optionCode, 
                                                                 fromEntityCode, fromSearchCode0, fromSearchCode1,
                                                                 fromSearchCode2, searchType);
            } catch (Exception e) {
                // No stack trace is printed here, unlike in SendEmail; only the message survives
                // in the XPathFunctionException.
                throw new XPathFunctionException(e.getMessage());
            }
            
            
        }
        
    }
    
    /**
     * Takes exactly four arguments (process id, variable, xpath, default value). Nothing thrown by
     * getVariableDataWithDefault is caught, so it reaches the caller unwrapped.
     */
    public static class GetVariableDataWithDefault implements IXPathFunction {
        
        public Object call(IXPathContext ixPathContext, List list) throws XPathFunctionException {
            if (list.size() != 4) {
                throw new XPathFunctionException("Requires four string arguments.");
            }
            
            String processId = (String)list.get(0);
            String variable = (String)list.get(1);
            String xpath = (String)list.get(2);
            String defaultValue = (String)list.get(3);
            
            return SNIADFExtensionFunctions.getVariableDataWithDefault(ixPathContext, processId, variable, xpath, defaultValue);
            
        }
    }
    
    /**
     * Requires exactly twenty arguments, forwarded in the same order. Indexes 0 to 8 hold the
     * message type code, the search channel and seven column names, 9 is the search string, 10 to
     * 14 are the five search column codes and 15 to 19 the five display column codes.
     */
    public static class RetrieveVisibiltyData implements IXPathFunction {
        
        public Object call(IXPathContext ixPathContext, List list) throws XPathFunctionException {
            if (list.size() != 20) {
                throw new XPathFunctionException("Requires twenty string arguments.");
            }
            
            String message_type_code = (String)list.get(0);
            String message_id_column_name = (String)list.get(1);
            String tracking_id_column_name = (String)list.get(2);
            String search_channel = (String)list.get(3);
            String data_source_code_column_name = (String)list.get(4);
            String ps_code_column_name = (String)list.get(5);
            String lob_id_column_name = (String)list.get(6);
            String receiver_id_column_name = (String)list.get(7);
            String sender_id_column_name = (String)list.get(8);
            String search_string = (String)list.get(9);
            String search_column_code_1 = (String)list.get(10);
            String search_column_code_2 = (String)list.get(11);
            String search_column_code_3 = (String)list.get(12);
            String search_column_code_4 = (String)list.get(13);
            String search_column_code_5 = (String)list.get(14);
            String display_column_code_1 = (String)list.get(15);
            String display_column_code_2 = (String)list.get(16);
            String display_column_code_3 = (String)list.get(17);
            String display_column_code_4 = (String)list.get(18);
            String display_column_code_5 = (String)list.get(19);
            
            try {
            return SNIADFExtensionFunctions.retrieveVisibiltyData(message_type_code, message_id_column_name, tracking_id_column_name, search_channel, 
                                                                  data_source_code_column_name, ps_code_column_name,
                                                                  lob_id_column_name, receiver_id_column_name, 
                                                                  sender_id_column_name, search_string, search_column_code_1,
                                                                  search_column_code_2, search_column_code_3, search_column_code_4,
                                                                  search_column_code_5, display_column_code_1, 
                                                                  display_column_code_2, display_column_code_3, 
                                                                  display_column_code_4, display_column_code_5);
            } catch (Exception e) {
                throw new XPathFunctionException(e.getMessage());
            }
            
        }
    }
    
}
