/*
 * Singleton event-code table for the scheduler subsystem. Each error is an int constant, and the
 * inherited machinery resolves its message text from the resource bundle set in the constructor.
 */
package com.oblatro.bankfusion.subsystem.scheduler.runtime.eventcode;

import com.fennomex.bankfusion.utils.AbstractEventCodes;
import com.fennomex.bankfusion.utils.IEventCodes;

public class SchedulerEventCodes extends AbstractEventCodes {

	private static SchedulerEventCodes instance = new SchedulerEventCodes();

	public static final int E_SCHEDULER_OPERATION_UNAVAILABLE = 11300001;

	public static final int E_SCHEDULER_CANT_RETRIEVE_LIST = 11300002;

	public static final int E_SCHEDULER_CANT_LOGIN = 11300003;

	public static final int E_SCHEDULER_DISABLED = 11300004;

	public static final int E_ITEM_HANDLER_NOT_FOUND = 11300005;

	public static final int E_FAILED_TO_RESCHEDULE_PERSISTED_QUEUE = 11300006;

	public static final int E_INVALID_PERIOD_CODE = 11300007;

	public static final int E_BSKEYOWNER_IS_BLANK = 11300008;

	public static final int E_SCHEDULED_ITEM_NOT_FOUND = 11300009;

	public static final int E_ITEM_ALREADY_SCHEDULED = 11300010;

	/**
	 * Private, so the static instance stays the only one. Subsystem ID 113 matches the 113 prefix
	 * that every code above shares, e.g. 11300005.
	 */
	private SchedulerEventCodes() {
		this.subsystemId = 113;

		this.baseName = "bundles/scheduler/SchedulerMessages";
	}

	public static IEventCodes getInstance() {
		return instance;
	}
}
