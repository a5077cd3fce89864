/*
 * Keeps a two-way lookup between BO names and fully qualified class names, loaded once at class
 * initialization from an XML profile through BankFusionCastorSupport. Both getters return their
 * argument unchanged when no mapping exists.
 */
package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import com.fennomex.bankfusion.boundary.outward.BankFusionCastorSupport;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Enumeration;
import java.util.HashMap;

public class BOClassMap {
    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }
    /**
     * Declared without initializers, so the static block at the end of the class is their only
     * assignment.
     */
    private static HashMap classMap;
    private static HashMap boMap;
    
    public static String getFQCN(String boName) {
    	String fqcn = (String)classMap.get(boName);
    	if(fqcn == null){
    		fqcn = boName;
    	}
    	return fqcn;
        
    }
    
    
    public static String getBOName(String fqcn){
    	String boName = (String)boMap.get(fqcn);
    	if(boName == null){
    		boName = fqcn;
    	}
    	return boName;
        
    }
    
    private static void setBOClassMap(){
    	Object obj = BankFusionCastorSupport.loadProfile("conf/servercommon/bo/boClassMapping.xml","conf/servercommon/bo/boClass.xml");
        BOClassMapValue bcmv = (BOClassMapValue)obj;
        classMap = new HashMap();
        boMap = new HashMap();
        Enumeration enumeration = bcmv.getBoClassMap().elements();
        while(enumeration.hasMoreElements()){
        	BOClassMapEntry bcme = (BOClassMapEntry)enumeration.nextElement();
        	// A repeated name or class overwrites the earlier entry, so the last one loaded wins
        	// in each direction.
        	classMap.put(bcme.getBoName(),bcme.getBoClass());
        	boMap.put(bcme.getBoClass(),bcme.getBoName());
        }
    }
    
    static{
    	setBOClassMap();
    }
}
