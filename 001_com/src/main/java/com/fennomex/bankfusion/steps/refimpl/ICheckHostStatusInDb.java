/*
 * Declares an output-only step with no inputs: process is called with just the environment, and
 * the step exposes one Boolean flag, keyed as "isHostOflline" with exactly that spelling, which
 * may be null.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

public interface ICheckHostStatusInDb extends Processable {

    String OUT_isHostOflline = "isHostOflline";
    public void process(final BankFusionEnvironment env) throws BankFusionException;	

	public Boolean isF_OUT_isHostOflline();
	public void setF_OUT_isHostOflline(Boolean OUT_isHostOflline);
	public java.util.Map getOutDataMap();
}
