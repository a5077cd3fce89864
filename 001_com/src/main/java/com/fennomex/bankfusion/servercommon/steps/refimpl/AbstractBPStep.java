/*
 * Abstract business-process step base with no fields. Both constructors ignore their input and
 * process does nothing, leaving all behaviour to subclasses implementing IBPStep.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

public abstract class AbstractBPStep implements IBPStep {
////////////////////////Constructors///////////////////////
    /**
    * Abstract Event Class to be used by CAB Compiler.
    **/

    public AbstractBPStep(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env) {
    }

    public AbstractBPStep() {
    }



////////////////////////////Logic//////////////////////////
    public void process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env)
      throws com.fennomex.bankfusion.core.BankFusionException {
    }

}
