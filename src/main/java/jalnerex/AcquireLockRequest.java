package jalnerex;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for acquireLockRequest complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "acquireLockRequest", propOrder = { "enterpriseLock", "sniHeader" })
public class AcquireLockRequest {

	protected EnterpriseLock enterpriseLock;

	@XmlElement(name = "SNIHeader")
	protected SNIHeader sniHeader;

	/**
	 * Gets the value of the enterpriseLock property.
	 * 
	 * @return possible object is {@link EnterpriseLock }
	 * 
	 */
	public EnterpriseLock getEnterpriseLock() {
		return enterpriseLock;
	}

	/**
	 * Sets the value of the enterpriseLock property.
	 * 
	 * @param value
	 *            allowed object is {@link EnterpriseLock }
	 * 
	 */
	public void setEnterpriseLock(EnterpriseLock value) {
		this.enterpriseLock = value;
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
