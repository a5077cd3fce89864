package com.oblatro.bankfusion.subsystem.batch;

/**
 *         <p/>
 *         Interface for commands to run within the read/write locks and transaction contexts
 */
public interface IBatchDaoCommand {

    /**
     * Store results on the command of interest as a side effect
     * 
     * @param dao
     * @return
     */
    boolean executeCommand(IBatchJobDataDao dao);

}
