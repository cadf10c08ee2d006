package oracle.wsm.policy.model;

/** Stand-in for the Oracle SOA Suite host (OWSM, not rebuilt here): a policy assertion. */
public interface IAssertion {
}
