package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/*******************************************************************************
 * Contains getter and setter methods for service scripts
 ******************************************************************************/
public interface IGetSelectedPermissionName extends Processable {

	/**
	 * Input table the permission is selected from. The key starts with a capital letter, while the
	 * output key does not.
	 */
	String IN_PermissionTable = "PermissionTable";

	/**
	 * Single String output. It is the only value this step returns besides the data maps.
	 */
	String OUT_permissionName = "permissionName";

	/**
	 * Runs the step against the given environment and may throw the checked BankFusionException.
	 */
	void process(BankFusionEnvironment env) throws BankFusionException;

	/**
	 * This property is the SourceXMLTagName for IN_PermissionTable
	 */
	public VectorTable getF_IN_PermissionTable();

	/**
	 * This property is the SourceXMLTagName for IN_PermissionTable
	 */
	public void setF_IN_PermissionTable(VectorTable value);

	/**
	 * This is the IN Data Map. The BankFusion Server Process will provide the
	 * DataMap at runtime
	 */
	public Map getInDataMap();

	/**
	 * This property is the SourceXMLTagName for OUT_permissionName
	 */
	public String getF_OUT_permissionName();

	/**
	 * This property is the SourceXMLTagName for OUT_permissionName
	 */
	public void setF_OUT_permissionName(String value);

	/**
	 * This is the OUT Data Map. It will be used by Server processes
	 */
	public Map getOutDataMap();
}
