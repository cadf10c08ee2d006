package oracle.wsm.common.sdk;

/** Stand-in for the Oracle SOA Suite host (OWSM, not rebuilt here): the outcome of an assertion. */
public class Result implements IResult {
    private int status;
    private WSMException fault;

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setFault(WSMException fault) {
        this.fault = fault;
    }

    public WSMException getFault() {
        return fault;
    }
}
