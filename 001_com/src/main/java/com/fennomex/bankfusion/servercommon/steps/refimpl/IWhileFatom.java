/*
 * Declares a step contract that adds nothing to Processable except redeclaring process with
 * BankFusionException in its throws clause.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

/**
 * generated step interface class
 */

public  interface IWhileFatom extends Processable
{


	public  void process(BankFusionEnvironment env) throws BankFusionException;

}
