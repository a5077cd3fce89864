/*
 * Builds tasks, task messages and handler providers from artefacts stored in the
 * RepositoryService. createTask and createTaskMessage fetch the artefact bytes by name and
 * category and then unmarshal them with Castor through the same mapping file. createTask passes
 * the unmarshalled TaskArtefact to Task, and createTaskMessage passes the TaskMessageArtefact to
 * TaskMessage. When an artefact is missing, each method raises a business event through
 * TaskArtefactHelper.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.subsystem.repository.mbean.impl.RepositoryService;
import com.oblatro.bankfusion.subsystem.task.ITaskHandlerProvider;
import com.oblatro.bankfusion.subsystem.task.TaskConfigurator;
import com.oblatro.bankfusion.subsystem.task.runtime.util.TaskArtefactHelper;
import com.fennomex.bankfusion.boundary.outward.BankFusionCastorSupport;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessage;

import java.io.StringReader;

import org.xml.sax.InputSource;

/**
 * This class is responsible for creating tasks based on artefacts.
 */
public class ArtefactTaskConfigurator extends TaskConfigurator {

    @Override
    public ITask createTask ( String taskName )
    {
        ITask taskToReturn = null;
        // Each method looks up the repository service again through getRepositoryService, so
        // nothing is cached between calls.
        RepositoryService repositoryService = getRepositoryService();
        // 22 is the task artefact category
        byte[] taskArtefact = repositoryService.getTaskArtefact(taskName,22);
        // On a missing artefact the method returns null only if throwBusinessEvent comes back
        // normally.
        if(taskArtefact != null){
            taskToReturn = populateTask("conf/tasks/taskArtefactMapping.xml",taskArtefact);
        }else{
            // String.valueOf turns a null name into "null", so building the message cannot fail on
            // a null name.
            TaskArtefactHelper.throwBusinessEvent(new StringBuilder(String.valueOf(taskName)).append(" :Task Artefact is not available").toString());
        }
        return taskToReturn;
    }
    
    /**
     * This method is public and takes the mapping file as a parameter, so a caller can unmarshal
     * artefact bytes with a mapping other than the default one used by createTask.
     */
    public ITask populateTask(String mappingFile,byte[] taskArtefact){
        ITask taskToReturn = null;
        
        // new String(byte[]) decodes with the platform default charset, so non-ASCII artefact
        // content depends on the JVM's setting.
        InputSource sourceInput = new InputSource(new StringReader(new String(taskArtefact)));
        // The mapping must produce a TaskArtefact for this input; any other root type fails here
        // with a ClassCastException.
        TaskArtefact configuredTask = (TaskArtefact)BankFusionCastorSupport.loadProfile(mappingFile,sourceInput);
        taskToReturn = new Task(configuredTask);
        return taskToReturn;
    }

    private RepositoryService getRepositoryService () {
        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        // The registered service named "RepositoryService" must be a RepositoryService, or the
        // cast throws.
        return (RepositoryService)serviceManager.getServiceForName("RepositoryService");
    }

    @Override
    public ITaskHandlerProvider createTaskHandlerProvider ( String taskHandlerProviderName )
    {
        com.fennomex.bankfusion.tasks.handlers.TaskHandlerProvider taskHandlerProvider = new com.fennomex.bankfusion.tasks.handlers.TaskHandlerProvider();
        taskHandlerProvider.setName(taskHandlerProviderName);
        // The handler class name is read from the repository under the provider's name; only the
        // name and class name are set on the new provider.
        taskHandlerProvider.setClassName(getRepositoryService().getHandlerClass(taskHandlerProviderName));
        return taskHandlerProvider;
    }

    @Override
    public ITaskMessage createTaskMessage ( String taskMessageName )
    {
        ITaskMessage messageToReturn = null;
        // 23 is the message template artefact category
        byte[] artefactMessage = getRepositoryService().getTaskArtefact(taskMessageName,23);
        if(artefactMessage != null){
            InputSource sourceInput = new InputSource(new StringReader(new String(artefactMessage)));
            // Uses the same mapping file as createTask, but expects a TaskMessageArtefact as the
            // root object.
            TaskMessageArtefact configuredTaskMessage = (TaskMessageArtefact)BankFusionCastorSupport.loadProfile("conf/tasks/taskArtefactMapping.xml",sourceInput);
            messageToReturn = new TaskMessage (configuredTaskMessage);
        }else{
            TaskArtefactHelper.throwBusinessEvent(new StringBuilder(String.valueOf(taskMessageName)).append(" :Message Artefact is not available").toString());
        }
        return messageToReturn;
    }
}
