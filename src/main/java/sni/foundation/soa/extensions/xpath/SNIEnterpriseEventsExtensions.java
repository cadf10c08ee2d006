package sni.foundation.soa.extensions.xpath;

import com.collaxa.cube.engine.CubeContextHelper;
import com.collaxa.cube.engine.ICubeContext;

import java.net.InetAddress;
import java.util.List;
import java.util.Map;

import oracle.fabric.common.xml.xpath.IXPathContext;
import oracle.fabric.common.xml.xpath.IXPathFunction;
import oracle.fabric.common.xml.xpath.XPathFunctionException;

import org.apache.commons.lang.StringUtils;

import sni.foundation.soa.extensions.events.SNIEnterpriseEvents;

public class SNIEnterpriseEventsExtensions {
    
    /**
	 * CreateEnterpriseEvent -  Create and Submit an Enterprise Event.
	 * Function usage: extensions:CreateEnterpriseEvent(eventCode, componentName, orgClassName, methodName,
	 * shortMessage, currentSeverity, userId, longMessage, eventText, composite [, vendorName, businessObjectType,
	 * appId, instanceId, hostName, appTier, subTier, appName, versionNumber, includeVersionNo])
	 *
	 * @param  eventCode			: EventCode
	 * @param  componentName		: SubModule
	 * @param  orgClassName			: OrgClassName
	 * @param  methodName			: methodName
	 * @param  shortMessage			: ShortMessage
	 * @param  currentSeverity		: currentSeverity
	 * @param  userId				: UserId
	 * @param  longMessageStr		: LongMessage 
	 * @param  eventText			: eventText
	 * @param  composite			: compositeName
	 * @param  vendorName			: vendorName
	 * @param  businessObjectType	: businessObjectType 
	 * @param  appId				: defaults to the composite folder when blank
	 * @param  instanceId			: defaults to the cube instance id when not positive
	 * @param  hostName				: defaults to the local canonical host name when blank
	 * @param  appTier				: 
	 * @param  subTier				: 
	 * @param  appName				: 
	 * @param  versionNumber		: 
	 * @param  includeVersionNo		: 
	 * 
	 * @return String    			: true
	 */
	public static class CreateEnterpriseEvent implements IXPathFunction {
		public Object call (IXPathContext ixPathContext, List list)
		throws XPathFunctionException {
			try {
				int argCount = list.size();
				
				String eventCode			= (String) list.get(0); 
				String componentName		= (String) list.get(1);
				String orgClassName			= (String) list.get(2);
				String methodName			= (String) list.get(3);
				String shortMessage			= (String) list.get(4);
				short  currentSeverity		= 0;
				try {
					currentSeverity			= (short)Integer.parseInt((String) list.get(5));
				} catch (Exception e) {}
				String userId				= (String) list.get(6);
				String longMessageStr		= (String) list.get(7);
				String eventText			= (String) list.get(8);
				String composite			= (String) list.get(9);
				String vendorName			= (argCount > 10) ? (String) list.get(10) : null;
				String businessObjectType	= (argCount > 11) ? (String) list.get(11) : null;
				String appId				= (argCount > 12) ? (String) list.get(12) : null;
				long instanceId				= 0;
				try {
					instanceId				= (argCount > 13) ? (Integer) list.get(13) : 0;
				} catch (Exception e) {}
				String hostName				= (argCount > 14) ? (String) list.get(14) : null;
				String appTier				= (argCount > 15) ? (String) list.get(15) : null;
				String subTier				= (argCount > 16) ? (String) list.get(16) : null;
				String appName				= (argCount > 17) ? (String) list.get(17) : null;
				String versionNumber		= (argCount > 18) ? (String) list.get(18) : null;
				boolean includeVersionNo	= (argCount > 19) ? (Boolean) list.get(19) : false;
				
				System.out.println("Debug Message create SNIEnterpriseEvent EventCode:" + eventCode);

				try {
					Map map = (Map) ixPathContext.getVariableValue(null, null, "xpath-function-data");
					ICubeContext context = (ICubeContext) map.get("ICubeContext");
					if (StringUtils.isBlank(appId)) {
						appId = CubeContextHelper.getScaComponent(context).getComposite().getFolder();
					}
					if (instanceId <= 0) {
						instanceId = CubeContextHelper.getCubeInstance(context).getKey().getInstanceId();
					}
					if (StringUtils.isBlank(hostName)) {
						hostName = InetAddress.getLocalHost().getCanonicalHostName();
					}
					System.out.println("Debug message : Composite Folder :" + appId);
				} catch (Exception e) {
					e.printStackTrace();
					appId = null;
				}
				
				SNIEnterpriseEvents events = new SNIEnterpriseEvents();
				System.out.println("Debug Create Event with appName :" + appId + " eventCode: " + eventCode + " componentName: " + componentName + " orgClassName: " + orgClassName + " methodName: " +  methodName + " shortDesc: " + shortMessage + " longDesc: " + longMessageStr + " hostname:" + hostName + " instanceId:" + instanceId);
				
				events.createEvent(appId, eventCode, componentName, orgClassName, methodName, shortMessage, currentSeverity, userId, longMessageStr
						 , eventText, null, composite, instanceId + "", hostName, "SOA Context"
						 ,appTier,subTier,vendorName,businessObjectType,appName,versionNumber, includeVersionNo);

				return "true";
			} catch (Exception ex) {
				ex.printStackTrace();
				throw ex instanceof XPathFunctionException ? (XPathFunctionException) ex : new XPathFunctionException(ex);
			}
		}
	}
    
}
