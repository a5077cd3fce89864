/*
 * Removes an item from the scheduler using the step's input tags. process first requires an item
 * handler ID, then builds the item to remove. For handler "SBPH" that is a scheduled item with
 * business key, key owner and item ID; for any other handler it is a generic item built from the
 * item ID. The handler ID is set on the item, and a scheduler manager taken from the
 * "SchedulerService" performs the unscheduling with the given environment.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.gateway.SubsystemFactory;
import com.fennomex.bankfusion.gateway.scheduler.ISchedulerFactory;
import com.fennomex.bankfusion.gateway.scheduler.interfaces.IItem;
import com.fennomex.bankfusion.gateway.scheduler.interfaces.IScheduledItem;
import com.fennomex.bankfusion.scheduler.gateway.interfaces.ISchedulerManager;
import com.fennomex.bankfusion.scheduler.services.ISchedulerService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractUnSchedule;
import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.utils.Utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UnScheduleFatom extends AbstractUnSchedule {
	public static final String cvsRevision = "$Revision: 1.3 $";
	private static final transient Log logger = LogFactory.getLog(UnScheduleFatom.class.getName());

	static {
		Tracer.register(cvsRevision);
	}

	public UnScheduleFatom() {
		super();
	}

	public UnScheduleFatom(BankFusionEnvironment env) {
		super();
	}

	public void process(BankFusionEnvironment env) {
		String itemId = getF_IN_ItemId();
		String itemHandlerId = getF_IN_ItemHandlerId();
		String bsKey = getF_IN_BSKey();
		String bsKeyOwner = getF_IN_BSKeyOwner();
		IItem unScheduleItem = null;
		// Without a handler ID no item kind can be chosen, so the step raises a technical error
		// event and returns before touching the scheduler.
		if (Utils.isNullOrEmptyString(itemHandlerId)) {
			TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
					11500040, new Object[] { UnScheduleFatom.class.getName() }, logger);
			return;
		}
		// The scheduler factory is looked up from the subsystem factory by number and supplies
		// both item kinds used below.
		ISchedulerFactory factory = (ISchedulerFactory) SubsystemFactory.getInstance().getSubsystemFactory(
				113);
		// The handler ID is compared ignoring case, so "sbph" also takes the scheduled-item path.
		if (itemHandlerId.equalsIgnoreCase("SBPH")) {
			// This error event fires only when business key, key owner and item ID are all empty;
			// any one of them being set avoids it.
			if (Utils.isNullOrEmptyString(bsKey) && Utils.isNullOrEmptyString(bsKeyOwner)
					&& Utils.isNullOrEmptyString(itemId)) {
				TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
						11500040, new Object[] { UnScheduleFatom.class.getName() }, logger);
			}
			// The factory's item is cast to IScheduledItem to set the three key fields, and each
			// value is passed exactly as read from the inputs, empty or not.
			unScheduleItem = factory.getScheduledItem();
			((IScheduledItem) unScheduleItem).setBusinessKey(bsKey);
			((IScheduledItem) unScheduleItem).setBusinessKeyOwner(bsKeyOwner);
			((IScheduledItem) unScheduleItem).setItemID(itemId);
		} else {
			if (Utils.isNullOrEmptyString(itemId)) {
				TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
						11500040, new Object[] { UnScheduleFatom.class.getName() }, logger);
			}
			unScheduleItem = factory.getGenericItem(itemId);
		}
		// Set after either branch, so both item kinds reach the scheduler carrying the input
		// handler ID.
		unScheduleItem.setItemHanlderID(itemHandlerId);
		if (logger.isDebugEnabled()) {
			logger.debug(new StringBuilder(
					"Un-Schedule operation started from Fatom ").append(UnScheduleFatom.class.getName())
					.toString());
		}
		IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
		// getNewInstance is called on the "SchedulerService" on each run, so no manager is kept in
		// a field between runs.
		ISchedulerManager schedulerManager = (ISchedulerManager) ((ISchedulerService) sm
				.getServiceForName("SchedulerService")).getNewInstance();

		schedulerManager.unScheduleItem(unScheduleItem, env);
		if (logger.isDebugEnabled()) {
			logger.debug(new StringBuilder("Un-Schedule operation finished from Fatom ").append(
					UnScheduleFatom.class.getName()).toString());
		}
	}

}
