package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.CustomUDFType;
import bf.com.oblatro.bankfusion.attributes.MappingEntry;
import bf.com.oblatro.bankfusion.attributes.UserDefinedFields;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Base step for calling dependent services from a UI control. Its process does nothing, so a
 * subclass supplies the work. Inputs and outputs are exposed as maps keyed by fixed names.
 */
public abstract class AbstractCallDependentServices implements ICallDependentServices {
	
	/**
	 * Constructor
	 */
	public AbstractCallDependentServices(BankFusionEnvironment env) {
                                super();
                                                                
        
        f_IN_associatedControlName  = "";
    
    
    
                                                                    
        
        f_IN_messageResourceId  = "";
    
    
    
                                                    
        
        // The field initializer has already created the payload, because initializers run before
        // the constructor body. Without it this call would throw NullPointerException. The payload
        // always starts with one entry at index 0 with an empty key and value, so it is never
        // empty.
        MappingEntry f_IN_customInputPayLoadEntry = new MappingEntry();
        f_IN_customInputPayLoadEntry.setKey(Utils.getSTRINGValue(""));
        f_IN_customInputPayLoadEntry.setValue(Utils.getJAVA_OBJECTValue(""));
        f_IN_customInputPayLoad.addMappingEntry(0, f_IN_customInputPayLoadEntry);
    
    
                                                                
        
        udfBoNames = new ArrayList<String>();
        udfStateData = new HashMap();
                
                        
        
        
        
        // Unlike the input payload, the output has no field initializer. It must be created here
        // before its default entry is added.
        f_OUT_customUDFOutput = new CustomUDFType();
        
        
                
        // The output also starts with one empty-key entry at index 0. Readers should expect it
        // alongside any entries a subclass adds.
        MappingEntry f_OUT_customUDFOutputEntry = new MappingEntry();
        f_OUT_customUDFOutputEntry.setKey(Utils.getSTRINGValue(""));
        f_OUT_customUDFOutputEntry.setValue(Utils.getJAVA_OBJECTValue(""));
        f_OUT_customUDFOutput.addMappingEntry(0, f_OUT_customUDFOutputEntry);        
                
                
                
            }
        
    /**
	 * Constructor
	 */
	public AbstractCallDependentServices() {
                                // Same defaults as the env constructor. Keep the two constructors
                                // in step.
                                super();
                                                                
        
        f_IN_associatedControlName  = "";
    
    
    
                                                                    
        
        f_IN_messageResourceId  = "";
    
    
    
                                                    
        
        MappingEntry f_IN_customInputPayLoadEntry = new MappingEntry();
        f_IN_customInputPayLoadEntry.setKey(Utils.getSTRINGValue(""));
        f_IN_customInputPayLoadEntry.setValue(Utils.getJAVA_OBJECTValue(""));
        f_IN_customInputPayLoad.addMappingEntry(0, f_IN_customInputPayLoadEntry);
    
    
                                                                
        
        udfBoNames = new ArrayList<String>();
        udfStateData = new HashMap();
                
                        
        
        
        
        f_OUT_customUDFOutput = new CustomUDFType();
        
        
                
        MappingEntry f_OUT_customUDFOutputEntry = new MappingEntry();
        f_OUT_customUDFOutputEntry.setKey(Utils.getSTRINGValue(""));
        f_OUT_customUDFOutputEntry.setValue(Utils.getJAVA_OBJECTValue(""));
        f_OUT_customUDFOutput.addMappingEntry(0, f_OUT_customUDFOutputEntry);        
                
                
                
            }
    
    /*
	 * Input Variables
     * Name of the associated UI control.
     */
    private String f_IN_associatedControlName ;
                                
        /**
     * resource Id for the message associated with the ui control 
     */
    private String f_IN_messageResourceId ;
                                
        /**
     * Input payload in the form of MappingEntry in a custom UDF type.
     */
    private CustomUDFType f_IN_customInputPayLoad = new CustomUDFType();
                                
    
    /*
     * Variables for storing UDF Data
     */
    
