/*
 * Acts as a factory that the batch runtime asks for its collaborators, so callers get status,
 * observer, persistence, class-loading, property and service objects through one interface instead
 * of building them directly. Most getters return a new instance on each call, but
 * getObserverRegistry returns the shared ObserverRegistry instance. The persistence factory and
 * job executor are fetched from the service manager by name. createBatchProcessObject first makes
 * sure the current thread has a BankFusionEnvironment. It then picks a constructor for the process
 * class named in the item's fatom context and builds that class through the ObjectCreator.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.common.runtimeworkbench.util.ObjectCreator;
import com.oblatro.bankfusion.common.util.BankFusionReflectionSupport;
import com.oblatro.bankfusion.subsystem.batch.IBatchItem;
import com.oblatro.bankfusion.subsystem.batch.IBatchProcessInitialiser;
import com.oblatro.bankfusion.subsystem.batch.IBatchProcessObjectCreator;
import com.oblatro.bankfusion.subsystem.batch.IBatchProcessingObservable;
import com.oblatro.bankfusion.subsystem.batch.IErrorStatus;
import com.oblatro.bankfusion.subsystem.batch.IObserverRegistry;
import com.oblatro.bankfusion.subsystem.batch.IObserverRegistryTaskBoundary;
import com.oblatro.bankfusion.subsystem.job.IBFJobExecutor;
import com.fennomex.bankfusion.batch.fatom.AbstractFatomContext;
import com.fennomex.bankfusion.batch.fatom.AbstractPersistableFatomContext;
import com.fennomex.bankfusion.batch.process.AbstractBatchProcess;
import com.fennomex.bankfusion.batch.process.engine.IBatchStatus;
import com.fennomex.bankfusion.batch.process.properties.IBatchProcessPropertyFile;
import com.fennomex.bankfusion.batch.process.properties.IBatchPropertyLoader;
import com.fennomex.bankfusion.batch.services.BatchService;
import com.fennomex.bankfusion.batch.services.IBatchService;
import com.fennomex.bankfusion.boundary.outward.BankFusionClassLoader;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupportImpl;
import com.fennomex.bankfusion.boundary.outward.IBankFusionPropertySupport;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.eventcodes.ServerCommonEventCodes;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Object creator.
 */
public class BatchProcessObjectCreator implements IBatchProcessObjectCreator {

    /** CVS Revision. */
    public static final String CVS_REVISION = "$Revision: 1.1 $"; //$NON-NLS-1$
    static {
        // Runs once per class load: registers the revision with Tracer and adds the server-common
        // event codes as a message lookup handler in BankFusionMessages.
        Tracer.register(CVS_REVISION);
        BankFusionMessages.getInstance().registerEventMessageLookupHandler(ServerCommonEventCodes.getInstance());
    }

    private static final transient Log logger = LogFactory.getLog(BatchProcessObjectCreator.class.getName());

    /**
     * Shared by both private createBatchProcessObject overloads; it is built with this class's
     * logger and can be replaced through setObjectCreator.
     */
    private ObjectCreator objCreator = new ObjectCreator(logger);

    /**
     * Package-private, so only code in this package can swap the ObjectCreator that instantiates
     * process classes.
     */
    void setObjectCreator(ObjectCreator objCreator) {
        this.objCreator = objCreator;
    }

    public IBatchStatus getBatchStatus() {
        return new com.fennomex.bankfusion.batch.process.engine.BatchStatus();
    }

    public IBatchProcessInitialiser getInitialiser() {
        return new BatchProcessInitialiser();
    }

    public IBatchProcessingObservable getObservable() {
        return new BatchProcessingObservable();
    }

    public IObserverRegistryTaskBoundary getRegistryTaskBoundary() {
        return new ObserverRegistryTaskBoundary();
    }

    public IObserverRegistry getObserverRegistry() {
        return ObserverRegistry.getInstance();
    }

    /**
     * Looks up the service registered as PersistenceService and passes batchMode straight through;
     * the cast throws ClassCastException if that service is not an IPersistenceService.
     */
    public IPersistenceObjectsFactory getPrivatePersistenceFactory(boolean batchMode) {
        IPersistenceService persistenceService = (IPersistenceService) ServiceManager
                .getService("PersistenceService");
        return persistenceService.getPrivatePersistenceFactory(batchMode);
    }

    public BatchInformation getBatchInformation() {
        return new BatchInformation();
    }

    public BankFusionClassLoader getClassLoader() {
        return new BankFusionClassLoader();
    }

