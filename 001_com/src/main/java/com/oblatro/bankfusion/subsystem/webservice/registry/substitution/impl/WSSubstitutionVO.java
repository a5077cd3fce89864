/*
 * Mutable holder that a caller fills and WSSubstitutionRuleImpl only reads. The logical service
 * and the zone decide which candidate names qualify, and the two prefixes and the separator define
 * the markers counted in each name.
 */
package com.oblatro.bankfusion.subsystem.webservice.registry.substitution.impl;

import java.util.Collection;

/**
 * What a substitution rule decides on: the logical service, the user's zone, the substitution
 * prefixes and separator of conf/bankfusion.properties, and the candidate registry services.
 */
public class WSSubstitutionVO {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * Must be the suffix of a candidate's name; a name equal to it never qualifies.
     */
    private String logicalService;

    /**
     * Compared as a plain prefix of each candidate name; null or empty means no zonal preference.
     */
    private String zone;

    private String artefactReImplPrefix;

    private String artefactModificationPrefix;

    /**
     * Placed on both sides of each prefix to form one marker, e.g. "_" and "RI" give "_RI_".
     */
    private String artefactSubstitutionSeparator;

    /**
     * Raw collection; WSSubstitutionRuleImpl casts each element to
     * javax.xml.registry.infomodel.Service and iterates it without a null check.
     */
    private Collection services;

    public String getLogicalService() {
        return logicalService;
    }

    public void setLogicalService(String logicalService) {
        this.logicalService = logicalService;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getArtefactReImplPrefix() {
        return artefactReImplPrefix;
    }

    public void setArtefactReImplPrefix(String artefactReImplPrefix) {
        this.artefactReImplPrefix = artefactReImplPrefix;
    }

    public String getArtefactModificationPrefix() {
        return artefactModificationPrefix;
    }

    public void setArtefactModificationPrefix(String artefactModificationPrefix) {
        this.artefactModificationPrefix = artefactModificationPrefix;
    }

    public String getArtefactSubstitutionSeparator() {
        return artefactSubstitutionSeparator;
    }

    public void setArtefactSubstitutionSeparator(String artefactSubstitutionSeparator) {
        this.artefactSubstitutionSeparator = artefactSubstitutionSeparator;
    }

    public Collection getServices() {
        return services;
    }

    public void setServices(Collection services) {
        this.services = services;
    }
}
