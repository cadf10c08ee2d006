package soa.host;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

import org.w3c.dom.Element;

import synenor.bcsxref.BCSXRefRulesWSServer;

import wsserver.xrefrules.translation.bcs.sni.BcsCreateCrossReferenceRuleRequestDTO;
import wsserver.xrefrules.translation.bcs.sni.BcsCreateCrossReferenceRuleResponseDTO;
import wsserver.xrefrules.translation.bcs.sni.BcsRetrieveCrossReferenceRuleRequestDTO;
import wsserver.xrefrules.translation.bcs.sni.BcsRetrieveCrossReferenceRuleResponseDTO;
import wsserver.xrefrules.translation.bcs.sni.CreateBCSXRefRules;
import wsserver.xrefrules.translation.bcs.sni.CreateBCSXRefRulesResponse;
import wsserver.xrefrules.translation.bcs.sni.LookupBCSTranslationXRefRule;
import wsserver.xrefrules.translation.bcs.sni.LookupBCSTranslationXRefRuleResponse;

/**
 * Replacement of the BCS cross-reference rules web service (the maker's server, not in this repo),
 * published on this machine. It starts with the xrefRule elements of /enterprise-cache.xml;
 * createBCSXRefRules adds a rule, lookupBCSTranslationXRefRule answers with the active rule whose
 * nine search fields equal the request's.
 */
@WebService(serviceName = "BCSXRefRulesWSServer", portName = "BCSXRefRulesWSServerSoapHttpPort",
            targetNamespace = "http://sni.bcs.translation.xrefrules.wsserver/",
            endpointInterface = "synenor.bcsxref.BCSXRefRulesWSServer")
public class BcsXRefStandInServer implements BCSXRefRulesWSServer {
    public static final String ADDRESS = "http://127.0.0.1:7101/bcs/translationws/BCSXRefRulesWSServerSoapHttpPort";

    private final List<BcsCreateCrossReferenceRuleRequestDTO> rules = new CopyOnWriteArrayList<BcsCreateCrossReferenceRuleRequestDTO>();

    public static Endpoint start() throws Exception {
        BcsXRefStandInServer server = new BcsXRefStandInServer();
        for (Element e : DataFile.elements("/enterprise-cache.xml", "xrefRule")) {
            BcsCreateCrossReferenceRuleRequestDTO rule = new BcsCreateCrossReferenceRuleRequestDTO();
            rule.setMessageType(DataFile.attribute(e, "messageType"));
            rule.setMessageDirection(DataFile.attribute(e, "messageDirection"));
            rule.setTranslationRuleCode(DataFile.attribute(e, "translationRuleCode"));
            rule.setSNISystemCode(DataFile.attribute(e, "sniSystemCode"));
            rule.setSearchQualifier(DataFile.attribute(e, "searchQualifier"));
            rule.setSecondarySearchQualifier(DataFile.attribute(e, "secondarySearchQualifier"));
            rule.setFromValue1(DataFile.attribute(e, "fromValue1"));
            rule.setFromValue2(DataFile.attribute(e, "fromValue2"));
            rule.setFromValue3(DataFile.attribute(e, "fromValue3"));
            rule.setToValue1(DataFile.attribute(e, "toValue1"));
            rule.setToValue2(DataFile.attribute(e, "toValue2"));
            rule.setToValue3(DataFile.attribute(e, "toValue3"));
            rule.setActionCode(DataFile.attribute(e, "actionCode"));
            rule.setInactRuleInd("Y".equals(e.getAttribute("inactive")) ? 1 : 0);
            server.rules.add(rule);
        }
        return Endpoint.publish(ADDRESS, server);
    }

    public CreateBCSXRefRulesResponse createBCSXRefRules(CreateBCSXRefRules createBCSXRefRules) {
        rules.add(createBCSXRefRules.getCreateBCSXRefRulesRequest());
        BcsCreateCrossReferenceRuleResponseDTO dto = new BcsCreateCrossReferenceRuleResponseDTO();
        dto.setExecutionStatus(true);
        dto.setRuleCreated(true);
        dto.setReferenceNumber(Integer.toString(rules.size()));
        CreateBCSXRefRulesResponse response = new CreateBCSXRefRulesResponse();
        response.setCreateBCSXRefRulesResponse(dto);
        return response;
    }

    public LookupBCSTranslationXRefRuleResponse lookupBCSTranslationXRefRule(LookupBCSTranslationXRefRule lookup) {
        BcsRetrieveCrossReferenceRuleRequestDTO request = lookup.getLookupBCSTranslationXRefRuleRequest();
        BcsRetrieveCrossReferenceRuleResponseDTO dto = new BcsRetrieveCrossReferenceRuleResponseDTO();
        dto.setExecutionStatus(true);
        dto.setErrorCode("");
        dto.setErrorMessage("");
        dto.setReferenceNumber(request.getSNIHeader() != null ? request.getSNIHeader().getMessageID() : "");
        for (BcsCreateCrossReferenceRuleRequestDTO rule : rules) {
            if (rule.getInactRuleInd() == 0 && same(rule.getMessageType(), request.getMessageType()) &&
                same(rule.getMessageDirection(), request.getMessageDirection()) &&
                same(rule.getTranslationRuleCode(), request.getTranslationRuleCode()) &&
                same(rule.getSNISystemCode(), request.getSNISystemCode()) &&
                same(rule.getSearchQualifier(), request.getSearchQualifier()) &&
                same(rule.getSecondarySearchQualifier(), request.getSecondarySearchQualifier()) &&
                same(rule.getFromValue1(), request.getFromValue1()) && same(rule.getFromValue2(), request.getFromValue2()) &&
                same(rule.getFromValue3(), request.getFromValue3())) {
                dto.setResponseFound(true);
                dto.setToValue1(rule.getToValue1());
                dto.setToValue2(rule.getToValue2());
                dto.setToValue3(rule.getToValue3());
                dto.setActionCode(rule.getActionCode());
                break;
            }
        }
        LookupBCSTranslationXRefRuleResponse response = new LookupBCSTranslationXRefRuleResponse();
        response.setLookupBCSTranslationXRefRuleResponse(dto);
        return response;
    }

    /** Empty and absent fields are the same. */
    private static boolean same(String a, String b) {
        return Objects.equals(a == null || a.isEmpty() ? null : a, b == null || b.isEmpty() ? null : b);
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("BCS cross-reference stand-in listening on " + ADDRESS);
        Thread.currentThread().join();
    }
}
