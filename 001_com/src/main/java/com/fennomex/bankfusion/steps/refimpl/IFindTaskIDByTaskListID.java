/*
 * Defines a processable step that maps a String TaskListID input to a String TaskID output: set
 * the input, call process with a BankFusionEnvironment, then read TaskID.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

@SuppressWarnings("boxing")
public interface IFindTaskIDByTaskListID extends Processable {

    public static final String IN_TaskListID="TaskListID";

    public static final String OUT_TaskID="TaskID";

    public String getF_IN_TaskListID();

    public void setF_IN_TaskListID(String field);

    public Map getInDataMap();

    public String getF_OUT_TaskID();

    public void setF_OUT_TaskID(String field);

    public Map getOutDataMap();

    /**
     * Declared to throw BankFusionException, so callers must handle it or declare it.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException;

}
