/*
 * Holds the inputs and output of a step that updates one parameter value: six string inputs set
 * through the setters, and one output parameter collection. Both constructors put one blank
 * placeholder row into the output collection, so the output is never empty before processing.
 * process does nothing here. getInDataMap and getOutDataMap copy the current field values into new
 * maps keyed by the plain field names, so callers read inputs and outputs by name.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.ParameterCollection;
import bf.com.oblatro.bankfusion.attributes.ParameterInformation;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class  AbstractUpdateParameterValue implements IUpdateParameterValue{
    
    
    /**
     * The env argument is not read; the body is the same as the no-arg constructor's.
     */
    public AbstractUpdateParameterValue (com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env){

        ParameterInformation updatedParameters_Row = new ParameterInformation();
        updatedParameters_Row.setPARAMETERVALUE(Utils.getSTRINGValue(""));
        updatedParameters_Row.setPARAMETERDATATYPE(Utils.getSTRINGValue(""));
        updatedParameters_Row.setPARAMETERNAME(Utils.getSTRINGValue(""));
        updatedParameters_Row.setSELECT(Utils.getBOOLEANValue("false")); 
        
       
       
        // Field initializers run before this body even though the field is declared further down,
        // so the collection exists here; inserting at index 0 leaves the output with exactly one
        // row, whose name, datatype and value are blank and whose SELECT is false.
        f_OUT_updatedParameters.addParameterGroup(0, updatedParameters_Row); 
}

    public AbstractUpdateParameterValue() {

        ParameterInformation updatedParameters_Row = new ParameterInformation();
        updatedParameters_Row.setPARAMETERVALUE(Utils.getSTRINGValue(""));
        updatedParameters_Row.setPARAMETERDATATYPE(Utils.getSTRINGValue(""));
        updatedParameters_Row.setPARAMETERNAME(Utils.getSTRINGValue(""));
        updatedParameters_Row.setSELECT(Utils.getBOOLEANValue("false")); 
        
       
       
        f_OUT_updatedParameters.addParameterGroup(0, updatedParameters_Row);
    }
    
    /**
     * Empty body, so unless a subclass overrides it, the output keeps only the placeholder row
     * that the constructor added.
     */
    public void process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env) throws BankFusionException {
        
    }

    
    
    
    /**
     * Each input defaults to an empty string rather than null, so getInDataMap never puts a null
     * value in for an input that was never set.
     */
    private String f_IN_name = "";

    private String f_IN_datatype = "";

    private String f_IN_validatorName = "";

    private String f_IN_value = "";

    private String f_IN_associatedBOName = "";

    private String f_IN_udfName = "";

    /**
     * Created as an empty collection at construction; each constructor then adds the placeholder
     * row.
     */
    private ParameterCollection f_OUT_updatedParameters = new ParameterCollection();

    public String getF_IN_name(){
        
        return f_IN_name;
    }
    
    public void setF_IN_name(String f_IN_name){
        this.f_IN_name = f_IN_name;
    }
    
    public String getF_IN_datatype(){
        
        return f_IN_datatype;
    }
    
    public void setF_IN_datatype(String f_IN_datatype){
        this.f_IN_datatype = f_IN_datatype;
    }
    
    public String getF_IN_validatorName(){
        
        return f_IN_validatorName;
    }
    
    public void setF_IN_validatorName(String f_IN_validatorName){
        this.f_IN_validatorName = f_IN_validatorName;
    }
    
    public String getF_IN_value(){
        
        return f_IN_value;
    }
    
    public void setF_IN_value(String f_IN_value){
        this.f_IN_value = f_IN_value;
    }
    
    public String getF_IN_associatedBOName(){
        
        return f_IN_associatedBOName;
    }
    
    public void setF_IN_associatedBOName(String f_IN_associatedBOName){
        this.f_IN_associatedBOName = f_IN_associatedBOName;
    }
    
    public String getF_IN_udfName(){
        
        return f_IN_udfName;
    }
    
    public void setF_IN_udfName(String f_IN_udfName){
        this.f_IN_udfName = f_IN_udfName;
    }
    
    /**
     * Builds a new map on every call, with keys that are the field names minus the f_IN_ prefix;
     * it takes the values at the moment of the call, so a later setter call does not change a map
     * that was already returned.
     */
    public Map getInDataMap(){
        Map dataInMap = new HashMap();
        dataInMap.put("name",this.f_IN_name);
        dataInMap.put("datatype",this.f_IN_datatype);
        dataInMap.put("validatorName",this.f_IN_validatorName);
        dataInMap.put("value",this.f_IN_value);
        dataInMap.put("associatedBOName",this.f_IN_associatedBOName);
        dataInMap.put("udfName",this.f_IN_udfName);
        return dataInMap;
    }

    public ParameterCollection getF_OUT_updatedParameters(){
        
        return f_OUT_updatedParameters;
    }
    
    /**
     * Replacing the collection discards the placeholder row that the constructor added.
     */
    public void setF_OUT_updatedParameters(ParameterCollection f_OUT_updatedParameters){
        this.f_OUT_updatedParameters = f_OUT_updatedParameters;
    }
    
    /**
     * Exposes the output under the key updatedParameters; the map holds the same collection
     * object, so changes made through it show up in this step's output.
     */
    public Map getOutDataMap(){
        Map dataOutMap = new HashMap();
        dataOutMap.put("updatedParameters",this.f_OUT_updatedParameters);
        return dataOutMap;
    }
    
}
