package jalnerex;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for isLockValid complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "isLockValid", propOrder = { "pIsLockValidRequest" })
public class IsLockValid {

	protected IsLockValidRequest pIsLockValidRequest;

	/**
	 * Gets the value of the pIsLockValidRequest property.
	 * 
	 * @return possible object is {@link IsLockValidRequest }
	 * 
	 */
	public IsLockValidRequest getPIsLockValidRequest() {
		return pIsLockValidRequest;
	}

	/**
	 * Sets the value of the pIsLockValidRequest property.
	 * 
	 * @param value
	 *            allowed object is {@link IsLockValidRequest }
	 * 
	 */
	public void setPIsLockValidRequest(IsLockValidRequest value) {
		this.pIsLockValidRequest = value;
	}

}
