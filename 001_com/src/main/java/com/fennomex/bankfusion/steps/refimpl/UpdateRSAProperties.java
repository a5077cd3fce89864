/*
 * Brings four stored Property rows, RSASupport, RadiusServerFailOverTime, RadiusTotalFailOver and
 * FromEmailAddress, in line with an RSAProperties input, then caches that input. Each row is read
 * through the thread-local persistence factory, and its value changes only when it differs from
 * the input. A business error event is raised if the total failover is below the server failover
 * time. That check runs after the values have already been set. Finally the cached RSA properties
 * entry is removed and replaced with the input object.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.all.RSAProperties;

import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.fennomex.bankfusion.bo.refimpl.IBOProperty;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UpdateRSAProperties extends AbstractUpdateRSAProperties implements
		IUpdateRSAProperties {

	private static final long serialVersionUID = 1L;
	/**
	 * The current CVS Revision of this Java Class.
	 */
	public static final String cvsRevision = "$Revision: 1.1 $";
	
	private static final transient Log logger = LogFactory
	.getLog(UpdateRSAProperties.class.getName());

	/**
	 * Fetched on first cache access and reused afterwards.
	 */
	private IServiceManager serviceManager;

	private ICacheService cache;

	static {
		Tracer.register(cvsRevision);

	}

	public UpdateRSAProperties(BankFusionEnvironment env) {

	}

	public UpdateRSAProperties() {
		super();
	}

	@SuppressWarnings("unchecked")
	public void process(BankFusionEnvironment env) throws BankFusionException {

		ArrayList<String> params = new ArrayList<String>();
		params.add("RSASupport");

		RSAProperties inProperties = getF_IN_RSAProperties();
		IBOProperty rsaSupport = null;
		// Only this key is bound as a parameter; the other three keys are written directly into
		// their where clauses.
		rsaSupport = (IBOProperty) BankFusionThreadLocal
				.getPersistanceFactory().findFirstByQuery("Property",
						"WHERE f_KEY=?", params, true);

		IBOProperty radiusServerFailOverTime = null;
		radiusServerFailOverTime = (IBOProperty) BankFusionThreadLocal
				.getPersistanceFactory().findFirstByQuery("Property",
						"WHERE f_KEY='RadiusServerFailOverTime'", true);
		IBOProperty totalFailOverTime = null;
		totalFailOverTime = (IBOProperty) BankFusionThreadLocal
				.getPersistanceFactory().findFirstByQuery("Property",
						"WHERE f_KEY='RadiusTotalFailOver'", true);
		
		IBOProperty fromEmailAddress = null;
		fromEmailAddress = (IBOProperty) BankFusionThreadLocal
				.getPersistanceFactory().findFirstByQuery("Property",
						"WHERE f_KEY='FromEmailAddress'", true);
		
		boolean dfaSystemLevel = inProperties.getDFASupport();

		// RSASupport follows the DFA flag only when its stored text is true or false in any case.
		// Stored TRUE with DFA off becomes false, and stored false with DFA on becomes true. Any
		// other text is left alone.
		if (rsaSupport != null
				&& rsaSupport.getF_VALUE() != null
				&& rsaSupport.getF_VALUE().equalsIgnoreCase(String.valueOf(Boolean.TRUE))
				&& !dfaSystemLevel) {
			rsaSupport.setF_VALUE(String.valueOf(Boolean.FALSE));
		} else if (rsaSupport != null
					&& rsaSupport.getF_VALUE() != null
						&& rsaSupport.getF_VALUE().equalsIgnoreCase(String.valueOf(Boolean.FALSE))
						&& dfaSystemLevel) {
				rsaSupport.setF_VALUE(String.valueOf(Boolean.TRUE));
			}
		// The comparison is textual and case-insensitive: a stored 30 with input 45 becomes 45. A
		// found row must have a non-null value, and the input values must be non-null.
		if (radiusServerFailOverTime != null && !radiusServerFailOverTime
				.getF_VALUE().equalsIgnoreCase(inProperties.getRadiusServerFailOverTime().toString())) {
			radiusServerFailOverTime.setF_VALUE(inProperties.getRadiusServerFailOverTime().toString());
		}	
		if (totalFailOverTime != null && !totalFailOverTime
				.getF_VALUE().equalsIgnoreCase(inProperties.getRadiusTotalFailOver().toString())) {
			totalFailOverTime.setF_VALUE(inProperties.getRadiusTotalFailOver().toString());
		}		
		if(fromEmailAddress != null && !fromEmailAddress.getF_VALUE().equalsIgnoreCase(inProperties.getFromEmailAddress().toString())){
			fromEmailAddress.setF_VALUE(inProperties.getFromEmailAddress().toString());
		}
		// With a total failover of 20 and a server failover of 30, the event with code 11400141 is
		// raised.
		if (inProperties.getRadiusTotalFailOver().intValue() < inProperties
				.getRadiusServerFailOverTime().intValue()) {
			//raise business error
		      BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400141,
		              new Object[] {},logger,env);
		}
		
		//Populate the RSA Properties in cache.
		getCacheService().removeCacheObject("bfNonReplicationCache","RSAPropertiesKey","RSAPropertiesType");

		// The old entry under the same key and type in bfNonReplicationCache was removed just
		// before, so this put stores the input just processed.
		getCacheService().putCacheObject("bfNonReplicationCache","RSAPropertiesKey","RSAPropertiesType", inProperties);
		
	}

	/**
	 * Looks up CacheService by name on every call and stores it in the cache field; only the
	 * service manager is remembered.
	 */
	private ICacheService getCacheService(){
		if(serviceManager == null){
			serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
		}
		cache =  (ICacheService)serviceManager
		.getServiceForName("CacheService");
		return cache;
	}
}
