/*
 * Checks that compare matches XML by namespace, element, attribute and text but ignores prefixes,
 * while compareAsString compares the raw strings.
 */
package sni.foundation.soa.extensions.xml;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class XMLDiffTest {
    /**
     * The newlines between elements become whitespace text nodes, so comparing this string with
     * itself also covers those nodes.
     */
    private static final String HEADER =
        "<ns1:SNIHeader xmlns:ns1=\"urn:sni\">\n<ns1:MessageID>A1</ns1:MessageID>\n" +
        "<ns1:HeaderExtension><ns1:Value Name=\"Verb\">CREATE</ns1:Value></ns1:HeaderExtension>\n</ns1:SNIHeader>";

    private final XMLDiff diff = new XMLDiff();

    @Test
    void equalDocumentsCompareTrueWhateverTheirPrefixes() {
        assertTrue(diff.compare(HEADER, HEADER));
        // Replacing "ns1" also renames the xmlns declaration, so the document stays well-formed
        // and keeps the same namespace URI.
        assertTrue(diff.compare(HEADER, HEADER.replace("ns1", "v1")));
    }

    @Test
    void aChangedValueTextOrElementIsADifference() {
        assertFalse(diff.compare(HEADER, HEADER.replace("CREATE", "UPDATE")));
        assertFalse(diff.compare(HEADER, HEADER.replace("\"Verb\"", "\"Noun\"")));
        assertFalse(diff.compare(HEADER, HEADER.replace("<ns1:MessageID>A1</ns1:MessageID>", "")));
        // Only the namespace URI changes here, and that alone counts as a difference.
        assertFalse(diff.compare(HEADER, HEADER.replace("urn:sni", "urn:other")));
    }

    @Test
    void compareAsStringComparesTheText() {
        assertTrue(diff.compareAsString(HEADER, HEADER));
        // The text form treats a changed prefix as a difference.
        assertFalse(diff.compareAsString(HEADER, HEADER.replace("ns1", "v1")));
    }
}
