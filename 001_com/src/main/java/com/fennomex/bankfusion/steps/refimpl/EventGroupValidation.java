/*
 * Checks event group requests before create, update or delete processes run, raising a business
 * error event for each rule that fails. process reads the group detail, the groups selected for
 * deletion, the event codes to remove, the process name and the isFromBFTC flag from the step
 * inputs. Three private helpers query the thread-local persistence factory: one for a group by id,
 * one for an event code by number, and one for an association between the two. A delete with a
 * non-empty selection checks only the selected ids and returns. Other requests check the group id,
 * display name and existence, and then the event codes being added and removed, unless isFromBFTC
 * is set.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.EventDetailsList;
import bf.com.oblatro.bf.attributes.EventGroupDetails;
import bf.com.oblatro.bf.attributes.EventGroupID;
import bf.com.oblatro.bf.attributes.EventGroups;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOEventCode;
import com.fennomex.bankfusion.bo.refimpl.IBOEventGroup;
import com.fennomex.bankfusion.bo.refimpl.IBOEventGrpAssociation;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EventGroupValidation extends AbstractEventGroupValidation {

	private static final long serialVersionUID = 1L;
	private static final transient Log logger = LogFactory.getLog(EventGroupValidation.class.getName());

	public EventGroupValidation(BankFusionEnvironment env) {
		super(env);
	}

	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
		EventGroupDetails eventGroupDetail = getF_IN_EventGroupDetail();
		EventGroups eventGroupsListToDelete = getF_IN_EventGroupsForDelete();
		EventDetailsList eventCodesToRemove = getF_IN_EventCodesToRemove();
		String processName = getF_IN_processName();
		boolean isFromBFTC = isF_IN_isFromBFTC();

		// A delete with a null or empty selection list does not return here and falls through to
		// the single-group checks below.
		if ("DeleteEventGroupService".equals(processName) && eventGroupsListToDelete != null
				&& eventGroupsListToDelete.getEventGroupIdsCount() > 0) {
			EventGroupID[] selectedEventGrps = eventGroupsListToDelete.getEventGroupIds();
			for (int i=0; i<selectedEventGrps.length; i++) {
				// Every selected id is tested twice: it must not be empty, and it must name an
				// existing group.
				if ("".equalsIgnoreCase(selectedEventGrps[i].getEVENTGROUPID())) {
					BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
							11400170, new Object[] {}, logger, env);
				}
				if (!isEventGroupExist(selectedEventGrps[i].getEVENTGROUPID())) {
					BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
							11400178,
							new Object[] { selectedEventGrps[i].getEVENTGROUPID() }, logger, env);
				}
			}
			return;
		}
		// The id and the display name must both be non-empty for create and update alike;
		// comparing against the empty string lets a null value pass these two checks.
		if ("".equalsIgnoreCase(eventGroupDetail.getEVENTGROUPID())) {
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
					11400170, new Object[] {}, logger, env);
		}
		if ("".equalsIgnoreCase(eventGroupDetail.getEVENTGRPDISPLAYNAME())) {
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400211,
					new Object[] {}, logger, env);
		}
		// Update needs a group that already exists and create needs one that does not, and both
		// are checked through isEventGroupExist.
		if ("UpdateEventGroupService".equals(processName)) {
			if (!isEventGroupExist(eventGroupDetail.getEVENTGROUPID())) {
				BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
						11400178,
						new Object[] { eventGroupDetail.getEVENTGROUPID() }, logger, env);
			}
		}
		if ("CreateEventGroupService".equals(processName)) {
			if (isEventGroupExist(eventGroupDetail.getEVENTGROUPID())) {
				BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
						11400194,
						new Object[] { eventGroupDetail.getEVENTGROUPID() }, logger, env);
			}
		}
		// When isFromBFTC is set, all checks on added and removed event codes are skipped.
		if (isFromBFTC) {
			return;
		}
		// For events being added, a number of 0 is treated as unset and skipped; any other number
		// must exist as an event code.
		if ((eventGroupDetail.getEvents() != null) && (eventGroupDetail.getEventsCount() > 0)) {
			for (int i = 0; i < eventGroupDetail.getEventsCount(); i++) {
				if ((eventGroupDetail.getEvents(i) != null)
						&& (eventGroupDetail.getEvents(i).getEventCodeNumber() != null)) {
					int eventCodeNumber = eventGroupDetail.getEvents(i).getEventCodeNumber();
					if ((eventCodeNumber != 0) && !isEventCodeNumberExist(eventCodeNumber)) {
						BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
								11400166,
								new Object[] { eventCodeNumber }, logger, env);
					}
					// On update, an added code that is already associated with the group raises
					// 11400195.
					if ((eventCodeNumber != 0)
							&& "UpdateEventGroupService".equals(processName)
							&& !isFromBFTC
							&& (isEventCodeAndGroupIsAssociated(eventGroupDetail
									.getEVENTGROUPID(), eventCodeNumber))) {
						BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
								11400195,
								new Object[] { eventCodeNumber}, logger, env);
					}
				}
			}
		}
		// Codes to remove follow the mirror rule. On update, each non-zero number must exist and
		// must already be associated with the group, or 11400196 is raised.
		if ((eventCodesToRemove.getEventCode() != null) && (eventCodesToRemove.getEventCodeCount() > 0)) {
			for (int i = 0; i < eventCodesToRemove.getEventCodeCount(); i++) {
				if ((eventCodesToRemove.getEventCode(i) != null)
						&& (eventCodesToRemove.getEventCode(i).getEventCodeNumber() != null)) {
					int eventCodeNumber = eventCodesToRemove.getEventCode(i).getEventCodeNumber();
					if ((eventCodeNumber != 0) && !isEventCodeNumberExist(eventCodeNumber)) {
						BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
								11400166,
								new Object[] { eventCodeNumber }, logger, env);
					}

					if ((eventCodeNumber != 0)
							&& "UpdateEventGroupService".equals(processName)
							&& !isFromBFTC
							&& !(isEventCodeAndGroupIsAssociated(eventGroupDetail
									.getEVENTGROUPID(), eventCodeNumber))) {
						BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
								11400196,
								new Object[] { eventCodeNumber}, logger, env);
					}
				}
			}
		}

	}

	/**
	 * True when an EventGroup row has this id as its boID.
	 */
	private boolean isEventGroupExist(String eventGroupID) {
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		List<String> params = new ArrayList<String>();
		params.add(eventGroupID);
		IBOEventGroup eventGroup = (IBOEventGroup) factory.findFirstByQuery("EventGroup",
				" WHERE boID =? ", params, true);

		if (eventGroup == null) {
			return false;
		}
		else {
			return true;
		}

	}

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

	/**
	 * Looks for an association row that matches both the group id and the event code number. The
	 * number is compared against f_EVENTCODEID, the same column the fetch step joins to
	 * f_EVENTCODENUMBER.
	 */
	private boolean isEventCodeAndGroupIsAssociated(String eventGroupID, int eventCodeNumber) {
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		List<Object> params = new ArrayList<Object>();
		params.add(eventGroupID);
		params.add(eventCodeNumber);
		IBOEventGrpAssociation eventGrpAsso = (IBOEventGrpAssociation) factory
				.findFirstByQuery("EventGrpAssociation",
						" WHERE f_EVENTGROUPID =? " + " AND f_EVENTCODEID =? ", params, true);

		if (eventGrpAsso == null) {
			return false;
		}
		else {
			return true;
		}
	}
}
