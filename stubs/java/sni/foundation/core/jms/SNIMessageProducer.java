package sni.foundation.core.jms;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Session;

import sni.foundation.core.jms.exceptions.SNIJMSException;

/** Replacement of the SNI Foundation core library (the maker's, not in this repo): sends text messages to a destination, both named in JNDI. */
public class SNIMessageProducer {
    private final String connectionFactoryName;
    private final String destinationName;

    public SNIMessageProducer(String connectionFactoryName, String destinationName) {
        this.connectionFactoryName = connectionFactoryName;
        this.destinationName = destinationName;
    }

    public void sendMessage(String text) {
        ConnectionFactory factory = (ConnectionFactory)JMSLookup.singleton().lookup(connectionFactoryName);
        Destination destination = (Destination)JMSLookup.singleton().lookup(destinationName);
        try (Connection connection = factory.createConnection()) {
            Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            session.createProducer(destination).send(session.createTextMessage(text));
        } catch (JMSException e) {
            throw new SNIJMSException("Cannot send the message to " + destinationName, e);
        }
    }
}
