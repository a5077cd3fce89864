/*
 * Deletes the named RADIUS server records, along with any encrypted entry stored under each
 * server's IP address, and then drops the cached server list. Servers are handled in input order.
 * The first name with no record raises error 11400132 and returns, which leaves servers already
 * removed deleted and the cache untouched. An exception from the encryption or removal calls is
 * logged and rethrown as a RuntimeException, which also ends the loop.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.all.RadiusServerNames;

import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.oblatro.bankfusion.common.service.IServiceManager;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.security.runtime.impl.EncryptedData;
import com.fennomex.bankfusion.bo.refimpl.IBORadiusServers;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DeleteRadiusServersStep extends AbstractDeleteRadiusServersStep implements IDeleteRadiusServersStep {

	public static final String cvsRevision = "$Revision: 1.1 $";
	
	private static final String ADDRECORD_SECURITYREFERRAL = "AddRecordSecurityReferral";
	
	static {
		Tracer.register("$Revision: 1.1 $");
	}
	
	private static final transient Log logger = LogFactory
	.getLog(DeleteRadiusServersStep.class.getName());
	
	/**
	 * Shared by both service getters: getCacheService reassigns it on every call, while
	 * getEncryptionService fills it only when it is null.
	 */
	private IServiceManager serviceManager;
	
	/**
	 * Looked up on first use, then reused for the remaining servers and later calls.
	 */
	private com.oblatro.bankfusion.subsystem.security.IEncryptionService encryption;

	

	/**
	 * No arg constructor.
	 */
	public DeleteRadiusServersStep() {
		super();
	}

	/**
	 * @param env
	 */
	public DeleteRadiusServersStep(BankFusionEnvironment env) {
		super();
	}

	/**
	 * Main processing method for runtime step.
	 * 
	 * @param env
	 *            <code>BankFusionEnvironment</code> is passed
	 */
	@Override
	public void process(BankFusionEnvironment env) {
		
		RadiusServerNames  servers= getF_IN_ServerNames();
		// A null or empty list does nothing, not even the cache removal.
		if(servers != null && servers.getServerNameCount() >0) {
			
				for(int i=0 ; i<servers.getServerNameCount() ;i++) {
					ArrayList<String> params = new ArrayList<String>();
					params.add(servers.getServerName(i));
					
					IBORadiusServers radiusServerToDelete = (IBORadiusServers)BankFusionThreadLocal.getPersistanceFactory().findFirstByQuery("RadiusServers","Where f_ServerName=?",params , true);
					
					// Stops at the first unknown name instead of skipping it, so later names in
					// the list are not processed.
					if(radiusServerToDelete==null) {
						BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400132,new Object[]{servers.getServerName(i)}, logger, env);
						return;
					}

					try {
						EncryptedData encryptedData = getEncryptionService().retrieve(radiusServerToDelete.getF_IPADDRESS());
						
						// The stored entry is deleted only when it can be retrieved and holds a
						// decrypted password; the record row is removed either way.
						if(encryptedData != null && encryptedData.getDecryptedPassword() != null) { 
							getEncryptionService().delete(radiusServerToDelete.getF_IPADDRESS()); 
						}
						
						BankFusionThreadLocal.getPersistanceFactory().remove("RadiusServers", radiusServerToDelete);
					} catch (Exception e) {
						// A failure on one server is logged and passed on to the caller.
						logger.error(e);
						throw new RuntimeException(e);
					} 
				}
				// Reached only after every name was found and removed, so the cached server list
				// is dropped once per call.
				getCacheService().removeCacheObject("bfNonReplicationCache", "radiusServersKey", "radiusServersType");
		}
	
	}
	private ICacheService getCacheService() {
		// Unlike getEncryptionService, this looks up the service manager again on each call and
		// overwrites the shared field.
		serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
		return (ICacheService) serviceManager.getServiceForName( "CacheService" );
	}
	
	private com.oblatro.bankfusion.subsystem.security.IEncryptionService getEncryptionService() { 
		if(serviceManager == null) {
			serviceManager = ServiceManagerFactory.getInstance().getServiceManager(); 
		}
		if(encryption==null) {
			encryption =(com.oblatro.bankfusion.subsystem.security.IEncryptionService) serviceManager .getServiceForName( "EncryptionService" ); 
		} 
		return encryption; 
	}
}
