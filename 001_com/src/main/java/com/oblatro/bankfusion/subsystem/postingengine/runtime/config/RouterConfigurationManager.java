/*
 * Loads the posting-engine routing configuration from two XML resources through
 * BankFusionCastorSupport, re-keys its tables, and exposes it through a lazily created singleton.
 * The constructor loads only when nothing is loaded yet, and a direct loadPeRouter call reloads
 * it.
 */
package com.oblatro.bankfusion.subsystem.postingengine.runtime.config;

import com.fennomex.bankfusion.boundary.outward.BankFusionCastorSupport;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RouterConfigurationManager {

	public static final String cvsRevision = "$Revision: 1.13 $";

	static {
		Tracer.register(cvsRevision);
	}

	private static final transient Log logger = LogFactory.getLog(RouterConfigurationManager.class
			.getName());
	private static volatile RoutingConfig routingConfig = null;
	private static RouterConfigurationManager rcm;

	private RouterConfigurationManager() {
		if (routingConfig == null) {
			loadPeRouter();
		}
	}
	public static void loadPeRouter() {
		RoutingConfig loaded = (RoutingConfig)BankFusionCastorSupport.loadProfile("conf/postingengine/peRouterMapping.xml","conf/postingengine/peRouter.xml");	
		loaded.reHashTables();
		// Re-keying finishes before the volatile field is assigned, so getRc callers only see a
		// prepared config.
		routingConfig = loaded;
		
	}

	/**
	 * Singleton Implementation of RouterConfigurationManager
	 */
	public static synchronized RouterConfigurationManager getInstance() {
		if (rcm == null) {
			rcm = new RouterConfigurationManager();
		}
		return rcm;
	}

	public RoutingConfig getRc() {
		return routingConfig;
	}

}
