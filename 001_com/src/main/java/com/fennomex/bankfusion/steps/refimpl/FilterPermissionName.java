/*
 * Builds a one-column table of distinct permission ids from group-permission rows. It renames
 * GROUPPERMISSION_PERMISSIONID to PERMISSIONID and keeps the first-seen order.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class FilterPermissionName extends AbstractFilterPermissionName implements IFilterPermissionName
{

	public FilterPermissionName() {
		super();
	}

	public FilterPermissionName(BankFusionEnvironment env) {
		super(env);
	}

	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException
	{
		VectorTable inputVector = getF_IN_input();
		VectorTable outputVector = new VectorTable();
		Set<String> permlistset = new HashSet<String>();
		for(int i =0;i<inputVector.size();i++)
		{
		  // A fresh map is built for each row, holding only the renamed PERMISSIONID entry.
		  Map input = new HashMap<String,String>();
		  Map row = inputVector.getRowTags(i);
		  String Permissionid = (String)row.get("GROUPPERMISSION_PERMISSIONID");
		  // A repeated id, including a repeated null, is skipped. For example, ids P1, P2, P1 give
		  // rows P1 and P2.
		  if (!permlistset.contains(Permissionid)) {
			  permlistset.add(Permissionid);
			  input.put("PERMISSIONID", Permissionid);
			  outputVector.addAll(new VectorTable(input));
		  }
		}
		setF_OUT_permissionlist(outputVector);
	}

}
