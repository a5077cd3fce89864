package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.OFFLinePermission;
import bf.com.oblatro.bankfusion.attributes.OFFLinePermissionList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
* Simple example of reading values from a composite object , marshalling
* its contents into a vector table and assigning the vector table to
* a model variable.
*/
public class ConvertToOfflinePermissionVector extends AbstractConvertToOfflinePermissionVector implements
		IConvertToOfflinePermissionVector { 

	public ConvertToOfflinePermissionVector() {
		super();
	}

	public ConvertToOfflinePermissionVector(BankFusionEnvironment env) { 
	}

	 
	/**
	 * One entry per permission, in list order. Only the name is carried over and the offline flag
	 * is dropped. The input list must not be null.
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException { 
		final OFFLinePermissionList inputlist = getF_IN_permissionlist();
		final VectorTable output= new VectorTable();
		for(int j=0; j< inputlist.getPermNameCount();j++)
		{
			
			final OFFLinePermission  permission =inputlist.getPermName(j);
			final Map map = new HashMap();
			map.put("PERMISSIONNAME", permission.getPermissionName());
			// Each name is wrapped in a VectorTable built from a one-entry map, and that table is
			// added to the output.
			output.addAll(new VectorTable(map));
		}
		setF_OUT_OfflinePermissionList(output);
	}
}
