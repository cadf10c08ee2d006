/*
 * Exposes insertToTable as an XPath function that maps its positional arguments onto the
 * SNIDBExtensionFunctions method of the same name and returns that method's result string.
 */
package sni.foundation.soa.extensions.xpath;

import java.util.List;

import oracle.fabric.common.xml.xpath.IXPathContext;
import oracle.fabric.common.xml.xpath.IXPathFunction;
import oracle.fabric.common.xml.xpath.XPathFunctionException;

public class SNIDBExtensions {

/**
 * Argument order is data source, table name, then the twenty column values FLE_ID through
 * MISC10_VAL in the order of the INSERT column list; every one is cast to String.
 */
public static class insertToTable implements IXPathFunction {

    public Object call(IXPathContext ixPathContext, List list) throws XPathFunctionException {
     
        // Fewer than 22 arguments are rejected; more are accepted, and everything after index 21
        // is ignored.
        if (list.size() < 22) {
            throw new XPathFunctionException("Requires 22 string arguments.");
        }                     
        
        // A non-String argument fails its cast here, before the try, so it escapes as
        // ClassCastException.
        String inputDataSource = (String)list.get(0);
        String tableName = (String)list.get(1);
        String FLE_ID = (String)list.get(2);
        String DATA_SRC_CD = (String)list.get(3);
        String PRCS_STG_CD = (String)list.get(4);
        String DATA_TYP_CD = (String)list.get(5);
        String TXN_ID = (String)list.get(6);
        String TXN_TYP_CD = (String)list.get(7);
        String TXN_AMT = (String)list.get(8);
        String TXN_CNT = (String)list.get(9);
        String CRE_DTTM = (String)list.get(10);
        String CRE_USR_ID = (String)list.get(11);
        String MISC1_VAL = (String)list.get(12);
        String MISC2_VAL = (String)list.get(13); 
        String MISC3_VAL = (String)list.get(14);
        String MISC4_VAL = (String)list.get(15);
        String MISC5_VAL = (String)list.get(16);
        String MISC6_VAL = (String)list.get(17);
        String MISC7_VAL = (String)list.get(18);
        String MISC8_VAL = (String)list.get(19);
        String MISC9_VAL = (String)list.get(20);
        String MISC10_VAL = (String)list.get(21);
        
       
        try {
            
           
            
           // Result strings such as "true" or "false-..." pass through unchanged. Only exceptions
           // that insertToTable lets escape, such as a failed parse of TXN_AMT or TXN_CNT, reach
           // the catch below.
           return SNIDBExtensionFunctions.insertToTable(inputDataSource, 
                                                        tableName, FLE_ID, DATA_SRC_CD,
                                                        PRCS_STG_CD, DATA_TYP_CD, TXN_ID,
                                                        TXN_TYP_CD, TXN_AMT,
                                                        TXN_CNT, CRE_DTTM, CRE_USR_ID,
                                                        MISC1_VAL, MISC2_VAL, MISC3_VAL,
                                                        MISC4_VAL, MISC5_VAL, MISC6_VAL,
                                                        MISC7_VAL, MISC8_VAL, MISC9_VAL,
                                                        MISC10_VAL);
           
            
        } catch (Exception e) {
            e.printStackTrace();
            // Only the message is carried into the XPathFunctionException; the stack trace is
            // printed beforehand.
            throw new XPathFunctionException(e.getMessage());
        }
    }
}

}
