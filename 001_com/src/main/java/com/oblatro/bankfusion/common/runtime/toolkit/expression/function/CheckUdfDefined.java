/*
 * Asks the repository service whether a UDF is defined for the named business object and returns
 * its answer.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

/**
 * Utility class to decide whether certain UDF has been defined.
 * 
 */
public class CheckUdfDefined {
	
	public static Boolean run(String BizObjectName) {
		// The service is looked up by name on every call and is not cached.
		final IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
		// The cast requires the service registered as "RepositoryService" to implement
		// IRepositoryService.
		final IRepositoryService repositoryService = (IRepositoryService) serviceManager
		.getServiceForName("RepositoryService");
		return repositoryService.isUdfDefined(BizObjectName);
	}
}
