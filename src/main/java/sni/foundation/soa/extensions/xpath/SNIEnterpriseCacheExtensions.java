package sni.foundation.soa.extensions.xpath;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.fabric.common.xml.xpath.IXPathContext;
import oracle.fabric.common.xml.xpath.IXPathFunction;
import oracle.fabric.common.xml.xpath.XPathFunctionException;

import org.apache.commons.lang.StringUtils;

public class SNIEnterpriseCacheExtensions {
    private static String CLAZZ_NAME = SNIEnterpriseCacheExtensions.class.getName();
	private static final Logger _logger =
        Logger.getLogger(CLAZZ_NAME);

	

	/**
	 * Puts a key-value pair into the enterprise cache
	 * Function usage: extensions:EnterpriseCachePut(key, value, expiry)
	 *
	 * @param  key			key with which the value can be later retrieved
	 * @param  value		value to be stored into the cache 
	 * @param  expiry		optional expiry time
	 * @return String    	This function returns the result of the cache put, or an empty string.
	 */
	public static class EnterpriseCachePut implements IXPathFunction {
		public Object call(IXPathContext ixPathContext, List list)
			throws XPathFunctionException {
			String key = (String) list.get(0);
			String value = (String) list.get(1);
			String expiryStr;
			String addedValue = "";
			
			long expiry = 0;
			
			if (list.size() == 3) {					
				expiryStr = (String) list.get(2);
				
				if (_logger.isLoggable(Level.FINER)) {
	                _logger.log(Level.FINER,
	                                "SNIEnterpriseCachePut value expiry:  "+ expiryStr);
	            }
				try {
					expiry = Long.parseLong(expiryStr);
				} catch (Exception ex) {
					//if we cannot convert expiry properly, we will default to zero
					expiry = 0;
				}
				addedValue = (String)SNIEnterpriseCacheExtensionFunctions.enterpriseCachePut("FNDCache-SOABPELXrefExtensions", key, value, expiry);
			} else {
				addedValue = (String)SNIEnterpriseCacheExtensionFunctions.enterpriseCachePut("FNDCache-SOABPELXrefExtensions", key, value);
			}
						
			if (StringUtils.isEmpty(addedValue)) {
				addedValue = "";
			}
			return addedValue;
		}
	}
	
	/**
	 * Gets the value from the enterprise cache
	 * Function usage: extensions:EnterpriseCacheGet(key)
	 *
	 * @param  key			key with which the value was stored 
	 *
	 * @return String    	This function returns the value that was retrieved from the cache given the key.
	 */
	public static class EnterpriseCacheGet implements IXPathFunction {
	    public Object call(IXPathContext ixPathContext, List list)
	        throws XPathFunctionException {
	        String key = (String) list.get(0);
	        String value = "";

	        try {
                if (_logger.isLoggable(Level.FINER)) {
                     _logger.log(Level.FINER,
                        "Getting Value from Enteprise Cache for: "+ key + " at " + System.currentTimeMillis());
                }

                value = (String)
	                SNIEnterpriseCacheExtensionFunctions.enterpriseCacheGet("FNDCache-SOABPELXrefExtensions", key);

                if (_logger.isLoggable(Level.FINER)) {
                     _logger.log(Level.FINER,
                        "Got Value from Enteprise Cache :" + value + " at " + System.currentTimeMillis());
                }
	        } catch (Exception ex) {
	            ex.printStackTrace();
	            throw new XPathFunctionException(ex.getMessage());
	        }

	        if (StringUtils.isEmpty(value)) {
	            value = "";
	        }
	        
	        return value;
	    }
	}
	
	/**
	 * Removes the value from the enterprise cache
	 * Function usage: extensions:EnterpriseCacheRemove(key)
	 *
	 * @param  key			key with which the value was stored 
	 *
	 * @return String    	This function returns the result of the cache remove, or an empty string.
	 */

	public static class EnterpriseCacheRemove implements IXPathFunction {
	    public Object call(IXPathContext ixPathContext, List list)
	        throws XPathFunctionException {
	        String key = (String) list.get(0);
	        String value = "";

	        try {
	            value = (String)
	                SNIEnterpriseCacheExtensionFunctions.enterpriseCacheRemove("FNDCache-SOABPELXrefExtensions", key);
	        } catch (Exception ex) {
	            ex.printStackTrace();
	            throw new XPathFunctionException(ex.getMessage());
	        }

	        if (StringUtils.isEmpty(value)) {
	            value = "";
	        }
	        return value;
	    }
	}
	
