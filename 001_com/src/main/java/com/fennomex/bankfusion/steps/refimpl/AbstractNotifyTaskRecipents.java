package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

/**
 * Abstract base with three input dataslots and no output map. Both constructors and process are
 * empty, so all behaviour comes from the subclass.
 */
public abstract class AbstractNotifyTaskRecipents
    implements
    INotifyTaskRecipents
 {


    /**
     * Constructor for the abstract class taking the microflow environment;
     * only called from a concrete descendant.
     */
    public AbstractNotifyTaskRecipents(BankFusionEnvironment bankfusionenvironment) {
		
    }
	
	/**
	 * This is the default constructor for the abstract class and is only called from
	 * a concrete descendant.
	 */
	public AbstractNotifyTaskRecipents() {
		
	}

    /**
     * This method makes the microflow environment available to the step.
     * Concrete implementations must override this method in order to access
     * any special classes such as event log, report and document objects.
     *
     */
    public void process(BankFusionEnvironment bankfusionenvironment)
        throws BankFusionException {

    }

    /**
     * Represents the status of Escalation Manager
     *
     */
    private Boolean f_IN_status = Boolean.FALSE;

    /**
     * Getter method for Input Dataslot f_IN_status.<br>
     * Represents the status of Escalation Manager
     */
    public Boolean isF_IN_status() {
        // Returns the Boolean wrapper, which is FALSE by default but null if a null was set.
        // Unboxing null throws NullPointerException.
        return f_IN_status;
    }

    /**
     * Setter method for Input Dataslot f_IN_status.<br>
     * Represents the status of Escalation Manager
     */
    public void setF_IN_status(final Boolean param) {
        this.f_IN_status = param;
    }

    /**
     * displays the description of Organisation groups
     *
     */
    private VectorTable f_IN_OrganisationGroups = new VectorTable();

    /**
     * Getter method for Input Dataslot f_IN_OrganisationGroups.<br>
     * displays the description of Organisation groups
     */
    public VectorTable getF_IN_OrganisationGroups() {
        return f_IN_OrganisationGroups;
    }

    /**
     * Setter method for Input Dataslot f_IN_OrganisationGroups.<br>
     * displays the description of Organisation groups
     */
    public void setF_IN_OrganisationGroups(final VectorTable param) {
        // The VectorTable reference is stored without copying, so later changes made by the caller
        // show through this slot.
        this.f_IN_OrganisationGroups = param;
    }

    /**
     * Retireves a list of users who can be included.
     *
     */
    private Boolean f_IN_addUser = Boolean.FALSE;

    /**
     * Getter method for Input Dataslot f_IN_addUser.<br>
     * Retireves a list of users who can be included.
     */
    public Boolean isF_IN_addUser() {
        // Same Boolean rule as status: FALSE by default, and it can become null through the
        // setter.
        return f_IN_addUser;
    }

    /**
     * Setter method for Input Dataslot f_IN_addUser.<br>
     * Retireves a list of users who can be included.
     */
    public void setF_IN_addUser(final Boolean param) {
        this.f_IN_addUser = param;
    }

    /**
     * This method returns the input slots of the activity step,
     *   keyed by dataslot name.
     *
     */

    public java.util.Map getInDataMap() {
        // A new map per call, keyed "status", "OrganisationGroups" and "addUser". These keys must
        // match the dataslot names exactly.
        java.util.Map dataInMap = new java.util.HashMap();

        dataInMap.put("status", this.f_IN_status);

        dataInMap.put("OrganisationGroups", this.f_IN_OrganisationGroups);

        dataInMap.put("addUser", this.f_IN_addUser);
        return dataInMap;
    }

}
