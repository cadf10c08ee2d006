package com.collaxa.cube.engine;

/** Stand-in for the Oracle SOA Suite host (not rebuilt here): the context of a BPEL process instance. */
public interface ICubeContext {
    Object lookup(String name);
}
