/*
 * Tests the XPath functions a process calls: DVM lookups from one DVM document, variable reads
 * with a default, email sends recorded by ReportAndDeliveryService, URL lookups from a file that
 * reloads when its modification time changes, and logSNIMessage filtered by level thresholds held
 * in an enterprise cache. Most calls go through call with a null context. The variable test builds
 * a real context from process properties through the host.
 */
package sni.foundation.soa.extensions.xpath;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import com.collaxa.xml.XMLHelper;

import oracle.fabric.common.xml.xpath.IXPathContext;
import oracle.fabric.common.xml.xpath.IXPathFunction;
import oracle.fabric.common.xml.xpath.XPathFunctionException;
import oracle.xml.parser.v2.XMLNodeList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

import sni.foundation.core.reporting.services.ReportAndDeliveryService;
import sni.foundation.soa.extensions.cache.CacheFactory;

import soa.host.ExampleSoaHost;

/** DVM lookups, variable data, email, URLs and message logging, as a process calls them. */
class ProcessFunctionsTest {
    /**
     * Location of the DVM document that every lookup in this class reads.
     */
    static final String DVM = "oramds:/apps/dvm/CarrierCodes.dvm";

    @BeforeAll
    static void startHost() throws Exception {
        ExampleSoaHost.start();
    }

    /**
     * Passes the arguments as the list the function expects, with no XPath context.
     */
    static Object call(IXPathFunction function, Object... args) throws Exception {
        return function.call(null, Arrays.asList(args));
    }

    @Test
    void dvmRowAndColumnLookupsFallBackToShorterKeys() throws Exception {
        IXPathFunction row = new SNIDVMExtensions.LookupDVMRow();
        // The full key B2B, LOAD, EDI, 204 has its own row. Changing EDI 204 to XML 850 falls back
        // to the LOAD entry, changing LOAD to ORDER falls back to the B2B entry, and an unknown
        // FTP source matches nothing and returns "".
        assertEquals("EDI204-QUEUE", call(row, DVM, "B2B", "LOAD", "EDI", "204", "", "KEY", "VALUE"));
        assertEquals("LOAD-QUEUE", call(row, DVM, "B2B", "LOAD", "XML", "850", "", "KEY", "VALUE"));
        assertEquals("B2B-QUEUE", call(row, DVM, "B2B", "ORDER", "XML", "850", "", "KEY", "VALUE"));
        assertEquals("", call(row, DVM, "FTP", "ORDER", "XML", "850", "", "KEY", "VALUE"));
        IXPathFunction col = new SNIDVMExtensions.LookupDVMCol();
        // The EAST qualifier has a specific value for SCDS. For ACME with WEST the lookup returns
        // the less specific ACM-VAN.
        assertEquals("SCH-VAN-E", call(col, DVM, "COMMON", "SCDS", "SIEBEL", "VAN", "EAST", "X", ""));
        assertEquals("ACM-VAN", call(col, DVM, "COMMON", "ACME", "SIEBEL", "VAN", "WEST", "X", ""));
        assertEquals("ACM", call(new SNIDVMExtensions.LookupDVMColCommonToSpecific(), DVM, "COMMON", "ACME", "SIEBEL", "REEFER", "X", "Y", ""));
        assertEquals("SCDS", call(new SNIDVMExtensions.LookupDVMColSpecificToCommon(), DVM, "COMMON", "SCH-VAN", "SIEBEL", "VAN", "EAST", "X", ""));
        // Too few arguments make the function throw instead of returning "".
        assertThrows(XPathFunctionException.class, () -> call(row, DVM, "B2B"));
    }

