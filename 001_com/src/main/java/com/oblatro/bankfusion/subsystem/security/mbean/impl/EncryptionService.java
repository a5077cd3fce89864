/*
 * Exposes encryption as a managed service by wrapping an AbstractBankFusionEncryptionService,
 * which comes from BankFusionEncryptionServiceManager unless it is passed in. The storage calls
 * store, retrieve, modify and delete pass straight through and rethrow any failure. The provider
 * and algorithm queries and the AS400-token, user-data and string helpers catch failures, raise a
 * technical event with the stack trace, and return null or an empty list instead. The helpers read
 * their key alias from conf/bankfusion.properties on every call and pass it to the wrapped service
 * as the data identifier. An AS400 token is encrypted onto BankFusionThreadLocal and later
 * decrypted from the token held by the user session.
 */
package com.oblatro.bankfusion.subsystem.security.mbean.impl;

import com.oblatro.bankfusion.encryption.client.data.EncryptedData;
import com.oblatro.bankfusion.encryption.client.service.AbstractBankFusionEncryptionService;
import com.oblatro.bankfusion.subsystem.security.BankFusionEncryptionServiceManager;
import com.oblatro.bankfusion.subsystem.security.IEncryptedDataDao;
import com.oblatro.bankfusion.subsystem.security.runtime.eventcode.EncryptionEventCodes;
import com.oblatro.bankfusion.subsystem.security.runtime.impl.AS400Token;
import com.oblatro.bankfusion.subsystem.security.runtime.impl.EncryptedDataBFPersistenceDao;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.security.gateway.interfaces.IUserSession;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.services.AbstractService;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.Validate;
import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class will be invoked when encryption service to perform encrypt/decrypt operations.
 */
public class EncryptionService extends AbstractService implements EncryptionServiceMBean {

    public static final String CVS_REVISION = "$Revision: 1.1.2.2 $"; //$NON-NLS-1$

    /** The logger. */
    private static final transient Log LOG = LogFactory.getLog(EncryptionService.class.getName());

    static {
        Tracer.register(CVS_REVISION);
    }
    
    /** The encryption service to be used by this wrapper object */
    private AbstractBankFusionEncryptionService bankFusionEncryptionService;

    /** Persistence support object to create persistence related instances */
    private IPersistenceObjectsFactory persistenceObjectsFactory = null;

    /**
     * Constructor
     */
    public EncryptionService() {
        this.bankFusionEncryptionService = BankFusionEncryptionServiceManager.getEncryptionService();
        // persistenceObjectsFactory still holds its initial null here, so null is the value handed
        // to the new DAO.
        this.bankFusionEncryptionService.setEncryptedDataDao( new EncryptedDataBFPersistenceDao(this.persistenceObjectsFactory));
    }

    /**
     * Constructor that takes an encryption service as input
     * @param bankFusionEncryptionService AbstractBankFusionEncryptionService
     */
    public EncryptionService(AbstractBankFusionEncryptionService bankFusionEncryptionService){
        // Uses the given service as it is and installs no DAO, so the service keeps whatever DAO
        // it already has.
        this.bankFusionEncryptionService = bankFusionEncryptionService;
    }

    /**
     * Allows wrapping of a specific storage interface
     * @param encryptedDataDao IEncryptedDataDao
     */
    public EncryptionService(IEncryptedDataDao encryptedDataDao) {
        this.bankFusionEncryptionService = BankFusionEncryptionServiceManager.getEncryptionService();
        // Fetches the service from the manager, then installs the given DAO on it, so storage
        // calls go through that DAO.
        this.bankFusionEncryptionService.setEncryptedDataDao(encryptedDataDao);
    }

    /**
     * This method is responsible for returning the service name for this service.
     *
     * @return The name of the service.
     */
    protected String getServiceName() {
        return "EncryptionService"; //$NON-NLS-1$
    }


