/*
 * Builds an entitlement value list of branches for one zone. process reads the zone from the
 * entitlement input and raises a business error event when it is empty. populateEntitlementValues
 * then reads every Branch record through that zone's private persistence factory, turns each into
 * one entitlement value, and the filled list becomes the step's output.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.EntitlementInput;
import bf.com.oblatro.bankfusion.attributes.EntitlementValue;
import bf.com.oblatro.bankfusion.attributes.EntitlementValueList;

import com.fennomex.bankfusion.bo.refimpl.IBOBranch;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TestMFActStep extends AbstractTestMFActStep {

	private static final long serialVersionUID = 1L;

	public TestMFActStep() {
		super();
	}

	private static final transient Log logger = LogFactory.getLog(TestMFActStep.class.getName());

	public TestMFActStep(BankFusionEnvironment env) {
		super();
	}

	public void process(BankFusionEnvironment env) throws BankFusionException {
		
		// The zone read here drives both the empty check and the persistence factory lookup below.
		EntitlementInput inputData = this.getF_IN_entitlementInput();
		EntitlementValueList outputData = new EntitlementValueList();
		if (inputData.getZONE().equalsIgnoreCase("")) {
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400224, new Object[] {}, logger, env);
		}
		// The new list from the line above is filled in place; the same object comes back and is
		// set as output.
		outputData = populateEntitlementValues(outputData, inputData);
		this.setF_OUT_entitlementValueList(outputData);
	}

	private EntitlementValueList populateEntitlementValues(EntitlementValueList outputData, EntitlementInput inputData) {
		// The persistence service is looked up by name on every call; nothing is cached on the
		// step.
		IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
		IPersistenceService persistenceService = (IPersistenceService) serviceManager
				.getServiceForName("PersistenceService");

		// The factory is bound to the input zone, so findAll below sees only that zone's Branch
		// records.
		IPersistenceObjectsFactory factory = persistenceService.getZonalPrivatePersistenceFactory(inputData.getZONE(),
				true);
		Iterator<?> itr = factory.findAll("Branch", 5000, true);

		while (itr.hasNext()) {
			// Each branch maps to one value: the branch code field becomes the entitlement value
			// and the branch name its description. With no branches the output list stays empty.
			IBOBranch eachBranch = (IBOBranch) itr.next();
			EntitlementValue value = new EntitlementValue();
			value.setENTITLEMENTVALUE(eachBranch.getF_BMBRANCH());
			value.setDESCRIPTION(eachBranch.getF_BRANCHNAME());
			outputData.addEntitlementValueList(value);
		}
		return outputData;
	}

}
