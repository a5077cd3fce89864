package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.subsystem.task.IOption;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * 
 * This class represents the configured option of a task.
 * 
 */
public class Option implements IOption {

    // Constants.
    public static final String CVS_REVISION = "$Revision: 1.1 $";
    private String name = "";
    private String nextTaskName = "";
    private int listStatusBecomes = 0;
    /**
     * -1 means no event code.
     */
    private int eventCode = -1;

    // Register Tracer.
    static {
        Tracer.register(CVS_REVISION);
    }

    /**
     * Constructor for the Option object.
     */
    public Option() {
        super();
    }

    /**
     * Event code is copied before list status, because setListStatusBecomes then adjusts it.
     * Example: source status 2, code 5 keeps 5; source status 3 ends with -1.
     */
    public Option(Option configuredOption) {
        setEventCode(configuredOption.getEventCode());
        setListStatusBecomes(configuredOption.getListStatusBecomes());
        setName(configuredOption.getName());
        setNextTaskName(configuredOption.getNextTaskName());
    }

    /**
     * Returns the name.
     * 
     * @return java.lang.String
     */
    public java.lang.String getName() {
        return name;
    }

    /**
     * Sets the name.
     * 
     * @param name
     *            The option name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the nextTaskName.
     * 
     * @return java.lang.String
     */
    public java.lang.String getNextTaskName() {
        return nextTaskName;
    }

    /**
     * Sets the nextTaskName.
     * 
     * @param newNextTaskName
     *            The next task name
     */
    public void setNextTaskName(String newNextTaskName) {
        this.nextTaskName = newNextTaskName;
    }

    /**
     * Does this option result in a new task?
     * 
     * @return boolean
     */
    public boolean processesTask() {
        // nextTaskName must be non-null; an empty name means taking this option raises no further
        // task.
        if (getNextTaskName().length() == 0) {
            return false;
        } else {
            return true;
        }
    }

    public int getListStatusBecomes() {
        return listStatusBecomes;
    }

    /**
     * Sets the status that the options task list will become when the option is taken, and resets the event code
     * accordingly.
     * 
     * @param newListStatusBecomes
     */
    public void setListStatusBecomes(int newListStatusBecomes) {
        // Call setEventCode after this, not before: any status other than 2 clears a code set
        // earlier.
        listStatusBecomes = newListStatusBecomes;
        resetDefaultEventCode(listStatusBecomes);
    }

    // Status 2 keeps a configured event code or gets the default one; any other status clears it.
    private void resetDefaultEventCode(int newListStatusBecomes) {
        if (newListStatusBecomes != 2) {
            setEventCode(-1);
        }
        else if (getEventCode() == -1) {
            // Status 2 without a configured code gets this default.
            setEventCode(11000004);
        }
    }

    public int getEventCode() {
        return eventCode;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }
}
