/*
 * Pulls text messages from a JMS destination whose connection factory and destination are looked
 * up by name through JMSLookup. The getters call initialize, which lazily opens a connection,
 * starts it, and creates a non-transacted auto-acknowledging session and a consumer, then sets
 * mInited so later getters reuse them. Each public receive method gets the consumer through
 * getMessageConsumer and reads one message, all available messages, or up to a count. Each of them
 * calls close in its finally block, so every call opens and tears down its own connection. JMS and
 * other failures are wrapped in SNIJMSException.
 */
package sni.foundation.soa.extensions.jms;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.jms.TextMessage;

import sni.foundation.core.jms.JMSLookup;
import sni.foundation.core.jms.exceptions.SNIJMSException;

public class SNIJMSConsumer {    
    private static final String CLAZZ_NAME = SNIJMSConsumer.class.getName();
    private static final Logger _logger = Logger.getLogger(CLAZZ_NAME);

    protected String mConnectionFactoryName;
    protected String mDestinationName;
    protected Destination mDestination;
    protected Connection mJMSConnection;
    protected Session mJMSSession;
    protected MessageConsumer mMessageConsumer;
    /**
     * Guards initialize against rebuilding the chain; close sets it back to false, so the next
     * getter opens a fresh connection.
     */
    protected boolean mInited = false;

    /** How long a receive waits for the broker to deliver a message to the new consumer, in ms. */
    private static final long RECEIVE_TIMEOUT = 1000;
    
    /**
     * Only stores the names; no lookup or connection happens until a getter triggers initialize.
     */
    public SNIJMSConsumer(String argConnectionFactoryName, String argDestinationName) {
        mConnectionFactoryName = argConnectionFactoryName;
        mDestinationName = argDestinationName;
    }
        
    /**
     * Builds the chain in dependency order: the connection from the factory, the session from the
     * connection, then the consumer from the session and destination. mInited is set last, so if
     * any step throws JMSException the flag stays false and the next call starts again from the
     * lookup. Objects created before the failure stay in their fields until close.
     */
    protected void initialize() {
        if (!mInited) {
            try {
                // Get the JMS Connection Factory, create a Connection, Start it, get a Session and a Consumer.
                ConnectionFactory connFactory = lookupConnectionFactory();
                
                mJMSConnection = connFactory.createConnection();
                mJMSConnection.start();
                // false means not transacted; AUTO_ACKNOWLEDGE makes the session acknowledge each
                // message as receive returns it, so a message once received is not redelivered.
                mJMSSession = mJMSConnection.createSession(false, Session.AUTO_ACKNOWLEDGE);
                mDestination = lookupDestination();
                mMessageConsumer = mJMSSession.createConsumer(mDestination);
                
                mInited = true;
            } catch (JMSException e) {
                throw new SNIJMSException("SNIMessageConsumer Initialize failed", e);
            }
            
        }        
    }
        
    /**
     * The looked-up object is cast, so a name bound to something that is not a Destination throws
     * ClassCastException here.
     */
    protected Destination lookupDestination() {
        return (Destination)JMSLookup.singleton().lookup(mDestinationName);
    }
        
    protected ConnectionFactory lookupConnectionFactory() {
        return (ConnectionFactory)JMSLookup.singleton().lookup(mConnectionFactoryName);
    }
    
    /**
     * Closes the consumer, then the session, then the connection, logging and swallowing each
     * failure so the later closes still run. The fields and mInited are reset only inside the
     * connection branch, so when mJMSConnection is null they keep their values.
     */
    protected void close()  {
        String methodName = "close()";
        
        if (mMessageConsumer != null) {
            try {
                mMessageConsumer.close();
            } catch (Exception e) {
                _logger.logp(Level.INFO, CLAZZ_NAME, methodName, "Exception closing Message Consumer", e);
            }
        }
        if (mJMSSession != null) {
            try {
                mJMSSession.close();
            } catch (Exception e) {
                _logger.logp(Level.INFO, CLAZZ_NAME, methodName, "Exception closing JMS Session", e);
            }    
        }
        
        if (mJMSConnection != null) {
            try {
                mJMSConnection.close();
            } catch (Exception e) {
                _logger.logp(Level.INFO, CLAZZ_NAME, methodName, "Exception closing JMS Connection", e);
            }

            mMessageConsumer = null;
            mDestination = null;
            mJMSSession = null;
            mJMSConnection = null;
            mInited = false;
        }
    }
        
