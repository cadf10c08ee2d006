package jalnerex;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for extendLockRequest complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "extendLockRequest", propOrder = { "lockExpiryInSeconds", "resourceID", "resourceTypeCode",
		"sniHeader" })
public class ExtendLockRequest {

	protected int lockExpiryInSeconds;
	protected String resourceID;
	protected String resourceTypeCode;

	@XmlElement(name = "SNIHeader")
	protected SNIHeader sniHeader;

	/**
	 * Gets the value of the lockExpiryInSeconds property.
	 * 
	 */
	public int getLockExpiryInSeconds() {
		return lockExpiryInSeconds;
	}

	/**
	 * Sets the value of the lockExpiryInSeconds property.
	 * 
	 */
	public void setLockExpiryInSeconds(int value) {
		this.lockExpiryInSeconds = value;
	}

	/**
	 * Gets the value of the resourceID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getResourceID() {
		return resourceID;
	}

	/**
	 * Sets the value of the resourceID property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setResourceID(String value) {
		this.resourceID = value;
	}

	/**
	 * Gets the value of the resourceTypeCode property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getResourceTypeCode() {
		return resourceTypeCode;
	}

	/**
	 * Sets the value of the resourceTypeCode property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setResourceTypeCode(String value) {
		this.resourceTypeCode = value;
	}

	/**
	 * Gets the value of the sniHeader property.
	 * 
	 * @return possible object is {@link SNIHeader }
	 * 
	 */
	public SNIHeader getSNIHeader() {
		return sniHeader;
	}

	/**
	 * Sets the value of the sniHeader property.
	 * 
	 * @param value
	 *            allowed object is {@link SNIHeader }
	 * 
	 */
	public void setSNIHeader(SNIHeader value) {
		this.sniHeader = value;
	}

}
