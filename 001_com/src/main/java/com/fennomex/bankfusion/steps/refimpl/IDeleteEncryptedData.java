/*
 * Models a step that takes a DeleteRequest and exposes an EncryptionResponse named Response. Each
 * is reachable through a typed getter and setter, and getInDataMap and getOutDataMap return raw
 * maps.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.DeleteRequest;
import bf.com.oblatro.bankfusion.attributes.EncryptionResponse;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IDeleteEncryptedData extends Processable {
    public static final String IN_DeleteRequest = "DeleteRequest"; //$NON-NLS-1$

    public static final String OUT_Response = "Response"; //$NON-NLS-1$

    public void process(BankFusionEnvironment env) throws BankFusionException;

    public DeleteRequest getF_IN_DeleteRequest();

    public void setF_IN_DeleteRequest(DeleteRequest obj);

    public Map getInDataMap();

    /**
     * The output type is EncryptionResponse even though the input is a DeleteRequest.
     */
    public EncryptionResponse getF_OUT_Response();

    public void setF_OUT_Response(EncryptionResponse obj);

    public Map getOutDataMap();

}
