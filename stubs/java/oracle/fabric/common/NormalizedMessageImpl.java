package oracle.fabric.common;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Oracle SOA Suite host (not rebuilt here): a message of the SOA service infrastructure. */
public class NormalizedMessageImpl implements NormalizedMessage {
    private final Map payload = new HashMap();

    public Map getPayload() {
        return payload;
    }
}
