package com.collaxa.cube.engine;

import com.collaxa.cube.engine.core.ICubeProcess;

/** Stand-in for the Oracle SOA Suite host (not rebuilt here): what the engine knows of a cube context's component, process and instance. */
public class CubeContextHelper {

    public record ScaComponent(Composite getComposite) {
    }

    public record Composite(String getFolder) {
    }

    public record CubeInstance(Key getKey) {
    }

    public record Key(long getInstanceId) {
    }

    public static ScaComponent getScaComponent(ICubeContext context) {
        return new ScaComponent(new Composite(((CubeContext)context).getCompositeFolder()));
    }

    public static ICubeProcess getCubeProcess(ICubeContext context) {
        return ((CubeContext)context).getProcess();
    }

    public static CubeInstance getCubeInstance(ICubeContext context) {
        return new CubeInstance(new Key(((CubeContext)context).getInstanceId()));
    }
}
