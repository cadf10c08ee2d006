package oracle.tip.pc.services.functions;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

/** Stand-in for the Oracle SOA Suite host (not rebuilt here): the XPath 2.0 functions of the BPEL engine. */
public class Xpath20 {
    /** xs:dateTime of now. */
    public static String currentDateTime() {
        return OffsetDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }
}
