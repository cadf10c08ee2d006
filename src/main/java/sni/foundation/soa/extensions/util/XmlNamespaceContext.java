/*
 * Resolves XPath prefixes against a map filled through setNamespace, where a later call for the
 * same prefix replaces the earlier URI; lookups by URI scan every entry.
 */
package sni.foundation.soa.extensions.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;

/**
 * A NamespaceContext for XPath evaluation, filled with prefix to namespace URI mappings.
 */
public class XmlNamespaceContext implements NamespaceContext {

    private final Map<String, String> namespaces = new HashMap<String, String>();

    public void setNamespace(String prefix, String uri) {
        namespaces.put(prefix, uri);
    }

    public String getNamespaceURI(String prefix) {
        String uri = namespaces.get(prefix);
        // An unbound prefix resolves to the empty no-namespace URI, not null.
        return uri != null ? uri : XMLConstants.NULL_NS_URI;
    }

    public String getPrefix(String namespaceURI) {
        Iterator it = getPrefixes(namespaceURI);
        // With several prefixes bound to one URI, the one returned depends on HashMap iteration
        // order.
        return it.hasNext() ? (String)it.next() : null;
    }

    public Iterator getPrefixes(String namespaceURI) {
        List<String> prefixes = new ArrayList<String>();
        for (Map.Entry<String, String> entry : namespaces.entrySet()) {
            if (entry.getValue().equals(namespaceURI)) {
                prefixes.add(entry.getKey());
            }
        }
        return prefixes.iterator();
    }
}
