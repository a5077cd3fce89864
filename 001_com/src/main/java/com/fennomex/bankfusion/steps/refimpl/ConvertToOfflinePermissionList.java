/*
 * Merges two sources of offline permissions into one OFFLinePermissionList. Rows of the input
 * table come first, each with its PERMISSIONNAME and the offline flag set to 0. Copies of every
 * entry in the input list follow, each keeping its own flag. Names that appear in both sources are
 * not merged.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.OFFLinePermission;
import bf.com.oblatro.bankfusion.attributes.OFFLinePermissionList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;

public class ConvertToOfflinePermissionList extends AbstractConvertToOfflinePermissionList implements
		IConvertToOfflinePermissionList { 

	public ConvertToOfflinePermissionList() {
		super();
	}

	/**
	 * Takes the environment but runs only the implicit superclass constructor.
	 */
	public ConvertToOfflinePermissionList(BankFusionEnvironment env) { 
	}

	

	public void process(BankFusionEnvironment env) throws BankFusionException { 
		final VectorTable inputCollection = getF_IN_InputOfflinePermission();
		final OFFLinePermissionList inputlist = getF_IN_InputPermissionlist();
		final OFFLinePermissionList outputpermissionlist = new OFFLinePermissionList(); 
		if(inputCollection !=null && inputCollection.size()>0)
		{
			for(int i=0; i< inputCollection.size();i++)
			{
				final OFFLinePermission offlinepermission= new OFFLinePermission();
				final HashMap map =inputCollection.getRowTags(i);
				offlinepermission.setPermissionName((String)map.get("PERMISSIONNAME"));
				offlinepermission.setAllowInOffLine(0);
				outputpermissionlist.addPermName(offlinepermission);
			}
		}
		// The input list is iterated without a null check, so it must be supplied. An empty list
		// adds nothing.
		for(int j=0; j< inputlist.getPermNameCount();j++)
		{
			// New permission objects are built, so the output list does not hold the input list's
			// own entries.
			final OFFLinePermission  permission =new OFFLinePermission();
			final OFFLinePermission list=inputlist.getPermName(j);
			permission.setPermissionName(list.getPermissionName());
			permission.setAllowInOffLine(list.getAllowInOffLine());
			outputpermissionlist.addPermName(permission);
		}
		setF_OUT_OutputOfflinePermission(outputpermissionlist);
	}
}
