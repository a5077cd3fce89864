/*
 * Collects run-time metrics exposed through the MBean interface. Callers report each command's
 * name and time in milliseconds and bump a counter for each SQL statement kind. The getters turn
 * these totals into seconds, fastest and slowest commands, event counts from the business and
 * technical event supports, and formatted JVM memory figures. The command KPI threshold and the
 * memory number format are static, set once in the static block and shared by all instances, while
 * the command and SQL counters belong to each instance. Stopping the service clears the command
 * figures and both event counts.
 */
package com.oblatro.bankfusion.subsystem.infrastructure.mbean.impl;

import com.oblatro.bankfusion.subsystem.infrastructure.IMetricService;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.management.eventcodes.ManagementEventCodes;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.services.AbstractService;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Service to hold metrics for comparison and reporting purposes
 * 
 */
public class MetricService extends AbstractService implements IMetricService, MetricServiceMBean {
    
    /**
     * Command KPI threshold in milliseconds, shared by all instances. The static block fills it
     * from KPI.COMMAND.MILLISECONDS in conf/bankfusion.properties, defaulting to 500, and a value
     * Long.parseLong cannot read fails class initialisation.
     */
    static long kpi = 0;
    private static final transient Log logger = LogFactory.getLog(MetricService.class.getName());
    public static final String cvsRevision = "$Revision: 1.4 $";
    /** Constants for metrics and log messaging */
    public static final String METRICS_COMMAND = "METRICS_COMMAND";
    private static final String BYTES = " bytes";
    
    static DecimalFormat memoryFormat = (DecimalFormat) NumberFormat.getInstance();
    
    static
    {
        Tracer.register( cvsRevision );
        logger.info("Initialising Messages for Management Subsystem..");
        BankFusionMessages.getInstance().registerEventMessageLookupHandler( ManagementEventCodes.getInstance() );
        
        // The pattern forces at least six integer digits with a group separator every three, so
        // 1048576 prints as 1,048,576 and 1234 as 001,234.
        memoryFormat.applyPattern("000,000");
        
        final String time = BankFusionPropertySupport.getProperty( "conf/bankfusion.properties",
                "KPI.COMMAND.MILLISECONDS",
                "500" );
        kpi = Long.parseLong( time );
        logger.info("KPI for Command set at "+time+" ms.");
    }
    
    @Override
    protected String getServiceName() {
        return "MetricService";
    }
    
    /** total commands processed */
    private int totalcommands = 0;
    
    /** total time spend processing commands */
    private long totalCommandTime = 0;
    
    private String slowestCommandName = null;
    private long slowestCommandTime = 0;
    
    private String fastestCommandName = null;
    /**
     * Starts at 10,000 ms so the first command taking 10 seconds or less becomes the fastest; if
     * every command takes longer, the fastest name stays null.
     */
    private long fastestCommandTime = 10*1000;
    
    private long numSelects = 0;
    private long numInserts = 0;
    private long numUpdates = 0;
    private long numDeletes = 0;
    
    private String systemStartTime = new Timestamp(System.currentTimeMillis()).toString();
    
    /**
     * Records a processed command and its execution time in milliseconds
     * 
     * @param commandName the name of the command
     * @param commandTime the command execution time in milliseconds
     */
    public void updateCommandMetrics( String commandName, long commandTime ) {
        // increment the total
        ++totalcommands;
        
        // increment the total time.
        totalCommandTime += commandTime;

        // update the slowest
        if( commandTime > slowestCommandTime ) {
            slowestCommandName = commandName;
            slowestCommandTime = commandTime;
        }
        
        // update the fastest
        if( commandTime <= fastestCommandTime ) {
            fastestCommandName = commandName;
            fastestCommandTime = commandTime;
        }
        
        return;
    }
    
    /**
     * Converts the millisecond total to seconds per command: 3 commands totalling 1500 ms give
     * 1500 / 3000.0 = "0.5"; with no commands the double division 0 / 0.0 yields "NaN".
     */
    public String getAverageCommandTimeInSeconds( ) { return String.valueOf( totalCommandTime / (totalcommands * 1000.0d) ); }

    public String getFastestCommand( ) { return fastestCommandName; }
    public String getFastestCommandTimeInSeconds( ) { return String.valueOf( fastestCommandTime / 1000.0d ); }

    public String getSlowestCommand( ) { return slowestCommandName; }
    public String getSlowestCommandTimeInSeconds( ) { return String.valueOf( slowestCommandTime / 1000.0d ); }
    
    public long getTotalCommandsProcessed( ) { return totalcommands; }
    
    public long getCommandKPI( ) { return kpi; }
    
    /**
     * Changes only the static field, so every instance sees the new value; the property file is
     * not written.
     */
    public void setCommandKPI( long time ) {
        kpi = time;
        logger.info("KPI for Command set at " + kpi + " ms.");
    }
    
    @Override
    public void stop() {
        // Resets the command figures to their initial values, including the 10,000 ms fastest
        // seed, and clears both event counts before the base stop; the SQL counters and the start
        // time are left untouched.
        totalcommands = 0;
        totalCommandTime = 0;
        slowestCommandName = null;
        slowestCommandTime = 0;
        fastestCommandName = null;
        fastestCommandTime = 10*1000;
        BusinessEventSupport.getInstance().resetEventCount();
        TechnicalEventSupport.getInstance().resetEventCount();
        super.stop();
    }
    
    public long getBusinessEventCount() {
        return BusinessEventSupport.getInstance().getEventCount();
    }
    
    public long getTechnicalEventCount() {
        return TechnicalEventSupport.getInstance().getEventCount();
    }
    
    public String getMemoryAvailable() {
        return memoryFormat.format(Runtime.getRuntime().freeMemory()) + BYTES;
    }

    public String getMemoryMaximum() {
        return memoryFormat.format(Runtime.getRuntime().maxMemory()) + BYTES;
    }

    public String getMemoryTotal() {
        return memoryFormat.format(Runtime.getRuntime().totalMemory()) + BYTES;
    }
    
    public int getNumberOfProcessors() {
        return Runtime.getRuntime().availableProcessors();
    }
    
    /**
     * @return Returns the numSelects.
     */
    public long getNumSelects() {
        return numSelects;
    }
    
    public void updateSelectCount() {
        numSelects++;
    }

    /**
     * @return Returns the numInserts.
     */
    public long getNumInserts() {
        return numInserts;
    }
    
    public void updateInsertCount() {
        numInserts++;
    }

    /**
     * @return Returns the numUpdates.
     */
    public long getNumUpdates() {
        return numUpdates;
    }
    
    public void updateUpdateCount() {
        numUpdates++;
    }

    /**
     * @return Returns the numDeletes.
     */
    public long getNumDeletes() {
        return numDeletes;
    }
    
    public void updateDeleteCount() {
        numDeletes++;
    }

    public String getSystemStartTime() {
        return systemStartTime;
    }

    public String getSystemCurrentTime() {
        return new Timestamp(System.currentTimeMillis()).toString();
    }

}
