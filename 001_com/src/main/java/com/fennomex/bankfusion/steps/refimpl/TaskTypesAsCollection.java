package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.workflow.attributes.TaskTypeBO;
import bf.com.oblatro.bankfusion.workflow.attributes.TaskTypeList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public class TaskTypesAsCollection extends AbstractTaskTypesAsCollection implements ITaskTypesAsCollection {

	public TaskTypesAsCollection(BankFusionEnvironment env) {
		super(env);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.fennomex.bankfusion.steps.refimpl.AbstractTaskTypesAsCollection#process
	 * (com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment)
	 */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
		// Rows are appended to the existing output table, database task types first, then entries
		// from the input list.
		VectorTable vectorTable = getF_OUT_TaskType();
		TaskTypeList taskTypeList = getF_IN_taskTypeList();

		// create an count to get a typeID to inject it from UI
		int count = 0;

		@SuppressWarnings("unchecked")
		VectorTable bfTaskTypeVector = getF_IN_bfTaskTypes();
		for (int i = 0; i < bfTaskTypeVector.size(); i++) {

			Map attrib = bfTaskTypeVector.getRowTags(i);
			// SUM__COUNT must be a Long; another numeric type throws ClassCastException and null
			// throws at intValue.
			Long countValue = (Long) attrib.get("SUM__COUNT");

			// Grid key is recipient and type joined by a dot, e.g. "R1" and "T1" give "R1.T1"; a
			// null recipient becomes "null".
			Map map = new HashMap<>();

			// set the KeyField ID for the Grid
			map.put("CONTRIEVEDKEY", new StringBuilder(String.valueOf(getF_IN_recipientName())).append(".").append(attrib.get("TYPE")).toString());

			map.put("BOTYPEID", attrib.get("BOTYPEID")); // taskType object ID (map to BOTYPEID)
			map.put("COUNT", countValue.intValue());// total count of the existing task types
			map.put("RECIPIENTNAME", getF_IN_recipientName());// Recipient Name
			map.put("SELECT", new Boolean(false));// default value
			// count is still 0 here, so every database row gets SRNO 0.
			map.put("SRNO", count);// second display the type ID
			map.put("TYPE", attrib.get("TYPE"));// first display the task Type
			map.put("VERSIONNUMBER", 0);

			vectorTable.addAll(new VectorTable(map));
		}

		if (taskTypeList != null) {
			TaskTypeBO[] taskTyoeBOArray = taskTypeList.getTaskTypeBO();

			for (TaskTypeBO taskTypeBO : taskTyoeBOArray) {
				// Incremented before use, so list rows are numbered from 1.
				count = count + 1;

				// Unlike database rows, the grid key here is the task type alone.
				HashMap attributes = new HashMap();

				// set the KeyField ID for the Grid
				attributes.put("CONTRIEVEDKEY", taskTypeBO.getTaskType());

				attributes.put("BOTYPEID", taskTypeBO.getTaskType()); // taskType object ID (map to BOTYPEID)
				attributes.put("COUNT", taskTypeBO.getCount());// total count of the existing task types
				attributes.put("RECIPIENTNAME", getF_IN_recipientName());// Recipient Name
				attributes.put("SELECT", new Boolean(false));// default value
				attributes.put("SRNO", count);// second display the type ID
				attributes.put("TYPE", taskTypeBO.getTaskType());// first display the task Type
				attributes.put("VERSIONNUMBER", 0);

				vectorTable.addAll(new VectorTable(attributes));

			}

		}

		this.setF_OUT_TaskType(vectorTable);
		this.setF_OUT_TaskType_HASMOREPAGES(Boolean.valueOf(false));
		// Row count covers both the database rows and the input list rows added above.
		this.setF_OUT_TaskType_NOOFROWS(count + bfTaskTypeVector.size());

	}

}
