/*
 * Holds a working-days policy as three collections, context providers, policy entries and
 * profiles, each filled through its setter, and offers each collection as a map keyed by the
 * elements' getKey values. Each map is built lazily by WorkingDaysUtils.buildMap on first request
 * and then cached, so it reflects the collection present at that moment.
 */
package com.oblatro.bankfusion.subsystem.workingday.runtime.impl;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.Collection;
import java.util.Map;

public class Policy {

    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        // Registers the revision string with Tracer once, when the class is loaded.
        Tracer
                .register("$Revision: 1.3 $");
    }

    private Collection contextProviders;

    private Collection policyEntries;

    private Collection profiles;

    private Map contextProvidersMap;

    private Map policyEntriesMap;

    private Map profilesMap;

    public Collection getContextProviders() {
        return contextProviders;
    }

    public void setContextProviders(Collection contextProviders) {
        this.contextProviders = contextProviders;
    }

    public Map getContextProvidersMap() {
        // Built only once, so a later setContextProviders call leaves this cached map as it was; a
        // null collection gives an empty map.
        if (contextProvidersMap == null) {
            contextProvidersMap = WorkingDaysUtils.buildMap(getContextProviders());
        }
        return contextProvidersMap;
    }

    public Collection getPolicyEntries() {
        return policyEntries;
    }

    public void setPolicyEntries(Collection policyEntries) {
        this.policyEntries = policyEntries;
    }

    public Map getPolicyEntriesMap() {
        if (policyEntriesMap == null) {
            policyEntriesMap = WorkingDaysUtils.buildMap(getPolicyEntries());
        }
        return policyEntriesMap;
    }

    public Collection getProfiles() {
        return profiles;
    }

    public void setProfiles(Collection profiles) {
        this.profiles = profiles;
    }

    public Map getProfilesMap() {
        if (profilesMap == null) {
            profilesMap = WorkingDaysUtils.buildMap(getProfiles());
        }
        return profilesMap;
    }
}
