/*
 * Creates or updates an event group and its event-code associations, depending on the action
 * input. The create path inserts a new EventGroup row and then one EventGrpAssociation per
 * distinct non-zero code. The update path loads the group by primary key and updates its names and
 * timestamp. It then compares the requested codes with the stored associations, adds the missing
 * codes, and removes either an explicit list of codes or, for BFTC callers, every stored code that
 * is no longer requested. For non-null group details, the security-referral entry keyed by group
 * ID and action is deleted in a finally block.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.EventDetails;
import bf.com.oblatro.bf.attributes.EventDetailsList;
import bf.com.oblatro.bf.attributes.EventGroupDetails;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.AuditBOColumns;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOEventGroup;
import com.fennomex.bankfusion.bo.refimpl.IBOEventGrpAssociation;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.DeleteEntrySecurityReferral;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CreateAmendEventGroupImpl extends AbstractCreateAmendEventGroup {
    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision:"// $NON-NLS-1$
            + " 1.1 $"; // $NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    public CreateAmendEventGroupImpl() {
        super();
    }

    public CreateAmendEventGroupImpl(BankFusionEnvironment env) {
        super();
    }

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        // Declared outside the try so the finally block can read them; they stay null if a getter
        // throws first.
        EventGroupDetails eventGroupDetails = null;
        String action = null;
        try {
            action = getF_IN_action();
            eventGroupDetails = getF_IN_eventGroup();

            // Null details or an empty ID leave the data unchanged, but because this return is
            // inside the try, the finally block still runs for non-null details.
            if (eventGroupDetails == null || "".equals(eventGroupDetails.getEVENTGROUPID()))//$NON-NLS-1$
                return;

            // Create Operation
            if ("CreateEventGroupService".equals(action)) {
                createEventGroup(eventGroupDetails);

                // Runs only after the group row has been created, using the same group ID.
                createEventGrpAsso(eventGroupDetails.getEVENTGROUPID(), eventGroupDetails.getEvents());
            }
            // update Operation
            else if ("UpdateEventGroupService".equals(action)) {
                updateEventGroup(eventGroupDetails);
                // The BFTC flag picks between removing the explicit code list and removing every
                // stored code that is absent from the request.
                amendEventGroupAsso(eventGroupDetails.getEVENTGROUPID(), eventGroupDetails.getEvents(),
                        isF_IN_isFromBFTC(), getF_IN_EventCodesToRemove());
            }

        }
        finally {
            // remove ESR entries - delete ESR Entry
            if (eventGroupDetails != null) {
                // Runs on normal completion, on the early return, and when an exception is
                // propagating.
                DeleteEntrySecurityReferral.deleteEntriyTosecurityReferral(eventGroupDetails.getEVENTGROUPID(), action);
            }
        }
    }

    /**
     * Only the create path calls this. It adds one association per distinct non-zero code, and a
     * code listed twice is created once.
     */
    private void createEventGrpAsso(String eventGroupID, EventDetails[] eventDetails) {
        if (eventDetails == null || eventDetails.length == 0) {
            return;
        }

        Set<Integer> createdEventCode = new HashSet<Integer>();
        for (int i = 0; i < eventDetails.length; i++) {
            // The null check comes before intValue() to avoid an unboxing exception, and Set.add
            // returns false for a repeat. Example: codes [5, 0, 5, null, 7] create associations
            // for 5 and 7 only.
            if (eventDetails[i].getEventCodeNumber() != null && eventDetails[i].getEventCodeNumber().intValue() != 0
                    && createdEventCode.add(eventDetails[i].getEventCodeNumber())) {
                createEventGroupAsso(eventGroupID, eventDetails[i].getEventCodeNumber());
            }
        }

    }

    private void updateEventGroup(EventGroupDetails eventGroupDetails) {
        final IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        IBOEventGroup eventGroup = (IBOEventGroup) factory.findByPrimaryKey(
                "EventGroup", eventGroupDetails.getEVENTGROUPID(), true);
        // The short description receives the display name, just as it does on create.
        eventGroup.setF_EVENTGRPDISPLAYNAME(eventGroupDetails.getEVENTGRPDISPLAYNAME());
        eventGroup.setF_EventGRPSHORTDESC(eventGroupDetails.getEVENTGRPDISPLAYNAME());
        // RECSYSDATE is refreshed here on update; the create path does not set it in this class.
        eventGroup.setF_RECSYSDATE(AuditBOColumns.getCreatedOnORModifiedOnTime());
        this.setF_OUT_result("Event Group Created Successfully"); //$NON-NLS-1$
    }

    private void createEventGroup(EventGroupDetails eventGroupDetails) {
        final IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        IBOEventGroup eventGroup = (IBOEventGroup) factory.getStatelessNewInstance("EventGroup");
        // The group ID becomes the business-object ID, which is the key that updateEventGroup
        // later looks up.
        eventGroup.setBoID(eventGroupDetails.getEVENTGROUPID());
        eventGroup.setF_EVENTGRPDISPLAYNAME(eventGroupDetails.getEVENTGRPDISPLAYNAME());
        eventGroup.setF_EventGRPSHORTDESC(eventGroupDetails.getEVENTGRPDISPLAYNAME());
        factory.create("EventGroup", eventGroup);
        this.setF_OUT_result("Event Group Created Successfully"); //$NON-NLS-1$
    }

    private void amendEventGroupAsso(String eventGroupID, EventDetails[] eventDetail, boolean isFromBFTC,
            EventDetailsList eventCodeToRemove) {
        // Fetched once, before any inserts, so the removal calculation compares against the
        // associations as they were before this call.
        List<IBOEventGrpAssociation> eventGrpAssociation = getExistingEventCodeForEventGroup(eventGroupID);

        // Calculate Added New Event Code
        Set<Integer> addedNewEventCode = CalculateAddedEventCode(eventGrpAssociation, eventDetail);
        for (int eventCodeID : addedNewEventCode) {
            createEventGroupAsso(eventGroupID, eventCodeID);
        }

        // Remove the given event codes, or, when called from BFTC, those no longer listed
        if (!isFromBFTC) {
            if (!isFromBFTC && eventCodeToRemove != null && eventCodeToRemove.getEventCodeCount() > 0) {
                for (int i = 0; i < eventCodeToRemove.getEventCodeCount(); i++) {
                    if (eventCodeToRemove.getEventCode(i).getEventCodeNumber() != null
                            && eventCodeToRemove.getEventCode(i).getEventCodeNumber().intValue() != 0) {
                        removeEventGroupAsso(eventGroupID, eventCodeToRemove.getEventCode(i).getEventCodeNumber());
                    }
                }
            }
        }
        else {

            // Example: stored {3, 5, 9} and requested [5, 7] give added {7} above and removed {3,
            // 9} here.
            Set<Integer> removedEventCode = CalculateRemovedEventCode(eventGrpAssociation, eventDetail);
            for (int eventCodeID : removedEventCode) {

                removeEventGroupAsso(eventGroupID, eventCodeID);
            }
        }

    }

    private List<IBOEventGrpAssociation> getExistingEventCodeForEventGroup(String eventGroupID) {
        final IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        List<IBOEventGrpAssociation> eventGrpAssociation;
        ArrayList<Object> params = new ArrayList<Object>();

        params.add(eventGroupID);

        // Returns every association row for the group; each row carries one event code.
        eventGrpAssociation = factory.findByQuery("EventGrpAssociation",
                " WHERE f_EVENTGROUPID =? ", params, null, true); //$NON-NLS-1$//$NON-NLS-2$

        return eventGrpAssociation;
    }

    /**
     * Computes the requested non-zero codes minus the stored codes, so repeated requested codes
     * collapse to one. An empty request yields an empty set.
     */
    private Set<Integer> CalculateAddedEventCode(List<IBOEventGrpAssociation> existingEventCode,
            EventDetails[] eventDetail) {
        Set<Integer> addedNewEventCode = new HashSet<Integer>();
        for (int i = 0; i < eventDetail.length; i++) {
            if (eventDetail[i].getEventCodeNumber() != null && eventDetail[i].getEventCodeNumber().intValue() != 0) {
                addedNewEventCode.add(eventDetail[i].getEventCodeNumber());
            }
        }

        for (IBOEventGrpAssociation eventCode : existingEventCode) {
            addedNewEventCode.remove(eventCode.getF_EVENTCODEID());
        }

        return addedNewEventCode;
    }

    /**
     * Computes the stored codes minus the requested non-zero codes. With an empty request, every
     * stored code is returned for removal.
     */
    private Set<Integer> CalculateRemovedEventCode(List<IBOEventGrpAssociation> existingEventCode,
            EventDetails[] eventDetail) {
        Set<Integer> removedEventCode = new HashSet<Integer>();
        for (IBOEventGrpAssociation eventCode : existingEventCode) {
            removedEventCode.add(eventCode.getF_EVENTCODEID());
        }

        for (int i = 0; i < eventDetail.length; i++) {
            if (eventDetail[i].getEventCodeNumber() != null && eventDetail[i].getEventCodeNumber().intValue() != 0) {
                removedEventCode.remove(eventDetail[i].getEventCodeNumber());
            }
        }

        return removedEventCode;
    }

    private void createEventGroupAsso(String eventGroupID, int eventCodeID) {
        // A zero code is ignored here as well, even though every caller already filters zero.
        if (eventCodeID == 0)
            return;

        final IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        IBOEventGrpAssociation eventGrpAssociation = (IBOEventGrpAssociation) factory
                .getStatelessNewInstance("EventGrpAssociation");
        eventGrpAssociation.setF_EVENTGROUPID(eventGroupID);
        eventGrpAssociation.setF_EVENTCODEID(eventCodeID);

        factory.create("EventGrpAssociation", eventGrpAssociation);
    }

    private void removeEventGroupAsso(String eventGroupID, int eventCodeID) {
        if (eventCodeID == 0)
            return;

        final IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();

        ArrayList<Object> params = new ArrayList<Object>(2);
        params.add(eventGroupID);
        params.add(eventCodeID);

        // Only the first matching row is fetched, so each call removes at most one association for
        // the pair.
        IBOEventGrpAssociation eventGrpAssociation = (IBOEventGrpAssociation) factory.findFirstByQuery(
                "EventGrpAssociation", " WHERE f_EVENTGROUPID =?  AND f_EVENTCODEID =? ", params, true); //$NON-NLS-1$//$NON-NLS-2$

        factory.remove("EventGrpAssociation", eventGrpAssociation);
    }
}
