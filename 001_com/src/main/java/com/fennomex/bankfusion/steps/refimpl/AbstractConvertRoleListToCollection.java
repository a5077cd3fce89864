/*
 * Declares the parameters of a step that takes a table in and yields a supervisor-role list, plus
 * custom property data gathered per name through setUDFData. Both constructors seed the output
 * list with one placeholder role and create the empty name list and state map that setUDFData
 * fills. getOutDataMap returns the role list with those two collections under UDF_BONAMES and
 * UDF_STATE_DATA.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.AddSupervisorRoles;
import bf.com.oblatro.bankfusion.attributes.SupervisorRole;
import bf.com.oblatro.bankfusion.attributes.UserDefinedFields;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractConvertRoleListToCollection implements IConvertRoleListToCollection {

    public AbstractConvertRoleListToCollection(BankFusionEnvironment env) {
        SupervisorRole supervisor = new SupervisorRole();
        supervisor.setSupervisorRole(Utils.getSTRINGValue("")); 
        f_OUT_Supervisorlist.addSupervisors(0, supervisor);
        // These fields have no initializer, so each constructor must create them before setUDFData
        // or getOutDataMap is used.
        this.udfBoNames = new ArrayList<String>();
        this.udfStateData = new HashMap();
    }

    public AbstractConvertRoleListToCollection() {
        SupervisorRole supervisor = new SupervisorRole();
         supervisor.setSupervisorRole(Utils.getSTRINGValue(""));  
        f_OUT_Supervisorlist.addSupervisors(0, supervisor);
        this.udfBoNames = new ArrayList<String>();
        this.udfStateData = new HashMap();
    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
        
    }

    // Data for f_IN_input
    private VectorTable f_IN_input = new VectorTable();

    // Data accessor methods for f_IN_input
    public VectorTable getF_IN_input() {
        return f_IN_input;
    }

    public void setF_IN_input(VectorTable param) {
        this.f_IN_input = param;
    }

    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("input", this.f_IN_input);
        return dataInMap;
    }

    //  Data for f_OUT_Supervisorlist
    private AddSupervisorRoles f_OUT_Supervisorlist = new AddSupervisorRoles();

    // Data accessor methods for f_OUT_Supervisorlist
    public AddSupervisorRoles getF_OUT_Supervisorlist() {
        return f_OUT_Supervisorlist;
    }

    public void setF_OUT_Supervisorlist(AddSupervisorRoles param) {
        this.f_OUT_Supervisorlist = param;
    }

    /**
     * To set the UDF Data
     */
    public void setUDFData(String boName, UserDefinedFields customPropertiesValues) {
        // Names are upper-cased first, so "order" and "ORDER" share one entry: the name list holds
        // each name once in first-call order, and the map key is the name plus
        // ":customProperties", e.g. "ORDER:customProperties", so a repeat call replaces earlier
        // values; a null boName throws NullPointerException.
        if (!udfBoNames.contains(boName.toUpperCase())) {
            this.udfBoNames.add(boName.toUpperCase());
        }
        String customPropertiesKey = boName.toUpperCase() + ":customProperties";
        this.udfStateData.put(customPropertiesKey, customPropertiesValues);
    }

    private ArrayList<String> udfBoNames;
    
    private HashMap udfStateData;
    
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("Supervisorlist", this.f_OUT_Supervisorlist);
        // The map holds the live list and map, so later setUDFData calls also show up in a map
        // already returned.
        dataOutMap.put("UDF_BONAMES", this.udfBoNames);
        dataOutMap.put("UDF_STATE_DATA", this.udfStateData);
        return dataOutMap;
    }

}
