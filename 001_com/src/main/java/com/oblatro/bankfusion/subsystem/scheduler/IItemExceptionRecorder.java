package com.oblatro.bankfusion.subsystem.scheduler;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.gateway.scheduler.interfaces.IItem;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;

/**
 * An exception which surfaces during an item's processing needs to be recorded
 * for later analysis. <br>
 */

public interface IItemExceptionRecorder {

    /**
     * Records are written through the supplied factory, so they go wherever that factory's work
     * goes.
     */
    public void recordException(IItem p_item, BankFusionException p_bankFusionException,
            IPersistenceObjectsFactory p_objectsFactory);
}
