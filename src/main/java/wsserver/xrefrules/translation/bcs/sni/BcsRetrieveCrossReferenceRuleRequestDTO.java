package wsserver.xrefrules.translation.bcs.sni;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import jalnerex.SNIHeader;

/**
 * <p>Java class for bcsRetrieveCrossReferenceRuleRequestDTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="bcsRetrieveCrossReferenceRuleRequestDTO"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="fromValue1" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="fromValue2" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="fromValue3" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="messageDirection" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="messageType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="SNIHeader" type="{http://sni.core.foundation.webservices.server/}SNIHeader" minOccurs="0"/&gt;
 *         &lt;element name="SNISystemCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="searchQualifier" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="searchType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="secondarySearchQualifier" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="translationRuleCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "bcsRetrieveCrossReferenceRuleRequestDTO", propOrder = {
    "fromValue1",
    "fromValue2",
    "fromValue3",
    "messageDirection",
    "messageType",
    "sniHeader",
    "sniSystemCode",
    "searchQualifier",
    "searchType",
    "secondarySearchQualifier",
    "translationRuleCode"
})
public class BcsRetrieveCrossReferenceRuleRequestDTO {

    protected String fromValue1;
    protected String fromValue2;
    protected String fromValue3;
    protected String messageDirection;
    protected String messageType;
    @XmlElement(name = "SNIHeader")
    protected SNIHeader sniHeader;
    @XmlElement(name = "SNISystemCode")
    protected String sniSystemCode;
    protected String searchQualifier;
    protected String searchType;
    protected String secondarySearchQualifier;
    protected String translationRuleCode;

    /**
     * @return the fromValue1
     */
    public String getFromValue1() {
        return fromValue1;
    }

    /**
     * @param value
     *            the fromValue1 to set
     */
    public void setFromValue1(String value) {
        this.fromValue1 = value;
    }

    /**
     * @return the fromValue2
     */
    public String getFromValue2() {
        return fromValue2;
    }

    /**
     * @param value
     *            the fromValue2 to set
     */
    public void setFromValue2(String value) {
        this.fromValue2 = value;
    }

    /**
     * @return the fromValue3
     */
    public String getFromValue3() {
        return fromValue3;
    }

    /**
     * @param value
     *            the fromValue3 to set
     */
    public void setFromValue3(String value) {
        this.fromValue3 = value;
    }

    /**
     * @return the messageDirection
     */
    public String getMessageDirection() {
        return messageDirection;
    }

    /**
     * @param value
     *            the messageDirection to set
     */
    public void setMessageDirection(String value) {
        this.messageDirection = value;
    }

    /**
     * @return the messageType
     */
    public String getMessageType() {
        return messageType;
    }

    /**
     * @param value
     *            the messageType to set
     */
    public void setMessageType(String value) {
        this.messageType = value;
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
     * @return the sniSystemCode
     */
    public String getSNISystemCode() {
        return sniSystemCode;
    }

    /**
     * @param value
     *            the sniSystemCode to set
     */
    public void setSNISystemCode(String value) {
        this.sniSystemCode = value;
    }

    /**
     * @return the searchQualifier
     */
    public String getSearchQualifier() {
        return searchQualifier;
    }

    /**
     * @param value
     *            the searchQualifier to set
     */
    public void setSearchQualifier(String value) {
        this.searchQualifier = value;
    }

    /**
     * @return the searchType
     */
    public String getSearchType() {
        return searchType;
    }

    /**
     * @param value
     *            the searchType to set
     */
    public void setSearchType(String value) {
        this.searchType = value;
    }

    /**
     * @return the secondarySearchQualifier
     */
    public String getSecondarySearchQualifier() {
        return secondarySearchQualifier;
    }

    /**
     * @param value
     *            the secondarySearchQualifier to set
     */
    public void setSecondarySearchQualifier(String value) {
        this.secondarySearchQualifier = value;
    }

    /**
     * @return the translationRuleCode
     */
    public String getTranslationRuleCode() {
        return translationRuleCode;
    }

    /**
     * @param value
     *            the translationRuleCode to set
     */
    public void setTranslationRuleCode(String value) {
        this.translationRuleCode = value;
    }
}
