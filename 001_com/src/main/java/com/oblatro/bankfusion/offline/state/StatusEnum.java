package com.oblatro.bankfusion.offline.state;

/**
 * The connection status of a branch host to the data centre.
 * <ul>
 * <li>ONLINE: connected, work goes to the data centre.</li>
 * <li>OFFLINE: the network to the data centre is down; the branch works on its own.</li>
 * <li>COMM_AVAIL: the network is back after an offline period; the branch can go online.</li>
 * <li>ONLINE_PENDING: going online, the offline work is being synchronised.</li>
 * <li>FORCEDOFFLINE: taken offline by a user, whatever the state of the network.</li>
 * </ul>
 */
public enum StatusEnum {

    ONLINE("ONLINE"), OFFLINE("OFFLINE"), COMM_AVAIL("COMM_AVAIL"), ONLINE_PENDING("ONLINE_PENDING"), FORCEDOFFLINE(
            "FORCEDOFFLINE");

    public static final String cvsRevision = "$Revision: 1.1 $";

    private final String status;

    private StatusEnum(String status) {
        this.status = status;
    }

    /**
     * @return the text of the status, as it is stored and sent to the clients
     */
    public String getStatus() {
        return status;
    }
}
