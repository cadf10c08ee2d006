package oracle.fabric.common.xml.xpath;

/** Stand-in for the Oracle SOA Suite host (not rebuilt here): the failure of an XPath function. */
public class XPathFunctionException extends Exception {
    public XPathFunctionException(String message) {
        super(message);
    }

    public XPathFunctionException(Throwable cause) {
        super(cause);
    }

    public XPathFunctionException(String message, Throwable cause) {
        super(message, cause);
    }
}
