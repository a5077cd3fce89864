/*
 * Holds one task message id input behind a getter and setter and exposes it in a single-entry map;
 * its process method does nothing.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractCheckRecipientListExists implements ICheckRecipientListExists {

	/**
	 * Default Constructor.
	 */
	public AbstractCheckRecipientListExists() {
		super();
	}
	/* Factory independent Constructor. */
	public AbstractCheckRecipientListExists(BankFusionEnvironment env) {
		// do nothing
	}

	private String f_IN_TASKMESSAGEID = "";

	@Override
	public void process(final BankFusionEnvironment env) throws BankFusionException {
		//do nothing
	}

	/**
	 * Returns Parameter - TASKMESSAGEID.
	 */
	@Override
	public String getF_IN_TASKMESSAGEID() {
		return f_IN_TASKMESSAGEID;
	}

	@Override
	public void setF_IN_TASKMESSAGEID(String param) {
		this.f_IN_TASKMESSAGEID = param;
	}

	@Override
	public Map getInDataMap() {
		Map dataInMap = new HashMap();
		// The key drops the f_IN_ prefix, and a null set through the setter is stored here as a
		// null value.
		dataInMap.put("TASKMESSAGEID", f_IN_TASKMESSAGEID);
		return dataInMap;
	}

}
