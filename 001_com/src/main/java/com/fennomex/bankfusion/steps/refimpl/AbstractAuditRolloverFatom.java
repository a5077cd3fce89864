/*
 * Declares only a constructor that takes an environment, which it ignores, and an empty process;
 * with no no-argument constructor, every subclass must call super with a BankFusionEnvironment
 * argument.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public abstract  class AbstractAuditRolloverFatom  implements IAuditRolloverFatom
{


    // Constructors

    public AbstractAuditRolloverFatom(BankFusionEnvironment env) {
    }


    // process method

    public void process(BankFusionEnvironment env) throws BankFusionException
    {

    }
}
