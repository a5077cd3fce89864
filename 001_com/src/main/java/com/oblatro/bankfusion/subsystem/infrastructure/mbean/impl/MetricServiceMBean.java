package com.oblatro.bankfusion.subsystem.infrastructure.mbean.impl;

import com.fennomex.bankfusion.services.Service;

/**
 *
 * Management Bean interface for management of the service
 */
public interface MetricServiceMBean extends Service {

	/**
	 * Times are returned as strings in seconds, e.g. 1500 ms gives "1.5". The slowest and fastest
	 * names are null until recorded.
	 */
	public static final String cvsRevision = "$Revision: 1.4 $";

	/**
	 * Returns the name of the slowest command for subsystem
	 * 
	 * @return the slowestCommandName
	 */
	public String getSlowestCommand( );
	public String getSlowestCommandTimeInSeconds( );

	public String getFastestCommand( );
	public String getFastestCommandTimeInSeconds( );

	public long getTotalCommandsProcessed( );
	public String getAverageCommandTimeInSeconds( );

	/**
	 * The KPI is in milliseconds and shared by all instances.
	 */
	public void setCommandKPI( long time );
	public long getCommandKPI( );

	public long getTechnicalEventCount();
	public long getBusinessEventCount();

	public String getMemoryAvailable();
	public String getMemoryMaximum();
	public String getMemoryTotal();
    
    /** System Details */
    public int getNumberOfProcessors();
    
    // SQL statement counts
    public long getNumSelects();
    public long getNumInserts();
    public long getNumUpdates();
    public long getNumDeletes();
    
    /**
     * Both times are Timestamp text.
     */
    public String getSystemStartTime();
    public String getSystemCurrentTime();    

}
