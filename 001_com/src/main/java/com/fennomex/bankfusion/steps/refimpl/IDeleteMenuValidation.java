package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IDeleteMenuValidation extends Processable {

    /**
     * Spelled CategoryId with a lowercase d, unlike CategoryID in IDeleteMenuLinkEntries, so the
     * two key strings are not equal.
     */
    static final String IN_CategoryId = "CategoryId";

    // No output parameter map provided.
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public String getF_IN_CategoryId();

    public void setF_IN_CategoryId(String obj);

    public Map getInDataMap();

}
