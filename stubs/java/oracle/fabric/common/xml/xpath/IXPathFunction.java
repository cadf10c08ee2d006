package oracle.fabric.common.xml.xpath;

import java.util.List;

/** Stand-in for the Oracle SOA Suite host (not rebuilt here): an XPath extension function, called by the SOA server with its arguments. */
public interface IXPathFunction {
    Object call(IXPathContext context, List args) throws XPathFunctionException;
}
