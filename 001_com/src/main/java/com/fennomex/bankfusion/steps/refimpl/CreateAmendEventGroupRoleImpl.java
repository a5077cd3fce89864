/*
 * Attaches organisation groups, as roles, to an existing event group or detaches them, chosen by
 * operationType. After checking the input, it loads the event group by primary key and stamps its
 * RECSYSDATE. For each named group it then looks up the OrganisationGroup by name and uses that
 * group's BoID as the role ID: attach inserts an EventGrpRoleAssoc when the pair is absent, and
 * remove deletes the first match. An unknown group name throws and stops the loop after earlier
 * groups have been processed. Once the try block is entered, the finally block deletes one
 * security-referral entry per group, always under the attach service name.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.AttachRoleToEventGrpInput;
import bf.com.oblatro.bf.attributes.Group;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.AuditBOColumns;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOEventGroup;
import com.fennomex.bankfusion.bo.refimpl.IBOEventGrpRoleAssoc;
import com.fennomex.bankfusion.bo.refimpl.IBOOrganisationGroup;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.DeleteEntrySecurityReferral;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CreateAmendEventGroupRoleImpl extends AbstractCreateAmendEventGroupRole {
    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision:"// $NON-NLS-1$
            + " 1.1 $"; // $NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    public CreateAmendEventGroupRoleImpl() {
        super();
    }

    public CreateAmendEventGroupRoleImpl(BankFusionEnvironment env) {
        super();
    }

    /** Static variable for logger. */
    private static final transient Log logger = LogFactory.getLog(CreateAmendEventGroupRoleImpl.class.getName());

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        AttachRoleToEventGrpInput eventGroupDetails = getF_IN_EventGroupRole();
        // Read before the try so the finally loop can index the same array.
        Group[] groups = eventGroupDetails != null ? eventGroupDetails.getOrgGroupNames() : null;
        String operationType = getF_IN_operationType();

        // This return sits before the try, so missing input skips the referral cleanup entirely.
        if (eventGroupDetails == null || eventGroupDetails.getEventGroup() == null
                || "".equals(eventGroupDetails.getEventGroup().getEVENTGROUPID()))//$NON-NLS-1$
            return;
        try {
            final IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
            IBOEventGroup eventGroup = (IBOEventGroup) factory.findByPrimaryKey(
                    "EventGroup", eventGroupDetails.getEventGroup().getEVENTGROUPID(), true);
            // The timestamp is set before branching, so remove, attach and unrecognised operation
            // types all stamp it.
            eventGroup.setF_RECSYSDATE(AuditBOColumns.getCreatedOnORModifiedOnTime());

            // The comparison ignores case. Only attach sets the result message; remove returns
            // without one.
            if (operationType.equalsIgnoreCase("RemoveRoleFromEventGroup")) {
                deleteEventGroupRole(eventGroupDetails);
                return;
            }
            else if (operationType.equalsIgnoreCase("AttachRoleToEventGrp_SRV")) {
                createEventGroupRole(eventGroupDetails);
                this.setF_OUT_result("Event Group Role Associated Successfully"); //$NON-NLS-1$
            }
        }
        finally {

            // Each referral key is the event group ID concatenated with the group name, for
            // example "EG1" and "Tellers" give "EG1Tellers".
            for (int i = 0; i < eventGroupDetails.getOrgGroupNamesCount(); i++) {
                Group group = groups[i];
                DeleteEntrySecurityReferral.deleteEntriyTosecurityReferral(eventGroupDetails.getEventGroup()
                        .getEVENTGROUPID()
                        + group.getGroupName(), "AttachRoleToEventGrp_SRV");// $NON-NLS-1$

            }
        }
    }

    private void createEventGroupRole(AttachRoleToEventGrpInput eventGroupDetails) {
        final IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        Group[] groups = eventGroupDetails.getOrgGroupNames();
        ArrayList<String> params = null;
        ArrayList<String> eventGrpRoleParams = null;
        // Column names passed to the existence query on attach; the delete path uses the query
        // form without them.
        ArrayList<String> eventGrpRoleCols = new ArrayList<String>();
        eventGrpRoleCols.add("f_EVENTGROUPID");//$NON-NLS-1$
        eventGrpRoleCols.add("f_ROLEID");//$NON-NLS-1$
        for (int i = 0; i < eventGroupDetails.getOrgGroupNamesCount(); i++) {
            Group group = groups[i];
            params = new ArrayList<String>();
            params.add(group.getGroupName());

            // If several organisation groups share the name, only the first one returned is used.
            List<IBOOrganisationGroup> orgGroups = factory.findByQuery("OrganisationGroup",
                    " WHERE f_GROUPNAME =? ", params, null, true);
            if (orgGroups == null || orgGroups.size() == 0) {
                // Thrown outside the inner try, so a missing group is not logged and ends
                // processing of the remaining groups.
                throw new BankFusionException();
            }
            eventGrpRoleParams = new ArrayList<String>();
            eventGrpRoleParams.add(eventGroupDetails.getEventGroup().getEVENTGROUPID());
            try {
                IBOOrganisationGroup orgGrp = orgGroups.get(0);
                eventGrpRoleParams.add(orgGrp.getBoID());
                List<IBOEventGrpRoleAssoc> existEventGrpRoleAsss = factory.findByQuery("EventGrpRoleAssoc",
                        "WHERE f_EVENTGROUPID=? and f_ROLEID=?", eventGrpRoleParams, null, eventGrpRoleCols, true);
                // Creating only when no row exists for the pair means attaching the same role
                // again adds no duplicate.
                if (existEventGrpRoleAsss == null || existEventGrpRoleAsss.size() == 0) {
                    IBOEventGrpRoleAssoc eventGroupRoleAssc = (IBOEventGrpRoleAssoc) factory
                            .getStatelessNewInstance("EventGrpRoleAssoc");
                    eventGroupRoleAssc.setF_ROLEID(orgGrp.getBoID());
                    eventGroupRoleAssc.setF_EVENTGROUPID(eventGroupDetails.getEventGroup().getEVENTGROUPID());
                    factory.create("EventGrpRoleAssoc", eventGroupRoleAssc);
                }

            }
            catch (BankFusionException e) {
                if (logger.isDebugEnabled()) {
                    logger.debug("Error while  Creating EventGroupRole Assoc"
                            + eventGroupDetails.getEventGroup().getEVENTGROUPID());
                }
                throw new BankFusionException();
            }
        }
    }

    /**
     * Mirrors createEventGroupRole, resolving each group name to a role ID in the same way before
     * deleting.
     */
    private void deleteEventGroupRole(AttachRoleToEventGrpInput eventGroupDetails) {
        final IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        Group[] groups = eventGroupDetails.getOrgGroupNames();
        ArrayList<String> params = null;
        ArrayList<String> eventGrpRoleParams = null;

        for (int i = 0; i < eventGroupDetails.getOrgGroupNamesCount(); i++) {
            Group group = groups[i];
            params = new ArrayList<String>();
            params.add(group.getGroupName());

            List<IBOOrganisationGroup> orgGroups = factory.findByQuery("OrganisationGroup",
                    " WHERE f_GROUPNAME =? ", params, null, true);
            if (orgGroups == null || orgGroups.size() == 0) {
                throw new BankFusionException();
            }
            eventGrpRoleParams = new ArrayList<String>();
            eventGrpRoleParams.add(eventGroupDetails.getEventGroup().getEVENTGROUPID());
            try {
                IBOOrganisationGroup orgGrp = orgGroups.get(0);
                eventGrpRoleParams.add(orgGrp.getBoID());
                List<IBOEventGrpRoleAssoc> existEventGrpRoleAsss = factory.findByQuery("EventGrpRoleAssoc",
                        "WHERE f_EVENTGROUPID=? and f_ROLEID=?", eventGrpRoleParams, null, true);

                // If no association exists for the pair, nothing is deleted and no error is
                // raised; if several exist, only the first is removed.
                if (existEventGrpRoleAsss != null && existEventGrpRoleAsss.size() != 0) {
                    final IBOEventGrpRoleAssoc eventGroupRoleAssc = existEventGrpRoleAsss.get(0);
                    factory.remove("EventGrpRoleAssoc", eventGroupRoleAssc);
                }

            }
            catch (BankFusionException e) {
                if (logger.isDebugEnabled()) {
                    logger.debug("Error while  Creating EventGroupRole Assoc"
                            + eventGroupDetails.getEventGroup().getEVENTGROUPID());
                }
                throw new BankFusionException();
            }
        }
    }
}
