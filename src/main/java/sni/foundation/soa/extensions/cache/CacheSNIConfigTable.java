package sni.foundation.soa.extensions.cache;

import com.tangosol.net.NamedCache;

import java.util.HashMap;
import java.util.Map;

import sni.foundation.config.model.cache.ConfigurationTableCacheDTO;

/**
 * This is wrapper for getting the Computed Entries from Cache for the given sni config table cache key.
 */
public class CacheSNIConfigTable {

    public static Map getConfigTable(String pCacheName, String pCacheKeyName, HashMap inputs) {

        HashMap mapResult = null;

        NamedCache cache = com.tangosol.net.CacheFactory.getCache(pCacheName);
        ConfigurationTableCacheDTO configDTO =
            (ConfigurationTableCacheDTO)cache.get(pCacheKeyName);

        if (configDTO != null) {
            mapResult = configDTO.getConfigurationTable().execute(inputs);
        } else {
            throw new RuntimeException("No Configuration Table found for " + pCacheKeyName);
        }

        return mapResult;
    }
}
