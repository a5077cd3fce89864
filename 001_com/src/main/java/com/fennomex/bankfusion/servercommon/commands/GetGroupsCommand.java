package com.fennomex.bankfusion.servercommon.commands;

import com.fennomex.bankfusion.bo.refimpl.IBOOrganisationGroup;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Command 176: gives all groups, for the designer's dialog that creates an access policy for the
 * users of a group: "GETALLGROUPS" is the list of the groups, as group nodes of the security tree.
 */
public class GetGroupsCommand extends AbstractSecurityViewCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /** Key of the list of all groups in the reply. */
    public static final String GETALLGROUPS = "GETALLGROUPS";

    protected void read(Map data, BankFusionEnvironment environment, IPersistenceObjectsFactory factory, Map reply) {
        ArrayList groups = new ArrayList();
        for (Iterator rows = factory.findAll("OrganisationGroup", null, true).iterator(); rows.hasNext();) {
            groups.add(groupNode((IBOOrganisationGroup) rows.next()));
        }
        reply.put(GETALLGROUPS, groups);
    }
}
