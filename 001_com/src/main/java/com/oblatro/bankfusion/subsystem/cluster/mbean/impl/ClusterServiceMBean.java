/*
 * Management interface exposing registerHost and unRegisterHost, which peers invoke by name
 * through the connector, plus the connected-node listing and the health-check interval getter and
 * setter.
 */
package com.oblatro.bankfusion.subsystem.cluster.mbean.impl;

import com.fennomex.bankfusion.services.Service;

/**
 * Management interface of the cluster service.
 */
public interface ClusterServiceMBean extends Service{
    
    public static final String cvsRevision = "$Revision: 1.3 $";
    
    public String[] getConnectedNodes();
    
    public void registerHost(String fromHostID, String fromUrl,
            String toHostID);

    public void unRegisterHost(String fromHostID, String toHostID, String toUrl);
    
    public int getHealthCheckInterval();
    
    public void setHealthCheckInterval(int healthCheckInterval);
}