    @Test
    void dvmValueLookupsWithQualifiersAndNotFound() throws Exception {
        IXPathFunction qualified = new SNIDVMExtensions.DVMlookupValueQualifiers();
        // REGION-WEST has its own value and REGION-EAST falls back to the unqualified one. For
        // REGION-NORTH the fifth argument, "NONE", comes back.
        assertEquals("SCH-DS-W", call(qualified, DVM, "COMMON", "SCDS", "SIEBEL", "NONE", "REGION-WEST"));
        assertEquals("SCH-DS", call(qualified, DVM, "COMMON", "SCDS", "SIEBEL", "NONE", "REGION-EAST"));
        assertEquals("NONE", call(qualified, DVM, "COMMON", "SCDS", "SIEBEL", "NONE", "REGION-NORTH"));
        IXPathFunction value = new SNIDVMExtensions.DVMLookupValue();
        // The DVM location may be passed as a parsed node, whose text is used as the path. The
        // last argument decides what happens when nothing is found: "false" returns "" and "true"
        // throws "Value not found".
        assertEquals("100200", call(value, XMLHelper.parse("<dvm>" + DVM + "</dvm>"), "COMMON", "SCDS", "SAP", "true"));
        assertEquals("", call(value, DVM, "COMMON", "NOPE", "SAP", "false"));
        XPathFunctionException e = assertThrows(XPathFunctionException.class, () -> call(value, DVM, "COMMON", "NOPE", "SAP", "true"));
        assertEquals("Value not found", e.getMessage());
    }

    @Test
    void variableDataOrTheDefault() throws Exception {
        Properties process = new Properties();
        // The host context exposes this property as the XML content of the process variable Order.
        process.setProperty("variable.Order", "<ord:Order xmlns:ord=\"urn:example:order\"><ord:Id>PO-1001</ord:Id><ord:Line>1</ord:Line></ord:Order>");
        IXPathContext context = ExampleSoaHost.xpathContext(process);
        IXPathFunction function = new SNIADFExtensions.GetVariableDataWithDefault();
        // The arguments are variable name, part, XPath and default. A match returns the node list,
        // while a missing path or an unknown variable returns the default string.
        XMLNodeList ids = (XMLNodeList)function.call(context, Arrays.asList("Order", "", "/ord:Order/ord:Id", "NONE"));
        assertEquals(1, ids.getLength());
        assertEquals("PO-1001", ids.item(0).getTextContent());
        assertEquals("NONE", function.call(context, Arrays.asList("Order", "", "/ord:Order/ord:Missing", "NONE")));
        assertEquals("NONE", function.call(context, Arrays.asList("Invoice", "", "/ord:Order/ord:Id", "NONE")));
    }

    @Test
    void sendEmailDeliversEveryField() throws Exception {
        // Nine arguments fill every email field. Each one must then show up as name=value in the
        // record last delivered.
        assertEquals("Success", call(new SNIADFExtensions.SendEmail(), "ORDER_MAIL", "soa@example.com", "ops@example.com", "PO-1 late",
                                     "<p>late</p>", "text/html", "cc@example.com", "bcc@example.com", "reply@example.com"));
        String email = last().toString();
        for (String field : new String[] { "configSet=ORDER_MAIL", "from=soa@example.com", "to=ops@example.com", "cc=cc@example.com",
                                           "bcc=bcc@example.com", "replyTo=reply@example.com", "subject=PO-1 late",
                                           "contentType=text/html", "body=<p>late</p>" }) {
            assertTrue(email.contains(field), email);
        }
        // With only the configuration set given, the other fields are null in the record.
        assertEquals("Success", call(new SNIADFExtensions.SendEmail(), "ORDER_MAIL_DEFAULTS"));
        assertTrue(last().toString().startsWith("configSet=ORDER_MAIL_DEFAULTS from=null to=null"), last().toString());
    }

    /**
     * Latest record the delivery service holds. It throws when nothing has been delivered yet.
     */
    static Object last() {
        List<?> delivered = ReportAndDeliveryService.singleton().getDelivered();
        return delivered.get(delivered.size() - 1);
    }

