/*
 * Picks the transaction strategy that wraps access to batch job data, based on whether the node
 * runs standalone. Standalone reads and writes both get a new non-persistent update strategy.
 * Clustered reads get a persistent read strategy, and clustered writes get a public-session
 * persistent strategy built with false. Each getter except getPersistentUpdateStrategy builds a
 * new object on every call.
 */
package com.oblatro.bankfusion.subsystem.batch;

import com.oblatro.bankfusion.subsystem.batch.runtime.impl.GlobalTransactionStrategy;
import com.oblatro.bankfusion.subsystem.batch.runtime.impl.NonPersistentDaoUpdateStrategy;
import com.oblatro.bankfusion.subsystem.batch.runtime.impl.PersistentReadStrategy;
import com.oblatro.bankfusion.subsystem.batch.runtime.impl.PersistentStrategyWithPublicSession;

/**
 * Hands out the transaction strategies used to access the batch job data DAO.
 */
public class BatchDaoStrategyFactory {

    /**
     * Created once for each factory instance, not static, so separate factories hand out separate
     * global strategy objects.
     */
    private final GlobalTransactionStrategy GLOBAL_TXN_STRATEGY = new GlobalTransactionStrategy();

    public BatchDaoStrategyFactory() {
        super();
    }

    /**
     * @param isStandAloneSws
     * @return nonPersistent | persistentRead
     */
    public IBatchTransactionStrategy getReadStrategy(boolean isStandAloneSws) {
        // read strategy
        IBatchTransactionStrategy readStrategy = null;
        if (isStandAloneSws) {
            readStrategy = new NonPersistentDaoUpdateStrategy();
        }
        else {
            readStrategy = new PersistentReadStrategy();
        }
        return readStrategy;
    }

    /**
     * @param isStandAloneSws
     * @return nonPersistent | persistentWithPublicPersistanceSession
     */
    public IBatchTransactionStrategy getWriteStrategy(boolean isStandAloneSws) {
        IBatchTransactionStrategy writeStrategy = null;
        if (isStandAloneSws) {
            writeStrategy = new NonPersistentDaoUpdateStrategy();
        }
        else {
            // Always passes false, while getPublicSessionPersistentStrategy forwards the caller's
            // flag.
            writeStrategy = new PersistentStrategyWithPublicSession(false);
        }
        return writeStrategy;
    }

    /**
     * @param isStandAloneSws
     * @return persistentWithPublicPersistanceSession
     */
    public IBatchTransactionStrategy getPublicSessionPersistentStrategy(
            boolean isStandAloneSws) {
        // There is no branch here, so standalone callers also get this persistent strategy type.
        IBatchTransactionStrategy publicSessionPersistentStrategy = new PersistentStrategyWithPublicSession(
                isStandAloneSws);
        return publicSessionPersistentStrategy;
    }

    /**
     * @return the shared global transaction strategy
     */
    public IBatchTransactionStrategy getPersistentUpdateStrategy() {
        // Every call on this factory returns the same instance.
        return GLOBAL_TXN_STRATEGY;
    };

}
