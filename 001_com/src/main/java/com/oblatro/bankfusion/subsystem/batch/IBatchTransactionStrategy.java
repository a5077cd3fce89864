package com.oblatro.bankfusion.subsystem.batch;

/**
 *         <p/>
 *         Runs a DAO command within a transaction context and returns its result
 */
public interface IBatchTransactionStrategy {
    /**
     * Returns the command's own result, and any data read is left on the command itself.
     */
    boolean execute(IBatchDaoCommand command);
}
