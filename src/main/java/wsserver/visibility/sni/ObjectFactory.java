package wsserver.visibility.sni;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the wsserver.visibility.sni package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups.  Factory methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _InsertVisibilityDataResponse_QNAME = new QName("http://sni.visibility.wsserver/", "insertVisibilityDataResponse");
    private final static QName _RetrieveVisibilityMessagesResponse_QNAME = new QName("http://sni.visibility.wsserver/", "retrieveVisibilityMessagesResponse");
    private final static QName _RetrieveVisibilityMessages_QNAME = new QName("http://sni.visibility.wsserver/", "retrieveVisibilityMessages");
    private final static QName _InsertVisibilityData_QNAME = new QName("http://sni.visibility.wsserver/", "insertVisibilityData");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: wsserver.visibility.sni
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link RetrieveVisibilityMessagesResponse }
     *
     */
    public RetrieveVisibilityMessagesResponse createRetrieveVisibilityMessagesResponse() {
        return new RetrieveVisibilityMessagesResponse();
    }

    /**
     * Create an instance of {@link InsertVisibilityDataResponse }
     *
     */
    public InsertVisibilityDataResponse createInsertVisibilityDataResponse() {
        return new InsertVisibilityDataResponse();
    }

    /**
     * Create an instance of {@link InsertVisibilityData }
     *
     */
    public InsertVisibilityData createInsertVisibilityData() {
        return new InsertVisibilityData();
    }

    /**
     * Create an instance of {@link RetrieveVisibilityMessages }
     *
     */
    public RetrieveVisibilityMessages createRetrieveVisibilityMessages() {
        return new RetrieveVisibilityMessages();
    }

    /**
     * Create an instance of {@link VisibilityServiceWSRequest }
     *
     */
    public VisibilityServiceWSRequest createVisibilityServiceWSRequest() {
        return new VisibilityServiceWSRequest();
    }

    /**
     * Create an instance of {@link RetrieveVisibilityMessageRequestDTO }
     *
     */
    public RetrieveVisibilityMessageRequestDTO createRetrieveVisibilityMessageRequestDTO() {
        return new RetrieveVisibilityMessageRequestDTO();
    }

    /**
     * Create an instance of {@link VisibilityServiceResponseDTO }
     *
     */
    public VisibilityServiceResponseDTO createVisibilityServiceResponseDTO() {
        return new VisibilityServiceResponseDTO();
    }

    /**
     * Create an instance of {@link RetrieveVisiblityMessageDTO }
     *
     */
    public RetrieveVisiblityMessageDTO createRetrieveVisiblityMessageDTO() {
        return new RetrieveVisiblityMessageDTO();
    }

    /**
     * Create an instance of {@link RetrieveVisibilityMessageResponseDTO }
     *
     */
    public RetrieveVisibilityMessageResponseDTO createRetrieveVisibilityMessageResponseDTO() {
        return new RetrieveVisibilityMessageResponseDTO();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link InsertVisibilityDataResponse }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://sni.visibility.wsserver/", name = "insertVisibilityDataResponse")
    public JAXBElement<InsertVisibilityDataResponse> createInsertVisibilityDataResponse(InsertVisibilityDataResponse value) {
        return new JAXBElement<InsertVisibilityDataResponse>(_InsertVisibilityDataResponse_QNAME, InsertVisibilityDataResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetrieveVisibilityMessagesResponse }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://sni.visibility.wsserver/", name = "retrieveVisibilityMessagesResponse")
    public JAXBElement<RetrieveVisibilityMessagesResponse> createRetrieveVisibilityMessagesResponse(RetrieveVisibilityMessagesResponse value) {
        return new JAXBElement<RetrieveVisibilityMessagesResponse>(_RetrieveVisibilityMessagesResponse_QNAME, RetrieveVisibilityMessagesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetrieveVisibilityMessages }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://sni.visibility.wsserver/", name = "retrieveVisibilityMessages")
    public JAXBElement<RetrieveVisibilityMessages> createRetrieveVisibilityMessages(RetrieveVisibilityMessages value) {
        return new JAXBElement<RetrieveVisibilityMessages>(_RetrieveVisibilityMessages_QNAME, RetrieveVisibilityMessages.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link InsertVisibilityData }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://sni.visibility.wsserver/", name = "insertVisibilityData")
    public JAXBElement<InsertVisibilityData> createInsertVisibilityData(InsertVisibilityData value) {
        return new JAXBElement<InsertVisibilityData>(_InsertVisibilityData_QNAME, InsertVisibilityData.class, null, value);
    }

}
