package oracle.wsm.policy.model;

/** Stand-in for the Oracle SOA Suite host (OWSM, not rebuilt here): a set of assertion properties. */
public interface IPropertySet {
    IProperty getPropertyByName(String name);
}
