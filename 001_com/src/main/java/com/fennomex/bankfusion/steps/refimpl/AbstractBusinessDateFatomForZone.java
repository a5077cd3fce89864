/*
 * Holds the input and output values for a step that changes a zone's business date, and leaves the
 * work to subclasses, since process here does nothing. Both constructors seed the same defaults: a
 * zone date with a fixed timestamp and an empty zone name, an empty user-defined-field store, and
 * a result with a false status and an empty message. The caller fills the input through its
 * setter, runs process, then reads the outputs through getOutDataMap. setUDFData and getOutDataMap
 * share the udfBoNames list and the udfStateData map.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.UserDefinedFields;
import bf.com.oblatro.bankfusion.attributes.all.ZoneBusinessDate;
import bf.com.oblatro.bf.attributes.Result;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractBusinessDateFatomForZone implements IBusinessDateFatomForZone {
	
	/**
	 * Constructor
	 */
	public AbstractBusinessDateFatomForZone(BankFusionEnvironment env) {
                                super();
                                                                
        
        // f_IN_zoneBusinessDate can be used here because Java runs field initializers after
        // super() and before the rest of the constructor body.
        f_IN_zoneBusinessDate.setNEWBUSINESSDATE(Utils.getTIMESTAMPValue("1970-01-01 05:30:00.0"));
                    
        f_IN_zoneBusinessDate.setZONENAME("");
    
    
    
                                                
        
        // setUDFData and getOutDataMap assume both collections exist, so each constructor must
        // create them.
        udfBoNames = new ArrayList<String>();
        udfStateData = new HashMap();
                
                        
        
        
        
        f_OUT_ChangeBusinessDateResult = new Result();
        
        
        // The status starts as the value Utils gives for "false", so until a subclass sets a
        // result the output reports no success.
        f_OUT_ChangeBusinessDateResult.setStatus(
            Utils.getBOOLEANValue(
                "false"));
        
        
        
        f_OUT_ChangeBusinessDateResult.setMessage("");
                
                    }
        
    /**
	 * Constructor
	 */
	public AbstractBusinessDateFatomForZone() {
                                super();
                                                                
        
        // Same defaults as the environment constructor, so an instance starts the same way
        // whichever constructor builds it.
        f_IN_zoneBusinessDate.setNEWBUSINESSDATE(Utils.getTIMESTAMPValue("1970-01-01 05:30:00.0"));
                    
        f_IN_zoneBusinessDate.setZONENAME("");
    
    
    
                                                    
        
        udfBoNames = new ArrayList<String>();
        udfStateData = new HashMap();
                
                        
        
        
        
        f_OUT_ChangeBusinessDateResult = new Result();
        
        
        f_OUT_ChangeBusinessDateResult.setStatus(
            Utils.getBOOLEANValue(
                "false"));
        
        
        
        f_OUT_ChangeBusinessDateResult.setMessage("");
                
                    }
    
    /*
	 * Input Variables
     */
    private ZoneBusinessDate f_IN_zoneBusinessDate = new ZoneBusinessDate();
    
    
            
    /*
	 * Output Variables
     * Variables for storing UDF Data
     */
    
    private ArrayList<String> udfBoNames;
    /**
     * Keys have the form "BONAME:customProperties" and map to the UserDefinedFields last stored
     * for that name.
     */
    private HashMap udfStateData;
           
    
    /**
	 * Result of changing the business date of the zone.
	 */
    private Result f_OUT_ChangeBusinessDateResult;
    
    
    
    /**
	 * Process. Business logic code should be implemented in this method.
	 * @param env the runtime environment.
	 * @throws BankFusionException Invoked when a problem occurs.
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException {
	}
		
    
    /**
	 * Getter method for f_IN_zoneBusinessDate
     * @return ZoneBusinessDate zoneBusinessDate
	 */
	public ZoneBusinessDate getF_IN_zoneBusinessDate() {
		return f_IN_zoneBusinessDate;
	}
	
	
    /** 
	 * Setter method for f_IN_zoneBusinessDate
     * @param param zoneBusinessDate
	 */
	public void setF_IN_zoneBusinessDate(ZoneBusinessDate param) {
		// getInDataMap reads the field on each call, so the new object is what it returns from
		// then on.
		f_IN_zoneBusinessDate = param;
	}
	
	
	public Map getInDataMap() {
		// A fresh map on each call, holding the field's own object rather than a copy.
		Map dataInMap = new HashMap();
		dataInMap.put("zoneBusinessDate", f_IN_zoneBusinessDate);
		return dataInMap;
	}
                    
				        
    /**
	 * Getter method for f_OUT_ChangeBusinessDateResult
     * @return Result ChangeBusinessDateResult
	 */
	public Result getF_OUT_ChangeBusinessDateResult() {
		return f_OUT_ChangeBusinessDateResult;
	}
	
	
    /** 
	 * Setter method for f_OUT_ChangeBusinessDateResult
     * @param param ChangeBusinessDateResult
	 */
	public void setF_OUT_ChangeBusinessDateResult(Result param) {
		f_OUT_ChangeBusinessDateResult = param;
	}
		
                        	
    /**
     * Adding UDF state data and Object Names to sets the UDF Data map.
     * @param boName
     * @param fields
     */
    public void setUDFData(String boName, UserDefinedFields fields) {
        // Upper-casing merges names that differ only in case, and the contains check keeps the
        // list free of duplicates in first-seen order. A null boName throws NullPointerException.
        // For example, setUDFData("Zone", a) then setUDFData("ZONE", b) leaves ["ZONE"] and
        // {"ZONE:customProperties"=b}.
        if (!this.udfBoNames.contains(boName.toUpperCase())) {
            this.udfBoNames.add(boName.toUpperCase());
        }
        String udfKey = boName.toUpperCase() + ":" + "customProperties";
        // put replaces any fields stored earlier under the same key, so the last call wins.
        this.udfStateData.put(udfKey, fields);
    }
                    

    public Map getOutDataMap() {
		// The list and map go in by reference, so later setUDFData calls also show up through a
		// map returned earlier.
		Map dataOutMap = new HashMap();
        dataOutMap.put("ChangeBusinessDateResult", f_OUT_ChangeBusinessDateResult);
        dataOutMap.put("UDF_BONAMES", this.udfBoNames);
        dataOutMap.put("UDF_STATE_DATA", this.udfStateData);
		return dataOutMap;
	}
    
        	
}
