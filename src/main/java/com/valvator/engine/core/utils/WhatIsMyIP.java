package com.valvator.engine.core.utils;

import java.net.InetAddress;

public class WhatIsMyIP {

	public static String IP_ADDRESS = null;
	static {
		try{
			IP_ADDRESS = InetAddress.getLocalHost().getHostAddress();
		}catch(Exception e){
			// Address stays null when the local host cannot be resolved
		}
	}

	public static String getFormattedSrverStamp() {
		String last2Octets = null;
		if(IP_ADDRESS!=null){
			String[] octets = IP_ADDRESS.split("\\.");
			//Get last 2 octets.
			char lastDigitOfThirdOctet = '\0';
			if(octets[2].length()>1){
				lastDigitOfThirdOctet = octets[2].charAt(octets[2].length()-1);
			}else{
				lastDigitOfThirdOctet = octets[2].charAt(0);
			}

			//Pad Last Octet to 3 digits by 0 padding;
			while(octets[3].length()<3){
				octets[3] = "0"+octets[3];
			}
			last2Octets = lastDigitOfThirdOctet + octets[3];
		}
		return last2Octets;
	}
}
