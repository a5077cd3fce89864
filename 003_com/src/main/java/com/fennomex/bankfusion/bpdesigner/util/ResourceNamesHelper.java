/*
 * A singleton that looks up resource names by sending synchronous messaging commands. Each lookup
 * puts its argument into a HashMap under "Resource", and getInterfaceFQCN also adds a "TYPE"
 * entry. The map is wrapped in a CommandHelper with a numeric command code and sent through the
 * messaging manager. If the reply is a map, the value stored under the argument that was sent is
 * returned. Every other reply returns null: a null reply is logged as info, a BankFusionException
 * is logged as an error, and any other type is returned as null silently.
 */
package com.fennomex.bankfusion.bpdesigner.util;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.messaging.commands.core.CommandHelper;
import com.fennomex.bankfusion.messaging.core.IMessagingManager;
import com.fennomex.bankfusion.messaging.core.MessagingManager;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class ResourceNamesHelper implements IResourceNamesHelper {

	private static final transient Log LOGGER = LogFactory
			.getLog(ResourceNamesHelper.class.getName());
	/**
	 * Shared instance handed out by getInstance; setResourceNames can replace it with any
	 * implementation, and passing null makes the next getInstance build a fresh helper.
	 */
	private static IResourceNamesHelper resourceNames = null;
	/**
	 * Filled lazily by getMessagingManager, unless a manager is injected first through
	 * setMessagingManager.
	 */
	private IMessagingManager messagingManager = null;

	private ResourceNamesHelper() {
	}

	public static IResourceNamesHelper getInstance() {
		// Built on the first call only; later calls return the same object or whatever
		// setResourceNames last stored.
		if (resourceNames == null) {
			resourceNames = new ResourceNamesHelper();
		}
		return resourceNames;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.fennomex.bankfusion.bpdesigner.util.IResourceNamesHelper#getResourceID(java.lang.String)
	 */
	public String getResourceID(String className) {
		HashMap publishWrapper = new HashMap();
		publishWrapper.put("Resource", className);
		// Command 115 carries only the class name; the reply is read by that same name, so the
		// answer must be keyed by the string that was sent.
		CommandHelper cmdHpr = new CommandHelper(115);
		cmdHpr.setData(publishWrapper);
		Object retObj = getMessagingManager().executeCommandSync(cmdHpr);
		if (retObj instanceof Map) {
			// A Map reply is cast to HashMap and looked up by the argument, so a reply map lacking
			// that key also yields null.
			HashMap hashMap = (HashMap) retObj;
			return (String) hashMap.get(className);
		} else if (retObj == null) {
			LOGGER.info("retObj contains nothing ");

		} else if (retObj instanceof BankFusionException) {
			BankFusionException bfee = (BankFusionException) retObj;
			LOGGER.error(
					"BF Exception in processing: " + bfee.getMessage(), bfee);
		}

		// Reached for a null reply, a BankFusionException reply or any other non-map object; all
		// three give null, and only the first two are logged.
		return null;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.fennomex.bankfusion.bpdesigner.util.IResourceNamesHelper#getInterfaceFQCN(java.lang.String, java.lang.Object)
	 */
	public String getInterfaceFQCN(String resourceID, Object resourceType) {
		HashMap publishWrapper = new HashMap();
		publishWrapper.put("Resource", resourceID);
		// Unlike the other two lookups, command 117 also sends resourceType under "TYPE" next to
		// the resource ID.
		publishWrapper.put("TYPE", resourceType);
		CommandHelper cmdHpr = new CommandHelper(117);
		cmdHpr.setData(publishWrapper);
		Object retObj = getMessagingManager().executeCommandSync(cmdHpr);
		if (retObj instanceof Map) {
			HashMap hashMap = (HashMap) retObj;
			return (String) hashMap.get(resourceID);
		} else if (retObj == null) {
			LOGGER.info("retObj contains nothing ");

		} else if (retObj instanceof BankFusionException) {
			BankFusionException bfee = (BankFusionException) retObj;
			LOGGER.error(
					"BF Exception in processing: " + bfee.getMessage(), bfee);
		}

		return null;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.fennomex.bankfusion.bpdesigner.util.IResourceNamesHelper#getImplementationFQCN(java.lang.String)
	 */
	public String getImplementationFQCN(String resourceID) {
		HashMap publishWrapper = new HashMap();
		publishWrapper.put("Resource", resourceID);
		// Command 116 sends just the resource ID and reads the answer back under that ID.
		CommandHelper cmdHpr = new CommandHelper(116);
		cmdHpr.setData(publishWrapper);
		Object retObj = getMessagingManager().executeCommandSync(cmdHpr);
		if (retObj instanceof Map) {
			HashMap hashMap = (HashMap) retObj;
			return (String) hashMap.get(resourceID);
		} else if (retObj == null) {
			LOGGER.info("retObj contains nothing ");

		} else if (retObj instanceof BankFusionException) {
			BankFusionException bfee = (BankFusionException) retObj;
			LOGGER.error(
					"BF Exception in processing: " + bfee.getMessage(), bfee);
		}

		return null;

	}

	/**
	 * Defaults to the shared MessagingManager on first use, so an injected manager must be set
	 * before the first lookup to take effect.
	 */
	private IMessagingManager getMessagingManager() {
		if (messagingManager == null) {
			messagingManager = MessagingManager.getInstance();
		}
		return messagingManager;
	}

	public void setMessagingManager(IMessagingManager messagingManager) {
		this.messagingManager = messagingManager;
	}

	public static void setResourceNames(IResourceNamesHelper resourceNames) {
		ResourceNamesHelper.resourceNames = resourceNames;
	}

}
