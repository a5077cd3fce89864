/*
 * Returns the service manager's integer host ID as a decimal string, so host ID 3 becomes "3"; the
 * service manager must already be available from ServiceManagerFactory.
 */
package com.oblatro.bankfusion.subsystem.job.runtime.util;

import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class JobServiceUtils {
	
	public static final String cvsRevision = "$Revision: 1.1 $";
	
	private static final transient Log logger = LogFactory.getLog(JobServiceUtils.class.getName());

	static{		   
        Tracer.register(cvsRevision);
    }

	public static String getNodeID() {
		
		int nodeId =  ServiceManagerFactory.getInstance().getServiceManager().getHostID();
		
		return String.valueOf(nodeId);
	}
}
