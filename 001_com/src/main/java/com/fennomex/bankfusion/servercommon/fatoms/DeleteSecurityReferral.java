/*
 * When a task has been recalled, reads its serialized security referral payload and clears the
 * referral entries it recorded, through
 * DeleteEntrySecurityReferral.deleteEntriyTosecurityReferral. The process name in the payload
 * chooses the key. If an identifier is present, the key is that identifier or a composite that
 * adds the role name. If it is absent, the input value is cast to the type that process stores,
 * and each element gives one key. A null task id, a missing task, another status, an empty
 * payload, a payload of another type or an unlisted process name leads to no deletion.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import bf.com.oblatro.bankfusion.attributes.GroupName;
import bf.com.oblatro.bankfusion.attributes.SecurityReferralPayLoad;
import bf.com.oblatro.bankfusion.attributes.all.RadiusNotificationRecepientList;
import bf.com.oblatro.bankfusion.attributes.all.RadiusServerNames;

import com.oblatro.bankfusion.common.util.BankFusionIOSupport;
import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.repository.runtime.impl.ClassLoaderFactory;
import com.fennomex.bankfusion.bo.refimpl.IBOTask;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.steps.refimpl.AbstractDeleteSecurityReferral;
import com.fennomex.bankfusion.utils.Tracer;

@SuppressWarnings({ "squid:S109","squid:S2095"})
public class DeleteSecurityReferral extends AbstractDeleteSecurityReferral {

    private static final long serialVersionUID = 1L;
    // Registered with Tracer once, when the class is loaded, by the static block below.
    public static final String CVS_REVISION = "$Revision: 1.1.2.2 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    @SuppressWarnings("squid:S1186")
    public DeleteSecurityReferral() {

    }

    /**
     * Constructor
     * 
     * @param env
     */
    public DeleteSecurityReferral(BankFusionEnvironment env) {

    }

    /*
     * Removes the security referral entries of a recalled task.
     */
    @Override
    @SuppressWarnings({"squid:S1166", "squid:S134", "squid:S3776"})
    public void process(BankFusionEnvironment env) throws BankFusionException {
        String taskid = getF_IN_taskid();
        // Without a task id there is nothing to look up, and the method returns having done
        // nothing.
        if (taskid != null) {
            IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
            IBOTask result = (IBOTask) factory.findByPrimaryKey("Task", taskid, true);
            // The null check on the task comes first so the status and payload checks never run on
            // a missing task. The status is compared ignoring case, and the payload must be
            // present and not empty.
            if (null != result && result.getF_STATUS().equalsIgnoreCase("Recalled") && null != result.getF_PAYLOAD() && !result.getF_PAYLOAD().toString().isEmpty()) {
                // The payload is deserialized with the dynamic class loader, so classes loaded at
                // runtime can be resolved. Anything that is not a SecurityReferralPayLoad is
                // ignored.
                Object payload = BankFusionIOSupport.convertFromBytes(result.getF_PAYLOAD(), ClassLoaderFactory.getDynamicClassLoader());
                if (payload instanceof SecurityReferralPayLoad) {
                    SecurityReferralPayLoad data = (SecurityReferralPayLoad) payload;
                    String processName = data.getPROCESSNAME();
                    String identifier = data.getIDENTIFIER();
                    // A non-null identifier selects the key-building branch, and a null identifier
                    // selects the input-value branch below.
                    if (identifier != null) {
                        // The three role-related processes get composite keys. For example,
                        // AmendEntitlement with identifier "U1", role "R1" and type "T" gives
                        // "U1-R1-T", and CreateRoleService gives "U1-R1". Every other process uses
                        // the bare identifier.
                        if (!(processName.equalsIgnoreCase("CreateRoleService") || processName.equalsIgnoreCase("AmendPermissionToRole") || processName
                                .equalsIgnoreCase("AmendEntitlement"))) {
                            DeleteEntrySecurityReferral.deleteEntriyTosecurityReferral(identifier, processName);
                        } else {
                            String rolename = data.getROLENAME();
                            if (processName.equalsIgnoreCase("AmendEntitlement")) {
                                DeleteEntrySecurityReferral.deleteEntriyTosecurityReferral(identifier + "-" + rolename + "-" + data.getENTITLEMENTTYPE(), processName);
                            } else {
                                DeleteEntrySecurityReferral.deleteEntriyTosecurityReferral(identifier + "-" + rolename, processName);
                            }
                        }
                    } else {
                        // The input value's shape depends on the process name. Each cast below
                        // expects the type written by that process, and any other type raises
                        // ClassCastException.
                        Object obj = data.getINPUTVALUE();
                        // Process names are matched ignoring case. An unlisted name falls through
                        // every branch and clears nothing.
                        if (processName.equalsIgnoreCase("DeleteUserServiceMF")) {
                            Object[] users = (Object[]) obj;
                            for (int i = 0; i < users.length; i++) {
                                String id = (String) users[i];
                                DeleteEntrySecurityReferral.deleteEntriyTosecurityReferral(id, processName);
                            }
                        } else if (processName.equalsIgnoreCase("DeleteGroupService")) {
                            // Group deletions store GroupName objects, so the key is each
                            // element's group name rather than the element itself.
                            GroupName[] roles = (GroupName[]) obj;
                            for (int i = 0; i < roles.length; i++) {
                                String id = roles[i].getGROUPNAME();
                                DeleteEntrySecurityReferral.deleteEntriyTosecurityReferral(id, processName);
                            }
                        } else if (processName.equalsIgnoreCase("DeletePermissionService")) {
                            // Same process name that DeletePermission uses for its own cleanup, so
                            // both paths clear entries keyed by permission name.
                            Object[] permissions = (Object[]) obj;
                            for (int i = 0; i < permissions.length; i++) {
                                String id = (String) permissions[i];
                                DeleteEntrySecurityReferral.deleteEntriyTosecurityReferral(id, processName);
                            }
                        } else if (processName.equalsIgnoreCase("DeleteRadiusServerService")) {
                            RadiusServerNames servers = (RadiusServerNames) obj;
                            // The server and recipient lists are checked for null and for a zero
                            // count, unlike the array branches.
                            if (servers != null && servers.getServerNameCount() > 0) {
                                for (int i = 0; i < servers.getServerNameCount(); i++) {
                                    String id = servers.getServerName(i);
                                    DeleteEntrySecurityReferral.deleteEntriyTosecurityReferral(id, processName);
                                }
                            }

                        } else if (processName.equalsIgnoreCase("DeleteEmailRecipientsService")) {
                            RadiusNotificationRecepientList recepients = (RadiusNotificationRecepientList) obj;
                            if (recepients != null && recepients.getRecepientCount() > 0) {
                                for (int i = 0; i < recepients.getRecepientCount(); i++) {
                                    // Each recipient entry is keyed by its name.
                                    String id = recepients.getRecepient(i).getName();
                                    DeleteEntrySecurityReferral.deleteEntriyTosecurityReferral(id, processName);
                                }
                            }

                        } else if (processName.equalsIgnoreCase("DeleteEventGroupService")) {
                            Object[] eventgroups = (Object[]) obj;
                            for (int i = 0; i < eventgroups.length; i++) {
                                String id = (String) eventgroups[i];
                                DeleteEntrySecurityReferral.deleteEntriyTosecurityReferral(id, processName);
                            }
                        } else if (processName.equalsIgnoreCase("AttachRoleToEventGrp_SRV")) {
                            Object[] addeventgrproles = (Object[]) obj;
                            for (int i = 0; i < addeventgrproles.length; i++) {
                                String id = (String) addeventgrproles[i];
                                DeleteEntrySecurityReferral.deleteEntriyTosecurityReferral(id, processName);
                            }
                        } else if (processName.equalsIgnoreCase("RemoveRoleFromEventGroup")) {
                            Object[] removeeventgrproles = (Object[]) obj;
                            for (int i = 0; i < removeeventgrproles.length; i++) {
                                String id = (String) removeeventgrproles[i];
                                DeleteEntrySecurityReferral.deleteEntriyTosecurityReferral(id, processName);
                            }
                        }
                    }

                }
            }
        }

    }
}
