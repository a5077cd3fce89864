/*
 * Loads scheduler configuration and item handlers per zone and caches both in static maps.
 * getSchedulerConfig reads the zone's profile and falls back to the general one on any exception.
 * It labels each entry with where it came from, then merges in profiles from the extra
 * configuration locations, whose entries replace same-class ones. getItemHandler builds on that
 * configuration, creating one handler per entry, so later calls for a zone get the same cached
 * objects.
 */
package com.oblatro.bankfusion.subsystem.scheduler.runtime.config;

import com.oblatro.bankfusion.subsystem.scheduler.ItemHandler;
import com.fennomex.bankfusion.boundary.outward.BankFusionCastorSupport;
import com.fennomex.bankfusion.boundary.outward.BankFusionClassLoader;
import com.fennomex.bankfusion.core.BankFusionSystem;

import java.io.File;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SchedulerControlHelper {

	private final static transient Log logger = LogFactory.getLog(SchedulerControlHelper.class.getName());
	/**
	 * Maps a zone name to its loaded configuration; it is checked before any loading, so a cached
	 * zone is never re-read from files.
	 */
	public static HashMap<String, SchedulerConfig> schedulConfigMap = new HashMap<String, SchedulerConfig>();
	/**
	 * Maps a zone to its handler table, keyed by each handler's ID.
	 */
	public static HashMap<String, Hashtable<String, ItemHandler>> itemHandlerMap = new HashMap<String, Hashtable<String, ItemHandler>>();

	public static SchedulerConfig getSchedulerConfig(String zone) {
		SchedulerConfig schedulerConfig = null;
		SchedulerConfig schedulerConfigMerge = null;

		if (schedulConfigMap.get(zone) != null) {
			return schedulConfigMap.get(zone);
		}

		String zoneName = zone;
		// The zone becomes a file prefix: zone "EU" gives conf/scheduler/EU_config.xml.
		zoneName = zoneName + "_";
		try {
			// requireNonNull turns a null profile into an exception, which sends control to the
			// fallback on conf/scheduler/config.xml.
			schedulerConfig = (SchedulerConfig) java.util.Objects.requireNonNull(BankFusionCastorSupport.loadProfile("conf/scheduler/configMapping.xml",
					"conf/scheduler/" + zoneName + "config.xml"));
			// The label is the full path when the file exists under configLocation, otherwise text
			// saying it came from the jar.
			if (new File(BankFusionSystem.configLocation + "conf/scheduler/" + zoneName + "config.xml").exists()) {
				setConfLocationToSchedulerConfig(BankFusionSystem.configLocation + "conf/scheduler/" + zoneName
						+ "config.xml", schedulerConfig);
			} else {
				setConfLocationToSchedulerConfig(" loaded from jar " + "conf/scheduler/" + zoneName + "config.xml",
						schedulerConfig);
			}
			// Extra locations are merged only when the list is non-empty, with override: a
			// same-class entry replaces the base's in place and new classes are appended.
			if (BankFusionSystem.configLocationList != null && BankFusionSystem.configLocationList.length != 0) {
				schedulerConfigMerge = getMergedSchedulerConfig("conf/scheduler/" + zoneName + "config.xml",
						"conf/scheduler/configMapping.xml", BankFusionSystem.configLocationList);
			}
			if (schedulerConfigMerge != null) {
				mergeSchedulerConfig(schedulerConfig, schedulerConfigMerge, true);
			}
		} catch (Exception e) {
			// fall back to the zone independent configuration
			schedulerConfig = (SchedulerConfig) BankFusionCastorSupport.loadProfile(
					"conf/scheduler/configMapping.xml", "conf/scheduler/config.xml");
			if (new File(BankFusionSystem.configLocation + "conf/scheduler/config.xml").exists()) {
				setConfLocationToSchedulerConfig(BankFusionSystem.configLocation + "conf/scheduler/config.xml",
						schedulerConfig);
			} else {
				setConfLocationToSchedulerConfig(" loaded from jar " + "conf/scheduler/config.xml", schedulerConfig);
			}
			if (BankFusionSystem.configLocationList != null && BankFusionSystem.configLocationList.length != 0) {
				schedulerConfigMerge = getMergedSchedulerConfig("conf/scheduler/config.xml",
						"conf/scheduler/configMapping.xml", BankFusionSystem.configLocationList);
			}
			if (schedulerConfigMerge != null) {
				mergeSchedulerConfig(schedulerConfig, schedulerConfigMerge, true);
			}
		}
		// A fallback result is cached under the requested zone, so the zone file is not tried
		// again.
		printSchedulerConfig(schedulerConfig);
		schedulConfigMap.put(zone, schedulerConfig);
		return schedulerConfig;
	}

	/**
	 * Loads the profile from each location in order and folds them together without override: the
	 * first non-null profile becomes the result and later ones add only new handler classes. With
	 * locations A and B both defining class X, and B also defining Y, the result is A's X followed
	 * by B's Y.
	 */
	private static SchedulerConfig getMergedSchedulerConfig(String xmlName, String mapping, String[] list) {
		SchedulerConfig schedulerConfig = null;
		SchedulerConfig mergedSchedulerConfig = null;
		int i = 0;
		for (i = 0; i < list.length; i++) {
			schedulerConfig = (SchedulerConfig) BankFusionCastorSupport.loadProfile(mapping, xmlName, list[i]);
			setConfLocationToSchedulerConfig(list[i] + xmlName, schedulerConfig);
			if (schedulerConfig != null) {
				if (mergedSchedulerConfig == null) {
					mergedSchedulerConfig = schedulerConfig;
				}
			}
			// On the first non-null profile this merges it with itself, which leaves its entries
			// unchanged but gives it a fresh vector.
			if (mergedSchedulerConfig != null && schedulerConfig != null) {
				mergeSchedulerConfig(mergedSchedulerConfig, schedulerConfig, false);
			}
		}
		return mergedSchedulerConfig;
	}

	/**
	 * Only the handler lists are combined; the target's priority, polling interval, page size and
	 * processor flag are kept.
	 */
	private static void mergeSchedulerConfig(SchedulerConfig mergedSchedulerConfig, SchedulerConfig schedulerConfig,
			boolean override) {
		mergedSchedulerConfig.setItemHandlers(addAllElements(mergedSchedulerConfig.getItemHandlers(),
				schedulerConfig.getItemHandlers(), override));
	}

	/**
	 * If one vector is null the other is returned, or null if both are. With override, each vect2
	 * element replaces an equal vect1 element in place or is appended, and vect1 itself is
	 * changed. Without override, a LinkedHashSet keeps vect1's order and its first entry per
	 * class, then adds unseen ones into a new vector.
	 */
	private static Vector addAllElements(Vector vect1, Vector vect2, boolean override) {
		if (vect1 == null && vect2 == null) {
			return null;
		}
		if (vect1 == null && vect2 != null) {
			return vect2;
		}
		if (vect1 != null && vect2 == null) {
			return vect1;
		}
		if (override) {
			for (Object ele2 : vect2) {
				if (vect1.contains(ele2)) {
					vect1.set(vect1.indexOf(ele2), ele2);
				} else {
					vect1.add(ele2);
				}
			}
			return vect1;
		} else {
			LinkedHashSet set = new LinkedHashSet(vect1);
			for (Object ele2 : vect2) {
				set.add(ele2);
			}
			return new Vector(set);
		}
	}

	private static void setConfLocationToSchedulerConfig(String location, SchedulerConfig schedulerConfig) {
		if (schedulerConfig == null || schedulerConfig.getItemHandlers() == null) {
			return;
		}
		for (SchedulerConfigItem scheduler : schedulerConfig.getItemHandlers()) {
			scheduler.setConfLocation(location);
		}
	}

	private static void printSchedulerConfig(SchedulerConfig schedulerConfig) {
		for (SchedulerConfigItem scheduler : schedulerConfig.getItemHandlers()) {
			logger.info("Scheduler :" + scheduler.getItemHandlerClass() + "  loaded from location :"
					+ scheduler.getConfLocation());
		}
	}

	public static Hashtable<String, ItemHandler> getItemHandler(String zone) {

		// The table is cached only after every entry is created, so an exception midway leaves
		// nothing cached for the zone.
		Hashtable<String, ItemHandler> itemHandlers = new Hashtable<String, ItemHandler>();

		SchedulerConfig schedulerConfig = null;

		if (itemHandlerMap.get(zone) != null) {
			return itemHandlerMap.get(zone);
		}

		schedulerConfig = getSchedulerConfig(zone);

		Vector<SchedulerConfigItem> vect = schedulerConfig.getItemHandlers();
		Enumeration<SchedulerConfigItem> enumeration = vect.elements();

		while (enumeration.hasMoreElements()) {

			SchedulerConfigItem ihstr = enumeration.nextElement();
			// Each entry's class is created through the BankFusion class loader, then given the
			// entry's name, flags, delay, contention provider class and the zone.
			ItemHandler ih = (ItemHandler) BankFusionClassLoader.getInstance(ihstr.getItemHandlerClass());
			ih.setItemHandlerFullName(ihstr.getItemHandlerFullName());
			ih.setProcessEnabled(ihstr.isProcessEnabled());
			ih.setScheduleEnabled(ihstr.isScheduleEnabled());
			ih.setRetryDelayInMinutes(ihstr.getRetryDelayInMinutes());
			ih.setContentionContextProviderClass(ihstr.getContentionContextProviderClass());
			ih.setZone(zone);
			// The key is the handler's own ID, so when two handlers report the same ID only the
			// later one stays in the table.
			itemHandlers.put(ih.getItemHandlerID(), ih);
		}
		itemHandlerMap.put(zone, itemHandlers);
		return itemHandlers;

	}
}
