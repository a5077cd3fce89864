/*
 * Carries a single output, a FetchProviders response, and exposes it through a getter, a setter
 * and getOutDataMap. Both constructors set its error and add one provider at index 0 before any
 * caller sees it, and process has an empty body.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractFetchProviders implements IFetchProviders {

    /**
     * The response object exists before this runs because its field initializer executes first;
     * both constructors do the same two steps.
     */
    public AbstractFetchProviders(BankFusionEnvironment env) {
        this.f_OUT_FetchResponse.setError ("");
        this.f_OUT_FetchResponse.addProvider (0, Utils.getSTRINGValue(""));
    }
    public AbstractFetchProviders() {
        this.f_OUT_FetchResponse.setError ("");
        this.f_OUT_FetchResponse.addProvider (0, Utils.getSTRINGValue(""));
    }
    public void process(BankFusionEnvironment env) throws BankFusionException {

    }
    private bf.com.oblatro.bankfusion.attributes.FetchProviders f_OUT_FetchResponse = new bf.com.oblatro.bankfusion.attributes.FetchProviders();
    public bf.com.oblatro.bankfusion.attributes.FetchProviders getF_OUT_FetchResponse() {
        return this.f_OUT_FetchResponse;
    }
    public void setF_OUT_FetchResponse(bf.com.oblatro.bankfusion.attributes.FetchProviders f_OUT_FetchResponse) {
        this.f_OUT_FetchResponse = f_OUT_FetchResponse;
    }
    /**
     * Returns a new map on each call holding the current response object under FetchResponse, so
     * an earlier setF_OUT_FetchResponse call is reflected.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("FetchResponse", f_OUT_FetchResponse);
        return dataOutMap;
    }

}
