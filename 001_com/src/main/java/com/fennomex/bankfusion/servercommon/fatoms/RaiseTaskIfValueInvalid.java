/*
 * Compares an integer value with a limit using an operator string and, when the comparison fails,
 * raises a task named by an input. process parses both strings as ints and returns early when
 * isValueValid reports the value valid. Otherwise it creates the task through the TaskService
 * singleton, stores the unparsed limit and value strings as task details, sets the comment from
 * the input and raises the task.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.oblatro.bankfusion.subsystem.task.ITaskService;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.TaskService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractRaiseTaskIfValueInvalid;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Fatom for raising a task if a value is found to be not valid
 */
public class RaiseTaskIfValueInvalid extends AbstractRaiseTaskIfValueInvalid {
	/**
	 * CVS Revision
	 */
	public static final String cvsRevision = "$Revision: 1.3 $";
	private static final transient Log logger = LogFactory.getLog(RaiseTaskIfValueInvalid.class.getName());

	/**
	 * Conditional Operators for Comparison
	 */
	private final String GE = ">=";
	private final String GT = ">";
	private final String LE = "<=";
	private final String LT = "<";
	private final String EQ = "=";

	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * Constructor
	 */
	public RaiseTaskIfValueInvalid() {
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param env
	 */
	public RaiseTaskIfValueInvalid(BankFusionEnvironment env) {
		super();
	}

	/**
	 * Process Logic
	 */
	public void process(BankFusionEnvironment env) {
		// Both inputs must parse as decimal ints, or NumberFormatException is thrown before any
		// task is created. Example: value "3", limit "5" and "<" is valid, so the method returns.
		if (isValueValid(Integer.parseInt(getF_IN_Value()), Integer.parseInt(getF_IN_Limit()), getF_IN_Operator()))
			return;

		ITaskService taskService = TaskService.getInstance();
		ITask task = taskService.createTask(getF_IN_TaskName());
		Map<String, Serializable> details = new HashMap<String, Serializable>();

		// The unparsed strings are stored under the keys Limit and Value, so "007" keeps its
		// leading zeros in the task details.
		details.put("Limit", getF_IN_Limit());
		details.put("Value", getF_IN_Value());
		task.setComment(getF_IN_Comment());
		// setDetails receives a fresh map holding only these two entries.
		task.setDetails(details);
		taskService.raiseTask(task);

	}

	private boolean isValueValid(int value, int limit, String operator) {
		// Operators have no letters, so equalsIgnoreCase works as exact matching. A null operator
		// throws NullPointerException.
		if (operator.equalsIgnoreCase(GE)) {
			if (value >= limit)
				return true;
			else
				return false;
		} else if (operator.equalsIgnoreCase(GT)) {
			if (value > limit)
				return true;
			else
				return false;
		} else if (operator.equalsIgnoreCase(LE)) {
			if (value <= limit)
				return true;
			else
				return false;
		} else if (operator.equalsIgnoreCase(LT)) {
			if (value < limit)
				return true;
			else
				return false;
		} else if (operator.equalsIgnoreCase(EQ)) {
			// Example: value 5 and limit 5 is valid for "=", ">=" and "<=", so no task is raised;
			// with "<" the task is raised.
			if (value == limit)
				return true;
			else
				return false;
		} else {
			// Unrecognised operators count as valid, so no task is raised for them.
			return true;
		}
	}

}
