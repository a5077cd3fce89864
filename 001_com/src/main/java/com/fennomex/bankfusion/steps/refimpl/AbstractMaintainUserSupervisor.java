/*
 * Holds the inputs of a step that maintains a user's supervisors: a flag named isFromBFTC and a
 * MaintainUserSupervisor object. Both constructors give that object an empty USERID plus a remove
 * list and an add list. Each list is seeded with one SupervisorID at position 0 whose USERID comes
 * from Utils.getSTRINGValue(""). Setters swap the values, and getInDataMap returns the current
 * references keyed isFromBFTC and MaintainUserSupervisor.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.AddSupervisorsID;
import bf.com.oblatro.bankfusion.attributes.MaintainUserSupervisor;
import bf.com.oblatro.bankfusion.attributes.RemoveSupervisorsID;
import bf.com.oblatro.bankfusion.attributes.SupervisorID;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractMaintainUserSupervisor implements IMaintainUserSupervisor {
    // input mapping variables declaration
    private Boolean                                                                f_IN_isFromBFTC          = Boolean.FALSE;
    /**
     * Initialized here, ahead of the constructor bodies, so both constructors can fill it in place
     * instead of creating it.
     */
    private MaintainUserSupervisor 												   f_IN_MaintainUserSupervisor = new MaintainUserSupervisor();

    /**
     * Constructor
     */
    public AbstractMaintainUserSupervisor(BankFusionEnvironment env) {
    	// The env parameter is ignored. This sequence repeats the no-argument constructor exactly,
    	// so keep the two in step when changing defaults.
    	f_IN_MaintainUserSupervisor.setUSERID(""); 
		// The remove list is attached before the add list. Each list gets its own SupervisorID
		// instance, so the two placeholders can be changed independently.
		RemoveSupervisorsID removeSupervisorsID = new RemoveSupervisorsID();
		SupervisorID removeSupervisorsIDSupervisorID = new SupervisorID();
		removeSupervisorsIDSupervisorID.setUSERID(Utils.getSTRINGValue("")); 
		removeSupervisorsID.addSupervisorID(0, removeSupervisorsIDSupervisorID);
		f_IN_MaintainUserSupervisor.setRemoveSupervisorsID(removeSupervisorsID); 
		AddSupervisorsID addSupervisorsID = new AddSupervisorsID();
		SupervisorID addSupervisorsIDSupervisorID = new SupervisorID();
		addSupervisorsIDSupervisorID.setUSERID(Utils.getSTRINGValue("")); 
		addSupervisorsID.addSupervisorID(0, addSupervisorsIDSupervisorID);
		f_IN_MaintainUserSupervisor.setAddSupervisorsID(addSupervisorsID); 
    }

    /**
     * Constructor
     */
    public AbstractMaintainUserSupervisor() {
    	f_IN_MaintainUserSupervisor.setUSERID(""); 
		RemoveSupervisorsID removeSupervisorsID = new RemoveSupervisorsID();
		SupervisorID removeSupervisorsIDSupervisorID = new SupervisorID();
		removeSupervisorsIDSupervisorID.setUSERID(Utils.getSTRINGValue("")); 
		removeSupervisorsID.addSupervisorID(0, removeSupervisorsIDSupervisorID);
		f_IN_MaintainUserSupervisor.setRemoveSupervisorsID(removeSupervisorsID); 
		AddSupervisorsID addSupervisorsID = new AddSupervisorsID();
		SupervisorID addSupervisorsIDSupervisorID = new SupervisorID();
		addSupervisorsIDSupervisorID.setUSERID(Utils.getSTRINGValue("")); 
		addSupervisorsID.addSupervisorID(0, addSupervisorsIDSupervisorID);
		f_IN_MaintainUserSupervisor.setAddSupervisorsID(addSupervisorsID); 
    }

    /**
     * @throws com.fennomex.bankfusion.core.BankFusionException
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    /**
     * Getter method for f_IN_isFromBFTC 
     *  
     * @return java.lang.Boolean
     */
    public Boolean isF_IN_isFromBFTC() {
        return f_IN_isFromBFTC;
    }

    /**
     * Setter method for f_IN_isFromBFTC.
     * 
     * @param aF_IN_isFromBFTC
     */
    public void setF_IN_isFromBFTC(Boolean aF_IN_isFromBFTC) {
        // Stores whatever Boolean is passed, null included; the field starts as Boolean.FALSE.
        f_IN_isFromBFTC = aF_IN_isFromBFTC;
    }

    /**
     * Getter method for f_IN_MaintainUserSupervisor 
     *  
     * @return bf.com.oblatro.bankfusion.attributes.MaintainUserSupervisor
     */
    public MaintainUserSupervisor getF_IN_MaintainUserSupervisor() {
        return f_IN_MaintainUserSupervisor;
    }

    /**
     * Setter method for f_IN_MaintainUserSupervisor.
     * 
     * @param aF_IN_MaintainUserSupervisor
     */
    public void setF_IN_MaintainUserSupervisor(MaintainUserSupervisor aF_IN_MaintainUserSupervisor) {
        // Swaps in the caller's object by reference, discarding the placeholder lists the
        // constructor built.
        f_IN_MaintainUserSupervisor = aF_IN_MaintainUserSupervisor;
    }

    /**
     * Returns a new HashMap each time with two entries. The MaintainUserSupervisor value is the
     * live object, so later edits to it show through a map already handed out.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("isFromBFTC", f_IN_isFromBFTC);
        dataInMap.put("MaintainUserSupervisor", f_IN_MaintainUserSupervisor);

        return dataInMap;
    }

}
