package com.collaxa.cube.xml.xpath;

import java.util.Map;

import com.collaxa.cube.engine.CubeContextHelper;
import com.collaxa.cube.engine.ICubeContext;
import com.collaxa.cube.engine.types.bpel.CXElementVariable;

import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.NodeList;

/** Stand-in for the Oracle SOA Suite host (not rebuilt here): XPath queries of the BPEL engine. */
public class BPELXPathUtil {
    /**
     * The first node the query selects in the variable value (a node, or a CXElementVariable),
     * with the process's namespace prefixes; null when it selects none.
     */
    public static Object evalQuery(Object value, String query, Object scope, ICubeContext context) throws Exception {
        Map prefixes = CubeContextHelper.getCubeProcess(context).getNSPrefixMapping();
        Object node = value instanceof CXElementVariable ? ((CXElementVariable)value).getValue() : value;
        NodeList nodes = ((XMLNode)node).selectNodes(query, prefix -> (String)prefixes.get(prefix));
        return nodes.getLength() > 0 ? nodes.item(0) : null;
    }
}
