package oracle.wsm.policy.model;

import java.util.List;

/** Stand-in for the Oracle SOA Suite host (OWSM, not rebuilt here): the bindings of an assertion, holding its configurations. */
public interface IAssertionBindings {
    List<IConfig> getConfigs();
}
