/*
 * Declares a processable step contract with a single String input named taskid and no outputs. It
 * is set and read through its getter and setter or through getInDataMap.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IDeleteSecurityReferral extends Processable {

    public static final String IN_taskid = "taskid";

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public String getF_IN_taskid();

    public void setF_IN_taskid(String obj);

    public Map getInDataMap();
}
