package com.fennomex.bankfusion.servercommon.fatoms;

import com.oblatro.bankfusion.subsystem.persistence.ISimpleQueryHelper;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.gateway.SubsystemFactory;
import com.fennomex.bankfusion.gateway.persistence.IPersistenceFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractGetTasksActivity;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This fatom will be used to select tasks from the task list status view. It
 * takes the type, tasklist status, task status and raised-by fields as inputs.
 */
public class GetTasksActivity extends AbstractGetTasksActivity {

	public static final String CVS_REVISION = "$Revision: 1.4 $";

	private static final transient Log logger = LogFactory
			.getLog(GetTasksActivity.class.getName());

	static {
		Tracer.register(CVS_REVISION);
	}

	// Defaulting the query helper for this fatom
	IPersistenceFactory factory = (IPersistenceFactory) SubsystemFactory
			.getInstance().getSubsystemFactory(111);

	/**
	 * The query helper is taken from the persistence factory when the fatom is constructed;
	 * setQueryHelper can replace it before process runs.
	 */
	ISimpleQueryHelper queryHelper = factory.getSimpleQueryHelper();

	ArrayList parameters;

	String whereClause;

	public GetTasksActivity() {
		super();
	}

	public GetTasksActivity(BankFusionEnvironment env) {
		super();
	}

	@Override
	public void process(BankFusionEnvironment env) {
		this.process();
	}

	public void process() {
		/** get the query parameters */
		initialiseQueryParams();
		// Reads TaskListStatusView with the built clause and no ORDER BY. When no input was given,
		// the parameter list is null rather than empty.
		List queryResult = BankFusionThreadLocal
				.getPersistanceFactory()
				.findByQuery(
						"TaskListStatusView",
						getWhereClause(),
						getParameters(),
						null, // no ORDER BY clause
						true);
		createOutputTags(queryResult);
	}

	/**
	 * Set the query helper. This supports a plug-able architecture where users
	 * can choose the query helper they need and assign it into a fast without
	 * having to modify fatom code.
	 * 
	 * @param queryHelper
	 *            [in] The query helper for this fatom.
	 */
	public void setQueryHelper(ISimpleQueryHelper queryHelper) {
		this.queryHelper = queryHelper;
	}

	/**
	 * Initialise the where clause and the arguments required to complete the
	 * query.
	 */
	private void initialiseQueryParams() {
		String type = this.getF_IN_Type();
		String listStatus = this.getF_IN_ListStatus();
		String taskStatus = this.getF_IN_TaskStatus();
		String raisedBy = this.getF_IN_RaisedBy();

		ArrayList whereFields = new ArrayList();
		parameters = new ArrayList();
		whereClause = null;

		// A filter is used only when its input is not blank after trimming, but the untrimmed
		// value is what gets bound. Field names and values are added in the same order, so the nth
		// placeholder gets the nth value.
		if (type != null && type.trim().length() > 0) {
			whereFields.add("f_TYPE");
			parameters.add(type);
		}

		if (listStatus != null && listStatus.trim().length() > 0) {
			whereFields.add("f_TASKLISTSTATUS");
			parameters.add(listStatus);
		}

		if (taskStatus != null && taskStatus.trim().length() > 0) {
			whereFields.add("f_TASKSTATUS");
			parameters.add(taskStatus);
		}

		if (raisedBy != null && raisedBy.trim().length() > 0) {
			whereFields.add("f_RAISEDBY");
			parameters.add(raisedBy);
		}

		// Now calculate the generic query
		if (whereFields.size() > 0) {
			queryHelper.setWhereFields(whereFields);
			whereClause = queryHelper.getWhereClause();
		}

		if (whereClause == null) {
			whereClause = "";
		} else {
			// The clause from the helper gets the WHERE keyword added in front of it here.
			whereClause = new StringBuilder("WHERE ").append(whereClause).toString();
		}

		// An empty list becomes null so the query runs with no bind arguments.
		if (parameters.size() == 0) {
			parameters = null;
		}
	}

	/**
	 * Return the where clause to be used in the query.
	 * 
	 * @return the where-clause for the query.
	 */
	private String getWhereClause() {
		return whereClause;
	}

	private ArrayList getParameters() {
		return parameters;
	}

	/**
	 * Create the VectorTable output from the query result.
	 * 
	 * @param queryResult
	 *            result of the query
	 */
	private void createOutputTags(List queryResult) {
		String resultTasksMsg = BankFusionMessages.getInstance()
				.getFormattedEventMessage(11500138, null, null, true);

		Iterator resultIterator = queryResult.iterator();
		Object parsedResults = queryHelper.parseResults(resultIterator);

		// A null result, or one that is not a VectorTable, is logged and replaced by an empty
		// VectorTable, so the output tag is never left null.
		if (parsedResults == null) {
			logger.error(resultTasksMsg);
			parsedResults = new VectorTable();
		}

		if (!(parsedResults instanceof VectorTable)) {
			String message = BankFusionMessages.getInstance()
					.getFormattedEventMessage(
							11500081,
							new Object[] { parsedResults.getClass().getName() },
							null, true);
			logger.error(message);
			parsedResults = new VectorTable();
		}

		setF_OUT_Tasks((VectorTable) parsedResults);
	}

}
