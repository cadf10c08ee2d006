package sni.foundation.soa.extensions.xpath.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A cache local to this JVM, used by the LocalCachePut / LocalCacheGet XPath functions.
 * The expiry is in milliseconds; 0 means the entry never expires.
 */
public class LocalCache {

    private static final Map<String, Entry> sCache = new ConcurrentHashMap<String, Entry>();

    private LocalCache() {
    }

    public static void put(String name, String value, long expiry) {
        long expiryTime = expiry > 0 ? System.currentTimeMillis() + expiry : 0;
        sCache.put(name, new Entry(value, expiryTime));
    }

    /**
     * Returns the value kept under name, or null when there is none or it has expired.
     */
    public static String get(String name) {
        Entry entry = sCache.get(name);
        if (entry == null) {
            return null;
        }
        if (entry.expiryTime != 0 && entry.expiryTime <= System.currentTimeMillis()) {
            sCache.remove(name, entry);
            return null;
        }
        return entry.value;
    }

    private static class Entry {
        private final String value;
        private final long expiryTime;

        private Entry(String value, long expiryTime) {
            this.value = value;
            this.expiryTime = expiryTime;
        }
    }
}
