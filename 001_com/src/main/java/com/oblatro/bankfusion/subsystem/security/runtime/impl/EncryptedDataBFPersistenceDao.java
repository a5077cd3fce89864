/*
 * Stores and loads EncryptedData records as EncryptedData business objects through a persistence
 * factory. Each data operation first gets a usable factory, either from checkPersistenceFactory
 * or, in retrieve, a new private factory. It then begins a transaction, does one lookup or write,
 * commits, and closes the private session in a finally block. The factory field is shared state:
 * it is replaced whenever it is null or reports no open session. Two private converters copy the
 * id, user name, cipher text and cipher parameters between the client object and the business
 * object.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.oblatro.bankfusion.encryption.client.data.EncryptedData;
import com.oblatro.bankfusion.subsystem.security.IEncryptedDataDao;
import com.fennomex.bankfusion.bo.refimpl.IBOEncryptedData;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * A simple Persistent Object based encrypted data store<br>
 * Requires <code>EncryptedData</code> Business Object
 */

public class EncryptedDataBFPersistenceDao implements IEncryptedDataDao {

    /**
     * Shared by create, delete, update and retrieveAll; checkPersistenceFactory may overwrite it,
     * so after a call it may no longer be the factory the constructor received.
     */
    private IPersistenceObjectsFactory persistenceObjectsFactory = null;

    
    /**
     * Exception messages used by create, update and delete below.
     */
    private static final String ALIAS_ALREADY_EXISTS = "Alias Already Exists with the same name"; 

	private static final String ALIAS_DOES_NOT_EXIST = "Alias does not Exist Retrieve failed"; 
	
	private static final String ALIAS_DOES_NOT_EXIST_CANNOT_MODIFY = "Alias does not Exist Modify failed"; 
	
	private static final String ALIAS_DOES_NOT_EXIST_DELETE = "Alias does not Exist Delete Operation failed";
	
    
    /**
     * Creates the store on the given factory; a private factory is obtained when it is null or closed.
     * 
     * @param persistenceObjectsFactory
     */
    public EncryptedDataBFPersistenceDao(IPersistenceObjectsFactory persistenceObjectsFactory) {
        // The argument may be null; nothing is checked here, and the first data operation resolves
        // a usable factory.
        this.persistenceObjectsFactory = persistenceObjectsFactory;
    }

    /** {@inheritDoc} */
    public void create(EncryptedData encryptedData) throws Exception {
        try {
            checkPersistenceFactory();
            persistenceObjectsFactory.beginTransaction();
            // The existence check runs inside the same transaction as the insert, so a duplicate
            // id throws before anything is created and the commit is never reached.
            IBOEncryptedData encData = (IBOEncryptedData) persistenceObjectsFactory.findByPrimaryKey("EncryptedData", encryptedData.getId(), true);
        	if (encData != null) {
        		throw new Exception(ALIAS_ALREADY_EXISTS);
        	}
        	// Addition to the existing alias List
        	persistenceObjectsFactory.create("EncryptedData", getBOEncryptedData(encryptedData));
            persistenceObjectsFactory.commitTransaction();
        } finally {
            // Runs on success and failure alike, and closes the session of whatever factory the
            // field holds at that point, including one handed to the constructor.
            persistenceObjectsFactory.closePrivateSession();
        }
    }

    /** {@inheritDoc} */
    public void delete(String id) throws Exception {
        try {
            checkPersistenceFactory();
            persistenceObjectsFactory.beginTransaction();

            persistenceObjectsFactory.remove("EncryptedData", id, false);

            persistenceObjectsFactory.commitTransaction();
        } catch(Exception e) {
        	// Every failure in the block, not only a missing id, surfaces with this message; the
        	// original exception is kept as the cause.
        	throw new Exception(ALIAS_DOES_NOT_EXIST_DELETE, e);
        } finally {
            persistenceObjectsFactory.closePrivateSession();
        }
    }

    /** {@inheritDoc} */
    public EncryptedData retrieve(String id) throws Exception {
        // Unlike the other operations, retrieve neither uses nor replaces the shared field; it
        // works on its own private factory, obtained with true rather than false.
        IPersistenceObjectsFactory factory = getPrivateFactory();
        try {
        	factory.beginTransaction();
        	String whereClause = "where boID = ?";
        	ArrayList args = new ArrayList();
        	args.add(id);
        	Iterator iterator = factory.findByQuery("EncryptedData", whereClause, args, null, true).iterator();
        	// Only the first matching row is used; with no match, null is passed on to the
        	// converter.
        	IBOEncryptedData boEncryptedData = iterator.hasNext() ? (IBOEncryptedData) iterator.next() : null;
            factory.commitTransaction();
            // getEncryptedData never returns null, so a missing id yields an EncryptedData whose
            // id, user name, cipher text and parameters are all null rather than a null result.
            return getEncryptedData(boEncryptedData);
        } finally {
            factory.closePrivateSession();
        }
    }

