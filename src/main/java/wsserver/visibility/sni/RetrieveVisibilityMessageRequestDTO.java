package wsserver.visibility.sni;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import jalnerex.SNIHeader;

/**
 * <p>Classe Java de retrieveVisibilityMessageRequestDTO complex type.
 * <p>
 * <p>O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 * <p>
 * <pre>
 * &lt;complexType name="retrieveVisibilityMessageRequestDTO"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="displayValue1" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="displayValue2" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="displayValue3" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="displayValue4" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="displayValue5" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="lobId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="messageQualificationCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="messageStageCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="messageTrackingId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="numberOfMessages" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *         &lt;element name="receiverId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="SNIHeader" type="{http://foundation.sni.core.webservices.server/}SNIHeader" minOccurs="0"/&gt;
 *         &lt;element name="searchValue1" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="searchValue2" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="searchValue3" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="searchValue4" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="searchValue5" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="senderId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="visibilityMessageId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="visibilityMessageTypeCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retrieveVisibilityMessageRequestDTO", propOrder = {
        "displayValue1",
        "displayValue2",
        "displayValue3",
        "displayValue4",
        "displayValue5",
        "lobId",
        "messageQualificationCode",
        "messageStageCode",
        "messageTrackingId",
        "numberOfMessages",
        "receiverId",
        "sniHeader",
        "searchValue1",
        "searchValue2",
        "searchValue3",
        "searchValue4",
        "searchValue5",
        "senderId",
        "visibilityMessageId",
        "visibilityMessageTypeCode"
})
public class RetrieveVisibilityMessageRequestDTO {

    protected String displayValue1;
    protected String displayValue2;
    protected String displayValue3;
    protected String displayValue4;
    protected String displayValue5;
    protected String lobId;
    protected String messageQualificationCode;
    protected String messageStageCode;
    protected String messageTrackingId;
    protected int numberOfMessages;
    protected String receiverId;
    @XmlElement(name = "SNIHeader")
    protected SNIHeader sniHeader;
    protected String searchValue1;
    protected String searchValue2;
    protected String searchValue3;
    protected String searchValue4;
    protected String searchValue5;
    protected String senderId;
    protected String visibilityMessageId;
    protected String visibilityMessageTypeCode;

    /**
     * Obtém o valor da propriedade displayValue1.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDisplayValue1() {
        return displayValue1;
    }

    /**
     * Define o valor da propriedade displayValue1.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDisplayValue1(String value) {
        this.displayValue1 = value;
    }

    /**
     * Obtém o valor da propriedade displayValue2.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDisplayValue2() {
        return displayValue2;
    }

    /**
     * Define o valor da propriedade displayValue2.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDisplayValue2(String value) {
        this.displayValue2 = value;
    }

    /**
     * Obtém o valor da propriedade displayValue3.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDisplayValue3() {
        return displayValue3;
    }

    /**
     * Define o valor da propriedade displayValue3.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDisplayValue3(String value) {
        this.displayValue3 = value;
    }

    /**
     * Obtém o valor da propriedade displayValue4.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDisplayValue4() {
        return displayValue4;
    }

    /**
     * Define o valor da propriedade displayValue4.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDisplayValue4(String value) {
        this.displayValue4 = value;
    }

    /**
     * Obtém o valor da propriedade displayValue5.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDisplayValue5() {
        return displayValue5;
    }

    /**
     * Define o valor da propriedade displayValue5.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDisplayValue5(String value) {
        this.displayValue5 = value;
    }

    /**
     * Obtém o valor da propriedade lobId.
     *
     * @return possible object is
     * {@link String }
     */
    public String getLobId() {
        return lobId;
    }

    /**
     * Define o valor da propriedade lobId.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setLobId(String value) {
        this.lobId = value;
    }

    /**
     * Obtém o valor da propriedade messageQualificationCode.
     *
     * @return possible object is
     * {@link String }
     */
    public String getMessageQualificationCode() {
        return messageQualificationCode;
    }

    /**
     * Define o valor da propriedade messageQualificationCode.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setMessageQualificationCode(String value) {
        this.messageQualificationCode = value;
    }

    /**
     * Obtém o valor da propriedade messageStageCode.
     *
     * @return possible object is
     * {@link String }
     */
    public String getMessageStageCode() {
        return messageStageCode;
    }

    /**
     * Define o valor da propriedade messageStageCode.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setMessageStageCode(String value) {
        this.messageStageCode = value;
    }

    /**
     * Obtém o valor da propriedade messageTrackingId.
     *
     * @return possible object is
     * {@link String }
     */
    public String getMessageTrackingId() {
        return messageTrackingId;
    }

    /**
     * Define o valor da propriedade messageTrackingId.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setMessageTrackingId(String value) {
        this.messageTrackingId = value;
    }

    /**
     * Obtém o valor da propriedade numberOfMessages.
     */
    public int getNumberOfMessages() {
        return numberOfMessages;
    }

    /**
     * Define o valor da propriedade numberOfMessages.
     */
    public void setNumberOfMessages(int value) {
        this.numberOfMessages = value;
    }

    /**
     * Obtém o valor da propriedade receiverId.
     *
     * @return possible object is
     * {@link String }
     */
    public String getReceiverId() {
        return receiverId;
    }

    /**
     * Define o valor da propriedade receiverId.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setReceiverId(String value) {
        this.receiverId = value;
    }

    /**
     * Obtém o valor da propriedade sniHeader.
     *
     * @return possible object is
     * {@link SNIHeader }
     */
    public SNIHeader getSNIHeader() {
        return sniHeader;
    }

    /**
     * Define o valor da propriedade sniHeader.
     *
     * @param value allowed object is
     *              {@link SNIHeader }
     */
    public void setSNIHeader(SNIHeader value) {
        this.sniHeader = value;
    }

    /**
     * Obtém o valor da propriedade searchValue1.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSearchValue1() {
        return searchValue1;
    }

    /**
     * Define o valor da propriedade searchValue1.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSearchValue1(String value) {
        this.searchValue1 = value;
    }

    /**
     * Obtém o valor da propriedade searchValue2.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSearchValue2() {
        return searchValue2;
    }

    /**
     * Define o valor da propriedade searchValue2.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSearchValue2(String value) {
        this.searchValue2 = value;
    }

    /**
     * Obtém o valor da propriedade searchValue3.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSearchValue3() {
        return searchValue3;
    }

    /**
     * Define o valor da propriedade searchValue3.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSearchValue3(String value) {
        this.searchValue3 = value;
    }

    /**
     * Obtém o valor da propriedade searchValue4.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSearchValue4() {
        return searchValue4;
    }

    /**
     * Define o valor da propriedade searchValue4.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSearchValue4(String value) {
        this.searchValue4 = value;
    }

    /**
     * Obtém o valor da propriedade searchValue5.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSearchValue5() {
        return searchValue5;
    }

    /**
     * Define o valor da propriedade searchValue5.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSearchValue5(String value) {
        this.searchValue5 = value;
    }

    /**
     * Obtém o valor da propriedade senderId.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSenderId() {
        return senderId;
    }

    /**
     * Define o valor da propriedade senderId.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSenderId(String value) {
        this.senderId = value;
    }

    /**
     * Obtém o valor da propriedade visibilityMessageId.
     *
     * @return possible object is
     * {@link String }
     */
    public String getVisibilityMessageId() {
        return visibilityMessageId;
    }

    /**
     * Define o valor da propriedade visibilityMessageId.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setVisibilityMessageId(String value) {
        this.visibilityMessageId = value;
    }

    /**
     * Obtém o valor da propriedade visibilityMessageTypeCode.
     *
     * @return possible object is
     * {@link String }
     */
    public String getVisibilityMessageTypeCode() {
        return visibilityMessageTypeCode;
    }

    /**
     * Define o valor da propriedade visibilityMessageTypeCode.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setVisibilityMessageTypeCode(String value) {
        this.visibilityMessageTypeCode = value;
    }

}
