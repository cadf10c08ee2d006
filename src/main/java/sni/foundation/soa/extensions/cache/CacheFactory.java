/*
 * Hands out Coherence caches and runs cache helper classes inside an isolated URLClassLoader,
 * reaching them only through reflection. Every public method follows the same path: build the
 * shared loader if it is null, point the thread's context class loader at it, load a helper class
 * by name, invoke one of its static methods, and restore the caller's context loader in a finally
 * block. Maps fetched by getEnterpriseCache are kept in sCaches by cache name. Any failure removes
 * the entry for that name, and a connection failure also drops the loader so that the next call
 * rebuilds it.
 */
package sni.foundation.soa.extensions.cache;

import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * This is a wrapper for the Enterprise CacheFactory of the coherence.  In case you want to perform any custom logic before 
 * getting any thing from the coherence cache, you can have it in this class.  The coherence classes are loaded through a
 * separate class loader, so the methods have to be invoked using java reflection API.
 */
public class CacheFactory {

    private static final String CLAZZ_NAME = CacheFactory.class.getName(); // use this in your logs for ease.

    /**
     * Map of all enterprise caches used
     */
    private static Map sCaches = new Hashtable();

    /** Instance of a ClassLoader */
    private static URLClassLoader loader = null;

    /**
     * All access goes through the static methods; no instance is ever needed.
     */
    private CacheFactory() {
    }

    /**
     * Stores pValue under pKey in the named cache with pExpiry passed straight to the helper's
     * put, and returns whatever that put returns. Unlike getEnterpriseCache, this method does not
     * check the cache name for null. It never reads or fills sCaches and only removes the name
     * from it on failure.
     */
    public static Object putEnterpriseCacheWithExpiry(String pCacheName, Object pKey, Object pValue, long pExpiry) {

        String lMethodName = "putEnterpriseCacheWithExpiry(String)";
        Object returnValue = null;

        // Lazy setup: the loader is null on first use, and again after a connection failure has
        // reset it.
        if (loader == null) {
            intializeLoader();
        }

        // Saved so that the finally block can put the caller's context loader back, whatever the
        // outcome.
        ClassLoader aCL = Thread.currentThread().getContextClassLoader();
        try {
            // Code in the isolated classes that looks up classes or resources through the thread
            // context loader then sees the isolated loader's jars and configuration directory, not
            // the caller's classpath.
            Thread.currentThread().setContextClassLoader(loader);
            // Loaded by name through loader so that the helper, and the Coherence classes it links
            // against, come from the isolated jars. A direct reference would bind to the caller's
            // classpath instead.
            Class c = loader.loadClass("sni.foundation.soa.extensions.cache.CacheWithExpiry");
            Method m = c.getMethod("put", new Class[] { String.class, Object.class, Object.class, long.class });
            // The long expiry is boxed to Long for invoke and unboxed again for the primitive
            // parameter. A null target is allowed because put is static.
            returnValue = m.invoke(null, new Object[] { pCacheName, pKey, pValue, pExpiry });
        } catch (com.tangosol.net.messaging.ConnectionException cone) {
            sCaches.remove(pCacheName); //remove it from cache.
            //reset the loader too.
            loader = null;
            throw new RuntimeException("ConnectionException occured. Cannot load the CacheFactory for the Enterprise Coherence.",
                                       cone);
        } catch (Throwable e) {
            sCaches.remove(pCacheName); //remove it from cache.
            // Method.invoke wraps anything the helper throws in InvocationTargetException, so the
            // real failure is its cause. The cause is matched by class name because a
            // ConnectionException loaded by the isolated loader is a different Class from the one
            // this class sees, so instanceof or a catch clause cannot match it.
            Throwable rootexp = e.getCause();
            if (rootexp != null && rootexp.getClass() != null &&
                rootexp.getClass().getName().contains("ConnectionException")) {
                // Dropping the loader makes the next call build a fresh one, which brings fresh
                // copies of the Coherence classes and their static state.
                loader = null;
                throw new RuntimeException("RootException - ConnectionException occured. Cannot load the CacheFactory for the Enterprise Coherence.",
                                           e);
            } else if (rootexp != null) {
                throw new RuntimeException("Root Exception - " + rootexp.getClass().getName() +
                                           " occured. Cannot load the CacheFactory for the Enterprise Coherence.", e);
            } else {
                throw new RuntimeException("Cannot load the CacheFactory for the Enterprise Coherence.", e);
            }
        } finally {
            // Runs on success and before every thrown RuntimeException, so the thread never leaves
            // with the isolated loader as its context loader.
            Thread.currentThread().setContextClassLoader(aCL);
        }
        return returnValue;
    }

