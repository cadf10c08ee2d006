/*
 * Fault-recovery hook that, when a fault is handled, reaches the BPEL engine context behind the
 * recovery context. It then builds an SNIFault XML document, wraps it in a normalized message and
 * creates a component name for a fault-handler composite. A CubeException from the engine calls is
 * printed and swallowed, and handleFault returns "ok" either way.
 */
package sni.foundation.soa.extensions.eh;

import com.collaxa.cube.CubeException;
import com.collaxa.cube.engine.CubeContext;
import com.collaxa.cube.engine.CubeContextReader;
import com.collaxa.cube.engine.CubeEngine;
import com.collaxa.cube.engine.ICubeContext;
import com.collaxa.cube.engine.ext.bpel.v1.nodes.BPELXExecLetUtil;
import com.collaxa.cube.engine.ext.bpel.v1.nodes.SNINodeContextHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

import oracle.fabric.common.NormalizedMessage;
import oracle.fabric.common.NormalizedMessageImpl;
import oracle.integration.platform.faultpolicy.IFaultRecoveryContext;
import oracle.integration.platform.faultpolicy.IFaultRecoveryJavaClass;
import oracle.soa.management.ComponentDN;

public class SNIContextExplorer implements IFaultRecoveryJavaClass {

    /**
     * Nothing is done after a successful retry.
     */
    @Override
    public void handleRetrySuccess(IFaultRecoveryContext iFaultRecoveryContext) {
    }

    @Override
    public String handleFault(IFaultRecoveryContext ifc) {
        try {
            // The recovery context is cast to BPELXExecLetUtil so that the helper can pull out the
            // engine context. A context of any other type throws ClassCastException, which this
            // method does not catch.
            ICubeContext ictx = SNINodeContextHelper.getICubeContext((BPELXExecLetUtil)ifc);

            CubeContextReader.listEnvironmentsAndBindings((CubeContext)ictx);
            String sniFault = getSNIFault();
            // Looks up the engine under the key "__engine" in the cube context; the cast assumes
            // that the binding holds a CubeEngine.
            CubeEngine ce = (CubeEngine)ictx.lookup("__engine");

            // create a message holding the fault
            NormalizedMessage nm = new NormalizedMessageImpl();
            // The fault XML is stored under the key "payload" in the message's payload map.
            nm.getPayload().put("payload", sniFault);

            ComponentDN dn =
                new ComponentDN("default", "FndIntgFaultHandler", "1.0", "2a46fb5b-2f81-40c2-a9eb-a6e000ccffc1",
                                "FndIntgFaultHandler");
        } catch (CubeException e) {
            e.printStackTrace();
        }
        // Returned whether or not a CubeException was caught.
        return "ok";
    }


    /**
     * Builds the fault from literal text in which only ReportDateTime varies: it holds the local
     * time to the second as yyyy-MM-dd'T'HH:mm:ss, with no zone offset. A new formatter is made on
     * each call because SimpleDateFormat is not safe to share between threads.
     */
    private String getSNIFault() {
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String SNIFaultString =
            "      <v1:SNIFault xmlns:v1=\"http://xmlns.corp.example/EnterpriseObjects/Core/Common/V1\"> " +
            "<v1:FaultContext>" + "<v1:MessageName>message</v1:MessageName>" +
            "            <v1:MessageID>messageId</v1:MessageID>" +
            "            <v1:ApplicationName>appName</v1:ApplicationName>" +
            "            <v1:ComponentName>bpelName</v1:ComponentName>" +
            "            <v1:InstanceID>bpelid</v1:InstanceID>" + "     <v1:UserID>SOA</v1:UserID>" +
            "            <v1:hostname>hostName</v1:hostname>" + "         </v1:FaultContext>" +
            "             <v1:FaultNotification>" + "            <v1:ReportDateTime>" +
            simpledateformat.format(new Date()).toString() + "</v1:ReportDateTime>" +
            "            <v1:EventCode>" + "EventCode" + "</v1:EventCode>" +
            "            <v1:ShortDescription>" + "ShortDescription" + "</v1:ShortDescription>" +
            "            <v1:LongDescription>" + "LongDescription" + "</v1:LongDescription>" +
            "               <v1:Severity>" + "Severity" + "</v1:Severity>" +
            "            <v1:FaultMessage>" + "               <v1:Code>" + "FaultCode" +
            "</v1:Code>" + "               <v1:Text>" + "FaultText" + "</v1:Text>" +
            "               <v1:Stack>" + "detail" + "</v1:Stack>" + "            </v1:FaultMessage>" +
            "         </v1:FaultNotification>" + "      </v1:SNIFault>";

        return SNIFaultString;
    }
}
