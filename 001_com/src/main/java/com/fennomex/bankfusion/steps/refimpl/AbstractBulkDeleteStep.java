/*
 * Holds a text input BOName and an input ParamsObject of any type, with plain accessors, and
 * reports both through a two-entry HashMap from getInDataMap. It has no outputs, and its
 * constructors and process contain no code.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public abstract  class AbstractBulkDeleteStep  implements IBulkDeleteStep
{

    // Attributes
    private String f_IN_BOName = "";
    /**
     * Defaults to a new String object, so getF_IN_ParamsObject returns non-null until a setter
     * stores null; the setter accepts an object of any type.
     */
    private Object f_IN_ParamsObject = new java.lang.String();


    // Constructors

    public AbstractBulkDeleteStep(BankFusionEnvironment env) {
    }

    public AbstractBulkDeleteStep() {
    }


    // process method

    public void process(BankFusionEnvironment env) throws BankFusionException
    {

    }


    // Getters/Setters for input attributes

    public String getF_IN_BOName()
    {
          return this.f_IN_BOName;
    }
    public void setF_IN_BOName(String param)
    {
              this.f_IN_BOName = param;
    }


    public Object getF_IN_ParamsObject()
    {
          return this.f_IN_ParamsObject;
    }
    public void setF_IN_ParamsObject(Object param)
    {
              this.f_IN_ParamsObject = param;
    }


	public java.util.Map getInDataMap() {
		java.util.Map dataInMap = new java.util.HashMap();
		dataInMap.put("BOName",f_IN_BOName);
		dataInMap.put("ParamsObject",f_IN_ParamsObject);
		return dataInMap;
	}

}
