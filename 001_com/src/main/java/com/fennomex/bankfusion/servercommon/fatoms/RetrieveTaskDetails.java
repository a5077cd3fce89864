/*
 * Turns the details map of a task into a two-column vector table of Key and Value rows. process
 * reads the task id input and continues only when it is neither null nor empty. In that case it
 * fetches the task through a new TasksPersistenceHelper using the current thread's persistence
 * factory, then sets the built table as output. Otherwise the output is left untouched.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.oblatro.bankfusion.subsystem.task.ITasksPersistenceHelper;
import com.oblatro.bankfusion.subsystem.task.runtime.impl.TasksPersistenceHelper;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractRetrieveTaskDetails;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @edsPattern Fatom
 * 
 * Retrieves the details of a task as key/value rows.
 */
public class RetrieveTaskDetails extends AbstractRetrieveTaskDetails {
	public static final String cvsRevision = "$Revision: 1.1 $";

	private static final transient Log logger = LogFactory.getLog(RetrieveTaskDetails.class.getName());

	static {
		// Registers the revision string with Tracer when the class is loaded.
		Tracer.register(cvsRevision);
	}

	public RetrieveTaskDetails() {
		super();
	}

	/**
	 * Constructor
	 */
	public RetrieveTaskDetails(BankFusionEnvironment env) {
		super();
	}

	/**
	 * Returns a Task Details as VectorTable
	 * 
	 * @param env
	 *            The Environment
	 */

	public void process(BankFusionEnvironment env) {

		String taskId = getF_IN_TaskId();

		if (taskId != null && !taskId.isEmpty()) {
			setF_OUT_Details(buildReturnVectorTable(getTask(taskId)));
		}
	}

	private VectorTable buildReturnVectorTable(ITask task) {
		VectorTable vectorTable = new VectorTable();

		Iterator iterator = task.getDetails().keySet().iterator();
		Object key = null;
		Object value = null;
		Map map = null;
		while (iterator.hasNext()) {

			key = iterator.next();
			value = task.getDetails().get(key);
			// Entries whose key or value is not a String are skipped; for example, details
			// {owner=u1, count=3} give the single row Key=owner, Value=u1. Because instanceof
			// fails on null, null keys and values are skipped as well.
			if (!(key instanceof String) || !(value instanceof String)) {
				continue;
			}
			// A fresh map is made for each entry because each one becomes its own row.
			map = new Hashtable();
			map.put("Key", key);
			map.put("Value", value);
			vectorTable.addAll(new VectorTable(map));
		}

		return vectorTable;
	}

	private ITask getTask(String taskId) {

		// The persistence factory comes from BankFusionThreadLocal, so the lookup depends on the
		// factory bound to the calling thread.
		return getTasksPersistenceHelper().getTask(getF_IN_TaskId(), getFactory());
	}

	private ITasksPersistenceHelper getTasksPersistenceHelper() {

		return new TasksPersistenceHelper();
	}

	private IPersistenceObjectsFactory getFactory() {

		return BankFusionThreadLocal.getPersistanceFactory();
	}
}
