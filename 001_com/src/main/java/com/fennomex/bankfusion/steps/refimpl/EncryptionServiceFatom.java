/*
 * Stores a username and password under a data identifier through the platform's EncryptionService
 * and returns the stored record. process looks up the service and passes it, a fresh details map
 * and an empty response to storeEncryptedData. That method validates the request and raises an
 * error event for an identifier already in use. It may then raise a referral task built from the
 * details map, and finally stores and re-reads the data to fill the two outputs. The string
 * constants are the keys that storeEncryptedData and raiseReferral share for the details map.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.EncryptionResponse;

import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.oblatro.bankfusion.common.runtime.service.ServiceManager;
import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;
import com.oblatro.bankfusion.encryption.client.data.EncryptedData;
import com.oblatro.bankfusion.subsystem.security.IEncryptionService;
import com.oblatro.bankfusion.subsystem.task.ITaskService;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.TaskService;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EncryptionServiceFatom extends AbstractEncryptionService {

    private static final long serialVersionUID = 1L;

    public final static String CVS_REVISION = "$Revision: 1.1.2.2 $"; //$NON-NLS-1$

    private static final transient Log logger = LogFactory.getLog(EncryptionServiceFatom.class.getName());

    static {
        Tracer.register(CVS_REVISION);
    }
    
    public static String DATA_IDENTIFIER = "dataIdentifier";
    public static String USERNAME = "username";
    public static String PASSWORD = "password";
    public static String ALGORITHM = "algorithm";
    public static String PROVIDER = "provider";
    public static String OPERATION = "operation";

    /**
     * Default process constructor.
     */
    public EncryptionServiceFatom() {
        super();
    }

    public EncryptionServiceFatom(BankFusionEnvironment env) {
        super();
    }

    /**
     * Process logic for the fatom.
     * @param env environment
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        IEncryptionService encryptionService = 
            (IEncryptionService) ServiceManager.getInstance().getServiceForName("EncryptionService");
        Map details = new HashMap();
        EncryptionResponse response = new EncryptionResponse();       
        storeEncryptedData(encryptionService, details, response, env);
    } 

    /**
     * The task comment shows the operation held in details. The whole map is attached to the task,
     * so it must not hold the password.
     */
    public static void raiseReferral(Map details){
        ITaskService taskService = TaskService.getInstance();
        ITask task = taskService.createTask("businessSecurity.autounparkreferral");
        task.setComment("Referral for encryption service operation:" +
                details.get(OPERATION));
        // The map attached here carries the username, data identifier and operation that
        // storeEncryptedData put in it.
        task.setDetails(details);
        taskService.raiseTask(task);
    }
    
    public static boolean isReferralRaisable() {
        String ENCRYPTION_SERVICE_REFERRAL = "BF_EncryptionServiceReferral";
        // Reads the flag from conf/bankfusion.properties and falls back to "true" when it is
        // absent, so referrals are raised by default.
        String result = BankFusionPropertySupport.getProperty("conf/bankfusion.properties",
                ENCRYPTION_SERVICE_REFERRAL, "true");
        // The comparison ignores case, so "TRUE" enables referrals, while "false", "yes" or any
        // other value disables them.
        if (result.equalsIgnoreCase("true")) {
            return true;
        } 
        return false;
    }

    private void storeEncryptedData(IEncryptionService encryptionService, Map details, 
            EncryptionResponse response, BankFusionEnvironment env){
        EncryptedData encryptedData = null;
        String dataIdentifier = getF_IN_StoreRequest().getDataIdentifier();
        String storeUsername = getF_IN_StoreRequest().getUserName(); 
        String storePassWord = getF_IN_StoreRequest().getPassWord();
        bf.com.oblatro.bankfusion.attributes.EncryptedData outputData = 
            new bf.com.oblatro.bankfusion.attributes.EncryptedData();         
        String responseText = null;  
        // Each null or empty field raises an error event; if a raise throws, the catch below
        // returns its message as the response and nothing is stored.
        try{
            if (dataIdentifier == null || dataIdentifier.length() == 0){
                BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400255,
                        new Object[] {"Alias(data Identifier)"},logger, env);
            }
            if (storePassWord == null || storePassWord.length() == 0){
                BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400255,
                        new Object[] {"Password"},logger, env);
            }
            if (storeUsername == null || storeUsername.length() == 0){
                BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400255,
                        new Object[] {"User Name"},logger, env);
            }            
        }catch (Exception e){
            responseText = e.getMessage();
            response.setResponse(responseText);
            setF_OUT_EncryptionResponse(response);
            return;
        }

        // Only the username and identifier go into the map; the password stays in the local
        // variable and is passed straight to store.
        details.put(USERNAME, storeUsername);
        details.put(DATA_IDENTIFIER, dataIdentifier);
        details.put(OPERATION, "Store data");
        EncryptedData encData = null; 
        try{
            // A lookup failure is logged and reported with the same event and identifier as an
            // existing record.
            encData = encryptionService.retrieve(dataIdentifier);
        }catch (Exception e){
            logger.error(e.getLocalizedMessage());
            BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400254,
                    new Object[]{dataIdentifier}, logger, env);
        }
        if(encData != null){
            // A record that comes back with a non-null id counts as existing and raises the event
            // for this identifier.
            if(encData.getId() != null){
                BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400254,
                        new Object[]{dataIdentifier}, logger, env);               
            }
        }
        //If there is a referral to raise
        if(isReferralRaisable()){
            raiseReferral(details);
        }
        try {
            encryptionService.store(dataIdentifier, storeUsername, storePassWord);
            // Re-reading after the store supplies the values for the output record; if either call
            // throws, encryptedData stays null and the exception message becomes the response
            // text.
            encryptedData = encryptionService.retrieve(dataIdentifier);
            
        }catch (Exception e){
            responseText = e.getMessage();
        }  
        
        // On success responseText is still null, so a null response marks a normal store.
        response.setResponse(responseText);
        // When nothing was retrieved, the output record is returned with no fields set.
        if(encryptedData != null){
            outputData.setCipherParameters(encryptedData.getEncodedCipherParameters());
            outputData.setCipherText(encryptedData.getCipherText());
            outputData.setUserName(encryptedData.getUserName());
            outputData.setDecryptedPassword(encryptedData.getDecryptedPassword());
            outputData.setIdentifier(encryptedData.getId());
        } 
        setF_OUT_EncryptionResponse(response);
        setF_OUT_EncryptedData(outputData);  
    }
}
