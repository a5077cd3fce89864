package com.oblatro.bankfusion.performance.audit.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.management.ManagementFactory;
import java.lang.management.MemoryPoolMXBean;
import java.lang.management.MemoryType;
import java.lang.management.OperatingSystemMXBean;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes the performance audit of the server: the peak heap use, the CPU load and the number of
 * database connections since the last audit, with the number of audit records and of threshold
 * breaches recorded meanwhile. Each audit appends one report to the performance audit file and
 * starts a new period (the peak heap use is reset).
 * <p>
 * It also measures the server for {@link
 * com.oblatro.bankfusion.performance.audit.verify.PerformanceThresholdVerifier}.
 */
public final class PerformanceAuditor {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /** The state of an established TCP connection in /proc/net/tcp. */
    private static final String TCP_ESTABLISHED = "01";

    private PerformanceAuditor() {
    }

    /**
     * Writes one performance audit report.
     * 
     * @param auditFile
     *            the audit file of the period (its lines are counted)
     * @param breachFile
     *            the threshold breach file (its breaches are counted per measure)
     * @param performanceAuditFile
     *            the file the report is appended to
     * @throws IOException
     *             when the report cannot be written
     */
    public static void startPerformanceAudit(String auditFile, String breachFile, String performanceAuditFile)
            throws IOException {
        final Map<String, Integer> breaches = countBreaches(breachFile);
        final PrintWriter writer = new PrintWriter(new FileWriter(performanceAuditFile, true));
        try {
            writer.println("Performance audit " + new Timestamp(System.currentTimeMillis()));
            writer.println("Peak heap used (bytes): " + getPeakHeapUsed());
            writer.println("Heap used (bytes): " + getHeapUsed());
            writer.println("Process CPU load: " + getProcessCpuLoad());
            writer.println("System load average: " + getOperatingSystem().getSystemLoadAverage());
            writer.println("Audit records: " + countLines(auditFile));
            writer.println("Threshold breaches: " + breaches);
            writer.println();
        } finally {
            writer.close();
        }
        resetPeakHeapUsed();
    }

    /**
     * @return the CPU load of this process between 0 and 1, or a negative value when the platform
     *         does not give it
     */
    public static double getProcessCpuLoad() {
        final OperatingSystemMXBean os = getOperatingSystem();
        if (os instanceof com.sun.management.OperatingSystemMXBean) {
            return ((com.sun.management.OperatingSystemMXBean) os).getProcessCpuLoad();
        }
        return -1;
    }

    /**
     * @return the bytes of heap in use
     */
    public static long getHeapUsed() {
        return ManagementFactory.getMemoryMXBean().getHeapMemoryUsage().getUsed();
    }

    /**
     * Counts the established TCP connections of this host to the given port (read from
     * /proc/net/tcp and /proc/net/tcp6, so 0 where they do not exist).
     */
    public static int getConnectionCount(int port) {
        return countConnections("/proc/net/tcp", port) + countConnections("/proc/net/tcp6", port);
    }

    private static int countConnections(String table, int port) {
        final File file = new File(table);
        if (!file.canRead()) {
            return 0;
        }
        int count = 0;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            // header line
            reader.readLine();
            String line;
            while ((line = reader.readLine()) != null) {
                final String[] columns = line.trim().split("\\s+");
                // columns: sl local_address rem_address st ...; addresses are HEXIP:HEXPORT
                if (columns.length > 3 && TCP_ESTABLISHED.equals(columns[3])) {
                    final String remote = columns[2];
                    final int remotePort = Integer.parseInt(remote.substring(remote.indexOf(':') + 1), 16);
                    if (remotePort == port) {
                        count++;
                    }
                }
            }
        } catch (IOException e) {
            return count;
        } finally {
            closeQuietly(reader);
        }
        return count;
    }

    private static long getPeakHeapUsed() {
        long peak = 0;
        final List<MemoryPoolMXBean> pools = ManagementFactory.getMemoryPoolMXBeans();
        for (final MemoryPoolMXBean pool : pools) {
            if (pool.getType() == MemoryType.HEAP && pool.getPeakUsage() != null) {
                peak += pool.getPeakUsage().getUsed();
            }
        }
        return peak;
    }

    private static void resetPeakHeapUsed() {
        for (final MemoryPoolMXBean pool : ManagementFactory.getMemoryPoolMXBeans()) {
            if (pool.getType() == MemoryType.HEAP) {
                pool.resetPeakUsage();
            }
        }
    }

    private static OperatingSystemMXBean getOperatingSystem() {
        return ManagementFactory.getOperatingSystemMXBean();
    }

    private static int countLines(String fileName) throws IOException {
        final File file = new File(fileName);
        if (!file.exists()) {
            return 0;
        }
        int count = 0;
        final BufferedReader reader = new BufferedReader(new FileReader(file));
        try {
            while (reader.readLine() != null) {
                count++;
            }
        } finally {
            closeQuietly(reader);
        }
        return count;
    }

    /**
     * Counts the breaches of the breach file per measure (the second field of each line).
     */
    private static Map<String, Integer> countBreaches(String breachFile) throws IOException {
        final Map<String, Integer> counts = new HashMap<String, Integer>();
        final File file = new File(breachFile);
        if (!file.exists()) {
            return counts;
        }
        final BufferedReader reader = new BufferedReader(new FileReader(file));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                final String[] fields = line.split(",");
                if (fields.length > 1) {
                    final Integer count = counts.get(fields[1]);
                    counts.put(fields[1], Integer.valueOf(count == null ? 1 : count.intValue() + 1));
                }
            }
        } finally {
            closeQuietly(reader);
        }
        return counts;
    }

    private static void closeQuietly(BufferedReader reader) {
        if (reader != null) {
            try {
                reader.close();
            } catch (IOException e) {
                // nothing more to do
            }
        }
    }
}
