/*
 * Declares a step contract that takes one task message identifier string, TASKMESSAGEID, as its
 * only input and defines no outputs, only process and an input map.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface ICheckRecipientListExists extends Processable {

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public static final String IN_TASKMESSAGEID = "TASKMESSAGEID";

    String getF_IN_TASKMESSAGEID();

    void setF_IN_TASKMESSAGEID(String TASKMESSAGEID);

    Map getInDataMap();
}
