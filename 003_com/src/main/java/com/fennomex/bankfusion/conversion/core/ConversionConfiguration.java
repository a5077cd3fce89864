package com.fennomex.bankfusion.conversion.core;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * The conversion configuration the server sends to the designer at login: the designer version the
 * server requires, the newest designer version available, the current micro-flow version, and the
 * upgrades that lead to it, keyed by Upgrade (upgrades are equal when their versions are).
 */
public class ConversionConfiguration implements Serializable {

    public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private String currentVersion;

    private String bpdVersion;

    private String bpdVersionRequired;

    private Hashtable upgrades = new Hashtable();

    /**
     * @return the version micro-flows are converted to
     */
    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    /**
     * @return the newest designer version available
     */
    public String getBpdVersion() {
        return bpdVersion;
    }

    public void setBpdVersion(String bpdVersion) {
        this.bpdVersion = bpdVersion;
    }

    /**
     * @return the designer version the server requires
     */
    public String getBpdVersionRequired() {
        return bpdVersionRequired;
    }

    public void setBpdVersionRequired(String bpdVersionRequired) {
        this.bpdVersionRequired = bpdVersionRequired;
    }

    /**
     * @return the upgrades, each stored with itself as key
     */
    public Hashtable getUpgrades() {
        return upgrades;
    }

    /**
     * Adds an upgrade, keyed by itself.
     */
    public void addUpgrade(Upgrade upgrade) {
        upgrades.put(upgrade, upgrade);
    }
}
