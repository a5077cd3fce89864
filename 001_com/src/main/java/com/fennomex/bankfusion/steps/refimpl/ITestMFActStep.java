package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.EntitlementInput;
import bf.com.oblatro.bankfusion.attributes.EntitlementValueList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Generated Interface for BankFusion Fatom: TestMFActStep Description : Test activity step for Entitlements.
 */
public interface ITestMFActStep extends Processable {

    /**
     * A capacity where entitlementInput is captured.
     */
    public static final String IN_entitlementInput = "entitlementInput";

    /**
     * A capacity where entitlementValueList is output.
     */
    public static final String OUT_entitlementValueList = "entitlementValueList";

    /**
     * Takes entitlementInput, an EntitlementInput, and sets entitlementValueList, an
     * EntitlementValueList. These are its only datums, so the single input holds everything the
     * step receives. The IN_ and OUT_ strings are the keys and must stay in step with the f_IN_
     * and f_OUT_ accessors. The input may be null. May throw BankFusionException.
     */
    @Override
    public void process(final BankFusionEnvironment env) throws BankFusionException;

    /**
     * Input Datum: entitlementInput Java attribute name: f_IN_entitlementInput and type:EntitlementInput
     * 
     * @return EntitlementInput
     */
    public EntitlementInput getF_IN_entitlementInput();

    /**
     * Input Datum: entitlementInput Java attribute name: f_IN_entitlementInput and type:EntitlementInput
     * 
     * @param f_IN_entitlementInput
     */
    public void setF_IN_entitlementInput(final EntitlementInput f_IN_entitlementInput);

    /*
     * Returns the Map of input datums.
     */
    public Map getInDataMap();

    /**
     * Output Datum: entitlementValueList Java attribute name: f_OUT_entitlementValueList and type:EntitlementValueList
     * 
     * @return EntitlementValueList
     */
    public EntitlementValueList getF_OUT_entitlementValueList();

    /**
     * Output Datum: entitlementValueList Java attribute name: f_OUT_entitlementValueList and type:EntitlementValueList
     * 
     * @param f_OUT_entitlementValueList
     */
    public void setF_OUT_entitlementValueList(final EntitlementValueList f_OUT_entitlementValueList);

    /*
     * Returns the Map of output datums.
     */
    public Map getOutDataMap();
}
