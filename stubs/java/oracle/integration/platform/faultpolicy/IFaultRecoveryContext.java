package oracle.integration.platform.faultpolicy;

import java.util.ArrayList;
import java.util.Map;

/** Stand-in for the Oracle SOA Suite host (not rebuilt here): the context of a fault handled by a fault policy. */
public interface IFaultRecoveryContext {
    /** The fault policy action's properties, each a list of values. */
    Map<String, ArrayList> getProperties();
}
