package sni.foundation.soa.extensions.logger;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.lang.StringUtils;

import sni.foundation.soa.extensions.cache.CacheFactory;

/**
 * Reads and modifies log levels kept in the Enterprise Custom Cache.
 *
 */
public class SNIProcessLogger {

    //Key - logger key, value - log level name
    private static Map lEntCache = null;
    private static String DEFAULT_LOG_LEVEL = "CONFIG";
    private static String CLAZZ_NAME = SNIProcessLogger.class.getName();

    private static final Logger _logger = Logger.getLogger(CLAZZ_NAME);

    /**
     * This method returns the log level from Enterprise Cache. If the Value was
     * not added in Enterprise Cache it returns the level of sni.domain.log
     * and stores it in the cache under the key.
     * 
     * @param key
     * @return 
     */
    public static String getLogLevel(String key) {
        String result = null;

        try {

            if (_logger.isLoggable(Level.FINER)) {
                _logger.log(Level.FINER, "Getting Value from Enteprise Cache for: " + key + " at " + System.currentTimeMillis());
            }
            result = getEnterpriseCacheValue(key);

            if (_logger.isLoggable(Level.FINER)) {
                _logger.log(Level.FINER, "Got Value from Enteprise Cache :" + result + " at " + System.currentTimeMillis());
            }

            if (StringUtils.isBlank(result)) {

                if (_logger.isLoggable(Level.FINER)) {
                    _logger.log(Level.FINER, "Finding log level for sni.domain.log as no value found in cache for " + key);
                }
                Logger lg = Logger.getLogger("sni.domain.log");
                Level lvl = lg.getLevel();
                // a logger without a level of its own has the level of its nearest parent that has one
                for (Logger parent = lg.getParent(); lvl == null && parent != null; parent = parent.getParent()) {
                    lvl = parent.getLevel();
                }
                result = lvl.getName();

                if (_logger.isLoggable(Level.FINER)) {
                    _logger.log(Level.FINER, "Got log level for sni.domain.log " + result);
                }

                if (_logger.isLoggable(Level.FINER)) {
                    _logger.log(Level.FINER, "Adding back to Cache " + key);
                }

                setLogLevel(key, result);

                if (_logger.isLoggable(Level.FINER)) {
                    _logger.log(Level.FINER, "Done back to Cache " + key);
                }
            }
        } catch (Exception e) {
            _logger.log(
                    Level.SEVERE,
                    "Exception while getting sni.domain.log logger. Defaulting to " + DEFAULT_LOG_LEVEL, e);
        }
        
        if( StringUtils.isBlank(result) ) { 
           result = DEFAULT_LOG_LEVEL; 
        }
        return result;
    }

    /**
     * This method sets the log level in EnterpriseCache. It does not persist
     * the change in sni.domain.log.
     * 
     * @param pProcessName
     * @param pLevel
     * @throws Exception
     */
    public static void setLogLevel(String pProcessName, String pLevel) throws Exception {
        try {
            if (lEntCache == null) {
                lEntCache = CacheFactory.getEnterpriseCache(
                        "FndCache-SOA11Logging-Extensions");
            }
            lEntCache.put(pProcessName, pLevel);
        } catch (Exception ex) {
            _logger.log(Level.SEVERE, "Exception while put in Enterprise Cache " + pProcessName + " " + pLevel, ex);
            throw ex;
        }

    }

    //Helper method to read values from Enterprise Cache
    private static String getEnterpriseCacheValue(String pKey) {
        try {
            if (lEntCache == null) {

                lEntCache = CacheFactory.getEnterpriseCache(
                        "FndCache-SOA11Logging-Extensions");
            }
            return (String) lEntCache.get(pKey);

        } catch (Exception ex) {
            _logger.log(Level.SEVERE, "Defaulting the logger values as got exception while getting value from Enterprise Cache for " + pKey, ex);
            return null;
        }

    }
}
