package com.collaxa.cube.engine.core;

import java.util.Map;

/** Stand-in for the Oracle SOA Suite host (not rebuilt here): a deployed BPEL process. */
public interface ICubeProcess {
    /** prefix to namespace URI of the process. */
    Map getNSPrefixMapping();

    InitiationInfo[] getInitiationInfos();
}