    /**
     * Each getter triggers lazy initialization, so the first use can throw SNIJMSException.
     */
    protected Destination getDestination() {
        initialize();
        return mDestination;
    }
        
    protected Connection getJMSConnection() {
        initialize();
        return mJMSConnection;
    }
        
    protected Session getJMSSession() {
        initialize();
        return mJMSSession;
    }
        
    protected MessageConsumer getMessageConsumer() {
        initialize();
        return mMessageConsumer;
    }

    /**
     * Gets a single TextMessage from the SNIJMSConsumer.
     *
     * @return String Message as text.
     */
    public String getMessage() {
        String methodName = "getMessage()";
        _logger.entering(CLAZZ_NAME, methodName);
        TextMessage msg;
        try {
            // Receive Message.
            msg = (TextMessage)getMessageConsumer().receive();
            // receive() with no timeout blocks until a message arrives; a null result, which a
            // closed consumer returns, falls through to the empty-string return.
            if (msg != null)
                return ((TextMessage)msg).getText();
        } catch (Exception ex) {
            _logger.logp(Level.SEVERE, CLAZZ_NAME, methodName, "Exception getting message.", ex);
            throw new SNIJMSException("Exception getting message.", ex);
        } finally {
            // Runs on return, on exception and on fall-through alike, so the connection opened for
            // this single message is always discarded.
            close();
        }
        _logger.exiting(CLAZZ_NAME, methodName);
        return "";
    }
        
    /**
     * Gets TextMessages from the SNIJMSConsumer, until there are no more messages on the queue.
     *
     * @return List<String> the messages received from the consumer.
     */
    public List<String> getAllMessages() {
        String methodName = "getAllMessages()";
        _logger.entering(CLAZZ_NAME, methodName);
        List<String> returnList = new ArrayList<String>();
        TextMessage msg;
        try {
            // Fetched once, so the whole loop reuses one consumer and one session.
            MessageConsumer consumer = getMessageConsumer();
            // Ends at the first receive that waits RECEIVE_TIMEOUT without getting a message, so
            // even an empty queue costs one full timeout. A message that is not a TextMessage
            // throws ClassCastException, which is wrapped below, and the texts already collected
            // are not returned.
            while(true) {
                // Receive message, with a timeout.
                msg = (TextMessage)consumer.receive(RECEIVE_TIMEOUT);
                if (msg == null)
                    break;
                returnList.add(((TextMessage)msg).getText());
            }
        } catch (Exception ex) {
            _logger.logp(Level.SEVERE, CLAZZ_NAME, methodName, "Exception getting messages.", ex);
            throw new SNIJMSException("Exception getting messages.", ex);
        } finally {
            close();
        }
        _logger.exiting(CLAZZ_NAME, methodName);
        return returnList;
    }
        
    /**
     * Gets up to pCount TextMessages from the SNIJMSConsumer.
     *
     * @param pCount int count of messages to receive, delimeter is either pCount messages received, or there are no more messages on the consumer destination.
     * @return List<String>
     */
    public List<String> getMessages(int pCount) {
        String methodName = "getMessages(int)";
        _logger.entering(CLAZZ_NAME, methodName, Integer.valueOf(pCount));
        // pCount must not be negative, because ArrayList rejects a negative capacity before any
        // connection is opened.
        List<String> returnList = new ArrayList<String>(pCount);
        TextMessage msg;
        try {
            MessageConsumer consumer = getMessageConsumer();
            // Example: with pCount 3 and two messages queued, both are returned after the third
            // receive times out. With pCount 0 the list is empty and receive is never called,
            // though a connection is still opened and closed.
            for(int iterator = 0; iterator < pCount; iterator++) {
                // Receive message, with a timeout.
                msg = (TextMessage)consumer.receive(RECEIVE_TIMEOUT);
                if (msg == null)
                    break;
                returnList.add(((TextMessage)msg).getText());
            }
        } catch (Exception ex) {
            _logger.logp(Level.SEVERE, CLAZZ_NAME, methodName, "Exception getting messages.", ex);
            throw new SNIJMSException("Exception getting messages.", ex);
        } finally {
            close();
        }
        _logger.exiting(CLAZZ_NAME, methodName);
        return returnList;
    }
        
}
