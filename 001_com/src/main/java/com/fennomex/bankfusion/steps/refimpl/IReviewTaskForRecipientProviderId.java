/*
 * Declares a Processable step with a single input, RecipientProviderIds, which is a typed
 * attribute object from another package rather than a String or VectorTable; the step declares no
 * outputs of its own.
 */
package com.fennomex.bankfusion.steps.refimpl;

import java.util.Map;

public interface IReviewTaskForRecipientProviderId extends
        com.fennomex.bankfusion.servercommon.steps.refimpl.Processable {

    public final static String IN_RecipientProviderIds = "RecipientProviderIds"; //$NON-NLS-1$

    @Override
    public void process(
            com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env)
            throws com.fennomex.bankfusion.core.BankFusionException;

    public bf.com.oblatro.bankfusion.attributes.RecipientProviderIds getF_IN_RecipientProviderIds();

    public void setF_IN_RecipientProviderIds(
            bf.com.oblatro.bankfusion.attributes.RecipientProviderIds aF_IN_RecipientProviderIds);

    public Map getInDataMap();

}
