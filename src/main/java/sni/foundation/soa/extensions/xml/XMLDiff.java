/*
 * Decides whether two XML documents are equivalent by parsing them into DOM trees and running a
 * tree diff from the fenvano library, with a plain string comparison offered as an alternative.
 * String input goes through getDocument, which uses a lazily built, cached DocumentBuilder, then
 * into compare(Document, Document), which runs the diff and inspects the returned delta document.
 * A document pair counts as equal only when the delta's root element has no children. The main
 * method parses a sample load-tender message twice and prints the result of comparing it with
 * itself.
 */
package sni.foundation.soa.extensions.xml;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.fenvano.fenvano.Diff;
import org.fenvano.fenvano.DiffException;
import org.fenvano.fenvano.DiffFactory;
import org.fenvano.fenvano.fmes.Fmes;
import org.w3c.dom.Document;

public class XMLDiff {
	
	/**
	 * Created on first use by getDocumentBuilder and then reused for every parse made through this
	 * XMLDiff instance, so both documents of a compare share one builder.
	 */
	private DocumentBuilder docBuilder = null;

	// String 2 XML, then compare XML
	public boolean compare(String pFirstXML, String pSecondXML) {
		// Both strings are parsed before diffing; if either fails to parse, getDocument throws
		// IllegalArgumentException and no diff runs.
		return compare(getDocument(pFirstXML), getDocument(pSecondXML));
	}

	// You can pass in Document directly
	public boolean compare(Document pFirstXML, Document pSecondXML) {
		Document delta = null;
		
		try {
			// This is a static setting on the factory, so it is set again on each call rather than
			// once, and it affects any other code that creates diffs through DiffFactory.
			DiffFactory.setBrief(true);
	        Diff diffInstance = DiffFactory.createDiff();
	        
	        // The factory result is cast to Fmes because the two-Document diff call used here is
	        // taken from that type; a factory returning another Diff implementation would make
	        // this cast throw ClassCastException, which the catch below does not handle.
	        delta = ((Fmes)diffInstance).diff(pFirstXML, pSecondXML);
	        
			// The delta is a document whose root holds one child per reported change, so a
			// childless root means no change was found; for two parsed copies of the same text the
			// root is expected to be empty and compare returns true.
			boolean differ = delta.getDocumentElement().hasChildNodes();
	        
	    	if( differ ) {
	    		return false;
	    	} else {
	    		return true;
	    	}
		} catch (DiffException e) {
	        // A diff failure is reported as false, so callers cannot tell a real difference from
	        // an error except by the message printed to standard error.
	        System.err.println("Internal error when differencing documents. " + e.getMessage());
	        return false;
	    }
	}
	
	// compare without using DIFF
	public boolean compareAsString(String pFirstXML, String pSecondXML) {
		
		// Exact character equality, so documents that differ only in whitespace, attribute order
		// or namespace prefixes compare as different here even when the DOM diff would treat them
		// as equal; a null first argument throws NullPointerException.
		return ( pFirstXML.equals(pSecondXML) );
		
	}
	
	private Document getDocument(String xmlString) {

		try {
			// The text is encoded as UTF-8 bytes and the parser reads those bytes. The sample has
			// no XML declaration, and in that case the parser assumes UTF-8, so the two match.
			InputStream is = new ByteArrayInputStream(xmlString.getBytes("UTF-8"));
			// Every failure in this block, including a null xmlString or a null builder left by a
			// failed configuration, reaches the catch below as an Exception.
			return getDocumentBuilder().parse(is);
		} catch (Exception ex) {
			ex.printStackTrace();
			// The stack trace is printed first, and the whole input text is then placed in the
			// message, so a very large document yields a long exception message.
			throw new IllegalArgumentException("Cannot create the Document for the XML: " + xmlString);
		}
	}

	private DocumentBuilder getDocumentBuilder() {
		// The builder is only stored after every setting below succeeds, so a failed configuration
		// leaves the field null and the next call tries again.
		if (docBuilder == null) {
			DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
			// The sample below binds one namespace URI both to a prefix and as a default
			// namespace, for example References with xmlns versus reference:Type. Only a
			// namespace-aware parse gives such nodes a namespace URI that the diff can see.
			domFactory.setNamespaceAware(true); // never forget this!
			// do not resolve external entities or DTDs
			domFactory.setExpandEntityReferences(false);
			domFactory.setXIncludeAware(false);
			
			try {
				// setFeature throws ParserConfigurationException when the underlying parser does
				// not support a feature name, which sends control to the catch before
				// newDocumentBuilder is reached.
				domFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				domFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				domFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				docBuilder = domFactory.newDocumentBuilder();
			} catch (ParserConfigurationException e) {

				// The exception is only printed, so getDocumentBuilder then returns null and the
				// parse in getDocument fails.
				e.printStackTrace();
			}
		}
		return docBuilder;
	}
	
