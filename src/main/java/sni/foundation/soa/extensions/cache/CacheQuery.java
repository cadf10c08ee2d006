/*
 * Selects the entries of a named Coherence cache whose keys match a LIKE pattern and returns them
 * as a map.
 */
package sni.foundation.soa.extensions.cache;

import com.tangosol.net.NamedCache;
import com.tangosol.util.Filter;
import com.tangosol.util.extractor.IdentityExtractor;
import com.tangosol.util.extractor.KeyExtractor;
import com.tangosol.util.filter.LikeFilter;

import java.util.Map;
import java.util.Set;

public class CacheQuery {

    public static Map queryCache(String pCacheName, String pFilterType, String pCriteria) {

        // Matching runs on the key itself and ignores case, with '~' as the escape character for a
        // literal % or _.
        Filter filter =
            new LikeFilter(new KeyExtractor(IdentityExtractor.INSTANCE), pCriteria, '~', true);
        NamedCache cache = com.tangosol.net.CacheFactory.getCache(pCacheName);
        Set setKeys = cache.keySet(filter);

        Map mapResult = cache.getAll(setKeys);

        return mapResult;
    }
}
