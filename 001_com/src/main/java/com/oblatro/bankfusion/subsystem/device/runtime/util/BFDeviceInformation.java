/*
 * Looks up device details in the device map held by the current thread's user session, keyed by
 * device name. Each lookup first reloads that map into the deviceInfo field, so results follow the
 * session at call time and the field keeps the last map read.
 */
package com.oblatro.bankfusion.subsystem.device.runtime.util;

import com.oblatro.bankfusion.subsystem.device.runtime.impl.BankFusionDeviceDetails;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BFDeviceInformation {

	protected static final transient Log logger = LogFactory
			.getLog(BFDeviceInformation.class.getName());

	private Map<String, BankFusionDeviceDetails> deviceInfo = new HashMap<String, BankFusionDeviceDetails>();

	public BFDeviceInformation() {
	}

	/**
	 * Scans every entry for a device whose type matches deviceType ignoring case and which is
	 * flagged as default; a null deviceType, an empty map or no match returns null.
	 */
	public BankFusionDeviceDetails getDefaultDevice(String deviceType) {

		BankFusionDeviceDetails device = null;
		deviceInfo = getDeviceListFromSession();
		if (!deviceInfo.isEmpty()) {
			Iterator<String> iter = deviceInfo.keySet().iterator();
			while (iter.hasNext()) {
				String deviceName = iter.next();
				BankFusionDeviceDetails deviceDetails = deviceInfo
						.get(deviceName);
				if (deviceType != null) {
					if (deviceDetails.getDeviceType().equalsIgnoreCase(
							deviceType)) {
						if (deviceDetails.isDefaultDevice()) {
							// the last matching default device is kept
							device = deviceDetails;
						}
					}
				}
			}
		}

		return device;
	}

	/**
	 * A null name or an empty map returns null without a lookup, and a name not in the map also
	 * yields null.
	 */
	public BankFusionDeviceDetails getDevice(String deviceName) {

		BankFusionDeviceDetails deviceDetails = null;
		deviceInfo = getDeviceListFromSession();
		if (deviceName != null) {
			if (!deviceInfo.isEmpty()) {
				deviceDetails = deviceInfo
						.get(deviceName);
			}
		}

		return deviceDetails;
	}

	public Map<String, BankFusionDeviceDetails> getDeviceListFromSession() {

		return BankFusionThreadLocal.getUserSession().getDeviceList();

	}

}
