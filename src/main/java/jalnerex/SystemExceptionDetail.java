/*
 * Adds no fields; its own XML type name lets readers tell system faults apart from the others.
 */
package jalnerex;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "systemExceptionDetail")
public class SystemExceptionDetail
    extends WebServiceExceptionInfo {


}
