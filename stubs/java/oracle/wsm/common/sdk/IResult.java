package oracle.wsm.common.sdk;

/** Stand-in for the Oracle SOA Suite host (OWSM, not rebuilt here): the outcome of an assertion: status 0 succeeded, 1 failed, and the fault. */
public interface IResult {
    void setStatus(int status);

    int getStatus();

    void setFault(WSMException fault);

    WSMException getFault();
}
