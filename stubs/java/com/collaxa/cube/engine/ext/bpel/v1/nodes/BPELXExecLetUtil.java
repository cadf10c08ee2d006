package com.collaxa.cube.engine.ext.bpel.v1.nodes;

import java.util.Map;

import javax.xml.namespace.QName;

import com.collaxa.cube.engine.ICubeContext;
import com.collaxa.cube.xml.xpath.BPELXPathUtil;
import com.oracle.bpel.client.BPELFault;

/** Stand-in for the Oracle SOA Suite host (not rebuilt here): the variables of a BPEL process instance, as Java embedding sees them. */
public class BPELXExecLetUtil {
    private final ICubeContext cubeContext;
    private final Map<String, Object> variables;

    public BPELXExecLetUtil(ICubeContext cubeContext, Map<String, Object> variables) {
        this.cubeContext = cubeContext;
        this.variables = variables;
    }

    ICubeContext getCubeContext() {
        return cubeContext;
    }

    public Object getVariableData(String name) {
        Object value = variables.get(name);
        if (value == null) {
            throw new BPELFault(new QName("http://schemas.xmlsoap.org/ws/2003/03/business-process/", "uninitializedVariable"));
        }
        return value;
    }

    /** The first node the query selects in the variable. */
    public Object getVariableData(String name, String query) throws Exception {
        return BPELXPathUtil.evalQuery(getVariableData(name), query, null, cubeContext);
    }
}
