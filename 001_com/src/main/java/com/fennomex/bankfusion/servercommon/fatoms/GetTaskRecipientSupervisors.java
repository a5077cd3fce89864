/*
 * Builds a supervisor list in two forms: typed Supervisor entries and a table with SELECT and
 * SUPERVISORNAME columns, with every entry marked selected. Which input is set picks one of three
 * sources for the names. A task name creates a new task and collects the recipient names of all
 * its messages. Otherwise a recipient microflow supplies the names and a provider id. Otherwise
 * the task service looks up supervisors for the task list, with provider id 102. Both outputs are
 * set at the end even when no names were found, and they are filled into fields created once per
 * instance.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import bf.com.oblatro.bankfusion.attributes.RecipientListDetails;
import bf.com.oblatro.bankfusion.attributes.all.Supervisor;
import bf.com.oblatro.bankfusion.attributes.all.SupervisorList;

import com.oblatro.bankfusion.subsystem.task.ITaskService;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.TaskService;
import com.oblatro.bankfusion.subsystem.task.runtime.impl.TasksPersistenceHelper;
import com.fennomex.bankfusion.bo.refimpl.IBOTask;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.hibernatesupport.ClassLoaderFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.microflow.BankFusionThreadLocalWrapper;
import com.fennomex.bankfusion.servercommon.microflow.MFExecuterWrapper;
import com.fennomex.bankfusion.steps.refimpl.AbstractGetTaskRecipientSupervisors;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessage;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessageRecipient;
import com.fennomex.bankfusion.tasks.messaging.providers.IRecipientsProvider;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * Generated from the BankFusion ClipFactory Template <CODE>
 *  <PRE>
 * Documentation for ClipFactory Clip : GetTaskRecipientSupervisors
 * Clip Type            : Fatom
 * Description        : Clip to get recipients supervisor list
 *  <PRE/>
 * </CODE>
 */

public class GetTaskRecipientSupervisors extends AbstractGetTaskRecipientSupervisors {

    private static final transient Log logger = LogFactory.getLog(FilterTasks.class.getName());

    private MFExecuterWrapper mfExec = new MFExecuterWrapper();
    private BankFusionThreadLocalWrapper bfThreadLocal = new BankFusionThreadLocalWrapper();
    /**
     * This field and vectorTable are filled side by side by constructSupervisorList and written to
     * the outputs at the end of process.
     */
    private SupervisorList supervisorList = new SupervisorList();
    private VectorTable vectorTable = new VectorTable();
    /**
     * Filled lazily by getTaskService and then reused.
     */
    private ITaskService taskService = null;

    public GetTaskRecipientSupervisors(BankFusionEnvironment env) {
        super();
    }

    public GetTaskRecipientSupervisors() {
        super();
    }

    /**
     * Execute Clip Logic
     * 
     * @param env
     * @throws BankFusionException
     */
    public void process(final BankFusionEnvironment env) throws BankFusionException {
        
        String recipientMF = getF_IN_recipientMicroflowName();
        String taskName = getF_IN_TaskName();

        if(taskName != null && !taskName.equals("")){
            // A TreeSet drops duplicate recipient names and sorts them. For example, recipients B,
            // A, B give A, B.
            Set<String> rcpList = new java.util.TreeSet<String>();
            IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
            ITask task = getTaskService().createTask(taskName);
            // Before its recipients are resolved, the new task is given the task list id and the
            // payload of the earliest-raised task on that list.
            task.setPayLoad(getTaskPayLoad(getF_IN_taskListId()));
            task.setTaskListId(getF_IN_taskListId());
            Collection<ITaskMessageRecipient> taskMsgRecipients = getTaskMessageRecipients(task,factory);
            for(ITaskMessageRecipient msgRecipient  : taskMsgRecipients){
                rcpList.add(msgRecipient.getName());
            }
            constructSupervisorList(rcpList.toArray());
        }else if(recipientMF != null && !recipientMF.equals("")){

            // The business data goes in under RECIPIENTMFBUSINESSDATA. The microflow runs with the
            // thread's environment, and its result map is then searched for RECIPIENTMFRESPONSE.
            Map<String, Object> params = getMap();
            params.put("RECIPIENTMFBUSINESSDATA", getF_IN_BusinessData());
            
            Map recipientMap = mfExec.executeMF(recipientMF, bfThreadLocal.getBankFusionEnvironment(), params,true);
            ConstructSupervisorListBasesOnRecipientMF(recipientMap);

        }else{
            TasksPersistenceHelper tph = new TasksPersistenceHelper();
            IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
            // Provider id 102 is set only on this path; the other paths take it from the microflow
            // response or leave it unset.
            Set<String> supervisorList=TaskService.getInstance().getTaskRecipientSupervisors(getF_IN_taskListId(),null,factory,false);
            constructSupervisorList(supervisorList.toArray());
            setF_OUT_RECIPIENTPROVIDERID(102);
        }
        
        setF_OUT_SUPERVISORLIST(supervisorList);
        setF_OUT_SupervisorVector(vectorTable);
        return;
    }

