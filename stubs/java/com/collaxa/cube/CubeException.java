package com.collaxa.cube;

/** Stand-in for the Oracle SOA Suite host (not rebuilt here): a failure of the BPEL engine. */
public class CubeException extends Exception {
    public CubeException(String message) {
        super(message);
    }
}
