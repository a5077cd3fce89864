/*
 * Resolves the recipients of one task message by running the message's recipients microflow, and
 * publishes their names as a one-column table. process loads the task and the task message by id
 * and takes the microflow name from the message. It checks that this name exists in the repository
 * and hands the task's deserialised payload to a microflow-based recipients provider. The provider
 * then runs under a freshly created environment before the caller's environment is restored. A
 * business event is raised when the microflow is not found or returns an empty collection. The
 * helpers and the factory are created lazily when they have not been supplied beforehand.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.oblatro.bankfusion.subsystem.repository.runtime.impl.ArtefactHandler;
import com.oblatro.bankfusion.subsystem.repository.runtime.impl.DynamicClassLoader;
import com.oblatro.bankfusion.subsystem.security.runtime.util.UtilHelper;
import com.oblatro.bankfusion.subsystem.task.ITasksPersistenceHelper;
import com.oblatro.bankfusion.subsystem.task.runtime.impl.GenericMicroflowBasedRecipientsProvider;
import com.oblatro.bankfusion.subsystem.task.runtime.impl.TasksPersistenceHelper;
import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.bo.refimpl.IBOTask;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskMessage;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.hibernatesupport.ClassLoaderFactory;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.steps.refimpl.AbstractGetTaskRecipientsList;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessageRecipient;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <CODE>
 *  <PRE>
 * Documentation for FATOM Class:  GetTaskRecipientsList
 * Component Level    : Common Steps
 * Description        : The purpose of this fatom is to retrieve the resent
 * 						recipient list for a task.
 * Services Acquired  : None.
 * Services Exposed   : None.
 * Extension Points   : None.
 *  <PRE/>
 * </CODE>
 */
public class GetTaskRecipientsList extends AbstractGetTaskRecipientsList {

    /**
     * Passed along when the recipients business event is raised.
     */
    private static final transient Log logger = LogFactory
    .getLog(GetTaskRecipientsList.class.getName());

    private ITasksPersistenceHelper tasksPersistenceHelper = null;
    private ArtefactHandler artefactHandler = null;
    private IPersistenceObjectsFactory persistenceObjectsFactory = null;
    private GenericMicroflowBasedRecipientsProvider recipientsProvider = null;
    private UtilHelper utilHelper = null;
    /**
     * Static cache of the repository service, shared by all instances and filled on first use by
     * getRepositoryService.
     */
    protected static IRepositoryService repositoryService = null;

    /**
     * @param recipientsProvider
     *            the recipientsProvider to set
     */
    public void setRecipientsProvider(
            GenericMicroflowBasedRecipientsProvider recipientsProvider) {
        this.recipientsProvider = recipientsProvider;
    }

    /**
     * @param artefactHandler
     *            the artefactHandler to set
     */
    public void setArtefactHandler(ArtefactHandler artefactHandler) {
        this.artefactHandler = artefactHandler;
    }

    /**
     * @param tasksPersistenceHelper
     *            the tasksPersistenceHelper to set
     */
    public void setTasksPersistenceHelper(
            ITasksPersistenceHelper tasksPersistenceHelper) {
        this.tasksPersistenceHelper = tasksPersistenceHelper;
    }

    public GetTaskRecipientsList() {
        super();
    }

    /**
     * Constructor
     */
    public GetTaskRecipientsList(final BankFusionEnvironment env) {
        super(env);
    }
    private Collection<ITaskMessageRecipient> getRecipentsList(
            final IPersistenceObjectsFactory persistenceObjectsFactory,final IBOTask boTask,final String taskRecipientsMf,final BankFusionEnvironment env){

        // A provider supplied through the setter is reused; otherwise one is created on first use
        // and kept for later calls.
        if (recipientsProvider == null) {
            recipientsProvider = new GenericMicroflowBasedRecipientsProvider();
        }

        recipientsProvider.setRecipientMFName(taskRecipientsMf);

        // The microflow name is checked before the payload is built and before the thread's
        // environment is changed.
        validateMicroflow(env, taskRecipientsMf);

        Object payload = null;
        byte[] payloadInByte = boTask.getF_PAYLOAD();
        //To construct payload instance, treat the payload only if its not null
        //or has some content
        if(payloadInByte != null && payloadInByte.length > 0)
            payload = BankFusionIOSupport.convertFromBytes(payloadInByte, getDynamicClassLoader());

        recipientsProvider.setBusinessData(payload);

        // The microflow runs under an environment built for the current user's locator, not under
        // the caller's environment.
        BankFusionEnvironment bfEnv = getNewEnvForRecipeintsMF();

        //Ensure that we use the new Environment while executing the micro-flow
        BankFusionThreadLocal.setBankFusionEnvironment(bfEnv);

        Collection<ITaskMessageRecipient> recipient = null;
        try{
            // The finally block puts the caller's environment back on the thread even if the
            // provider throws, so later steps do not run under the temporary one.
            recipient = recipientsProvider.getRecipients(persistenceObjectsFactory);
        } finally {
            //Swap the Environment back
            BankFusionThreadLocal.setBankFusionEnvironment(env);
        }

        return recipient;
    }

