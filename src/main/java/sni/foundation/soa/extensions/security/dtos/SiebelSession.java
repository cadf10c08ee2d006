/*
 * Mutable holder pairing a Siebel session token with its expiry; the executor queues one per
 * response token, ten minutes ahead, and polls past entries whose expiry is not later than now.
 */
package sni.foundation.soa.extensions.security.dtos;

public class SiebelSession {

    private String mSessionKey;
    /**
     * Epoch milliseconds; the no-argument constructor leaves it zero, so that entry reads as
     * expired.
     */
    private long mExpiryTime;
    
    public SiebelSession() {
    }

    public SiebelSession(String sessionKey, long expiryTime) {
        this.mSessionKey = sessionKey;
        this.mExpiryTime = expiryTime;
    }

    public String getSessionKey() {
        return mSessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.mSessionKey = sessionKey;
    }

    public long getExpiryTime() {
        return mExpiryTime;
    }

    public void setExpiryTime(long expiryTime) {
        this.mExpiryTime = expiryTime;
    }
}
