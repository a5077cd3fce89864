/*
 * Resolves a logical web service name to the concrete service that should be called, using a
 * substitution rule engine over the services found in the registry. The substitution settings and
 * the rule engine class come from conf/bankfusion.properties in a static block, so every instance
 * shares them and they are fixed when the class loads. process passes the logical name through
 * unchanged when the settings are incomplete or the engine picks nothing. Otherwise it outputs the
 * chosen service name, audits the change when the name differs, and caches the chosen service's
 * endpoint and WSDL location. The cache and audit services are looked up lazily and kept per
 * instance.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;
import com.oblatro.bankfusion.subsystem.audit.IDefaultAuditEntry;
import com.oblatro.bankfusion.subsystem.audit.runtime.impl.DefaultAuditEntry;
import com.oblatro.bankfusion.subsystem.webservice.registry.IWSRegistrySubstitution;
import com.oblatro.bankfusion.subsystem.webservice.registry.impl.WSRegistrySubstitutionImpl;
import com.oblatro.bankfusion.subsystem.webservice.registry.substitution.IWSSubstitutionRule;
import com.oblatro.bankfusion.subsystem.webservice.registry.substitution.impl.WSSubstitutionVO;
import com.oblatro.bankfusion.subsystem.webservice.registry.util.WSArtefactSubstitutionUtility;
import com.oblatro.bankfusion.subsystem.webservice.runtime.exception.WebServiceExceptionHandler;
import com.fennomex.bankfusion.boundary.outward.BankFusionClassLoader;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.audit.IAuditService;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;

import java.util.Collection;

import javax.xml.registry.JAXRException;
import javax.xml.registry.infomodel.Service;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WSSubstitutionFatom extends AbstractWSSubstitutionFatom {
	private static final Log LOG = LogFactory.getLog(WSSubstitutionFatom.class.getName());

	private static String artefactReImplPrefix = null;

	private static String artefactModificationPrefix = null;

	private static String artefactSubstitutionSeparator = null;

	private static String rulesEngineImplRequired = null;

	private static boolean enableRulesEngineImplementation = true;

	private ICacheService cache = null;

	private String endPointURL = null;

	private String wsdlLocation = null;

	private IWSRegistrySubstitution wsRegistrySubstitution = null;

	private Collection services = null;

	/**
	 * Created once from the configured class name and shared by every instance and every thread
	 * that runs process.
	 */
	private static IWSSubstitutionRule wsSubstitutionRuleEngine = null;

	private WSArtefactSubstitutionUtility wsSubstitutionUtility = null;

	private transient IAuditService auditService;

	private static String rulesEngineClassName = null;

	static {
		// When the property is absent, the default engine class in the webservice subsystem is
		// used. The three substitution settings below default to empty, and an empty setting makes
		// process a pass-through.
		rulesEngineClassName = BankFusionPropertySupport.getProperty(
				"conf/bankfusion.properties", //$NON-NLS-1$
				"WSSubstitutionRulesEngineImplementation", //$NON-NLS-1$
				"com.oblatro.bankfusion.subsystem.webservice.registry.substitution.impl.WSSubstitutionRuleImpl"); //$NON-NLS-1$
		artefactReImplPrefix = BankFusionPropertySupport.getProperty(
				"conf/bankfusion.properties", //$NON-NLS-1$
				"ARTEFACT_RE_IMPL_PREFIX", //$NON-NLS-1$
				""); //$NON-NLS-1$
		artefactModificationPrefix = BankFusionPropertySupport.getProperty(
				"conf/bankfusion.properties", //$NON-NLS-1$
				"ARTEFACT_MODIFICATION_PREFIX", //$NON-NLS-1$
				""); //$NON-NLS-1$
		artefactSubstitutionSeparator = BankFusionPropertySupport.getProperty(
				"conf/bankfusion.properties", //$NON-NLS-1$
				"ARTEFACT_SUBSTITUTION_SEPARATOR", //$NON-NLS-1$
				""); //$NON-NLS-1$
		rulesEngineImplRequired = BankFusionPropertySupport.getProperty(
				"conf/bankfusion.properties", //$NON-NLS-1$
				"EnableRulesEngineImplementation", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		
		// The flag changes only when the text is true or false in any case; any other value leaves
		// it at true.
		if (rulesEngineImplRequired.toString().equalsIgnoreCase("TRUE") || rulesEngineImplRequired.toString().equalsIgnoreCase("FALSE")) //$NON-NLS-1$ //$NON-NLS-2$
			enableRulesEngineImplementation = Boolean
					.parseBoolean(rulesEngineImplRequired);

		// The loaded object is cast to IWSSubstitutionRule, so a configured class that does not
		// implement it fails with a ClassCastException during class initialization.
		wsSubstitutionRuleEngine = (IWSSubstitutionRule) BankFusionClassLoader
				.getInstance(rulesEngineClassName);

	}

	/**
	 * Default constructor.
	 */
	public WSSubstitutionFatom() {

	}

	public WSSubstitutionFatom(BankFusionEnvironment env) {
		super(env);

	}

	/**
	 * This is the method that will be invoked at run time.
	 * 
	 * @param env
	 *            The BankFusionEnvironment.
	 * @throws BankFusionException
	 *             for all errors.
	 */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
		String matchingService = null;
		// All three settings are needed to recognise substituted names, so if any is missing or
		// empty no registry lookup happens and the output equals the input name.
		if (artefactSubstitutionSeparator == null
				|| artefactSubstitutionSeparator.equals("") || //$NON-NLS-1$
				artefactReImplPrefix == null || artefactReImplPrefix.equals("") //$NON-NLS-1$
				|| artefactModificationPrefix == null
				|| artefactModificationPrefix.equals("")) { //$NON-NLS-1$
			if (LOG.isDebugEnabled()) //$NON-NLS-1$
				LOG
						.debug("Either of the property ARTEFACT_RE_IMPL_PREFIX , ARTEFACT_MODIFICATION_PREFIX , ARTEFACT_SUBSTITUTION_SEPARATOR is not defined in the bankfusion.properties file"); //$NON-NLS-1$
			setF_OUT_SubstitutedService(getF_IN_LogicalService());
			return;
		}

		// The name is trimmed only for this check; the untrimmed value is what goes to the
		// registry and to the output.
		if (getF_IN_LogicalService().trim().equals("")) {
			LOG.error(getF_IN_LogicalService()
					+ " WebService name is empty "); //$NON-NLS-1$
			WebServiceExceptionHandler.raiseBankFusionEvents(
					11600021,
					new Object[] { getF_IN_LogicalService()
							+ " WebService Name is empty" }, //$NON-NLS-1$
					getF_IN_LogicalService() + " WebService Name is empty " //$NON-NLS-1$
					);
		}
		wsRegistrySubstitution = new WSRegistrySubstitutionImpl();

		// The registry returns the services matching the logical name. The engine then receives
		// them together with the zone, the prefixes and the separator, and chooses among them.
		services = wsRegistrySubstitution
				.getMatchingServices(getF_IN_LogicalService());

		if (services.size() == 0) {
			LOG.error(getF_IN_LogicalService()
					+ " WebService is not registered in jUDDI "); //$NON-NLS-1$
			WebServiceExceptionHandler
					.raiseBankFusionEvents(
							11600021,
							new Object[] { getF_IN_LogicalService()
									+ " WebService is not registered in jUDDI " }, //$NON-NLS-1$
							getF_IN_LogicalService()
									+ " WebService is not registered in jUDDI " //$NON-NLS-1$
					);
		}

		WSSubstitutionVO wsSubstitutionVO = new WSSubstitutionVO();
		wsSubstitutionVO.setLogicalService(getF_IN_LogicalService());
		wsSubstitutionVO.setZone(getF_IN_Zone());
		wsSubstitutionVO.setArtefactModificationPrefix(artefactModificationPrefix);
		wsSubstitutionVO.setArtefactReImplPrefix(artefactReImplPrefix);
		wsSubstitutionVO.setArtefactSubstitutionSeparator(artefactSubstitutionSeparator);
		wsSubstitutionVO.setServices(services);
		
		Service service = wsSubstitutionRuleEngine
				.getBestMatchingService(wsSubstitutionVO);
		//services will not be null here
		if (services != null && service == null) {
			// No best match means no substitution: the logical name is output, and nothing is
			// audited or cached.
			setF_OUT_SubstitutedService(getF_IN_LogicalService());
			return;
		}
		try {
			wsSubstitutionUtility = new WSArtefactSubstitutionUtility();
			matchingService = wsSubstitutionUtility.getServiceName(service);

			if (LOG.isInfoEnabled()) {
				LOG.info("Matching Service ID : " + service.getKey().getId() //$NON-NLS-1$
						+ "Matching Service Name: " + matchingService); //$NON-NLS-1$
			}
			// Only a real substitution is audited; when the chosen service has the same name as
			// the logical one, the name is simply output.
			if (!getF_IN_LogicalService().equals(matchingService))
				auditArtefactSubstituted(getF_IN_LogicalService(),
						matchingService);
			// The output is set before the endpoint and WSDL lookups, so it keeps the matched name
			// even when those lookups throw JAXRException.
			setF_OUT_SubstitutedService(matchingService);

			endPointURL = wsSubstitutionUtility.getServiceEndpoint(service);

			LOG.info("   Access URI: " + endPointURL); //$NON-NLS-1$

			wsdlLocation = wsSubstitutionUtility.getWSDLLocation(service);
			// Both values are stored under the same first key, the matched name with the suffix
			// _20, and are told apart by the second key; for example, service PayV2 gives the key
			// PayV2_20.
			getCacheServiceInstance().cachePut(
					matchingService + "_" + 20, //$NON-NLS-1$
					"WebServiceWSDLEndPointKey", endPointURL); //$NON-NLS-1$
			getCacheServiceInstance().cachePut(
					matchingService + "_" + 20, //$NON-NLS-1$
					"WebServiceWSDLLocationKey", wsdlLocation); //$NON-NLS-1$

		} catch (JAXRException jaxrExp) {
			LOG.error("Error while getting the WSDL location" + jaxrExp.getMessage()); //$NON-NLS-1$
			// matchingService is still null in this message when the exception came from
			// getServiceName itself.
			WebServiceExceptionHandler.raiseBankFusionEvents(
					11600021,
					new Object[] { "Error while finding the Service :" //$NON-NLS-1$
							+ matchingService + ": " + jaxrExp.getMessage() }, //$NON-NLS-1$
					jaxrExp.getMessage());
		}

	}

	private void auditArtefactSubstituted(String logicalId,
			String substitutedArtefactId) {
		IAuditService auditService = getAuditService();
		IDefaultAuditEntry entry = DefaultAuditEntry.create(null);

		String arteType = ""; //$NON-NLS-1$
		arteType = "WebService Service "; //$NON-NLS-1$
		entry.setCategoryName("WebService Substitution"); //$NON-NLS-1$
		String auditLog = arteType + logicalId + " substituted by " //$NON-NLS-1$
				+ substitutedArtefactId;

		// Keeps the text within 256 characters. For example, logical Pay substituted by Pay_v2
		// gives a 44-character entry, which is stored whole.
		if (auditLog.length() > 256) {
			auditLog = auditLog.substring(0, 256);
		}

		entry.setMfId(auditLog);
		auditService.audit(entry);

	}

	private ICacheService getCacheServiceInstance() {
		// Looked up through the service manager factory on first use and reused for as long as it
		// is non-null.
		if (cache == null) {
			IServiceManager serviceManager = ServiceManagerFactory
					.getInstance().getServiceManager();
			cache = (ICacheService) serviceManager
					.getServiceForName("CacheService");//$NON-NLS-1$
		}
		return cache;
	}

	private IAuditService getAuditService() {
		// Fetched through ServiceManager rather than the factory used for the cache; it is
		// resolved on the first audit and reused afterwards.
		if (auditService == null) {
			auditService = (IAuditService) ServiceManager
					.getService("AuditService"); //$NON-NLS-1$
		}
		return auditService;
	}

}
