package wsserver.visibility.sni;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

import jalnerex.SNIHeader;

/**
 * <p>Java class for visibilityServiceWSRequest complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="visibilityServiceWSRequest"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="displayField1" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="displayField2" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="displayField3" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="displayField4" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="displayField5" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="lineOfBusiness" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="messageData" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="messageId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="messageQualifierCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="messageTrackingId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="messageTypeCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="msgTransmissionDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
 *         &lt;element name="receiverId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="SNIHeader" type="{http://sni.core.foundation.webservices.server/}SNIHeader" minOccurs="0"/&gt;
 *         &lt;element name="searchField1" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="searchField2" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="searchField3" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="searchField4" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="searchField5" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="senderId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="stageCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "visibilityServiceWSRequest", propOrder = {
    "displayField1",
    "displayField2",
    "displayField3",
    "displayField4",
    "displayField5",
    "lineOfBusiness",
    "messageData",
    "messageId",
    "messageQualifierCode",
    "messageTrackingId",
    "messageTypeCode",
    "msgTransmissionDate",
    "receiverId",
    "sniHeader",
    "searchField1",
    "searchField2",
    "searchField3",
    "searchField4",
    "searchField5",
    "senderId",
    "stageCode"
})
public class VisibilityServiceWSRequest {

    protected String displayField1;
    protected String displayField2;
    protected String displayField3;
    protected String displayField4;
    protected String displayField5;
    protected String lineOfBusiness;
    protected String messageData;
    protected String messageId;
    protected String messageQualifierCode;
    protected String messageTrackingId;
    protected String messageTypeCode;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar msgTransmissionDate;
    protected String receiverId;
    @XmlElement(name = "SNIHeader")
    protected SNIHeader sniHeader;
    protected String searchField1;
    protected String searchField2;
    protected String searchField3;
    protected String searchField4;
    protected String searchField5;
    protected String senderId;
    protected String stageCode;

    /**
	 * @return the displayField1
	 */
	public String getDisplayField1() {
		return displayField1;
	}

	/**
	 * @param value
	 *            the displayField1 to set
	 */
	public void setDisplayField1(String value) {
		this.displayField1 = value;
	}

	/**
	 * @return the displayField2
	 */
	public String getDisplayField2() {
		return displayField2;
	}

	/**
	 * @param value
	 *            the displayField2 to set
	 */
	public void setDisplayField2(String value) {
		this.displayField2 = value;
	}

	/**
	 * @return the displayField3
	 */
	public String getDisplayField3() {
		return displayField3;
	}

	/**
	 * @param value
	 *            the displayField3 to set
	 */
	public void setDisplayField3(String value) {
		this.displayField3 = value;
	}

	/**
	 * @return the displayField4
	 */
	public String getDisplayField4() {
		return displayField4;
	}

	/**
	 * @param value
	 *            the displayField4 to set
	 */
	public void setDisplayField4(String value) {
		this.displayField4 = value;
	}

	/**
	 * @return the displayField5
	 */
	public String getDisplayField5() {
		return displayField5;
	}

	/**
	 * @param value
	 *            the displayField5 to set
	 */
	public void setDisplayField5(String value) {
		this.displayField5 = value;
	}

	/**
	 * @return the lineOfBusiness
	 */
	public String getLineOfBusiness() {
		return lineOfBusiness;
	}

	/**
	 * @param value
	 *            the lineOfBusiness to set
	 */
	public void setLineOfBusiness(String value) {
		this.lineOfBusiness = value;
	}

	/**
	 * @return the messageData
	 */
	public String getMessageData() {
		return messageData;
	}

	/**
	 * @param value
	 *            the messageData to set
	 */
	public void setMessageData(String value) {
		this.messageData = value;
	}

	/**
	 * @return the messageId
	 */
	public String getMessageId() {
		return messageId;
	}

	/**
	 * @param value
	 *            the messageId to set
	 */
	public void setMessageId(String value) {
		this.messageId = value;
	}

	/**
	 * @return the messageQualifierCode
	 */
	public String getMessageQualifierCode() {
		return messageQualifierCode;
	}

	/**
	 * @param value
	 *            the messageQualifierCode to set
	 */
	public void setMessageQualifierCode(String value) {
		this.messageQualifierCode = value;
	}

	/**
	 * @return the messageTrackingId
	 */
	public String getMessageTrackingId() {
		return messageTrackingId;
	}

	/**
	 * @param value
	 *            the messageTrackingId to set
	 */
	public void setMessageTrackingId(String value) {
		this.messageTrackingId = value;
	}

	/**
	 * @return the messageTypeCode
	 */
	public String getMessageTypeCode() {
		return messageTypeCode;
	}

	/**
	 * @param value
	 *            the messageTypeCode to set
	 */
	public void setMessageTypeCode(String value) {
		this.messageTypeCode = value;
	}

	/**
	 * @return the msgTransmissionDate
	 */
	public XMLGregorianCalendar getMsgTransmissionDate() {
		return msgTransmissionDate;
	}

	/**
	 * @param value
	 *            the msgTransmissionDate to set
	 */
	public void setMsgTransmissionDate(XMLGregorianCalendar value) {
		this.msgTransmissionDate = value;
	}

	/**
	 * @return the receiverId
	 */
	public String getReceiverId() {
		return receiverId;
	}

	/**
	 * @param value
	 *            the receiverId to set
	 */
	public void setReceiverId(String value) {
		this.receiverId = value;
	}

	/**
	 * @return the sniHeader
	 */
	public SNIHeader getSNIHeader() {
		return sniHeader;
	}

	/**
	 * @param value
	 *            the sniHeader to set
	 */
	public void setSNIHeader(SNIHeader value) {
		this.sniHeader = value;
	}

	/**
	 * @return the searchField1
	 */
	public String getSearchField1() {
		return searchField1;
	}

	/**
	 * @param value
	 *            the searchField1 to set
	 */
	public void setSearchField1(String value) {
		this.searchField1 = value;
	}

	/**
	 * @return the searchField2
	 */
	public String getSearchField2() {
		return searchField2;
	}

	/**
	 * @param value
	 *            the searchField2 to set
	 */
	public void setSearchField2(String value) {
		this.searchField2 = value;
	}

	/**
	 * @return the searchField3
	 */
	public String getSearchField3() {
		return searchField3;
	}

	/**
	 * @param value
	 *            the searchField3 to set
	 */
	public void setSearchField3(String value) {
		this.searchField3 = value;
	}

	/**
	 * @return the searchField4
	 */
	public String getSearchField4() {
		return searchField4;
	}

	/**
	 * @param value
	 *            the searchField4 to set
	 */
	public void setSearchField4(String value) {
		this.searchField4 = value;
	}

	/**
	 * @return the searchField5
	 */
	public String getSearchField5() {
		return searchField5;
	}

	/**
	 * @param value
	 *            the searchField5 to set
	 */
	public void setSearchField5(String value) {
		this.searchField5 = value;
	}

	/**
	 * @return the senderId
	 */
	public String getSenderId() {
		return senderId;
	}

	/**
	 * @param value
	 *            the senderId to set
	 */
	public void setSenderId(String value) {
		this.senderId = value;
	}

	/**
	 * @return the stageCode
	 */
	public String getStageCode() {
		return stageCode;
	}

	/**
	 * @param value
	 *            the stageCode to set
	 */
	public void setStageCode(String value) {
		this.stageCode = value;
	}
}
