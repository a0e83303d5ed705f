package com.valvator.engine.core.utils;

public class MaskDeMask {
	// Maps a masked airline code to the carrier code it stands for; other codes pass through unchanged.
	public static String maskDeMaskAirline(String alCode) {
        
        // The literal comes first in each check, so a null code is returned as null. Several codes
        // map to one carrier, so the mapping cannot be reversed.
        if("DN".equals(alCode)){
            alCode = "IT";
            
        }else if("JK".equals(alCode)){
            alCode = "9W";
            
        }else if("OT".equals(alCode)){
            alCode = "IT";
            
        }else if("OC".equals(alCode)){
            alCode = "AI";
            
        }else if("OW".equals(alCode)){
            alCode = "9W";
            
        }else if("JL".equals(alCode)){
            alCode = "9W";
            
        }else if("O2".equals(alCode)){
            alCode = "S2";
            
        }
        
        return alCode;
    }
	
}
