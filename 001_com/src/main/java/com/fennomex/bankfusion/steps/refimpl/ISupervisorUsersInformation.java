package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.RecipientListDetails;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Generated Interface for BankFusion Fatom: SupervisorUsersInformation
 */
public interface ISupervisorUsersInformation extends Processable {

    /**
     * A capacity where userName is captured.
     */
    public static final String IN_userName = "userName";

    /**
     * A capacity where RecipientUsersList is output.
     */
    public static final String OUT_RecipientUsersList = "RecipientUsersList";

    /**
     * Takes userName as its only input and sets RecipientUsersList, a RecipientListDetails, as its
     * only output. The output key starts with a capital R while the input key does not; keys are
     * compared as exact strings, so case matters. userName may arrive null or empty. May throw
     * BankFusionException.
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
     * Output Datum: RecipientUsersList Java attribute name: f_OUT_RecipientUsersList and type:RecipientListDetails
     * 
     * @return RecipientListDetails
     */
    public RecipientListDetails getF_OUT_RecipientUsersList();

    /**
     * Output Datum: RecipientUsersList Java attribute name: f_OUT_RecipientUsersList and type:RecipientListDetails
     * 
     * @param f_OUT_RecipientUsersList
     */
    public void setF_OUT_RecipientUsersList(final RecipientListDetails f_OUT_RecipientUsersList);

    /*
     * Returns the Map of output datums.
     */
    public Map getOutDataMap();
}
