package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class is responsible for giving the datasource for repository
 * 
 */
public class BankFusionDataSourceProvider {

	public static final String cvsRevision = "$Revision: 1.3 $";

	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * Logger for logging the messages
	 */
	private static final transient Log logger = LogFactory.getLog(BankFusionDataSourceProvider.class.getName());

	/**
	 * Returns the private persistence factory of the persistence service.
	 * @return IPersistenceObjectsFactory the private persistence factory
	 */
	public IPersistenceObjectsFactory getDataSource() {

		if (logger.isDebugEnabled()) {
			logger.debug(">");
		}

		// The service is looked up by name on every call. If something other than an
		// IPersistenceService is registered under that name, the cast fails with
		// ClassCastException.
		IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
		return ((IPersistenceService) sm.getServiceForName("PersistenceService"))
				.getPrivatePersistenceFactory(true);
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// This is hash-based only, since the class holds no state.
		return getClass().getName() + " ( " + hashCode() + " )";
	}

}
