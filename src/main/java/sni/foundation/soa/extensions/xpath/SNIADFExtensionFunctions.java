package sni.foundation.soa.extensions.xpath;

import com.collaxa.cube.xml.xpath.functions.bpws.GetVariableDataFunction;
import com.collaxa.xml.XMLHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.ws.WebServiceRef;

import oracle.fabric.common.xml.xpath.IXPathContext;
import oracle.fabric.common.xml.xpath.XPathFunctionException;
import oracle.xml.parser.v2.XMLNodeList;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import jalnerex.SNIHeader;

import sni.foundation.core.reporting.proxy.types.ConfigurableEmailDeliveryOption;
import sni.foundation.core.reporting.proxy.types.ConfigurableEmailDeliveryRequest;
import sni.foundation.core.reporting.services.ReportAndDeliveryService;
import sni.foundation.core.webservices.client.ServiceLocator;
import sni.foundation.soa.extensions.cache.CacheFactory;

import visibility.proxy.VisibilityWebService;
import visibility.proxy.VisibilityWebService_Service;

import wsserver.visibility.sni.RetrieveVisibilityMessageRequestDTO;
import wsserver.visibility.sni.RetrieveVisibilityMessageResponseDTO;
import wsserver.visibility.sni.RetrieveVisibilityMessages;
import wsserver.visibility.sni.RetrieveVisibilityMessagesResponse;
import wsserver.visibility.sni.RetrieveVisiblityMessageDTO;
import wsserver.xrefrules.translation.bcs.sni.BcsRetrieveCrossReferenceRuleRequestDTO;
import wsserver.xrefrules.translation.bcs.sni.BcsRetrieveCrossReferenceRuleResponseDTO;
import wsserver.xrefrules.translation.bcs.sni.LookupBCSTranslationXRefRule;
import wsserver.xrefrules.translation.bcs.sni.LookupBCSTranslationXRefRuleResponse;

import synenor.bcsxref.BCSXRefRulesWSServer;
import synenor.bcsxref.BCSXRefRulesWSServer_Service;


/**
 * Holds only static functions and static state; the public constructor adds nothing, so instances
 * carry no data.
 */
public class SNIADFExtensionFunctions {
    /**
     * Maps keys of the form name:version:type to URL text loaded by getURLHelper; getURL, which is
     * synchronized, reads it and reloads it.
     */
    static HashMap urlHash = new HashMap();
    /**
     * Time of the last load into urlHash; getURL reloads when the file's modification time is
     * later than this.
     */
    static Calendar timePopulated;
    @WebServiceRef
    private static BCSXRefRulesWSServer_Service bCSXRefRulesWSServer_Service;
    private static VisibilityWebService_Service visibilityWebService_Service;
    public SNIADFExtensionFunctions() {
        super();
    }


    /**
     * Must be initialized before _logger, which reads it; static fields are initialized in textual
     * order.
     */
    private static String CLAZZ_NAME =
        SNIADFExtensionFunctions.class.getName();
    private final static Logger _logger =
        Logger.getLogger(CLAZZ_NAME);
    /**
     * Configuration cache map, fetched lazily by retrieveConfigurationValue on its first call and
     * reused afterwards; each value is a per-set map from key to string.
     */
    private static Map sEntCache = null;
    /**
     * Positions in the nine-element request list built by createReqestArray; the same order fills
     * the nine %s slots of CacheKeyFormat.
     */
    static int BCSXREF_REQUEST_SIZE = 9;
    static int BCSXREF_IND_MESSAGETYPE = 0;
    static int BCSXREF_IND_MESSAGEDIRECTION = 1;
    static int BCSXREF_IND_TRANSLATIONRULECODE = 2;
    static int BCSXREF_IND_SNISYSTEMCODE = 3;
    static int BCSXREF_IND_SEARCHQUALIFIER = 4;
    static int BCSXREF_IND_SECONDARYSEARCHQUALIFIER = 5;
    static int BCSXREF_IND_FROMVALUE1 = 6;
    static int BCSXREF_IND_FROMVALUE2 = 7;
    static int BCSXREF_IND_FROMVALUE3 = 8;
    
    /**
     * Positions in a cached rule list as read by findActiveXref and retrieveXRefRule: three target
     * values, then the action code, then the inactive flag.
     */
    static int BCSXREF_RESPONSE_SIZE = 5;
    static int BCSXREF_IND_TOVALUE1 = 0;
    static int BCSXREF_IND_TOVALUE2 = 1;
    static int BCSXREF_IND_TOVALUE3 = 2;
    static int BCSXREF_IND_ACTIONCODE = 3;
    static int BCSXREF_IND_INACTIVE = 4;
    

    /**
     * Name of the enterprise cache probed for rules. The three search-type strings below select
     * the search pattern tables, and an inactive column equal to "N" marks a rule that
     * findActiveXref will return.
     */
    private final static String BCSXREF_CACHE_NAME = "BCSCache-TransXRefLookup";
    private final static String BCSXREF_SEARCH_BY_FRMVAL2_FRMVAL3 = "SEARCH_BY_FRMVAL2_FRMVAL3";
    private final static String BCSXREF_SEARCH_BY_SYSCODE_SRCHQUAL = "SEARCH_BY_SYSCODE_SRCHQUAL";
    private final static String BCSXREF_SEARCH_BY_EXACT_MATCH = "EXACT_MATCH";
    private final static String BCSXREF_sInActiveRule = "N";

    /**
     * Separator placed between the parts of a rule cache key.
     */
    public final static String KeySeperator = "\u00A4";
    /**
     * Nine %s slots, one per request position, joined by KeySeperator; String.format renders a
     * null part as the text null, so every nulled position appears in the key as that literal
     * word.
     */
    public final static String CacheKeyFormat = "%s\u00A4%s\u00A4%s\u00A4%s\u00A4%s\u00A4%s\u00A4%s\u00A4%s\u00A4%s";

