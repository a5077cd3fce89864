/*
 * Moves a modules table in and three module outputs out: a selected module name, a selected module
 * number and an existing module name. The private fields are reached through getters and setters,
 * or as maps whose keys drop the f_IN_ and f_OUT_ prefixes. Neither constructor does anything and
 * process has an empty body. The outputs therefore stay at "", CommonConstants.INTEGER_ZERO and ""
 * unless a setter or an overriding subclass changes them.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractGetSelectedModule
	implements IGetSelectedModule
{
	
	
	public AbstractGetSelectedModule(BankFusionEnvironment env){
	
		
	}
	
	public AbstractGetSelectedModule(){
	
		
	}
			
	private com.fennomex.bankfusion.core.VectorTable f_IN_Modules = new com.fennomex.bankfusion.core.VectorTable();
	private java.lang.String f_OUT_SelectedModuleName = "";
	private java.lang.Integer f_OUT_SelectedModuleNumber = com.fennomex.bankfusion.core.CommonConstants.INTEGER_ZERO;
	private java.lang.String f_OUT_ExistingModuleName = "";

	public void process(BankFusionEnvironment env) throws BankFusionException
	{
				
	}

    
    public com.fennomex.bankfusion.core.VectorTable getF_IN_Modules(){
		return this.f_IN_Modules;
    }
	public void setF_IN_Modules(com.fennomex.bankfusion.core.VectorTable param){
	    this.f_IN_Modules = param;
	}
	
	

    /**
     * Holds one entry, the modules table itself under "Modules", in a new map per call.
     */
    public Map getInDataMap() {
		final Map dataInMap = new HashMap();
		dataInMap.put("Modules",this.f_IN_Modules);		
		return dataInMap;
    }
    
    public java.lang.String getF_OUT_SelectedModuleName(){
		return this.f_OUT_SelectedModuleName;
    }
	public void setF_OUT_SelectedModuleName(java.lang.String param){
	    this.f_OUT_SelectedModuleName = param;
	}
	
	

    public java.lang.Integer getF_OUT_SelectedModuleNumber(){
		return this.f_OUT_SelectedModuleNumber;
    }
	public void setF_OUT_SelectedModuleNumber(java.lang.Integer param){
	    this.f_OUT_SelectedModuleNumber = param;
	}
	
	

    public java.lang.String getF_OUT_ExistingModuleName(){
		return this.f_OUT_ExistingModuleName;
    }
	public void setF_OUT_ExistingModuleName(java.lang.String param){
	    this.f_OUT_ExistingModuleName = param;
	}
	
	

    /**
     * Holds three entries in a new map per call, with the two names and the number placed as the
     * current field values.
     */
    public Map getOutDataMap() {
		final Map dataOutMap = new HashMap();
		dataOutMap.put("SelectedModuleName",this.f_OUT_SelectedModuleName);		
		dataOutMap.put("SelectedModuleNumber",this.f_OUT_SelectedModuleNumber);		
		dataOutMap.put("ExistingModuleName",this.f_OUT_ExistingModuleName);		
		return dataOutMap;
    }
}
