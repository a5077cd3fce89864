/*
 * Holds a single input, a list of recipient provider ids, that both constructors seed with one
 * entry before any caller sets it. getInDataMap exposes that object under the key
 * "RecipientProviderIds".
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.RecipientProviderIds;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractReviewTaskForRecipientProviderId implements IReviewTaskForRecipientProviderId {

    /**
     * The field is declared below, but field initializers run before a constructor body, so the
     * list exists when addRecipientProviderId is called here.
     */
    public AbstractReviewTaskForRecipientProviderId(BankFusionEnvironment env){
	    f_IN_RecipientProviderIds.addRecipientProviderId(0, Utils.getINTEGERValue("0"));
    }

    public AbstractReviewTaskForRecipientProviderId(){
    	 f_IN_RecipientProviderIds.addRecipientProviderId(0, Utils.getINTEGERValue("0"));
    }

    private RecipientProviderIds f_IN_RecipientProviderIds = new RecipientProviderIds();

    public void process (BankFusionEnvironment env)  throws BankFusionException {

    }
    public RecipientProviderIds getF_IN_RecipientProviderIds(){
        return f_IN_RecipientProviderIds;
    }
    /**
     * Replaces the whole object, so the entry added by the constructor is not kept in the new
     * value.
     */
    public void setF_IN_RecipientProviderIds(RecipientProviderIds param){
        this.f_IN_RecipientProviderIds = param;
    }
    /**
     * Puts the current object itself into a new map, so later additions to that object are visible
     * through the returned map.
     */
    public Map getInDataMap () {
        Map dataInMap = new HashMap();
        dataInMap.put ( "RecipientProviderIds", this.f_IN_RecipientProviderIds);
        return dataInMap;
    }
}