    /**
     * Builds a configurable email delivery request and hands it to the reporting service's async
     * delivery call. Only non-empty arguments are copied into the option; null or "" arguments
     * leave their fields unset. Returns "Success" when the delivery call returns without throwing
     * and "Failed" for any exception, which is logged; the exiting log entry is written only on
     * success.
     */
    public static String sendEmail(String emailConfigSetName, String fromEmail,
                                   String toEmail, String subject,
                                   String body, String contentType,
                                   String ccEmail, String bccEmail,
                                   String replyTo) throws XPathFunctionException {
        String lMethodName = "sendEmail";
        _logger.entering(CLAZZ_NAME, lMethodName,
                         new Object[] { emailConfigSetName, fromEmail, toEmail,
                                        subject, body, contentType, ccEmail,
                                        bccEmail, replyTo });
        try {
            ReportAndDeliveryService reportService =
                ReportAndDeliveryService.singleton();
            ConfigurableEmailDeliveryRequest configurableEmailDeliveryReq =
                new ConfigurableEmailDeliveryRequest();
            
            ConfigurableEmailDeliveryOption emailConfig =
                new ConfigurableEmailDeliveryOption();
            if (!StringUtils.isEmpty(emailConfigSetName))
                emailConfig.setConfigSetName(emailConfigSetName);
            if (!StringUtils.isEmpty(fromEmail))
                emailConfig.setEmailFrom(fromEmail);
            if (!StringUtils.isEmpty(toEmail))
                emailConfig.setEmailTo(toEmail);
            if (!StringUtils.isEmpty(subject))
                emailConfig.setEmailSubject(subject);
            if (!StringUtils.isEmpty(ccEmail))
                emailConfig.setEmailCC(ccEmail);
            if (!StringUtils.isEmpty(bccEmail))
                emailConfig.setEmailBCC(bccEmail);
            if (!StringUtils.isEmpty(body))
                emailConfig.setEmailBody(body);
            if (!StringUtils.isEmpty(replyTo))
                emailConfig.setEmailReplyTo(replyTo);
            if (!StringUtils.isEmpty(contentType))
                emailConfig.setContentType(contentType);

            configurableEmailDeliveryReq.setEmailConfigurableDeliveryOption(emailConfig);
            reportService.asyncDeliverConfigurableEmail(configurableEmailDeliveryReq);
        } catch (Exception e) {
            _logger.log(Level.SEVERE, "Exception Creating Email delivery ",
                        e);
            e.printStackTrace();
            return "Failed";
        }
        _logger.exiting(CLAZZ_NAME, lMethodName);
        return "Success";
    }

    /**
     * Returns the string stored under key in a configuration set held in the
     * FNDCache-Configurations cache. The set is looked up by setName alone when setDefinitionName
     * is null or empty, and otherwise by setName##setDefinitionName; for example, set ORDERS with
     * definition EMEA is found under ORDERS##EMEA. A missing set, a missing key or any exception
     * yields an empty string instead of null.
     */
    public static String retrieveConfigurationValue(String setDefinitionName, String setName,
                                                    String key) throws XPathFunctionException {
        String lMethodName = "retrieveConfigurationValue";
        _logger.entering(CLAZZ_NAME, lMethodName,
                         new Object[] { setDefinitionName, setName, key });
        String retValue = "";
        String cacheName;
        if (setDefinitionName == null
            || setDefinitionName.length() == 0)
             cacheName = setName;
        else
            cacheName=setName +"##"+setDefinitionName;

        try {
            // One-time lazy fetch of the cache map; later calls reuse the stored reference without
            // asking CacheFactory again.
            if (sEntCache == null)
                sEntCache =
                        CacheFactory.getEnterpriseCache("FNDCache-Configurations");
            if (_logger.isLoggable(Level.FINER))
                _logger.log(Level.FINER,
                            "Cache Name:" + cacheName + " Size: " +
                            sEntCache.size());
            Map setMap =
                sEntCache != null ? (Map)sEntCache.get(cacheName) : null;
            if (setMap != null) {
                retValue = (String)setMap.get(key);
                if (_logger.isLoggable(Level.FINER)) {
                    _logger.log(Level.FINER, "Value: " + retValue);
                }
            }
        } catch (Exception e) {
            _logger.log(Level.SEVERE,
                        "Exception While accessing Enterprise Cache ", e);
            e.printStackTrace();
        }
        // Map.get returns null for an absent key; this step guarantees that callers always receive
        // a string.
        if (retValue == null) {
            retValue = "";
        }
        _logger.exiting(CLAZZ_NAME, lMethodName,
                        new Object[] { setDefinitionName,setName, key, retValue });
        return retValue;
    }

