package com.oblatro.bankfusion.subsystem.infrastructure;

import com.fennomex.bankfusion.services.IServiceImplementation;

import java.util.Date;

/**
 * Supplies the business date or date and time, either by default or for a named zone.
 */
public interface ISystemInformationService extends IServiceImplementation {
	
	public static final String cvsRevision = "$Revision: 1.2 $";

	public abstract Date getBFBusinessDateTime();

	/**
	 * Returns the current date time adjusted to zone code passed.
	 * 
	 * @param 	zoneCode	
	 * @return  the current local date time for zone code.
	 */
	public Date getBFBusinessDateTimeForZone(String zoneCode);

	public abstract Date getBFBusinessDate();

	/**
	 * Date only, for the given zone.
	 */
	public abstract Date getBFBusinessDateForZone(String zoneCode);

}
