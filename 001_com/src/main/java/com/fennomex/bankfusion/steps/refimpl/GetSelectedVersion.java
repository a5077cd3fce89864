/*
 * Reads a table of version rows and copies the host version name, the existing version name and
 * the row index of the selected row to the step's outputs. Every row is visited, so when several
 * rows have SELECT true the last one wins. A null or empty table raises a business error event
 * instead.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GetSelectedVersion extends AbstractGetSelectedVersion implements
		IGetSelectedVersion {

	public GetSelectedVersion() {
		super();
	}


	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	private static final transient Log logger = LogFactory
			.getLog(GetSelectedVersion.class.getName());

	public GetSelectedVersion(BankFusionEnvironment env) {
	}

	/**
	 * Get Selected Version of Version Name Reference field
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException {
		VectorTable inputVersions = getF_IN_Versions();
		if (getF_IN_Versions() != null && inputVersions.size() > 0) {
			// Each row's tags map must carry a Boolean under SELECT. Rows with false are skipped
			// and leave the outputs untouched, so with no selected row the outputs keep whatever
			// values they held before.
			for (int i = 0; i < inputVersions.size(); i++) {

				Map data = (Map) inputVersions.getRowTags(i);
				Boolean select = (Boolean) data.get("SELECT");
				if (select.booleanValue()) {
					String selectedVersionName = (String) inputVersions.getRowTags(i).get(
							"HOSTVERSION");
					// SET SELECTED VERSION NAME TO THE OUTPUT PROPERTY
					setF_OUT_SelectedVersion(selectedVersionName);
					String existingVersionName = (String) inputVersions.getRowTags(i).get(
							"ExistingVersion");
					setF_OUT_ExistingVersionName(existingVersionName);
					// The output number is the zero-based row index, e.g. 2 when the third row is
					// selected.
					setF_OUT_SelectedVersionNumber(i);

				}
			}
		} else {
			// need to raise business event as the microflow received no input
			// parameters
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
					11400094, new Object[] {}, logger, env);
		}
	}
}
