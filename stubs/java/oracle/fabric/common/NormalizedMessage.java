package oracle.fabric.common;

import java.util.Map;

/** Stand-in for the Oracle SOA Suite host (not rebuilt here): a message of the SOA service infrastructure. */
public interface NormalizedMessage {
    Map getPayload();
}
