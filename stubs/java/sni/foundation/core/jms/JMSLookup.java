package sni.foundation.core.jms;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import sni.foundation.core.jms.exceptions.SNIJMSException;

/** Replacement of the SNI Foundation core library (the maker's, not in this repo): looks JMS connection factories and destinations up in JNDI. */
public class JMSLookup {
    private static final JMSLookup INSTANCE = new JMSLookup();

    public static JMSLookup singleton() {
        return INSTANCE;
    }

    public Object lookup(String jndiName) {
        try {
            return new InitialContext().lookup(jndiName);
        } catch (NamingException e) {
            throw new SNIJMSException("JNDI lookup failed for " + jndiName, e);
        }
    }
}
