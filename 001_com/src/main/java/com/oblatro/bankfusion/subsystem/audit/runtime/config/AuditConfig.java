package com.oblatro.bankfusion.subsystem.audit.runtime.config;

import com.fennomex.bankfusion.boundary.outward.BankFusionCastorSupport;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Audit settings of one zone, read from conf/audit/auditConfig.xml: the folder the audit files
 * are written under and the loggers that write them.
 */
public class AuditConfig {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log LOG = LogFactory.getLog(AuditConfig.class.getName());

    /** Zone name under which the settings of users without a zone are kept. */
    public static final String DEFAULT_ZONE = "default";

    /** The audit settings file, relative to the configuration root. */
    public static final String CONFIG_FILE = "conf/audit/auditConfig.xml";

    /** The Castor mapping of the audit settings file. */
    public static final String MAPPING_FILE = "conf/audit/auditConfigMapping.xml";

    private String zone = DEFAULT_ZONE;

    private String auditLocation;

    private List<AuditLoggerConfig> loggerConfigList = new ArrayList<AuditLoggerConfig>();

    /**
     * Reads conf/audit/auditConfig.xml.
     * 
     * @return the settings by zone name; the settings of the file are kept under their zone
     *         ("default" when the file names none). Empty when the file cannot be read.
     */
    public static HashMap loadConfig() {
        HashMap configMap = new HashMap();
        AuditConfig config = (AuditConfig) BankFusionCastorSupport.loadProfile(MAPPING_FILE, CONFIG_FILE);
        if (config == null) {
            LOG.error("Audit settings " + CONFIG_FILE + " could not be read; nothing is audited");
            return configMap;
        }
        configMap.put(config.getZone(), config);
        return configMap;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getAuditLocation() {
        return auditLocation;
    }

    public void setAuditLocation(String auditLocation) {
        this.auditLocation = auditLocation;
    }

    public List<AuditLoggerConfig> getLoggerConfigList() {
        return loggerConfigList;
    }

    public void setLoggerConfigList(List<AuditLoggerConfig> loggerConfigList) {
        this.loggerConfigList = loggerConfigList;
    }
}
