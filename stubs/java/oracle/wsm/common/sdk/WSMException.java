package oracle.wsm.common.sdk;

/** Stand-in for the Oracle SOA Suite host (OWSM, not rebuilt here): a policy failure. */
public class WSMException extends Exception {
    public WSMException(String message) {
        super(message);
    }

    public WSMException(Throwable cause) {
        super(cause);
    }

    public WSMException(String message, Throwable cause) {
        super(message, cause);
    }
}
