/*
 * Declares a step that takes a PrintAlgorithmList request and returns a PrintAlgorithmResponse.
 * Both types come from the attributes package. The fields are reachable through the typed
 * getF_/setF_ accessors or as raw Maps, and process may throw BankFusionException.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.PrintAlgorithmList;
import bf.com.oblatro.bankfusion.attributes.PrintAlgorithmResponse;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IPrintAlgorithms extends Processable {

    /**
     * The request key is PrintAlgoRequest and the response key is PrintAlgoResponse; each string
     * equals the suffix of its typed accessor pair.
     */
    public static final String IN_PrintAlgoRequest = "PrintAlgoRequest";

    public static final String OUT_PrintAlgoResponse = "PrintAlgoResponse";

    void process(BankFusionEnvironment env) throws BankFusionException;

    //---------------- Methods to access Input Fields  --------------------------------------

    public PrintAlgorithmList getF_IN_PrintAlgoRequest();

    public void setF_IN_PrintAlgoRequest(PrintAlgorithmList PrintAlgoRequest);

    public Map getInDataMap();

    //---------------- Methods to access Output Fields  --------------------------------------

    public PrintAlgorithmResponse getF_OUT_PrintAlgoResponse();

    public void setF_OUT_PrintAlgoResponse(PrintAlgorithmResponse PrintAlgoResponse);

    /**
     * Raw Map view of the outputs; the response value must be cast back to PrintAlgorithmResponse.
     */
    public Map getOutDataMap();

}
