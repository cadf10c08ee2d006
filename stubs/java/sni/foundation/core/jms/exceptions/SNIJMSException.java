package sni.foundation.core.jms.exceptions;

/** Replacement of the SNI Foundation core library (the maker's, not in this repo): a JMS failure. */
public class SNIJMSException extends RuntimeException {
    public SNIJMSException(String message, Throwable cause) {
        super(message, cause);
    }
}