    /**
     * Looks up a cross-reference translation rule and returns the children of a parsed dummy root
     * that holds one response element with actionCode, errorCode, errorMessage, executionStatus,
     * referenceNumber, responseFound and toValue1 to toValue3. The USE_PROXY setting picks the
     * path: exactly "false" searches the rule cache locally, and any other value, including the
     * empty string returned when the setting is absent, calls the remote service. Exceptions
     * produce the same structure, with the exception class name as errorCode and executionStatus
     * false.
     */
    public static Object retrieveXRefRule(String messageType,
                                          String translationRuleCode,
                                          String systemCode,
                                          String qualifier,
                                          String subQualifier,
                                          String messageDirection,
                                          String messageID,
                                          String fromValue1,
                                          String fromValue2,
                                          String fromValue3, String searchType) throws XPathFunctionException {
        String lMethodName = "retrieveXRefRule";
        _logger.entering(CLAZZ_NAME, lMethodName,
                         new Object[] { messageType, translationRuleCode,
                                        messageID });
        NodeList nl = null;
        Element dom = null;
        StringBuffer RetrieveXRefString = new StringBuffer();
        StringBuffer returnErrMsg = new StringBuffer();
        try {
            // A null set definition makes the setting be read from the set under its plain name; a
            // missing setting comes back as an empty string.
            String useProxy =
                retrieveConfigurationValue(null,"FNDINTG_BCSXREF_SWITCH_CONFIG", "USE_PROXY");
            if (_logger.isLoggable(Level.FINER))
                _logger.log(Level.FINER, "useProxy: " + useProxy);
            if ("false".equals(useProxy)) {
                boolean activeXrefFound= false;
                List<String> res = new ArrayList<String>();
                // Local path: the request is normalized so that empty strings become null, which
                // keeps cache keys consistent whatever form a missing value arrives in.
                List<String> req = createReqestArray(messageType,messageDirection,
                                                        translationRuleCode,
                                                        systemCode,
                                                        qualifier,subQualifier,
                                                        fromValue1,
                                                        fromValue2,
                                                        fromValue3);
                // Each table row lists the request positions to null for one search, ordered from
                // the exact key down to the most general one.
                int[][] seachs = getSeachTypes(searchType);
                // A zero means the search is allowed. setValidSearchs fills this array in place
                // and marks skipped searches with -1, so its return value is not needed here.
                int[] validSearch = new int[seachs.length];
                setValidSearchs(systemCode, qualifier, subQualifier,
                                         fromValue2, fromValue3, searchType,
                                         validSearch);
                // findActiveXref returns the first active cached rule or null. The local path
                // reports executionStatus true in both cases, sets responseFound from whether a
                // rule was found, and leaves the error fields empty.
                res = findActiveXref(seachs, validSearch,req);
                if(res != null){
                        activeXrefFound= true;
                    prepareRetriveXRefString(RetrieveXRefString,
                                                         res.get(BCSXREF_IND_ACTIONCODE),"","",true,"", activeXrefFound, res.get(BCSXREF_IND_TOVALUE1),res.get(BCSXREF_IND_TOVALUE2),res.get(BCSXREF_IND_TOVALUE3) );
                }
                else
                    prepareRetriveXRefString(RetrieveXRefString,
                                                        "","","",true,"", activeXrefFound, "","","");
            } else {


                // Remote path: every argument, including searchType and the message ID carried in
                // the header, is forwarded, and the response DTO fields are copied into the same
                // XML shape the local path produces.
                BCSXRefRulesWSServer myPort =
                    (BCSXRefRulesWSServer)ServiceLocator.singleton().getService(BCSXRefRulesWSServer_Service.class,
                                                                                BCSXRefRulesWSServer.class);

                LookupBCSTranslationXRefRule objLookup =
                    new LookupBCSTranslationXRefRule();
                BcsRetrieveCrossReferenceRuleRequestDTO objLookupReq =
                    new BcsRetrieveCrossReferenceRuleRequestDTO();
                objLookupReq.setFromValue1(fromValue1);
                objLookupReq.setFromValue2(fromValue2);
                objLookupReq.setFromValue3(fromValue3);
                objLookupReq.setMessageDirection(messageDirection);
                objLookupReq.setMessageType(messageType);
                objLookupReq.setSecondarySearchQualifier(subQualifier);
                objLookupReq.setSearchQualifier(qualifier);
                objLookupReq.setSNISystemCode(systemCode);
                objLookupReq.setTranslationRuleCode(translationRuleCode);
                objLookupReq.setSearchType(searchType);
                SNIHeader objHeader = new SNIHeader();
                objHeader.setMessageID(messageID);
                objLookupReq.setSNIHeader(objHeader);
                objLookup.setLookupBCSTranslationXRefRuleRequest(objLookupReq);

                LookupBCSTranslationXRefRuleResponse objLooupRes =
                    new LookupBCSTranslationXRefRuleResponse();
                objLooupRes =
                        myPort.lookupBCSTranslationXRefRule(objLookup);
                BcsRetrieveCrossReferenceRuleResponseDTO objDTO =
                    new BcsRetrieveCrossReferenceRuleResponseDTO();
                objDTO =
                        objLooupRes.getLookupBCSTranslationXRefRuleResponse();
                if (_logger.isLoggable(Level.FINER))
                    _logger.log(Level.FINER, "Response: " +
                                objDTO.getToValue1());
                prepareRetriveXRefString(RetrieveXRefString,
                                         objDTO.getActionCode(),
                                         objDTO.getErrorCode(),
                                         objDTO.getErrorMessage(),
                                         objDTO.isExecutionStatus(),
                                         objDTO.getReferenceNumber(),
                                         objDTO.isResponseFound(),
                                         objDTO.getToValue1(),
                                         objDTO.getToValue2(),
                                         objDTO.getToValue3());
            }
            // The string wraps the response in a dummy root, so the returned child list contains
            // the response element itself.
            dom =
                    XMLHelper.parse(RetrieveXRefString.toString());
            nl = dom.getChildNodes();
        } catch (Exception e) {
            e.printStackTrace();
            // The error response reuses the success layout: the exception's canonical class name
            // becomes errorCode, its message is XML-escaped into errorMessage, and the other value
            // fields stay empty.
            String errCode =
                e.getClass().getCanonicalName();
            String errMsg = e.getMessage();
            String execStatus = "false";
            returnErrMsg.append("<dummy><lookupBCSTranslationXRefRuleResponse xmlns=\"http://sni.bcs.translation.xrefrules.wsserver/\"><LookupBCSTranslationXRefRuleResponse xmlns=\"\"><actionCode></actionCode><errorCode>").append(errCode).append("</errorCode><errorMessage>").append(StringEscapeUtils.escapeXml(errMsg)).append("</errorMessage><executionStatus>").append(execStatus).append("</executionStatus><referenceNumber></referenceNumber><responseFound></responseFound><toValue1></toValue1><toValue2></toValue2><toValue3></toValue3></LookupBCSTranslationXRefRuleResponse></lookupBCSTranslationXRefRuleResponse></dummy>");
            try {

                Element domError =
                    XMLHelper.parse(returnErrMsg.toString());
                NodeList errnl = domError.getChildNodes();
                _logger.exiting(CLAZZ_NAME, lMethodName,
                        new Object[] { errnl });
                return errnl;
            } catch (Exception domEx) {
                // If even the fixed error document fails to parse, control falls through and nl is
                // returned; nl is still null when the failure came before the success parse.
                domEx.printStackTrace();

            }
        }
        _logger.exiting(CLAZZ_NAME, lMethodName,
                        new Object[] { nl, RetrieveXRefString });
        return nl;
    }


