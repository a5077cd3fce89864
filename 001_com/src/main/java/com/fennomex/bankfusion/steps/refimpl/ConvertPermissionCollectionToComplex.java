/*
 * Collects the PERMISSIONNAME column of each input VectorTable row into a PermissionNames complex,
 * in row order.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.PermissionNames;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>
 * <b> Step ConvertPermissionCollectionToComplex </b>
 * </p>
 * 
 * <p>
 * <b> Responsibilities </b>
 * </p>
 * <ul>
 * <li>&#9679; Convert a Permission Name Collection to Complex type
 * 
 * </li>
 * </ul>
 */
public class ConvertPermissionCollectionToComplex extends AbstractConvertPermissionCollectionToComplex implements
		IConvertPermissionCollectionToComplex {

	public static final String cvsRevision = "$Revision: 1.1 $";

	private static final transient Log logger = LogFactory.getLog(ConvertPermissionCollectionToComplex.class.getName());

	static {
		Tracer.register(cvsRevision);
	}

	public ConvertPermissionCollectionToComplex() {
		super();
	}

	public ConvertPermissionCollectionToComplex(BankFusionEnvironment env) {
		super();
	}

	public void process(BankFusionEnvironment env) throws BankFusionException {
		VectorTable permissions = getF_IN_inputCollection();
		PermissionNames permNames = new PermissionNames();
		// A null or empty input adds nothing, and the empty PermissionNames is still set below.
		if (permissions != null && permissions.size() > 0) {
			for (int i = 0; i < permissions.size(); i++) {
				// The cast needs each PERMISSIONNAME value to be a String or null; any other type
				// throws ClassCastException.
				permNames.addPermissionName((String) permissions.getRowTags(i).get("PERMISSIONNAME"));
				setF_OUT_outputComplexCollection(permNames);
			}
		}
		// The output is set on every path, so callers always receive a PermissionNames object.
		setF_OUT_outputComplexCollection(permNames);
	}

}
