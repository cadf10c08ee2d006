/*
 * Calls the date, XOR, telephone, local cache and message utility extension functions with no
 * server. The IXPathFunction classes go through call, which passes a null context and the
 * arguments as a list; the message utilities are static methods that return DOM elements or text.
 * Element results are checked by the text of descendants found by local name in any namespace.
 */
package sni.foundation.soa.extensions.xpath;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import oracle.fabric.common.xml.xpath.IXPathFunction;
import oracle.fabric.common.xml.xpath.XPathFunctionException;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

/** The XPath functions that need no server, called as the SOA server calls them. */
class XPathFunctionsTest {
    static final String SNI_NS = "http://xmlns.acme.example/EnterpriseObjects/Core/Common/V1";

    static Object call(IXPathFunction function, Object... args) throws Exception {
        return function.call(null, Arrays.asList(args));
    }

    static String text(Element element, String localName) {
        // The "*" wildcard matches the local name in any namespace; a missing element throws a
        // NullPointerException.
        return element.getElementsByTagNameNS("*", localName).item(0).getTextContent();
    }

    @Test
    void convertsDatesAndDateTimes() throws Exception {
        // The input pattern puts the day before the month, so 2009-02-09 is 2 September 2009,
        // written 09/02/2009. Midnight at -06:00 is 06:00 GMT on the same day.
        assertEquals("09/02/2009", call(new SNIDateTimeExtensions.ConvertDateFormat(), "2009-02-09", "yyyy-dd-MM", "MM/dd/yyyy"));
        assertEquals("02/09/2009 06:00",
                     call(new SNIDateTimeExtensions.ConvertXSDDttmToFormattedDttm(), "2009-02-09T00:00:00-06:00", "GMT", "MM/dd/yyyy HH:mm"));
        // 20:15 PST on 31 December 2007, eight hours behind UTC, is 04:15 UTC on 1 January 2008,
        // printed with milliseconds and Z.
        Object xsd = call(new SNIDateTimeExtensions.ConvertFormattedDttmToXSDDttm(), "12/31/2007 20h15", "PST", "MM/dd/yyyy HH'h'mm");
        assertEquals("2008-01-01T04:15:00.000Z", xsd);
    }

    @Test
    void dateFunctionsCheckTheirArguments() {
        XPathFunctionException e = assertThrows(XPathFunctionException.class,
                                                () -> call(new SNIDateTimeExtensions.ConvertDateFormat(), "2009-02-09", "yyyy-dd-MM"));
        // Two arguments instead of three fail with this exact message, and text that does not fit
        // the input pattern throws too.
        assertEquals("Requires three string arguments.", e.getMessage());
        assertThrows(XPathFunctionException.class, () -> call(new SNIDateTimeExtensions.ConvertDateFormat(), "not a date", "yyyy-dd-MM", "MM/dd/yyyy"));
    }

    @Test
    void xorTwiceWithTheSameKeyGivesTheInputBack() throws Exception {
        IXPathFunction xor = new SNIEncryptDecryptUtilityExtensions.XOREncryptDecrypt();
        // With the same key and charset, a second pass restores the input, including letters that
        // take two bytes in UTF-8; an unknown charset name throws.
        Object once = call(xor, "Order PO-1001", "LITERAL", "s3cret", "ISO-8859-1");
        assertNotEquals("Order PO-1001", once);
        assertEquals("Order PO-1001", call(xor, once, "LITERAL", "s3cret", "ISO-8859-1"));
        assertEquals("Grüße PO-1001", call(xor, call(xor, "Grüße PO-1001", "LITERAL", "s3cret", "UTF-8"), "LITERAL", "s3cret", "UTF-8"));
        assertThrows(XPathFunctionException.class, () -> call(xor, "x", "LITERAL", "k", "NO-SUCH-CHARSET"));
    }

