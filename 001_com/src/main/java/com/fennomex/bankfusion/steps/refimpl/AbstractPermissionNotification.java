package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

/**
 * Abstract base with four input dataslots: two VectorTable lists and two strings. It has no output
 * map, and both constructors and process are empty.
 */
public abstract class AbstractPermissionNotification
    implements
    IPermissionNotification
 {


    /**
     * Constructor for the abstract class taking the microflow environment;
     * only called from a concrete descendant.
     */
    public AbstractPermissionNotification(BankFusionEnvironment bankfusionenvironment) {
		
    }
	
	/**
	 * This is the default constructor for the abstract class and is only called from
	 * a concrete descendant.
	 */
	public AbstractPermissionNotification() {
		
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
     * List of users
     *
     */
    private VectorTable f_IN_UserNameList = new VectorTable();

    /**
     * Getter method for Input Dataslot f_IN_UserNameList.<br>
     * List of users
     */
    public VectorTable getF_IN_UserNameList() {
        return f_IN_UserNameList;
    }

    /**
     * Setter method for Input Dataslot f_IN_UserNameList.<br>
     * List of users
     */
    public void setF_IN_UserNameList(final VectorTable param) {
        // The list reference is stored as given, without a copy. Null is accepted and passed into
        // the input map.
        this.f_IN_UserNameList = param;
    }

    /**
     * List of Group
     *
     */
    private VectorTable f_IN_GroupNameList = new VectorTable();

    /**
     * Getter method for Input Dataslot f_IN_GroupNameList.<br>
     * List of Group
     */
    public VectorTable getF_IN_GroupNameList() {
        return f_IN_GroupNameList;
    }

    /**
     * Setter method for Input Dataslot f_IN_GroupNameList.<br>
     * List of Group
     */
    public void setF_IN_GroupNameList(final VectorTable param) {
        // Same rule as the user list: the reference is stored as given, and null is accepted.
        this.f_IN_GroupNameList = param;
    }

    /**
     * User name
     *
     */
    private String f_IN_UserName = "";

    /**
     * Getter method for Input Dataslot f_IN_UserName.<br>
     * User name
     */
    public String getF_IN_UserName() {
        return f_IN_UserName;
    }

    /**
     * Setter method for Input Dataslot f_IN_UserName.<br>
     * User name
     */
    public void setF_IN_UserName(final String param) {
        // Defaults to "". The setter accepts any string, including null.
        this.f_IN_UserName = param;
    }

    /**
     * Group Selected
     *
     */
    private String f_IN_GroupName = "";

    /**
     * Getter method for Input Dataslot f_IN_GroupName.<br>
     * Group Selected
     */
    public String getF_IN_GroupName() {
        return f_IN_GroupName;
    }

    /**
     * Setter method for Input Dataslot f_IN_GroupName.<br>
     * Group Selected
     */
    public void setF_IN_GroupName(final String param) {
        // Defaults to "". The setter accepts any string, including null.
        this.f_IN_GroupName = param;
    }

    /**
     * This method returns the input slots of the activity step,
     *   keyed by dataslot name.
     *
     */

    public java.util.Map getInDataMap() {
        // A new map per call holding the current field objects under "UserNameList",
        // "GroupNameList", "UserName" and "GroupName".
        java.util.Map dataInMap = new java.util.HashMap();

        dataInMap.put("UserNameList", this.f_IN_UserNameList);

        dataInMap.put("GroupNameList", this.f_IN_GroupNameList);

        dataInMap.put("UserName", this.f_IN_UserName);

        dataInMap.put("GroupName", this.f_IN_GroupName);
        return dataInMap;
    }

}