    /**
    * This method changes the encryption provider and algorithm used by the service. 
    * @param newProvider.
    * @param newAlgorithm.
    */
    public void changeEncryptionAlgorithm(String newProvider, String newAlgorithm) {
        if(LOG.isDebugEnabled()) {
            LOG.debug("changeEncryptionAlgorithm called ");//$NON-NLS-1$
        }
        try {
            bankFusionEncryptionService.changeEncryptionAlgorithm(newProvider, newAlgorithm);
        }catch (Exception e) {
                // The failure is not rethrown: an error event carrying the stack trace is raised
                // and the method returns normally, so the caller cannot tell from the call alone
                // whether the algorithm changed.
                TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                      11900001,
                      new Object[] {ExceptionUtils.getFullStackTrace(e)},
                      LOG);
           
        }
    }

    /**
    * This method delete the encrypted data for given unique identifier from the service. 
    * @param dataIdentifier.
    */
    public void delete(String dataIdentifier) throws Exception {
       // Any exception from the wrapped service reaches the caller unchanged, and no event is
       // raised here, unlike in the query methods.
       try {
                bankFusionEncryptionService.delete(dataIdentifier);
        } catch (Exception e) {
                throw e;
        }
    }

    /**
    * This method returns the encryption algorithms supported by the given provider. 
    */
    public String[] getAlgorithms(String providerName) {
        StringBuffer algos = new StringBuffer();
        String[] algorithms = null;
        try {
            // If the service throws, or returns null so that the loop fails, an error event is
            // raised and null is returned. Otherwise the service's own array is returned.
            algorithms = bankFusionEncryptionService.getAlgorithms(providerName);
            for( String algorithm : algorithms) {
                algos.append(algorithm).append('/');
            }
        }catch (Exception e) {
             TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                     EncryptionEventCodes.I_GET_ENCRYPTION_ALGORYTHM,
                     new Object[] {ExceptionUtils.getFullStackTrace(e)},
                             LOG);
        }

        return algorithms;
    }
    
    /**
     * This method return the entire list of possible providers. 
    */
    public String[] getProviders() {
        String[] providers = null;
        try {
                providers = bankFusionEncryptionService.getProviders();
        }catch (Exception e) {
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                    EncryptionEventCodes.I_GET_ALGORYTHM_PROVIDERS,
                    new Object[] {ExceptionUtils.getFullStackTrace(e)},
                            LOG);
        }

        // Returns null after a failure, so callers must handle null.
        return providers;
    }

    /**
    * This method modifies an existing entry for the given unique identifier in the service. 
    * @param dataIdentifier.
    * @param data.
    */
    public void modify(String dataIdentifier, String data) throws Exception{
        try {
            // Passes through like delete; failures propagate to the caller.
            bankFusionEncryptionService.modify(dataIdentifier, data);
       }catch (Exception e) {
            throw e;
        }

    }

    /**
     *     This method stores encrypted data in the service's repository for a given unique identifier and data.
     *     @param dataIdentifier.
     *  @param userName.
     *  @param data.
     */
    public void store(String dataIdentifier, String userName, String data) throws Exception {
       try {
                // Passes through like delete; failures propagate to the caller.
                bankFusionEncryptionService.store(dataIdentifier, userName, data);
       }catch (Exception e) {
             throw e;
       }
   }

    /**
     *     This method retrieves the encrypted data for a given unique identifier from the service repository.
     *     @param dataIdentifier.
     *     
     */
    public EncryptedData retrieve(String dataIdentifier) throws Exception{
        EncryptedData  encryptedData = null;
        try {
            // Returns whatever the wrapped service returns; exceptions propagate.
            encryptedData = bankFusionEncryptionService.retrieve(dataIdentifier);
        }catch (Exception e) {
             throw e;
        }
        
        return encryptedData;        
    }
    
    /**
     * Retrieves the encrypted data dao. 
     * 
     * @return
     */
    public IEncryptedDataDao getEncryptedDataDao() {
        // The DAO belongs to the wrapped service, not to this class, so after
        // setBankFusionEncryptionService this reports the new service's DAO.
        return this.bankFusionEncryptionService.getEncryptedDataDao();
    }

    /**
     * Sets the encrypted data dao.

     * @param encryptedDataDao
     */
    public void setEncryptedDataDao(IEncryptedDataDao encryptedDataDao) {
        this.bankFusionEncryptionService.setEncryptedDataDao(encryptedDataDao);
    }

    /**
     * Getter method for encryption service.
     *
     * @return bankFusionEncryptionService AbstractBankFusionEncryptionService
     */
    public AbstractBankFusionEncryptionService getBankFusionEncryptionService() {
        return bankFusionEncryptionService;
    }

    /**
     * Sets the encryption service return by the BankfusionEncryptionServiceManager.
     *
     * @param bankFusionEncryptionService
     */
    public void setBankFusionEncryptionService(AbstractBankFusionEncryptionService bankFusionEncryptionService) {
        // The DAO of the previous service is not carried over; from now on the new service's own
        // DAO is used.
        this.bankFusionEncryptionService = bankFusionEncryptionService;
    }

    /**
     * Getter method for {@link IPersistenceObjectsFactory}.
     * 
     * @return
     */
    public IPersistenceObjectsFactory getPersistenceObjectsFactory() {
        return persistenceObjectsFactory;
    }

    /**
     * Sets the {@link IPersistenceObjectsFactory} object.
     * 
     * @param persistenceObjectsFactory
     */
    public void setPersistenceObjectsFactory(
            IPersistenceObjectsFactory persistenceObjectsFactory) {
        // Only this field changes; a DAO already built by the default constructor keeps the null
        // it was given.
        this.persistenceObjectsFactory = persistenceObjectsFactory;
    }

    /**
     * Returns the algorithms supported by the given provider as a '/'-separated string. 
     */
    public String printAlgorithmList(String providerName) {
        // Appends '/' after every algorithm, the last included, so {"AES", "DES"} gives
        // "AES/DES/". When getAlgorithms returns null after a failure, the result is the empty
        // string.
        StringBuffer algorithmString = new StringBuffer("");//$NON-NLS-1$
            String[] algos = getAlgorithms(providerName);
            if (algos != null) {
                for (int i = 0; i < algos.length; i++) {
                       algorithmString.append(algos[i]).append('/');
                }
            }
        return algorithmString.toString();
    }

    /**
     * This is an extension method for encrypting AS400 token details and storing it in BankFusionThreadLocal.
     * @param userName
     * @param tokenData
     */
    public void encryptAS400Token(String userName, String tokenData) {
        EncryptedData encryptedData = null;
        
        // The alias is read from conf/bankfusion.properties on each call, with the property name
        // itself passed as the third argument. getTokenFromSession must read the same alias.
        String dataIdentifier = BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "AS400_ENCRYPTION_KEYALIAS", "AS400_ENCRYPTION_KEYALIAS"); //$NON-NLS-1$ //$NON-NLS-2$
        
        try {
            encryptedData = bankFusionEncryptionService.encryptAS400Token(dataIdentifier, userName, tokenData);            
            // The encrypted token is stored on the current thread only when encryption succeeds.
            // On failure an info-level event is raised and nothing is stored.
            BankFusionThreadLocal.setAS400TokenDetails(encryptedData);
        }catch(Exception e) {
             TechnicalEventSupport.getInstance().raiseTechnicalInfoEvent(
                  EncryptionEventCodes.I_STORE_ENCRYPTED_DATA, 
                  new Object[]{ExceptionUtils.getFullStackTrace(e)},
                  LOG);            
        }        
    }

    /**
     * This is an extension method for retrieving already stored AS400Token from the user session.
     * @param userSession
     * @return
     */
    public String getTokenFromSession(final IUserSession userSession) {
        
        // Uses the same AS400 alias as encryptAS400Token, so a token can be decrypted only while
        // that property is unchanged.
        String dataIdentifier = BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "AS400_ENCRYPTION_KEYALIAS", "AS400_ENCRYPTION_KEYALIAS"); //$NON-NLS-1$ //$NON-NLS-2$
        String decryptedAS400TokenID = null;
        
        try {
            AS400Token tokenLocator = userSession.getAS400Token();
            // Validate.notNull throws IllegalArgumentException when the session holds no token.
            // The catch below turns this, or a null session, into an info event, and the method
            // returns null.
            Validate.notNull(tokenLocator);
            
            EncryptedData encryptedData = tokenLocator.getEncryptedData();
            // Decrypts using the session's user ID together with the stored cipher text and
            // encoded cipher parameters. The plain token is read from the result's decrypted
            // password field.
            EncryptedData decryptedData = bankFusionEncryptionService.decryptAS400Token(dataIdentifier, userSession.getUserId(), encryptedData.getCipherText(), encryptedData.getEncodedCipherParameters());
            decryptedAS400TokenID = decryptedData.getDecryptedPassword();
        } catch(Exception e) {
            TechnicalEventSupport.getInstance().raiseTechnicalInfoEvent(
                    EncryptionEventCodes.I_RETRIEVE_ENCRYPTED_DATA, 
                    new Object[]{ExceptionUtils.getFullStackTrace(e)},
                    LOG);            
        }
        return decryptedAS400TokenID;
    }

    public EncryptedData encryptUserData(String userName, String password) {
        EncryptedData encryptedData = null;
        
        // User data and plain strings share the USERDATA alias, which is separate from the AS400
        // alias.
        String dataIdentifier = BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "USERDATA_ENCRYPTION_KEYALIAS", "USERDATA_ENCRYPTION_KEYALIAS");
        try {
            encryptedData = bankFusionEncryptionService.encryptUserData(dataIdentifier, userName, password);            
        }catch(Exception e) {
            TechnicalEventSupport.getInstance().raiseTechnicalInfoEvent(
                 EncryptionEventCodes.I_STORE_ENCRYPTED_DATA, 
                 new Object[]{ExceptionUtils.getFullStackTrace(e)},
                 LOG);      
        }
        // Null when encryption failed.
        return encryptedData;        
    }    
    
    public List<String> decryptUserData(EncryptedData encryptedUserData) {
        String dataIdentifier = BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "USERDATA_ENCRYPTION_KEYALIAS", "USERDATA_ENCRYPTION_KEYALIAS");
        // If the input is null or decryption fails, the list comes back empty rather than null, so
        // callers should check its size before reading it.
        List<String> userData = new ArrayList<String>();
        try {
            Validate.notNull(encryptedUserData);
            // The user name is taken from the encrypted input and the key alias is read from
            // properties.
            EncryptedData decryptedData = bankFusionEncryptionService.decryptUserData(dataIdentifier, 
                                                                                     encryptedUserData.getUserName(), 
                                                                                     encryptedUserData.getCipherText(), 
                                                                                     encryptedUserData.getEncodedCipherParameters()
                                                                                    );
            // On success, index 0 holds the user name and index 1 holds the password.
            userData.add(decryptedData.getUserName());
            userData.add(decryptedData.getDecryptedPassword());
        } catch(Exception e) {
            TechnicalEventSupport.getInstance().raiseTechnicalInfoEvent(
                           EncryptionEventCodes.I_RETRIEVE_ENCRYPTED_DATA, 
                           new Object[]{ExceptionUtils.getFullStackTrace(e)},
                           LOG);            
         }
        return userData;
     }
    
    public EncryptedData encryptString(String stringToencrypt) {
        EncryptedData encryptedData = null;
        
        // Uses the same USERDATA alias as the user-data helpers, so strings and user data are
        // encrypted under one key alias.
        String dataIdentifier = BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "USERDATA_ENCRYPTION_KEYALIAS", "USERDATA_ENCRYPTION_KEYALIAS");
        try {
            encryptedData = bankFusionEncryptionService.encryptString(dataIdentifier, stringToencrypt);            
        }catch(Exception e) {
            TechnicalEventSupport.getInstance().raiseTechnicalInfoEvent(
                 EncryptionEventCodes.I_STORE_ENCRYPTED_DATA, 
                 new Object[]{ExceptionUtils.getFullStackTrace(e)},
                 LOG);      
        }
        return encryptedData;        
    }    
    
    public String decryptString(EncryptedData encryptedString) {
        String dataIdentifier = BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "USERDATA_ENCRYPTION_KEYALIAS", "USERDATA_ENCRYPTION_KEYALIAS");
        String decryptedString = null;
        try {
            Validate.notNull(encryptedString);
            EncryptedData decryptedData = bankFusionEncryptionService.decryptString(dataIdentifier,
                                                                                      encryptedString.getCipherText(), 
                                                                                      encryptedString.getEncodedCipherParameters()
                                                                                    );
            // The plain text is read from the result's cipher text field, not from the decrypted
            // password field that the other decrypt helpers use.
            decryptedString = decryptedData.getCipherText();
        } catch(Exception e) {
            TechnicalEventSupport.getInstance().raiseTechnicalInfoEvent(
                           EncryptionEventCodes.I_RETRIEVE_ENCRYPTED_DATA, 
                           new Object[]{ExceptionUtils.getFullStackTrace(e)},
                           LOG);            
         }
        // Null when the input was null or decryption failed.
        return decryptedString;
     }
}
