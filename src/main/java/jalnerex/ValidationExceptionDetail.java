/*
 * Subtype with no extra fields; with no explicit namespace, its type takes the package default.
 */
package jalnerex;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "validationExceptionDetail")
public class ValidationExceptionDetail
    extends WebServiceExceptionInfo {

}
