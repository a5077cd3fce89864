/*
 * Hands out per-call helpers for the persistence layer and records per-thread request context. The
 * paging, query-helper and expression-handler getters each build a new object on every call, so
 * callers share no state through them; the expression handler is bound to whatever persistence
 * factory the "PersistenceService" service returns at that moment. The setters write channel,
 * message type, microflow, command, transport profile, messaging header and response handler into
 * BankFusionThreadLocal, where they are kept for the calling thread.
 */
package com.oblatro.bankfusion.subsystem.persistence;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.SimpleQueryHelperImpl;
import com.oblatro.bankfusion.subsystem.repository.IDynamicClassLoader;
import com.oblatro.bankfusion.subsystem.repository.IExpressionHandler;
import com.oblatro.bankfusion.subsystem.repository.runtime.impl.ExpressionHandler;
import com.oblatro.bankfusion.subsystem.task.ITaskResponseHandler;
import com.fennomex.bankfusion.gateway.messaging.interfaces.IMessagingHeader;
import com.fennomex.bankfusion.gateway.persistence.IPersistenceFactory;
import com.fennomex.bankfusion.gateway.persistence.interfaces.IPagingData;
import com.fennomex.bankfusion.persistence.core.PagingData;
import com.fennomex.bankfusion.persistence.hibernatesupport.ClassLoaderFactory;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * This is not a Spring Bean but a simple instance where all required services are obtained from the {@link IServiceManager}.
 * 
 * 
 */
public final class PersistenceFactory implements IPersistenceFactory {

    /**
     * The CVS id set to "$Revision: 1.3 $"
     *
     */
    public static final String cvsRevision = "$Revision: 1.3 $";
    
    static {
        // Running in a static initializer, the revision is registered once, when the class is
        // first loaded, not once per instance.
        Tracer.register(cvsRevision);
    }

    /**
     * This is not a Spring Bean but a simple instance detached from Spring.
     * 
     */
    public PersistenceFactory() {
        super();
    }

    /* (non-Javadoc)
     * @see com.fennomex.bankfusion.gateway.persistence.IPersistenceFactory#getPagingData(int, int)
     */
    public IPagingData getPagingData(int currentPage, int blockSize) {
        // currentPage and blockSize are passed through unchecked, so any range rules rest with
        // PagingData.
        return new PagingData(currentPage, blockSize);
    }

    /* (non-Javadoc)
     * @see com.fennomex.bankfusion.gateway.persistence.IPersistenceFactory#getSimpleQueryHelper()
     */
    public ISimpleQueryHelper getSimpleQueryHelper() {
        return new SimpleQueryHelperImpl();
    }

    /* (non-Javadoc)
     * @see com.fennomex.bankfusion.gateway.persistence.IPersistenceFactory#getExpressionHandler()
     */
    public IExpressionHandler getExpressionHandler() {
        // The factory is looked up again on each call, so a handler created later gets the
        // service's current factory rather than one cached by this class.
        return new ExpressionHandler(getPersistenceFactory());
    }

    /**
     * This method returns the Bankfusion Persistence Factory from the Service Manager.
     * @return the persistence factory of the "PersistenceService" service
     */
    private IPersistenceObjectsFactory getPersistenceFactory() {
        IPersistenceObjectsFactory bfF;
        final IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
        // The service is found by its registered name and cast, so a service of another type
        // registered under "PersistenceService" makes this line throw ClassCastException.
        final com.fennomex.bankfusion.persistence.services.IPersistenceService persistenceService = (com.fennomex.bankfusion.persistence.services.IPersistenceService) sm
                .getServiceForName("PersistenceService");
        bfF = persistenceService.getPersistenceFactory();
        return bfF;
    }

    /* (non-Javadoc)
     * @see com.fennomex.bankfusion.gateway.persistence.IPersistenceFactory#getDynamicClassLoader(java.lang.ClassLoader)
     */
    public IDynamicClassLoader getDynamicClassLoader(final ClassLoader classLoaderAware) {
        // The shared universal loader from ClassLoaderFactory is returned; the passed class loader
        // is not consulted.
        return ClassLoaderFactory.getUniversalClassLoader();
    }



    public void setChannelType(String channelType) {
        // Like the setters below, this stores the value through BankFusionThreadLocal for the
        // calling thread, so code on another thread does not see it unless it is set there as
        // well.
        BankFusionThreadLocal.setChannel(channelType);
        
    }

    public void setIncomingMessageType(String incomingMsgType) {
        BankFusionThreadLocal.setIncomingMsgType(incomingMsgType);
    }

    public void setMicroflowID(String microflowID) {
        BankFusionThreadLocal.setMFId(microflowID);
    }

    @Override
    public void resetMicroflowID(String currentMFId, boolean reset) {
        // Only currentMFId is passed to BankFusionThreadLocal; the reset flag does not reach it.
        BankFusionThreadLocal.resetMicroflowID(currentMFId);
    }

    public void setCommandID(int commandID) {
        BankFusionThreadLocal.setCommandID(commandID);
    }
    
    public void setTransportProfileID (String profileId) {
    	BankFusionThreadLocal.setTransportProfileID(profileId);	
    }

	public void setMessagingHeader(IMessagingHeader header) {
		BankFusionThreadLocal.setMessagingHeader(header);
	}

	@Override
	public void setExtSystemResponseHandler(
			ITaskResponseHandler exchangeHandler) {
		BankFusionThreadLocal.setExternalSystemResponseHandler(exchangeHandler);
		
	}
}
