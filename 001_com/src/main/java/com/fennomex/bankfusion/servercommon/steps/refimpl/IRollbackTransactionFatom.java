package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

/**
 * <p>Title: IRollbackTransactionFatom.java</p>
 */
public interface IRollbackTransactionFatom
    extends
        Processable {

  /**
   * Work method that implements the functionality of this atom.
   * @param env Environment in which the step runs.
   * @throws BankFusionException This is thrown by implementations
   * if something went wrong with the processing.
   */
	public void process(BankFusionEnvironment env) throws BankFusionException;
}
