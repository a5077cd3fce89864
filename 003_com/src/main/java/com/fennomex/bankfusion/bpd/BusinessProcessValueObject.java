package com.fennomex.bankfusion.bpd;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * A micro-flow known to the server, as listed to the user: its id, display name, description,
 * icon file, deprecation flag (1 for deprecated), access modifier and namespace. It shows as its
 * id.
 */
public class BusinessProcessValueObject {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private String processId;

    private String displayName;

    private String description;

    private String fileName;

    private Integer deprecated = Integer.valueOf(0);

    private String accessModifier;

    private String nameSpace;

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * @return 1 if the micro-flow is deprecated, 0 otherwise
     */
    public Integer getDeprecated() {
        return deprecated;
    }

    public void setDeprecated(int deprecated) {
        this.deprecated = Integer.valueOf(deprecated);
    }

    public String getAccessModifier() {
        return accessModifier;
    }

    public void setAccessModifier(String accessModifier) {
        this.accessModifier = accessModifier;
    }

    public String getNameSpace() {
        return nameSpace;
    }

    public void setNameSpace(String nameSpace) {
        this.nameSpace = nameSpace;
    }

    /**
     * The micro-flow's id.
     */
    public String toString() {
        return processId;
    }
}
