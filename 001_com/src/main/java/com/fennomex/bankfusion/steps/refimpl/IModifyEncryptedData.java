/*
 * Declares a step contract that takes a ModifyPasswordRequest under the key ModifyRequest and
 * yields an EncryptionResponse under the key Response. Both values are also reachable through raw
 * in and out maps.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.EncryptionResponse;
import bf.com.oblatro.bankfusion.attributes.ModifyPasswordRequest;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IModifyEncryptedData extends Processable {

    public final static String IN_ModifyRequest = "ModifyRequest";

    /**
     * The output key is the bare word Response, not the attribute type name EncryptionResponse.
     */
    public final static String OUT_Response = "Response";

    public void process(final BankFusionEnvironment env) throws BankFusionException;

    public ModifyPasswordRequest getF_IN_ModifyRequest();

    public void setF_IN_ModifyRequest(ModifyPasswordRequest p_F_IN_ModifyRequest);

    public Map getInDataMap();

    public EncryptionResponse getF_OUT_Response();

    public void setF_OUT_Response(EncryptionResponse p_F_OUT_Response);

    public Map getOutDataMap();

}
