/*
 * Maintains the supervisor links of an organisation group and can optionally set that group's
 * escalation group. When the escalation role is non-blank, process bulk-updates f_ESCALATIONGROUP
 * on the OrganisationGroup row whose boID is the role name. With the BFTC flag set, the add list
 * is treated as the complete desired set: missing links are created and existing links not in it
 * are removed, while the remove list is ignored. Otherwise the add and remove lists are applied as
 * separate deltas. The where clauses are built by string concatenation, with each value passed
 * through escapeQuotes.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.AddSupervisorRoles;
import bf.com.oblatro.bankfusion.attributes.MaintainSupervisorRoles;
import bf.com.oblatro.bankfusion.attributes.RemoveSupervisorRoles;
import bf.com.oblatro.bankfusion.attributes.SupervisorRole;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOGroupSupervisorLink;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MaintainSupervisorRolesImpl extends AbstractMaintainSupervisorRoles
{

    private static final long serialVersionUID = 1L;

    /**
     * Assigned at the start of every process call; the helper methods use it and so must run only
     * after that assignment.
     */
    IPersistenceObjectsFactory factory;

    public MaintainSupervisorRolesImpl(BankFusionEnvironment env) {}

    private static final transient Log logger = LogFactory.getLog(MaintainSupervisorRolesImpl.class.getName());

    @Override
    public void process(BankFusionEnvironment env)
    {
        boolean isfrombftc = this.isF_IN_isFromBftc();
        factory = BankFusionThreadLocal.getPersistanceFactory();
        MaintainSupervisorRoles roles = this.getF_IN_SupervisorRoles();
        String originatorrole = roles.getRoleName();
        String escalationrole = roles.getEscalationRole();
        AddSupervisorRoles addsupervisors = roles.getAddSupervisorRoles();
        RemoveSupervisorRoles removesupervisors = roles.getRemoveSupervisorRoles();
        SupervisorRole[] addsupervisorlist = addsupervisors.getSupervisors();
        SupervisorRole[] removesupervisorlist = removesupervisors.getSupervisors();

        // A null, empty or whitespace-only escalation role leaves the group's escalation setting
        // unchanged.
        if (escalationrole != null && !escalationrole.trim().isEmpty())
        {
            ArrayList<String> columns = new ArrayList<String>(1);
            ArrayList<String> columnvalues = new ArrayList<String>(1);
            columns.add("f_ESCALATIONGROUP");
            columnvalues.add(escalationrole);
            // For example, role O'Neil yields where boID='O''Neil'.
            factory.bulkUpdate("OrganisationGroup", "where boID='" + escapeQuotes(originatorrole) + "'", columns,
                    columnvalues);
        }

        if (isfrombftc)
        {

            // The existing links are read once, before any add, so the remove step works from this
            // snapshot and never sees links created in this call.
            List<IBOGroupSupervisorLink> existingsupervisors = factory.findByQuery("GroupSupervisorLink",
                    "where f_GROUPID='" + escapeQuotes(originatorrole) + "'", null, true);

            if (addsupervisorlist != null && addsupervisorlist.length > 0)
            {
                CheckandaddSupervisor(originatorrole, addsupervisorlist, existingsupervisors);
            }

            // This also runs when the add list is null or empty, in which case every existing link
            // is removed; for example, existing {A,B} and add {B,C} create C and remove A.
            CheckandremoveSupervisor(originatorrole, addsupervisorlist, existingsupervisors);

        }
        else
        {

            if (addsupervisorlist != null && addsupervisorlist.length > 0)
            {
                for (SupervisorRole supervisor : addsupervisorlist)
                {

                    this.addSupervisor(originatorrole, supervisor.getSupervisorRole());
                }
            }

            if (removesupervisorlist != null && removesupervisorlist.length > 0)
            {

                for (SupervisorRole supervisor : removesupervisorlist)
                {
                    this.removeSupervisor(originatorrole, supervisor.getSupervisorRole());
                }
            }
        }

    }

    private void CheckandaddSupervisor(String originatorrole, SupervisorRole[] addsupervisorlist,
            List<IBOGroupSupervisorLink> existingsupervisors)
    {

        // The set is not updated as links are created, so a role repeated in the input is created
        // once per occurrence when it was not already linked.
        Set<String> addSupervisor = new HashSet<String>();

        for (IBOGroupSupervisorLink supervisor : existingsupervisors)
        {
            addSupervisor.add(supervisor.getF_SUPERVISORGROUPID());
        }

        for (int i = 0; i < addsupervisorlist.length; i++)
        {

            String supervisorRole = addsupervisorlist[i].getSupervisorRole();
            if (!addSupervisor.contains(supervisorRole))
            {

                IBOGroupSupervisorLink groupsupervisor = (IBOGroupSupervisorLink) factory
                        .getStatelessNewInstance("GroupSupervisorLink");
                groupsupervisor.setF_GROUPID(originatorrole);
                groupsupervisor.setF_SUPERVISORGROUPID(supervisorRole);
                factory.create("GroupSupervisorLink", groupsupervisor);
            }
        }
    }

    private void CheckandremoveSupervisor(String originatorrole, SupervisorRole[] addsupervisorlist,
            List<IBOGroupSupervisorLink> existingsupervisors)
    {

        Set<String> removeSupervisor = new HashSet<String>();

        for (IBOGroupSupervisorLink supervisor : existingsupervisors)
        {
            removeSupervisor.add(supervisor.getF_SUPERVISORGROUPID());
        }

        // The null check in the loop condition lets a null add list through, leaving every
        // existing supervisor marked for removal.
        for (int i = 0; addsupervisorlist != null && i < addsupervisorlist.length; i++)
        {
            removeSupervisor.remove(addsupervisorlist[i].getSupervisorRole());
        }

        for (String supervisorid : removeSupervisor)
        {
            // Each link to drop is re-fetched by group and supervisor id before it is removed.
            IBOGroupSupervisorLink groupsupervisor = (IBOGroupSupervisorLink) factory.findFirstByQuery(
                    "GroupSupervisorLink", "where f_GROUPID='" + escapeQuotes(originatorrole) + "' and "
                            + "f_SUPERVISORGROUPID" + "='" + escapeQuotes(supervisorid) + "'", true);

            factory.remove("GroupSupervisorLink", groupsupervisor);
        }

    }

    private void removeSupervisor(String originatorrole, String supervisorRole)
    {
        IBOGroupSupervisorLink groupsupervisor = (IBOGroupSupervisorLink) factory.findFirstByQuery(
                "GroupSupervisorLink", "where f_GROUPID='" + escapeQuotes(originatorrole) + "' and "
                        + "f_SUPERVISORGROUPID" + "='" + escapeQuotes(supervisorRole) + "'", true);

        // An explicit remove for a supervisor that has no link does nothing.
        if (groupsupervisor != null)
        {
            factory.remove("GroupSupervisorLink", groupsupervisor);
        }

    }

    private void addSupervisor(String originatorrole, String supervisor)
    {

        // Creates a link without checking for an existing one, so a delta add of an already linked
        // supervisor inserts a second row.
        IBOGroupSupervisorLink groupsupervisor = (IBOGroupSupervisorLink) factory
                .getStatelessNewInstance("GroupSupervisorLink");
        groupsupervisor.setF_GROUPID(originatorrole);
        groupsupervisor.setF_SUPERVISORGROUPID(supervisor);
        factory.create("GroupSupervisorLink", groupsupervisor);
    }

    // Doubles single quotes so a value cannot break out of a quoted literal in a where clause
    private static String escapeQuotes(String value)
    {
        return value == null ? null : value.replace("'", "''");
    }
}
