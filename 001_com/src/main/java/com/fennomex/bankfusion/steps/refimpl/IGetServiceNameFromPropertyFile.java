package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/*******************************************************************************
 * Contains getter and setter methods for service scripts
 ******************************************************************************/
public interface IGetServiceNameFromPropertyFile extends Processable {

	/**
	 * Name of the property to look up. Both keys start with a lower-case letter and are
	 * case-sensitive.
	 */
	String IN_propertyName = "propertyName";
	/**
	 * The looked-up value is returned as a String under this key.
	 */
	String OUT_propertyValue = "propertyValue";

	/**
	 * Runs the step against the given environment and may throw the checked BankFusionException.
	 */
	void process(BankFusionEnvironment env) throws BankFusionException;

	/**
	 * This property is the SourceXMLTagName for IN_propertyName
	 */
	public String getF_IN_propertyName();

	/**
	 * This property is the SourceXMLTagName for IN_propertyName
	 */
	public void setF_IN_propertyName(String value);

	/**
	 * This is the IN Data Map. The BankFusion Server Process will provide the
	 * DataMap at runtime
	 */
	public Map getInDataMap();

	/**
	 * This property is the SourceXMLTagName for OUT_propertyValue
	 */
	public String getF_OUT_propertyValue();

	/**
	 * This property is the SourceXMLTagName for OUT_propertyValue
	 */
	public void setF_OUT_propertyValue(String value);

	/**
	 * This is the OUT Data Map. It will be used by Server processes
	 */
	public Map getOutDataMap();
}
