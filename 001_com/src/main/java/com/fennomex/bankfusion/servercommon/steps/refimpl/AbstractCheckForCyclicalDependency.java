/*
 * Base step that holds an isFromBFTC flag and a MaintainUserSupervisor record as inputs, and a
 * Boolean cycleExists flag as output. Both constructors build the same default state: the record
 * gets a blank USERID, its remove and add supervisor lists each get one blank SupervisorID, and
 * the output is set to FALSE. getInDataMap and getOutDataMap copy the current field values into
 * new HashMaps, using the field names without their f_IN_ or f_OUT_ prefix as keys. The process
 * body here does nothing, so the output keeps its default unless a subclass or caller sets it.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.MaintainUserSupervisor;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractCheckForCyclicalDependency implements ICheckForCyclicalDependency {

    public AbstractCheckForCyclicalDependency() {
        super();
        // Field initializers have already run once super() returns, so f_IN_MaintainUserSupervisor
        // is a fresh instance here and is filled in place.
        f_IN_MaintainUserSupervisor.setUSERID("");
        bf.com.oblatro.bankfusion.attributes.RemoveSupervisorsID f_IN_MaintainUserSupervisor_RemoveSupervisorsID = new bf.com.oblatro.bankfusion.attributes.RemoveSupervisorsID();
        bf.com.oblatro.bankfusion.attributes.SupervisorID f_IN_MaintainUserSupervisor_RemoveSupervisorsID_SupervisorIDTmp = new bf.com.oblatro.bankfusion.attributes.SupervisorID();
        f_IN_MaintainUserSupervisor_RemoveSupervisorsID_SupervisorIDTmp.setUSERID(Utils.getSTRINGValue(""));
        // Adds the blank SupervisorID at index 0, so the remove list starts with one placeholder
        // entry rather than none.
        f_IN_MaintainUserSupervisor_RemoveSupervisorsID.addSupervisorID(0, f_IN_MaintainUserSupervisor_RemoveSupervisorsID_SupervisorIDTmp);
        f_IN_MaintainUserSupervisor.setRemoveSupervisorsID(f_IN_MaintainUserSupervisor_RemoveSupervisorsID);
        bf.com.oblatro.bankfusion.attributes.AddSupervisorsID f_IN_MaintainUserSupervisor_AddSupervisorsID = new bf.com.oblatro.bankfusion.attributes.AddSupervisorsID();
        bf.com.oblatro.bankfusion.attributes.SupervisorID f_IN_MaintainUserSupervisor_AddSupervisorsID_SupervisorIDTmp = new bf.com.oblatro.bankfusion.attributes.SupervisorID();
        f_IN_MaintainUserSupervisor_AddSupervisorsID_SupervisorIDTmp.setUSERID(Utils.getSTRINGValue(""));
        // This mirrors the remove list: the add list also starts with one blank placeholder entry.
        f_IN_MaintainUserSupervisor_AddSupervisorsID.addSupervisorID(0, f_IN_MaintainUserSupervisor_AddSupervisorsID_SupervisorIDTmp);
        f_IN_MaintainUserSupervisor.setAddSupervisorsID(f_IN_MaintainUserSupervisor_AddSupervisorsID);
        // f_OUT_cycleExists has no initializer, so this assignment is what keeps it from being
        // null; without it, isF_OUT_cycleExists and getOutDataMap would report null.
        f_OUT_cycleExists = Boolean.FALSE;
    }

    /**
     * env is not used, and the body repeats the no-arg constructor, so a change to the defaults
     * has to be made in both constructors.
     */
    public AbstractCheckForCyclicalDependency(BankFusionEnvironment env) {
        super();
        f_IN_MaintainUserSupervisor.setUSERID("");
        bf.com.oblatro.bankfusion.attributes.RemoveSupervisorsID f_IN_MaintainUserSupervisor_RemoveSupervisorsID = new bf.com.oblatro.bankfusion.attributes.RemoveSupervisorsID();
        bf.com.oblatro.bankfusion.attributes.SupervisorID f_IN_MaintainUserSupervisor_RemoveSupervisorsID_SupervisorIDTmp = new bf.com.oblatro.bankfusion.attributes.SupervisorID();
        f_IN_MaintainUserSupervisor_RemoveSupervisorsID_SupervisorIDTmp.setUSERID(Utils.getSTRINGValue(""));
        f_IN_MaintainUserSupervisor_RemoveSupervisorsID.addSupervisorID(0, f_IN_MaintainUserSupervisor_RemoveSupervisorsID_SupervisorIDTmp);
        f_IN_MaintainUserSupervisor.setRemoveSupervisorsID(f_IN_MaintainUserSupervisor_RemoveSupervisorsID);
        bf.com.oblatro.bankfusion.attributes.AddSupervisorsID f_IN_MaintainUserSupervisor_AddSupervisorsID = new bf.com.oblatro.bankfusion.attributes.AddSupervisorsID();
        bf.com.oblatro.bankfusion.attributes.SupervisorID f_IN_MaintainUserSupervisor_AddSupervisorsID_SupervisorIDTmp = new bf.com.oblatro.bankfusion.attributes.SupervisorID();
        f_IN_MaintainUserSupervisor_AddSupervisorsID_SupervisorIDTmp.setUSERID(Utils.getSTRINGValue(""));
        f_IN_MaintainUserSupervisor_AddSupervisorsID.addSupervisorID(0, f_IN_MaintainUserSupervisor_AddSupervisorsID_SupervisorIDTmp);
        f_IN_MaintainUserSupervisor.setAddSupervisorsID(f_IN_MaintainUserSupervisor_AddSupervisorsID);
        f_OUT_cycleExists = Boolean.FALSE;
    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    // Input Accessors
    public Boolean isF_IN_isFromBFTC() {
        return f_IN_isFromBFTC;
    }

    public void setF_IN_isFromBFTC(Boolean f_IN_isFromBFTC) {
        this.f_IN_isFromBFTC = f_IN_isFromBFTC;
    }

    public MaintainUserSupervisor getF_IN_MaintainUserSupervisor() {
        return f_IN_MaintainUserSupervisor;
    }

    /**
     * Replaces the whole record, including the seeded placeholder lists; if null is passed,
     * getInDataMap stores null under that key.
     */
    public void setF_IN_MaintainUserSupervisor(MaintainUserSupervisor f_IN_MaintainUserSupervisor) {
        this.f_IN_MaintainUserSupervisor = f_IN_MaintainUserSupervisor;
    }

    /**
     * Each call builds a new map, so later field changes do not show in a map already returned,
     * but the map holds the same MaintainUserSupervisor object, so changes made inside that record
     * are visible through it.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("isFromBFTC", f_IN_isFromBFTC);
        dataInMap.put("MaintainUserSupervisor", f_IN_MaintainUserSupervisor);
        return dataInMap;
    }

    // Output Accessors
    public Boolean isF_OUT_cycleExists() {
        return f_OUT_cycleExists;
    }

    public void setF_OUT_cycleExists(Boolean f_OUT_cycleExists) {
        this.f_OUT_cycleExists = f_OUT_cycleExists;
    }

    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("cycleExists", f_OUT_cycleExists);
        return dataOutMap;
    }

    /**
     * Starts as FALSE, so the input map never reports null for this key unless a caller sets null.
     */
    private Boolean f_IN_isFromBFTC = Boolean.FALSE;
    private MaintainUserSupervisor f_IN_MaintainUserSupervisor = new MaintainUserSupervisor();
    private Boolean f_OUT_cycleExists;
}
