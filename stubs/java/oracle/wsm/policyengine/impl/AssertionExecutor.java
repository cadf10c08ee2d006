package oracle.wsm.policyengine.impl;

import oracle.wsm.common.sdk.IContext;
import oracle.wsm.common.sdk.IResult;
import oracle.wsm.common.sdk.WSMException;
import oracle.wsm.policy.model.IAssertion;
import oracle.wsm.policyengine.IExecutionContext;

/** Stand-in for the Oracle SOA Suite host (OWSM, not rebuilt here): the base of custom assertion executors: the host calls init, then execute on each message. */
public abstract class AssertionExecutor {
    protected IAssertion assertion;
    protected IExecutionContext econtext;

    public IExecutionContext getExecutionContext() {
        return econtext;
    }

    public abstract void init(IAssertion assertion, IExecutionContext executionContext, IContext context);

    public abstract IResult execute(IContext context) throws WSMException;

    public abstract void destroy();
}
