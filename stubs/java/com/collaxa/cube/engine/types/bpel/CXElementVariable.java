package com.collaxa.cube.engine.types.bpel;

/** Stand-in for the Oracle SOA Suite host (not rebuilt here): a BPEL variable of a complex element type. */
public class CXElementVariable {
    private final Object value;

    public CXElementVariable(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
