/*
 * Schedules a microflow run from the fatom's input tags, after the superclass step has run. Each
 * tag whose name matches an attribute of a ScheduledItem business object is copied onto that
 * object, and the remaining tags are collected as the microflow's input parameters. A scheduled
 * item from the scheduler subsystem factory is then filled from fixed tag names plus those
 * parameters. Finally it is handed to a new scheduler manager obtained from the SchedulerService.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.oblatro.bankfusion.subsystem.persistence.BusinessObject;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.gateway.SubsystemFactory;
import com.fennomex.bankfusion.gateway.scheduler.ISchedulerFactory;
import com.fennomex.bankfusion.gateway.scheduler.interfaces.IScheduledItem;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.scheduler.gateway.interfaces.ISchedulerManager;
import com.fennomex.bankfusion.scheduler.services.ISchedulerService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BOFactory;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractSchedularFatom;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SchedularFatom extends AbstractSchedularFatom {
	public static final String cvsRevision = "$Revision: 1.4 $";

	private static final transient Log logger = LogFactory.getLog(SchedularFatom.class.getName());

	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * Schedule type value that marks an item as periodic.
	 */
	private static final int PERIODIC = 1;

	/**
	 * Constructor
	 */
	public SchedularFatom(BankFusionEnvironment env) {
		super(env);
	}

	public void process(BankFusionEnvironment env, ActivityStep activityStep) {
		super.process(env, activityStep);
		BusinessObject sibo = BOFactory.getBO("ScheduledItem", env);
		Map inputTags = getInputTags();
		Iterator keys = inputTags.keySet().iterator();
		Hashtable mfInputParameters = new Hashtable();
		while (keys.hasNext()) {
			String key = (String) keys.next();
			if (logger.isDebugEnabled()) {
				logger.debug("key : " + key);
			}	
			Object value = inputTags.get(key);
			// A tag that names an attribute of the business object is set on it; any other tag
			// becomes a microflow input parameter in mfInputParameters.
			Attribute attr = sibo.getAttribute(key);
			if (attr != null) {
				attr.setValue(value);
				sibo.setAttribute(key, attr);
			} else {
				// Hashtable rejects null values, so a non-attribute tag with a null value throws
				// NullPointerException here.
				mfInputParameters.put(key, value);
			}
		}

		if (logger.isDebugEnabled()) logger.debug("in the start of Fatom ");			
		ISchedulerFactory factory = (ISchedulerFactory) SubsystemFactory.getInstance().getSubsystemFactory(113);
		IScheduledItem scheduledItem = factory.getScheduledItem();
		scheduledItem.setBpID((String) inputTags.get("BPID"));
		scheduledItem.setBpProperties(mfInputParameters);
		scheduledItem.setExpiryDate((Date) inputTags.get("EXPIRYDATE"));
        // The numeric tags are cast to Integer and converted: ITEMSTATUS is narrowed to byte,
        // MAXRETRYCOUNT and PERIODUNITS to short, and MAXDELAYPERIOD is widened to long. A missing
        // tag throws NullPointerException, and narrowing wraps out-of-range values, so an
        // ITEMSTATUS of 300 becomes 44.
        scheduledItem.setItemStatus(((Integer) inputTags.get("ITEMSTATUS")).byteValue());
        scheduledItem.setMaxDelayPeriod(((Integer) inputTags.get("MAXDELAYPERIOD")).longValue());
        scheduledItem.setMaxRetryCount(((Integer) inputTags.get("MAXRETRYCOUNT")).shortValue());
        scheduledItem.setPeriodCode((String) inputTags.get("PERIODICCODE"));
		scheduledItem.setPeriodUnits(((Integer) inputTags.get("PERIODUNITS")).shortValue());
		scheduledItem.setScheduleType(((Integer) inputTags.get("SCHEDULETYPE")).shortValue());
		// Only a SCHEDULETYPE of 1 sets the periodic flag; for other types the flag is not set
		// here.
		if (((Integer) inputTags.get("SCHEDULETYPE")).intValue() == PERIODIC)
			scheduledItem.setPeriodic(true);
		scheduledItem.setPriorityIndex((Integer) inputTags.get("PRIORITYINDEX"));
		scheduledItem.setStartDateTime((Date) inputTags.get("STARTDATETIME"));
		scheduledItem.setStartNotEarlierThan((Date) inputTags.get("STARTNOTEARLIERTHAN"));
		scheduledItem.setBusinessKey((String) inputTags.get("BSKEY"));
		scheduledItem.setItemID((String) inputTags.get("BOID"));
		scheduledItem.setBusinessKeyOwner((String) inputTags.get("BSKEYOWNER"));
		if (logger.isDebugEnabled()) logger.debug("calling SchedulerManager from Fatom ");		
		IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
		ISchedulerManager schedulerManager = (ISchedulerManager) ((ISchedulerService) sm
				.getServiceForName("SchedulerService")).getNewInstance();
		// The item is passed with the current environment only after every field above has been
		// set.
		schedulerManager.scheduleItem(scheduledItem,"SBPH",env);
	}

}
