/*
 * Converts date and time strings between SimpleDateFormat patterns and the XML Schema dateTime
 * form. The XSD methods pass through a java.util.Date, so the instant is kept while the zone
 * changes. convertFormattedDttmToXSDDttm reuses convertXSDDttmToFormattedDttm for one input
 * pattern.
 */
package sni.foundation.soa.extensions.xpath;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class SNIDateTimeExtensionFunctions {
    static final String xsdDateTimeFormat =  "yyyy-MM-dd'T'HH:mm:ssZ";
    public SNIDateTimeExtensionFunctions() {
        super();
    }
    
 /**
  * Both formats use the JVM default zone, so only the field layout changes. For example,
  * "2009-02-09" read as "yyyy-dd-MM" is 2 September 2009, and written as "MM/dd/yyyy" it gives
  * "09/02/2009".
  */
 public static String convertDateFormat(String date,String inputFormat,String outputFormat) throws ParseException
    {
      DateFormat dfm = new SimpleDateFormat(inputFormat);
      Date tmpDate = dfm.parse(date);
      DateFormat outdfm = new SimpleDateFormat(outputFormat);
      return outdfm.format(tmpDate);      
    }   

   public static String convertXSDDttmToFormattedDttm(String xsdDttm,String targetTimeZone, String targetFormat) throws ParseException, DatatypeConfigurationException
    {
      // The offset written in the XSD text is honoured, so the Date holds the absolute instant.
      XMLGregorianCalendar xmlGC  =  DatatypeFactory.newInstance().newXMLGregorianCalendar(xsdDttm);      
      GregorianCalendar gregorianCalendar = xmlGC.toGregorianCalendar();
      Date date = gregorianCalendar.getTime();
      DateFormat outdfm = new SimpleDateFormat(targetFormat);
      // TimeZone.getTimeZone returns GMT for an ID it does not recognize, so an unknown zone
      // formats in GMT without error.
      outdfm.setTimeZone(TimeZone.getTimeZone(targetTimeZone));      
      return outdfm.format(date);      
    }

    public static String convertFormattedDttmToXSDDttm(String dttm, String inputTimeZone,String inputFormat) throws ParseException, DatatypeConfigurationException
    {
        // For this one pattern, the input is first rewritten in GMT with a zone suffix that the
        // pattern below can parse. That suffix then overrides inputTimeZone when parsing.
        if (inputFormat.equals("yyyy-MM-dd'T'HH:mm:ss.SSS-hh:mm"))
        {
            dttm = convertXSDDttmToFormattedDttm(dttm,"GMT", "yyyy-MM-dd'T'HH:mm:ss.SSSz");
            inputFormat = "yyyy-MM-dd'T'HH:mm:ss.SSSz";    
        }      
        DateFormat dfm = new SimpleDateFormat(inputFormat);
        TimeZone tz = TimeZone.getTimeZone(inputTimeZone);
        dfm.setTimeZone(tz);
        Date date = dfm.parse(dttm);

        // Convert the calendar object to GMT
        TimeZone gmtTimeZone  = TimeZone.getTimeZone("GMT");
        // For example, "12/31/2007 20h15" in PST is 2008-01-01 04:15 GMT, and the XSD text is
        // built from these GMT fields with a zero offset.
        GregorianCalendar inputCalendar = new GregorianCalendar(gmtTimeZone);
        inputCalendar.setTime(date);
        
        XMLGregorianCalendar xmlGC  =  DatatypeFactory.newInstance().newXMLGregorianCalendar(inputCalendar);      
        return xmlGC.toXMLFormat();
    }    
    
    public static void main(String[] args) {
        try
        {
        System.out.println("converted  date : "+ convertDateFormat("2009-02-09","yyyy-dd-MM","MM/dd/yyyy"));
        System.out.println("Formatted date : " + convertXSDDttmToFormattedDttm("2009-02-09T00:00:00-06:00","CCC","MM/dd/yyyy HH'h'mm"));
        System.out.println("XSD Date = " + convertFormattedDttmToXSDDttm("12/31/2007 20h15", "PST","MM/dd/yyyy HH'h'mm"));
        System.out.println("Format to xsd and back to Formated date time : " + convertXSDDttmToFormattedDttm(convertFormattedDttmToXSDDttm("12/31/2007 20h15", "PST","MM/dd/yyyy HH'h'mm"), "PST","MM/dd/yyyy HH'h'mm"));
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}
