/*
 * Turns each row of the input vector table into an object-access policy, copying named column
 * values into the policy's fields, and outputs the collected policies as one list. Rows are read
 * by index from 0 to size minus one, so the output keeps the table's row order. A null or empty
 * table gives an empty list.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.ObjAccPolicy;
import bf.com.oblatro.bankfusion.attributes.ObjAccPolicyList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * this steps converts Vector Object with ObjName , PermissionName , GroupName , BOValue , AttrName , 
 * Comparator , Flag to ObjAccPolicyList 
 * 
 * 
 */

public class ConvertVectorToObjAccessList extends AbstractConvertVectorToObjAccessList implements IConvertVectorToObjAccessList {

	/**
	 * Constant for cvs version details - must start with $Revision:
	 */
	public static final String cvsRevision = "$Revision: 1.1 $";

	static
	{
		// Runs once when the class is loaded, registering the revision string with the tracer.
		Tracer.register(cvsRevision);
	}

	// Instantiate a Log object for logging messages
	private static final transient Log logger = LogFactory.getLog(ConvertVectorToObjAccessList.class.getName());

	/**
	 * Default Constructor
	 */
	public ConvertVectorToObjAccessList() {
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param env
	 */
	public ConvertVectorToObjAccessList(BankFusionEnvironment env) {
		super();
	}

	public void process(BankFusionEnvironment env) throws BankFusionException {

		VectorTable inputVector = getF_IN_ObjAccInput();
		ObjAccPolicyList outList = new ObjAccPolicyList();
		if (null != inputVector && inputVector.size() > 0) {
			for (int i = 0; i < inputVector.size(); i++) {
				ObjAccPolicy policy = new ObjAccPolicy();
				// Each row is a map from column name to value; a key missing from the row yields
				// null for that policy field.
				HashMap row = inputVector.getRowTags(i);
				policy.setAttrName((String) row.get("ATTRNAME"));
				policy.setBOValue((String) row.get("VALUE"));
				policy.setComparator((String) row.get("COMPARATOR"));
				// The entitlement type is filled from the same VALUE column as the BO value, so
				// both fields carry the same string.
				policy.setEntitlementType((String) row.get("VALUE"));
				// FLAG must hold an Integer in the row map; a value of any other type makes this
				// cast throw a ClassCastException.
				policy.setFlag((Integer)row.get("FLAG"));
				policy.setGroupName((String) row.get("GROUPNAME"));
				policy.setObjName((String) row.get("OBJNAME"));
				policy.setPermissionName((String) row.get("PERMISSIONNAME"));
				outList.addObjAccPolicy(policy);
			}
		}
		setF_OUT_ObjList(outList);
	}
}
