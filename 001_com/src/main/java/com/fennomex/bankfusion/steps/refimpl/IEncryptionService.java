/*
 * Declares a processable step contract that takes a StoreRequest and yields two outputs, an
 * EncryptionResponse and an EncryptedData value. Each name constant pairs with a typed getter and
 * setter. getInDataMap and getOutDataMap return raw, unparameterised maps, so their entries come
 * back as Object and need a cast.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.EncryptedData;
import bf.com.oblatro.bankfusion.attributes.EncryptionResponse;
import bf.com.oblatro.bankfusion.attributes.StoreRequest;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IEncryptionService extends Processable {

    public static final String IN_StoreRequest = "StoreRequest";

    /**
     * The two outputs are separate slots with separate setters; nothing in this contract links
     * their values.
     */
    public static final String OUT_EncryptionResponse = "EncryptionResponse";

    public static final String OUT_EncryptedData = "EncryptedData";

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public StoreRequest getF_IN_StoreRequest();

    public void setF_IN_StoreRequest(StoreRequest obj);

    public Map getInDataMap();

    public EncryptionResponse getF_OUT_EncryptionResponse();

    public void setF_OUT_EncryptionResponse(EncryptionResponse obj);

    public EncryptedData getF_OUT_EncryptedData();

    public void setF_OUT_EncryptedData(EncryptedData obj);

    public Map getOutDataMap();

}
