package jalnerex;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for releaseLock complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "releaseLock", propOrder = { "pReleaseLockRequest" })
public class ReleaseLock {

	protected ReleaseLockRequest pReleaseLockRequest;

	/**
	 * Gets the value of the pReleaseLockRequest property.
	 * 
	 * @return possible object is {@link ReleaseLockRequest }
	 * 
	 */
	public ReleaseLockRequest getPReleaseLockRequest() {
		return pReleaseLockRequest;
	}

	/**
	 * Sets the value of the pReleaseLockRequest property.
	 * 
	 * @param value
	 *            allowed object is {@link ReleaseLockRequest }
	 * 
	 */
	public void setPReleaseLockRequest(ReleaseLockRequest value) {
		this.pReleaseLockRequest = value;
	}

}
