/*
 * Builds a device payload for a microflow activity step. It resolves the target device, finds the
 * payload microflow configured for that device's adapter, and runs it. Input tags from the step,
 * plus the device type and operation from the message descriptor metadata, are gathered into
 * inputToPayLoadMFMap for the microflow. The microflow's payload output goes back to the step as
 * RUNTIME@PAYLOAD. Callers must set the ACTIVITYSTEP and MSGDESCRIPTOR attributes before process
 * runs.
 */
package com.oblatro.bankfusion.devicesupport.extensionpoints;

import com.oblatro.bankfusion.subsystem.device.runtime.extensionpoint.Adapter;
import com.oblatro.bankfusion.subsystem.device.runtime.extensionpoint.AdaptersList;
import com.oblatro.bankfusion.subsystem.device.runtime.impl.BankFusionDeviceDetails;
import com.oblatro.bankfusion.subsystem.device.runtime.util.BFDeviceInformation;
import com.fennomex.bankfusion.boundary.outward.BankFusionCastorSupport;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.messaging.core.MessageDescriptor;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.UpdateAuditLoggerManager;
import com.fennomex.bankfusion.servercommon.extensionpoints.ExtensionPoint;
import com.fennomex.bankfusion.servercommon.microflow.MFExecuter;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PayLoadGeneratorExtensionPoint implements ExtensionPoint {

	public static final String cvsRevision = "$Revision: 1.1 $";

	private static final transient Log logger = LogFactory.getLog(PayLoadGeneratorExtensionPoint.class.getName());

	private Map attributes = new HashMap();

	static {
		Tracer.register(cvsRevision);
	}
	/**
	 * Static initializers run in textual order, so this load happens once at class initialization,
	 * after logger is set. Moving it above the logger declaration would leave logger null inside
	 * getPayLoadConfigList.
	 */
	private static AdaptersList payLoadConfigList = getPayLoadConfigList();

	private static final String PAYLOAD = "payload";

	/**
	 * Kept per instance and reused across process calls. Keys are only added or overwritten, so a
	 * tag missing from the current step keeps any value from an earlier call.
	 */
	Map inputToPayLoadMFMap = new HashMap();

	public void continueProcess() {
	}

	/**
	 * The null guard only matters for later calls. The static field initializer makes the first
	 * call while the field is still null, which reads the Castor profile from the mapping and
	 * config XML files.
	 */
	private static AdaptersList getPayLoadConfigList() {
		if (payLoadConfigList == null) {
			if (logger.isDebugEnabled()) {
				logger.debug("Populating AdapterPayLoadConfig details");
				logger.debug("AdapterPayLoadConfig.xml @ : "
						+ "conf/device/payload/AdapterPayLoadConfig.xml");
				logger.debug("AdapterPayLoadConfigMapping.xml @ : "
						+ "conf/device/payload/AdapterPayLoadConfigMapping.xml");
			}
			payLoadConfigList = (AdaptersList) BankFusionCastorSupport.loadProfile(
					"conf/device/payload/",
					"AdapterPayLoadConfigMapping.xml",
					"conf/device/payload/",
					"AdapterPayLoadConfig.xml");

		}
		return payLoadConfigList;
	}

	public Map getAttributes() {
		return attributes;
	}

	public boolean isComplete() {
		return true;
	}

	public void process(BankFusionEnvironment env) {
		String deviceType = null;
		String operation = null;
		String deviceName = null;
		String adapterName = null;
		Map outputFromPayLoadMF = null;
		logger.info("Executing extension point");
		BFDeviceInformation bfDeviceInformation = new BFDeviceInformation();
		BankFusionDeviceDetails bankFusionDeviceDetails = null;
		ActivityStep activityStep = (ActivityStep) attributes.get("ACTIVITYSTEP");
		MessageDescriptor deviceMessage = (MessageDescriptor) attributes.get("MSGDESCRIPTOR");

		if (activityStep.getInTags().containsKey("BUSINESSDATA")) {
			inputToPayLoadMFMap.put("BUSINESSDATA", activityStep.getInTag("BUSINESSDATA"));
		}

		if (activityStep.getInTags().containsKey("DEVICEDATA")) {
			inputToPayLoadMFMap.put("DEVICEDATA", activityStep.getInTag("DEVICEDATA"));
		}

		if( activityStep.getInTags().containsKey("DEVICENAME")){
			inputToPayLoadMFMap.put("DEVICENAME", activityStep.getInTag("DEVICENAME"));
		}

		// Metadata keys "448" and "449" supply the DeviceType and Operation inputs; DeviceType
		// also selects the default device below.
		deviceType = (String) deviceMessage.getMetaData().get("448");

		inputToPayLoadMFMap.put("DeviceType", deviceType);

		operation = (String) deviceMessage.getMetaData().get("449");

		inputToPayLoadMFMap.put("Operation", operation);

		deviceName = (String) activityStep.getInTag("DEVICENAME");
		// A missing DEVICENAME tag gives null, which is not equal to the empty string, so it still
		// takes the named-device lookup. Only an explicit empty name falls back to the default
		// device for the type.
		if (!"".equals(deviceName)) {
			bankFusionDeviceDetails = bfDeviceInformation.getDevice(deviceName);
			if (bankFusionDeviceDetails == null) {
				TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
						10600084, new Object[] { deviceName }, logger);
			}
		} else {
			bankFusionDeviceDetails = bfDeviceInformation.getDefaultDevice(deviceType);
			if (bankFusionDeviceDetails == null) {
				TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
						10600086, null, logger);
			} else {
				// The resolved default name is written to both the microflow input and the step,
				// so later steps see the device actually used.
				inputToPayLoadMFMap.put("DEVICENAME", bankFusionDeviceDetails.getDeviceName());
				activityStep.setInTag("DEVICENAME", bankFusionDeviceDetails.getDeviceName());
			}
		}
		adapterName = bankFusionDeviceDetails.getAdapterName();

		// Starts empty, so if no adapter id matches adapterName the error branch below is taken.
		// The first matching adapter wins.
		String payLoadMF = new String();
		ArrayList<Adapter> adapterList = payLoadConfigList.getAdapterList();
		for (final Iterator adapterIterator = adapterList.iterator(); adapterIterator.hasNext();) {
			final Adapter currentAdapter = (Adapter) adapterIterator.next();
			if (currentAdapter.getId().equals(adapterName)) {
				payLoadMF = currentAdapter.getPayLoadMFID();
				break;
			}
		}
		// A matching adapter whose payload microflow id is null or empty also raises the error
		// event, and nothing runs.
		if (payLoadMF != null && !payLoadMF.equals("")) {
			outputFromPayLoadMF = MFExecuter.executeMF(payLoadMF, env, inputToPayLoadMFMap,false);
			// Only the "payload" entry of the microflow output is kept, in the step's
			// RUNTIME@PAYLOAD in-tag.
			activityStep.setInTag("RUNTIME@PAYLOAD", outputFromPayLoadMF.get(PAYLOAD));
		} else {
			TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
					10600085, null, logger);
		}

	}

	public void registerWithUpdateLoggerManager(UpdateAuditLoggerManager manager) {
	}

	public void setAttributes(Map attributes) {
		this.attributes = attributes;

	}

	public void setInputToPayLoadMFMap(Map inputToPayLoadMFMap) {
		this.inputToPayLoadMFMap = inputToPayLoadMFMap;
	}

}
