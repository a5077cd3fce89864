/*
 * Holds three lists of configured definitions (task messages, task handler providers and tasks)
 * and hands out fresh copies looked up by name. Each create method walks its list for the first
 * entry whose name equals the requested one. If none matches, it raises business error event
 * 11000004 with that name. It then passes the match to a copy constructor. addRegistry appends
 * another registry's three lists onto these, so several registries can be merged into one. The
 * business event support is fetched lazily from its singleton unless a caller has injected one.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.subsystem.task.ITaskHandlerProvider;
import com.oblatro.bankfusion.subsystem.task.ITasksRegistry;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.tasks.handlers.TaskHandlerProvider;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessage;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TasksRegistry implements ITasksRegistry {

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    private final static transient Log logger = LogFactory.getLog(TasksRegistry.class.getName());

    /**
     * The getters return these live lists, not copies, so callers that add to them, as addRegistry
     * does, change what the create methods can find.
     */
    private Collection<ITaskMessage> taskMessages = new ArrayList<ITaskMessage>();

    private Collection<ITaskHandlerProvider> taskHandlerProviders = new ArrayList<ITaskHandlerProvider>();

    private Collection<ITask> tasks = new ArrayList<ITask>();

    /**
     * Left null until getBusinessEventSupport first needs it, unless setBusinessEventSupport
     * supplies one earlier.
     */
    private transient BusinessEventSupport businessEventSupport = null;

    public Collection<ITaskMessage> getTaskMessages() {

        return this.taskMessages;
    }

    public void setTaskMessages(Collection<ITaskMessage> taskMessages) {

        this.taskMessages = taskMessages;
    }

    public Collection<ITaskHandlerProvider> getTaskHandlerProviders() {

        return this.taskHandlerProviders;
    }

    public void setTaskHandlerProviders(Collection<ITaskHandlerProvider> taskHandlerProviders) {

        this.taskHandlerProviders = taskHandlerProviders;
    }

    public Collection<ITask> getTasks() {

        return this.tasks;
    }

    public void setTasks(Collection<ITask> tasks) {

        this.tasks = tasks;
    }

    public ITask createTask(String taskName) {

        ITask configuredTask = null;
        ITask newTask = null;
        Iterator<ITask> iterator = getTasks().iterator();
        while (iterator.hasNext()) {
            configuredTask = iterator.next();
            // Comparison stops at the first match, so if a name occurs twice, for example after
            // addRegistry merges two registries, the earlier entry is the one copied.
            if (configuredTask.getName().equals(taskName)) {
                break;
            }
            // Clearing the variable on every miss is what leaves it null after a full pass with no
            // match; without this step the last element would be copied instead of the error being
            // raised.
            configuredTask = null;
        }

        if (configuredTask == null) {
            this.getBusinessEventSupport().raiseBusinessErrorEvent(11000004,
                    new Object[] { taskName }, logger, null);
        }

        // The configured entry is cast to this package's Task, so any other ITask implementation
        // in the list fails here with ClassCastException.
        newTask = new com.oblatro.bankfusion.subsystem.task.runtime.impl.Task((Task) configuredTask);

        return newTask;
    }

    public ITaskMessage createTaskMessage(String taskMessageName) {

        ITaskMessage configuredTaskMessage = null;
        ITaskMessage newTaskMessage = null;
        Iterator<ITaskMessage> iterator = getTaskMessages().iterator();
        while (iterator.hasNext()) {
            configuredTaskMessage = iterator.next();
            if (configuredTaskMessage.getName().equals(taskMessageName)) {
                break;
            }
            // Same reset as in createTask, so a pass with no match ends with null.
            configuredTaskMessage = null;
        }

        if (configuredTaskMessage == null) {
            this.getBusinessEventSupport().raiseBusinessErrorEvent(11000004,
                    new Object[] { taskMessageName }, logger, null);
        }

        // Entries must be this package's TaskMessage for the cast and copy constructor to work.
        newTaskMessage = new com.oblatro.bankfusion.subsystem.task.runtime.impl.TaskMessage((TaskMessage) configuredTaskMessage);

        return newTaskMessage;
    }

    public ITaskHandlerProvider createTaskHandlerProvider(String taskHandlerProviderName) {

        ITaskHandlerProvider configuredTaskHandlerProvider = null;
        ITaskHandlerProvider newTaskHandlerProvider = null;
        Iterator<ITaskHandlerProvider> iterator = getTaskHandlerProviders().iterator();
        while (iterator.hasNext()) {
            configuredTaskHandlerProvider = iterator.next();
            if (configuredTaskHandlerProvider.getName().equals(taskHandlerProviderName)) {
                break;
            }
            configuredTaskHandlerProvider = null;
        }

        // Same lookup and error path as the other two create methods; the copy is built from the
        // imported TaskHandlerProvider class.
        if (configuredTaskHandlerProvider == null) {
            this.getBusinessEventSupport().raiseBusinessErrorEvent(11000004,
                    new Object[] { taskHandlerProviderName }, logger, null);
        }
        newTaskHandlerProvider = new TaskHandlerProvider((TaskHandlerProvider) configuredTaskHandlerProvider);

        return newTaskHandlerProvider;
    }

    private BusinessEventSupport getBusinessEventSupport() {

        // Lazy lookup, so a registry that never fails a lookup never touches the singleton.
        if (this.businessEventSupport == null) {
            this.businessEventSupport = BusinessEventSupport.getInstance();
        }

        return this.businessEventSupport;
    }

    public void setBusinessEventSupport(BusinessEventSupport businessEventSupport) {

        this.businessEventSupport = businessEventSupport;
    }

    public void addRegistry(ITasksRegistry tasksRegistry) {

        // Uses addAll with no duplicate check, so entries already present stay and the incoming
        // ones are appended after them.
        getTaskMessages().addAll(tasksRegistry.getTaskMessages());
        getTaskHandlerProviders().addAll(tasksRegistry.getTaskHandlerProviders());
        getTasks().addAll(tasksRegistry.getTasks());

    }
}
