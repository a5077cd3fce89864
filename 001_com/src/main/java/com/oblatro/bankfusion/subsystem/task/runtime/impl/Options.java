package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.subsystem.task.IOption;
import com.oblatro.bankfusion.subsystem.task.IOptions;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * The Options class represents a list of options for a task. These options are then the routes that the task can
 * progress along. For example, to Proposal or to Reject a loan request.
 * 
 * 
 */
public class Options implements IOptions {

    private static final long serialVersionUID = 2922757954012085977L;

    // Constants.
    public static final String CVS_REVISION = "$Revision: 1.1 $";

    // Register Tracer.
    static {
        Tracer.register(CVS_REVISION);
    }

    // Instance members.
    private Collection<IOption> collection = new ArrayList<IOption>(); // of Option

    /**
     * Gets the collection.
     * 
     * @return Returns a Collection
     */
    public Collection<IOption> getCollection() {
        return collection;
    }

    /**
     * Sets the collection.
     * 
     * @param collection
     *            The collection to set
     */
    public void setCollection(Collection<IOption> collection) {
        this.collection = collection;
    }

    /**
     * Method processesTask.
     * 
     * @return boolean
     */
    public boolean processesTask() {
        // True as soon as any option leads to a next task.
        Iterator iterator = getCollection().iterator();
        IOption option = null;
        while (iterator.hasNext()) {
            option = (IOption) iterator.next();
            if (option.processesTask()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Method isValidOption.
     * 
     * @param optionName
     * @return boolean
     */
    public boolean isValid(String optionName) {

        IOption option = getOption(optionName);
        return (option != null);
    }

    /**
     * Method areValidlyConfigured.
     * 
     * @return boolean
     */
    public boolean areValidlyConfigured() {
        // Options must all lead to a next task, or none may. Empty or single-option lists pass.
        // Example: A→"Review" and B→"" fails.
        Iterator iterator = getCollection().iterator();
        IOption option = null;
        int counter = 0;
        boolean processesTask = false;
        while (iterator.hasNext()) {
            option = (IOption) iterator.next();
            counter++;
            if (counter == 1) {
                processesTask = option.processesTask();
            } else {
                if (option.processesTask() != processesTask) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Method getNextTaskName.
     * 
     * @param optionName
     * @return String
     */
    public String getNextTaskName(String optionName) {
        String nextTaskName = null;
        IOption option = getOption(optionName);
        if (option == null) {
            // An unknown option yields "", which Option.processesTask treats as no next task.
            return "";
        }
        nextTaskName = option.getNextTaskName();
        return nextTaskName;
    }

    /**
     * Returns the named option
     * 
     * @param optionName
     * @return Option
     */
    private IOption getOption(String optionName) {
        Iterator iterator = getCollection().iterator();
        IOption option = null;
        boolean found = false;
        while (iterator.hasNext() && !found) {
            option = (IOption) iterator.next();
            // Only an exact name matches. Example: with "Approve" before "Approved", looking up
            // "Approved" returns "Approved". A null optionName matches nothing.
            if (option.getName().equals(optionName)) {
                found = true;
            }
        }
        if (found) {
            return option;
        }
        return null;
    }

    /**
     * @param option
     */
    public void addOption(IOption option) {
        // Appends without checking duplicates; a later option with the same name is never found.
        getCollection().add(option);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.oblatro.bankfusion.subsystem.task.IOptions#getNewListStatus(java.lang.String)
     */
    public int getNewListStatus(String optionName) {
        IOption option = getOption(optionName);
        if (option == null) {
            // 0 is returned for an unknown option.
            return 0;
        } else {
            int status = option.getListStatusBecomes();
            return status;
        }
    }


    /*
     * (non-Javadoc)
     * 
     * @see com.oblatro.bankfusion.subsystem.task.IOptions#getEventCode(java.lang.String)
     */

    public int getEventCode(String optionName) {
        IOption option = getOption(optionName);
        if (option == null) {
            // -1 for an unknown option, matching Option's "no event code" value.
            return -1;
        } else {
            int status = option.getEventCode();
            return status;
        }
    }
}
