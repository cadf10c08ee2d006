package com.oracle.bpel.client;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.namespace.QName;

/** Stand-in for the Oracle SOA Suite host (not rebuilt here): a BPEL fault, with its named parts. */
public class BPELFault extends RuntimeException {
    private final QName faultName;
    private final Map<String, Object> parts = new LinkedHashMap<String, Object>();

    public BPELFault(QName faultName) {
        this(faultName, faultName.toString());
    }

    public BPELFault(QName faultName, String message) {
        super(message);
        this.faultName = faultName;
    }

    public QName getFaultName() {
        return faultName;
    }

    public void setPart(String name, Object value) {
        parts.put(name, value);
    }

    public Map<String, Object> getParts() {
        return parts;
    }
}
