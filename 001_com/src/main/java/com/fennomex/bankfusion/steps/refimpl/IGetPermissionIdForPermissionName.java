/*
 * Declares a step contract that turns one String input into one String output through process,
 * with both read and written via the accessor pairs below.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Extends only Processable, and no paging keys are declared.
 */
public interface IGetPermissionIdForPermissionName extends Processable {
	static final String IN_PermissionName = "PermissionName";
	static final String OUT_PermissionId = "PermissionId";
	
	// processes step using bankfusion environment object (current transaction context)
	public void process(BankFusionEnvironment env) throws BankFusionException;
	
	// implemented as JavaBean style access to parameters
	
	public String getF_IN_PermissionName();
	public void setF_IN_PermissionName(String p);
	/**
	 * Both the input and the output data maps are raw Map types.
	 */
	public Map getInDataMap();
	public String getF_OUT_PermissionId();
	public void setF_OUT_PermissionId(String p);
	public Map getOutDataMap();
}