    /**
     * Acts only when all of these hold: the response key is present, the provider id is non-null
     * and non-zero, and there is at least one recipient whose first name is not empty. Otherwise
     * neither the provider id nor the lists change.
     */
    private void ConstructSupervisorListBasesOnRecipientMF(Map recipientMap) {
        
        if(recipientMap.containsKey("RECIPIENTMFRESPONSE")){
            
            RecipientListDetails recipientDetails = (RecipientListDetails)recipientMap.get("RECIPIENTMFRESPONSE");
            if(recipientDetails.getRecipientProviderId()!=null && recipientDetails.getRecipientProviderId()!=0 &&
                    recipientDetails.getRecipientListCount()>0 && !recipientDetails.getRecipientList(0).equals("")){

                setF_OUT_RECIPIENTPROVIDERID(recipientDetails.getRecipientProviderId());
                constructSupervisorList(recipientDetails.getRecipientList());

            }
        }
    }


    /**
     * Each name, taken by toString, becomes one selected Supervisor entry and one table row, so
     * both outputs keep the same order and length.
     */
    private void constructSupervisorList(Object[] supervisors) {

        for(int i=0;i<supervisors.length;i++){
            Supervisor supuser = new Supervisor();
            supuser.setSUPERVISORNAME(supervisors[i].toString());
            supuser.setSELECT(Boolean.TRUE);
            supervisorList.addSupervisorList(supuser);

            HashMap attributes = new HashMap();
            attributes.put("SELECT", new Boolean(true));
            attributes.put("SUPERVISORNAME", supervisors[i].toString());
            vectorTable.addAll(new VectorTable(attributes));
        }       
    }

    private ITaskService getTaskService() {
        if (taskService == null) {
            taskService = TaskService.getInstance();
        }
        return taskService;
    }

    private Collection<ITaskMessageRecipient> getTaskMessageRecipients(ITask task, IPersistenceObjectsFactory factory) {
        // Each message is linked back to this task before its recipients provider is asked.
        // Recipients from all messages are concatenated with duplicates kept; process then removes
        // duplicates by name.
        Collection<ITaskMessage> taskMessages = task.getTaskMessages().getCollection();
        Collection<ITaskMessageRecipient> taskMessageRecipient = new ArrayList();
        for (ITaskMessage taskMessage : taskMessages) {
            taskMessage.setTask(task);
            IRecipientsProvider recipientsProvider = taskMessage.getRecipientsProvider();
            taskMessageRecipient.addAll(recipientsProvider.getRecipients(factory));
        }
        return taskMessageRecipient;
    }

    /**
     * Returns the payload of the task raised earliest on the list. The search starts from the
     * current time, and only a strictly earlier raise time replaces the candidate, so on a tie the
     * first task seen wins. If the list is empty or no task was raised before now, the result is
     * null.
     */
    private Object getTaskPayLoad(String taskListId) {

        byte[] payLoad = null;
        Timestamp raisedAtTemp = new Timestamp(System.currentTimeMillis());
        ITaskService taskService = getTaskService();
        Collection<IBOTask> tasks = taskService.findTasksByTaskList(taskListId, null);
        for (IBOTask task : tasks) {
            Timestamp raisedAt = task.getF_RAISEDAT();
            if (raisedAt.before(raisedAtTemp)) {
                raisedAtTemp = raisedAt;
                payLoad = task.getF_PAYLOAD();
            }
        }
        // The payload is stored serialised; an empty one stands for none.
        return payLoad == null || payLoad.length == 0 ? null
                : BankFusionIOSupport.convertFromBytes(payLoad, ClassLoaderFactory.getUniversalClassLoader());
    }

    /**
     * Each call returns a new mutable map, so parameters from one microflow run are not shared
     * with another.
     */
    public Map<String, Object> getMap() {
        return new HashMap<String, Object>();
    }
}
