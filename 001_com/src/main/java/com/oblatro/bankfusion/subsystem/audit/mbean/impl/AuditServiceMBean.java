package com.oblatro.bankfusion.subsystem.audit.mbean.impl;

import com.fennomex.bankfusion.services.Service;

/**
 * The Interface AuditServiceMBean to inherit the Service interface
 */
@SuppressWarnings("PMD")
public interface AuditServiceMBean extends Service {

    /** cvsrevision. */
    public static final String cvsRevision = "$Revision: 1.3 $";


    /**
     * Rollover audit files.
     */
    public void rollover();

    /**
     * Gets the audit config location of the audit info file.
     * 
     * @return the audit config location
     */
    public String getAuditConfigLocation();

    /**
     * Get the current directory where the audit logs are written.
     * 
     * @return the audit location
     */
    public String getAuditLocation();

    /**
     * Checks if detailed auditing is turned on.
     * 
     * @return true, if detailed auditing is turned on
     */
    public boolean getDetailedAuditingRequired();

    /**
     * Sets whether detailed auditing is turned on (begin auditing created and updated entries details).
     * 
     * @param detailedAuditingRequired
     *            specify true to turn on detailed auditing.
     */
    public void setDetailedAuditingRequired(boolean detailedAuditingRequired);

    /**
     * Checks if CRUD operations need to be audited.
     * 
     * @return the CRUD audit required flag
     */
    public boolean getCRUDAuditRequired();

    /**
     * Sets whether create/update/delete operations on entity should be audited.
     * 
     * @param CRUDAuditRequired
     *            specify true to turn on create/update/delete operations auditing on entity.
     */
    public void setCRUDAuditRequired(boolean CRUDAuditRequired);

    /**
     * Enable threshold verification during which the peak memory, db connection pool usage and CPU usage will be
     * verified against the thresholds specified.
     */
    public void enableThresholdVerification();

    /**
     * Disable threshold verification.
     */
    public void disableThresholdVerification();

    /**
     * Generate performance audit which logs peak memory, db connection pool usage and CPU usage since the last audit.
     * 
     * @throws Exception
     *             the exception
     */
    public void generatePerformanceAudit() throws Exception;

    /**
     * Gets the threshold limit for CPU usage.
     * 
     * @return the cpuThresholdLimit
     */
    public float getCpuThresholdLimit();

    /**
     * Sets the threshold limit for CPU usage between 0-1.
     * 
     * @param cpuThresholdLimit
     *            the cpuThresholdLimit to set
     */
    public void setCpuThresholdLimit(float cpuThresholdLimit);

    /**
     * Gets the threshold limit for heap memory used.
     * 
     * @return the heapMemoryThresholdLimit
     */
    public int getHeapMemoryThresholdLimit();

    /**
     * Sets the threshold limit for heap memory used in bytes.
     * 
     * @param heapMemoryThresholdLimit
     *            the heapMemoryThresholdLimit to set
     */
    public void setHeapMemoryThresholdLimit(int heapMemoryThresholdLimit);

    /**
     * Gets the threshold limit for connection pool usage.
     * 
     * @return the connectionPoolThresholdLimit
     */
    public int getConnectionPoolThresholdLimit();

    /**
     * Sets the threshold limit for connection pool usage.
     * 
     * @param connectionPoolThresholdLimit
     *            the connectionPoolThresholdLimit to set
     */
    public void setConnectionPoolThresholdLimit(int connectionPoolThresholdLimit);

    /**
     * Gets the port against which the threshold utilisation is verified.
     * 
     * @return the databasePort
     */
    public int getDatabasePort();

    /**
     * Sets the port against which the threshold utilisation is verified.
     * 
     * @param databasePort
     *            the databasePort to set
     */
    public void setDatabasePort(int databasePort);

    /**
     * Gets the threshold verification status that have exceeded the limits.
     * 
     * @return the threshold verification status
     */
    public String getThresholdVerificationStatus();

}