    /**
     * Returns the Enterprise Cache for the given cacheName.
     */
    public static Map getEnterpriseCache(String pCacheName) {

        String lMethodName = "getEnterpriseCache(String)";

        // Hashtable rejects null keys, so this check turns what would be a NullPointerException in
        // sCaches.get into a clear IllegalArgumentException.
        if (pCacheName == null) {
            throw new IllegalArgumentException("Cache Name can not be null.");
        }

        // On a hit, the map fetched earlier is returned without touching the loader; only a miss
        // goes through reflection.
        Map returnMap = (Map)sCaches.get(pCacheName);

        if (returnMap == null) {
            if (loader == null) {
                intializeLoader();
            }

            ClassLoader aCL = Thread.currentThread().getContextClassLoader();
            try {
                Thread.currentThread().setContextClassLoader(loader);
                Class c = loader.loadClass("com.tangosol.net.CacheFactory");
                Method m = c.getMethod("getCache", new Class[] { String.class });
                // The cast works across loaders because java.util.Map comes from the bootstrap
                // loader, which both loaders share.
                returnMap = (Map)m.invoke(null, new Object[] { pCacheName });
                // Hashtable refuses null values. If getCache returned null, this put would throw
                // NullPointerException, which the Throwable handler reports as the plain "Cannot
                // load" failure because that exception has no cause.
                sCaches.put(pCacheName, returnMap);
            } catch (com.tangosol.net.messaging.ConnectionException cone) {
                sCaches.remove(pCacheName); //remove it from cache.
                //reset the loader too.
                loader = null;
                throw new RuntimeException("ConnectionException occured. Cannot load the CacheFactory for the Enterprise Coherence " +
                                           pCacheName, cone);
            } catch (Throwable e) {
                sCaches.remove(pCacheName); //remove it from cache.
                Throwable rootexp = e.getCause();
                if (rootexp != null && rootexp.getClass() != null &&
                    rootexp.getClass().getName().contains("ConnectionException")) {
                    loader = null;
                    throw new RuntimeException("RootException - ConnectionException occured. Cannot load the CacheFactory for the Enterprise Coherence " +
                                               pCacheName, e);
                } else if (rootexp != null) {
                    throw new RuntimeException("Root Exception - " + rootexp.getClass().getName() +
                                               " occured. Cannot load the CacheFactory for the Enterprise Coherence " +
                                               pCacheName, e);
                } else {
                    throw new RuntimeException("Cannot load the CacheFactory for the Enterprise Coherence " + pCacheName,
                                               e);
                }
            } finally {
                Thread.currentThread().setContextClassLoader(aCL);
            }
        }
        // This is either the stored map or the one just fetched. It is never null, because a null
        // result fails at the put above.
        return returnMap;
    }

    /**
     * Returns the computed entries from Enterprise Cache CacheSNIConfigTable.java class for the given cacheName.
     */
    public static HashMap getEnterpriseConfigTable(String pCacheName, String pCacheKeyName, HashMap inputs) {

        String lMethodName = "getEnterpriseConfigTable(String)";
        HashMap returnMap = null;

        // Checked before the loader is built, so a null name fails without any class loading.
        if (pCacheName == null) {
            throw new IllegalArgumentException("Cache Name can not be null.");
        }

        if (loader == null) {
            intializeLoader();
        }

        ClassLoader aCL = Thread.currentThread().getContextClassLoader();
        try {
            Thread.currentThread().setContextClassLoader(loader);
            // The helper reads the entry stored under pCacheKeyName in the named cache and runs
            // its configuration table against inputs. When no entry exists, the helper throws a
            // RuntimeException, which arrives here wrapped and leaves through the "Root Exception
            // - java.lang.RuntimeException" branch.
            Class c = loader.loadClass("sni.foundation.soa.extensions.cache.CacheSNIConfigTable");
            Method m =
                c.getMethod("getConfigTable", new Class[] { String.class, String.class, HashMap.class });
            // The helper declares Map as its return type, so this cast needs the object it
            // actually returns to be a HashMap.
            returnMap =
                    (HashMap)m.invoke(null, new Object[] { pCacheName, pCacheKeyName, inputs });
        } catch (com.tangosol.net.messaging.ConnectionException cone) {
            // sCaches is keyed by cache name, so this also removes any map that getEnterpriseCache
            // stored for the same cache, even though this method never stores one.
            sCaches.remove(pCacheName); //remove it from cache.				
            //reset the loader too.
            loader = null;
            throw new RuntimeException("ConnectionException occured. Cannot get Config table from Coherence Cache. " +
                                       cone.getMessage(), cone);
        } catch (Throwable e) {
            sCaches.remove(pCacheName); //remove it from cache.
            Throwable rootexp = e.getCause();
            if (rootexp != null && rootexp.getClass() != null &&
                rootexp.getClass().getName().contains("ConnectionException")) {
                loader = null;
                throw new RuntimeException("RootException - ConnectionException occured. Cannot get Config table from Coherence Cache. " +
                                           e.getMessage(), e);
            } else if (rootexp != null) {
                throw new RuntimeException("Root Exception - " + rootexp.getClass().getName() +
                                           " occured. Cannot get Config table from Coherence Cache. " +
                                           e.getMessage(), e);
            } else {
                throw new RuntimeException("Cannot get Config table from Coherence Cache. " + e.getMessage(), e);
            }
        } finally {
            Thread.currentThread().setContextClassLoader(aCL);
        }

        return returnMap;
    }


