/*
 * Adapts lookup functions of SNIDVMExtensionFunctions to the IXPathFunction interface so they can
 * be called from XPath. Each nested class checks the argument count, takes the arguments from the
 * list by position, and forwards them to one static lookup method. Any exception from the lookup
 * is rethrown as an XPathFunctionException that carries only the original message, so the cause's
 * type and stack are not passed on. The first four classes cast every argument to String, while
 * the last two also accept DOM elements and use their text.
 */
package sni.foundation.soa.extensions.xpath;

import java.util.List;

import oracle.fabric.common.xml.xpath.IXPathContext;
import oracle.fabric.common.xml.xpath.IXPathFunction;
import oracle.fabric.common.xml.xpath.XPathFunctionException;

import org.w3c.dom.Element;

public class SNIDVMExtensions {
    
      /**
       * Takes eight arguments in this order: domain, configuration, parameter set, sub-parameter
       * set, sub-parameter, value to return on error, name column and value column. It returns
       * whatever lookupDVMRow returns.
       */
      public static class LookupDVMRow implements IXPathFunction {
        public Object call(IXPathContext ixPathContext, List list) throws XPathFunctionException {       
            if(list.size()!=8)
                throw new XPathFunctionException("Requires six string arguments.");       
            // A non-String argument raises ClassCastException here, before the try block, so it is
            // not wrapped in an XPathFunctionException.
            String domainName = (String)list.get(0);
    		String configurationName = (String)list.get(1);
    		String paramSet = (String)list.get(2);
    		String subParamSet= (String)list.get(3);
    		String subParam = (String)list.get(4);
    		String errorRetVal = (String)list.get(5);
    		String nameCol = (String)list.get(6);
    		String valueCol = (String)list.get(7);
            try {
                return SNIDVMExtensionFunctions.lookupDVMRow(domainName,configurationName, paramSet,subParamSet,subParam,errorRetVal,nameCol,valueCol);
            } catch (Exception e) {
                throw new XPathFunctionException(e.getMessage());
            }
        }            
        }
    
  /**
   * Reads the domain, the configuration, a condition, the required column, three output columns
   * and the error return value, in that order, and forwards them to lookupDVMColSpecificToCommon.
   */
  public static class LookupDVMColSpecificToCommon implements IXPathFunction {
        public Object call(IXPathContext ixPathContext, List list) throws XPathFunctionException {       
            if(list.size()!=8)
                throw new XPathFunctionException("Requires eight string arguments.");       
                String domainName = (String)list.get(0);
		String configurationName = (String)list.get(1);
		String strCond = (String)list.get(2);
		String strReqCol = (String)list.get(3);
                String strOutCol1  = (String)list.get(4);
                String strOutCol2  = (String)list.get(5);
             	String strOutCol3  = (String)list.get(6);
                String errorRetVal = (String)list.get(7);

            try {
                return SNIDVMExtensionFunctions.lookupDVMColSpecificToCommon(domainName,configurationName, strCond,strReqCol,strOutCol1,strOutCol2,strOutCol3,errorRetVal);
            } catch (Exception e) {
                throw new XPathFunctionException(e.getMessage());
            }
        }            
    }      
    
   /**
    * Takes the domain, a match column, a match value, four return columns and the error value. It
    * forwards them to lookupDVMCol exactly as LookupDVMCol does, so both XPath functions give the
    * same result for the same arguments.
    */
   public static class LookupDVMColCommonToSpecific implements IXPathFunction {
        public Object call(IXPathContext ixPathContext, List list) throws XPathFunctionException {       
            if(list.size()!=8)
                throw new XPathFunctionException("Requires eight string arguments.");       
            
            String domainName = (String)list.get(0);       
            String matchCol = (String)list.get(1);
            String matchVal  = (String)list.get(2);
            String retnCol1  = (String)list.get(3);
            String retnCol2  = (String)list.get(4);
             String retnCol3  = (String)list.get(5);
            String retnCol4  = (String)list.get(6);
            String errorRetVal = (String)list.get(7);
            
            try {
                return SNIDVMExtensionFunctions.lookupDVMCol(domainName,matchCol,matchVal,retnCol1,retnCol2,retnCol3,retnCol4,errorRetVal);
            } catch (Exception e) {
                throw new XPathFunctionException(e.getMessage());
            }
        }
    }      
    
