/*
 * Subclass of the platform EncryptionService in this package. Each constructor passes its
 * argument, an encryption service client or an encrypted-data DAO, to the matching superclass
 * constructor and adds no behaviour.
 */
package com.fennomex.bankfusion.encryption.services;

import com.oblatro.bankfusion.encryption.client.service.AbstractBankFusionEncryptionService;
import com.oblatro.bankfusion.subsystem.security.IEncryptedDataDao;

public class EncryptionService extends com.oblatro.bankfusion.subsystem.security.mbean.impl.EncryptionService {
	
	public EncryptionService() {
		super();
	}
		
	public EncryptionService(AbstractBankFusionEncryptionService bankFusionEncryptionService) {
		super(bankFusionEncryptionService);
	}
	
	public EncryptionService(IEncryptedDataDao encryptedDataDao) {
		super(encryptedDataDao);
	}

}
