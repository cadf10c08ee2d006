package sni.foundation.core.events.dtos;

/** Replacement of the SNI Foundation core library (the maker's, not in this repo): an enterprise event. */
public interface EnterpriseEventIfc {
    void setApplicationEventCode(String code);

    void setClassName(String className);

    void setMethodName(String methodName);

    void setShortDescription(String description);

    void setCreateUserId(String userId);

    void setLongDescription(String description);

    void appendEventData(String data);

    void setHostName(String hostName);

    void setContextId(String contextId);

    void setContextApplicationName(String applicationName);

    void setServerName(String serverName);

    void setEarName(String earName);

    void setVendorName(String vendorName);

    void setBusinessObjectType(String businessObjectType);

    void setDomainName(String domainName);

    void setClusterName(String clusterName);

    void setThreadId(int threadId);

    String getEventData();

    String getApplicationEventCode();

    String getComponentName();

    String getApplicationName();

    String getContextId();

    String getLongDescription();

    String getShortDescription();
}
