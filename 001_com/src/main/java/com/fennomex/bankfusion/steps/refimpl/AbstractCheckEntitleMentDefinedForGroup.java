package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * Base class holding the three IN slots of the CheckEntitleMentDefinedForGroup step. It has no OUT
 * slots and no getOutDataMap.
 */
public abstract class AbstractCheckEntitleMentDefinedForGroup implements ICheckEntitleMentDefinedForGroup {

    /**
     * The constructor class
     */
    public AbstractCheckEntitleMentDefinedForGroup(BankFusionEnvironment env) { //constructor 
     } //constructor 

    /**
     * Neither constructor sets anything, so the slots start as an empty table, FALSE and an empty
     * string.
     */
    public AbstractCheckEntitleMentDefinedForGroup() { //constructor 
     } //constructor 

    /**
     * Empty in this class, so calling it has no effect on any slot.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {

    }

    // ReadOnly IN Data Slots
    // The removedGroupList
    private VectorTable f_IN_removedGroupList = new VectorTable();
    // isRemoveGroup status
    private Boolean f_IN_isRemoveGroup = Boolean.FALSE;
    // User Name
    private String f_IN_userName = "";

    /**
     * 
     * Description : This method returns the f_IN_removedGroupList property value for the step
     * @return VectorTable
     */
    public VectorTable getF_IN_removedGroupList() {
        return f_IN_removedGroupList;
    } //End of getter method for f_IN_removedGroupList

    /**
     * 
     * Description : This method sets the passed in parameter into the f_IN_removedGroupList property for the step
     * @param VectorTable
     */
    public void setF_IN_removedGroupList(VectorTable param) {
        this.f_IN_removedGroupList = param;
    } // End of setter method for f_IN_removedGroupList

    /**
     * 
     * Description : This method returns the f_IN_isRemoveGroup property value for the step
     * @return Boolean
     */
    public Boolean isF_IN_isRemoveGroup() {
        // Returns the Boolean wrapper. After setF_IN_isRemoveGroup(null) this is null, and
        // unboxing it throws NullPointerException.
        return f_IN_isRemoveGroup;
    } //End of getter method for f_IN_isRemoveGroup

    /**
     * 
     * Description : This method sets the passed in parameter into the f_IN_isRemoveGroup property for the step
     * @param Boolean
     */
    public void setF_IN_isRemoveGroup(Boolean param) {
        this.f_IN_isRemoveGroup = param;
    } // End of setter method for f_IN_isRemoveGroup

    /**
     * 
     * Description : This method returns the f_IN_userName property value for the step
     * @return String
     */
    public String getF_IN_userName() {
        return f_IN_userName;
    } //End of getter method for f_IN_userName

    /**
     * 
     * Description : This method sets the passed in parameter into the f_IN_userName property for the step
     * @param String
     */
    public void setF_IN_userName(String param) {
        this.f_IN_userName = param;
    } // End of setter method for f_IN_userName

    /**
     * A new map is built per call. The removedGroupList entry is the field's own table, not a
     * copy, so edits to it show through the map.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("removedGroupList", f_IN_removedGroupList); //$NON-NLS-1$
        dataInMap.put("isRemoveGroup", f_IN_isRemoveGroup); //$NON-NLS-1$
        dataInMap.put("userName", f_IN_userName); //$NON-NLS-1$
        return dataInMap;
    }

}
