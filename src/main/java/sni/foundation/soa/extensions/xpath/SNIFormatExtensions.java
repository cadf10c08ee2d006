/*
 * Exposes the telephone formatter as a single-argument XPath function, passing the argument to
 * getEnterpriseTelephoneFormat and rethrowing any failure as an XPathFunctionException carrying
 * only the message.
 */
package sni.foundation.soa.extensions.xpath;

import java.util.List;

import oracle.fabric.common.xml.xpath.IXPathContext;
import oracle.fabric.common.xml.xpath.IXPathFunction;
import oracle.fabric.common.xml.xpath.XPathFunctionException;

public class SNIFormatExtensions {
    public static class GetEnterpriseTelephoneFormat implements IXPathFunction {
    	public Object call(IXPathContext ixPathContext, List list)
		        throws XPathFunctionException {
			try {
				// This check sits inside the try, so the catch below rewraps its exception with
				// the same message.
				if (list.size() != 1){
					throw new XPathFunctionException("Expects a single argument.");
				}
				
				// For example, '5550100' gets a '1' prepended and comes back as '+15550100x'.
				return SNIFormatExtensionFunctions.getEnterpriseTelephoneFormat((String) list.get(0));
			}
			catch (Exception ex) {
				ex.printStackTrace();
				throw new XPathFunctionException(ex.getMessage());
			}
    	}
    }
}
