package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.all.RadiusServer;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.security.IEncryptionService;
import com.oblatro.bankfusion.subsystem.security.runtime.impl.EncryptedData;
import com.fennomex.bankfusion.bo.refimpl.IBORadiusServers;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Edit Radius Server details.
 */
public class AmendRadiusServerStep extends AbstractAmendRadiusServerStep implements IAmendRadiusServerStep {

	private static final long serialVersionUID = 1L;
	public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

	static {
		Tracer.register(cvsRevision);
	}

	/** The logger. */
	private static final transient Log logger = LogFactory.getLog(AmendRadiusServerStep.class
			.getName());

	/** The service manager. */
	private IServiceManager serviceManager;

	/** The encryption service. */
	private IEncryptionService encryption;

	/**
	 * Constructor for AmendRadiusServerStep.
	 */
	public AmendRadiusServerStep() {
		super();
	}

	/**
	 * Constructor for AmendRadiusServerStep.
	 *
	 * @param env
	 *            the BankFusionEnvironment
	 */
	public AmendRadiusServerStep(final BankFusionEnvironment env) {
		super();
	}

	@Override
	public void process(final BankFusionEnvironment env) throws BankFusionException {
		// A null input skips the whole step, including the cache eviction below.
		final RadiusServer serverInfo = getF_IN_ServerDetails();

		/*
		 * If the server name exists, update the radius server BO with the new data and encrypt
		 * the shared secret again.
		 */
		if (serverInfo != null) {
			final ArrayList queryParams = new ArrayList();
			queryParams.add(serverInfo.getServerName());
			// Only the first row matching the server name is amended. Any further rows with the
			// same name are left as they are.
			final List servers = BankFusionThreadLocal
					.getPersistanceFactory().findByQuery(
							"RadiusServers", //$NON-NLS-1$
							"WHERE f_ServerName = ?", queryParams, true); //$NON-NLS-1$
			// When no server matches, nothing is updated, but the cached radius server list is
			// still evicted.
			final IBORadiusServers radiusServer = (servers == null || servers.isEmpty()) ? null
					: (IBORadiusServers) servers.get(0);

			if (radiusServer != null) {
				// decrypt the old shared secret. if not null, delete corresponding entry
				try {
					// The old secret is keyed by the upper-cased stored IP address. It must be
					// looked up and deleted before the IP field is overwritten, or the old key is
					// lost.
					final EncryptedData encryptedData = getEncryptionService().retrieve(
							radiusServer.getF_IPADDRESS().toUpperCase());

					if (encryptedData != null && encryptedData.getDecryptedPassword() != null) {
						getEncryptionService().delete(radiusServer.getF_IPADDRESS().toUpperCase());
					}

					//update other fields
					radiusServer.setF_AccountingPort(serverInfo.getAccountingPort());
					radiusServer.setF_AuthenticationPort(serverInfo.getAuthenticationPort());
					// The IP is stored upper-cased so that the key used by the next amend matches
					// the key used by store below.
					radiusServer.setF_IPADDRESS(serverInfo.getIpAddress().toUpperCase());
					//encrypt the new shared secret and update the BO
					getEncryptionService().store(
							serverInfo.getIpAddress().toUpperCase(),
							serverInfo.getIpAddress().toUpperCase(), serverInfo.getSharedSecret());
					// The BO holds the cipher text read back from the encryption service, not the
					// plain shared secret.
					radiusServer.setF_SharedSecret(getEncryptionService().retrieve(
							serverInfo.getIpAddress().toUpperCase()).getCipherText());

				} catch (final Exception e) {
					// Any failure in this block is logged and passed on to the caller, so the step
					// does not complete as if the amend had succeeded.
					logger.error(e.getMessage());
					if (e instanceof BankFusionException) {
						throw (BankFusionException) e;
					}
					throw new RuntimeException(e);
				}

				//if disabled selected, set field to 1
				if (serverInfo.getDisabled() != null && serverInfo.getDisabled()) {
					// A null Disabled value is treated as enabled (0).
					radiusServer.setF_DISABLED((short) 1);
				} else {
					radiusServer.setF_DISABLED((short) 0);
				}

			}

			// removing entry from cache
			getCacheService().removeCacheObject("bfNonReplicationCache", "radiusServersKey",//$NON-NLS-1$ //$NON-NLS-2$
					"radiusServersType");//$NON-NLS-1$
		}
	}

	//getter method for encryption service
	/**
	 * Method getEncryptionService.
	 * @return IEncryptionService
	 */
	private IEncryptionService getEncryptionService() {

		// Both getters share this lazily fetched service manager.
		if (serviceManager == null) {
			serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
		}
		// The encryption service is looked up once and reused, while the cache service is looked
		// up on every call.
		if (encryption == null) {
			encryption = (IEncryptionService) serviceManager
					.getServiceForName("EncryptionService"); //$NON-NLS-1$
		}
		return encryption;
	}

	//getter method for cache service
	/**
	 * Method getCacheService.
	 * @return ICacheService
	 */
	private ICacheService getCacheService() {

		if (serviceManager == null) {
			serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
		}
		return (ICacheService) serviceManager.getServiceForName("CacheService"); //$NON-NLS-1$
	}
}
