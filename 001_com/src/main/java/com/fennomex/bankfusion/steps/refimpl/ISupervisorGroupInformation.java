package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.SupervisorGroupListDetails;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Generated Interface for BankFusion Fatom: SupervisorGroupInformation
 */
public interface ISupervisorGroupInformation extends Processable {

    /**
     * A capacity where userName is captured.
     */
    public static final String IN_userName = "userName";

    /**
     * A capacity where supervisorGroups is output.
     */
    public static final String OUT_supervisorGroups = "supervisorGroups";

    /**
     * Takes userName as its only input and sets supervisorGroups, a SupervisorGroupListDetails, as
     * its only output. The IN_ and OUT_ strings are the keys for these datums and must stay in
     * step with the f_IN_ and f_OUT_ accessors. userName is a String, so it may arrive null or
     * empty. May throw BankFusionException.
     */
    @Override
    public void process(final BankFusionEnvironment env) throws BankFusionException;

    /**
     * Input Datum: userName Java attribute name: f_IN_userName and type:java.lang.String
     * 
     * @return String
     */
    public String getF_IN_userName();

    /**
     * Input Datum: userName Java attribute name: f_IN_userName and type:java.lang.String
     * 
     * @param f_IN_userName
     */
    public void setF_IN_userName(final String f_IN_userName);

    /*
     * Returns the Map of input datums.
     */
    public Map getInDataMap();

    /**
     * Output Datum: supervisorGroups Java attribute name: f_OUT_supervisorGroups and type:SupervisorGroupListDetails
     * 
     * @return SupervisorGroupListDetails
     */
    public SupervisorGroupListDetails getF_OUT_supervisorGroups();

    /**
     * Output Datum: supervisorGroups Java attribute name: f_OUT_supervisorGroups and type:SupervisorGroupListDetails
     * 
     * @param f_OUT_supervisorGroups
     */
    public void setF_OUT_supervisorGroups(final SupervisorGroupListDetails f_OUT_supervisorGroups);

    /*
     * Returns the Map of output datums.
     */
    public Map getOutDataMap();
}
