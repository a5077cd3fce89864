package com.oblatro.bankfusion.subsystem.offline.mbean.impl;

import java.io.Serializable;

/**
 * What the branch ping needs of one branch (a row of BranchStatus): its sort code and zone, the
 * host and port it listens on, and its last known status (ONLINE or OFFLINE). The list of them is
 * kept in the non-replicated cache.
 */
public class BranchInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";

    private String branchSortCode;

    private String zone;

    private String hostIPAddress;

    private int hostPort;

    private String status;

    public String getBranchSortCode() {
        return branchSortCode;
    }

    public void setBranchSortCode(String branchSortCode) {
        this.branchSortCode = branchSortCode;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getHostIPAddress() {
        return hostIPAddress;
    }

    public void setHostIPAddress(String hostIPAddress) {
        this.hostIPAddress = hostIPAddress;
    }

    public int getHostPort() {
        return hostPort;
    }

    public void setHostPort(int hostPort) {
        this.hostPort = hostPort;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
