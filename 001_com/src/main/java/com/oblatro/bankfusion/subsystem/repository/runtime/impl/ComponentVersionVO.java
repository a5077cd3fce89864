package com.oblatro.bankfusion.subsystem.repository.runtime.impl;

import java.sql.Timestamp;

/**
 * VO class to store component version details.
 * 
 */

public class ComponentVersionVO {

    private String componentVersion;
    private Timestamp modifiedDate;
    private String moduleID;
    private String applicationID;
    private String componentID;
    private String patchID;
    private String scmVersion;

    public ComponentVersionVO() {
        super();
    }

    /**
     * @return the componentVersion
     */
    public String getComponentVersion() {
        return componentVersion;
    }

    /**
     * @param componentVersion
     *            the componentVersion to set
     */
    public void setComponentVersion(String componentVersion) {
        this.componentVersion = componentVersion;
    }

    /**
     * @return the modifiedDate
     */
    public Timestamp getModifiedDate() {
        return modifiedDate;
    }

    /**
     * @param modifiedDate
     *            the modifiedDate to set
     */
    public void setModifiedDate(Timestamp modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    /**
     * @return the moduleID
     */
    public String getModuleID() {
        return moduleID;
    }

    /**
     * @param moduleID
     *            the moduleID to set
     */
    public void setModuleID(String moduleID) {
        this.moduleID = moduleID;
    }

    /**
     * @return the applicationID
     */
    public String getApplicationID() {
        return applicationID;
    }

    /**
     * @param applicationID
     *            the applicationID to set
     */
    public void setApplicationID(String applicationID) {
        this.applicationID = applicationID;
    }

    /**
     * @return the componentID
     */
    public String getComponentID() {
        return componentID;
    }

    /**
     * @param componentID
     *            the componentID to set
     */
    public void setComponentID(String componentID) {
        this.componentID = componentID;
    }

    /**
     * @return the patchID
     */
    public String getPatchID() {
        return patchID;
    }

    /**
     * @param patchID
     *            the patchID to set
     */
    public void setPatchID(String patchID) {
        this.patchID = patchID;
    }

    /**
     * @return the scmVersion
     */
    public String getScmVersion() {

        return scmVersion;
    }

    /**
     * @param scmVersion
     *            the scmVersion to set
     */
    public void setScmVersion(String scmVersion) {
        this.scmVersion = scmVersion;
    }

    @Override
    public String toString() {
        return componentID;
    }
}
