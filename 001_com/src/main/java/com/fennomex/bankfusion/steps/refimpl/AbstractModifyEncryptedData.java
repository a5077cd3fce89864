package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.EncryptionResponse;
import bf.com.oblatro.bankfusion.attributes.ModifyPasswordRequest;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * Step holding one ModifyPasswordRequest input and one EncryptionResponse output. process does
 * nothing here, so any real work has to come from a subclass.
 */
public abstract class AbstractModifyEncryptedData implements IModifyEncryptedData {

    /**
     * @category Constructor for Step Class IModifyEncryptedData.
     */
    public AbstractModifyEncryptedData(
            BankFusionEnvironment env) {
        // The field initializer has already run by this point, so the request object exists. Its
        // three strings start empty rather than null.
        f_IN_ModifyRequest.setPassWord("");
        f_IN_ModifyRequest.setNewPassWord("");
        f_IN_ModifyRequest.setDataIdentifier("");
        // The response field has no initializer, so each constructor must create it. Otherwise
        // getOutDataMap would map "Response" to null.
        f_OUT_Response = new EncryptionResponse();
        f_OUT_Response.setResponse("");
    }

    /**
     * @category Default Constructor for Step Class IModifyEncryptedData.
     */

    public AbstractModifyEncryptedData() {
        // Keep this in step with the constructor that takes env, which ignores its argument.
        f_IN_ModifyRequest.setPassWord("");
        f_IN_ModifyRequest.setNewPassWord("");
        f_IN_ModifyRequest.setDataIdentifier("");
        f_OUT_Response = new EncryptionResponse();
        f_OUT_Response.setResponse("");
    }

    /**
     * @category process.
     */

    @Override
    public void process(
            BankFusionEnvironment env)
            throws BankFusionException {

    }

    /**
     * @category Declaration of f_IN_ModifyRequest Variable.
     * IN ModifyRequest ModifyPasswordRequest
     */
    private ModifyPasswordRequest f_IN_ModifyRequest = new ModifyPasswordRequest();

    /**
     * @category IN Getter Method for ModifyRequest
     * @return returns ModifyPasswordRequest 
     */

    @Override
    public ModifyPasswordRequest getF_IN_ModifyRequest() {
        return f_IN_ModifyRequest;
    }

    /**
     * @category IN Setter Method for ModifyRequest
     * @param param The f_IN_ModifyRequest to set.
     */

    @Override
    public void setF_IN_ModifyRequest(ModifyPasswordRequest param) {
        f_IN_ModifyRequest = param;
    }

    /**
     * @category InDataMap
     * @return returns Map
     */
    @Override
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        // The key must match the IN name "ModifyRequest". The map holds whatever object the field
        // holds now, which may be null if a caller set it so.
        dataInMap.put("ModifyRequest", f_IN_ModifyRequest);
        return dataInMap;
    }

    /**
     * @category Declaration of f_OUT_Response Variable.
     * OUT Response EncryptionResponse
     */
    private EncryptionResponse f_OUT_Response;

    /**
     * @category OUT Getter Method for Response
     * @return returns EncryptionResponse 
     */

    @Override
    public EncryptionResponse getF_OUT_Response() {
        return f_OUT_Response;
    }

    /**
     * @category OUT Setter Method for Response
     * @param param The f_OUT_Response to set.
     */

    @Override
    public void setF_OUT_Response(EncryptionResponse param) {
        f_OUT_Response = param;
    }

    /**
     * @category OutDataMap
     * @return returns Map
     */
    @Override
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("Response", f_OUT_Response);
        return dataOutMap;
    }

}
