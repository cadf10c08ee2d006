/*
 * Round-trips an AcquireLock request through JAXB: builds it from the ObjectFactory with a header
 * holding one Name/value extension, marshals it to a string, checks the text form, then unmarshals
 * it and checks that the fields survived.
 */
package jalnerex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.transform.stream.StreamSource;

import org.junit.jupiter.api.Test;

class EnterpriseLockJaxbTest {

    @Test
    void acquireLockWithHeaderExtensionRoundTrips() throws Exception {
        ObjectFactory factory = new ObjectFactory();
        SNIHeader header = factory.createSNIHeader();
        header.setMessageID("A1DE3824-1");
        header.setHeaderExtension(factory.createSNIHeaderExtension());
        SNIHeaderKeyValue verb = factory.createSNIHeaderKeyValue();
        verb.setName("Verb");
        verb.setValue("CREATE");
        // The extension is added through the list returned by getValue(), so the test relies on
        // that being the live list.
        header.getHeaderExtension().getValue().add(verb);
        EnterpriseLock lock = factory.createEnterpriseLock();
        lock.setResourceID("ORDER-1");
        lock.setLockExpiryInSeconds(30);
        AcquireLockRequest request = factory.createAcquireLockRequest();
        request.setEnterpriseLock(lock);
        request.setSNIHeader(header);
        AcquireLock acquire = factory.createAcquireLock();
        acquire.setPAcquireLockRequest(request);

        JAXBContext context = JAXBContext.newInstance(ObjectFactory.class);
        StringWriter xml = new StringWriter();
        // Marshalled through the factory's JAXBElement wrapper, which supplies the root element
        // name.
        context.createMarshaller().marshal(factory.createAcquireLock(acquire), xml);
        // SNIHeaderKeyValue puts Name in an attribute and the value as text, so the output must
        // contain Name="Verb">CREATE<.
        assertTrue(xml.toString().contains("Name=\"Verb\">CREATE<"), xml.toString());

        AcquireLock read = context.createUnmarshaller()
            .unmarshal(new StreamSource(new StringReader(xml.toString())), AcquireLock.class).getValue();
        SNIHeaderKeyValue value = read.getPAcquireLockRequest().getSNIHeader().getHeaderExtension().getValue().get(0);
        assertEquals("Verb", value.getName());
        assertEquals("CREATE", value.getValue());
        assertEquals("ORDER-1", read.getPAcquireLockRequest().getEnterpriseLock().getResourceID());
        assertEquals(30, read.getPAcquireLockRequest().getEnterpriseLock().getLockExpiryInSeconds());
    }
}
