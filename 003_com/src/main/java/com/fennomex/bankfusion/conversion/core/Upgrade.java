package com.fennomex.bankfusion.conversion.core;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * One upgrade of the conversion configuration: the version it brings a micro-flow to, the version
 * the micro-flow must have reached first, and the convertors to run. The convertors are the keys
 * of two tables, one for convertors of the whole diagram and one for convertors of each step.
 * Upgrades are equal when their versions are equal, so an Upgrade holding only a version finds
 * the configured upgrade in the configuration's table.
 */
public class Upgrade implements Serializable {

    public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private String version;

    private String prerequisiteVersion;

    private Hashtable bpconvertors = new Hashtable();

    private Hashtable stepconvertors = new Hashtable();

    /**
     * @return the version this upgrade converts to, for example "4.300"
     */
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * @return the version that must be reached before this upgrade is applied
     */
    public String getPrerequisiteVersion() {
        return prerequisiteVersion;
    }

    public void setPrerequisiteVersion(String prerequisiteVersion) {
        this.prerequisiteVersion = prerequisiteVersion;
    }

    /**
     * @return the convertors run once on the whole diagram; the ConvertorConfigs are the keys
     */
    public Hashtable getBpconvertors() {
        return bpconvertors;
    }

    public void setBpconvertors(Hashtable bpconvertors) {
        this.bpconvertors = bpconvertors;
    }

    /**
     * @return the convertors run on each step's fatom wrapper; the ConvertorConfigs are the keys
     */
    public Hashtable getStepconvertors() {
        return stepconvertors;
    }

    public void setStepconvertors(Hashtable stepconvertors) {
        this.stepconvertors = stepconvertors;
    }

    /**
     * Two upgrades are equal when their versions are equal (both null counts as equal).
     */
    public boolean equals(Object o) {
        if (!(o instanceof Upgrade)) {
            return false;
        }
        String other = ((Upgrade) o).version;
        return version == null ? other == null : version.equals(other);
    }

    public int hashCode() {
        return version == null ? 0 : version.hashCode();
    }
}
