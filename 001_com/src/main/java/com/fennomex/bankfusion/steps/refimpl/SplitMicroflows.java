/*
 * Splits the full microflow list into offline and online tables. Names listed in the offline
 * input's OFFLINEMICROFLOWS_MICROFLOWNAME column go to the offline output, and all others go to
 * the online output. Each output row carries the source row's other columns, with
 * RESOURCE_ARTEFACTID renamed to MICROFLOWNAME, plus SELECT set to false.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SplitMicroflows extends AbstractSplitMicroflows {

	private final static transient Log logger = LogFactory.getLog(SplitMicroflows.class.getName());

	public SplitMicroflows() {
		super();

	}

	public SplitMicroflows(BankFusionEnvironment env) {
		super(env);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.fennomex.bankfusion.steps.refimpl.AbstractSplitMicroflows#process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment)
	 */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
		VectorTable totalMicroflows = getF_IN_totalMicroflows();
		VectorTable offlineMicroflows = getF_IN_offlineMicroflows();
		// The set gives quick membership tests for each total row and collapses duplicate offline
		// names.
		Set<String> offlineMicroflowSet = new HashSet<>();
		VectorTable finalOfflineMicroflows = new VectorTable();
		VectorTable onlineMicroflows = new VectorTable();
		for (int i = 0; i < offlineMicroflows.size(); i++) {
			Map row = offlineMicroflows.getRowTags(i);
			String microflowName = (String) row.get("OFFLINEMICROFLOWS_MICROFLOWNAME");
			offlineMicroflowSet.add(microflowName);
		}

		for (int j = 0; j < totalMicroflows.size(); j++) {
			Map row = totalMicroflows.getRowTags(j);
			String microflowName = (String) row.get("RESOURCE_ARTEFACTID");

			// A new map per row keeps output rows separate from the input table's row maps.
			Map record = new HashMap<>();
			record.put("MICROFLOWNAME", microflowName);

			Set<String> toKeySet = row.keySet();
			Iterator<String> itr = toKeySet.iterator();
			while (itr.hasNext()) {
				String keyString = itr.next();
				if (!keyString.equals("RESOURCE_ARTEFACTID")) {
					record.put(keyString, row.get(keyString));
				}
				// This is written after every copied key, so even a SELECT column present in the
				// source row ends up false.
				record.put("SELECT", false);
			}

			// Example: offline names {A} and total rows A and B put A in the offline table and B
			// in the online table.
			if (offlineMicroflowSet.contains(microflowName)) {
				// Each record is wrapped in a one-row VectorTable and appended.
				finalOfflineMicroflows.addAll(new VectorTable(record));
			} else {
				onlineMicroflows.addAll(new VectorTable(record));
			}

		}
		setF_OUT_finalOfflineMicroflows(finalOfflineMicroflows);
		setF_OUT_onlineMicroflows(onlineMicroflows);
	}
}