	public static void main (String[] args) {
		
		// The sample string is built without its closing root tag, and the tag is appended below,
		// so xml1 alone is not well-formed until then.
		XMLDiff lXMLDiff = new XMLDiff();
		
		String xml1 = "<ManageLoadTenderRequest xmlns:loadtender=\"http://xmlns.carrier.example/ApplicationObjects/B2B/LoadTender/V1\" xmlns=\"http://xmlns.carrier.example/ApplicationObjects/B2B/LoadTender/V1\">\n" + 
"<ns1:SNIHeader xmlns:ns1=\"http://xmlns.carrier.example/EnterpriseObjects/Core/Common/V1\">\n" + 
"<ns1:MessageID>A1DE3824128CB01681E00000A7DD6000-1</ns1:MessageID>\n" +
"<ns1:MessageName>LoadTenderABM</ns1:MessageName>\n" + 
"<ns1:CreatedDateTime/>\n" + 
"<ns1:Sender>\n" + 
"<ns1:Name>015106482</ns1:Name>\n" + 
"<ns1:ApplicationName>B2B</ns1:ApplicationName>\n" + 
"<ns1:HostName/>\n" + 
"<ns1:UserID/>\n" + 
"</ns1:Sender>\n" + 
"<ns1:Target>\n" + 
"<ns1:Name>SCNN</ns1:Name>\n" + 
"<ns1:ApplicationName/>\n" + 
"<ns1:EndPointURI/>\n" + 
"</ns1:Target>\n" + 
"<ns1:HeaderExtension>\n" + 
"<ns1:Value Name=\"Verb\">CREATE</ns1:Value>\n" + 
"<ns1:Value Name=\"ProcessingTimestamp\">1274716189469</ns1:Value>\n" + 
"</ns1:HeaderExtension>\n" + 
"</ns1:SNIHeader>\n" + 
"<LoadTender>\n" + 
"<loadtender:TransactionPurposeCode>00</loadtender:TransactionPurposeCode>\n" + 
"<loadtender:TransmitDate>20100521</loadtender:TransmitDate>\n" + 
"<loadtender:TransmitTime>1635</loadtender:TransmitTime>\n" + 
"<loadtender:ShipmentID>00003595637M</loadtender:ShipmentID>\n" + 
"<loadtender:SCAC>SCDS</loadtender:SCAC>\n" + 
"<loadtender:TradingPartnerName>ACME SUPPLY</loadtender:TradingPartnerName>\n" + 
"<loadtender:isTenderingPartyIdTranslatedFlag>N</loadtender:isTenderingPartyIdTranslatedFlag>\n" + 
"<loadtender:isLiablePartyIdTranslatedFlag>N</loadtender:isLiablePartyIdTranslatedFlag>\n" + 
"<loadtender:GrossWeight>25809</loadtender:GrossWeight>\n" + 
"<loadtender:TotalStops>2</loadtender:TotalStops>\n" + 
"<loadtender:OriginStopSequenceNumber>1</loadtender:OriginStopSequenceNumber>\n" + 
"<loadtender:DestinationStopSequenceNumber>2</loadtender:DestinationStopSequenceNumber>\n" + 
"<loadtender:isFreightTermsTranslatedFlag>N</loadtender:isFreightTermsTranslatedFlag>\n" + 
"<loadtender:FreightTerms>CC</loadtender:FreightTerms>\n" + 
"<loadtender:RespondByDate>20100521</loadtender:RespondByDate>\n" + 
"<loadtender:RespondByTime>1717</loadtender:RespondByTime>\n" + 
"<loadtender:RespondByTimezone>US/Eastern</loadtender:RespondByTimezone>\n" + 
"<loadtender:Stops>\n" + 
"<loadtender:StopType>\n" + 
"<loadtender:IsTranslatedFlag>N</loadtender:IsTranslatedFlag>\n" + 
"<loadtender:LocationID/>\n" + 
"<loadtender:StopToken>1</loadtender:StopToken>\n" + 
"<loadtender:SequenceNumber>1</loadtender:SequenceNumber>\n" + 
"<loadtender:LocationName>EXAMPLE PAPER GOODS, INC</loadtender:LocationName>\n" + 
"<loadtender:RequestStartDate>20100524</loadtender:RequestStartDate>\n" + 
"<loadtender:RequestStartTime>090000</loadtender:RequestStartTime>\n" + 
"<loadtender:RequestEndDate>20100524</loadtender:RequestEndDate>\n" + 
"<loadtender:RequestEndTime>090000</loadtender:RequestEndTime>\n" + 
"<loadtender:RequestTimezone/>\n" + 
"<loadtender:Type>P</loadtender:Type>\n" + 
"<address:Address xmlns:address=\"http://xmlns.carrier.example/EnterpriseObjects/Core/Common/Address/V1\">\n" + 
"<address:AddressType>\n" + 
"<address:AddressLineOne>100 MAIN STREET</address:AddressLineOne>\n" + 
"<address:City>SPRINGFIELD</address:City>\n" + 
"<address:StateProvince>NY</address:StateProvince>\n" + 
"<address:PostalCode>12345</address:PostalCode>\n" + 
"</address:AddressType>\n" + 
"</address:Address>\n" + 
"<loadtender:StopActions/>\n" + 
"<reference:References xmlns:reference=\"http://xmlns.carrier.example/EnterpriseObjects/Core/Common/Reference/V1\">\n" + 
"<reference:Reference>\n" + 
"<reference:Type>CUSTOMER LOCATION NAME</reference:Type>\n" + 
"<reference:Value>EXAMPLE PAPER GOODS, INC</reference:Value>\n" + 
"</reference:Reference>\n" + 
"<reference:Reference>\n" + 
"<reference:Type>LO</reference:Type>\n" + 
"<reference:Value>26</reference:Value>\n" + 
"</reference:Reference>\n" + 
"</reference:References>\n" + 
"<loadtender:Contacts>\n" + 
"<loadtender:Contact>\n" + 
"<loadtender:Name>JOHN DOE</loadtender:Name>\n" + 
"<loadtender:CommunicationType>Phone\n" + 
"</loadtender:CommunicationType>\n" + 
"<loadtender:CommunicationValue>0005550100123\n" + 
"</loadtender:CommunicationValue>\n" + 
"</loadtender:Contact>\n" + 
"</loadtender:Contacts>\n" + 
"</loadtender:StopType>\n" + 
"<loadtender:StopType>\n" + 
"<loadtender:IsTranslatedFlag>N\n" + 
"</loadtender:IsTranslatedFlag>\n" + 
"<loadtender:LocationID>9748\n" + 

"</loadtender:LocationID>\n" + 
"<loadtender:StopToken>2\n" + 
"</loadtender:StopToken>\n" + 
"<loadtender:SequenceNumber>2\n" + 
"</loadtender:SequenceNumber>\n" + 
"<loadtender:LocationName>FC SAMPLEVILLE. CA. #9748\n" + 
"</loadtender:LocationName>\n" + 
"<loadtender:LocationIDType>93\n" + 
"</loadtender:LocationIDType>\n" + 
"<loadtender:AppointmentStartDate>20100607\n" + 
"</loadtender:AppointmentStartDate>\n" + 
"<loadtender:AppointmentStartTime>083000\n" + 
"</loadtender:AppointmentStartTime>\n" + 
"<loadtender:AppointmentEndDate>20100607\n" + 
"</loadtender:AppointmentEndDate>\n" + 
"<loadtender:AppointmentEndTime>083000\n" + 
"</loadtender:AppointmentEndTime>\n" + 
"<loadtender:RequestStartDate>20100607\n" + 
"</loadtender:RequestStartDate>\n" + 
"<loadtender:RequestStartTime>083000\n" + 
"</loadtender:RequestStartTime>\n" + 
"<loadtender:RequestEndDate>20100607\n" + 
"</loadtender:RequestEndDate>\n" + 
"<loadtender:RequestEndTime>083000\n" + 
"</loadtender:RequestEndTime>\n" + 
"<loadtender:RequestTimezone/>\n" + 
"<loadtender:Type>D\n" + 
"</loadtender:Type>\n" + 
"<address:Address xmlns:address=\"http://xmlns.carrier.example/EnterpriseObjects/Core/Common/Address/V1\">\n" + 
"<address:AddressType>\n" + 
"<address:AddressLineOne>EXAMPLE AVE #100\n" + 
"</address:AddressLineOne>\n" + 
"<address:City>SAMPLEVILLE\n" + 
"</address:City>\n" + 
"<address:StateProvince>CA\n" + 
"</address:StateProvince>\n" + 
"<address:PostalCode>99999\n" + 
"</address:PostalCode>\n" + 
"</address:AddressType>\n" + 
"</address:Address>\n" + 
"<loadtender:StopActions/>\n" + 
"<reference:References xmlns:reference=\"http://xmlns.carrier.example/EnterpriseObjects/Core/Common/Reference/V1\">\n" + 
"<reference:Reference>\n" + 
"<reference:Type>CUSTOMER LOCATION ID\n" + 
"</reference:Type>\n" + 
"<reference:Value>9748\n" + 
"</reference:Value>\n" + 
"</reference:Reference>\n" + 
"<reference:Reference>\n" + 
"<reference:Type>CUSTOMER LOCATION NAME\n" + 
"</reference:Type>\n" + 
"<reference:Value>FC SAMPLEVILLE. CA. #9748\n" + 
"</reference:Value>\n" + 
"</reference:Reference>\n" + 
"<reference:Reference>\n" + 
"<reference:Type>SI\n" + 
"</reference:Type>\n" + 
"<reference:Value>00003596619S\n" + 
"</reference:Value>\n" + 
"</reference:Reference>\n" + 
"<reference:Reference>\n" + 
"<reference:Type>LO\n" + 
"</reference:Type>\n" + 
"<reference:Value>26\n" + 
"</reference:Value>\n" + 
"</reference:Reference>\n" + 
"</reference:References>\n" + 
"<loadtender:Contacts>\n" + 
"<loadtender:Contact>\n" + 
"<loadtender:Name>N/A\n" + 
"</loadtender:Name>\n" + 
"<loadtender:CommunicationType>Phone\n" + 
"</loadtender:CommunicationType>\n" + 
"<loadtender:CommunicationValue>0005550100456\n" + 
"</loadtender:CommunicationValue>\n" + 
"</loadtender:Contact>\n" + 
"</loadtender:Contacts>\n" + 
"</loadtender:StopType>\n" + 
"</loadtender:Stops>\n" + 
"<reference:References xmlns:reference=\"http://xmlns.carrier.example/EnterpriseObjects/Core/Common/Reference/V1\"/>\n" + 
"<loadtender:PartyInfos/>\n" + 
"<loadtender:Contacts/>\n" + 
"<LineItems>\n" + 
"<LineItemType>\n" + 
"<loadtender:IsTranslatedFlag>N\n" + 
"</loadtender:IsTranslatedFlag>\n" + 
"<loadtender:TypeCode>COMMODITY\n" + 
"</loadtender:TypeCode>\n" + 
"<loadtender:PackagingUnitType>Boxes\n" + 
"</loadtender:PackagingUnitType>\n" + 
"<loadtender:PackagingUnitQuantity>1248\n" + 
"</loadtender:PackagingUnitQuantity>\n" + 
"<loadtender:GrossWeight>25809\n" + 
"</loadtender:GrossWeight>\n" + 
"<loadtender:GrossWeightUoM>lb\n" + 
"</loadtender:GrossWeightUoM>\n" + 
"<loadtender:LineItemStops>\n" + 
"<loadtender:LineItemStopType>\n" + 
"<loadtender:StopToken>1\n" + 
"</loadtender:StopToken>\n" + 
"</loadtender:LineItemStopType>\n" + 
"<LineItemStopType>\n" + 
"<loadtender:StopToken>2\n" + 
"</loadtender:StopToken>\n" + 
"</LineItemStopType>\n" + 
"</loadtender:LineItemStops>\n" + 
"<References xmlns=\"http://xmlns.carrier.example/EnterpriseObjects/Core/Common/Reference/V1\">\n" + 
"<Reference>\n" + 
"<reference:Type xmlns:reference=\"http://xmlns.carrier.example/EnterpriseObjects/Core/Common/Reference/V1\">SNI_OIDPO\n" + 
"</reference:Type>\n" + 
"<reference:Value xmlns:reference=\"http://xmlns.carrier.example/EnterpriseObjects/Core/Common/Reference/V1\">IE7676_01\n" + 
"</reference:Value>\n" + 
"</Reference>\n" + 
"</References>\n" + 
"<UntranslatedValue/>\n" + 
"<Description/>\n" + 
"<LengthUoM/>\n" + 
"<WidthUoM/>\n" + 
"<HeightUoM/>\n" + 
"</LineItemType>\n" + 
"</LineItems>\n" + 
"</LoadTender>\n" + 
"";
		
		// xml2 must be built before xml1 is reassigned on the next line; in the reverse order xml2
		// would get the closing tag twice and fail to parse. The first replaceAll removes any
		// whitespace character followed by one or more tabs, and the second removes any tabs that
		// remain.
		String xml2 = (xml1 + "</ManageLoadTenderRequest>").replaceAll("\\s\\t+", "").replaceAll("\\t+", "");
		// xml1 comes from the same expression as xml2, so the two inputs are identical strings and
		// the demo exercises the equal case.
		xml1 = (xml1 + "</ManageLoadTenderRequest>").replaceAll("\\s\\t+", "").replaceAll("\\t+", "");
		
		// Prints true when the diff finds no change and false on a difference or a diff error; a
		// parse failure throws instead of printing.
		System.out.println(lXMLDiff.compare(xml1, xml2));

	}
	
}
