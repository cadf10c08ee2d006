package sni.foundation.soa.extensions.xpath;

import java.util.List;

import oracle.fabric.common.xml.xpath.IXPathContext;
import oracle.fabric.common.xml.xpath.IXPathFunction;
import oracle.fabric.common.xml.xpath.XPathFunctionException;

import sni.foundation.soa.extensions.xpath.util.LocalCache;

public class SNILocalCacheExtensions {
     /**
     * Local Cache Put function
     * Expected input is a String name, a string value and an optional expiry
     * 
     * @param name
     * @param value
     * @param expiry
     * @return String
     */
	public static class LocalCachePut implements IXPathFunction {
    	public Object call(IXPathContext ixPathContext, List list)
		  throws XPathFunctionException {
            String name = (String) list.get(0);
            String value = (String) list.get(1);
            String expiryStr;
            long expiry = 0;
            
            if (list.size() == 3) {
                expiryStr = (String) list.get(2);
                try {
                    expiry = Long.parseLong(expiryStr);
                } catch (Exception ex) {
                    //if we cannot convert expiry properly, we will default to zero
                    expiry = 0;
                }
            }
            LocalCache.put(name, value, expiry);
    		
    		return value;
    	}
    }


    /**
     * Local Cache Get function
     * Expected input is a single String name
     * 
     * @param name
     * @return String
     */

	public static class LocalCacheGet implements IXPathFunction {
        public Object call(IXPathContext ixPathContext, List list) throws XPathFunctionException {
            if (list.size() != 1) {
                throw new XPathFunctionException("Requires eight string arguments.");
            }
            else {
                String name = (String) list.get(0);
                String result = LocalCache.get(name);
                return result;
            }
        }
    }
}