    public BankFusionReflectionSupport getReflectionSupport() {
        return new BankFusionReflectionSupport();
    }

    public IErrorStatus getErrorStatus() {
        return new ErrorStatus();
    }

    public IBatchService getBatchService() {
        return new BatchService();
    }

    public IBatchPropertyLoader getPropertyLoader(BankFusionReflectionSupport reflector,
            BankFusionClassLoader classLoader, String propertyLoaderClassName) {
        // Loads the named class, then instantiates it through its no-argument constructor; the
        // class must implement IBatchPropertyLoader or the cast throws ClassCastException.
        Class<?> clazz = classLoader.loadClass(propertyLoaderClassName);
        IBatchPropertyLoader propertyLoader = (IBatchPropertyLoader) reflector.getConstructorNewInstance(clazz,
                new Class[] {}, new Object[] {});
        return propertyLoader;
    }

    public IBatchProcessPropertyFile getPropertyFile() {
        return new com.fennomex.bankfusion.batch.process.properties.BatchProcessPropertyFile();
    }

    public IBankFusionPropertySupport getPropertySupport() {
        return new BankFusionPropertySupportImpl();
    }

    public BatchProperties createBatchProperties() {
        return new BatchProperties();
    }

    /**
     * Method getJobExecutor.
     * 
     * @return IBFJobExecutor
     */
    public IBFJobExecutor getJobExecutor() {
        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        // When the factory has no service manager, a technical error event is raised through
        // raiseErrorEvent.
        if (null == serviceManager) {
            raiseErrorEvent(10800009);
        }
        return (IBFJobExecutor) serviceManager.getServiceForName("JobService");

    }

    /**
     * Raises the given code with an empty argument array, logged through this class's logger.
     */
    private void raiseErrorEvent(int eventCode) {
        TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(eventCode, new Object[] {}, logger);
    }

    public AbstractBatchProcess createBatchProcessObject(String correlationID, IBatchItem batchItem) {
        AbstractFatomContext context = batchItem.getFatomContext();
        // The environment is resolved before the branch, so the thread-local is filled even for
        // persistable contexts, which do not take the environment as a constructor argument.
        BankFusionEnvironment env = this.getBankFusionEnvironment(correlationID);

        // Persistable contexts use the one-argument constructor that takes the context. Every
        // other context uses the three-argument constructor with environment, context and a thread
        // priority of 0.
        if (context instanceof AbstractPersistableFatomContext) {
            return this.createBatchProcessObject((AbstractPersistableFatomContext) context);
        } else {
            return this.createBatchProcessObject(env, context, 0);
        }
    }

    private BankFusionEnvironment getBankFusionEnvironment(String correlationID) {
        // An environment already on the thread takes precedence; the shared store keyed by
        // correlationID is consulted only when the thread has none.
        BankFusionEnvironment env = BankFusionThreadLocal.getBankFusionEnvironment();
        if (env == null) {
            BatchSharedData batchSharedData = BatchSharedStore.getInstance().getBatchSharedData(correlationID);
            if (batchSharedData != null) {
                env = batchSharedData.getBankEnvironment();
            }

            // Stores the result on the thread even when the store had no data for correlationID
            // and env is still null, so such a thread repeats the lookup on its next call.
            BankFusionThreadLocal.setBankFusionEnvironment(env);
        }
        return env;
    }

    private AbstractBatchProcess createBatchProcessObject(BankFusionEnvironment environment,
            AbstractFatomContext context, int threadPriority) {
        // The constructor is matched on Integer, not int, so threadPriority is autoboxed into
        // args; the process class must declare (BankFusionEnvironment, AbstractFatomContext,
        // Integer).
        Class parameterTypes[] = new Class[] { BankFusionEnvironment.class, AbstractFatomContext.class,
                Integer.class };
        Object args[] = new Object[] { environment, context, threadPriority };
        return (AbstractBatchProcess) objCreator.createClassInstance("", context.getProcessClassName(),
                parameterTypes, args);
    }

    private AbstractBatchProcess createBatchProcessObject(AbstractPersistableFatomContext context) {
        // The process class must declare a constructor that takes exactly one
        // AbstractPersistableFatomContext.
        Class parameterTypes[] = new Class[] { AbstractPersistableFatomContext.class };
        Object args[] = new Object[] { context };
        return (AbstractBatchProcess) objCreator.createClassInstance("", context.getProcessClassName(),
                parameterTypes, args);

    }

}
