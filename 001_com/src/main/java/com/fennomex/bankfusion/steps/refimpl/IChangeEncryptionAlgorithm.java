/*
 * Declares a step that takes a ChangeAlgoRequest as its single input and exposes an
 * EncryptionResponse as its single output. Each is reachable through a typed accessor or through
 * the raw in and out maps around a call to process.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.ChangeAlgoRequest;
import bf.com.oblatro.bankfusion.attributes.EncryptionResponse;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

public interface IChangeEncryptionAlgorithm  extends Processable {

    String IN_ChangeAlgoRequest = "ChangeAlgoRequest";
    String OUT_Response = "Response";
    public void process(final BankFusionEnvironment env) throws BankFusionException;	

	public ChangeAlgoRequest getF_IN_ChangeAlgoRequest() ;
	public void setF_IN_ChangeAlgoRequest(ChangeAlgoRequest IN_ChangeAlgoRequest);
	public java.util.Map getInDataMap();
	public EncryptionResponse getF_OUT_Response() ;
	public void setF_OUT_Response(EncryptionResponse OUT_Response);
	public java.util.Map getOutDataMap();
}
