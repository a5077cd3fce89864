/*
 * Rejects a client IPv4 address outside the range set as IPRange in conf/bankfusion.properties,
 * but only while RestrictedAccessEnabled is true, which is its default. The nested IPAddress class
 * packs each address into one long, and the caller's address must lie between the packed bounds,
 * inclusive; otherwise a BankFusionException is thrown.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.oblatro.bankfusion.common.BankFusionMessages;
import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;
import com.fennomex.bankfusion.core.BankFusionException;

import java.util.Locale;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IPTrafficRestrictor {

    private static final transient Log logger = LogFactory.getLog(IPTrafficRestrictor.class.getName());
	/*
	 * This method will check incoming traffic IP range and correspond to range configure in
	 * BankFusion.properties file
	 */
	public static void checkIPTraffic(String incomingIP) throws BankFusionException{
		String restrictedAccess = BankFusionPropertySupport.getProperty("conf/bankfusion.properties","RestrictedAccessEnabled","true");
		if(restrictedAccess != null && restrictedAccess.equalsIgnoreCase("TRUE")) {
			String range = BankFusionPropertySupport.getProperty("conf/bankfusion.properties","IPRange",null);
			if(range != null && !range.equalsIgnoreCase("")) {
				range = range.replaceAll(" ","");
				String[] rangeBounds = range.split("-");
				if(rangeBounds.length == 2) {
					IPAddress lowerBoundsIP = new IPAddress(rangeBounds[0]);
					IPAddress upperBoundsIP = new IPAddress(rangeBounds[1]);
					IPAddress validateIP = new IPAddress(incomingIP);
					validateRange(lowerBoundsIP, upperBoundsIP, validateIP,incomingIP);
				}
			}
		}
	}
	
	private static void validateRange(IPAddress lowerBound, IPAddress upperBound,IPAddress validateIP,String ip){
		// The ip >= 0 test matters because an address that fails to parse keeps -1, which would
		// otherwise pass against a lower bound that also failed to parse.
		if(validateIP.ip >= 0 && lowerBound.ip <= validateIP.ip && validateIP.ip <= upperBound.ip) {
			return;
		} else {
		    logger.error(BankFusionMessages.getInstance().getFormattedEventMessage(11400222, new Object[] {ip},Locale.getDefault())); 
			throw new BankFusionException(11400222,BankFusionMessages.getInstance().getFormattedEventMessage(11400222, new Object[] {ip},Locale.getDefault()));
		}
	}
	
	//class to hold the IPAddress
	private static class IPAddress {
		/**
		 * Stays -1 unless all four octets parse.
		 */
		long ip = -1;
	
		public IPAddress(String ipAddress){
			if(ipAddress!= null && !ipAddress.equalsIgnoreCase("")) {
				String[] partsOfIP = ipAddress.split("\\.");
				if(partsOfIP.length == 4){
					long value = 0;
					for(int i = 0 ; i < 4 ; i++){
						int octet = parseOctet(partsOfIP[i]);
						if(octet < 0) {
							return;
						}
						value = (value << 8) | octet;
					}
					ip = value;
				}
			}
		}
		
		private static int parseOctet(String part){
			if(part.length() == 0) {
				return -1;
			}
			for(int i = 0 ; i < part.length() ; i++){
				char c = part.charAt(i);
				// Only digits are accepted, so a sign such as "+1" is rejected before parseInt;
				// values over 255 and digit strings too long for an int also give -1.
				if(c < '0' || c > '9') {
					return -1;
				}
			}
			try {
				int value = Integer.parseInt(part);
				return (value >= 0 && value <= 255) ? value : -1;
			} catch (NumberFormatException e) {
				return -1;
			}
		}
		
	}
	
}
