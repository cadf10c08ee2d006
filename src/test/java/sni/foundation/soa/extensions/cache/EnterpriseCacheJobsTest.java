/*
 * Exercises the XPath extension functions and CacheFactory against a host that ExampleSoaHost
 * starts once for the class. The helpers call functions with a null context and a positional
 * argument list; xref flattens a cross-reference answer to "responseFound:toValue1", and putRule
 * stores a rule in BCSCache-TransXRefLookup under the key format the lookup reads. No test clears
 * the caches, so entries stay visible to later tests.
 */
package sni.foundation.soa.extensions.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.collaxa.xml.XMLHelper;

import oracle.fabric.common.xml.xpath.IXPathFunction;
import oracle.fabric.common.xml.xpath.XPathFunctionException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import sni.foundation.soa.extensions.logger.SNIProcessLogger;
import sni.foundation.soa.extensions.xpath.SNIADFExtensionFunctions;
import sni.foundation.soa.extensions.xpath.SNIADFExtensions;
import sni.foundation.soa.extensions.xpath.SNIEncryptDecryptUtilityExtensions;
import sni.foundation.soa.extensions.xpath.SNIEnterpriseCacheExtensions;

import soa.host.ExampleSoaHost;

/** The jobs on the enterprise cache, through the XPath functions and CacheFactory; data from stubs/resources/enterprise-cache.xml. */
class EnterpriseCacheJobsTest {

    @BeforeAll
    static void startHost() throws Exception {
        ExampleSoaHost.start();
    }

    /**
     * The context argument is null, so each function called here must work without an XPath
     * context.
     */
    static Object call(IXPathFunction function, Object... args) throws Exception {
        return function.call(null, Arrays.asList(args));
    }

    static String xref(String searchType, String systemCode, String qualifier, String subQualifier) throws Exception {
        // Only systemCode, qualifier, subQualifier and searchType vary; the rest stays fixed to
        // the 856_ASN LOCATION INBOUND values that putRule writes.
        NodeList result = (NodeList)call(new SNIADFExtensions.RetrieveXRefRule(), "856_ASN", "LOCATION", systemCode, qualifier,
                                         subQualifier, "INBOUND", "MSG-1", "FROM-1", "", "", searchType);
        Element response = (Element)result.item(0);
        // The answer is read from the first responseFound and toValue1 elements, e.g.
        // "true:GENERIC", or "false:" when no rule applies.
        return response.getElementsByTagName("responseFound").item(0).getTextContent() + ":" +
            response.getElementsByTagName("toValue1").item(0).getTextContent();
    }

    static void putRule(String systemCode, String qualifier, String subQualifier, String toValue1, String inactive) {
        // The key comes from the same CacheKeyFormat the lookup uses, with null for codes left
        // unset and for the last two fields.
        String key = String.format(SNIADFExtensionFunctions.CacheKeyFormat, "856_ASN", "INBOUND", "LOCATION", systemCode,
                                   qualifier, subQualifier, "FROM-1", null, null);
        // The rule value is a five-item list: the target value, two blanks, "TRANSLATE", and the
        // inactive flag, where "Y" marks a retired rule.
        CacheFactory.getEnterpriseCache("BCSCache-TransXRefLookup").put(key, Arrays.asList(toValue1, "", "", "TRANSLATE", inactive));
    }

    @Test
    void retrievesConfigurationValues() throws Exception {
        IXPathFunction retrieve = new SNIADFExtensions.RetrieveConfigurationValue();
        // The stub data has 30 for ENDPOINTS/ORDER_SERVICE/timeout; an empty first argument still
        // finds FNDINTG_BCSXREF_SWITCH_CONFIG but not ORDER_SERVICE, and an unknown key gives ""
        // rather than an error.
        assertEquals("30", call(retrieve, "ENDPOINTS", "ORDER_SERVICE", "timeout"));
        assertEquals("false", call(retrieve, "", "FNDINTG_BCSXREF_SWITCH_CONFIG", "USE_PROXY"));
        assertEquals("", call(retrieve, "", "ORDER_SERVICE", "timeout"));
        assertEquals("", call(retrieve, "ENDPOINTS", "ORDER_SERVICE", "retries"));
        // Two arguments instead of three raise XPathFunctionException.
        assertThrows(XPathFunctionException.class, () -> call(retrieve, "ENDPOINTS", "ORDER_SERVICE"));
    }

