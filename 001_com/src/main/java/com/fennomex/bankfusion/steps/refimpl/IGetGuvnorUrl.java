/*
 * Declares a step with no inputs and a single String output keyed ServiceTicket, which is set and
 * read through the F_OUT_ServiceTicket accessors.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IGetGuvnorUrl extends Processable {

    public static final String OUT_ServiceTicket = "ServiceTicket";

    void process(BankFusionEnvironment env) throws BankFusionException;

    String getF_OUT_ServiceTicket();

    void setF_OUT_ServiceTicket(String OUTSERVICETICKET);

    /**
     * No getInDataMap is declared here, unlike the steps that take inputs.
     */
    Map getOutDataMap();
}
