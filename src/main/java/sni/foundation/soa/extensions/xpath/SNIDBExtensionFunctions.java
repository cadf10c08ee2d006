/*
 * Inserts one row into a caller-named table through a JNDI data source and reports the outcome as
 * a string rather than an exception. insertToTable validates the table name against an identifier
 * pattern and builds a parameterized INSERT for twenty fixed columns. It then obtains a connection
 * via getConnectionFromDataSource, binds the values, and closes the statement and connection in a
 * finally block. Only the table name is spliced into the SQL text; every column value goes through
 * a bind parameter, with amount and count parsed to numbers first and the creation time converted
 * by the database with to_date.
 */
package sni.foundation.soa.extensions.xpath;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

public class SNIDBExtensionFunctions {

private static String CLAZZ_NAME = SNIDBExtensionFunctions.class.getName();
private static final Logger _logger = Logger.getLogger(CLAZZ_NAME);

/**
 * One identifier: either unquoted, starting with a letter or underscore and continuing with
 * letters, digits, _, $ or #, or a double-quoted run of one or more non-quote characters.
 */
private static final String IDENTIFIER_PART = "(?:[A-Za-z_][A-Za-z0-9_$#]*|\"[^\"]+\")";
/**
 * Full table name: one or more identifiers joined by dots. APP.TXN_LOG and "My Table" match, while
 * TXN LOG or T;X do not, because spaces and semicolons are allowed only inside quotes.
 */
private static final Pattern TABLE_NAME_PATTERN =
    Pattern.compile(IDENTIFIER_PART + "(?:\\." + IDENTIFIER_PART + ")*");

/**
 * Returns the name unchanged when it fully matches. Null or any mismatch raises
 * IllegalArgumentException, which insertToTable catches and reports as a "false-" result.
 */
private static String checkTableName(String tableName) {
    if (tableName == null || !TABLE_NAME_PATTERN.matcher(tableName).matches()) {
        throw new IllegalArgumentException("Invalid table name: " + tableName);
    }
    return tableName;
}

/**
 * Returns "" when the data source name is null or blank, "true" when the insert affects a row, and
 * "false-XPath insertToTable Failed" when it affects none. When anything inside the try fails, it
 * returns "false-" plus the exception text.
 */
public static String insertToTable( String inputDataSource,
        String tableName,
        String FLE_ID,
        String DATA_SRC_CD, String PRCS_STG_CD, String DATA_TYP_CD, String TXN_ID,
        String TXN_TYP_CD,
        String TXN_AMT,
        String TXN_CNT, 
        String CRE_DTTM,
        String CRE_USR_ID, 
        String MISC1_VAL,
        String MISC2_VAL,
        String MISC3_VAL, 
        String MISC4_VAL, 
        String MISC5_VAL,
        String MISC6_VAL,
        String MISC7_VAL,
        String MISC8_VAL,
        String MISC9_VAL,
        String MISC10_VAL) {
    Connection con = null;
    PreparedStatement statementObject = null;
    String result = null;
    String lMethodName = "insertToTable";
    _logger.entering(CLAZZ_NAME, lMethodName,
            new Object[]{inputDataSource, tableName, FLE_ID, DATA_SRC_CD,
                        PRCS_STG_CD, DATA_TYP_CD, TXN_ID,
                        TXN_TYP_CD,
                        TXN_AMT,
                        TXN_CNT, 
                        CRE_DTTM,
                        CRE_USR_ID, 
                        MISC1_VAL,
                        MISC2_VAL,
                        MISC3_VAL, 
                        MISC4_VAL, 
                        MISC5_VAL,
                        MISC6_VAL,
                        MISC7_VAL,
                        MISC8_VAL,
                        MISC9_VAL,
                        MISC10_VAL});

    // These parses run before the data-source check and outside the try. A non-numeric or missing
    // amount or count therefore throws to the caller, even when the data source is blank.
    double dTXN_AMT = Double.parseDouble(TXN_AMT);
    long lTXN_CNT = Long.parseLong(TXN_CNT);

    if (inputDataSource == null) {
        _logger.exiting(CLAZZ_NAME, lMethodName);
        return "";
    }

    // The trimmed name is also the one used for the JNDI lookup below.
    inputDataSource = inputDataSource.trim();
    if (inputDataSource.length() == 0) {
        _logger.exiting(CLAZZ_NAME, lMethodName);
        return "";
    }

    try {
        // The twenty placeholders match the twenty listed columns in order. The ninth wraps
        // CRE_DTTM in to_date with a day-month-year, 24-hour pattern, so that string must follow
        // that layout.
        String sqlQueryString = "INSERT INTO " + checkTableName(tableName)+" (FLE_ID, DATA_SRC_CD, PRCS_STG_CD, DATA_TYP_CD, TXN_ID, TXN_TYP_CD, TXN_AMT, TXN_CNT, CRE_DTTM, CRE_USR_ID, MISC1_VAL, MISC2_VAL, MISC3_VAL, MISC4_VAL, MISC5_VAL, MISC6_VAL, MISC7_VAL, MISC8_VAL, MISC9_VAL, MISC10_VAL) "+
                "VALUES (?,?,?,?,?,?,?,?,to_date(?,'DD-MM-YYYY HH24:MI:SS')," +
                "?,?,?,?,?,?,?,?,?,?,?)";


        con = SNIDBExtensionFunctions.getConnectionFromDataSource(inputDataSource);

        if(con == null){
            _logger.log(Level.SEVERE,
                    "Unable to get Connection for DataSource: " +
                    inputDataSource);
            result ="";
        }

        statementObject = con.prepareStatement(sqlQueryString);
        statementObject.setString(1, FLE_ID);
        statementObject.setString(2, DATA_SRC_CD);
        statementObject.setString(3, PRCS_STG_CD);
        statementObject.setString(4, DATA_TYP_CD);
        statementObject.setString(5, TXN_ID);
        statementObject.setString(6, TXN_TYP_CD);
        // Bound as numeric types, so amount and count reach the database as the values parsed
        // above.
        statementObject.setDouble(7, dTXN_AMT);
        statementObject.setLong(8, lTXN_CNT);
        statementObject.setString(9, CRE_DTTM);
        statementObject.setString(10, CRE_USR_ID);
        statementObject.setString(11, MISC1_VAL);
        statementObject.setString(12, MISC2_VAL);
        statementObject.setString(13, MISC3_VAL);
        statementObject.setString(14, MISC4_VAL);
        statementObject.setString(15, MISC5_VAL);
        statementObject.setString(16, MISC6_VAL);
        statementObject.setString(17, MISC7_VAL);
        statementObject.setString(18, MISC8_VAL);
        statementObject.setString(19, MISC9_VAL);
        statementObject.setString(20, MISC10_VAL);
        // executeUpdate returns the affected row count; any count above zero maps to "true".
        int status = statementObject.executeUpdate();
        if (status > 0) {
            _logger.log(Level.INFO,
                    "XPath insertToTable Successful");
            result = "true";
        } else {
            _logger.log(Level.INFO,
                    "XPath insertToTable Failed");
            result = "false-XPath insertToTable Failed" ;
        }

    } catch (Throwable e) {
        // Catches every Throwable, including an invalid table name, a failed lookup or a SQL
        // error, so the XPath caller receives a "false-" string instead of an exception.
        _logger.log(Level.SEVERE,
                "Exception in XPath insertToTable ",
                e);
        // Result text is capped at 100 characters of the exception description
        result = "false-"+e.toString().substring(0, (e.toString().length() > 100 ? 100 : e.toString().length()));

    } finally {
        // The statement is closed before its connection; a close failure is only logged and does
        // not change the result.
        if (statementObject != null) {
            try {
                statementObject.close();
            } catch (SQLException e) {
                _logger.log(Level.SEVERE, "Exception in XPath insertToTable ", e);
            }
        }
        if (con != null) {
            try {
                con.close();
            } catch (SQLException e) {
                _logger.log(Level.SEVERE, "Exception in XPath insertToTable ", e);
            }
        }
    }
    _logger.exiting(CLAZZ_NAME, lMethodName);
    return result;
}

/**
 * Looks up the name in a fresh InitialContext and asks the DataSource for a connection. Naming and
 * SQL errors propagate to the catch in insertToTable, and the caller owns and closes the returned
 * connection.
 */
private static Connection getConnectionFromDataSource(String inputDataSource) throws Exception {
    Connection con = null;
    if (inputDataSource == null) {
        return null;
    }
    Context context = new InitialContext();
    DataSource dSource =
        (DataSource)context.lookup(inputDataSource);
    con = dSource.getConnection();
    return con;
}
}
