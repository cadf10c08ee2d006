package jalnerex;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for isLockValidResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "isLockValidResponse", propOrder = { "isLockValidResponse" })
public class IsLockValidResponse {

	@XmlElement(name = "IsLockValidResponse")
	protected boolean isLockValidResponse;

	/**
	 * Gets the value of the isLockValidResponse property.
	 * 
	 */
	public boolean isIsLockValidResponse() {
		return isLockValidResponse;
	}

	/**
	 * Sets the value of the isLockValidResponse property.
	 * 
	 */
	public void setIsLockValidResponse(boolean value) {
		this.isLockValidResponse = value;
	}

}
