/*
 * Lists the modules of one host as a selectable table. process queries HostModule rows whose
 * f_HOSTID equals the input host id. It writes a table that starts with one blank row, followed by
 * one unselected row per module.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOHostModule;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GetHostModuleListForHost extends AbstractGetHostModuleListForHost {

	private static final long serialVersionUID = 1L;

	private static final transient Log LOG = LogFactory
			.getLog(GetHostModuleListForHost.class.getName());

	private IPersistenceObjectsFactory factory = null;

	public GetHostModuleListForHost(BankFusionEnvironment env) {
		super();
	}

	public GetHostModuleListForHost() {
		super();
	}

	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
		String hostId = getF_IN_HostId();
		VectorTable outputTable = new VectorTable();
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		// With a null or empty host id, no query runs and the output list is not set at all.
		if (hostId != null && !hostId.isEmpty()) {
			ArrayList<String> params = new ArrayList<String>();
			params.add(hostId);
			List<IBOHostModule> hostModuleList = factory.findByQuery("HostModule", " WHERE f_HOSTID =? ", params, null, true);
			// The leading row has SELECT false and empty strings, so the table always holds at
			// least this row; two modules give three rows.
			Map<String, Object> hostModuleMap = new HashMap<String, Object>();
			hostModuleMap.put("SELECT", false);
			hostModuleMap.put("HOSTMODULEDISPLAYNAME", "");
			hostModuleMap.put("HOSTMODULEID", "");
			hostModuleMap.put("BOID", "");
			outputTable.addAll(new VectorTable(hostModuleMap));
			if (hostModuleList != null) {
				for (int j = 0; j < hostModuleList.size(); j++) {
					IBOHostModule eachModule = hostModuleList.get(j);
					// A fresh map is needed for each module, since each map becomes its own row.
					hostModuleMap = new HashMap<String, Object>();
					hostModuleMap.put("SELECT", false);
					hostModuleMap.put("HOSTMODULEDISPLAYNAME",eachModule.getF_HOSTMODULEDISPLAYNAME());
					// Both HOSTMODULEID and BOID hold the module's boID.
					hostModuleMap.put("HOSTMODULEID", eachModule.getBoID());
					hostModuleMap.put("BOID", eachModule.getBoID());
					outputTable.addAll(new VectorTable(hostModuleMap));
				}
			}
             setF_OUT_HostModuleList(outputTable);
		}
	}
}
