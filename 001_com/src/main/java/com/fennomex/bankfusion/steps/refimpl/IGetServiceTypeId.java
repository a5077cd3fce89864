package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/*******************************************************************************
 * Contains getter and setter methods for service scripts
 ******************************************************************************/
public interface IGetServiceTypeId extends Processable {
	/**
	 * Boolean input read through isF_IN_isSearchable, so the accessor name repeats "is".
	 */
	String IN_isSearchable = "isSearchable";
	/**
	 * Data type name, passed as a String.
	 */
	String IN_dataType = "dataType";
	String IN_ServiceTypeName = "ServiceTypeName";
	/**
	 * The result is an Integer id, while every input is a String or a Boolean.
	 */
	String OUT_ServiceTypeID = "ServiceTypeID";

	/**
	 * Runs the step against the given environment and may throw the checked BankFusionException.
	 */
	void process(BankFusionEnvironment env) throws BankFusionException;

	/**
	 * This property is the SourceXMLTagName for IN_isSearchable
	 */
	public Boolean isF_IN_isSearchable();

	/**
	 * This property is the SourceXMLTagName for IN_isSearchable
	 */
	public void setF_IN_isSearchable(Boolean value);

	/**
	 * This property is the SourceXMLTagName for IN_dataType
	 */
	public String getF_IN_dataType();

	/**
	 * This property is the SourceXMLTagName for IN_dataType
	 */
	public void setF_IN_dataType(String value);

	/**
	 * This property is the SourceXMLTagName for IN_ServiceTypeName
	 */
	public String getF_IN_ServiceTypeName();

	/**
	 * This property is the SourceXMLTagName for IN_ServiceTypeName
	 */
	public void setF_IN_ServiceTypeName(String value);

	/**
	 * This is the IN Data Map. The BankFusion Server Process will provide the
	 * DataMap at runtime
	 */
	public Map getInDataMap();

	/**
	 * This property is the SourceXMLTagName for OUT_ServiceTypeID
	 */
	public Integer getF_OUT_ServiceTypeID();

	/**
	 * This property is the SourceXMLTagName for OUT_ServiceTypeID
	 */
	public void setF_OUT_ServiceTypeID(Integer value);

	/**
	 * This is the OUT Data Map. It will be used by Server processes
	 */
	public Map getOutDataMap();
}
