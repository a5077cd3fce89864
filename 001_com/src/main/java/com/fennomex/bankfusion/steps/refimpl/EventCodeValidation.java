/*
 * Checks an event code request before a create, amend or delete process acts on it, raising a
 * business error event through BusinessEventSupport for each rule that fails. process reads the
 * event code detail and the process name from the step inputs and branches on the name. It uses
 * isEventCodeNumberExist and the thread-local persistence factory to look up event codes, host
 * modules and locales. Delete only checks that the number exists and returns; every other process
 * name goes on to the primary key, host module, severity and message locale checks.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.EventCodeDetails;
import bf.com.oblatro.bf.attributes.EventCodeMsgDetailsList;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOEventCode;
import com.fennomex.bankfusion.bo.refimpl.IBOHostModule;
import com.fennomex.bankfusion.bo.refimpl.IBOLocale;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EventCodeValidation extends AbstractEventCodeValidation {

	private static final long serialVersionUID = 1L;
	private static final transient Log logger = LogFactory.getLog(UserValidation.class.getName());

	public EventCodeValidation(BankFusionEnvironment env) {
		super(env);
	}

	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
		// The factory taken once here serves the primary key lookup, the host module query and
		// both locale loops below.
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		EventCodeDetails eventCodeDetail = getF_IN_EventCodeDetail();
		String processName = getF_IN_processName();
		// The number is read as a primitive int, so the range and existence checks below work on
		// that value.
		int eventCodeNumber = eventCodeDetail.getEventCodeNumber().getEVENTCODENUMBER();
		List<Object> params = new ArrayList<Object>();
		// Delete needs only an existing number, and the return keeps it away from the create,
		// amend and field checks that follow.
		if ("DeleteEventCodeService".equals(processName)) {
			if (!isEventCodeNumberExist(eventCodeNumber)) {
				BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400166,
						new Object[] { Integer.valueOf(eventCodeNumber) }, logger, env);
			}
			return;
		}
		if ("CreateEventCodeService".equals(processName)) {
			// Only eight-digit numbers pass: 9999999 is below 10000000 and raises 11400221, while
			// 12345678 passes.
			if ((eventCodeNumber < 10000000) || (eventCodeNumber > 99999999)) {
				BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
						11400221,
						new Object[] {}, logger, env);
			}
			// A create also fails when another event code already carries this number, as found by
			// isEventCodeNumberExist.
			if (isEventCodeNumberExist(eventCodeNumber)){
				BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
						10300240,
						new Object[] { eventCodeNumber }, logger, env);
			}
		}
		if ("AmendEventCodeService".equals(processName)) {
			if (!isEventCodeNumberExist(eventCodeNumber)) {
				BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400166,
						new Object[] { eventCodeNumber }, logger, env);
			}
		}
		// The event code is looked up again, this time by its primary key id; a create raises
		// 10300240 a second time if that id is already taken, with the id as the argument.
		IBOEventCode eventCode = (IBOEventCode) factory.findByPrimaryKey("EventCode", eventCodeDetail
				.getEVENTCODEID(), true);
		if ("CreateEventCodeService".equals(processName)) {
			if (eventCode != null) {
				BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
						10300240,
						new Object[] { eventCodeDetail.getEVENTCODEID() }, logger, env);
			}
		}
		if ("AmendEventCodeService".equals(processName)) {
		}
		// The host module is checked only when one is given; a null or empty value skips the
		// lookup.
		if ((eventCodeDetail.getHOSTMODULEID() != null) && !"".equals(eventCodeDetail.getHOSTMODULEID())) {
			// the host module may be given by display name, id or short name
			params.clear();
			// The same value fills all three placeholders, so one query matches on any of the
			// three columns.
			params.add(eventCodeDetail.getHOSTMODULEID());
			params.add(eventCodeDetail.getHOSTMODULEID());
			params.add(eventCodeDetail.getHOSTMODULEID());

			List<IBOHostModule> hostModules = factory.findByQuery(
					"HostModule", " WHERE f_HOSTMODULEDISPLAYNAME =? "
							+ " OR boID =? " + " OR f_HOSTMODULESHORTNAME =? ",
							params, null, true);
			// If no row matches in any column, 11400126 is raised with the value exactly as given.
			if ((hostModules == null) || (hostModules.size() == 0)) {
				BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
						11400126,
						new Object[] { eventCodeDetail.getHOSTMODULEID() }, logger, env);
			}
		}
		// Severity is matched case-insensitively against the one-letter and full forms of error,
		// warning and information. So "w" or "WARNING" pass, while null or "Fatal" fail every
		// comparison, are logged and raise 11400127.
		if (!"E".equalsIgnoreCase(eventCodeDetail.getSEVERITY())
				&& !"Error".equalsIgnoreCase(eventCodeDetail.getSEVERITY())
				&&
				!"W".equalsIgnoreCase(eventCodeDetail.getSEVERITY())
				&&
				!"Warning".equalsIgnoreCase(eventCodeDetail.getSEVERITY())
				&&
				!"I".equalsIgnoreCase(eventCodeDetail.getSEVERITY())
				&&
				!"Information".equalsIgnoreCase(eventCodeDetail.getSEVERITY())) {
			logger.error(new StringBuilder(" Invalid Severity ").append(eventCodeDetail.getSEVERITY()).toString());
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
					11400127,
					new Object[] { eventCodeDetail.getSEVERITY() }, logger, env);
		}
		// Each message locale that is not empty must exist as a Locale primary key; an empty
		// locale is skipped rather than checked.
		if (eventCodeDetail.getEventCodeMsgDetails() != null) {
			for (int i = 0; i < eventCodeDetail.getEventCodeMsgDetailsCount(); i++) {
				String localeId = eventCodeDetail.getEventCodeMsgDetails(i).getLOCALE();
				if (!localeId.equalsIgnoreCase("")) {
					IBOLocale locale = (IBOLocale) factory.findByPrimaryKey("Locale", localeId, true);
					if (locale == null) {
						BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
								11400082,
								new Object[] { localeId }, logger, env);
					}
				}
			}
		}
		// Messages queued for removal are held to the same locale rule as the messages being kept.
		EventCodeMsgDetailsList eventCodeMsgDetailsTORemove = getF_IN_EventCodemsgListToRemove();
		if ((eventCodeMsgDetailsTORemove != null) && (eventCodeMsgDetailsTORemove.getEventCodeMsgDetailsCount() > 0)) {
			for (int i = 0; i < eventCodeMsgDetailsTORemove.getEventCodeMsgDetailsCount(); i++) {
				String localeId = eventCodeMsgDetailsTORemove.getEventCodeMsgDetails(i).getLOCALE();
				if (!localeId.equalsIgnoreCase("")) {
					IBOLocale locale = (IBOLocale) factory.findByPrimaryKey("Locale", localeId, true);
					if (locale == null) {
						BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
								11400082,
								new Object[] { localeId }, logger, env);
					}
				}
			}
		}
	}

	/**
	 * Returns whether any EventCode row has this number, taking the first match of a query on
	 * f_EVENTCODENUMBER.
	 */
	private boolean isEventCodeNumberExist(int eventCodeNumber) {
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		List<Object> params = new ArrayList<Object>();
		params.add(eventCodeNumber);
		IBOEventCode eventCode = (IBOEventCode) factory.findFirstByQuery("EventCode",
				" WHERE f_EVENTCODENUMBER =? ", params, true);
		if (eventCode == null) {
			return false;
		}
		else {
			return true;
		}
	}
}
