/*
 * Exposes component version details, as an Object array, to management clients.
 */
package com.oblatro.bankfusion.subsystem.repository.mbean.impl;

import com.fennomex.bankfusion.services.Service;

public interface VersionServiceMBean extends Service {	
	public Object[] getComponentVersionDetails();
}
