package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.io.Serializable;

/**
 * Common base for steps that can be processed in a BankFusion environment.
 */

public  interface Processable extends Serializable
{



	/**
	 * Declares no checked exceptions, so subinterfaces repeat process with their own throws
	 * clause.
	 */
	public  void process(BankFusionEnvironment env);

}
