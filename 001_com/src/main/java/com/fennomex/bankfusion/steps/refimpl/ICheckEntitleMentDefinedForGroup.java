/*
 * Declares an input-only step that takes a table of removed groups, a remove flag and a user name.
 * It defines no output keys and no getOutDataMap, so callers read nothing back through its own
 * accessors; process returns nothing and declares BankFusionException.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

public interface ICheckEntitleMentDefinedForGroup  extends Processable {

	String IN_removedGroupList = "removedGroupList";
	String IN_isRemoveGroup = "isRemoveGroup";
	String IN_userName = "userName";

public void process(final BankFusionEnvironment env) throws BankFusionException;	
	public com.fennomex.bankfusion.core.VectorTable getF_IN_removedGroupList() ;
	public void setF_IN_removedGroupList(com.fennomex.bankfusion.core.VectorTable IN_removedGroupList);
	public Boolean isF_IN_isRemoveGroup();
	public void setF_IN_isRemoveGroup(Boolean IN_isRemoveGroup);
	public String getF_IN_userName();
	public void setF_IN_userName(String IN_userName);
	public java.util.Map getInDataMap();
}