    /**
     * Appends the fixed response markup to the buffer, XML-escaping each string field and leaving
     * null fields as empty elements; the two booleans are written as true or false. Both lookup
     * paths and the error path produce identical element names and namespaces, so callers can read
     * them the same way.
     */
    private static void prepareRetriveXRefString(StringBuffer RetrieveXRefString,
                                                 String pActionCode,
                                                 String pErrorCode,
                                                 String pErrorMessage,
                                                 boolean pExecutionStatus,
                                                 String pRefNum,
                                                 boolean pResponseFound,
                                                 String pValue1,
                                                 String pValue2,
                                                 String pValue3) {
        RetrieveXRefString.append("<dummy><lookupBCSTranslationXRefRuleResponse xmlns=\"http://sni.bcs.translation.xrefrules.wsserver/\"><LookupBCSTranslationXRefRuleResponse xmlns=\"\"><actionCode>");
        if (pActionCode != null)
            RetrieveXRefString.append(StringEscapeUtils.escapeXml(pActionCode));
        RetrieveXRefString.append("</actionCode><errorCode>");
        if (pErrorCode != null)
            RetrieveXRefString.append(StringEscapeUtils.escapeXml(pErrorCode));
        RetrieveXRefString.append("</errorCode><errorMessage>");
        if (pErrorMessage != null)
            RetrieveXRefString.append(StringEscapeUtils.escapeXml(pErrorMessage));
        RetrieveXRefString.append("</errorMessage><executionStatus>");
        RetrieveXRefString.append(pExecutionStatus);
        RetrieveXRefString.append("</executionStatus><referenceNumber>");
        if (pRefNum != null)
            RetrieveXRefString.append(StringEscapeUtils.escapeXml(pRefNum));
        RetrieveXRefString.append("</referenceNumber><responseFound>");
        RetrieveXRefString.append(pResponseFound);
        RetrieveXRefString.append("</responseFound><toValue1>");
        if (pValue1 != null)
            RetrieveXRefString.append(StringEscapeUtils.escapeXml(pValue1));
        RetrieveXRefString.append("</toValue1><toValue2>");
        if (pValue2 != null)
            RetrieveXRefString.append(StringEscapeUtils.escapeXml(pValue2));
        RetrieveXRefString.append("</toValue2><toValue3>");
        if (pValue3 != null)
            RetrieveXRefString.append(StringEscapeUtils.escapeXml(pValue3));
        RetrieveXRefString.append("</toValue3></LookupBCSTranslationXRefRuleResponse></lookupBCSTranslationXRefRuleResponse></dummy>");
    }

    /**
     * Calls the standard getVariableData function with the variable name, adding the part name and
     * location path only when they are non-empty, so one-, two- and three-argument forms are all
     * possible. Returns defaultValue when the result is an empty XMLNodeList or when the call
     * throws; any other result, including non-node values, is returned as is. partName and
     * locationPath must be non-null, because length() is called on them before the try block.
     */
    public static Object getVariableDataWithDefault(IXPathContext ixPathContext, String variableName, 
                                                    String partName, String locationPath, String defaultValue) throws XPathFunctionException {
		List objParam = new ArrayList();
		GetVariableDataFunction objgetVariableData = new GetVariableDataFunction();
        objParam.add(variableName);
        if(partName.length()!=0) {
            objParam.add(partName);
        }
        if (locationPath.length()!=0) {
            objParam.add(locationPath);
        }
        try {
            Object objGetVariableDataFunction = objgetVariableData.call(ixPathContext,objParam);
            if ( objGetVariableDataFunction instanceof  XMLNodeList ) {
                XMLNodeList nodeList = (XMLNodeList) objGetVariableDataFunction;
                if (nodeList.getLength()==0) {
                   return defaultValue;
                }
                else
                   return objGetVariableDataFunction;
            }
            else
                return objGetVariableDataFunction;	
		} catch (Exception e) {
            _logger.log(Level.INFO,"getVariableDataWithDefault XPath expression failed, Using Default");
            String defaultResult = defaultValue;
            return defaultResult;
		}
    }

