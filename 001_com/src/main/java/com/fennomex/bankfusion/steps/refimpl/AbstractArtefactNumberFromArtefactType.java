/*
 * Holds one text input, artefactType, and one integer output, ArtefactNumber, as fields with plain
 * accessors, and reports each through a single-entry HashMap from getInDataMap or getOutDataMap.
 * The constructors and process contain no code.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public abstract  class AbstractArtefactNumberFromArtefactType  implements IArtefactNumberFromArtefactType
{

    // Attributes
    private String f_IN_artefactType = "";
    /**
     * Starts at the shared INTEGER_ZERO constant, so getOutDataMap returns a non-null value before
     * any setter runs.
     */
    private Integer f_OUT_ArtefactNumber = CommonConstants.INTEGER_ZERO;


    // Constructors

    public AbstractArtefactNumberFromArtefactType(BankFusionEnvironment env) {
    }

    public AbstractArtefactNumberFromArtefactType() {
    }


    // process method

    public void process(BankFusionEnvironment env) throws BankFusionException
    {

    }


    // Getters/Setters for input attributes

    public String getF_IN_artefactType()
    {
          return this.f_IN_artefactType;
    }
    public void setF_IN_artefactType(String param)
    {
              this.f_IN_artefactType = param;
    }


	public java.util.Map getInDataMap() {
		java.util.Map dataInMap = new java.util.HashMap();
		dataInMap.put("artefactType",f_IN_artefactType);
		return dataInMap;
	}

    public Integer getF_OUT_ArtefactNumber()
    {
          return this.f_OUT_ArtefactNumber;
    }
    public void setF_OUT_ArtefactNumber(Integer param)
    {
              this.f_OUT_ArtefactNumber = param;
    }





	public java.util.Map getOutDataMap() {
		 java.util.Map dataOutMap = new java.util.HashMap();
		 // The key keeps the capital A of the field name; HashMap lookups are case-sensitive, so
		 // the key artefactNumber would not find it.
		 dataOutMap.put("ArtefactNumber",f_OUT_ArtefactNumber);
		return dataOutMap;
	}
}
