package com.collaxa.cube.engine.core;

import javax.xml.namespace.QName;

/** Stand-in for the Oracle SOA Suite host (not rebuilt here): how a BPEL process is started. */
public class InitiationInfo {
    private final QName portTypeQName;

    public InitiationInfo(QName portTypeQName) {
        this.portTypeQName = portTypeQName;
    }

    public QName getPortTypeQName() {
        return portTypeQName;
    }
}
