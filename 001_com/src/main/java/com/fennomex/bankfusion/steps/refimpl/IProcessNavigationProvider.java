/*
 * Declares a step with one output of type MultiPanelResponse and no inputs, so it has no
 * getInDataMap or IN_ constants. A caller runs process, which may throw BankFusionException, and
 * reads the output typed or from the raw Map.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.MultiPanelResponse;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IProcessNavigationProvider extends Processable {

    /**
     * The key string is the same as the name of the output's type.
     */
    public static final String OUT_MultiPanelResponse = "MultiPanelResponse";

    void process(BankFusionEnvironment env) throws BankFusionException;

    //---------------- Methods to access Output Fields  --------------------------------------

    public MultiPanelResponse getF_OUT_MultiPanelResponse();

    public void setF_OUT_MultiPanelResponse(MultiPanelResponse MultiPanelResponse);

    public Map getOutDataMap();

}
