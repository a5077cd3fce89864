/*
 * Checks that the supervisor list input holds at least one supervisor, and raises business error
 * event 11000032 through BusinessEventSupport when the list is null or its count is zero; when
 * entries exist, process returns without changing anything.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import bf.com.oblatro.bankfusion.attributes.all.SupervisorList;

import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.steps.refimpl.AbstractIsDataExist;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IsDataExist extends AbstractIsDataExist {
	
	private static final Log LOG = LogFactory.getLog(IsDataExist.class.getName());


	public IsDataExist(BankFusionEnvironment env) {
		super(env);
	}

	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
		SupervisorList superisorList = 
		this.getF_IN_SupervisorList();
		if(superisorList == null || 
				(superisorList != null && superisorList.getSupervisorListCount() == 0)){
			// The event carries no message arguments and uses the thread's current environment,
			// not the env passed to process.
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11000032, new Object[0], LOG, BankFusionThreadLocal.getBankFusionEnvironment());
		}
	}
	
	

}
