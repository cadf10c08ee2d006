package oracle.wsm.common.xml;

import oracle.fabric.common.xml.xpath.SimpleNamespaceContext;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Oracle SOA Suite host (OWSM, not rebuilt here): a NamespaceContext filled entry by entry. */
public class DefaultNamespaceContext extends SimpleNamespaceContext {
    private final Map<String, String> entries;

    public DefaultNamespaceContext() {
        this(new HashMap<String, String>());
    }

    private DefaultNamespaceContext(Map<String, String> entries) {
        super(entries);
        this.entries = entries;
    }

    public void addEntry(String prefix, String uri) {
        entries.put(prefix, uri);
    }
}
