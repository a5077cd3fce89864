/*
 * Validates a request to change a role's supervisor roles, and replaces each role name in it with
 * the role's id before setting it as output. process looks up the role, the optional escalation
 * role and each supervisor by case-insensitive name in OrganisationGroup. It raises business
 * errors for unknown names, for a requesting user who belongs to the role being changed, for
 * adding a GroupSupervisorLink that already exists or a supervisor equal to the escalation role,
 * and for removing a link that does not exist. When isFromBftc is set, supervisor names are only
 * converted to ids. process first sets the env and factory fields that both private helpers read.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.AddSupervisorRoles;
import bf.com.oblatro.bankfusion.attributes.MaintainSupervisorRoles;
import bf.com.oblatro.bankfusion.attributes.RemoveSupervisorRoles;
import bf.com.oblatro.bankfusion.attributes.SupervisorRole;

import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOOrganisationGroup;
import com.fennomex.bankfusion.bo.refimpl.IBOOrganisationGroupUser;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ValidateSupervisorRoles extends AbstractValidateSupervisorRoles {

    private static final long serialVersionUID = 1L;

    /**
     * Passed with every raised business error event.
     */
    private static final transient Log logger = LogFactory.getLog(ValidateSupervisorRoles.class.getName());

    /**
     * Set at the start of process so validaterole can pass it when raising an error.
     */
    private BankFusionEnvironment env;

    /**
     * Taken from the thread-local persistence factory on each process call, and used by every
     * query here, including those in the helpers.
     */
    private IPersistenceObjectsFactory factory;

    /**
     * The env argument is not kept; the env field is set from process instead.
     */
    @SuppressWarnings("rawtypes")
    public ValidateSupervisorRoles(BankFusionEnvironment env) {
    }

    /**
     * @see com.fennomex.bankfusion.steps.refimpl.AbstractValidateSupervisorRoles#process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment)
     */
    @Override
    @SuppressWarnings("unchecked")
    public void process(final BankFusionEnvironment env) {

        // Must come before any validaterole call, which raises its error with this field.
        this.env = env;
        final String username = getF_IN_UserName();

        // These flags are set only when a supervisor entry has a blank name in the non-Bftc path,
        // and they are checked together at the end.
        boolean addlistIsempty = false;
        boolean removelistIsempty = false;
        // Assigned before any lookup, because getRoleid and validaterole read this field.
        factory = BankFusionThreadLocal.getPersistanceFactory();

        /* Fetching input parameters */
        final MaintainSupervisorRoles roles = getF_IN_InputRoles();
        final String escalationrole = roles.getEscalationRole();
        final AddSupervisorRoles addsupervisor = roles.getAddSupervisorRoles();
        final RemoveSupervisorRoles removesupervisor = roles.getRemoveSupervisorRoles();
        // These arrays are changed in place, with names replaced by ids, and are put back into
        // their containers before output.
        final SupervisorRole[] addsupervisorslist = addsupervisor.getSupervisors();
        final SupervisorRole[] removesupervisorslist = removesupervisor.getSupervisors();
        final String rolename = roles.getRoleName();

        // A blank role name is rejected before any lookup, and the return leaves the output unset.
        if (rolename == null || rolename.trim().isEmpty()) {
            BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400069, new Object[] {}, logger, env);
            return;
        }

        // validaterole raises an error for an unknown name, while getRoleid returns null for one.
        validaterole(rolename);

        final String roleid = getRoleid(rolename);
        if (escalationrole != null && !escalationrole.trim().isEmpty()) {
            validaterole(escalationrole);
            final String escalatorroleid = getRoleid(escalationrole);
            roles.setEscalationRole(escalatorroleid);
        }
        // From here on, roles carries ids rather than names for both the role and the escalation
        // role.
        roles.setRoleName(roleid);

        final List<Object> userParams = new ArrayList<Object>();
        userParams.add(username);
        // These are the group memberships of the requesting user, read once and checked again for
        // both the add and the remove lists.
        final List userroles = factory.findByQuery("OrganisationGroupUser", "where f_USERNAME=?", userParams, true);

        if (addsupervisorslist != null && addsupervisorslist.length > 0) {

            // Error 11400124 is raised once for each membership row whose group id equals the role
            // being changed.
            if (userroles.size() != 0) {
                for (int i = 0; i < userroles.size(); i++) {
                    final IBOOrganisationGroupUser groupuser = (IBOOrganisationGroupUser) userroles.get(i);
                    if (groupuser.getF_GROUPID().equals(roleid)) {
                        BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400124, new Object[] {}, logger,
                                env);
                    }
                }
            }

            // The isFromBftc path converts names to ids with no blank, existence or link check, so
            // an unknown name becomes null.
            if (isF_IN_isFromBftc()) {
                for (int i = 0; i < addsupervisorslist.length; i++) {
                    final String supervisorname = addsupervisorslist[i].getSupervisorRole();
                    addsupervisorslist[i].setSupervisorRole(getRoleid(supervisorname));
                }
            } else {

                for (int i = 0; i < addsupervisorslist.length; i++) {
                    final String supervisorname = addsupervisorslist[i].getSupervisorRole();

                    // A blank name stops the loop, and later entries keep their names. For
                    // example, with ["A", " ", "B"], A becomes an id, the loop breaks, and B stays
                    // "B".
                    if (supervisorname.trim().isEmpty()) {
                        addlistIsempty = true;
                        break;
                    }

                    validaterole(supervisorname);
                    // This compares the names as given, with exact case, although the role lookups
                    // ignore case.
                    if (escalationrole != null && !escalationrole.trim().isEmpty() && supervisorname.equals(escalationrole)) {
                        BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400240,
                                new Object[] { supervisorname }, logger, env);
                    }
                    final String supervisorid = getRoleid(supervisorname);
                    addsupervisorslist[i].setSupervisorRole(supervisorid);

                    // Finds an existing link from this role to the supervisor by id. Any row means
                    // the addition would duplicate that link.
                    final List supervisors = factory.findByQuery("GroupSupervisorLink", new StringBuilder(
                            "where f_GROUPID='").append(roleid).append("' and ").append("f_SUPERVISORGROUPID").append("='")
                            .append(supervisorid).append("'").toString(), null, true);
                    if (supervisors.size() != 0) {
                        BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400238,
                                new Object[] { supervisorname }, logger, env);
                    }
                }
            }
        }
        if (removesupervisorslist != null && removesupervisorslist.length > 0) {

            if (userroles.size() != 0) {
                for (int i = 0; i < userroles.size(); i++) {
                    final IBOOrganisationGroupUser groupuser = (IBOOrganisationGroupUser) userroles.get(i);
                    if (groupuser.getF_GROUPID().equals(roleid)) {
                        BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400124, new Object[] {}, logger,
                                env);
                    }
                }
            }

            if (isF_IN_isFromBftc()) {
                for (int i = 0; i < removesupervisorslist.length; i++) {
                    final String supervisorname = removesupervisorslist[i].getSupervisorRole();
                    removesupervisorslist[i].setSupervisorRole(getRoleid(supervisorname));
                }
            } else {

                // Same handling as the add loop, except that there is no escalation-role check.
                for (int i = 0; i < removesupervisorslist.length; i++) {
                    final String supervisorname = removesupervisorslist[i].getSupervisorRole();

                    if (supervisorname.trim().isEmpty()) {
                        removelistIsempty = true;
                        break;
                    }

                    validaterole(supervisorname);
                    final String supervisorid = getRoleid(supervisorname);
                    removesupervisorslist[i].setSupervisorRole(supervisorid);

                    final List supervisors = factory.findByQuery("GroupSupervisorLink", new StringBuilder(
                            "where f_GROUPID='").append(roleid).append("' and ").append("f_SUPERVISORGROUPID").append("='")
                            .append(supervisorid).append("'").toString(), null, true);
                    // A removal needs an existing link, so no matching row raises 11400239.
                    if (supervisors.size() == 0) {

                        BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400239,
                                new Object[] { supervisorname }, logger, env);
                    }
                }
            }
        }
        // Both lists must have held a blank entry; a list that is null or empty leaves its flag
        // false.
        if (addlistIsempty && removelistIsempty) {
            BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400237, new Object[] {}, logger, env);
        }
        // The output is the same input object, now holding ids in place of names.
        addsupervisor.setSupervisors(addsupervisorslist);
        removesupervisor.setSupervisors(removesupervisorslist);
        roles.setAddSupervisorRoles(addsupervisor);
        roles.setRemoveSupervisorRoles(removesupervisor);
        setF_OUT_OutputRoles(roles);
    }

    /**
     * @param rolename
     *            name of the role, matched case-insensitively
     * @return the id of the role, or null if no such role exists
     */
    @SuppressWarnings("rawtypes")
    private String getRoleid(final String rolename) {

        final List<Object> params = new ArrayList<Object>();
        // Both sides are upper-cased, so "tellers" and "TELLERS" find the same group.
        params.add(rolename.toUpperCase());
        final List role = factory.findByQuery("OrganisationGroup", "where UPPER(f_GROUPNAME)=?", params, false);

        if (role == null || role.size() <= 0) {
            return null;
        }

        // When several groups match, the first row's BoID is returned.
        final IBOOrganisationGroup roledetails = (IBOOrganisationGroup) role.get(0);
        return roledetails.getBoID();

    }

    /**
     * Raises an error if a non-empty role name does not match an existing role.
     *
     * @param rolename
     *            name of the role to check
     */
    @SuppressWarnings({ "rawtypes", "unused" })
    private void validaterole(final String rolename) {

        // A null or blank name is skipped without error.
        if (rolename == null || rolename.trim().isEmpty()) {
            return;
        }

        final List<Object> params = new ArrayList<Object>();
        params.add(rolename.toUpperCase());
        final List roledetails = factory.findByQuery("OrganisationGroup", "where UPPER(f_GROUPNAME)=?", params, false);

        if (roledetails == null || roledetails.size() == 0) {
            // The error carries the role name as it was given.
            BusinessEventSupport.getInstance()
                    .raiseBusinessErrorEvent(11400073, new Object[] { rolename }, logger, env);
        }

    }

}
