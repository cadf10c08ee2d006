package jalnerex;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for removeExpiredLocks complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeExpiredLocks", propOrder = { "pRemoveExpiredLocksRequest" })
public class RemoveExpiredLocks {

	protected RemoveExpiredLocksRequest pRemoveExpiredLocksRequest;

	/**
	 * Gets the value of the pRemoveExpiredLocksRequest property.
	 * 
	 * @return possible object is {@link RemoveExpiredLocksRequest }
	 * 
	 */
	public RemoveExpiredLocksRequest getPRemoveExpiredLocksRequest() {
		return pRemoveExpiredLocksRequest;
	}

	/**
	 * Sets the value of the pRemoveExpiredLocksRequest property.
	 * 
	 * @param value
	 *            allowed object is {@link RemoveExpiredLocksRequest }
	 * 
	 */
	public void setPRemoveExpiredLocksRequest(RemoveExpiredLocksRequest value) {
		this.pRemoveExpiredLocksRequest = value;
	}

}
