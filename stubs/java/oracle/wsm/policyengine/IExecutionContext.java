package oracle.wsm.policyengine;

import java.util.Set;

/** Stand-in for the Oracle SOA Suite host (OWSM, not rebuilt here): the properties of the policy's execution environment. */
public interface IExecutionContext {
    Set getPropertyNames();

    Object getProperty(String name);
}
