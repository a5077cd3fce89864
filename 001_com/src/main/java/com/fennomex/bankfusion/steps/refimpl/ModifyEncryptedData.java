/*
 * Changes the password stored for an encrypted data record, looked up by its identifier. The
 * identifier, old password and new password are each checked for null or empty, and a business
 * error event is raised naming the field. The stored record is then retrieved and its decrypted
 * password is compared with the old one. A referral may be raised before the service's modify
 * call. The outcome is returned as response text, not as a thrown failure.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.EncryptionResponse;

import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.oblatro.bankfusion.common.runtime.service.ServiceManager;
import com.oblatro.bankfusion.encryption.client.data.EncryptedData;
import com.oblatro.bankfusion.subsystem.security.IEncryptionService;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ModifyEncryptedData extends AbstractModifyEncryptedData
{

    private static final long serialVersionUID = 1L;

    public static final String CVS_REVISION = "$Revision: 1.1.2.2 $";

    private static final transient Log logger = LogFactory.getLog(ModifyEncryptedData.class.getName());

    public ModifyEncryptedData() {
        // default constructor
    }

    /**
     * Invisible constructor
     */
    public ModifyEncryptedData(BankFusionEnvironment env) {
    }

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
    	// The service is looked up by name on every call.
    	IEncryptionService encryptionService = (IEncryptionService)ServiceManager.getInstance().getServiceForName("EncryptionService");
    	Map details = new HashMap();
    	EncryptionResponse response = new EncryptionResponse();
    	String responseText = null;
    	String dataIdentifier = getF_IN_ModifyRequest().getDataIdentifier();
    	String oldPassword = getF_IN_ModifyRequest().getPassWord();
    	String newPassword = getF_IN_ModifyRequest().getNewPassWord();
    	
    	if(dataIdentifier == null || dataIdentifier.equals(""))
    	{
    		// All three checks use the same event code and pass only the field's label as the
    		// parameter.
    		BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400255, new Object[]{"Alias(data Identifier)"}, logger, env);
    	}
    	if(oldPassword == null || oldPassword.equals(""))
    	{
    		BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400255, new Object[]{"old Password"}, logger, env);
    	}
    	if(newPassword == null || newPassword.equals(""))
    	{
    		BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400255, new Object[]{"New Password"}, logger, env);
    	}
    		
    	EncryptedData encryptedData = null;
    	//retrieve record for that id 
    	try
    	{
    	// If retrieval throws, the exception message becomes the response and modify is not
    	// attempted.
    	encryptedData = encryptionService.retrieve(dataIdentifier);
    	}
    	catch(Exception e)
    	{
    		responseText = e.getMessage();
    		response.setResponse(responseText);
    		setF_OUT_Response(response);
    		return;
    	}
    	//check the old password against the stored record
    	if(encryptedData.getId() != null)
    	{
    		// Exact, case-sensitive comparison of the stored decrypted password with the supplied
    		// old one.
    		if(!encryptedData.getDecryptedPassword().equals(oldPassword)){
    			//fail the transaction
    			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400256, null, logger, env);
    		}
    	}
    	else{
    		//throw exception unique id does not exists
    		BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400257, new Object[]{dataIdentifier}, logger, env);
    	}
    	// The referral details carry only the identifier and a fixed operation label.
    	details.put(EncryptionServiceFatom.DATA_IDENTIFIER, dataIdentifier);
		details.put(EncryptionServiceFatom.OPERATION, "Modify Data");
		
		// The referral is raised before the data is changed, and only when the shared check allows
		// it.
		if(EncryptionServiceFatom.isReferralRaisable())
			EncryptionServiceFatom.raiseReferral(details);
		//encrypt new password update response object. call modify from the service
		try
    	{
    		// On failure the exception message replaces the success text. That message can be null
    		// if the exception carries none.
    		encryptionService.modify(dataIdentifier, newPassword);
    		responseText = "Successfully modified the record";
    	}catch(Exception e)
    	{
    		responseText = e.getMessage();
    	}
    	response.setResponse(responseText);
		setF_OUT_Response(response);
    
    }
}
