package oracle.wsm.policy.model;

import java.util.List;

/** Stand-in for the Oracle SOA Suite host (OWSM, not rebuilt here): a configuration of an assertion, holding its property sets. */
public interface IConfig {
    List<IPropertySet> getPropertySets();
}
