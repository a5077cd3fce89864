/*
 * Carries a single input, the text to display, for a step whose base processing does nothing.
 * Callers set the text and read it back through getInDataMap under the key InformationToDisplay.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * AbstractInformationMessageDisplay.java
 */

public abstract class AbstractInformationMessageDisplay implements IInformationMessageDisplay
{

	public AbstractInformationMessageDisplay( BankFusionEnvironment env )
	{
	}

	public AbstractInformationMessageDisplay()
	{
	}

	/**
	 * The text starts non-null, so the map entry is non-null unless the setter passes null.
	 */
	private String f_IN_InformationToDisplay = "";

	public void process( BankFusionEnvironment env ) throws BankFusionException
	{
	}

	public String getF_IN_InformationToDisplay()
	{
		return f_IN_InformationToDisplay;
	}

	public void setF_IN_InformationToDisplay( String informationToDisplay )
	{
		this.f_IN_InformationToDisplay = informationToDisplay;
	}

	public Map getInDataMap()
	{
		Map dataInMap = new HashMap();
		dataInMap.put( "InformationToDisplay", f_IN_InformationToDisplay );
		return dataInMap;
	}
}
