/*
 * Wraps named caches from CacheFactory in static methods for XPath use. Each call looks the cache
 * up by name and applies one Map operation, so no cache reference is kept between calls.
 */
package sni.foundation.soa.extensions.xpath;

import java.util.Map;

import oracle.fabric.common.xml.xpath.XPathFunctionException;

import sni.foundation.soa.extensions.cache.CacheFactory;

public class SNIEnterpriseCacheExtensionFunctions {
    public static Object enterpriseCacheGet(String enterpriseCacheName, Object key) throws XPathFunctionException {
        Map cache = CacheFactory.getEnterpriseCache(enterpriseCacheName);
        return cache.get(key);            
    }
    
    public static Object enterpriseCachePut(String enterpriseCacheName, Object key, Object value) throws XPathFunctionException {
        Map cache = CacheFactory.getEnterpriseCache(enterpriseCacheName);
        // Under the Map contract, this returns the value previously stored under the key, or null
        // if there was none.
        return cache.put(key,value);
    }

    /**
     * Expiry is handled entirely by CacheFactory.putEnterpriseCacheWithExpiry; this overload only
     * forwards the arguments.
     */
    public static Object enterpriseCachePut(String enterpriseCacheName, Object key, Object value, long expiry) throws XPathFunctionException {
        return CacheFactory.putEnterpriseCacheWithExpiry(enterpriseCacheName,key,value,expiry);
    }

    public static Object enterpriseCacheRemove(String enterpriseCacheName, Object key) throws XPathFunctionException {
        Map cache = CacheFactory.getEnterpriseCache(enterpriseCacheName);
        return cache.remove(key);            
    }

    public static Object enterpriseCacheSize(String enterpriseCacheName) throws XPathFunctionException {
        Map cache = CacheFactory.getEnterpriseCache(enterpriseCacheName);
        // The int size is boxed to an Integer to fit the Object return type.
        return cache.size();            
    }
    
}
