/*
 * Deletes each event group in the input together with its event-code associations and role
 * associations, then clears the security referral entry for each group id under the
 * DeleteEventGroupService key. The three bulk deletes for a group share one parameter list holding
 * that group's id. The referral cleanup runs in a finally block, so it covers every listed group
 * even when a delete throws. The result output is set to true only if all deletes complete.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.EventGroupID;
import bf.com.oblatro.bf.attributes.EventGroups;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.DeleteEntrySecurityReferral;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;

/**
 * This class  - DeleteEventGroupsImpl -  is responsible for deleting a list of event groups from the Table.
 */
public class DeleteEventGroupsImpl extends AbstractDeleteEventGroups {
    
    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";
    
    static {

        Tracer.register(cvsRevision);

    }
    
    public DeleteEventGroupsImpl() {
        super();
    }

    public DeleteEventGroupsImpl(BankFusionEnvironment env) {
    }

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        EventGroups eventGrps = null;
        EventGroupID[] selectedEventGrps = null;
        try {
            eventGrps = getF_IN_EventGroups();
            selectedEventGrps = eventGrps.getEventGroupIds();
            // An empty array returns from inside the try, so the finally block still runs but has
            // no ids to clear.
            if (selectedEventGrps.length == 0) {
                return;
            }
            
            final ArrayList<String> params = new ArrayList<String>();
            final IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
            for (int i = 0; i < selectedEventGrps.length; i++) {
                // Cleared and refilled for each group, so every delete binds only the current
                // group id to its single placeholder.
                params.clear();
                params.add(selectedEventGrps[i].getEVENTGROUPID());
                // Removes the group row itself, matched on boID, before its association rows.
                factory.bulkDelete("EventGroup",
                                                 " WHERE boID =? ", params);
                factory
                .bulkDelete(
                        "EventGrpAssociation",
                                         " WHERE f_EVENTGROUPID =? ", params);
                factory
                .bulkDelete(
                        "EventGrpRoleAssoc",
                                         " WHERE f_EVENTGROUPID =? ", params);
            }
            setF_OUT_result(true);
        }finally
        {
            for(int i=0;i<selectedEventGrps.length;i++)
            {
                DeleteEntrySecurityReferral.deleteEntriyTosecurityReferral(selectedEventGrps[i].getEVENTGROUPID(),"DeleteEventGroupService");
            }
        }
    }

}
