package oracle.integration.platform.faultpolicy;

/** Stand-in for the Oracle SOA Suite host (not rebuilt here): a Java action of a fault policy. */
public interface IFaultRecoveryJavaClass {
    void handleRetrySuccess(IFaultRecoveryContext context);

    String handleFault(IFaultRecoveryContext context);
}
