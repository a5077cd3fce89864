/*
 * Holds the inputs of a step that updates a set of parameters for a named validator: the validator
 * name, a parameter collection, and two further strings. Both constructors put one blank
 * placeholder row into the input collection and set the two further strings to empty. process does
 * nothing here. getInDataMap gathers all four inputs into a new map keyed by name, and the class
 * builds no output map.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.ParameterCollection;
import bf.com.oblatro.bankfusion.attributes.ParameterInformation;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class  AbstractUpdateParametersForValidator implements IUpdateParametersForValidator {
    
    /**
     * The env argument is not read; this body matches the no-arg constructor's.
     */
    public AbstractUpdateParametersForValidator(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env){

        ParameterInformation parameters_Row = new ParameterInformation();
        parameters_Row.setPARAMETERVALUE(Utils.getSTRINGValue(""));
        parameters_Row.setPARAMETERDATATYPE(Utils.getSTRINGValue(""));
        parameters_Row.setPARAMETERNAME(Utils.getSTRINGValue(""));
        parameters_Row.setSELECT(Utils.getBOOLEANValue("false"));
        
       
       
        // The collection field's initializer has already run, so adding at index 0 leaves it with
        // one row: blank name, datatype and value, and SELECT false.
        f_IN_parameters.addParameterGroup(0, parameters_Row); 
        // These two fields have no initializer, so without these assignments they would be null
        // until a setter is called.
        f_IN_associatedBOName = "";
        f_IN_udfName = "";
    }

    public AbstractUpdateParametersForValidator() {

        ParameterInformation parameters_Row = new ParameterInformation();
        parameters_Row.setPARAMETERVALUE(Utils.getSTRINGValue(""));
        parameters_Row.setPARAMETERDATATYPE(Utils.getSTRINGValue(""));
        parameters_Row.setPARAMETERNAME(Utils.getSTRINGValue(""));
        parameters_Row.setSELECT(Utils.getBOOLEANValue("false"));
        
       
       
        f_IN_parameters.addParameterGroup(0, parameters_Row); 
        f_IN_associatedBOName = "";
        f_IN_udfName = "";
    }
    
    /**
     * Empty body; this class changes no state when process is called.
     */
    public void process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env) throws BankFusionException {
        
    }

    
    
    
    private String f_IN_validatorName = "";

    private ParameterCollection f_IN_parameters = new ParameterCollection();

    private String f_IN_associatedBOName;

    private String f_IN_udfName;

    public String getF_IN_validatorName(){
        
        return f_IN_validatorName;
    }
    
    public void setF_IN_validatorName(String f_IN_validatorName){
        this.f_IN_validatorName = f_IN_validatorName;
    }
    
    public ParameterCollection getF_IN_parameters(){
        
        return f_IN_parameters;
    }
    
    /**
     * A collection passed in here replaces the one that holds the placeholder row.
     */
    public void setF_IN_parameters(ParameterCollection f_IN_parameters){
        this.f_IN_parameters = f_IN_parameters;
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
     * Returns a new map on each call; the parameters entry refers to the same collection object as
     * the field, while the strings are those held at the moment of the call.
     */
    public Map getInDataMap(){
        Map dataInMap = new HashMap();
        dataInMap.put("validatorName",this.f_IN_validatorName);
        dataInMap.put("parameters",this.f_IN_parameters);
        dataInMap.put("associatedBOName",this.f_IN_associatedBOName);
        dataInMap.put("udfName",this.f_IN_udfName);
        return dataInMap;
    }
    
}