    private ArrayList<String> udfBoNames;
    /**
     * Keys take the form "BONAME:customProperties" and values are UserDefinedFields.
     */
    private HashMap udfStateData;
           
    
    /**
     * Output payload in the form of MappingEntry in a custom UDF type.
     */
    private CustomUDFType f_OUT_customUDFOutput;
    
    
    
    /**
	 * Process. Business logic code should be implemented in this method.
	 * @param env the runtime environment.
	 * @throws BankFusionException Invoked when a problem occurs.
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException {
	}
		
    
    /**
	 * Getter method for f_IN_associatedControlName
     * @return String associatedControlName
	 */
	public String getF_IN_associatedControlName() {
		return f_IN_associatedControlName;
	}
	
	
    /** 
	 * Setter method for f_IN_associatedControlName
     * @param param associatedControlName
	 */
	public void setF_IN_associatedControlName(String param) {
		f_IN_associatedControlName = param;
	}
	
                            
    
    /**
	 * Getter method for f_IN_messageResourceId
     * @return String messageResourceId
	 */
	public String getF_IN_messageResourceId() {
		return f_IN_messageResourceId;
	}
	
	
    /** 
	 * Setter method for f_IN_messageResourceId
     * @param param messageResourceId
	 */
	public void setF_IN_messageResourceId(String param) {
		f_IN_messageResourceId = param;
	}
	
                            
    
    /**
	 * Getter method for f_IN_customInputPayLoad
     * @return CustomUDFType customInputPayLoad
	 */
	public CustomUDFType getF_IN_customInputPayLoad() {
		return f_IN_customInputPayLoad;
	}
	
	
    /** 
	 * Setter method for f_IN_customInputPayLoad
     * @param param customInputPayLoad
	 */
	public void setF_IN_customInputPayLoad(CustomUDFType param) {
		// Replacing the payload drops the default empty entry along with the old object.
		f_IN_customInputPayLoad = param;
	}
	
	
	/**
	 * All three inputs go in under fixed keys. Renaming a key changes what readers of the map
	 * find.
	 */
	public Map getInDataMap() {
		Map dataInMap = new HashMap();
		dataInMap.put("associatedControlName", f_IN_associatedControlName);
		dataInMap.put("messageResourceId", f_IN_messageResourceId);
		dataInMap.put("customInputPayLoad", f_IN_customInputPayLoad);
		return dataInMap;
	}
                    
			
    /**
	 * Getter method for f_OUT_customUDFOutput
     * @return CustomUDFType customUDFOutput
	 */
	public CustomUDFType getF_OUT_customUDFOutput() {
		return f_OUT_customUDFOutput;
	}
	
	
    /** 
	 * Setter method for f_OUT_customUDFOutput
     * @param param customUDFOutput
	 */
	public void setF_OUT_customUDFOutput(CustomUDFType param) {
		f_OUT_customUDFOutput = param;
	}
		
                
    /**
     * Adding UDF state data and Object Names to sets the UDF Data map.
     * @param boName
     * @param fields
     */
    public void setUDFData(String boName, UserDefinedFields fields) {
        // Names are upper-cased before the check, so case variants share one entry. A null boName
        // throws NullPointerException.
        if (!this.udfBoNames.contains(boName.toUpperCase())) {
            this.udfBoNames.add(boName.toUpperCase());
        }
        // For example, "party" gives "PARTY:customProperties". A repeat call for the same name
        // overwrites the stored fields.
        String udfKey = boName.toUpperCase() + ":" + "customProperties";
        this.udfStateData.put(udfKey, fields);
    }
                    

    /**
     * The UDF list and map are the live fields, not copies.
     */
    public Map getOutDataMap() {
		Map dataOutMap = new HashMap();
        dataOutMap.put("customUDFOutput", f_OUT_customUDFOutput);
        dataOutMap.put("UDF_BONAMES", this.udfBoNames);
        dataOutMap.put("UDF_STATE_DATA", this.udfStateData);
		return dataOutMap;
	}
    
        	
}
