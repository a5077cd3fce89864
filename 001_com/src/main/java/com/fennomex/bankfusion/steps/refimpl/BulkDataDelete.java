/*
 * Deletes, in one bulk call, every row of the named business object whose user name, entitlement
 * type and group name match the values in an EntitlementInput parameter. If the parameter object
 * is any other type, or null, process does nothing.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.EntitlementInput;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * This step enables bulk delete of entries from Entitlements BOs.
 */
public class BulkDataDelete extends AbstractBulkDeleteStep {


	/**
	 * Constructor for BulkDataDelete.
	 */
	public BulkDataDelete() {
		super();
	}

	/**
	 * Constructor for BulkDataDelete.
	 * @param env BankFusionEnvironment
	 */
	public BulkDataDelete(BankFusionEnvironment env) {
		super();
	}

	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {

		Object params = getF_IN_ParamsObject();
		String boName = getF_IN_BOName();

		if (params instanceof EntitlementInput) {
			EntitlementInput input = (EntitlementInput) params;

			// The three values are bound in the order of the placeholders in the WHERE clause
			// below, so reordering either side changes which column each value is matched against.
			final ArrayList paramsList = new ArrayList((Collection) Arrays.asList(new String[] { input.getUserName(),
					                        input.getEntitlementType(), input.getGroupName() }));
			final IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();

			factory.bulkDelete(boName, 
					" WHERE f_USERNAME = ? AND f_ENTITLEMENTTYPE = ? AND f_GROUPNAME = ?", 
					                                    paramsList);
		}
	}
}
