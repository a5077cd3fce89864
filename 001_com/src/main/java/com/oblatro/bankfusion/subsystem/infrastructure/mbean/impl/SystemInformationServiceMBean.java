package com.oblatro.bankfusion.subsystem.infrastructure.mbean.impl;

import com.fennomex.bankfusion.services.Service;

import java.util.Date;

/**
 * Interface is implemented by (custom) System information service.
 */
public interface SystemInformationServiceMBean extends Service
{

    /**
     * Only three date queries are exposed here. Zone-specific and date-time lookups exist on the
     * implementing class, not on this management view.
     */
    public static final String cvsRevision = "$Revision: 1.2 $";

	/**
	 * Gets the date is paused.
	 * 
	 * @return the date is paused
	 * 
	 */
    public boolean isDatePaused();

	/**
	 * Gets the BF system date.
	 * 
	 * @return the BF system date
	 */
	public Date getBFSystemDate();

	/**
	 * Gets the BF business date.
	 * 
	 * 
	 * @return the BF business date
	 */
	public Date getBFBusinessDate();

}
