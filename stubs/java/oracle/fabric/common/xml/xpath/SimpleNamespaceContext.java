/*
 * Answers prefix and namespace lookups from the map it is given; an unbound prefix yields
 * XMLConstants.NULL_NS_URI.
 */
package oracle.fabric.common.xml.xpath;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;

/** Stand-in for the Oracle SOA Suite host (not rebuilt here): a NamespaceContext over a prefix to namespace URI map. */
public class SimpleNamespaceContext implements NamespaceContext {
    private final Map<String, String> prefixes;

    public SimpleNamespaceContext(Map prefixes) {
        this.prefixes = prefixes;
    }

    public String getNamespaceURI(String prefix) {
        String uri = prefixes.get(prefix);
        return uri != null ? uri : XMLConstants.NULL_NS_URI;
    }

    public String getPrefix(String namespaceURI) {
        Iterator it = getPrefixes(namespaceURI);
        return it.hasNext() ? (String)it.next() : null;
    }

    public Iterator getPrefixes(String namespaceURI) {
        List<String> list = new ArrayList<String>();
        for (Map.Entry<String, String> entry : prefixes.entrySet()) {
            if (entry.getValue().equals(namespaceURI)) {
                list.add(entry.getKey());
            }
        }
        return list.iterator();
    }
}
