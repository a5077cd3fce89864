package com.fennomex.bankfusion.gateway.persistence;

import com.oblatro.bankfusion.subsystem.persistence.ISimpleQueryHelper;
import com.oblatro.bankfusion.subsystem.repository.IDynamicClassLoader;
import com.oblatro.bankfusion.subsystem.repository.IExpressionHandler;
import com.oblatro.bankfusion.subsystem.task.ITaskResponseHandler;
import com.fennomex.bankfusion.gateway.ISubsystemFactory;
import com.fennomex.bankfusion.gateway.persistence.interfaces.IPagingData;

/**
 * Factory of the persistence subsystem (subsystem id 111).
 */
public interface IPersistenceFactory extends ISubsystemFactory {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * Returns new paging parameters for the given page and page size.
     */
    public IPagingData getPagingData(int currentPage, int blockSize);

    /**
     * Returns a new simple query helper.
     */
    public ISimpleQueryHelper getSimpleQueryHelper();

    /**
     * Returns a new expression handler working on the current persistence factory.
     */
    public IExpressionHandler getExpressionHandler();

    /**
     * Returns the class loader that loads the dynamically generated classes.
     */
    public IDynamicClassLoader getDynamicClassLoader(ClassLoader classLoaderAware);

    /**
     * Restores the current microflow id of the thread after a nested microflow.
     */
    public void resetMicroflowID(String currentMFId, boolean reset);

    /**
     * Sets the handler of the responses of an external system for the current thread.
     */
    public void setExtSystemResponseHandler(ITaskResponseHandler exchangeHandler);
}
