/*
 * Updates the permission links of one group in the GroupPermission table. process either deletes
 * every link of the group when the isFromBFTC input is set, or deletes only the rows listed for
 * removal; in both cases it then creates a link for each row of the permission list. Each row
 * names its permission either by an ID, which is checked against the Permission table, or by a
 * permission name, which getPermissionID resolves to an ID. Unknown permissions, links that
 * already exist and links that are missing on removal are reported through business error events.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.fennomex.bankfusion.bo.refimpl.IBOGroupPermission;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * MaintainPermissionToGroup.java
 * <p>
 * Description:<br/>
 * MaintainPermissionToGroup is used to add or remove permissions of a Group in BankFusion.
 */
public class MaintainPermissionToGroup extends AbstractMaintainPermissionToGroup{

    private static final long serialVersionUID = 1L;

    private final static transient Log logger = LogFactory.getLog(MaintainPermissionToGroup.class.getName());

    /**
     * constructor
     * 
     * @param env
     */
    public MaintainPermissionToGroup(BankFusionEnvironment env) {
    }

    /**
     * Process implementation of deleting all or the given Permissions
     * under a particular Group and adding new GroupPermissions.
     */
    public void process(BankFusionEnvironment env) {

        String groupId = getF_IN_GroupName();
        VectorTable groupPermList = getF_IN_GroupPermList();
        VectorTable permListToRemove = getF_IN_permListToRemove();
        boolean isFromBFTC = isF_IN_isFromBFTC();

        // Deletion always runs before addition, so with isFromBFTC set the group's permissions are
        // replaced by groupPermList; for example, a group holding A and B given the list [C] ends
        // with only C.
        if(isFromBFTC){
            deleteAllPermission(groupId);
        } else{
          removePermissionToGroup(permListToRemove,groupId,env); 
        }
        
        addAllPermissionToGroup(groupPermList,groupId,env);

        logger.debug("Successfully done....");
    }

    /**
     * Helper method to delete all Permission under a particular Group.
     * 
     * @param roleID
     */

    private void deleteAllPermission(String roleID) {
        ArrayList<String> params = new ArrayList<String>();
        params.add(roleID);
        // Deletes every GroupPermission row whose group id matches, with roleID as the only bound
        // parameter.
        BankFusionThreadLocal.getPersistanceFactory().bulkDelete("GroupPermission", " WHERE f_GROUPID =? ", params);
    }

    /**
     * Helper method to add new GroupPermissions by permission ID or Permission Name to a group
     * 
     * @param groupPermList
     * @param groupId
     * @param env
     */
    private void addAllPermissionToGroup(VectorTable groupPermList, String groupId, BankFusionEnvironment env) {

        HashMap rowTag = null;
        // Reused for every row and cleared after each create, so the duplicate check always binds
        // exactly the current group id and permission id.
        ArrayList<String> passvalues = new ArrayList<String>();
        String permID;

        for (int i = 0; i < groupPermList.size(); i++) {

            rowTag = groupPermList.getRowTags(i);
            permID = (String) rowTag.get("ID");

            // A non-empty ID is taken as the permission's boID and only checked for existence;
            // event 11400067 is raised with that ID when no Permission row matches.
            if (permID != null && !permID.isEmpty()) {
                ArrayList<String> idParams = new ArrayList<String>();
                idParams.add(permID);
                List permlist = BankFusionThreadLocal.getPersistanceFactory().findByQuery("Permission",
                        " WHERE boID =? ", idParams, null, false);
                if (permlist.size() == 0) {
                    BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400067, new Object[] { permID },
                            logger, env);
                }
            } else {
                // Without an ID the row falls back to its PermissionName, which is looked up
                // before the empty-name check below.
                permID = getPermissionID(rowTag.get("PermissionName").toString()); // fetching permission id from
                                                                                   // permission name
                if (rowTag.get("PermissionName").toString().isEmpty()) {
                    // An empty permission name skips only this row, so rows after it in the list
                    // are still added.
                    continue;
                } else if (!rowTag.get("PermissionName").toString().isEmpty() && permID == null) {
                    // A non-empty name that resolves to no permission raises the same 11400067
                    // event, carrying the name instead of an ID.
                    Object[] objects = { rowTag.get("PermissionName").toString()  };
                    BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400067, objects, logger, env);
                }
            }

