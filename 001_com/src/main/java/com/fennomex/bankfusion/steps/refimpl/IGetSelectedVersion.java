package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/*******************************************************************************
 * Contains getter and setter methods for service scripts
 ******************************************************************************/
public interface IGetSelectedVersion extends Processable {

	/**
	 * Input table the version is selected from. The key is case-sensitive and must stay
	 * "Versions".
	 */
	String IN_Versions = "Versions";

	/**
	 * The selected version is returned both as a String and as an Integer number under separate
	 * keys. Unlike the module step, this key has no Name suffix.
	 */
	String OUT_SelectedVersion = "SelectedVersion";

	String OUT_SelectedVersionNumber = "SelectedVersionNumber";

	/**
	 * Separate from SelectedVersion, so the existing name and the selected value can differ.
	 */
	String OUT_ExistingVersionName = "ExistingVersionName";

	/**
	 * Runs the step against the given environment and may throw the checked BankFusionException.
	 */
	void process(BankFusionEnvironment env) throws BankFusionException;

	/**
	 * This property is the SourceXMLTagName for IN_Versions
	 */
	public VectorTable getF_IN_Versions();

	/**
	 * This property is the SourceXMLTagName for IN_Versions
	 */
	public void setF_IN_Versions(VectorTable value);

	/**
	 * This is the IN Data Map. The BankFusion Server Process will provide the
	 * DataMap at runtime
	 */
	public Map getInDataMap();

	/**
	 * This property is the SourceXMLTagName for OUT_SelectedVersion
	 */
	public String getF_OUT_SelectedVersion();

	/**
	 * This property is the SourceXMLTagName for OUT_SelectedVersion
	 */
	public void setF_OUT_SelectedVersion(String value);

	/**
	 * This property is the SourceXMLTagName for OUT_SelectedVersionNumber
	 */
	public Integer getF_OUT_SelectedVersionNumber();

	/**
	 * This property is the SourceXMLTagName for OUT_SelectedVersionNumber
	 */
	public void setF_OUT_SelectedVersionNumber(Integer value);

	/**
	 * This property is the SourceXMLTagName for OUT_ExistingVersionName
	 */
	public String getF_OUT_ExistingVersionName();

	/**
	 * This property is the SourceXMLTagName for OUT_ExistingVersionName
	 */
	public void setF_OUT_ExistingVersionName(String value);

	/**
	 * This is the OUT Data Map. It will be used by Server processes
	 */
	public Map getOutDataMap();
}
