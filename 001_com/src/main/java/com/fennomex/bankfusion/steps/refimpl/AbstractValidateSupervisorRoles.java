/*
 * Carries the inputs and outputs of a step that maintains supervisor roles: an isFromBftc flag, an
 * input role set, a user name, an output role set, and user-defined field data recorded per named
 * object. Both constructors build the input and output role sets from separate objects, each with
 * an empty role name, an empty escalation role and one empty supervisor entry in each of the add
 * and remove lists. A caller sets inputs, calls process, then reads getOutDataMap, which returns
 * the output roles together with the UDF names and state gathered by setUDFData. process has no
 * body here.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.AddSupervisorRoles;
import bf.com.oblatro.bankfusion.attributes.MaintainSupervisorRoles;
import bf.com.oblatro.bankfusion.attributes.RemoveSupervisorRoles;
import bf.com.oblatro.bankfusion.attributes.SupervisorRole;
import bf.com.oblatro.bankfusion.attributes.UserDefinedFields;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractValidateSupervisorRoles implements com.fennomex.bankfusion.steps.refimpl.IValidateSupervisorRoles {

    public AbstractValidateSupervisorRoles(BankFusionEnvironment env) {

        super();
        // f_IN_InputRoles already exists here because its field initializer runs before the
        // constructor body; the add and remove lists each get one SupervisorRole with an empty
        // role name at index 0.
        f_IN_InputRoles.setRoleName("");
        AddSupervisorRoles inputAddSupervisorRoles = new AddSupervisorRoles();
        SupervisorRole inputAddSupervisorRolesSupervisors = new SupervisorRole();
        inputAddSupervisorRolesSupervisors.setSupervisorRole(Utils.getSTRINGValue(""));
        inputAddSupervisorRoles.addSupervisors(0, inputAddSupervisorRolesSupervisors);
        f_IN_InputRoles.setAddSupervisorRoles(inputAddSupervisorRoles);
        RemoveSupervisorRoles inputRemoveSupervisorRoles = new RemoveSupervisorRoles();
        SupervisorRole inputRemoveSupervisorRolesSupervisors = new SupervisorRole();
        inputRemoveSupervisorRolesSupervisors.setSupervisorRole(Utils.getSTRINGValue(""));
        inputRemoveSupervisorRoles.addSupervisors(0, inputRemoveSupervisorRolesSupervisors);
        f_IN_InputRoles.setRemoveSupervisorRoles(inputRemoveSupervisorRoles);
        f_IN_InputRoles.setEscalationRole("");
        f_IN_UserName = "";
        // These fields have no initializer; leaving them null would make setUDFData throw
        // NullPointerException and would make getOutDataMap return null values.
        udfBoNames = new java.util.ArrayList<String>();
        udfStateData = new HashMap();
        f_OUT_OutputRoles = new MaintainSupervisorRoles();
        f_OUT_OutputRoles.setRoleName("");
        // The output role set is built from its own AddSupervisorRoles, RemoveSupervisorRoles and
        // SupervisorRole objects, so editing the output defaults does not touch the input ones.
        AddSupervisorRoles outputAddSupervisorRoles = new AddSupervisorRoles();
        SupervisorRole outputAddSupervisorRolesSupervisors = new SupervisorRole();
        outputAddSupervisorRolesSupervisors.setSupervisorRole(Utils.getSTRINGValue(""));
        outputAddSupervisorRoles.addSupervisors(0, outputAddSupervisorRolesSupervisors);
        f_OUT_OutputRoles.setAddSupervisorRoles(outputAddSupervisorRoles);
        RemoveSupervisorRoles outputRemoveSupervisorRoles = new RemoveSupervisorRoles();
        SupervisorRole outputRemoveSupervisorRolesSupervisors = new SupervisorRole();
        outputRemoveSupervisorRolesSupervisors.setSupervisorRole(Utils.getSTRINGValue(""));
        outputRemoveSupervisorRoles.addSupervisors(0, outputRemoveSupervisorRolesSupervisors);
        f_OUT_OutputRoles.setRemoveSupervisorRoles(outputRemoveSupervisorRoles);
        f_OUT_OutputRoles.setEscalationRole("");
    }

    /**
     * Constructor.
     */
    public AbstractValidateSupervisorRoles() {

        super();
        f_IN_InputRoles.setRoleName("");
        AddSupervisorRoles inputAddSupervisorRoles = new AddSupervisorRoles();
        SupervisorRole inputAddSupervisorRolesSupervisors = new SupervisorRole();
        inputAddSupervisorRolesSupervisors.setSupervisorRole(Utils.getSTRINGValue(""));
        inputAddSupervisorRoles.addSupervisors(0, inputAddSupervisorRolesSupervisors);
        f_IN_InputRoles.setAddSupervisorRoles(inputAddSupervisorRoles);
        RemoveSupervisorRoles inputRemoveSupervisorRoles = new RemoveSupervisorRoles();
        SupervisorRole inputRemoveSupervisorRolesSupervisors = new SupervisorRole();
        inputRemoveSupervisorRolesSupervisors.setSupervisorRole(Utils.getSTRINGValue(""));
        inputRemoveSupervisorRoles.addSupervisors(0, inputRemoveSupervisorRolesSupervisors);
        f_IN_InputRoles.setRemoveSupervisorRoles(inputRemoveSupervisorRoles);
        f_IN_InputRoles.setEscalationRole("");
        f_IN_UserName = "";
        udfBoNames = new java.util.ArrayList<String>();
        udfStateData = new HashMap();
        f_OUT_OutputRoles = new MaintainSupervisorRoles();
        f_OUT_OutputRoles.setRoleName("");
        AddSupervisorRoles outputAddSupervisorRoles = new AddSupervisorRoles();
        SupervisorRole outputAddSupervisorRolesSupervisors = new SupervisorRole();
        outputAddSupervisorRolesSupervisors.setSupervisorRole(Utils.getSTRINGValue(""));
        outputAddSupervisorRoles.addSupervisors(0, outputAddSupervisorRolesSupervisors);
        f_OUT_OutputRoles.setAddSupervisorRoles(outputAddSupervisorRoles);
        RemoveSupervisorRoles outputRemoveSupervisorRoles = new RemoveSupervisorRoles();
        SupervisorRole outputRemoveSupervisorRolesSupervisors = new SupervisorRole();
        outputRemoveSupervisorRolesSupervisors.setSupervisorRole(Utils.getSTRINGValue(""));
        outputRemoveSupervisorRoles.addSupervisors(0, outputRemoveSupervisorRolesSupervisors);
        f_OUT_OutputRoles.setRemoveSupervisorRoles(outputRemoveSupervisorRoles);
        f_OUT_OutputRoles.setEscalationRole("");
    }

    // Input Mapping Variables
    private Boolean f_IN_isFromBftc = Boolean.FALSE;

    private MaintainSupervisorRoles f_IN_InputRoles = new MaintainSupervisorRoles();

    private String f_IN_UserName;

    // Data to store Bo details from where UDf data have been set.
    private java.util.ArrayList<String> udfBoNames;

    // Data to store BO UDF state data
    private HashMap udfStateData;

    // Output Mapping Variables
    private MaintainSupervisorRoles f_OUT_OutputRoles;

    /**
     * Empty in this class, so calling it leaves OutputRoles at the constructor defaults and
     * records no UDF data.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {}

    public Boolean isF_IN_isFromBftc() {

        return f_IN_isFromBftc;
    }

    public void setF_IN_isFromBftc(Boolean param) {

        this.f_IN_isFromBftc = param;
    }

    public MaintainSupervisorRoles getF_IN_InputRoles() {

        return f_IN_InputRoles;
    }

    public void setF_IN_InputRoles(MaintainSupervisorRoles param) {

        // Replaces the reference, so the defaults built by the constructor are dropped and
        // getInDataMap reports the caller's object.
        this.f_IN_InputRoles = param;
    }

    public String getF_IN_UserName() {

        return f_IN_UserName;
    }

    public void setF_IN_UserName(String param) {

        this.f_IN_UserName = param;
    }

    /**
     * This method returns the Map of all data to be arrived via input. The input will be used to drive the process() of
     * this class. The client is expected to initialize this object and call process method.
     * 
     * @return <code>java.util.Map</code> of all the input data.
     */
    public Map getInDataMap() {

        // Only the three inputs go in; the UDF list and map are reported through getOutDataMap
        // instead.
        Map dataInMap = new HashMap();
        dataInMap.put("isFromBftc", f_IN_isFromBftc);
        dataInMap.put("InputRoles", f_IN_InputRoles);
        dataInMap.put("UserName", f_IN_UserName);
        return dataInMap;
    }

    public MaintainSupervisorRoles getF_OUT_OutputRoles() {

        return f_OUT_OutputRoles;
    }

    public void setF_OUT_OutputRoles(MaintainSupervisorRoles param) {

        this.f_OUT_OutputRoles = param;
    }

    /**
     * Records UDF fields for a named object: the name is upper-cased and added to udfBoNames once,
     * and the fields are stored under NAME:customProperties, replacing any earlier value. For
     * example, setUDFData("loan", a) followed by setUDFData("Loan", b) leaves udfBoNames as [LOAN]
     * and the map as {LOAN:customProperties=b}. A null boName throws NullPointerException at the
     * first toUpperCase.
     */
    public void setUDFData(String boName, UserDefinedFields fields) {

        // The duplicate check compares upper-cased forms, so names that differ only in letter case
        // count as one entry; the list keeps the order in which each name was first seen.
        if (!udfBoNames.contains(boName.toUpperCase())) {
            udfBoNames.add(boName.toUpperCase());
        }

        String udfKey = boName.toUpperCase() + ":customProperties";
        udfStateData.put(udfKey, fields);
    }

    /**
     * This method returns the Map of all data to be sent as output. The client is expected to initialize this object
     * and access output details after <tt>process()</tt> method.
     * 
     * @return all the output <code>java.util.Map</code> of all data which resulted from process() call.
     */
    public Map getOutDataMap() {

        // Returns the live list and map rather than copies, so a later setUDFData call changes
        // what a caller already holds.
        Map dataOutMap = new HashMap();
        dataOutMap.put("OutputRoles", f_OUT_OutputRoles);
        dataOutMap.put("UDF_BONAMES", udfBoNames);
        dataOutMap.put("UDF_STATE_DATA", udfStateData);
        return dataOutMap;
    }

}
