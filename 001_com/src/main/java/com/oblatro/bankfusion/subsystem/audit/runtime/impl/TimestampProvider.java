/*
 * Returns the business date used as the audit timestamp. When the thread has a non-empty user
 * zone, it uses the business date-time for that zone; otherwise it uses the system information
 * service's global business date.
 */
package com.oblatro.bankfusion.subsystem.audit.runtime.impl;

import com.oblatro.bankfusion.subsystem.audit.ITimestampProvider;
import com.oblatro.bankfusion.subsystem.infrastructure.ISystemInformationService;
import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.util.Date;

public class TimestampProvider implements ITimestampProvider {

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.oblatro.bankfusion.subsystem.audit.ITimestampProvider#getTimestamp
	 * ()
	 */
	public Date getTimestamp() {
		// The service is looked up by name on every call, even when the zone branch below never
		// uses it.
		IServiceManager sm = ServiceManagerFactory.getInstance()
				.getServiceManager();
		ISystemInformationService sysInfo = (ISystemInformationService) sm
				.getServiceForName("SystemInformationService");
		Date businessDateTime = null;
		String zone = BankFusionThreadLocal.getUserZone();
		
		// An empty zone string is treated the same as no zone.
		if (zone != null && !zone.equals(""))
		{
			businessDateTime = SystemInformationManager.getInstance()
			.getBFBusinessDateTimeForZone(zone);
		}
		else{
			businessDateTime =  sysInfo.getBFBusinessDate();
		}		
		return businessDateTime;
	}
}
