/*
 * Reads a properties file on each call and decrypts one of its values with EncryptDecryptUtil,
 * using the file's encryptionKey entry as the key.
 */
package sni.foundation.soa.extensions.xpath;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import oracle.fabric.common.xml.xpath.XPathFunctionException;

import sni.foundation.soa.util.EncryptDecryptUtil;

public class SNIPropertyFileExtensionFunctions {

    /**
     * Returns the value stored encrypted under key in the properties file, decrypted with the
     * file's own encryptionKey property.
     */
    public static String getEncryptedValueFromPropertyFile(String key, String propertyFile) throws XPathFunctionException {
        Properties properties = new Properties();
        try (InputStream is = new FileInputStream(propertyFile)) {
            properties.load(is);
        } catch (Exception e) {
            throw new XPathFunctionException("Exception while reading the property file : " + propertyFile, e);
        }
        // Read errors become XPathFunctionException, but a missing key or encryptionKey entry
        // reaches decrypt as null and surfaces as its IllegalStateException.
        return EncryptDecryptUtil.decrypt(properties.getProperty(key), properties.getProperty("encryptionKey"));
    }
}