	/**
	 * Get the value from the enterprise cache using the cache name
	 * Function usage: extensions:EnterpriseCacheGetByCacheName(cacheName, key)
	 *
	 * @param  cacheName	cache name to be used
	 * @param  key			the key name for the value to retrieve
	 *
	 * @return String    	This function returns the value from the cache given the key.
	 */
	public static class EnterpriseCacheGetByCacheName implements IXPathFunction {
	    public Object call(IXPathContext ixPathContext, List list)
	        throws XPathFunctionException {
	        String cacheName = (String) list.get(0);
	        String key = (String) list.get(1);
	        String value = "";

	        try {
                if (_logger.isLoggable(Level.FINER)) {
                     _logger.log(Level.FINER,
                        "Getting Value from Enteprise Cache for: "+ key + " at " + System.currentTimeMillis());
                }

                value = (String)
	                SNIEnterpriseCacheExtensionFunctions.enterpriseCacheGet(cacheName, key);

                if (_logger.isLoggable(Level.FINER)) {
                     _logger.log(Level.FINER,
                        "Got Value from Enteprise Cache :" + value + " at " + System.currentTimeMillis());
                }
	        } catch (Exception ex) {
	            ex.printStackTrace();
	            throw new XPathFunctionException(ex.getMessage());
	        }

	        if (StringUtils.isEmpty(value)) {
	            value = "";
	        }
	        
	        return value;
	    }
	}
	
	/**
	 * Puts the value into the cache
	 * Function usage: extensions:EnterpriseCachePutByCacheName(cacheName, key, value, expiry)
	 *
	 * @param  cacheName	cache name to be used
	 * @param  key			the key name for the value 
	 * @param  value		the value to be stored in the cache
	 * @param  expiry		optional expiry time
	 *
	 * @return String    	This function returns the result of the cache put, or an empty string.
	 */
	public static class EnterpriseCachePutByCacheName implements IXPathFunction {
		public Object call(IXPathContext ixPathContext, List list)
			throws XPathFunctionException {
			String cacheName = (String) list.get(0);
			String key = (String) list.get(1);
			String value = (String) list.get(2);			
			String expiryStr;

			String addedValue = "";
			long expiry = 0;
			
			if (list.size() == 4) {					
				expiryStr = (String) list.get(3);
				
				if (_logger.isLoggable(Level.FINER)) {
	                _logger.log(Level.FINER,
	                                "EnterpriseCachePutByCacheName value expiry:  "+ expiryStr);
	            }
				try {
					expiry = Long.parseLong(expiryStr);
				} catch (Exception ex) {
					//if we cannot convert expiry properly, we will default to zero
					expiry = 0;
				}
				addedValue = (String)SNIEnterpriseCacheExtensionFunctions.enterpriseCachePut(cacheName, key, value, expiry);
			} else {
				addedValue = (String)SNIEnterpriseCacheExtensionFunctions.enterpriseCachePut(cacheName, key, value);
			}
						
			if (StringUtils.isEmpty(addedValue)) {
				addedValue = "";
			}
			return addedValue;
		}
	}
	
	/**
	 * Removes the value from the enterprise cache using the cache name
	 * Function usage: extensions:EnterpriseCacheRemoveByCacheName(cacheName, key)
	 *
	 * @param  cacheName	cache name to be used
	 * @param  key			key with which the value was stored 
	 *
	 * @return String    	This function returns the result of the cache remove, or an empty string.
	 */

	public static class EnterpriseCacheRemoveByCacheName implements IXPathFunction {
	    public Object call(IXPathContext ixPathContext, List list)
	        throws XPathFunctionException {
	        String cacheName = (String) list.get(0);
	        String key = (String) list.get(1);
	        String value = "";

	        try {
	            value = (String)
	                SNIEnterpriseCacheExtensionFunctions.enterpriseCacheRemove(cacheName, key);
	        } catch (Exception ex) {
	            ex.printStackTrace();
	            throw new XPathFunctionException(ex.getMessage());
	        }

	        if (StringUtils.isEmpty(value)) {
	            value = "";
	        }
	        return value;
	    }
	}
	
	/**
	 * Gets the cache size given the name
	 * Function usage: extensions:EnterpriseCacheSizeByCacheName(cacheName)
	 *
	 * @param  cacheName	cache name to be used
	 *
	 * @return String    	This function returns the size of the cache.
	 */

	public static class EnterpriseCacheSizeByCacheName implements IXPathFunction {
		public Object call(IXPathContext ixPathContext, List list)
			throws XPathFunctionException {
			String cacheName = (String) list.get(0);
			String cacheSizeStr = "";

			int cacheSize = 0;
			try {
				cacheSize = (Integer)
					SNIEnterpriseCacheExtensionFunctions.enterpriseCacheSize(cacheName);
				cacheSizeStr = Integer.toString(cacheSize);
			} catch (Exception ex) {
				ex.printStackTrace();
				throw new XPathFunctionException(ex.getMessage());
			}

			if (StringUtils.isEmpty(cacheSizeStr)) {
				cacheSizeStr = "";
			}
			return cacheSizeStr;
		}
	}
	
	
}
