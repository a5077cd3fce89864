/*
 * Copies a module table into a new one, dropping rows with a null or empty HOSTMODULEDISPLAYNAME
 * and rewriting the selected row with the new value; the result goes to
 * setF_OUT_OutputModuleCollection. Because rows are dropped, output positions can differ from the
 * input indices that rowNumber refers to.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AddAmendedModule extends AbstractAddAmendedModule implements IAddAmendedModule {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	private static final transient Log logger = LogFactory
			.getLog(AddAmendedModule.class.getName());

	public AddAmendedModule() {
		super();
	}

	public AddAmendedModule(BankFusionEnvironment env) {
	}

	@SuppressWarnings("rawtypes")
	public void process(BankFusionEnvironment env) throws BankFusionException {

		VectorTable modules = this.getF_IN_Modules();
		Integer rowNumber = this.getF_IN_RowNumberOfSelectedModule();

		VectorTable outputModules = new VectorTable();

		if (modules != null && modules.size() > 0) {
			for (int i = 0; i < modules.size(); i++) {
				Map moduleMap = modules.getRowTags(i);

				if (moduleMap.get("HOSTMODULEDISPLAYNAME") != null
						&& !((String) moduleMap.get("HOSTMODULEDISPLAYNAME"))
								.equalsIgnoreCase("")) {

					String moduleName = (String) moduleMap
							.get("ExistingModuleName");

					// Rewrites only when index i equals rowNumber and ExistingModuleName is null
					// or equals the input name ignoring case; e.g. rowNumber 1, row 1 named "ABC",
					// input "abc" gives a rewrite. rowNumber is unboxed whenever the name test
					// does not decide, so it must then be non-null.
					if ((moduleName != null && !moduleName.equalsIgnoreCase(this.getF_IN_ExistingModuleName())) || i != rowNumber) {
						outputModules.addAll(new VectorTable(moduleMap));
					} else {
						moduleMap.put("HOSTMODULEDISPLAYNAME", this
								.getF_IN_NewValue());
						moduleMap.put("ExistingModuleName", this
								.getF_IN_ExistingModuleName());
						moduleMap.put("HOSTMODULESHORTNAME", this
								.getF_IN_NewValue());
						outputModules.addAll(new VectorTable(moduleMap));
					}
				}
			}
		}
		this.setF_OUT_OutputModuleCollection(outputModules);

	}
	
	
}
