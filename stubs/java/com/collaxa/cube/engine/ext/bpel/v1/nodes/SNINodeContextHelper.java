package com.collaxa.cube.engine.ext.bpel.v1.nodes;

import com.collaxa.cube.engine.ICubeContext;

/** Stand-in for the Oracle SOA Suite host (not rebuilt here): reaches the cube context and scope behind a Java embedding. */
public class SNINodeContextHelper {
    public static ICubeContext getICubeContext(BPELXExecLetUtil util) {
        return util.getCubeContext();
    }

    /** The stand-in's queries need no scope: the process's namespace prefixes are all they use. */
    public static Object getIScope(BPELXExecLetUtil util) {
        return null;
    }
}
