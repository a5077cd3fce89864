/*
 * Stores the current step environment as a message row for later synchronization. The environment
 * is serialized to bytes and written as a MessageData record with status NEW, a fresh GUID as its
 * key, and the microflow id, sequence number and user name taken from the environment's passed
 * data. The write runs in its own transaction on a private persistence factory; if creating or
 * committing fails with the framework exception, the transaction is rolled back and the exception
 * rethrown.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.bo.refimpl.IBOMessageData;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.GUIDGen;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PersistDataForSynchronizationImpl extends AbstractPersistDataForSynchronization {

	private static final long serialVersionUID = 1L;
	private static final Log LOG = LogFactory.getLog(PersistDataForSynchronizationImpl.class.getName());

	public PersistDataForSynchronizationImpl() {
		super();
	}

	public PersistDataForSynchronizationImpl(BankFusionEnvironment env) {
		super(env);
	}

	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {

	    IServiceManager serviceManager = ServiceManagerFactory
				.getInstance().getServiceManager();
	    IPersistenceService pService = 
	      (IPersistenceService)serviceManager.getServiceForName(
	        "PersistenceService"
	      );
	    
	    IPersistenceObjectsFactory factory = null;
	    factory = pService.getPrivatePersistenceFactory(false);
	    
	    // Each of these passed-data values must be a String, or the cast fails before the
	    // transaction begins.
	    String targetMFId=(String) env.getPassedData().get("microflowID");
	    String seqNumber=(String) env.getPassedData().get("SequenceNum");
	    String userName=(String) env.getPassedData().get("USERNAME");
	    
		try {
			factory.beginTransaction();
		
			IBOMessageData messageSync = (IBOMessageData) factory.getStatelessNewInstance("MessageData");
			// The whole environment, not only the passed data, is serialized into the message
			// body.
			messageSync.setF_MESSAGE(BankFusionIOSupport.convertToBytes(env));
			messageSync.setF_MICROFLOWID(targetMFId);
			messageSync.setF_SEQUENCENUMBER(seqNumber);
			messageSync.setF_STATUS("NEW");
			messageSync.setF_USERID(userName);
			messageSync.setBoID(GUIDGen.getNewGUID());
			
			factory.create("MessageData", messageSync);
			factory.commitTransaction();
			if (LOG.isDebugEnabled())
				LOG.debug("Message added to MessageData table with MicroflowId " + targetMFId);
			
		} catch (BankFusionException bfe) {
			LOG.error("Error While putting message into MessageData tabel " + bfe);
			// Rollback runs before the rethrow so the failed create is not left pending, and the
			// caller still receives the original exception.
			factory.rollbackTransaction();
			throw bfe;
		}
	}
}
