/*
 * Keeps the fault, policy properties, and composite and component names and ids it is built with,
 * on top of the parent's variables and context; only the fault can be replaced later.
 */
package com.collaxa.cube.engine.fp;

import java.util.ArrayList;
import java.util.Map;

import com.collaxa.cube.engine.ICubeContext;
import com.collaxa.cube.engine.ext.bpel.v1.nodes.BPELXExecLetUtil;
import com.oracle.bpel.client.BPELFault;

import oracle.integration.platform.faultpolicy.IFaultRecoveryContext;

/** Stand-in for the Oracle SOA Suite host (not rebuilt here): the context the fault policy hands its Java actions for a BPEL fault. */
public class BPELFaultRecoveryContextImpl extends BPELXExecLetUtil implements IFaultRecoveryContext {
    private BPELFault fault;
    private final Map<String, ArrayList> properties;
    private final String compositeName;
    private final String compositeInstanceId;
    private final String componentName;
    private final String componentInstanceId;

    public BPELFaultRecoveryContextImpl(ICubeContext cubeContext, Map<String, Object> variables, BPELFault fault,
                                        Map<String, ArrayList> properties, String compositeName,
                                        String compositeInstanceId, String componentName, String componentInstanceId) {
        super(cubeContext, variables);
        this.fault = fault;
        this.properties = properties;
        this.compositeName = compositeName;
        this.compositeInstanceId = compositeInstanceId;
        this.componentName = componentName;
        this.componentInstanceId = componentInstanceId;
    }

    public Map<String, ArrayList> getProperties() {
        return properties;
    }

    public BPELFault getFault() {
        return fault;
    }

    public void setFault(BPELFault fault) {
        this.fault = fault;
    }

    public String getCompositeName() {
        return compositeName;
    }

    public String getCompositeInstanceId() {
        return compositeInstanceId;
    }

    public String getComponentName() {
        return componentName;
    }

    public String getComponentInstanceId() {
        return componentInstanceId;
    }
}
