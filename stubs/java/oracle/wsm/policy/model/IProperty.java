package oracle.wsm.policy.model;

/** Stand-in for the Oracle SOA Suite host (OWSM, not rebuilt here): an assertion property. */
public interface IProperty {
    String getValue();
}
