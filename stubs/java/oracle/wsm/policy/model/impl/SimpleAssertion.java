package oracle.wsm.policy.model.impl;

import java.util.Collections;
import java.util.Map;

import oracle.wsm.policy.model.IAssertion;
import oracle.wsm.policy.model.IAssertionBindings;
import oracle.wsm.policy.model.IConfig;
import oracle.wsm.policy.model.IPropertySet;

/** Stand-in for the Oracle SOA Suite host (OWSM, not rebuilt here): an assertion whose one configuration holds one property set, name to value. */
public class SimpleAssertion implements IAssertion {
    private final Map<String, String> properties;

    public SimpleAssertion(Map<String, String> properties) {
        this.properties = properties;
    }

    public IAssertionBindings getBindings() {
        IPropertySet propertySet = name -> () -> properties.get(name);
        IConfig config = () -> Collections.singletonList(propertySet);
        return () -> Collections.singletonList(config);
    }
}
