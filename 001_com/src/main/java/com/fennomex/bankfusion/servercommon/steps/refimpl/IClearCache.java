/*
 * Describes a Processable step with a single String input, cacheType, read and written through its
 * accessor pair and also offered in the raw input map.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Map;

public interface IClearCache extends Processable {

    public static final String IN_cacheType = "cacheType";

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public String getF_IN_cacheType();

    public void setF_IN_cacheType(String input);
    @SuppressWarnings("unchecked")
    public Map getInDataMap();
}