    private DynamicClassLoader getDynamicClassLoader(){
        return ClassLoaderFactory.getUniversalClassLoader();
    }
    /**
     * Looks the name up in the repository, and raises the recipients error event when no resource
     * comes back.
     */
    private void validateMicroflow(final BankFusionEnvironment env, final String MicroFlowName){
        repositoryService = getRepositoryService();
        IBOResource resourceItem = repositoryService.getIBOresource(MicroFlowName, Integer.valueOf(1), false);
        if(MicroFlowName == null || resourceItem == null) {
            raiseRecipientsError(env);
        }
    }
    /**
     * To raise Business events
     * @param env
     */
    private void raiseRecipientsError(BankFusionEnvironment env) {
        // The same event, with no message arguments, is raised both for a microflow that is not
        // found and for an empty recipient list.
        getBusinessEventSupport().raiseBusinessEvent(11000014, new Object[]{}, logger, env);

    }
    /**
     * Returns business event support Object
     * @return business event support
     */
    private BusinessEventSupport getBusinessEventSupport() {
        return BusinessEventSupport.getInstance();
    }
    /**
     * Execute Clip Logic
     *
     * @param env
     * @throws BankFusionException
     */
    public void process(final BankFusionEnvironment env) throws BankFusionException {

        // The factory and helper are taken from the thread or created only when not already set,
        // so values set earlier are kept.
        if (persistenceObjectsFactory == null) {
            persistenceObjectsFactory = BankFusionThreadLocal.getPersistanceFactory();
        }

        if (tasksPersistenceHelper == null) {
            tasksPersistenceHelper = new TasksPersistenceHelper();
        }

        IBOTask boTask = tasksPersistenceHelper.getIBOTask(
                getF_IN_TaskId(), persistenceObjectsFactory);

        IBOTaskMessage boTaskMessage = tasksPersistenceHelper
        .getIBOTaskMessage(getF_IN_TaskMessageId(),
                persistenceObjectsFactory);

        String taskRecipientsMf = boTaskMessage.getF_RECIPIENTSMFNAME();

        Collection<ITaskMessageRecipient> recipient = getRecipentsList(persistenceObjectsFactory, boTask, taskRecipientsMf, env);
        // An empty collection raises the event, while a null result skips it and leads to an empty
        // table.
        if(recipient!= null && recipient.size()==0){
            raiseRecipientsError(env);
        }

        VectorTable recipientsVector = prepareResultsVector(recipient);

        setF_OUT_TaskRecipientList(recipientsVector);

    }
    /**
     * Prepare VectorTable to get Recipient list
     * @param recipient
     * @return Vector table
     * */
    private VectorTable prepareResultsVector(Collection<ITaskMessageRecipient> recipient) {
        // Returns an empty table for null. Otherwise it builds one row per recipient, with the
        // name under RECIPIENTS, in iteration order and with duplicates kept.
        VectorTable recipientsVector = new VectorTable();
        if (recipient == null) {
            return recipientsVector;
        }
        Iterator<ITaskMessageRecipient> iterator = recipient.iterator();
        ITaskMessageRecipient msgRecipient = null;
        while(iterator.hasNext()){
            Map recipientsMap = null;
            msgRecipient = iterator.next();
            recipientsMap = new HashMap();
            recipientsMap.put("RECIPIENTS", msgRecipient.getName());
            recipientsVector.addAll(new VectorTable(recipientsMap));
        }
        return recipientsVector;
    }
    /**
     * The environment is built from the string form of the current thread's user locator, with
     * null as the second argument.
     */
    private BankFusionEnvironment getNewEnvForRecipeintsMF() {

        return getUtilHelper().createEnvironment(BankFusionThreadLocal.getUserLocator().getStringRepresentation(),null);
    }

    /**
     * Created on first use unless a helper was supplied through setUtilHelper.
     */
    protected UtilHelper getUtilHelper() {
        if (utilHelper == null) {
            utilHelper = new UtilHelper();
        }

        return utilHelper;
    }

    protected void setUtilHelper(UtilHelper helper) {
        utilHelper = helper;
    }

    /**
     * Fetched by name from the service manager only while the static cache is empty; after that
     * the cached instance is returned.
     */
    private static IRepositoryService getRepositoryService(){
        if(repositoryService == null){
            IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
            repositoryService = (IRepositoryService) serviceManager.getServiceForName("RepositoryService");
        }
        return repositoryService;
    }
}
