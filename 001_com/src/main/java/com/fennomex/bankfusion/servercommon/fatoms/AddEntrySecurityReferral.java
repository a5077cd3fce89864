/*
 * Records security referral rows for the process named in the input. process picks one branch by
 * the case-insensitive process name, derives one or more identifier strings from the inputs, and
 * passes each, with a process name, to addEntriyTosecurityReferral. That method inserts a
 * SecurityReferral keyed by the identifier and the process name only when a query finds no row
 * with that pair, so a repeated pair adds no second row. Some branches store a fixed process name
 * in place of the input one, which merges several processes under one key.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import bf.com.oblatro.bankfusion.attributes.GroupName;
import bf.com.oblatro.bankfusion.attributes.all.RadiusNotificationRecepientList;
import bf.com.oblatro.bankfusion.attributes.all.RadiusServerNames;

import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.bo.refimpl.IBOSecurityReferral;
import com.fennomex.bankfusion.bo.refimpl.SecurityReferralID;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.steps.refimpl.AbstractAddEntrySecurityReferral;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the class which will create a new entry in Security referral table when user perform
 * operations changing User operations like create, update, delete and re-synch
 */
public class AddEntrySecurityReferral
        extends AbstractAddEntrySecurityReferral {

    private static final long serialVersionUID = 1L;
    public static final String cvsRevision = "$Revision: 1.1 $";
    static {

        // Runs once when the class loads and registers the revision string with Tracer.
        Tracer.register(cvsRevision);

    }

    public AddEntrySecurityReferral() {
    }

    /**
     * Constructor with BankFusionEnvironment; the environment is not passed to the base class.
     * 
     * @param env
     */
    public AddEntrySecurityReferral(BankFusionEnvironment env) {
        super();

    }

    /**
     * The process name must not be null, because every branch calls equalsIgnoreCase on it.
     * identifierForDelete is reused by each looping branch to hold the identifier of the current
     * element.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {
        String identifier = getF_IN_identifier();

        String processName = getF_IN_processName();
        String roleName = getF_IN_roleName();
        String entType = getF_IN_entitlementType();
        String identifierForDelete = null;

        // this condition for deleting record and value of identifier is object class
        if (processName.equalsIgnoreCase("DeleteGroupService")
                || processName.equalsIgnoreCase("DeleteUserServiceMF")
                || processName.equalsIgnoreCase("DeletePermissionService")) {
            // The input value must be an Object array here. A null input fails when its length is
            // read, and an empty array records nothing.
            Object[] inputCollectionForDeleteuser = (Object[]) getF_IN_inputValue();
            if (processName.equalsIgnoreCase("DeleteGroupService")) {

                for (int i = 0; i < inputCollectionForDeleteuser.length; i++) {
                    // Group deletes carry GroupName objects, so each element is cast and its group
                    // name becomes the identifier.
                    identifierForDelete = ((GroupName) inputCollectionForDeleteuser[i])
                            .getGROUPNAME();
                    addEntriyTosecurityReferral(identifierForDelete, processName, env);
                }
                return;
            } else {
                for (int i = 0; i < inputCollectionForDeleteuser.length; i++) {
                    // For user and permission deletes, the result of each element's toString is
                    // the identifier.
                    identifierForDelete = inputCollectionForDeleteuser[i].toString();
                    addEntriyTosecurityReferral(identifierForDelete, processName, env);
                }
            }
            return;
        } else {
            // Role creation and permission amendment key on the identifier joined to the role
            // name. For example, identifier U1 and role R give U1-R, stored under the input
            // process name.
            if (processName.equalsIgnoreCase("CreateRoleService")
                    || (processName.equalsIgnoreCase("AmendPermissionToRole"))) {

                addEntriyTosecurityReferral(identifier + "-" + getF_IN_roleName(), processName,
                        env);
            } else if (processName.equalsIgnoreCase("ReSynchroniseSpecificUserService")
                    || (processName.equalsIgnoreCase("ReSynchroniseAllUsersService"))
                    || (processName.equalsIgnoreCase("UpdateUserDetailService"))) {
                // All three process names are stored as UpdateUserDetailService. A resync and a
                // detail update of the same user therefore share one row, and the second is
                // skipped.
                addEntriyTosecurityReferral(identifier, "UpdateUserDetailService", env);
            } else if (processName.equalsIgnoreCase("CreateUserfromReferenceUserService")
                    || (processName.equalsIgnoreCase("CreateUserService"))) {
                // Both creation processes are stored as CreateUserService, so they share one row
                // per identifier.
                addEntriyTosecurityReferral(identifier, "CreateUserService", env);
            } else {

                if (processName.equalsIgnoreCase("AmendEntitlement")) {
                    // The entitlement key joins three inputs with hyphens. For example, U1, R and
                    // T give U1-R-T, and a null part appears as the text null.
                    String entIdeftifier = identifier + "-" + roleName + "-" + entType;
                    addEntriyTosecurityReferral(entIdeftifier, "AmendEntitlement", env);
                } else {

                    if (processName.equalsIgnoreCase("AttachRoleToEventGrp_SRV")) {
                        Object[] eventGrpRoleAssoc = (Object[]) getF_IN_inputValue();
                        for (int i = 0; i < eventGrpRoleAssoc.length; i++) {
                            // Each element must be a String; any other type throws
                            // ClassCastException.
                            identifierForDelete = (String) eventGrpRoleAssoc[i];
                            addEntriyTosecurityReferral(identifierForDelete, processName, env);
                        }
                        return;
                    } else {
                        if (processName.equalsIgnoreCase("RemoveRoleFromEventGroup")) {
                            Object[] eventGrpRoleAssoc = (Object[]) getF_IN_inputValue();
                            for (int i = 0; i < eventGrpRoleAssoc.length; i++) {
                                identifierForDelete = (String) eventGrpRoleAssoc[i];
                                addEntriyTosecurityReferral(identifierForDelete, processName, env);
                            }
                            return;
                        } else if (processName.equalsIgnoreCase("DeleteEventGroupService")) {
                            // Event group deletes follow the same String-element rule and record
                            // each element under the input process name.
                            Object[] eventGrp = (Object[]) getF_IN_inputValue();
                            for (int i = 0; i < eventGrp.length; i++) {
                                identifierForDelete = (String) eventGrp[i];
                                addEntriyTosecurityReferral(identifierForDelete, processName, env);
                            }
                            return;

                        } else if (processName.equalsIgnoreCase("DeleteRadiusServerService")) {
                            RadiusServerNames serversToDelete = (RadiusServerNames) getF_IN_inputValue();
                            // A null or empty server list skips both the loop and the return, so
                            // control falls through to the end of process and nothing is recorded.
                            if (serversToDelete != null && serversToDelete.getServerNameCount() > 0) {
                                for (int i = 0; i < serversToDelete.getServerNameCount(); i++) {
                                    identifierForDelete = serversToDelete.getServerName(i);
                                    addEntriyTosecurityReferral(identifierForDelete, processName,
                                            env);
                                }
                                return;
                            }

                        } else if (processName.equalsIgnoreCase("DeleteEmailRecipientsService")) {
                            // Each recipient's name is the identifier, and the same null-or-empty
                            // fall-through applies.
                            RadiusNotificationRecepientList recepientsToDelete = (RadiusNotificationRecepientList) getF_IN_inputValue();
                            if (recepientsToDelete != null
                                    && recepientsToDelete.getRecepientCount() > 0) {
                                for (int i = 0; i < recepientsToDelete.getRecepientCount(); i++) {
                                    identifierForDelete = recepientsToDelete.getRecepient(i)
                                            .getName();
                                    addEntriyTosecurityReferral(identifierForDelete, processName,
                                            env);
                                }
                                return;
                            }

                        } else {
                            // Any other process name records the plain identifier under the name
                            // as given, keeping its original case.
                            addEntriyTosecurityReferral(identifier, processName, env);
                        }
                    }
                }
            }

        }

    }

    /**
     * Creates a security referral entry unless one already exists for the identifier and process.
     * 
     * @param identifier
     * @param ProcessName
     * @param env
     */
    private void addEntriyTosecurityReferral(final String identifier, final String ProcessName,
            final BankFusionEnvironment env) {
        // The query binds the identifier and then the process name to its two placeholders in that
        // order, so the params list must keep that order to match the right columns.
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        IBOSecurityReferral securityReferral = null;
        List<IBOSecurityReferral> securitRefList = null;
        // The composite key is built from the same pair used in the query, so the existence check
        // and the inserted row agree.
        SecurityReferralID secRef = new SecurityReferralID();
        secRef.setF_IDENTIFIER(identifier);
        secRef.setF_PROCESSNAME(ProcessName);
        String whereClause = "where BFIDENTIFIERPK=? and BFPROCESSNAMEPK=?";
        ArrayList params = new ArrayList();
        params.add(identifier);
        params.add(ProcessName);

        securitRefList = factory.findByQuery("SecurityReferral", whereClause, params, true);
        // A row is inserted only when none exists for the pair. The key is set before create so
        // that the created row carries it.
        if (securitRefList.size() == 0) {
            securityReferral = getSecuritReferral();
            securityReferral.setCompositeBOID(secRef);
            factory.create("SecurityReferral", securityReferral);
        }

    }

    /**
     * This is just a helper function to get an instance of the security referral object that we
     * can use for inserting to the db.
     * 
     * @return
     */
    private IBOSecurityReferral getSecuritReferral() {
        // Gets a new stateless instance from the thread's persistence factory on each call, so no
        // object is shared between inserts.
        return (IBOSecurityReferral) BankFusionThreadLocal.getPersistanceFactory()
                .getStatelessNewInstance("SecurityReferral");
    }
}
