/*
 * Declares a processable step contract with a single String input, the category id. The value is
 * read and written through its getter and setter pair and is also exposed through getInDataMap.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IDeleteMenuLinkEntries extends Processable {

    static final String IN_CategoryID = "CategoryID";

    // No output parameter map provided.
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public String getF_IN_CategoryID();

    public void setF_IN_CategoryID(String obj);

    public Map getInDataMap();
}
