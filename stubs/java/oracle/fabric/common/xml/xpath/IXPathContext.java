package oracle.fabric.common.xml.xpath;

/** Stand-in for the Oracle SOA Suite host (not rebuilt here): the context of an XPath function call, holding the process variables. */
public interface IXPathContext {
    Object getVariableValue(String namespaceURI, String prefix, String localName);
}