            // A stateless new instance is filled with the group and permission ids here and is
            // only persisted by the create call further down.
            IBOGroupPermission newAuth = (IBOGroupPermission) BankFusionThreadLocal.getPersistanceFactory()
                    .getStatelessNewInstance("GroupPermission");
            newAuth.setF_GROUPID(groupId);
            newAuth.setF_PERMISSIONID(permID);

            /*
             * To check group-permission already exists, fetching data based on group id and permission id
             */
            passvalues.add(groupId);
            passvalues.add(permID);

            // Looks for an existing link between the same group and permission before creating
            // one; a match raises event 11400074.
            List groupPerm = BankFusionThreadLocal.getPersistanceFactory().findByQuery("GroupPermission",
                    " WHERE f_GROUPID =?  AND f_PERMISSIONID =? ", passvalues, null, false);

            if (groupPerm.size() > 0) {
                BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400074, new Object[] {}, logger, env);
            }

            BankFusionThreadLocal.getPersistanceFactory().create("GroupPermission", newAuth);
            passvalues.clear();
        }
    }

    /**
     * Helper method to fetch the permission ID for a Permission Name
     * 
     * @param permName
     * @return the permission ID, or null if none is found
     */
    private String getPermissionID(String permName) {

        // Gets the persistence factory through the service manager's PersistenceService, not
        // through the thread-local factory that the other methods of this class use.
        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        IPersistenceService persistenceService = (IPersistenceService) serviceManager
                .getServiceForName("PersistenceService");
        IPersistenceObjectsFactory factory;
        factory = persistenceService.getPersistenceFactory();
        ArrayList<String> params = new ArrayList<String>();
        params.add(permName);
        // Only the boID column is requested, and the string form of the first matching row is
        // returned as the ID; if several permissions share the name, the first one found is used.
        ArrayList<String> permColumnNames = new ArrayList<String>(1);
        permColumnNames.add("boID");

        List rolePermList = factory.findByQuery("Permission", " WHERE f_PERMISSIONNAME =? ", params, permColumnNames,
                false);

        if (rolePermList.size() > 0) {
            return rolePermList.get(0).toString();
        } else {
            return null;
        }
    }

    /**
     * Helper method to remove permissions of a particular Group.
     * 
     * @param permListToRemove
     * @param groupId
     * @param env
     */

    private void removePermissionToGroup(VectorTable permListToRemove, String groupId, BankFusionEnvironment env) {
        // Cleared at the end of every iteration, so each query and delete binds only this row's
        // group id and permission id.
        ArrayList<String> params = new ArrayList<String>();
        String permID;
        HashMap rowTag = null;
        for (int i = 0; i < permListToRemove.size(); i++) {
            rowTag = permListToRemove.getRowTags(i);
            permID = (String) rowTag.get("ID");
            // Resolves the permission by ID or by name under the same rules as
            // addAllPermissionToGroup, and reports unknown permissions with event 11400067.
            if (permID != null && !permID.isEmpty()) {
                ArrayList<String> idParams = new ArrayList<String>();
                idParams.add(permID);
                List permlist = BankFusionThreadLocal.getPersistanceFactory().findByQuery("Permission",
                        " WHERE boID =? ", idParams, null, false);
                if (permlist.size() == 0) {
                    BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400067, new Object[] { permID },
                            logger, env);
                }
            } else {
                permID = getPermissionID(rowTag.get("PermissionName").toString());
                if (!rowTag.get("PermissionName").toString().isEmpty() && permID == null){
                    Object[] objects = { rowTag.get("PermissionName").toString() };
                    BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400067, objects, logger, env);
                }
                    
            }

            params.add(groupId);
            params.add(permID);

            // A row whose groupId or permID is null is skipped, with no query and no delete.
            if (groupId != null && permID != null) {
                List groupPermList = BankFusionThreadLocal.getPersistanceFactory().findByQuery(
                        "GroupPermission", " WHERE f_GROUPID =?  AND f_PERMISSIONID =? ", params, null, false);
                // A link that does not exist raises event 11400075; the delete that follows
                // removes every link matching this group and permission pair.
                if (groupPermList == null || groupPermList.size() == 0) {
                    BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400075, new Object[] {}, logger, env);
                }

                BankFusionThreadLocal.getPersistanceFactory().bulkDelete("GroupPermission",
                        " WHERE f_GROUPID =?  AND f_PERMISSIONID =? ", params);
            }
            params.clear();
        }
    }

}
