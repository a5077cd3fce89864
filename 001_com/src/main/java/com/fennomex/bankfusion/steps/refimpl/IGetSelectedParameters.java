package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.ParameterCollection;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/*******************************************************************************
 * Contains getter and setter methods for service scripts
 ******************************************************************************/
public interface IGetSelectedParameters extends Processable {

	/**
	 * A ParameterCollection input, not a VectorTable like the sibling selection steps.
	 */
	String IN_parameters = "parameters";

	/**
	 * All three outputs are Strings, including datatype and value. Any typed value comes back in
	 * text form, and callers convert it themselves.
	 */
	String OUT_name = "name";

	String OUT_datatype = "datatype";

	/**
	 * The key text is "value", which is also the name of every setter's parameter. Match the key,
	 * not the parameter.
	 */
	String OUT_value = "value";

	/**
	 * Runs the step against the given environment and may throw the checked BankFusionException.
	 */
	void process(BankFusionEnvironment env) throws BankFusionException;

	/**
	 * This property is the SourceXMLTagName for IN_parameters
	 */
	public ParameterCollection getF_IN_parameters();

	/**
	 * This property is the SourceXMLTagName for IN_parameters
	 */
	public void setF_IN_parameters(ParameterCollection value);

	/**
	 * This is the IN Data Map. The BankFusion Server Process will provide the
	 * DataMap at runtime
	 */
	public Map getInDataMap();

	/**
	 * This property is the SourceXMLTagName for OUT_name
	 */
	public String getF_OUT_name();

	/**
	 * This property is the SourceXMLTagName for OUT_name
	 */
	public void setF_OUT_name(String value);

	/**
	 * This property is the SourceXMLTagName for OUT_datatype
	 */
	public String getF_OUT_datatype();

	/**
	 * This property is the SourceXMLTagName for OUT_datatype
	 */
	public void setF_OUT_datatype(String value);

	/**
	 * This property is the SourceXMLTagName for OUT_value
	 */
	public String getF_OUT_value();

	/**
	 * This property is the SourceXMLTagName for OUT_value
	 */
	public void setF_OUT_value(String value);

	/**
	 * This is the OUT Data Map. It will be used by Server processes
	 */
	public Map getOutDataMap();
}
