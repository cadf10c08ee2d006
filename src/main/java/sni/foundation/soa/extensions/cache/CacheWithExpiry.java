package sni.foundation.soa.extensions.cache;

import com.tangosol.net.NamedCache;

/**
 * This is wrapper for putting a cache entry with expiry seconds.
 */
public class CacheWithExpiry {

    public static Object put(String pCacheName, Object pKey, Object pValue, long pExpiry) {

        NamedCache cache = com.tangosol.net.CacheFactory.getCache(pCacheName);
        Object returnValue = cache.put(pKey, pValue, pExpiry);

        return returnValue;
    }
}