    @Test
    void retrievesConfigurationTableRows() throws Exception {
        String inputs = "<t:inputs xmlns:t=\"urn:t\"><t:item><t:key>SCAC</t:key><t:value>SCDS</t:value></t:item>" +
            "<t:item><t:key>MODE</t:key><t:value>TL</t:value></t:item></t:inputs>";
        Element answer = (Element)call(new SNIADFExtensions.RetrieveConfigurationTableValue(), "FNDINTG", "CARRIER_ROUTING",
                                       XMLHelper.parse(inputs));
        Map<String, String> items = new HashMap<String, String>();
        NodeList keys = answer.getElementsByTagNameNS("urn:t", "key");
        for (int i = 0; i < keys.getLength(); i++) {
            // Each key's value is read as its next sibling, so the answer must put value directly
            // after key with no whitespace text between them.
            items.put(keys.item(i).getTextContent(), keys.item(i).getNextSibling().getTextContent());
        }
        // The row matching SCAC=SCDS and MODE=TL adds QUEUE and PRIORITY, and the input items stay
        // in the answer.
        assertEquals("CARRIER_TL", items.get("QUEUE"));
        assertEquals("1", items.get("PRIORITY"));
        assertEquals("SCDS", items.get("SCAC"));

        Element noRow = (Element)call(new SNIADFExtensions.RetrieveConfigurationTableValue(), "FNDINTG", "CARRIER_ROUTING",
                                      XMLHelper.parse(inputs.replace("SCDS", "OTHER")));
        // Without a matching row the answer holds just the two input items; an unknown table gives
        // null.
        assertEquals(2, noRow.getElementsByTagNameNS("urn:t", "item").getLength());
        assertNull(call(new SNIADFExtensions.RetrieveConfigurationTableValue(), "FNDINTG", "NO_SUCH_TABLE", XMLHelper.parse(inputs)));
    }

    @Test
    void crossReferenceLadderFindsTheMostSpecificActiveRule() throws Exception {
        // Rules pile up in the shared cache: first a generic one, then a specific active one and a
        // more specific retired one.
        putRule(null, null, null, "GENERIC", "N");
        assertEquals("true:GENERIC", xref("", "SIEBEL", "TP1", "SUB1"));
        putRule("SIEBEL", "TP1", null, "SPECIFIC", "N");
        putRule("SIEBEL", "TP1", "SUB1", "RETIRED", "Y");
        // Both SEARCH_BY_SYSCODE_SRCHQUAL and an exact match with an empty subQualifier land on
        // the SIEBEL/TP1 rule, while an exact match on SUB1 finds only the retired rule and
        // reports false.
        assertEquals("true:SPECIFIC", xref("SEARCH_BY_SYSCODE_SRCHQUAL", "SIEBEL", "TP1", "SUB1"));
        assertEquals("false:", xref("EXACT_MATCH", "SIEBEL", "TP1", "SUB1"));
        assertEquals("true:SPECIFIC", xref("EXACT_MATCH", "SIEBEL", "TP1", ""));
    }

    @Test
    void encryptsAndDecryptsWithEachKeySource(@TempDir File dir) throws Exception {
        IXPathFunction encrypt = new SNIEncryptDecryptUtilityExtensions.Encrypt();
        IXPathFunction decrypt = new SNIEncryptDecryptUtilityExtensions.Decrypt();
        // The same plaintext and key encrypt to the same text, so this equality needs the
        // FNDINTG_ENCRYPTION set to hold the literal key used above.
        Object literal = call(encrypt, "card 4111", "LITERAL", "SNIConfigKey2026", "");
        assertEquals("card 4111", call(decrypt, literal, "LITERAL", "SNIConfigKey2026", ""));
        assertEquals(literal, call(encrypt, "card 4111", "SNICONFIG", "FNDINTG_ENCRYPTION", ""));

        File keyFile = new File(dir, "key.properties");
        try (FileWriter w = new FileWriter(keyFile)) {
            // The FILE source reads its key from the encryptionKey property of the named file.
            w.write("encryptionKey=FileKey01\n");
        }
        Object fromFile = call(encrypt, "card 4111", "FILE", keyFile.getPath(), "");
        assertEquals("card 4111", call(decrypt, fromFile, "LITERAL", "FileKey01", ""));
        HashMap<String, String> set = new HashMap<String, String>();
        set.put("fileName", keyFile.getPath());
        // A configuration set whose fileName points at the key file makes the SNICONFIG source
        // match the FILE result; an unknown set throws.
        CacheFactory.getEnterpriseCache("FNDCache-Configurations").put("FNDINTG_ENCRYPTION_FILE", set);
        assertEquals(fromFile, call(encrypt, "card 4111", "SNICONFIG", "FNDINTG_ENCRYPTION_FILE", ""));
        assertThrows(XPathFunctionException.class, () -> call(encrypt, "card 4111", "SNICONFIG", "NO_SUCH_SET", ""));
    }

