package com.collaxa.cube.engine;

import java.util.LinkedHashMap;
import java.util.Map;

import com.collaxa.cube.engine.core.ICubeProcess;

/** Stand-in for the Oracle SOA Suite host (not rebuilt here): the context of one BPEL process instance: its process, composite folder, instance id and environment. */
public class CubeContext implements ICubeContext {
    private final Map<String, Object> environment = new LinkedHashMap<String, Object>();
    private final ICubeProcess process;
    private final String compositeFolder;
    private final long instanceId;

    public CubeContext(ICubeProcess process, String compositeFolder, long instanceId) {
        this.process = process;
        this.compositeFolder = compositeFolder;
        this.instanceId = instanceId;
        environment.put("__engine", new CubeEngine());
    }

    public Object lookup(String name) {
        return environment.get(name);
    }

    Map<String, Object> getEnvironment() {
        return environment;
    }

    ICubeProcess getProcess() {
        return process;
    }

    String getCompositeFolder() {
        return compositeFolder;
    }

    long getInstanceId() {
        return instanceId;
    }
}
