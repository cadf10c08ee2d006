/*
 * Fault-policy Java action that logs what it knows about a fault and passes the fault on as an
 * event. handleFault prints the policy properties and the fault's qualified name, then gets the
 * fault as an XML string from SNIRethrowFaultAction and parses it. It hands the resulting DOM to
 * SNIEnterpriseEvents.createEvent, with the composite's folder as the application name. Failures
 * while building or sending the event are printed and swallowed, so the method returns "OK" once
 * it is past the logging. handleSNIFault and main build or carry fully written fault documents of
 * the same shape.
 */
package sni.foundation.soa.extensions.eh;

import com.collaxa.cube.engine.CubeContextHelper;
import com.collaxa.cube.engine.ICubeContext;
import com.collaxa.cube.engine.ext.bpel.v1.nodes.SNINodeContextHelper;
import com.collaxa.cube.engine.fp.BPELFaultRecoveryContextImpl;
import com.collaxa.xml.XMLHelper;
import com.oracle.bpel.client.BPELFault;

import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import oracle.integration.platform.faultpolicy.IFaultRecoveryContext;
import oracle.integration.platform.faultpolicy.IFaultRecoveryJavaClass;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import sni.foundation.soa.extensions.events.SNIEnterpriseEvents;

/**
 * This is a generic Fault Handler
 */
public class SNIFaultAction implements IFaultRecoveryJavaClass {

    /**
     * After a successful retry, only a console line is written.
     */
    @Override
    public void handleRetrySuccess(IFaultRecoveryContext ifc) {
        print("RertySuccess");

    }