    @Test
    void formatsTelephoneNumbers() throws Exception {
        IXPathFunction format = new SNIFormatExtensions.GetEnterpriseTelephoneFormat();
        // The expected form is +, country code, digits, x, then any extension. A ten-digit number
        // gets country code 1, and the trailing group of (555) 010-0000 123 becomes the extension.
        assertEquals("+15550100000x", call(format, "555-010-0000"));
        assertEquals("+15550100000x123", call(format, "(555) 010-0000 123"));
        // A leading + keeps the number's own country code, 44 here. Empty input gives empty
        // output, and a second argument is rejected.
        assertEquals("+442079460958x", call(format, "+44 20 7946 0958"));
        assertEquals("+15550100000x", call(format, "+1 555 010 0000"));
        assertEquals("", call(format, ""));
        assertThrows(XPathFunctionException.class, () -> call(format, "1", "2"));
    }

    @Test
    void localCacheKeepsValuesUntilTheyExpire() throws Exception {
        // The third argument, 150, sets a lifetime that is over by the end of the 300 millisecond
        // sleep; put returns the value it stored.
        assertEquals("v1", call(new SNILocalCacheExtensions.LocalCachePut(), "shortLived", "v1", "150"));
        // Stored with no lifetime, this entry survives the sleep. Separate function instances read
        // what others put, so they share one cache.
        call(new SNILocalCacheExtensions.LocalCachePut(), "kept", "v2");
        assertEquals("v1", call(new SNILocalCacheExtensions.LocalCacheGet(), "shortLived"));
        Thread.sleep(300);
        assertNull(call(new SNILocalCacheExtensions.LocalCacheGet(), "shortLived"));
        assertEquals("v2", call(new SNILocalCacheExtensions.LocalCacheGet(), "kept"));
    }

    @Test
    void createsHeaderAndSender() {
        Element header = (Element)SNIMessageUtilityExtensionFunctions.createSNIHeader("LoadTenderABM", "BK-1", "sender",
                                                                                      "B2B", "SOA", "REQ-1", "42");
        assertEquals(SNI_NS, header.getNamespaceURI());
        assertEquals("SNIHeader", header.getLocalName());
        assertEquals("LoadTenderABM", text(header, "MessageName"));
        assertEquals("REQ-1", text(header, "RequestMessageID"));
        assertEquals("B2B", text(header, "ApplicationName"));
        // MessageID is generated, not passed in: 32 upper-case hex digits.
        assertTrue(text(header, "MessageID").matches("[0-9A-F]{32}"));
        Element sender = (Element)SNIMessageUtilityExtensionFunctions.createSNISender("a<b", "B2B", "42", "SOA");
        assertEquals("Sender", sender.getLocalName());
        // The < in the name comes back as text.
        assertEquals("a<b", text(sender, "Name"));
    }

    @Test
    void createsFaultsFromTheHeader() {
        Element header = (Element)SNIMessageUtilityExtensionFunctions.createSNIHeader("LoadTenderABM", "BK-1", "sender",
                                                                                      "B2B", "SOA", "REQ-1", "42");
        // The fault copies MessageName and MessageID from the header but takes ApplicationName
        // from its own argument; the header's B2B appears only in the Stack text.
        Element fault = (Element)SNIMessageUtilityExtensionFunctions.createSNIFault(header, "EVT-1", "short", "long", "30",
                                                                                    "FndIntg", "42", "LoadTenderProcess", "stack");
        assertEquals("SNIFault", fault.getLocalName());
        assertEquals("LoadTenderABM", text(fault, "MessageName"));
        assertEquals(text(header, "MessageID"), text(fault, "MessageID"));
        assertEquals("FndIntg", text(fault, "ApplicationName"));
        assertEquals("EVT-1", text(fault, "EventCode"));
        assertEquals("30", text(fault, "Severity"));
        assertTrue(text(fault, "Stack").contains("Application Name : B2B"));

        Element message = (Element)SNIMessageUtilityExtensionFunctions.createSNIFaultMessage("E1", "a & b", "at x");
        assertEquals("a & b", text(message, "Text"));

        // With a null header, a fault string is still built, with an empty v1:MessageName element.
        String noHeader = SNIMessageUtilityExtensionFunctions.getFaultMessage(null, "EVT-2", "s", "l", "60", "app", "1", "p",
                                                                              "2026-01-01T00:00:00", "host", "");
        assertTrue(noHeader.contains("<v1:MessageName></v1:MessageName>"), noHeader);
        assertTrue(noHeader.contains("<v1:EventCode>EVT-2</v1:EventCode>"), noHeader);
    }
}
