package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Raises a business error when the assigned entitlement values are the same before and after.
 */
public class CheckEntitlementModifiedImpl extends AbstractCheckEntitlementModified{
	private static final long serialVersionUID = 1L;
	
	static{
		// registering the class name with Tracer
		Tracer.register(CheckEntitlementModifiedImpl.cvsRevision);
	}
	/**
	 * Revision string
	 */
	public static final String cvsRevision = "$Revision: 1.1 $";//$NON-NLS-1$
	/**
	 * Logger
	 */
	private static final transient Log logger = LogFactory.getLog(CheckEntitlementModifiedImpl.class.getName());

	/**
	 * Constructor
	 */
	public CheckEntitlementModifiedImpl(){
		super();
	}

	/**
	 * Constructor
	 * @param env
	 */
	public CheckEntitlementModifiedImpl(BankFusionEnvironment env){
	}

	/**
	 * Main Processing
	 * @param env
	 * @throws BankFusionException
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException {
		//Get the input tables which has a list of Entitlement Values
		VectorTable assignedAfter = getF_IN_AssignedAfter();
		VectorTable assignedBefore = getF_IN_AssignedBefore();
		
		//Store the Entitlement Values as a list so its easy to process
		ArrayList<String> assignedAfterList = new ArrayList<String>();
		ArrayList<String> assignedBeforeList = new ArrayList<String>();
		
		//To store each row values
		String entitlementValue = null;
		Map assignedAfterMap = null; 
		
		//Processing Assigned After Vector Table
		for (int i = 0; i < assignedAfter.size(); i++) {
			assignedAfterMap = assignedAfter.getRowTags(i);
			// Every row must carry ENTITLEMENTVALUE, and values are compared as their string form.
			entitlementValue = assignedAfterMap.get("ENTITLEMENTVALUE").toString();//$NON-NLS-1$
			assignedAfterList.add(entitlementValue);
		}
		
		Map assignedBeforeMap = null; 
		
		//Processing Assigned Before Vector Table
		for (int i = 0; i < assignedBefore.size(); i++) {
			assignedBeforeMap = assignedBefore.getRowTags(i);
			entitlementValue = assignedBeforeMap.get("ENTITLEMENTVALUE").toString();//$NON-NLS-1$
			assignedBeforeList.add(entitlementValue);
		}
		
		//Check if Size is same in the two Array Lists
		if (assignedAfterList.size() == assignedBeforeList.size()) {
			//Sort the array lists
			Collections.sort(assignedAfterList);
			// Sorting makes the check ignore row order, but duplicates still count. For example,
			// [A, A, B] and [A, B, B] differ.
			Collections.sort(assignedBeforeList);
			
			// When sizes differ, no check is made. Equal sizes with equal sorted contents mean
			// nothing changed, and event 11500145 is raised.
			boolean bol = false;
			//Check if the contents are same 
			bol = assignedAfterList.equals(assignedBeforeList);
			//If the contents are same, display an error
			if (bol)
				BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11500145, null, logger, env);
		}
	}

}