    /**
     * Takes eight positional arguments: the domain, the column to match, the value to match in it,
     * four columns to return, and the value for errors. All are passed unchanged to lookupDVMCol.
     */
    public static class LookupDVMCol implements IXPathFunction {
        public Object call(IXPathContext ixPathContext, List list) throws XPathFunctionException {       
            if(list.size()!=8)
                throw new XPathFunctionException("Requires eight string arguments.");       
            String domainName = (String)list.get(0);
            String matchCol = (String)list.get(1);
            String matchVal  = (String)list.get(2);
            String retnCol1  = (String)list.get(3);
            String retnCol2  = (String)list.get(4);
            String retnCol3  = (String)list.get(5);
            String retnCol4  = (String)list.get(6);
            String errorRetVal = (String)list.get(7);
            
            try {
                return SNIDVMExtensionFunctions.lookupDVMCol(domainName,matchCol,matchVal,retnCol1,retnCol2,retnCol3,retnCol4,errorRetVal);
            } catch (Exception e) {
                throw new XPathFunctionException(e.getMessage());
            }
        }    
    }
    /**
     * Takes six arguments, each either a String or a DOM Element, and passes their text to
     * DVMlookupValueQualifiers in the order given.
     */
    public static class DVMlookupValueQualifiers implements IXPathFunction {
    public Object call(IXPathContext ixPathContext, List list) throws XPathFunctionException {
        Object argObj = null;
        String[] argValue = new String[6];
        if (list.size() == 6) {
            for (int i = 0 ; i < argValue.length ; i++) {
                argObj = list.get(i);
                // An argument of any other type leaves its slot null, and that null is passed on
                // to the lookup.
                if(argObj instanceof String) {
                    argValue[i] = (String)argObj;
                } else if(argObj instanceof Element) {
                    // For an Element, the text of the element and all its descendants is joined,
                    // so any markup inside it is dropped.
                    argValue[i] = ((Element)argObj).getTextContent();
                }
            }
            try {
                return  SNIDVMExtensionFunctions.DVMlookupValueQualifiers(argValue[0],argValue[1],argValue[2], argValue[3], argValue[4], argValue[5]);
            } catch (Exception e) {
                throw new XPathFunctionException(e.getMessage());
            }
        } else {
            throw new XPathFunctionException("DVMlookupValueQualifiers function Requires Six string arguments.");
        }
    }
   }
     /**
      * Uses the same String-or-Element conversion as DVMlookupValueQualifiers, but for five
      * arguments, which are forwarded to dvmLookupValue.
      */
     public static class DVMLookupValue implements IXPathFunction {
    public Object call(IXPathContext ixPathContext, List list) throws XPathFunctionException {
        Object argObj = null;
        String[] argValue = new String[5];
        boolean needAnException = false;
        if (list.size() == 5) {
            for (int i = 0 ; i < argValue.length ; i++) {
                argObj = list.get(i);
                if(argObj instanceof String) {
                    argValue[i] = (String)argObj;
                } else if(argObj instanceof Element) {
                    argValue[i] = ((Element)argObj).getTextContent();
                }
            }
            try {
                String returnString =  SNIDVMExtensionFunctions.dvmLookupValue(argValue[0],argValue[1],argValue[2], argValue[3], argValue[4]);
                return returnString;
            } catch (Exception e) {
                throw new XPathFunctionException(e.getMessage());
            }
        } else {
            throw new XPathFunctionException("DVMLookupValue Requires Five string arguments.");
        }
    }
   }
 
 }
