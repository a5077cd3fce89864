package com.oblatro.bankfusion.common;

import com.fennomex.bankfusion.utils.Tracer;
import com.oblatro.bankfusion.offline.state.StatusEnum;

/**
 * Holds, for this branch server, the overall status of the link to the host and whether the
 * network is down. The status starts as ONLINE with the network up.
 */
public class HostStatusTemporaryCache {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	private static final HostStatusTemporaryCache instance = new HostStatusTemporaryCache();

	private volatile StatusEnum overAllHostStatus = StatusEnum.ONLINE;

	private volatile boolean networkOffline = false;

	/**
	 * @return the shared instance
	 */
	public static HostStatusTemporaryCache getInstance() {
		return instance;
	}

	/**
	 * @return the overall host status
	 */
	public StatusEnum getOverAllHostStatus() {
		return overAllHostStatus;
	}

	/**
	 * @param status
	 *            the new overall host status
	 */
	public void updateOverAllStatusCache(StatusEnum status) {
		overAllHostStatus = status;
	}

	/**
	 * @return the name of the overall host status, e.g. "OFFLINE"
	 */
	public String getHostStatus() {
		return overAllHostStatus == null ? null : overAllHostStatus.name();
	}

	/**
	 * @return whether the network is down
	 */
	public boolean isNetworkOffline() {
		return networkOffline;
	}

	/**
	 * @param offline
	 *            whether the network is down
	 */
	public void updateNetworkOffline(boolean offline) {
		networkOffline = offline;
	}
}
