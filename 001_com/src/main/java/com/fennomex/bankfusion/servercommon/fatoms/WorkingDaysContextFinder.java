package com.fennomex.bankfusion.servercommon.fatoms;

import com.oblatro.bankfusion.subsystem.workingday.IContextFinder;
import com.oblatro.bankfusion.subsystem.workingday.IPolicyManager;
import com.oblatro.bankfusion.subsystem.workingday.IWorkingDaysFactory;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.gateway.SubsystemFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractWorkingDaysContextFinder;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Fatom which implements the filtering logic for working day profiles.  It accepts an integer mode and optional value parameter to determine
 * what to return.
 */
public class WorkingDaysContextFinder extends AbstractWorkingDaysContextFinder {
	public static final String cvsRevision = "$Revision: 1.3 $";

	static {
		Tracer.register(cvsRevision);
	}

	private static final transient Log logger = LogFactory.getLog(WorkingDaysContextFinder.class.getName());

	/**
	 * Constructor.
	 */
	public WorkingDaysContextFinder() {
	}

	/**
	 * Constructor.
	 * 
	 * @param env The BankFusionEnvironment for this Fatom.
	 */
	public WorkingDaysContextFinder(BankFusionEnvironment env) {
	}

	/**
	 * Called when this instance of the Fatom is invoked within a MicroFlow.
	 * 
	 * @param env The BankFusionEnvironment for this Fatom.
	 */
	public void process(BankFusionEnvironment env) {
		process();
	}

	/**
	 * Implements the filtering logic by returning a list of all context providers, a list of context values for a given provider or a list of profiles.
	 */
	public void process() {
		// The result is always a VectorTable; it is empty when no values match the mode.
		setF_OUT_Result(buildReturnVectorTable(getRelevantValues()));
	}

	private Collection getRelevantValues() {
		// 117 is the working days subsystem id
		IPolicyManager policyManager = ((IWorkingDaysFactory) SubsystemFactory.getInstance().getSubsystemFactory(117)).getPolicyManager();
		// The mode arrives as a string. Text that is not a number throws NumberFormatException,
		// and numbers other than 1 to 3 give an empty list.
		switch (Integer.parseInt(this.getF_IN_mode())) {
			case 1:
				return policyManager.getContextProviderNames();
			case 2:
				// Only mode 2 reads the value input, which is taken as the provider name.
				return policyManager.getContextValues(getF_IN_value());
			case 3:
				return policyManager.getProfileNames();
		}
		return new ArrayList();
	}

	private VectorTable buildReturnVectorTable(Collection relevantValues) {
		VectorTable vectorTable = new VectorTable();
		IContextFinder contextFinderHelper = null;
		Hashtable hashtable = null;
		// Only the first row is marked as selected, so a non-empty list has exactly one default
		// choice.
		boolean selectFirst = true;
		for (Iterator iterator = relevantValues.iterator(); iterator.hasNext();) {
			// Every element must implement IContextFinder, or the cast fails.
			contextFinderHelper = (IContextFinder) iterator.next();
			hashtable = new Hashtable();
			if (selectFirst) {
				hashtable.put("Select", Boolean.TRUE);
				selectFirst = false;
			} else {
				hashtable.put("Select", Boolean.FALSE);
			}
			hashtable.put("Value", contextFinderHelper.getValue());
			hashtable.put("Description", contextFinderHelper.getDescription());
			vectorTable.addAll(new VectorTable(hashtable));
		}
		return vectorTable;
	}
}
