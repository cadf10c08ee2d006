/*
 * Wraps DVM lookups from LookupValue with key fallbacks, qualifiers and sentinel handling. Four
 * methods build a colon-joined composite of four parts. Each time the lookup returns an empty
 * string, they retry with the last part dropped, down to the first part alone. The composite
 * stands in for the source value in lookupDVMRow, for the target column in lookupDVMCol and
 * lookupDVMColCommonToSpecific, and for the source column in lookupDVMColSpecificToCommon. The
 * remaining two methods either pass qualifiers split from a dash-separated string, or detect a
 * missing value through a sentinel default and then throw or return an empty string.
 */
package sni.foundation.soa.extensions.xpath;

import oracle.fabric.common.xml.xpath.XPathFunctionException;
import oracle.tip.dvm.LookupValue;

public class SNIDVMExtensionFunctions {
    
    /**
     * Searches keyColumnName for the composite key and returns the value from valueColumnName.
     * With keys "A", "B", "C", "D" the lookups try "A:B:C:D", then "A:B:C", "A:B" and finally "A",
     * stopping at the first non-empty result; the last result is returned even if it is empty.
     */
    public static String lookupDVMRow(String dvmName, String targetKey1,String targetKey2,String targetKey3,String targetKey4, String defaultValue,String keyColumnName, String valueColumnName) throws Exception {

        String sourceColumnName=keyColumnName;
        String targetColumn=valueColumnName;
        // Try the most specific composite key first, then fall back to shorter ones
        String targetKey = targetKey1+":"+targetKey2+":"+targetKey3+":"+targetKey4;
        String lookupResult =  LookupValue.lookupValue(dvmName, sourceColumnName, targetKey, targetColumn, defaultValue);
        // Only an empty result moves the search on to the next, shorter key.
        if (lookupResult.length()==0) {
            targetKey = targetKey1+":"+targetKey2+":"+targetKey3;
            lookupResult =  LookupValue.lookupValue(dvmName, sourceColumnName, targetKey, targetColumn, defaultValue); 
            if (lookupResult.length()==0) {
                targetKey = targetKey1+":"+targetKey2;
                lookupResult =  LookupValue.lookupValue(dvmName, sourceColumnName, targetKey, targetColumn, defaultValue);
                if (lookupResult.length()==0) {
                    targetKey = targetKey1;
                    lookupResult =  LookupValue.lookupValue(dvmName, sourceColumnName, targetKey, targetColumn, defaultValue);
                }            
            }
        }
        
        return lookupResult;
    }

    /**
     * Keeps the source column and value fixed and shortens the target column name instead: keys
     * "X", "Y", "Z", "W" try columns "X:Y:Z:W", "X:Y:Z", "X:Y", then "X".
     */
    public static String lookupDVMCol(String dvmName, String sourceColName, String sourceValue, String targetColumnKey1,String targetColumnKey2,String targetColumnKey3,String targetColumnKey4, String defaultValue) throws Exception {

        String targetColumn = targetColumnKey1+":"+targetColumnKey2+":"+targetColumnKey3+":"+targetColumnKey4;
        String lookUpResult = LookupValue.lookupValue(dvmName,sourceColName,sourceValue,targetColumn,defaultValue);
        if (lookUpResult.length()==0) {
            targetColumn = targetColumnKey1+":"+targetColumnKey2+":"+targetColumnKey3;
            lookUpResult = LookupValue.lookupValue(dvmName,sourceColName,sourceValue,targetColumn,defaultValue);
            if (lookUpResult.length()==0) {
                targetColumn = targetColumnKey1+":"+targetColumnKey2;
                lookUpResult = LookupValue.lookupValue(dvmName,sourceColName,sourceValue,targetColumn,defaultValue);
                if (lookUpResult.length()==0)  {
                    targetColumn = targetColumnKey1;
                    lookUpResult = LookupValue.lookupValue(dvmName,sourceColName,sourceValue,targetColumn,defaultValue);
                }
            }
        }
      
        return lookUpResult;
    }

