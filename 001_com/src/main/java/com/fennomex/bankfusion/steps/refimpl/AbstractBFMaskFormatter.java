/*
 * Holds two text inputs, inputMask and inputText, and two text outputs, outputText and
 * outputFormattedText, as fields with plain accessors. It copies them into name-keyed HashMaps
 * through getInDataMap and getOutDataMap, and its constructors and process contain no code.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public abstract  class AbstractBFMaskFormatter  implements IBFMaskFormatter
{

    // Attributes
    private String f_IN_inputMask = "";
    /**
     * All four strings start as empty strings rather than null, so both maps hold non-null values
     * until a setter stores null.
     */
    private String f_IN_inputText = "";
    private String f_OUT_outputText = "";
    private String f_OUT_outputFormattedText = "";


    // Constructors

    public AbstractBFMaskFormatter(BankFusionEnvironment env) {
    }

    public AbstractBFMaskFormatter() {
    }


    // process method

    public void process(BankFusionEnvironment env) throws BankFusionException
    {

    }


    // Getters/Setters for input attributes

    public String getF_IN_inputMask()
    {
          return this.f_IN_inputMask;
    }
    public void setF_IN_inputMask(String param)
    {
              this.f_IN_inputMask = param;
    }


    public String getF_IN_inputText()
    {
          return this.f_IN_inputText;
    }
    public void setF_IN_inputText(String param)
    {
              this.f_IN_inputText = param;
    }


	public java.util.Map getInDataMap() {
		// A new map on each call, holding the strings as they are at that moment; String values
		// cannot change afterwards, so the map keeps them even if a setter later replaces a field.
		java.util.Map dataInMap = new java.util.HashMap();
		dataInMap.put("inputMask",f_IN_inputMask);
		dataInMap.put("inputText",f_IN_inputText);
		return dataInMap;
	}

    public String getF_OUT_outputText()
    {
          return this.f_OUT_outputText;
    }
    public void setF_OUT_outputText(String param)
    {
              this.f_OUT_outputText = param;
    }


    public String getF_OUT_outputFormattedText()
    {
          return this.f_OUT_outputFormattedText;
    }
    public void setF_OUT_outputFormattedText(String param)
    {
              this.f_OUT_outputFormattedText = param;
    }


	public java.util.Map getOutDataMap() {
		 java.util.Map dataOutMap = new java.util.HashMap();
		 // Both outputs are reported side by side; setting one never changes the other.
		 dataOutMap.put("outputText",f_OUT_outputText);
		 dataOutMap.put("outputFormattedText",f_OUT_outputFormattedText);
		return dataOutMap;
	}
}
