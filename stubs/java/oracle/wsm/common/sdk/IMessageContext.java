package oracle.wsm.common.sdk;

/** Stand-in for the Oracle SOA Suite host (OWSM, not rebuilt here): the context of a message going through a policy. */
public interface IMessageContext extends IContext {
    enum STAGE { request, response, fault }

    String getServiceID();

    STAGE getStage();
}
