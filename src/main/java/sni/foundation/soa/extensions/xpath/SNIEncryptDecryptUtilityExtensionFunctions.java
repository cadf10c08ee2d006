/*
 * Provides encryption helpers for XPath: a position-dependent XOR that undoes itself, plus encrypt
 * and decrypt that delegate to EncryptDecryptUtil. All three get their key through
 * getEncryptionKey, which uses the given value directly or resolves it from an SNI configuration
 * or a properties file. getEncryptionKey fails when no non-empty key results.
 */
package sni.foundation.soa.extensions.xpath;

import java.io.UnsupportedEncodingException;

import oracle.fabric.common.xml.xpath.XPathFunctionException;

import sni.foundation.core.configuration.PropertiesReader;
import sni.foundation.soa.util.EncryptDecryptUtil;

public class SNIEncryptDecryptUtilityExtensionFunctions {
        /**
         * Each output character depends only on the input character, its position, the key and the
         * charset. So calling this again with the same key and charset returns the original text.
         */
        public static String xorEncryptDecrypt(String inputString, String keySource, String keySourceValue,
                                          String charSetName)
                throws XPathFunctionException {

            try {

                // the characters are XORed, so that every result decodes again (XORed bytes of most charsets
                // would not); for ISO-8859-1 text this is the same as XORing its bytes
                char[] lInputChar = inputString.toCharArray();
                char[] lReturnStringChar = new char[lInputChar.length];

                String encryptKey = getEncryptionKey(keySource, keySourceValue);

                int lKeyIndex = 0;
                int lInputIndex = 0;
                int lTempByte;

                // Makes three passes; each write XORs the original input character and overwrites
                // the earlier result, so only the last pass counts. With input length 2 and key
                // length 3, the pairs are (0,0),(1,1),(0,2),(1,0),(0,1),(1,2), leaving position 0
                // with key char 1 and position 1 with key char 2.
                for (int lLoopIndex = 0; lLoopIndex < (lInputChar.length * 3); lLoopIndex++) {
                    // XOR operation
                    // Key byte = byte value of the current key character + (encryptKey length - lKeyIndex - 1) * 42,
                    // then mod 255.
                    byte[] tempB = encryptKey.substring(lKeyIndex, lKeyIndex + 1).getBytes(charSetName);
                    // With key "ab" in ASCII, index 0 gives 97 + 1*42 = 139 and index 1 gives 98 +
                    // 0 = 98. A negative byte gives a negative remainder, which xor masks to 8
                    // bits.
                    lTempByte = (tempB[0] + ((encryptKey.length() - lKeyIndex - 1) * 42)) % 255;

                    lReturnStringChar[lInputIndex] =
                            xor(lInputChar[lInputIndex], lTempByte);

                    lKeyIndex++;
                    if (lKeyIndex >= encryptKey.length())
                        lKeyIndex = 0;

                    lInputIndex++;
                    if (lInputIndex >= lInputChar.length)
                        lInputIndex = 0;
                }

                return new String(lReturnStringChar);

            } catch (UnsupportedEncodingException uEx) {
                throw new XPathFunctionException("CharSetName supplied is not supported: " + charSetName, uEx);
            } catch (Exception ex) {
                throw new XPathFunctionException(ex);
            }

        }

        public static String encrypt(String inputString, String encryptKeySource, String keySourceValue)
                throws XPathFunctionException {
            return EncryptDecryptUtil.encrypt(inputString, getEncryptionKey(encryptKeySource, keySourceValue));
        }

        public static String decrypt(String inputString, String encryptKeySource, String keySourceValue)
                throws XPathFunctionException {
            return EncryptDecryptUtil.decrypt(inputString, getEncryptionKey(encryptKeySource, keySourceValue));
        }

        /**
         * Only the low 8 bits of b are applied, so the high byte of the character never changes.
         */
        private static char xor(int a, int b) {
            return ((char)(a ^ (b & 0xFF)));
        }

        /**
         * "SNICONFIG" treats keySourceValue as a configuration name and "FILE" treats it as a
         * properties file path, ignoring case. Any other source uses keySourceValue itself as the
         * key.
         */
        private static String getEncryptionKey(String keySource, String keySourceValue) throws XPathFunctionException {
        
            String encryptionKey = keySourceValue;
        
            if("SNICONFIG".equalsIgnoreCase(keySource))
            {
                //Try to retrieve an encryption key from sniconfig.
                encryptionKey = SNIADFExtensionFunctions.retrieveConfigurationValue(null, keySourceValue, "encryptionKey");
    
                //Otherwise, get a fileName from sniconfig and read from that file.        
                if(encryptionKey == null || encryptionKey.isEmpty())
                {
                    // This path is reached only when the configuration gives no non-empty
                    // encryptionKey.
                    String fileName = SNIADFExtensionFunctions.retrieveConfigurationValue(null, keySourceValue, "fileName");
                    encryptionKey = readFromFile(fileName);
                }
            }
            else if("FILE".equalsIgnoreCase(keySource))
            {
                encryptionKey = readFromFile(keySourceValue);
            }        
        
            //Either the encryptionKey should be specified in the sniconfig OR 
            //there should be a property file (as specified in the fileName in sniconfig). 
            if (encryptionKey == null || encryptionKey.isEmpty()) {
                throw new XPathFunctionException("Cannot find encryptionKey from the SNI Config  : "+ keySourceValue + ". Either encryptionKey or fileName needs to be defined for this SNI Configuration.");
            }

            return encryptionKey;
        }
    

    private static String readFromFile(String keySourceValue) throws XPathFunctionException
    {
        try
        {
            
            PropertiesReader propreader = new PropertiesReader(keySourceValue);            
            
            // The key is the "encryptionKey" property. Any failure, including an unreadable file,
            // is rewrapped with the path in the message.
            return propreader.getString("encryptionKey");

        } catch (Exception e) {
            throw new XPathFunctionException("Exception while reading the property file : "+ keySourceValue, e);
        }
    
    }

}
