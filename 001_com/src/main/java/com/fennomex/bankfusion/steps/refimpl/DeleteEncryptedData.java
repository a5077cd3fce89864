/*
 * Deletes a stored encrypted record from the EncryptionService after checking the caller's data
 * identifier and password against it. The outcome is reported as text in the F_OUT_Response
 * output, not by throwing. Validation failures throw AxisFault only to carry a message: the catch
 * block turns any exception from the checks into the response text and returns before anything is
 * deleted. When the checks pass, a referral is raised if EncryptionServiceFatom allows one, and
 * then the record is deleted. The response then holds either a success message or the delete's
 * exception message.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.EncryptionResponse;

import com.oblatro.bankfusion.common.runtime.service.ServiceManager;
import com.oblatro.bankfusion.encryption.client.data.EncryptedData;
import com.oblatro.bankfusion.subsystem.security.IEncryptionService;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

import org.apache.axis2.AxisFault;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This fatom deletes a record of the stored encrypted data for the provided data identifier
 */

public class DeleteEncryptedData extends AbstractDeleteEncryptedData {

    private static final long serialVersionUID = 1L;

    public static final String CVS_REVISION = "$Revision: 1.1.2.2 $";
    
    private static final transient Log logger = LogFactory.getLog(DeleteEncryptedData.class.getName());

    public DeleteEncryptedData() {
        super();
    }

    public DeleteEncryptedData(BankFusionEnvironment env) {
    }

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
    	
    	// Looked up on every call; the same service instance serves both the retrieve check and
    	// the delete.
    	IEncryptionService encryptionService = (IEncryptionService) ServiceManager.getInstance().getServiceForName("EncryptionService");
        Map details = new HashMap();
        // The same response object is filled on every exit path: validation failure, delete
        // failure or success.
        EncryptionResponse response = new EncryptionResponse();
        String responseText = null;
        String dataIdentifier = getF_IN_DeleteRequest().getDataIdentifier();
        String password = getF_IN_DeleteRequest().getPassWord();
   
        try{
        	// The identifier is checked before the password, so a request missing both values
        	// reports only the identifier error.
        	if(dataIdentifier==null || dataIdentifier.equals("")){
        		throw new AxisFault("Empty mandatory parameters: DataIdentifier");
        	}
        	else{
        		if(password==null || password.equals("")){
                	throw new AxisFault("Empty mandatory parameters:Password");
                }
        		
        		// The stored password is read from the retrieved record and compared with the
        		// supplied one below.
        		EncryptedData encryptedData=encryptionService.retrieve(dataIdentifier);
        		
        		// A record without an id means the data identifier was not found.
				if(encryptedData.getId()==null){
					throw new AxisFault("Invalid data identifier");
				}
				else{
					String decryptedPassword=encryptedData.getDecryptedPassword();
					// The password check is case sensitive.
					if(!decryptedPassword.equals(password)){
						throw new AxisFault("Invalid password: Please provide the correct data");
					}
				}
        	}
        }
        catch (Exception e) {
            // Catches every exception, including any thrown by retrieve, so no exception from the
            // checks leaves process.
            responseText = e.getMessage();
            response.setResponse(responseText);
            setF_OUT_Response(response);
            return;
        }

        
        // Raise a referral if the fatom is authorisation enabled.
        
        details.put(EncryptionServiceFatom.DATA_IDENTIFIER, dataIdentifier);
        
        details.put(EncryptionServiceFatom.OPERATION, "Delete data");
 	    // The referral is raised before the delete is attempted, so it is raised even if the
 	    // delete then fails.
 	    if(EncryptionServiceFatom.isReferralRaisable()){
	    	EncryptionServiceFatom.raiseReferral(details);
	    }

        try {
            
            encryptionService.delete(dataIdentifier);
            responseText = "Successfully deleted the record";
        }
        
        catch (Exception e) {
            // A failed delete is reported only through the response text; process still returns
            // normally.
            responseText = e.getMessage();
        }
        
        response.setResponse(responseText);
        setF_OUT_Response(response);
    }
}
