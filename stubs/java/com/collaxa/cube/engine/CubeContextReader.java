package com.collaxa.cube.engine;

import java.util.Map;

import com.collaxa.cube.CubeException;

/** Stand-in for the Oracle SOA Suite host (not rebuilt here): prints what a cube context holds. */
public class CubeContextReader {
    /** Prints the context's environment entries and its process's namespace bindings. */
    public static void listEnvironmentsAndBindings(CubeContext context) throws CubeException {
        if (context == null) {
            throw new CubeException("No cube context");
        }
        for (Map.Entry<String, Object> entry : context.getEnvironment().entrySet()) {
            System.out.println("environment " + entry.getKey() + " = " + entry.getValue().getClass().getName());
        }
        for (Object entry : context.getProcess().getNSPrefixMapping().entrySet()) {
            System.out.println("binding " + entry);
        }
    }
}
