package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * Base class for a step whose four IN slots are the assigned and unassigned tables from before and
 * after a change. It defines no OUT slots.
 */
public abstract class AbstractCheckEntitlementModified implements ICheckEntitlementModified {

    /**
     * The constructor class
     */
    public AbstractCheckEntitlementModified(BankFusionEnvironment env) { //constructor 
     } //constructor 

    /**
     * Neither constructor sets anything. All four tables start empty and stay non-null unless a
     * setter stores null.
     */
    public AbstractCheckEntitlementModified() { //constructor 
     } //constructor 

    /**
     * Empty here, so calling it leaves all four inputs untouched.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {

    }

    // ReadOnly IN Data Slots
    // UnassignedBefore
    private VectorTable f_IN_UnassignedBefore = new VectorTable();
    // AssignedAfter
    private VectorTable f_IN_AssignedAfter = new VectorTable();
    // UnassignedAfter
    private VectorTable f_IN_UnassignedAfter = new VectorTable();
    // AssignedBefore
    private VectorTable f_IN_AssignedBefore = new VectorTable();

    /**
     * 
     * Description : This method returns the f_IN_UnassignedBefore property value for the step
     * @return VectorTable
     */
    public VectorTable getF_IN_UnassignedBefore() {
        return f_IN_UnassignedBefore;
    } //End of getter method for f_IN_UnassignedBefore

    /**
     * 
     * Description : This method sets the passed in parameter into the f_IN_UnassignedBefore property for the step
     * @param VectorTable
     */
    public void setF_IN_UnassignedBefore(VectorTable param) {
        // Stores the reference given without copying the table. Later edits by the caller
        // therefore show in this slot and in the IN map.
        this.f_IN_UnassignedBefore = param;
    } // End of setter method for f_IN_UnassignedBefore

    /**
     * 
     * Description : This method returns the f_IN_AssignedAfter property value for the step
     * @return VectorTable
     */
    public VectorTable getF_IN_AssignedAfter() {
        return f_IN_AssignedAfter;
    } //End of getter method for f_IN_AssignedAfter

    /**
     * 
     * Description : This method sets the passed in parameter into the f_IN_AssignedAfter property for the step
     * @param VectorTable
     */
    public void setF_IN_AssignedAfter(VectorTable param) {
        this.f_IN_AssignedAfter = param;
    } // End of setter method for f_IN_AssignedAfter

    /**
     * 
     * Description : This method returns the f_IN_UnassignedAfter property value for the step
     * @return VectorTable
     */
    public VectorTable getF_IN_UnassignedAfter() {
        return f_IN_UnassignedAfter;
    } //End of getter method for f_IN_UnassignedAfter

    /**
     * 
     * Description : This method sets the passed in parameter into the f_IN_UnassignedAfter property for the step
     * @param VectorTable
     */
    public void setF_IN_UnassignedAfter(VectorTable param) {
        this.f_IN_UnassignedAfter = param;
    } // End of setter method for f_IN_UnassignedAfter

    /**
     * 
     * Description : This method returns the f_IN_AssignedBefore property value for the step
     * @return VectorTable
     */
    public VectorTable getF_IN_AssignedBefore() {
        return f_IN_AssignedBefore;
    } //End of getter method for f_IN_AssignedBefore

    /**
     * 
     * Description : This method sets the passed in parameter into the f_IN_AssignedBefore property for the step
     * @param VectorTable
     */
    public void setF_IN_AssignedBefore(VectorTable param) {
        this.f_IN_AssignedBefore = param;
    } // End of setter method for f_IN_AssignedBefore

    /**
     * Builds a fresh map keyed by the field names without the f_IN_ prefix. HashMap keeps no
     * insertion order, so the order of these puts means nothing to lookups by key.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("UnassignedBefore", f_IN_UnassignedBefore); //$NON-NLS-1$
        dataInMap.put("AssignedAfter", f_IN_AssignedAfter); //$NON-NLS-1$
        dataInMap.put("UnassignedAfter", f_IN_UnassignedAfter); //$NON-NLS-1$
        dataInMap.put("AssignedBefore", f_IN_AssignedBefore); //$NON-NLS-1$
        return dataInMap;
    }

}
