/*
 * Abstract begin-transaction step base with no state. Both constructors and process have empty
 * bodies, so any work comes only from subclasses that override process.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

public abstract class AbstractBeginTransactionFatom implements IBeginTransactionFatom {
////////////////////////Constructors///////////////////////
    /**
    * Abstract Event Class to be used by CAB Compiler.
    **/

    public AbstractBeginTransactionFatom(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env) {
    }

    public AbstractBeginTransactionFatom() {
    }



////////////////////////////Logic//////////////////////////
    public void process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env)
      throws com.fennomex.bankfusion.core.BankFusionException {
    }

}