    /**
     * Calls the visibility web service with the given filters and builds a response document: the
     * status fields first, then one visibilityMessage element for each returned message.
     * numberOfMessages must parse as an int; otherwise the NumberFormatException is caught and the
     * error document is returned.
     */
    public static Object retrieveVisibiltyData(String visibilityMessageTypeCode,
                                               String visibilityMessageId,
                                               String messageTrackingId,
                                               String numberOfMessages,
                                               String messageQualificationCode,
                                               String messageStageCode,
                                               String lobId,
                                               String receiverId,
                                               String senderId,
                                               String messageId,
                                               String searchValue1,
                                               String searchValue2,
                                               String searchValue3,
                                               String searchValue4,
                                               String searchValue5,
                                               String displayValue1,
                                               String displayValue2,
                                               String displayValue3,
                                               String displayValue4,
                                               String displayValue5) throws XPathFunctionException {
        String lMethodName = "retrieveVisibiltyData";
        _logger.entering(CLAZZ_NAME, lMethodName,
                         new Object[] { visibilityMessageTypeCode,
                                        visibilityMessageId, messageId });
        NodeList nl = null;
        Element dom = null;
        StringBuffer returnString = new StringBuffer();
        StringBuffer returnErrMsg = new StringBuffer();
        try {
            VisibilityWebService visibilityWebService =
                (VisibilityWebService)ServiceLocator.singleton().getService(VisibilityWebService_Service.class,
                                                                            VisibilityWebService.class);


            RetrieveVisibilityMessageRequestDTO retrieveReqDTO =
                new RetrieveVisibilityMessageRequestDTO();
            retrieveReqDTO.setVisibilityMessageTypeCode(visibilityMessageTypeCode);
            retrieveReqDTO.setVisibilityMessageId(visibilityMessageId);
            retrieveReqDTO.setMessageTrackingId(messageTrackingId);
            retrieveReqDTO.setNumberOfMessages(Integer.parseInt(numberOfMessages));
            retrieveReqDTO.setMessageQualificationCode(messageQualificationCode);
            retrieveReqDTO.setMessageStageCode(messageStageCode);
            retrieveReqDTO.setLobId(lobId);
            retrieveReqDTO.setReceiverId(receiverId);
            retrieveReqDTO.setSenderId(senderId);
            retrieveReqDTO.setSearchValue1(searchValue1);
            retrieveReqDTO.setSearchValue2(searchValue2);
            retrieveReqDTO.setSearchValue3(searchValue3);
            retrieveReqDTO.setSearchValue4(searchValue4);
            retrieveReqDTO.setSearchValue5(searchValue5);
            retrieveReqDTO.setDisplayValue1(displayValue1);
            retrieveReqDTO.setDisplayValue2(displayValue2);
            retrieveReqDTO.setDisplayValue3(displayValue3);
            retrieveReqDTO.setDisplayValue4(displayValue4);
            retrieveReqDTO.setDisplayValue5(displayValue5);
            SNIHeader objSNIHeader = new SNIHeader();
            objSNIHeader.setMessageID(messageId);
            retrieveReqDTO.setSNIHeader(objSNIHeader);

            RetrieveVisibilityMessages retrieveReq =
                new RetrieveVisibilityMessages();
            RetrieveVisibilityMessagesResponse retrieveRes =
                new RetrieveVisibilityMessagesResponse();
            retrieveReq.setRetrieveVisibilityMessageRequest(retrieveReqDTO);
            retrieveRes =
                    visibilityWebService.retrieveVisibilityMessages(retrieveReq);
            RetrieveVisibilityMessageResponseDTO retreiveResDTO =
                retrieveRes.getRetrieveVisibilityMessageResponse();
            List<RetrieveVisiblityMessageDTO> rvm =
                retreiveResDTO.getVisibilityMessage();

            String errorCode = retreiveResDTO.getErrorCode();
            String errorMsg = retreiveResDTO.getErrorMessage();
            String refNumber = retreiveResDTO.getReferenceNumber();
            boolean status = retreiveResDTO.isExecutionStatus();
            boolean responseFound = retreiveResDTO.isResponseFound();
            // Status fields are written as escaped text. The commons-lang escapeXml returns null
            // for null input, and StringBuffer appends that as the text null.
            returnString.append("<dummy><retrieveVisibilityMessagesResponse xmlns=\"http://sni.visibility.wsserver/\"><RetrieveVisibilityMessageResponse><errorCode>");
            returnString.append(StringEscapeUtils.escapeXml(errorCode));
            returnString.append("</errorCode><errorMessage>");
            returnString.append(StringEscapeUtils.escapeXml(errorMsg));
            returnString.append("</errorMessage><executionStatus>");
            returnString.append(StringEscapeUtils.escapeXml(Boolean.toString(status)));
            returnString.append("</executionStatus><referenceNumber>");
            returnString.append(StringEscapeUtils.escapeXml(refNumber));
            returnString.append("</referenceNumber><responseFound>");
            returnString.append(StringEscapeUtils.escapeXml(Boolean.toString(responseFound)));
            returnString.append("</responseFound>");
            Iterator it = rvm.iterator();
            while (it.hasNext()) {
                returnString.append("<visibilityMessage>");
                RetrieveVisiblityMessageDTO vRetrieveVisiblityMessageDTO =
                    (RetrieveVisiblityMessageDTO)it.next();
                // Message data is appended without escaping, so it is embedded as markup. It has
                // to be well-formed XML or plain text without markup characters; otherwise the
                // parse below fails and the error document is returned instead.
                String msgData =
                    (String)vRetrieveVisiblityMessageDTO.getMessageData();
                returnString.append(msgData);
                returnString.append("</visibilityMessage>");
            }
            returnString.append("</RetrieveVisibilityMessageResponse></retrieveVisibilityMessagesResponse></dummy>");

            if (_logger.isLoggable(Level.FINER))
                _logger.log(Level.FINER, "Response: " +
                            returnString.toString());
            dom =
                    XMLHelper.parse(returnString.toString());
            nl = dom.getChildNodes();
        } catch (Exception ex) {
            ex.printStackTrace();
            // Error document: the fixed code 00 for both errorCode and referenceNumber, the
            // escaped exception text, status false, responseFound false, and one empty
            // visibilityMessage element.
            returnErrMsg.append("<dummy><retrieveVisibilityMessagesResponse xmlns=\"http://sni.visibility.wsserver/\"><RetrieveVisibilityMessageResponse><errorCode>").append("00").append("</errorCode><errorMessage>").append(StringEscapeUtils.escapeXml(ex.toString())).append("</errorMessage><executionStatus>").append("false").append("</executionStatus><referenceNumber>").append("00").append("</referenceNumber><responseFound>").append("false").append("</responseFound><visibilityMessage>").append("</visibilityMessage></RetrieveVisibilityMessageResponse></retrieveVisibilityMessagesResponse></dummy>");
            try {

                Element domError =
                    XMLHelper.parse(returnErrMsg.toString());
                NodeList errnl = domError.getChildNodes();
                _logger.exiting(CLAZZ_NAME, lMethodName,
                        new Object[] { errnl });
                return errnl;
            } catch (Exception domEx) {
                // As in retrieveXRefRule, a failed parse of the error document falls through to
                // return nl.
                domEx.printStackTrace();

            }
        }
        _logger.exiting(CLAZZ_NAME, lMethodName,
                        new Object[] { nl });
        return nl;
    }