    /**
     * Performs exactly the same sequence of lookups as lookupDVMCol, composing the target column
     * name and dropping its last part on each empty result.
     */
    public static String lookupDVMColCommonToSpecific(String dvmName, String sourceColName, String sourceValue, String targetColumnKey1,String targetColumnKey2,String targetColumnKey3,String targetColumnKey4, String defaultValue) throws Exception {

        String targetColumn = targetColumnKey1+":"+targetColumnKey2+":"+targetColumnKey3+":"+targetColumnKey4;
        String lookUpResult = LookupValue.lookupValue(dvmName,sourceColName,sourceValue,targetColumn,defaultValue);
        if (lookUpResult.length()==0) {
            targetColumn = targetColumnKey1+":"+targetColumnKey2+":"+targetColumnKey3;
            lookUpResult = LookupValue.lookupValue(dvmName,sourceColName,sourceValue,targetColumn,defaultValue);
            if (lookUpResult.length()==0) {
                targetColumn = targetColumnKey1+":"+targetColumnKey2;
                lookUpResult = LookupValue.lookupValue(dvmName,sourceColName,sourceValue,targetColumn,defaultValue);
                if (lookUpResult.length()==0)  {
                    targetColumn = targetColumnKey1;
                    lookUpResult = LookupValue.lookupValue(dvmName,sourceColName,sourceValue,targetColumn,defaultValue);
                }
            }
        }
  
        return lookUpResult;
    }

    /**
     * Composes the source column name instead and keeps the target column fixed. sourceValue is
     * looked up under "K1:K2:K3:K4", then "K1:K2:K3", "K1:K2" and "K1" until a non-empty result
     * appears.
     */
    public static String lookupDVMColSpecificToCommon(String dvmName, String targetColumnName, String sourceValue, String sourceColumnKey1,String sourceColumnKey2,String sourceColumnKey3,String sourceColumnKey4, String defaultValue) throws Exception {

        String sourceColumn = sourceColumnKey1+":"+sourceColumnKey2+":"+sourceColumnKey3+":"+sourceColumnKey4;
        String lookUpResult = LookupValue.lookupValue(dvmName,sourceColumn,sourceValue,targetColumnName,defaultValue);
        if (lookUpResult.length()==0) {
            sourceColumn = sourceColumnKey1+":"+sourceColumnKey2+":"+sourceColumnKey3;
            lookUpResult = LookupValue.lookupValue(dvmName,sourceColumn,sourceValue,targetColumnName,defaultValue);
            if (lookUpResult.length()==0) {
                sourceColumn = sourceColumnKey1+":"+sourceColumnKey2;
                lookUpResult = LookupValue.lookupValue(dvmName,sourceColumn,sourceValue,targetColumnName,defaultValue);
                if (lookUpResult.length()==0)  {
                    sourceColumn = sourceColumnKey1;
                    lookUpResult = LookupValue.lookupValue(dvmName,sourceColumn,sourceValue,targetColumnName,defaultValue);
                }
            }
        }
      
        return lookUpResult;
    }

    /**
     * Splits qualifiers on each "-" and passes the parts as the qualifier array of the
     * six-argument lookupValue. "US-EAST" becomes {"US","EAST"}, and because split drops trailing
     * empty strings, "US-" becomes {"US"}.
     */
    public static String DVMlookupValueQualifiers(String dvmName, String sourceColName, String sourceVal, String targetColName, String defaultVal, String qualifiers) throws Exception{
   
    String delimeter = "-";
    String[] arrayQualifiers = qualifiers.split(delimeter);
    String lookupResult = LookupValue.lookupValue(dvmName,sourceColName,sourceVal,targetColName,defaultVal,arrayQualifiers);
    return lookupResult;
  }
  
    /**
     * When needAnException is exactly "true" (case-sensitive), a missing value throws
     * XPathFunctionException; any other flag turns a miss into the empty string. A DVM value that
     * is itself "¤" is treated the same as a miss.
     */
    public static String dvmLookupValue(String dvmName, String sourceColName, String sourceVal, String targetColName, String needAnException) throws Exception{

    // "¤" is used as the default to detect a value missing from the DVM
    String lookupResult = LookupValue.lookupValue(dvmName,sourceColName,sourceVal,targetColName,"¤");
    if (needAnException.equals("true")) {
    	if (lookupResult.equals("¤"))  {
    		throw new XPathFunctionException("Value not found");
    	}
    	else {
    		return lookupResult;
    	}
    }
    else {
        if (lookupResult.equals("¤"))  {
        	return "";
        }
        else {
    	    return lookupResult;
        }
    }
 }
    
}
