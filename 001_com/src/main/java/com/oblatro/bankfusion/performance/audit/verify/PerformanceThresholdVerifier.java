package com.oblatro.bankfusion.performance.audit.verify;

import com.oblatro.bankfusion.performance.audit.main.PerformanceAuditor;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Timestamp;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Compares the current CPU load, heap use and number of database connections of the server with
 * their limits, and appends a line for every limit exceeded to the breach file:
 * <code>&lt;timestamp&gt;,&lt;measure&gt;,&lt;value&gt;,&lt;limit&gt;</code>, where the measure is CPU (load
 * of this process between 0 and 1), HEAP (bytes in use) or CONNECTIONS (established connections
 * to the database port).
 */
public class PerformanceThresholdVerifier {

    public static final String cvsRevision = "$Revision: 1.1 $";

    private static final transient Log LOG = LogFactory.getLog(PerformanceThresholdVerifier.class.getName());

    private final String breachFile;

    /**
     * @param breachFile
     *            the file the breaches are appended to
     */
    public PerformanceThresholdVerifier(String breachFile) {
        this.breachFile = breachFile;
    }

    /**
     * Measures the server and records every limit exceeded.
     * 
     * @param cpuThresholdLimit
     *            the limit of the CPU load of the process, between 0 and 1
     * @param heapMemoryThresholdLimit
     *            the limit of the heap in use, in bytes
     * @param connectionPoolThresholdLimit
     *            the limit of the number of established connections to the database port
     * @param databasePort
     *            the port of the database
     */
    public void verifyThresholds(float cpuThresholdLimit, int heapMemoryThresholdLimit,
            int connectionPoolThresholdLimit, int databasePort) {
        final double cpuLoad = PerformanceAuditor.getProcessCpuLoad();
        final long heapUsed = PerformanceAuditor.getHeapUsed();
        final int connections = PerformanceAuditor.getConnectionCount(databasePort);
        final StringBuilder breaches = new StringBuilder();
        final String now = new Timestamp(System.currentTimeMillis()).toString();
        if (cpuLoad > cpuThresholdLimit) {
            breaches.append(now).append(",CPU,").append(cpuLoad).append(',').append(cpuThresholdLimit).append('\n');
        }
        if (heapUsed > heapMemoryThresholdLimit) {
            breaches.append(now).append(",HEAP,").append(heapUsed).append(',').append(heapMemoryThresholdLimit)
                    .append('\n');
        }
        if (connections > connectionPoolThresholdLimit) {
            breaches.append(now).append(",CONNECTIONS,").append(connections).append(',')
                    .append(connectionPoolThresholdLimit).append('\n');
        }
        if (breaches.length() > 0) {
            PrintWriter writer = null;
            try {
                writer = new PrintWriter(new FileWriter(breachFile, true));
                writer.print(breaches);
            } catch (IOException e) {
                LOG.error("Cannot write the threshold breaches to " + breachFile, e);
            } finally {
                if (writer != null) {
                    writer.close();
                }
            }
        }
    }
}