    /**
     * Returns the URL text registered under key, where keys take the form name:version:type built
     * from a URL element's attributes, or null when the key is absent. The file path is chosen by
     * operating system name. The method is synchronized so that the check of the shared map and
     * timestamp and any reload happen for one caller at a time.
     */
    public static synchronized String getURL(String key) {
    String filePath = "";
		String osName = System.getProperty("os.name");
        // An index of 0 means the upper-cased name starts with WINDOWS; a name that contains it
        // only later takes the other path.
        int sub = osName.toUpperCase().indexOf("WINDOWS");
        if (sub == 0) {
            filePath =
                    "c:\\opt\\examplecorp\\applications\\SOAFoundation\\lib\\URLs.xml";
        } else {
            filePath =
                    "/opt/examplecorp/xmllib/SNIComponents/FoundationObjectLibrary/Utility/URLs.xml";
        }
		File file = new File(filePath);
		// reload the URL table when it is empty or the file changed since the last load
		if(urlHash.isEmpty()) {
			getURLHelper(file);
			// The time is stamped even when loading failed, but an empty map still forces a retry
			// on the next call.
			timePopulated = Calendar.getInstance();	
		} else {
			long msecpop = timePopulated.getTimeInMillis();
			// File.lastModified returns 0 for a missing file, so a file removed after a successful
			// load never triggers a reload, and the URLs already loaded keep being served.
			long msecmodified = file.lastModified();
			if(msecmodified>msecpop) {
				getURLHelper(file);
				timePopulated = Calendar.getInstance();	
			}
		}
		
			
		return (String) urlHash.get(key);
    }
	/**
	 * Parses the file and puts one entry for each URL element, keyed name:version:type, with the
	 * element's text content as the value. A missing attribute reads as an empty string, so such a
	 * key has empty parts, as in svc::. Entries are only added or overwritten here, so URLs
	 * removed from the file stay in the map after a reload. Any parse or I/O error is printed and
	 * leaves the map as it was.
	 */
	public static void getURLHelper(File file) {
		try {
				
		    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		    DocumentBuilder db = dbf.newDocumentBuilder();
			
		    Document doc = db.parse(file);

		    doc.getDocumentElement().normalize();

			
		    NodeList nodeLst = doc.getElementsByTagName("URL");
		    for (int s = 0; s < nodeLst.getLength(); s++) {

				Element fstNmElmnt = (Element) nodeLst.item(s);

		        String name = fstNmElmnt.getAttribute("name");
		        String version = fstNmElmnt.getAttribute("version");
				String type = fstNmElmnt.getAttribute("type");

				String url = fstNmElmnt.getTextContent();
				urlHash.put(name+":"+version+":"+type,url);	
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Returns nine entries in BCSXREF_IND_* order, turning null or empty arguments into null, so a
     * missing value and an empty one produce the same cache key part.
     */
    private static List<String> createReqestArray(String pMessageType,
                                                 String pMessageDirection,
                                                 String pTranslationRuleCode,
                                                 String pSNISystemCode,
                                                 String pSearchQualifier,
                                                 String pSecondarySearchQualifier,
                                                 String pFromValue1,
                                                 String pFromValue2,
                                                 String pFromValue3){
        List<String> dto  = new ArrayList<String>();

        pMessageType =
                StringUtils.isEmpty(pMessageType) ? null : pMessageType;
        dto.add(pMessageType);
        pMessageDirection =
                StringUtils.isEmpty(pMessageDirection) ? null : pMessageDirection;
        dto.add(pMessageDirection);
        pTranslationRuleCode =
                StringUtils.isEmpty(pTranslationRuleCode) ? null : pTranslationRuleCode;
        dto.add(pTranslationRuleCode);
        pSNISystemCode =
                StringUtils.isEmpty(pSNISystemCode) ? null : pSNISystemCode;
        dto.add(pSNISystemCode);
        pSearchQualifier =
                StringUtils.isEmpty(pSearchQualifier) ? null : pSearchQualifier;
        dto.add(pSearchQualifier);
        pSecondarySearchQualifier =
                StringUtils.isEmpty(pSecondarySearchQualifier) ? null : pSecondarySearchQualifier;
        dto.add(pSecondarySearchQualifier);
        pFromValue1 =
                StringUtils.isEmpty(pFromValue1) ? null : pFromValue1;
        dto.add(pFromValue1);
        pFromValue2 =
                StringUtils.isEmpty(pFromValue2) ? null : pFromValue2;
        dto.add(pFromValue2);
        pFromValue3 =
                StringUtils.isEmpty(pFromValue3) ? null : pFromValue3;
        dto.add(pFromValue3);
        return dto;
    }

    /**
     * Maps the search type to its table of positions to null for each search. EXACT_MATCH gets one
     * search, FRMVAL2_FRMVAL3 gets four, and every other value, including null and unknown
     * strings, gets the five-step system code and qualifier table.
     */
    private static int[][] getSeachTypes(String pSearchType){
        if (BCSXREF_SEARCH_BY_FRMVAL2_FRMVAL3.equals(pSearchType))
            return SNIBCSXREFRULES_SEARCH_BY_FRMVAL2_FRMVAL3;
        else if (BCSXREF_SEARCH_BY_EXACT_MATCH.equals(pSearchType))
            return SNIBCSXREFRULES_SEARCH_EXACT_MATCH;
        else
            return SNIBCSXREFRULES_SEARCH_BY_SYSCODE_SRCHQUAL;
    }

    /**
     * Marks with -1 each search whose key would repeat an earlier one because the field it nulls
     * is already empty. For FRMVAL2_FRMVAL3, an empty fromValue2 makes search 2 equal search 0 and
     * search 3 equal search 1, and an empty fromValue3 makes search 1 equal search 0 and search 3
     * equal search 2. Only a null or empty type or SEARCH_BY_SYSCODE_SRCHQUAL gets the later
     * checks; any other unknown type leaves all five searches enabled.
     */
    private static int[] setValidSearchs(String pSNISystemCode,
                                         String pSearchQualifier,
                                         String pSecondarySearchQualifier,
                                         String pFromValue2,
                                         String pFromValue3,
                                         String pSearchType,
                                         int[] validSearch){
        if (BCSXREF_SEARCH_BY_FRMVAL2_FRMVAL3.equals(pSearchType)){
            if (StringUtils.isEmpty(pFromValue2)){
                validSearch[2] = -1;
                validSearch[3] = -1;
            }
            if (StringUtils.isEmpty(pFromValue3)){
                validSearch[1] = -1;
                validSearch[3] = -1;
            }
        }else if ( BCSXREF_SEARCH_BY_EXACT_MATCH.equals(pSearchType)) {
            // an exact match has only one search, which is always valid
        } else if (StringUtils.isEmpty(pSearchType) || BCSXREF_SEARCH_BY_SYSCODE_SRCHQUAL.equals(pSearchType)){
            // An empty secondary qualifier makes search 1 repeat search 0. An empty system code
            // makes search 2 repeat search 1 and search 4 repeat search 3. An empty qualifier
            // makes search 3 repeat search 1 and search 4 repeat search 2.
            if (StringUtils.isEmpty(pSecondarySearchQualifier)){
                validSearch[1] = -1;
            }
            if (StringUtils.isEmpty(pSNISystemCode)){
                validSearch[2] = -1;
                validSearch[4] = -1;
            }
            if (StringUtils.isEmpty(pSearchQualifier)){
                validSearch[3] = -1;
                validSearch[4] = -1;
            }
        }
        return validSearch;
    }

    /**
     * Searches in order of decreasing specificity, where each row lists the request positions set
     * to null before the key is built. Row 0 nulls nothing (the exact key), row 1 drops the
     * secondary qualifier, rows 2 and 3 also drop the system code or the qualifier, and row 4
     * drops all three. These rows read the index fields declared above, which are initialized
     * first.
     */
    private static final int[][] SNIBCSXREFRULES_SEARCH_BY_SYSCODE_SRCHQUAL =
        new int[][] { new int[0],
                      new int[] { BCSXREF_IND_SECONDARYSEARCHQUALIFIER },
                      new int[] { BCSXREF_IND_SNISYSTEMCODE,
                                 BCSXREF_IND_SECONDARYSEARCHQUALIFIER },
                      new int[] { BCSXREF_IND_SEARCHQUALIFIER,
                                  BCSXREF_IND_SECONDARYSEARCHQUALIFIER },
                      new int[] { BCSXREF_IND_SNISYSTEMCODE,
                                  BCSXREF_IND_SEARCHQUALIFIER,
                                  BCSXREF_IND_SECONDARYSEARCHQUALIFIER }
        };
    /**
     * Same scheme for fromValue2 and fromValue3: the exact key, then without fromValue3, then
     * without fromValue2, then without both.
     */
    private static final int[][] SNIBCSXREFRULES_SEARCH_BY_FRMVAL2_FRMVAL3 =
        new int[][] { new int[0],
                      new int[] { BCSXREF_IND_FROMVALUE3 },
                      new int[] { BCSXREF_IND_FROMVALUE2 },
                      new int[] { BCSXREF_IND_FROMVALUE2,
                                  BCSXREF_IND_FROMVALUE3 } };
    /**
     * A single row that nulls nothing, so only the exact key is tried.
     */
    private static final int[][] SNIBCSXREFRULES_SEARCH_EXACT_MATCH = new int[][] { new int[0]};


    /**
     * Sets the listed positions of the key list to null in place; the caller passes a fresh copy
     * each time, so the request list itself stays unchanged.
     */
    private static void createFilterKey(List<String> pKey,
                                        int[] pFilterCriteria){
        for (int i: pFilterCriteria)
            pKey.set(i, null);
    }
    /**
     * Tries each enabled search in table order. For each, it copies the request, nulls that row's
     * positions, formats the key with CacheKeyFormat and reads the rule cache. Returns the first
     * non-empty cached list whose inactive column equals "N", or null when none matches. For
     * example, the request MT, IN, RC, SYS, Q, SQ, F1, null, null under the system code table
     * first tries the full key, then the key with SQ replaced by null, then with both SYS and SQ
     * replaced, and so on.
     */
    private static List<String> findActiveXref(int[][] seachs,
                                        int[] validSearch,
                                        List<String> req){
        String lMethodName = "findActiveXref";
        _logger.entering(CLAZZ_NAME, lMethodName,
                         new Object[] { seachs, validSearch, req });
        for (int i = 0; i < seachs.length; i++) {
            if (validSearch[i] == 0) {
                List<String> key = new ArrayList<String>();
                key.addAll(req);
                createFilterKey(key,seachs[i]);
                String sKeyVal =
                    String.format(CacheKeyFormat, key.toArray());
                if (_logger.isLoggable(Level.FINER))
                    _logger.log(Level.FINER, " key: " + sKeyVal);
                // The cache is fetched from CacheFactory on every probe; the cached value is read
                // as a list laid out by the BCSXREF response indexes.
                List<String> list =
                        (List<String>)CacheFactory.getEnterpriseCache(BCSXREF_CACHE_NAME).get(sKeyVal);
                if (_logger.isLoggable(Level.FINER))
                    _logger.log(Level.FINER, "Cache map: " +
                                (list != null ? list.size() : null));
                // A found rule whose inactive column holds anything other than N does not end the
                // loop; the next, less specific search is tried.
                if (list != null && !list.isEmpty() &&
                    BCSXREF_sInActiveRule.equals(list.get(BCSXREF_IND_INACTIVE))) {
                    _logger.exiting(CLAZZ_NAME, lMethodName, new Object[]{list});
                    return list;
                }
            }
        }
        
        _logger.exiting(CLAZZ_NAME, lMethodName);
        return null;
    }

    /**
     * Converts the input node's key/value items to a map, runs the map-based lookup, and writes
     * the results back into the same input node as cloned items; that node is then returned.
     */
    public static Node retrieveConfigurationTableValue(String appCode,
                                                       String configTableName,
                                                       Node inputs) throws XPathFunctionException {
        HashMap outputs =
            retrieveConfigurationTableValue(appCode, configTableName,
                                            createHashMap(inputs));
        return createNode(outputs, inputs);
    }

    /**
     * Looks up the table cached under appCode##configTableName in FNDCache-ConfigurationTables,
     * passing the inputs map along. Unlike retrieveConfigurationValue, this method rethrows any
     * exception as an XPathFunctionException that carries the original message and cause.
     */
    public static HashMap retrieveConfigurationTableValue(String appCode,
                                                          String configTableName,
                                                          HashMap inputs) throws XPathFunctionException {
        String lMethodName = "retrieveConfigurationTableValue";
        _logger.entering(CLAZZ_NAME, lMethodName,
                         new Object[] { appCode, configTableName, inputs });
        String cacheKeyName = appCode + "##" + configTableName;
        HashMap retValue = null;
        try {
            retValue =
                    CacheFactory.getEnterpriseConfigTable("FNDCache-ConfigurationTables",
                                                          cacheKeyName,
                                                          inputs);
            if (_logger.isLoggable(Level.FINER))
                _logger.log(Level.FINER,
                            "Cache Key Name:" + cacheKeyName + " Return Map Size: " +
                            retValue.size());
        } catch (Exception e) {
            _logger.log(Level.SEVERE,
                        "Exception While getting Config table from Enterprise Cache ", e);
            throw new XPathFunctionException(e.getMessage(), e);
        }
        _logger.exiting(CLAZZ_NAME, lMethodName,
                        new Object[] { appCode, configTableName, inputs,
                                       retValue });
        return retValue;
    }

    /**
     * Reads each child of inputs as an item. Within an item it takes the text of the last child
     * whose name ends with "key" and of the last child whose name ends with "value". Items without
     * a key, such as whitespace text nodes with no children, are skipped; a key without a value
     * maps to null, and a repeated key keeps the value from the last item.
     */
    private static HashMap createHashMap(Node inputs) {
        if (_logger.isLoggable(Level.FINER))
            _logger.entering(CLAZZ_NAME, "createHashMap",
                             new Object[] { inputs.getNodeName() });
        HashMap returnMap = new HashMap();
        NodeList inputItems = inputs.getChildNodes();
        if (inputItems.getLength() > 0) {
            for (int i = 0; i < inputItems.getLength(); i++) {
                Node tNode = inputItems.item(i);
                if (_logger.isLoggable(Level.FINER))
                    _logger.log(Level.FINER,
                                "createHashMap-inputItems " + i,
                                new Object[] { tNode.getNodeName() });
                NodeList itemNode = tNode.getChildNodes();
                String key = null;
                String value = null;
                for (int j = 0; j < itemNode.getLength(); j++) {
                    if (_logger.isLoggable(Level.FINER))
                        _logger.log(Level.FINER, "createHashMap",
                                    itemNode.item(j).getNodeName());
                    // A suffix match lets prefixed names such as ns:key count as well; any other
                    // name ending in key, such as sortkey, also matches.
                    if (itemNode.item(j).getNodeName() != null &&
                        itemNode.item(j).getNodeName().endsWith("key")) {
                        key =
                                itemNode.item(j).getTextContent();
                    } else if (itemNode.item(j).getNodeName() !=
                               null &&
                               itemNode.item(j).getNodeName().endsWith("value")) {
                        value =
                                itemNode.item(j).getTextContent();
                    }
                }
                if (key != null)
                    returnMap.put(key, value);
                if (_logger.isLoggable(Level.FINER))
                    _logger.log(Level.FINER, "createHashMap", key + " " +
                                value);
            }
        }
        if (_logger.isLoggable(Level.FINER))
            _logger.exiting(CLAZZ_NAME, "createHashMap",
                            new Object[] { returnMap.size() });
        return returnMap;
    }

    /**
     * Adds one clone of a template item under node for each output entry, then returns node; with
     * null or empty outputs, node is returned untouched. The template is the second child, or the
     * first when there is no second, so a whitespace text node in front of the first item makes
     * index 1 that item.
     */
    private static Node createNode(HashMap outputs, Node node) {
        if (_logger.isLoggable(Level.FINER))
            _logger.entering(CLAZZ_NAME, "createNode",
                             new Object[] { outputs, node.toString() });
        if (outputs != null && outputs.size() != 0) {
            NodeList inputItems = node.getChildNodes();
            Node fNode = inputItems.item(1);
            if (fNode == null)
                fNode = inputItems.item(0);
            Iterator iterator = outputs.keySet().iterator();
            while (iterator.hasNext()) {
                // The deep clone keeps the template's key and value elements, whose content is
                // then overwritten. Clones are inserted before the template, so the template stays
                // after all of them, still holding its original content.
                Node newNode = fNode.cloneNode(true);
                // Appending an empty string yields the key's string form, and the value is then
                // read with that key.
                String key = (String)iterator.next() + "";
                String value = outputs.get(key) + "";
                NodeList itemNode = newNode.getChildNodes();
                for (int j = 0; j < itemNode.getLength(); j++) {
                    if (_logger.isLoggable(Level.FINER))
                        _logger.log(Level.FINER, "createHashMap",
                                    itemNode.item(j).getNodeName());
                    if (itemNode.item(j).getNodeName() != null &&
                        itemNode.item(j).getNodeName().endsWith("key")) {
                        itemNode.item(j).setTextContent(key);
                    } else if (itemNode.item(j).getNodeName() !=
                               null &&
                               itemNode.item(j).getNodeName().endsWith("value")) {
                        // An empty value clears the element by removing its first child, which
                        // leaves it empty when that child was its only text node.
                        if (!StringUtils.isEmpty(value)) {
                            itemNode.item(j).setTextContent(value);
                        } else if (itemNode.item(j).getFirstChild() !=
                                   null) {
                            itemNode.item(j).removeChild(itemNode.item(j).getFirstChild());
                        }
                    }
                }
                node.insertBefore(newNode, fNode);
            }
        } else {
            return node;
        }
        if (_logger.isLoggable(Level.FINER))
            _logger.exiting(CLAZZ_NAME, "createNode",
                            new Object[] { node.toString() });
        return node;
    }
}
