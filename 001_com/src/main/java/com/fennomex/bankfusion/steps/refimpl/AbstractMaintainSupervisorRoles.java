/*
 * Holds the inputs of a step that maintains supervisor roles: a flag named isFromBftc and a
 * MaintainSupervisorRoles object. Both constructors fill that object with the same default shape.
 * It gets an empty role name, an add list and a remove list that each hold one SupervisorRole at
 * position 0, and an empty escalation role, so a step built either way starts from identical
 * input. Setters replace the values, and getInDataMap exposes the current references under the
 * keys isFromBftc and SupervisorRoles.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.AddSupervisorRoles;
import bf.com.oblatro.bankfusion.attributes.MaintainSupervisorRoles;
import bf.com.oblatro.bankfusion.attributes.RemoveSupervisorRoles;
import bf.com.oblatro.bankfusion.attributes.SupervisorRole;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractMaintainSupervisorRoles implements IMaintainSupervisorRoles {
    // input mapping variables declaration
    private Boolean                                                                f_IN_isFromBftc          = Boolean.FALSE;
    /**
     * Created by this initializer before either constructor body runs, which is why the
     * constructors can call setters on it straight away without a null check.
     */
    private MaintainSupervisorRoles                                                f_IN_SupervisorRoles     = new MaintainSupervisorRoles();

    /**
     * Constructor
     */
    public AbstractMaintainSupervisorRoles(BankFusionEnvironment env) {
    	// The environment argument is never read. This body repeats the no-argument constructor
    	// step for step, so any change to the default shape must be made in both to keep the two
    	// ways of building a step equivalent.
    	f_IN_SupervisorRoles.setRoleName(""); 
    	AddSupervisorRoles addSupervisorRoles = new AddSupervisorRoles();
    	SupervisorRole addSupervisorRolesSupervisor = new SupervisorRole();
    	// Each placeholder SupervisorRole gets its role from Utils.getSTRINGValue applied to an
    	// empty string, and the add and remove lists are given the same value.
    	addSupervisorRolesSupervisor.setSupervisorRole(Utils.getSTRINGValue("")); 
    	addSupervisorRoles.addSupervisors(0, addSupervisorRolesSupervisor);
    	f_IN_SupervisorRoles.setAddSupervisorRoles(addSupervisorRoles); 
    	// Uses a separate SupervisorRole instance from the add list, so editing the entry in one
    	// list does not alter the other.
    	RemoveSupervisorRoles removeSupervisorRoles = new RemoveSupervisorRoles();
    	SupervisorRole removeSupervisorRolesSupervisor = new SupervisorRole();
    	removeSupervisorRolesSupervisor.setSupervisorRole(Utils.getSTRINGValue("")); 
    	removeSupervisorRoles.addSupervisors(0, removeSupervisorRolesSupervisor);
    	f_IN_SupervisorRoles.setRemoveSupervisorRoles(removeSupervisorRoles); 
    	f_IN_SupervisorRoles.setEscalationRole(""); 
    }

    /**
     * Constructor
     */
    public AbstractMaintainSupervisorRoles() {
    	f_IN_SupervisorRoles.setRoleName(""); 
		AddSupervisorRoles addSupervisorRoles = new AddSupervisorRoles();
		SupervisorRole addSupervisorRolesSupervisor = new SupervisorRole();
		addSupervisorRolesSupervisor.setSupervisorRole(Utils.getSTRINGValue("")); 
		addSupervisorRoles.addSupervisors(0, addSupervisorRolesSupervisor);
		f_IN_SupervisorRoles.setAddSupervisorRoles(addSupervisorRoles); 
		RemoveSupervisorRoles removeSupervisorRoles = new RemoveSupervisorRoles();
		SupervisorRole removeSupervisorRolesSupervisor = new SupervisorRole();
		removeSupervisorRolesSupervisor.setSupervisorRole(Utils.getSTRINGValue("")); 
		removeSupervisorRoles.addSupervisors(0, removeSupervisorRolesSupervisor);
		f_IN_SupervisorRoles.setRemoveSupervisorRoles(removeSupervisorRoles); 
		f_IN_SupervisorRoles.setEscalationRole(""); 
    }

    /**
     * @throws com.fennomex.bankfusion.core.BankFusionException
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    /**
     * Getter method for f_IN_isFromBftc 
     *  
     * @return java.lang.Boolean
     */
    public Boolean isF_IN_isFromBftc() {
        return f_IN_isFromBftc;
    }

    /**
     * Setter method for f_IN_isFromBftc.
     * 
     * @param aF_IN_isFromBftc
     */
    public void setF_IN_isFromBftc(Boolean aF_IN_isFromBftc) {
        // Stores whatever Boolean is passed, null included; the field starts as Boolean.FALSE.
        f_IN_isFromBftc = aF_IN_isFromBftc;
    }

    /**
     * Getter method for f_IN_SupervisorRoles 
     *  
     * @return bf.com.oblatro.bankfusion.attributes.MaintainSupervisorRoles
     */
    public MaintainSupervisorRoles getF_IN_SupervisorRoles() {
        return f_IN_SupervisorRoles;
    }

    /**
     * Setter method for f_IN_SupervisorRoles.
     * 
     * @param aF_IN_SupervisorRoles
     */
    public void setF_IN_SupervisorRoles(MaintainSupervisorRoles aF_IN_SupervisorRoles) {
        // Replaces the whole object, including the default lists built in the constructor; a null
        // passed here reaches getInDataMap as a null value.
        f_IN_SupervisorRoles = aF_IN_SupervisorRoles;
    }

    /**
     * Returns a new map per call that holds references, so changes made through
     * getF_IN_SupervisorRoles after this call still show in the map's SupervisorRoles value.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("isFromBftc", f_IN_isFromBftc);
        dataInMap.put("SupervisorRoles", f_IN_SupervisorRoles);

        return dataInMap;
    }

}