    @Test
    void getUrlReloadsWhenTheFileChanges() throws Exception {
        File urls = new File("/opt/examplecorp/xmllib/SNIComponents/FoundationObjectLibrary/Utility/URLs.xml");
        byte[] original = Files.readAllBytes(urls.toPath());
        // Keys have the form name:version:type. A key missing from the file returns null.
        assertEquals("http://wsdl-host.example/bcs/translationws/BCSXRefRulesWSServerSoapHttpPort?wsdl",
                     SNIADFExtensionFunctions.getURL("BCSXRefRulesWSServer:1.0:WSDL"));
        assertNull(SNIADFExtensionFunctions.getURL("OrderService:2.0:REST"));
        try {
            Files.write(urls.toPath(), new String(original, "UTF-8").replace("</URLs>",
                "<URL name=\"OrderService\" version=\"2.0\" type=\"REST\">http://orders.example/v2</URL></URLs>").getBytes("UTF-8"));
            // Moving the modification time forward makes it differ from the one seen at the first
            // load, so the next lookup rereads the file and finds the new entry.
            urls.setLastModified(System.currentTimeMillis() + 2000);
            assertEquals("http://orders.example/v2", SNIADFExtensionFunctions.getURL("OrderService:2.0:REST"));
        } finally {
            // Restores the original bytes even when the check fails, so other tests read the file
            // as shipped.
            Files.write(urls.toPath(), original);
        }
    }

    @Test
    void logSNIMessageLogsWhenTheLevelAllows() throws Exception {
        List<String> logged = new ArrayList<String>();
        // Collects only the message text of each record the domain logger publishes.
        Handler handler = new Handler() {
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        };
        // Sets ERROR as the threshold for both the QuietMessage message and the QuietProcess
        // process.
        CacheFactory.getEnterpriseCache("FndCache-SOA11Logging-Extensions").put("QuietMessage", "ERROR");
        CacheFactory.getEnterpriseCache("FndCache-SOA11Logging-Extensions").put("QuietProcess", "ERROR");
        // The first argument becomes the element name in the log line. The business key and user
        // id are asserted inside the logged header.
        Element header = (Element)SNIMessageUtilityExtensionFunctions.createSNIHeader("LoadTenderABM", "BK-7", "n", "B2B", "jdoe", "R-1", "9");
        Element quiet = (Element)SNIMessageUtilityExtensionFunctions.createSNIHeader("QuietMessage", "BK-8", "n", "B2B", "jdoe", "R-2", "9");
        Logger.getLogger("sni.domain.log").addHandler(handler);
        try {
            // No threshold is cached for LoadTenderABM or LoadTenderProcess, so this DEBUG message
            // is logged.
            SNIMessageUtilityExtensionFunctions.logSNIMessage(header, "tender received", "DEBUG", "LoadTenderProcess", 42L);
            // INFO is below the cached ERROR threshold, so this message must not appear. The ERROR
            // call that follows is logged, with the parsed node serialised inside LogText.
            SNIMessageUtilityExtensionFunctions.logSNIMessage(quiet, "tender received", "INFO", "QuietProcess", 43L);
            SNIMessageUtilityExtensionFunctions.logSNIMessage(quiet, (Object)XMLHelper.parse("<Tender>T-1</Tender>"), "ERROR", "QuietProcess", 44L);
        } finally {
            Logger.getLogger("sni.domain.log").removeHandler(handler);
        }
        List<String> info = new ArrayList<String>();
        for (String message : logged) {
            // Formatted SNI messages start with '<'. Any other records the logger produces are
            // ignored.
            if (message.startsWith("<")) {
                info.add(message);
            }
        }
        // Exactly the DEBUG and ERROR messages remain, in the order they were logged.
        assertEquals(2, info.size(), info.toString());
        assertTrue(info.get(0).startsWith("<LoadTenderABM level=DEBUG>"), info.get(0));
        assertTrue(info.get(0).contains("<v1:BusinessKey>BK-7</v1:BusinessKey>") && info.get(0).contains("<v1:UserID>jdoe</v1:UserID>"), info.get(0));
        assertTrue(info.get(1).startsWith("<QuietMessage level=ERROR>") && info.get(1).contains("<v1:LogText><Tender>T-1</Tender></v1:LogText>"), info.get(1));
    }
}
