package sni.foundation.core.configuration;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** Replacement of the SNI Foundation core library (the maker's, not in this repo): reads a properties file. */
public class PropertiesReader {
    private final Properties properties = new Properties();

    public PropertiesReader(String file) throws IOException {
        try (InputStream is = new FileInputStream(file)) {
            properties.load(is);
        }
    }

    public String getString(String key) {
        return properties.getProperty(key);
    }
}
