package com.oblatro.bankfusion.subsystem.audit.runtime.impl;

import com.oblatro.bankfusion.common.util.BankFusionSystem;
import com.oblatro.bankfusion.subsystem.audit.IAuditEntry;
import com.oblatro.bankfusion.subsystem.audit.ITimestampProvider;
import com.oblatro.bankfusion.subsystem.audit.runtime.config.AuditConfig;
import com.oblatro.bankfusion.subsystem.audit.runtime.config.AuditLoggerConfig;
import com.fennomex.bankfusion.gateway.audit.interfaces.IAuditDetail;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Writes audit entries. Each zone has its audit settings (an AuditConfig); an entry is appended,
 * as one line, to the file of every logger of its zone's settings, in the running folder of that
 * zone under the zone's audit location: &lt;auditLocation&gt;/&lt;runningDir&gt;/&lt;fileName&gt;.
 * A rollover starts a new running folder, so later entries go to new files.
 */
public class AuditManager {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log LOG = LogFactory.getLog(AuditManager.class.getName());

    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    private static AuditManager instance;

    /** Zone name to its AuditConfig. */
    private HashMap auditConfigMap = new HashMap();

    /** Zone name to the name of its running folder. */
    private final HashMap<String, String> runningDirs = new HashMap<String, String>();

    private final ITimestampProvider timestampProvider = new TimestampProvider();

    /** The times of a line; used only under the lock of audit. */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    private AuditManager() {
        super();
    }

    /**
     * @return the audit manager of the process, created on first use
     */
    public static synchronized AuditManager getInstance() {
        if (instance == null) {
            instance = new AuditManager();
        }
        return instance;
    }

    public synchronized HashMap getAuditConfigMap() {
        return auditConfigMap;
    }

    public synchronized void setAuditConfigMap(HashMap auditConfigMap) {
        this.auditConfigMap = auditConfigMap;
    }

    /**
     * @return the audit settings file under the configuration root
     */
    public String getAuditConfigLocation() {
        return BankFusionSystem.configLocation + AuditConfig.CONFIG_FILE;
    }

    /**
     * @return the folder under which the audit files of the zone are written
     */
    public String getAuditLocation(String zone) {
        AuditConfig config = getConfig(zone);
        return config == null ? null : config.getAuditLocation();
    }

    /**
     * @return the name of the running folder of the zone; a new one is named (after the current
     *         time) when the zone has none yet or after a rollover
     */
    public synchronized String getRunningDir(String zone) {
        String key = getZoneKey(zone);
        String runningDir = runningDirs.get(key);
        if (runningDir == null) {
            runningDir = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS").format(new Date());
            runningDirs.put(key, runningDir);
        }
        return runningDir;
    }

    /**
     * @return the file name of the first logger of the zone, or null when it has none
     */
    public String getAuditFileName(String zone) {
        AuditConfig config = getConfig(zone);
        if (config == null || config.getLoggerConfigList() == null || config.getLoggerConfigList().isEmpty()) {
            return null;
        }
        return config.getLoggerConfigList().get(0).getFileName();
    }

    /**
     * Appends the entry to the file of every logger of the zone's settings.
     * 
     * @param entry
     *            the entry to write
     * @param zone
     *            the user's zone; null or empty (or a zone without settings of its own) uses the
     *            default settings
     */
    public synchronized void audit(IAuditEntry entry, String zone) {
        AuditConfig config = getConfig(zone);
        if (config == null || config.getLoggerConfigList() == null) {
            return;
        }
        String line = format(entry);
        File folder = new File(config.getAuditLocation(), getRunningDir(zone));
        for (Iterator<AuditLoggerConfig> iter = config.getLoggerConfigList().iterator(); iter.hasNext();) {
            AuditLoggerConfig loggerConfig = iter.next();
            write(new File(folder, loggerConfig.getFileName()), line);
        }
    }

    /**
     * Ends the running folders; the next entry of each zone starts a new one.
     */
    public synchronized void rollover() {
        if (LOG.isInfoEnabled()) {
            LOG.info("Audit rollover of the running folders " + runningDirs);
        }
        runningDirs.clear();
    }

    private AuditConfig getConfig(String zone) {
        HashMap configs = getAuditConfigMap();
        AuditConfig config = (AuditConfig) configs.get(getZoneKey(zone));
        if (config == null) {
            config = (AuditConfig) configs.get(AuditConfig.DEFAULT_ZONE);
        }
        return config;
    }

    private String getZoneKey(String zone) {
        if (zone == null || zone.length() == 0 || !getAuditConfigMap().containsKey(zone)) {
            return AuditConfig.DEFAULT_ZONE;
        }
        return zone;
    }

    /**
     * One line: audit time, business time, then the fields of the entry and its details, separated
     * by " | ".
     */
    private String format(IAuditEntry entry) {
        Date businessTime = timestampProvider.getTimestamp();
        StringBuilder line = new StringBuilder();
        line.append(timeFormat.format(new Date()));
        line.append(" | businessTime=").append(businessTime == null ? "" : timeFormat.format(businessTime));
        line.append(" | category=").append(entry.getCategoryName());
        line.append(" | eventType=").append(entry.getEventType());
        line.append(" | operation=").append(entry.getOperation());
        line.append(" | user=").append(entry.getUserId());
        line.append(" | location=").append(entry.getUserLocation());
        line.append(" | client=").append(entry.getClientId());
        line.append(" | mfId=").append(entry.getMfId());
        line.append(" | runtimeMfId=").append(entry.getRuntimeMfId());
        line.append(" | transactionId=").append(entry.getTransactionId());
        line.append(" | primaryData=").append(entry.getPrimaryData());
        line.append(" | secondaryData=").append(entry.getSecondaryData());
        line.append(" | details=[");
        for (Iterator iter = entry.getDetails().iterator(); iter.hasNext();) {
            IAuditDetail detail = (IAuditDetail) iter.next();
            line.append(detail.getKey()).append(": ").append(detail.getOldValue()).append(" -> ")
                    .append(detail.getNewValue());
            if (iter.hasNext()) {
                line.append("; ");
            }
        }
        line.append(']');
        return line.toString();
    }

    private void write(File file, String line) {
        file.getParentFile().mkdirs();
        Writer writer = null;
        try {
            writer = new FileWriter(file, true);
            writer.write(line);
            writer.write(LINE_SEPARATOR);
        } catch (IOException e) {
            LOG.error("Cannot write the audit file " + file.getPath(), e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    LOG.error("Cannot close the audit file " + file.getPath(), e);
                }
            }
        }
    }
}
