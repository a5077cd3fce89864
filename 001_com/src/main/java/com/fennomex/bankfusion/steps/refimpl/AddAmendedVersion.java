/*
 * Copies a version table into a new one, dropping rows whose HOSTVERSION is null or empty and
 * giving the selected row the new version value; the result goes to setF_OUT_OutputVersionsVector.
 * Dropped rows make output positions differ from the input index rowNumber.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AddAmendedVersion extends AbstractAddAmendedVersion implements IAddAmendedVersion {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	private static final transient Log logger = LogFactory
			.getLog(AddAmendedVersion.class.getName());

	public AddAmendedVersion() {
		super();
	}

	public AddAmendedVersion(BankFusionEnvironment env) {
	}

	@SuppressWarnings("rawtypes")
	public void process(BankFusionEnvironment env) throws BankFusionException {

		VectorTable versions = this.getF_IN_InputVersions();
		Integer rowNumber = this.getF_IN_RowNumberOfVersionSelected();

		VectorTable outputVersions = new VectorTable();

		if (versions != null && versions.size() > 0) {
			for (int i = 0; i < versions.size(); i++) {
				Map moduleMap = versions.getRowTags(i);

				if (moduleMap.get("HOSTVERSION") != null
						&& !((String) moduleMap.get("HOSTVERSION"))
								.equalsIgnoreCase("")) {

					String moduleName = (String) moduleMap
							.get("ExistingVersion");

					// A row is rewritten only when index i equals rowNumber and ExistingVersion is
					// null or matches getF_IN_ExistingVersionName ignoring case; otherwise it is
					// copied as is. E.g. rowNumber 0 with row 0's ExistingVersion "v1" and input
					// "V1" rewrites row 0.
					if ((moduleName != null && !moduleName.equalsIgnoreCase(this.getF_IN_ExistingVersionName())) || i != rowNumber) {
						outputVersions.addAll(new VectorTable(moduleMap));
					} else {
						// Only HOSTVERSION and ExistingVersion are overwritten; other keys keep
						// their values.
						moduleMap.put("HOSTVERSION", this
								.getF_IN_NewValue());
						moduleMap.put("ExistingVersion", this
								.getF_IN_ExistingVersionName());
						outputVersions.addAll(new VectorTable(moduleMap));
					}
				}
			}
		}
		this.setF_OUT_OutputVersionsVector(outputVersions);

	}
	
	
}
