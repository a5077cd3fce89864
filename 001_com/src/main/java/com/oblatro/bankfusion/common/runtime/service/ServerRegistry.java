/*
 * Extends the service registry with a host ID, a replicate flag and a map of service profiles
 * keyed by service name. The map is built by configureServiceProfile, so getServicesAsHashMap
 * returns null until that has run.
 */
package com.oblatro.bankfusion.common.runtime.service;

import com.oblatro.bankfusion.common.service.ServiceProfile;
import com.oblatro.bankfusion.common.service.ServiceRegistry;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;

/**
 * The main server configuration that contains all the run time configuration of the bankfusion environment.
 */
public class ServerRegistry extends ServiceRegistry {
    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    private Integer hostID;
    /**
     * Starts as FALSE, while hostID stays null until setHostID is called.
     */
    private Boolean replicate = Boolean.FALSE;
    
    private HashMap servicesMap; 
    
    /*
     * configure the Service Profile
     * @see com.oblatro.bankfusion.common.service.ServiceRegistry#configureServiceProfile()
     */
    protected void configureServiceProfile() {
        super.configureServiceProfile();
        // A fresh map on each call, so a repeated configuration rebuilds it rather than adding to
        // the old one.
        servicesMap = new HashMap();
        // Test mode applies only when the system property equals "true" in any letter case.
        if (System.getProperty("ServerInTestMode") != null && System.getProperty("ServerInTestMode").equalsIgnoreCase("true")) {
        	for (int i=0;i<servicesInTestMode.size();i++){
        		final ServiceProfile sp = (ServiceProfile)servicesInTestMode.get(i);
        		// Profiles that share a service name overwrite each other, so the last one in the
        		// list wins.
        		servicesMap.put(sp.getServiceName(), sp);
        	}
            // Returning here means test mode uses only the test-mode list and never adds the
            // regular services.
            return;
        }
    	for (int i=0;i<services.size();i++){
    		final ServiceProfile sp = (ServiceProfile)services.get(i);
    		servicesMap.put(sp.getServiceName(), sp);
    	}
    }
    
    
    /**
     * Returns the host ID for this server.
     * @return Integer - host ID for this server.
     */
    public Integer getHostID() {
        return hostID;
    }
    public void setHostID(Integer integer) {
        hostID = integer;
    }

    public HashMap getServicesAsHashMap(){
    	return servicesMap;
    }

    public Boolean getReplicate() {
        return replicate;
    }

    public void setReplicate(Boolean replicate) {
        this.replicate = replicate;
    }
}