    @Override
    public String handleFault(IFaultRecoveryContext ifc) {
        print("Handle Fault");

        print("Properties");
        print("=================================================================");

        // Each property maps to a list of values, and only the first value is printed.
        Map<String, ArrayList> props = ifc.getProperties();
                  
        for (Map.Entry<String, ArrayList> entry : props.entrySet()) {
            // An empty value list throws IndexOutOfBoundsException here, outside the try, so the
            // exception escapes handleFault.
            print(entry.getKey() + " = " + entry.getValue().get(0));
        }
        // The cast assumes a BPEL fault context. A recovery context of another kind throws
        // ClassCastException before any event is built.
        BPELFaultRecoveryContextImpl bpelctx = (BPELFaultRecoveryContextImpl)ifc;
        BPELFault bf1 = bpelctx.getFault();
        // Prints the namespace, local part and prefix of the fault's QName to help diagnose which
        // fault was caught.
        System.out.println("Alex Sample  NamespaceURI :" +
                           bf1.getFaultName().getNamespaceURI());
        System.out.println("Alex Sample  LocalPart :" + bf1.getFaultName().getLocalPart());
        System.out.println("Alex Sample  Prefix:" + bf1.getFaultName().getPrefix());

        // The XML string from this call is what gets parsed and passed on below.
        String sniFault = SNIRethrowFaultAction.handleSNIFault(ifc);
        System.out.println("Retruned from SNIRethrowFaultAction.handleSNIFault " + sniFault);

        Element dom = null;

        try {
            ICubeContext ictx = SNINodeContextHelper.getICubeContext(bpelctx);

            // The composite's folder becomes the event's application name and is logged just
            // below.
            String appName = CubeContextHelper.getScaComponent(ictx).getComposite().getFolder();
            SNIEnterpriseEvents events = new SNIEnterpriseEvents();
            // A string that is not well-formed XML makes parse throw; the catch then prints the
            // trace, and no event is created.
            dom = XMLHelper.parse(sniFault);
            System.out.println("Debug message : Composite Folder :" + appName);
            events.createEvent(appName, dom);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returned whether or not the event was created.
        return "OK";
    }

    /**
     * Writes a line to the given stream. If that throws, only the exception message is printed,
     * through print.
     */
    private void log(PrintStream ps, String s) {

        try {
            ps.println(s);
        } catch (Exception e) {
            print(e.getMessage());
        }

    }

    /**
     * Every console line from this class carries the same fixed prefix, so the lines can be found
     * in the server output.
     */
    private void print(String s) {

        System.out.println("MyFaultHanlder: " + s);

    }
    
    /**
     * Returns a fault document built from literal text; only ReportDateTime carries the current
     * local time, as yyyy-MM-dd'T'HH:mm:ss. The root element declares the same namespace both as
     * the default and under the prefix v1, so prefixed and unprefixed child elements resolve
     * alike.
     */
    private String handleSNIFault(Node node, IFaultRecoveryContext ifc) {
      
      SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
      String SNIFaultString = "      <v1:SNIFault " +
" xmlns=\"http://xmlns.corp.example/EnterpriseObjects/Core/Common/V1\" " +
          "xmlns:v1=\"http://xmlns.corp.example/EnterpriseObjects/Core/Common/V1\">" +
      "         <v1:FaultContext>" + 
      "            <v1:MessageName>testMessage</v1:MessageName>" + 
      "            <v1:MessageID>messageid</v1:MessageID>" +
      "            <v1:ApplicationName>appName</v1:ApplicationName>" + 
      "            <v1:ComponentName>processID</v1:ComponentName>" + 
      "            <v1:InstanceID>instanceID</v1:InstanceID>" + 
      "            <v1:UserID>userid</v1:UserID>" + 
      "            <v1:hostname>hostname</v1:hostname>" + 
      "         </v1:FaultContext>" + 
      "         <v1:FaultNotification>" + 
      "            <v1:ReportDateTime>" + simpledateformat.format( new Date() ).toString() +
      "</v1:ReportDateTime>" + 
      "            <v1:EventCode>" + "FNDEVTCD" + "</v1:EventCode>" + 
      "            <v1:ShortDescription>" + "shortDescription" + "</v1:ShortDescription>" + 
      "            <v1:LongDescription>" + "longDescription"+ "</v1:LongDescription>" + 
      "               <v1:Severity>" + "30"+"</v1:Severity>" + 
      "            <v1:FaultMessage>" + 
      "               <v1:Code>" + "code"+"</v1:Code>" + 
      "               <v1:Text>" + "summary"+"</v1:Text>" +
      "               <v1:Stack>" + "detail"+"</v1:Stack>" + 
      "            </v1:FaultMessage>" + 
      "         </v1:FaultNotification>" + 
      "      </v1:SNIFault>";
      
      return SNIFaultString;

    }
    
    /**
     * Passes a fixed, fully written fault document with application name "test" to the String
     * overload of createEvent. This lets event creation run from the command line without the
     * fault-policy engine.
     */
    public static void main(String[] args) {
        String sniFault = "<v1:SNIFault xmlns:v1=\"http://xmlns.corp.example/EnterpriseObjects/Core/Common/V1\"> <v1:FaultContext><v11:MessageName xmlns=\"http://xmlns.corp.example/EnterpriseObjects/Core/Common/V1\" xmlns:v11=\"http://xmlns.corp.example/EnterpriseObjects/Core/Common/V1\">FndB2BGatewayMessageJMSProducerStandard</v11:MessageName><v11:MessageID xmlns=\"http://xmlns.corp.example/EnterpriseObjects/Core/Common/V1\" xmlns:v11=\"http://xmlns.corp.example/EnterpriseObjects/Core/Common/V1\">2d313438383332333637343036333236</v11:MessageID><v11:ApplicationName xmlns=\"http://xmlns.corp.example/EnterpriseObjects/Core/Common/V1\" xmlns:v11=\"http://xmlns.corp.example/EnterpriseObjects/Core/Common/V1\">B2B</v11:ApplicationName>            <v1:ComponentName>FndB2BGatewayMessageJMSProducerStandard</v1:ComponentName>            <v1:InstanceID>bpel:3930409</v1:InstanceID>     <v1:UserID>SOA</v1:UserID>            <v1:hostname>uxunt460.corp.example</v1:hostname>         </v1:FaultContext>             <v1:FaultNotification>            <v1:ReportDateTime>2011-06-24T09:53:25</v1:ReportDateTime>            <v1:EventCode>SOASyncFaultPolicy</v1:EventCode>            <v1:ShortDescription>Remote, Binding or Mediator Fault Caught in SOASyncFaultPolicy</v1:ShortDescription>            <v1:LongDescription>Remote, Binding or Mediator Fault Caught in SOASyncFaultPolicy</v1:LongDescription>               <v1:Severity>30</v1:Severity>            <v1:FaultMessage>               <v1:Code>bindingFault</v1:Code>               <v1:Text>faultName: {{http://schemas.oracle.com/bpel/extension}bindingFault}\nmessageType: {{http://schemas.oracle.com/bpel/extension}RuntimeFaultMessage}\nparts: {{\nsummary=<summary>Exception occured when binding was invoked.\nException occured during invocation of JCA binding: \"JCA Binding execute of Reference operation 'Produce_Message' failed due to: ERRJMS_ERR_CR_QUEUE_PROD.\nERRJMS_ERR_CR_QUEUE_PROD.\nUnable to create Queue producer due to JMSException.\nPlease examine the log file to determine the problem.\n\".\nThe invoked JCA adapter raised a resource exception.\nPlease examine the above error message carefully to determine a resolution.\n</summary>\n,detail=<detail>[JMSExceptions:045103]While trying to find a topic or a queue we could not find the specific JMSServer requested. The linked exception may contain more information about the reason for failure.</detail>\n,code=<code>null</code>}\n</v1:Text>               <v1:Stack>detail</v1:Stack>            </v1:FaultMessage>         </v1:FaultNotification>      </v1:SNIFault>";
        SNIEnterpriseEvents events = new SNIEnterpriseEvents();
        events.createEvent("test", sniFault);
    }

}