    @Test
    void enterpriseCacheFunctionsPutGetRemoveAndCount() throws Exception {
        call(new SNIEnterpriseCacheExtensions.EnterpriseCachePutByCacheName(), "FNDCache-Orders", "PO-1", "OPEN");
        call(new SNIEnterpriseCacheExtensions.EnterpriseCachePutByCacheName(), "FNDCache-Orders", "PO-2", "SHIPPED");
        assertEquals("OPEN", call(new SNIEnterpriseCacheExtensions.EnterpriseCacheGetByCacheName(), "FNDCache-Orders", "PO-1"));
        // Size comes back as a string, and remove returns the value it removed.
        assertEquals("2", call(new SNIEnterpriseCacheExtensions.EnterpriseCacheSizeByCacheName(), "FNDCache-Orders"));
        assertEquals("OPEN", call(new SNIEnterpriseCacheExtensions.EnterpriseCacheRemoveByCacheName(), "FNDCache-Orders", "PO-1"));
        assertEquals("", call(new SNIEnterpriseCacheExtensions.EnterpriseCacheGetByCacheName(), "FNDCache-Orders", "PO-1"));

        // EnterpriseCachePut returns the previous value, or "" when there was none; a get after
        // remove also gives "".
        assertEquals("", call(new SNIEnterpriseCacheExtensions.EnterpriseCachePut(), "xref-1", "A"));
        assertEquals("A", call(new SNIEnterpriseCacheExtensions.EnterpriseCachePut(), "xref-1", "B"));
        assertEquals("B", call(new SNIEnterpriseCacheExtensions.EnterpriseCacheRemove(), "xref-1"));
        assertEquals("", call(new SNIEnterpriseCacheExtensions.EnterpriseCacheGet(), "xref-1"));
    }

    @Test
    void entriesPutWithAnExpiryExpire() throws Exception {
        // Both entries expire after 400 ms, and the 1500 ms sleep leaves a wide margin past that.
        call(new SNIEnterpriseCacheExtensions.EnterpriseCachePut(), "short-lived", "A", "400");
        CacheFactory.putEnterpriseCacheWithExpiry("FNDCache-Orders", "PO-9", "HELD", 400L);
        assertEquals("A", call(new SNIEnterpriseCacheExtensions.EnterpriseCacheGet(), "short-lived"));
        assertEquals("HELD", CacheFactory.getEnterpriseCache("FNDCache-Orders").get("PO-9"));
        Thread.sleep(1500);
        assertEquals("", call(new SNIEnterpriseCacheExtensions.EnterpriseCacheGet(), "short-lived"));
        assertNull(CacheFactory.getEnterpriseCache("FNDCache-Orders").get("PO-9"));
    }

    @Test
    void keyFilteredMapSelectsTheKeysLikeThePattern() {
        Map cache = CacheFactory.getEnterpriseCache("FNDCache-Filtered");
        cache.put("ORDER-1", "a");
        cache.put("ORDER-22", "b");
        cache.put("INVOICE-1", "c");
        // LIKE takes % for any run of characters and _ for exactly one: "ORDER-%" matches ORDER-1
        // and ORDER-22, while "%R-2_" matches only ORDER-22.
        Map found = CacheFactory.getKeyFilteredMap("FNDCache-Filtered", "LIKE", "ORDER-%");
        assertEquals(2, found.size());
        assertEquals("b", found.get("ORDER-22"));
        assertEquals(1, CacheFactory.getKeyFilteredMap("FNDCache-Filtered", "LIKE", "%R-2_").size());
    }

    @Test
    void logLevelsComeFromTheCacheOrElseTheDomainLog() throws Exception {
        assertEquals("FINE", SNIProcessLogger.getLogLevel("LoadTenderABM"));
        // A process missing from the logging cache gets the sni.domain.log level, and that level
        // is then stored in the cache, INFO in this host.
        assertEquals(Logger.getLogger("sni.domain.log").getLevel().getName(), SNIProcessLogger.getLogLevel("NewProcess"));
        assertEquals("INFO", CacheFactory.getEnterpriseCache("FndCache-SOA11Logging-Extensions").get("NewProcess"));
        SNIProcessLogger.setLogLevel("NewProcess", "SEVERE");
        assertEquals("SEVERE", SNIProcessLogger.getLogLevel("NewProcess"));
        assertTrue(SNIProcessLogger.getLogLevel("").length() > 0);

        Logger domainLog = Logger.getLogger("sni.domain.log");
        Level level = domainLog.getLevel();
        // With the sni.domain.log level cleared, the lookup falls back to the root logger's level;
        // the finally block restores the level for the other tests.
        domainLog.setLevel(null);
        try {
            assertEquals(Logger.getLogger("").getLevel().getName(), SNIProcessLogger.getLogLevel("InheritingProcess"));
            assertEquals(Logger.getLogger("").getLevel().getName(),
                         CacheFactory.getEnterpriseCache("FndCache-SOA11Logging-Extensions").get("InheritingProcess"));
        } finally {
            domainLog.setLevel(level);
        }
    }
}
