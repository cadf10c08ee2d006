package oracle.wsm.common.sdk;

/** Stand-in for the Oracle SOA Suite host (OWSM, not rebuilt here): the context an assertion executor runs in. */
public interface IContext {
}
