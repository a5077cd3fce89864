package com.fennomex.bankfusion.tasks.handlers;

import com.oblatro.bankfusion.subsystem.task.ITaskHandlerProvider;
import com.fennomex.bankfusion.boundary.outward.BankFusionClassLoader;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * A configured task handler provider: a name, under which tasks refer to it, and the class of the
 * handler it provides. The handler is created from the class name on first use. Equality and hash
 * code depend on the name alone.
 */
public class TaskHandlerProvider implements ITaskHandlerProvider {

    private static final long serialVersionUID = 1L;

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    private String name = "";

    private String className = "";

    private String confLocation;

    private transient ITaskHandler taskHandler = null;

    public TaskHandlerProvider() {
        super();
    }

    /**
     * Copies the name and class name of a configured provider. The handler and the configuration
     * location start fresh.
     */
    public TaskHandlerProvider(TaskHandlerProvider configuredTaskHandlerProvider) {
        setName(configuredTaskHandlerProvider.getName());
        setClassName(configuredTaskHandlerProvider.getClassName());
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the fully qualified name of the class of the handler
     */
    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * Created from the class name on first use, then kept.
     */
    public ITaskHandler getTaskHandler() {
        if (taskHandler == null) {
            taskHandler = (ITaskHandler) BankFusionClassLoader.getInstance(getClassName());
        }
        return taskHandler;
    }

    /**
     * @return the file the provider was configured in, for logging
     */
    public String getConfLocation() {
        return confLocation;
    }

    public void setConfLocation(String confLocation) {
        this.confLocation = confLocation;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TaskHandlerProvider) {
            return ((TaskHandlerProvider) obj).getName().equals(this.getName());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return getName().hashCode();
    }
}
