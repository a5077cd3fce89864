/*
 * Gathers user names and group names from single-value inputs and from list inputs into two lists.
 * Single values go in first, then list rows in table order, and duplicates are kept. Both lists
 * are then handed, with the environment, to sendNotificationToQueue.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.SendEventMessageToQueue;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PermissionNotification extends AbstractPermissionNotification {

    public static final String cvsRevision = "$Revision: 1.1 $";

    @SuppressWarnings("unused")
    private static final transient Log logger = LogFactory.getLog(PermissionNotification.class.getName());
    private IRepositoryService repSrv;

    static {
        Tracer.register("$Revision: 1.1 $");
    }

    public PermissionNotification() {
        super();
    }

    public PermissionNotification(BankFusionEnvironment env) {
    }

    public void process(BankFusionEnvironment env) throws BankFusionException {

        String userName = getF_IN_UserName();
        String roleName = getF_IN_GroupName();
        VectorTable userNameList = getF_IN_UserNameList();
        VectorTable roleNameList = getF_IN_GroupNameList();

        ArrayList userNameArrayList = new ArrayList();
        ArrayList roleNameArrayList = new ArrayList();

        // A null or empty name adds nothing to the list.
        if (userName != null && !userName.equalsIgnoreCase("")) {
            userNameArrayList.add(userName);
        }

        if (roleName != null && !roleName.equalsIgnoreCase("")) {
            roleNameArrayList.add(roleName);
        }

        // Either list table may be null, in which case it contributes no names.
        if (userNameList != null) {
            for (int counter = 0; counter < userNameList.size(); counter++) {
                Map rowUserTags = userNameList.getRowTags(counter);
                // Each row must carry a USERNAME value, since toString is called on it directly.
                String users = rowUserTags.get("USERNAME").toString();
                userNameArrayList.add(users);
            }
        }

        if (roleNameList != null) {
            for (int counter = 0; counter < roleNameList.size(); counter++) {
                Map rowRoleTags = roleNameList.getRowTags(counter);
                // Group rows are read from the GROUPNAME column. For example, a group input
                // "Tellers" plus rows "Ops" and "Audit" gives [Tellers, Ops, Audit].
                String group = rowRoleTags.get("GROUPNAME").toString();
                roleNameArrayList.add(group);
            }
        }

        SendEventMessageToQueue sendEventMessageToQueue = new SendEventMessageToQueue();
        // Both lists are sent even when they are empty.
        sendEventMessageToQueue.sendNotificationToQueue(userNameArrayList, roleNameArrayList, env);
    }
}
