package sni.foundation.soa.extensions.xpath;

public class SNIFormatExtensionFunctions {
	
	/**
	    * Get the enterprise format of a telephone number
	    * Function usage: ref:getEnterpriseTelephoneFormat('15550100000')
	    *
	    * Non-alphanumeric characters are stripped, a leading "+" is kept or
	    * "+1" is prepended, and an "x" is inserted after the base number.
	    *
	    * @param  telephoneNumberNotFormatted  telephone number to format
	    * @return String    	This function returns the telephone number formatted 
	    *  					according to the enterprise rules.
	   */
	
	public static String getEnterpriseTelephoneFormat(String telephoneNumberNotFormatted) throws Exception{
		String telephoneNumberFormatted = null;
		String usaTelNumberPrefix = "1";
		String telNumberPrefix = "+";
		
		if( (telephoneNumberNotFormatted instanceof  String) && (telephoneNumberNotFormatted != null) ){
			telephoneNumberFormatted = (telephoneNumberNotFormatted.length() > 0) ? (telephoneNumberNotFormatted.startsWith(telNumberPrefix)) ? (telNumberPrefix.concat(getFormat(telephoneNumberNotFormatted, 11))) : (telNumberPrefix.concat(getFormat(usaTelNumberPrefix.concat(telephoneNumberNotFormatted), 10))) :  telephoneNumberNotFormatted;
		}
		else {
			telephoneNumberFormatted = telephoneNumberNotFormatted;
		}
		
		return telephoneNumberFormatted;
	}
	
	private static String getFormat(String telNumber, int formatlength) throws Exception{
		telNumber = getAlphaNumeric(telNumber);
		// a number shorter than the base number is all base number
		int baseLength = Math.min(formatlength + 1, telNumber.length());
		return telNumber.substring(0,baseLength) + "x" + telNumber.substring(baseLength);
	}
    
    private static String getAlphaNumeric(String input) throws Exception{
	    String regEx = "[^a-zA-Z0-9]";
	    String output = input.replaceAll(regEx, "");
	    return output;
    }
    
    
    public static void main(String[] args) {
        
        try {
            System.out.println("Enterprise Formatted Telephone :" + getEnterpriseTelephoneFormat("1233447544"));
        }
        catch (Exception e) {
            System.out.println("Exception : " + e.getMessage());
        }
    }

}
