/*
 * Tests the PublishBAMData and insertToTable XPath functions and SNIJMSConsumer against the JNDI
 * queue and DataSource the host registers. The queue is drained once before any test, so messages
 * left from earlier runs do not upset counts. Tests that publish also consume what they sent,
 * because the queue is shared across the class. insert always passes 22 arguments: data source,
 * table, ten column values including the amount, and ten "misc" values.
 */
package sni.foundation.soa.extensions.xpath;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import oracle.fabric.common.xml.xpath.IXPathFunction;

import org.apache.activemq.ActiveMQConnectionFactory;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sni.foundation.soa.extensions.jms.SNIJMSConsumer;

import soa.host.ExampleSoaHost;

/** PublishBAMData, SNIJMSConsumer and insertToTable over the host's JNDI broker and DataSource. */
class JmsAndDatabaseJobsTest {

    @BeforeAll
    static void startHost() throws Exception {
        ExampleSoaHost.start();
        // Reads and discards everything already on the queue.
        new SNIJMSConsumer("jms/SNIBAMXACF", "jms/SNIBAMQ").getAllMessages();
    }

    static SNIJMSConsumer consumer() {
        return new SNIJMSConsumer("jms/SNIBAMXACF", "jms/SNIBAMQ");
    }

    /**
     * Called with a null XPath context and a configuration name plus payload. It returns whatever
     * the function returns, which is true on success.
     */
    static Object publish(String config, String data) throws Exception {
        return new SNIBAMExtensions.PublishBAMData().call(null, Arrays.asList(config, data));
    }

    /**
     * Twelve fixed arguments plus ten copies of "misc" make 22. The transaction id is built from
     * the amount, so amount "125.50" gives the row id "TXN-125.50" that the insert test queries.
     */
    static Object insert(String dataSource, String table, String amount) throws Exception {
        List<Object> args = new ArrayList<Object>(Arrays.asList(dataSource, table, "FLE-1", "EDI", "RECEIVED", "204", "TXN-" + amount,
                                                                "TENDER", amount, "3", "31-12-2026 23:59:00", "SOA"));
        args.addAll(Collections.nCopies(10, "misc"));
        return new SNIDBExtensions.insertToTable().call(null, args);
    }

    @Test
    void publishedBamDataReachesTheQueue() throws Exception {
        // The ORDER configuration is active, so the payload arrives unchanged as one message.
        assertEquals(true, publish("ORDER", "<orderEvent>PO-1</orderEvent>"));
        assertEquals("<orderEvent>PO-1</orderEvent>", consumer().getMessage());
    }

    @Test
    void inactiveBamConfigurationSendsNothing() throws Exception {
        // The publish still reports true for the SHIPMENT configuration, but nothing is queued.
        assertEquals(true, publish("SHIPMENT", "<shipmentEvent/>"));
        assertEquals(Collections.emptyList(), consumer().getAllMessages());
    }

    @Test
    void consumerReadsAtMostNThenDrainsTheQueue() throws Exception {
        for (int i = 1; i <= 3; i++) {
            publish("ORDER", "m" + i);
        }
        // getMessages(2) returns at most two messages, in publish order, and leaves the third on
        // the queue.
        assertEquals(Arrays.asList("m1", "m2"), consumer().getMessages(2));
        assertEquals(Arrays.asList("m3"), consumer().getAllMessages());
        // An empty queue gives an empty list.
        assertEquals(Collections.emptyList(), consumer().getMessages(5));
    }

    @Test
    void consumerGetsTheMessagesTheBrokerStillHasToDeliver() throws Exception {
        // Binds a second factory to the running in-VM broker; create=false means it connects to
        // the existing broker instead of starting a new one. Five rounds check that every new
        // consumer receives both messages in order.
        new InitialContext().rebind("jms/SNIBAMPrefetchXACF", new ActiveMQConnectionFactory("vm://soahost?create=false"));
        for (int round = 0; round < 5; round++) {
            publish("ORDER", "p1");
            publish("ORDER", "p2");
            assertEquals(Arrays.asList("p1", "p2"), new SNIJMSConsumer("jms/SNIBAMPrefetchXACF", "jms/SNIBAMQ").getMessages(2));
        }
    }

    @Test
    void insertToTableInsertsARow() throws Exception {
        // The function returns the string "true". The row shows the amount stored as 125.5, the
        // count as 3, the day-month-year text stored as a timestamp, and the last misc column
        // filled.
        assertEquals("true", insert("jdbc/SNIIntgDS", "SNI_TXN_DATA", "125.50"));
        DataSource ds = (DataSource)new InitialContext().lookup("jdbc/SNIIntgDS");
        try (Connection c = ds.getConnection();
             ResultSet rs = c.createStatement().executeQuery("SELECT * FROM SNI_TXN_DATA WHERE TXN_ID = 'TXN-125.50'")) {
            assertTrue(rs.next());
            assertEquals(125.5, rs.getDouble("TXN_AMT"));
            assertEquals(3, rs.getLong("TXN_CNT"));
            assertEquals(Timestamp.valueOf("2026-12-31 23:59:00"), rs.getTimestamp("CRE_DTTM"));
            assertEquals("misc", rs.getString("MISC10_VAL"));
        }
    }

    @Test
    void insertToTableRefusesBadTablesAndSkipsABlankDataSource() throws Exception {
        // A table name with a statement separator is rejected before any SQL runs, and the result
        // is "false-" followed by the exception text.
        Object refused = insert("jdbc/SNIIntgDS", "SNI_TXN_DATA; DROP TABLE SNI_TXN_DATA", "1");
        assertTrue(((String)refused).startsWith("false-java.lang.IllegalArgumentException: Invalid table name"), (String)refused);
        assertTrue(((String)insert("jdbc/SNIIntgDS", "NO_SUCH_TABLE", "1")).startsWith("false-"));
        // A blank data source name returns an empty string instead of "true" or "false-".
        assertEquals("", insert("  ", "SNI_TXN_DATA", "1"));
    }
}
