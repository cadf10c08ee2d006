/*
 * Registers the XOR, encrypt and decrypt helpers of SNIEncryptDecryptUtilityExtensionFunctions as
 * XPath functions. Each class requires exactly four arguments and reads them by position as
 * Strings. On any failure it prints the stack trace and rethrows an XPathFunctionException with
 * only the message.
 */
package sni.foundation.soa.extensions.xpath;

import java.util.List;

import oracle.fabric.common.xml.xpath.IXPathContext;
import oracle.fabric.common.xml.xpath.IXPathFunction;
import oracle.fabric.common.xml.xpath.XPathFunctionException;

public class SNIEncryptDecryptUtilityExtensions {
    public SNIEncryptDecryptUtilityExtensions() {
        super();
    }
    /**
     * The arguments are the text, key source, key source value and charset name. Applying it twice
     * with the same last three arguments returns the original text.
     */
    public static class XOREncryptDecrypt implements IXPathFunction {
            public Object call(IXPathContext ixPathContext, List list) throws XPathFunctionException {
                if (list.size() != 4)
                    throw new XPathFunctionException("Requires four string arguments.");
                    
                String input = (String)list.get(0);
                String keySource = (String)list.get(1);
                String keySourceVlaue = (String)list.get(2);
                String charSetName = (String)list.get(3);
                
                try {
                    return SNIEncryptDecryptUtilityExtensionFunctions.xorEncryptDecrypt(input, keySource,keySourceVlaue,charSetName);
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new XPathFunctionException(e.getMessage());
                }
            }
          } 
  
      /**
       * Four arguments are required; the text, key source and key source value are taken from the
       * first three positions.
       */
      public static class Encrypt  implements IXPathFunction {
        public Object call(IXPathContext ixPathContext, List list) throws XPathFunctionException {
            if (list.size() != 4)
                throw new XPathFunctionException("Requires four string arguments.");
                       
            String input = (String)list.get(0);
            String keySource = (String)list.get(1);
            String keySourceVlaue = (String)list.get(2);

            try {
                return SNIEncryptDecryptUtilityExtensionFunctions.encrypt(input,keySource,keySourceVlaue);
            } catch (Exception e) {
                e.printStackTrace();
                throw new XPathFunctionException(e.getMessage());
            }
        }
      }    

    /**
     * Mirrors Encrypt but calls decrypt. The key source and value must resolve to the same key as
     * at encryption time.
     */
    public static class Decrypt  implements IXPathFunction {
      public Object call(IXPathContext ixPathContext, List list) throws XPathFunctionException {
          if (list.size() != 4)
              throw new XPathFunctionException("Requires four string arguments.");
                       
          String input = (String)list.get(0);
          String keySource = (String)list.get(1);
          String keySourceVlaue = (String)list.get(2);
          
          try {
              return SNIEncryptDecryptUtilityExtensionFunctions.decrypt(input,keySource,keySourceVlaue);
          } catch (Exception e) {
              e.printStackTrace();
              throw new XPathFunctionException(e.getMessage());
          }
      }
    }    

  }
