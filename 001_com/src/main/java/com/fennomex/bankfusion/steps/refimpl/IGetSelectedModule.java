package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/*******************************************************************************
 * Contains getter and setter methods for service scripts
 ******************************************************************************/
public interface IGetSelectedModule extends Processable {

	/**
	 * Input table the selection is taken from. The key is case-sensitive and must stay "Modules"
	 * exactly.
	 */
	String IN_Modules = "Modules";

	/**
	 * The selected module is returned both by name (String) and by number (Integer). These are two
	 * keys that are written separately.
	 */
	String OUT_SelectedModuleName = "SelectedModuleName";

	String OUT_SelectedModuleNumber = "SelectedModuleNumber";

	/**
	 * Kept as its own output key apart from SelectedModuleName, so the two names can differ.
	 */
	String OUT_ExistingModuleName = "ExistingModuleName";

	/**
	 * Runs the step against the given environment and may throw the checked BankFusionException.
	 */
	void process(BankFusionEnvironment env) throws BankFusionException;

	/**
	 * This property is the SourceXMLTagName for IN_Modules
	 */
	public VectorTable getF_IN_Modules();

	/**
	 * This property is the SourceXMLTagName for IN_Modules
	 */
	public void setF_IN_Modules(VectorTable value);

	/**
	 * This is the IN Data Map. The BankFusion Server Process will provide the
	 * DataMap at runtime
	 */
	public Map getInDataMap();

	/**
	 * This property is the SourceXMLTagName for OUT_SelectedModuleName
	 */
	public String getF_OUT_SelectedModuleName();

	/**
	 * This property is the SourceXMLTagName for OUT_SelectedModuleName
	 */
	public void setF_OUT_SelectedModuleName(String value);

	/**
	 * This property is the SourceXMLTagName for OUT_SelectedModuleNumber
	 */
	public Integer getF_OUT_SelectedModuleNumber();

	/**
	 * This property is the SourceXMLTagName for OUT_SelectedModuleNumber
	 */
	public void setF_OUT_SelectedModuleNumber(Integer value);

	/**
	 * This property is the SourceXMLTagName for OUT_ExistingModuleName
	 */
	public String getF_OUT_ExistingModuleName();

	/**
	 * This property is the SourceXMLTagName for OUT_ExistingModuleName
	 */
	public void setF_OUT_ExistingModuleName(String value);

	/**
	 * This is the OUT Data Map. It will be used by Server processes
	 */
	public Map getOutDataMap();
}
