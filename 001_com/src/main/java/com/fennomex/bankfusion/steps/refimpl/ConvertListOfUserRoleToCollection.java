/*
 * Flattens a ListOfPermissions complex into a VectorTable with one row per LOP entry. Each row
 * holds the entry's UserName, GroupName and PerMissionName, in entry order.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.ListOfPermissions;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>
 * <b> Step ConvertListOfUserRoleToCollection </b>
 * </p>
 * 
 * <p>
 * <b> Responsibilities </b>
 * </p>
 * <ul>
 * <li>&#9679; Convert a Complex ListofPermission to a VectorTable
 * 
 * </li>
 * </ul>
 */
public class ConvertListOfUserRoleToCollection extends AbstractConvertListOfUserRoleToCollection implements
		IConvertListOfUserRoleToCollection {

	public static final String cvsRevision = "$Revision: 1.1 $";

	private static final transient Log logger = LogFactory.getLog(ConvertListOfUserRoleToCollection.class.getName());

	
	public ConvertListOfUserRoleToCollection() {
		super();
	}

	public ConvertListOfUserRoleToCollection(BankFusionEnvironment env) {
		super();
	}

	public void process(BankFusionEnvironment env) throws BankFusionException {

		ListOfPermissions inputComplex = getF_IN_InputComplexUserRoleList();
		VectorTable outCollection = new VectorTable();
		Map userRolePermission;
		// A null input skips the loop, so an empty table is still set as the output.
		if (inputComplex != null) {
			for (int i = 0; i < inputComplex.getLOPCount(); i++) {
				// A fresh map for each entry keeps rows from sharing state.
				userRolePermission = new HashMap();
				userRolePermission.put("UserName", inputComplex.getLOP(i).getUserName());
				userRolePermission.put("GroupName", inputComplex.getLOP(i).getGroupName());
				userRolePermission.put("PerMissionName", inputComplex.getLOP(i).getPerMissionName());
				// Each map becomes a one-row VectorTable that is appended. Downstream readers must
				// use these key spellings exactly, including "PerMissionName".
				outCollection.addAll(new VectorTable(userRolePermission));
			}
		}
		setF_OUT_OutputCollection(outCollection);
	}

}
