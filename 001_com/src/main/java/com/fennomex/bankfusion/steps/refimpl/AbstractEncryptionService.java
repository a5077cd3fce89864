/*
 * Carries a StoreRequest input and two outputs, an EncryptionResponse and an EncryptedData record,
 * and exposes them as string-keyed maps. Both constructors set each string property they touch to
 * "": the request's user name, password and data identifier, the response text, and the output
 * record's identifier, cipher text, user name, cipher parameters and decrypted password. process
 * does nothing in this class, so any encryption comes from a subclass.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.EncryptedData;
import bf.com.oblatro.bankfusion.attributes.EncryptionResponse;
import bf.com.oblatro.bankfusion.attributes.StoreRequest;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractEncryptionService implements IEncryptionService {
	/**
	 * The request object comes from its field initializer, which runs before this body; the two
	 * output objects have no initializer and are created here.
	 */
	public AbstractEncryptionService(BankFusionEnvironment env) {
		f_IN_StoreRequest.setPassWord("");
		f_IN_StoreRequest.setUserName("");
		f_IN_StoreRequest.setDataIdentifier("");
		f_OUT_EncryptionResponse = new EncryptionResponse();
		f_OUT_EncryptionResponse.setResponse("");
		f_OUT_EncryptedData = new EncryptedData();
		f_OUT_EncryptedData.setDecryptedPassword("");
		f_OUT_EncryptedData.setIdentifier("");
		f_OUT_EncryptedData.setCipherText("");
		f_OUT_EncryptedData.setUserName("");
		f_OUT_EncryptedData.setCipherParameters("");
	}

	/**
	 * Repeats the other constructor's steps, giving the same starting state.
	 */
	public AbstractEncryptionService() {
		f_IN_StoreRequest.setPassWord("");
		f_IN_StoreRequest.setUserName("");
		f_IN_StoreRequest.setDataIdentifier("");
		f_OUT_EncryptionResponse = new EncryptionResponse();
		f_OUT_EncryptionResponse.setResponse("");
		f_OUT_EncryptedData = new EncryptedData();
		f_OUT_EncryptedData.setDecryptedPassword("");
		f_OUT_EncryptedData.setIdentifier("");
		f_OUT_EncryptedData.setCipherText("");
		f_OUT_EncryptedData.setUserName("");
		f_OUT_EncryptedData.setCipherParameters("");
	}

	public void process(BankFusionEnvironment env) throws BankFusionException {
	}

	private StoreRequest f_IN_StoreRequest = new StoreRequest();

	public StoreRequest getF_IN_StoreRequest() {
		return f_IN_StoreRequest;
	}

	public void setF_IN_StoreRequest(StoreRequest value) {
		f_IN_StoreRequest = value;
	}

	/**
	 * One entry, "StoreRequest", holding the current request reference, so changes made through
	 * the map show in the step.
	 */
	public Map getInDataMap() {
		Map dataInMap = new HashMap();
		dataInMap.put("StoreRequest", f_IN_StoreRequest);
		return dataInMap;
	}

	private EncryptionResponse f_OUT_EncryptionResponse;

	public EncryptionResponse getF_OUT_EncryptionResponse() {
		return f_OUT_EncryptionResponse;
	}

	public void setF_OUT_EncryptionResponse(EncryptionResponse value) {
		f_OUT_EncryptionResponse = value;
	}

	private EncryptedData f_OUT_EncryptedData;

	public EncryptedData getF_OUT_EncryptedData() {
		return f_OUT_EncryptedData;
	}

	public void setF_OUT_EncryptedData(EncryptedData value) {
		f_OUT_EncryptedData = value;
	}

	/**
	 * Two entries read at call time, so call it after the outputs have been set.
	 */
	public Map getOutDataMap() {
		Map dataOutMap = new HashMap();
		dataOutMap.put("EncryptionResponse", f_OUT_EncryptionResponse);
		dataOutMap.put("EncryptedData", f_OUT_EncryptedData);
		return dataOutMap;
	}

}
