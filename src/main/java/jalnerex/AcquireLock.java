package jalnerex;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for acquireLock complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "acquireLock", propOrder = { "pAcquireLockRequest" })
public class AcquireLock {

	protected AcquireLockRequest pAcquireLockRequest;

	/**
	 * Gets the value of the pAcquireLockRequest property.
	 * 
	 * @return possible object is {@link AcquireLockRequest }
	 * 
	 */
	public AcquireLockRequest getPAcquireLockRequest() {
		return pAcquireLockRequest;
	}

	/**
	 * Sets the value of the pAcquireLockRequest property.
	 * 
	 * @param value
	 *            allowed object is {@link AcquireLockRequest }
	 * 
	 */
	public void setPAcquireLockRequest(AcquireLockRequest value) {
		this.pAcquireLockRequest = value;
	}

}
