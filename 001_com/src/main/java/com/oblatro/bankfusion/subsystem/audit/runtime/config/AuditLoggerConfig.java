package com.oblatro.bankfusion.subsystem.audit.runtime.config;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Settings of one audit logger: the file, under the running folder of the audit location, to
 * which the audit entries are appended. All properties are Strings, so that the audit service can
 * override them by name ("[conf/audit/auditConfig.xml].fileName").
 */
public class AuditLoggerConfig {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private String name;

    private String fileName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
