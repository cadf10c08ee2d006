package com.collaxa.cube.xml.xpath.functions.bpws;

import java.util.List;

import com.collaxa.cube.engine.types.bpel.CXElementVariable;

import oracle.fabric.common.xml.xpath.IXPathContext;
import oracle.fabric.common.xml.xpath.IXPathFunction;
import oracle.fabric.common.xml.xpath.XPathFunctionException;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNodeList;

/**
 * Stand-in for the Oracle SOA Suite host (not rebuilt here): bpws:getVariableData(variable [, part] [, query]) over the context's element variables;
 * the nodes the query (the last argument after the variable) selects, or the variable itself.
 */
public class GetVariableDataFunction implements IXPathFunction {
    public Object call(IXPathContext context, List args) throws XPathFunctionException {
        Object value = context.getVariableValue(null, null, (String)args.get(0));
        if (value == null) {
            throw new XPathFunctionException("Variable not found: " + args.get(0));
        }
        XMLElement element = (XMLElement)(value instanceof CXElementVariable ? ((CXElementVariable)value).getValue() : value);
        try {
            if (args.size() < 2) {
                XMLNodeList list = new XMLNodeList();
                list.addNode(element);
                return list;
            }
            return new XMLNodeList(element.selectNodes((String)args.get(args.size() - 1), element));
        } catch (Exception e) {
            throw new XPathFunctionException("Cannot evaluate the query on " + args.get(0), e);
        }
    }
}
