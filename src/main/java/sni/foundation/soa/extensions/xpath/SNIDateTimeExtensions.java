/*
 * Exposes the conversions of SNIDateTimeExtensionFunctions as XPath functions. Each class requires
 * exactly three arguments, casts them to String and delegates to the matching method. On failure
 * it logs the message at FINE level to the "sni.domain.log" logger and rethrows an
 * XPathFunctionException that carries only the message.
 */
package sni.foundation.soa.extensions.xpath;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.fabric.common.xml.xpath.IXPathContext;
import oracle.fabric.common.xml.xpath.IXPathFunction;
import oracle.fabric.common.xml.xpath.XPathFunctionException;

public class SNIDateTimeExtensions {
   
  /**
   * The arguments are the XSD dateTime, the target zone ID and the target SimpleDateFormat
   * pattern.
   */
  public static class ConvertXSDDttmToFormattedDttm implements IXPathFunction {
    public Object call(IXPathContext ixPathContext, List list) throws XPathFunctionException {
        if (list.size() != 3)
            throw new XPathFunctionException("Requires three string arguments.");
                   
        String xsdDttm = (String)list.get(0);
        String targetTimeZone = (String)list.get(1);
        String targetFormat = (String)list.get(2);
        
        try {
            return SNIDateTimeExtensionFunctions.convertXSDDttmToFormattedDttm(xsdDttm,targetTimeZone,targetFormat);
        } catch (Exception e) {
           Logger lg = Logger.getLogger("sni.domain.log");
            // FINE is below the usual INFO threshold, so this record is normally hidden; the
            // caller still gets the message through the rethrown exception.
            lg.log(Level.FINE,"Error in SNIConvertXSDDttmToFormattedDttm XPath Function:" + e.getMessage() + e.getStackTrace());            
            throw new XPathFunctionException(e.getMessage());
        }
    }
   } 

  /**
   * The arguments are the formatted text, the zone it is in, and its pattern; the result is XSD
   * dateTime text in GMT.
   */
  public static class ConvertFormattedDttmToXSDDttm implements IXPathFunction {
    public Object call(IXPathContext ixPathContext, List list) throws XPathFunctionException {
        if (list.size() != 3)
            throw new XPathFunctionException("Requires three string arguments.");
            
        String dttm = (String)list.get(0);
        String inputTimeZone = (String)list.get(1);
        String inputFormat = (String)list.get(2);
        
        try {
            return SNIDateTimeExtensionFunctions.convertFormattedDttmToXSDDttm(dttm,inputTimeZone,inputFormat);
        } catch (Exception e) {
            Logger lg = Logger.getLogger("sni.domain.log");
            lg.log(Level.FINE,"Error in SNIConvertXSDDttmToFormattedDttm XPath Function:" + e.getMessage() + e.getStackTrace());            
            throw new XPathFunctionException(e.getMessage());
        }
    }
  } 

   public static class ConvertDateFormat  implements IXPathFunction {
    public Object call(IXPathContext ixPathContext, List list) throws XPathFunctionException {
        if (list.size() != 3)
            throw new XPathFunctionException("Requires three string arguments.");
                   
        // The order is the input date, its pattern, then the output pattern, matching
        // convertDateFormat.
        String date = (String)list.get(0);
        String inputFormat = (String)list.get(1);
        String targetFormat = (String)list.get(2);

        try {
            return SNIDateTimeExtensionFunctions.convertDateFormat(date,inputFormat,targetFormat);
        } catch (Exception e) {
            // This class is the only one here that also prints the stack trace to standard error
            // before logging.
            e.printStackTrace();
            Logger lg = Logger.getLogger("sni.domain.log");
            lg.log(Level.FINE,"Error in SNIConvertDateFormatt XPath Function:" + e.getMessage() + e.getStackTrace());            
            throw new XPathFunctionException(e.getMessage());
        }
    }
  } 
   
}