    /**
     * Builds the isolated loader from a fixed list of ten local file URLs: nine jars and one
     * directory. A URL ending in '/' is searched as a directory, which is how the configuration
     * files under it become visible as resources. Building a file URL does not check that the file
     * exists, so a missing jar only shows up later as ClassNotFoundException from loadClass.
     */
    private static void intializeLoader() {
        URL[] url = new URL[10];

        try {
            url[0] =
                    new URL("file:///opt/oracle/coherence/Lib/SNICoherenceSecurityExtensions.jar");
            url[1] = new URL("file:///opt/oracle/coherence/Lib/coherence.jar");
            url[2] = new URL("file:///opt/oracle/coherence/Client_Config/");
            url[3] =
                    new URL("file:///opt/corp/applications/SOAFoundation/lib/FndIntgSoaExtensions.jar");
            url[4] =
                    new URL("file:///opt/corp/applications/SNIExtensions/external_jars/ThirdPartyLibs/JakartaCommons/commons-lang-2.4.jar");
            url[5] =
                    new URL("file:///opt/corp/applications/SNIExtensions/external_jars/ThirdPartyLibs/JakartaCommons/commons-collections-3.2.1.jar");
            url[6] =
                    new URL("file:///opt/corp/applications/SNIExtensions/external_jars/SNIFoundation_DevArtifacts/SNIFoundationCore/adflibSNIFoundationCore.jar");
            url[7] =
                    new URL("file:///opt/corp/applications/SNIExtensions/external_jars/ThirdPartyLibs/Velocity/velocity-tools-generic-2.0.jar");
            url[8] =
                    new URL("file:///opt/corp/applications/SNIExtensions/external_jars/ThirdPartyLibs/Velocity/velocity-1.6.3.jar");
            url[9] =
                    new URL("file:///opt/corp/applications/SNICoherenceExtensions/SNIConfiguration/SNIConfigurationCache.jar");

            // no parent loader, so the coherence classes are isolated from the caller's classpath
            loader = URLClassLoader.newInstance(url, ClassLoader.getPlatformClassLoader());
        } catch (Exception e) {
            // A malformed URL ends up here. The loader stays null, so the following call tries
            // again.
            throw new RuntimeException("Cannot instantiate the URL Class loader for Enterprise Coherence.",
                                       e);
        }

    }

    /**
     * Returns every entry whose key matches pCriteria as a LIKE pattern, through the CacheQuery
     * helper. sCaches is neither read nor filled here.
     */
    public static Map getKeyFilteredMap(String pCacheName, String pFilterType, String pCriteria) {

        Map returnMap = null;

        if (loader == null) {
            intializeLoader();
        }

        ClassLoader aCL = Thread.currentThread().getContextClassLoader();
        try {
            Thread.currentThread().setContextClassLoader(loader);
            Class c = loader.loadClass("sni.foundation.soa.extensions.cache.CacheQuery");
            Method m =
                c.getMethod("queryCache", new Class[] { String.class, String.class, String.class });
            returnMap =
                    (Map)m.invoke(null, new Object[] { pCacheName, pFilterType, pCriteria });
            // Each successful query prints its result size to standard output.
            System.out.println("returnMap Size: " + returnMap.size());
        } catch (com.tangosol.net.messaging.ConnectionException cone) {
            sCaches.remove(pCacheName); //remove it from cache.
            //reset the loader too.
            loader = null;
            throw new RuntimeException("ConnectionException occured. Cannot load the CacheFactory for the Enterprise Coherence.",
                                       cone);
        } catch (Throwable e) {
            sCaches.remove(pCacheName); //remove it from cache.
            Throwable rootexp = e.getCause();
            if (rootexp != null && rootexp.getClass() != null &&
                rootexp.getClass().getName().contains("ConnectionException")) {
                loader = null;
                throw new RuntimeException("RootException - ConnectionException occured. Cannot load the CacheFactory for the Enterprise Coherence.",
                                           e);
            } else if (rootexp != null) {
                throw new RuntimeException("Root Exception - " + rootexp.getClass().getName() +
                                           " occured. Cannot load the CacheFactory for the Enterprise Coherence.", e);
            } else {
                throw new RuntimeException("Cannot load the CacheFactory for the Enterprise Coherence.", e);
            }
        } finally {
            Thread.currentThread().setContextClassLoader(aCL);
        }
        return returnMap;

    }
}
