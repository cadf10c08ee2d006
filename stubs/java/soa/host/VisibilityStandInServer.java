/*
 * Publishes an in-memory Visibility web service at a fixed local address. It is seeded from
 * /visibility-messages.xml, grows with each insert, and is filtered field by field on retrieve.
 * The reference number of an insert is the list size after adding, so the first insert into an
 * empty seed file gives 1.
 */
package soa.host;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

import com.collaxa.cube.xml.dom.DOMUtil;

import org.w3c.dom.Element;

import visibility.proxy.VisibilityWebService;

import wsserver.visibility.sni.InsertVisibilityData;
import wsserver.visibility.sni.InsertVisibilityDataResponse;
import wsserver.visibility.sni.RetrieveVisibilityMessageRequestDTO;
import wsserver.visibility.sni.RetrieveVisibilityMessageResponseDTO;
import wsserver.visibility.sni.RetrieveVisibilityMessages;
import wsserver.visibility.sni.RetrieveVisibilityMessagesResponse;
import wsserver.visibility.sni.RetrieveVisiblityMessageDTO;
import wsserver.visibility.sni.VisibilityServiceResponseDTO;
import wsserver.visibility.sni.VisibilityServiceWSRequest;

/**
 * Replacement of the Visibility web service (the maker's server, not in this repo), published on
 * this machine. It starts with the message elements of /visibility-messages.xml (fields as
 * attributes, the message data as the child element); insertVisibilityData stores a message,
 * retrieveVisibilityMessages returns the stored messages whose fields equal every field the
 * request gives, at most numberOfMessages of them.
 */
@WebService(serviceName = "VisibilityWebService", portName = "VisibilityWebServicePort",
            targetNamespace = "http://sni.visibility.wsserver/", endpointInterface = "visibility.proxy.VisibilityWebService")
public class VisibilityStandInServer implements VisibilityWebService {
    public static final String ADDRESS = "http://127.0.0.1:7102/visibility/VisibilityWebServicePort";

    private final List<VisibilityServiceWSRequest> messages = new CopyOnWriteArrayList<VisibilityServiceWSRequest>();

    public static Endpoint start() throws Exception {
        VisibilityStandInServer server = new VisibilityStandInServer();
        for (Element e : DataFile.elements("/visibility-messages.xml", "message")) {
            VisibilityServiceWSRequest message = new VisibilityServiceWSRequest();
            message.setMessageTypeCode(DataFile.attribute(e, "messageTypeCode"));
            message.setMessageId(DataFile.attribute(e, "messageId"));
            message.setMessageTrackingId(DataFile.attribute(e, "messageTrackingId"));
            message.setMessageQualifierCode(DataFile.attribute(e, "messageQualifierCode"));
            message.setStageCode(DataFile.attribute(e, "stageCode"));
            message.setLineOfBusiness(DataFile.attribute(e, "lineOfBusiness"));
            message.setReceiverId(DataFile.attribute(e, "receiverId"));
            message.setSenderId(DataFile.attribute(e, "senderId"));
            message.setSearchField1(DataFile.attribute(e, "searchField1"));
            message.setDisplayField1(DataFile.attribute(e, "displayField1"));
            message.setMessageData(DOMUtil.toXML(e.getElementsByTagName("*").item(0)));
            server.messages.add(message);
        }
        return Endpoint.publish(ADDRESS, server);
    }

    public InsertVisibilityDataResponse insertVisibilityData(InsertVisibilityData insertVisibilityData) {
        messages.add(insertVisibilityData.getPVisibilityServiceWSRequest());
        VisibilityServiceResponseDTO dto = new VisibilityServiceResponseDTO();
        dto.setExecutionStatus(true);
        dto.setReferenceNumber(Integer.toString(messages.size()));
        InsertVisibilityDataResponse response = new InsertVisibilityDataResponse();
        response.setVisibilityServiceResponse(dto);
        return response;
    }

    public RetrieveVisibilityMessagesResponse retrieveVisibilityMessages(RetrieveVisibilityMessages retrieve) {
        RetrieveVisibilityMessageRequestDTO request = retrieve.getRetrieveVisibilityMessageRequest();
        RetrieveVisibilityMessageResponseDTO dto = new RetrieveVisibilityMessageResponseDTO();
        for (VisibilityServiceWSRequest m : messages) {
            // The size test comes first, so once numberOfMessages matches have been collected,
            // later messages are skipped. A count of zero returns none.
            if (dto.getVisibilityMessage().size() < request.getNumberOfMessages() &&
                matches(request.getVisibilityMessageTypeCode(), m.getMessageTypeCode()) &&
                matches(request.getVisibilityMessageId(), m.getMessageId()) &&
                matches(request.getMessageTrackingId(), m.getMessageTrackingId()) &&
                matches(request.getMessageQualificationCode(), m.getMessageQualifierCode()) &&
                matches(request.getMessageStageCode(), m.getStageCode()) &&
                matches(request.getLobId(), m.getLineOfBusiness()) && matches(request.getReceiverId(), m.getReceiverId()) &&
                matches(request.getSenderId(), m.getSenderId()) && matches(request.getSearchValue1(), m.getSearchField1())) {
                RetrieveVisiblityMessageDTO found = new RetrieveVisiblityMessageDTO();
                found.setVisibilityMessageTypeCode(m.getMessageTypeCode());
                found.setVisibilityMessageId(m.getMessageId());
                found.setMessageTrackingId(m.getMessageTrackingId());
                found.setSenderId(m.getSenderId());
                found.setReceiverId(m.getReceiverId());
                found.setDisplayValue1(m.getDisplayField1());
                found.setMessageData(m.getMessageData());
                dto.getVisibilityMessage().add(found);
            }
        }
        dto.setExecutionStatus(true);
        dto.setResponseFound(!dto.getVisibilityMessage().isEmpty());
        dto.setErrorCode("");
        dto.setErrorMessage("");
        dto.setReferenceNumber(request.getSNIHeader() != null ? request.getSNIHeader().getMessageID() : "");
        RetrieveVisibilityMessagesResponse response = new RetrieveVisibilityMessagesResponse();
        response.setRetrieveVisibilityMessageResponse(dto);
        return response;
    }

    /** A field the request leaves empty matches every message. */
    private static boolean matches(String requested, String value) {
        return requested == null || requested.isEmpty() || requested.equals(value);
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Visibility stand-in listening on " + ADDRESS);
        Thread.currentThread().join();
    }
}
