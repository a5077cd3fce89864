/*
 * Abstract base for an IWhileFatom step with no inputs or outputs; both constructors and process
 * are empty, so all behaviour must come from a subclass.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

public abstract class AbstractWhileFatom
    implements IWhileFatom
{

    public AbstractWhileFatom( com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env )
    {}

    public AbstractWhileFatom()
    {
    }

    @Override
    public void process( com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env )
        throws com.fennomex.bankfusion.core.BankFusionException
    {
    }
}