    /** {@inheritDoc} */
    public Collection<EncryptedData> retrieveAll() throws Exception {
        try {
            checkPersistenceFactory();
            persistenceObjectsFactory.beginTransaction();
            Collection<EncryptedData> allEncryptedData = new ArrayList<EncryptedData>();

            // Each returned business object is converted with getEncryptedData and added to the
            // new list.
            Iterator iterator = persistenceObjectsFactory.findAll("EncryptedData", 1000,
                    false);

            while (iterator.hasNext()) {
                allEncryptedData.add(getEncryptedData((IBOEncryptedData) iterator.next()));
            }

            persistenceObjectsFactory.commitTransaction();
            return allEncryptedData;
        } finally {
            persistenceObjectsFactory.closePrivateSession();
        }
    }

	/** {@inheritDoc} */
    public void update(EncryptedData encryptedData) throws Exception {
        try {
            checkPersistenceFactory();
            persistenceObjectsFactory.beginTransaction();

            // Update the cipherText and encodedCipherParameters only
            
            IBOEncryptedData boEncryptedData = (IBOEncryptedData) persistenceObjectsFactory.findByPrimaryKey(
            		"EncryptedData", encryptedData.getId(), false);
            // A missing id throws before any field is changed.
            if(boEncryptedData == null) {
            	throw new Exception(ALIAS_DOES_NOT_EXIST_CANNOT_MODIFY);
            }
            // Only the cipher text and parameters are written; the stored user name is left as it
            // was, and no separate save call is made before the commit.
            boEncryptedData.setF_CIPHERTEXT(encryptedData.getCipherText());
            boEncryptedData.setF_CIPHERPARAMETERS(encryptedData.getEncodedCipherParameters());
            persistenceObjectsFactory.commitTransaction();
        } finally {
            persistenceObjectsFactory.closePrivateSession();
        }
    }

    /**
     * Get EncryptedData object from IBOEncryptedData
     * 
     * @param boEncryptedData
     * @return
     */
    private EncryptedData getEncryptedData(IBOEncryptedData boEncryptedData) {
        EncryptedData encryptedData = new EncryptedData();

        // With null input the new object is returned unpopulated.
        if (boEncryptedData != null) {
        	encryptedData.setId(boEncryptedData.getBoID());
            encryptedData.setUserName(boEncryptedData.getF_USERNAME());
            encryptedData.setCipherText(boEncryptedData.getF_CIPHERTEXT());
            encryptedData.setEncodedCipherParameters(boEncryptedData.getF_CIPHERPARAMETERS());
        }

        return encryptedData;
    }

    /**
     * Get IBOEncryptedData object from EncryptedData
     * 
     * @param encryptedData
     * @return
     */
    private IBOEncryptedData getBOEncryptedData(EncryptedData encryptedData) {
        // Needs a usable factory in the field, so it is called only after checkPersistenceFactory
        // inside create.
        IBOEncryptedData boEncryptedData = (IBOEncryptedData) persistenceObjectsFactory
                .getStatelessNewInstance("EncryptedData");

        boEncryptedData.setBoID(encryptedData.getId());
        boEncryptedData.setF_USERNAME(encryptedData.getUserName());
        boEncryptedData.setF_CIPHERTEXT(encryptedData.getCipherText());
        boEncryptedData.setF_CIPHERPARAMETERS(encryptedData.getEncodedCipherParameters());
        return boEncryptedData;
    }

    /**
     * Checks that the PersistenceObjectsFactory instance is initialized and usable<br>
     * If not, a new private factory is obtained<br>
     * <b>Note:</b>It is the responsibility of the code that created the private factory object to close it!
     */
    private void checkPersistenceFactory() {
        // A factory whose session is closed is replaced, not reopened; the replacement stays in
        // the field for later calls.
        if ((persistenceObjectsFactory == null) || !persistenceObjectsFactory.isSessionOpen()) {
            IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
            IPersistenceService persistenceService = (IPersistenceService) serviceManager
                    .getServiceForName("PersistenceService");
            persistenceObjectsFactory = persistenceService.getPrivatePersistenceFactory(false);
        }
    }

    /**
     * Get a private Persistence Objects Factory
     * 
     * @return
     */
    private IPersistenceObjectsFactory getPrivateFactory() {
        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        IPersistenceService persistenceService = (IPersistenceService) serviceManager
                .getServiceForName("PersistenceService");
        // A new factory is obtained on every call; the caller closes it, as retrieve does in its
        // finally block.
        return persistenceService.getPrivatePersistenceFactory(true);
    }
}
