package com.collaxa.cube.engine;

/** Stand-in for the Oracle SOA Suite host (not rebuilt here): the BPEL engine, found in a cube context under "__engine". */
public class CubeEngine {
}
