/*
 * Declares a processable step contract with two inputs, a String user name and a VectorTable of
 * names, and no output accessors. process runs the step against a BankFusionEnvironment and may
 * throw BankFusionException.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IDeleteFromTables extends Processable {

    public static final String IN_Username = "Username";

    public static final String IN_Names = "Names";

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public String getF_IN_Username();

    public void setF_IN_Username(String obj);

    public VectorTable getF_IN_Names();

    public void setF_IN_Names(VectorTable obj);

    public Map getInDataMap();
}
