package jalnerex;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for extendLock complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "extendLock", propOrder = { "pExtendLockRequest" })
public class ExtendLock {

	protected ExtendLockRequest pExtendLockRequest;

	/**
	 * Gets the value of the pExtendLockRequest property.
	 * 
	 * @return possible object is {@link ExtendLockRequest }
	 * 
	 */
	public ExtendLockRequest getPExtendLockRequest() {
		return pExtendLockRequest;
	}

	/**
	 * Sets the value of the pExtendLockRequest property.
	 * 
	 * @param value
	 *            allowed object is {@link ExtendLockRequest }
	 * 
	 */
	public void setPExtendLockRequest(ExtendLockRequest value) {
		this.pExtendLockRequest = value;
	}

}
