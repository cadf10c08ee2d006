package sni.foundation.core.events.internal;

import sni.foundation.core.events.dtos.EnterpriseEventIfc;

/** Replacement of the SNI Foundation core library (the maker's, not in this repo): the enterprise event object the event service creates. */
public class ITEventDTO implements EnterpriseEventIfc {
    private final String applicationName;
    private final String componentName;
    private final short severity;
    private final StringBuilder eventData = new StringBuilder();
    private String applicationEventCode;
    private String className;
    private String methodName;
    private String shortDescription;
    private String createUserId;
    private String longDescription;
    private String hostName;
    private String contextId;
    private String contextApplicationName;
    private String serverName;
    private String earName;
    private String vendorName;
    private String businessObjectType;
    private String domainName;
    private String clusterName;
    private int threadId;
    private boolean fromRemoteServer;

    public ITEventDTO(String applicationName, String componentName, short severity) {
        this.applicationName = applicationName;
        this.componentName = componentName;
        this.severity = severity;
    }

    public void setApplicationEventCode(String code) {
        this.applicationEventCode = code;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setShortDescription(String description) {
        this.shortDescription = description;
    }

    public void setCreateUserId(String userId) {
        this.createUserId = userId;
    }

    public void setLongDescription(String description) {
        this.longDescription = description;
    }

    public void appendEventData(String data) {
        eventData.append(data);
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    public void setContextApplicationName(String applicationName) {
        this.contextApplicationName = applicationName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setEarName(String earName) {
        this.earName = earName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public void setBusinessObjectType(String businessObjectType) {
        this.businessObjectType = businessObjectType;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public void setClusterName(String clusterName) {
        this.clusterName = clusterName;
    }

    public void setThreadId(int threadId) {
        this.threadId = threadId;
    }

    public void setFromRemoteServer(boolean fromRemoteServer) {
        this.fromRemoteServer = fromRemoteServer;
    }

    public String getEventData() {
        return eventData.toString();
    }

    public String getApplicationEventCode() {
        return applicationEventCode;
    }

    public String getComponentName() {
        return componentName;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public String getContextId() {
        return contextId;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String toString() {
        return "applicationName=" + applicationName + " componentName=" + componentName + " severity=" + severity +
            " eventCode=" + applicationEventCode + " className=" + className + " methodName=" + methodName +
            " shortDescription=" + shortDescription + " longDescription=" + longDescription + " createUserId=" +
            createUserId + " hostName=" + hostName + " contextId=" + contextId + " contextApplicationName=" +
            contextApplicationName + " serverName=" + serverName + " earName=" + earName + " vendorName=" +
            vendorName + " businessObjectType=" + businessObjectType + " domainName=" + domainName +
            " clusterName=" + clusterName + " threadId=" + threadId + " fromRemoteServer=" + fromRemoteServer +
            " eventData=" + eventData;
    }
}
