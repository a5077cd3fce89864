package com.fennomex.bankfusion.servercommon.fatoms;

import bf.com.oblatro.bankfusion.attributes.MultipleGroupList;

import com.oblatro.bankfusion.subsystem.security.runtime.impl.DeleteGroupHelper;
import com.fennomex.bankfusion.bo.refimpl.IBOOrganisationGroup;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractDeleteGroup;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Fatom wrapper to delete given group. Developer can pass Grouplist to be deleted, User of this Fatom must ensure that the groups are removed from users before using this fatom. Deletes Group , Group
 * Permission.
 * 
 */
public class DeleteGroup extends AbstractDeleteGroup {

    private static final long serialVersionUID = 1L;

    /**
     * Logger instance.
     */
    private static final transient Log LOGGER = LogFactory.getLog(DeleteGroup.class.getName());
    /**
     * Group handler object.
     */
    private DeleteGroupHelper groupHelper;

    /**
     * Constructor for com.fennomex.bankfusion.servercommon.fatoms.DeleteGroup
     * 
     * @param env the BF Environemt
     */
    public DeleteGroup(
            BankFusionEnvironment env) {
        super(env);

    }

    public DeleteGroup() {
        super();

    }

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {

        String tempGroupName = null;
        String tempGroupID = null;

        // A new helper is created on every call, so deleteRole always uses the helper for the
        // current run.
        groupHelper = new DeleteGroupHelper();
        MultipleGroupList groupLIstTodelete = getF_IN_GroupListToDelete();

        // Each name is looked up and deleted on its own. A name with no matching group gives a
        // null id, which deleteRole skips.
        for (int i = 0; i < groupLIstTodelete.getMultipleGroupListCount(); i++) {
            tempGroupName = groupLIstTodelete.getMultipleGroupList(i).getGROUPNAME();
            tempGroupID = getRoleID(tempGroupName);
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug(new StringBuilder("> GroupName:").append(tempGroupName).append(" GroupID:").append(tempGroupID).toString());
            }
            deleteRole(tempGroupID);
        }
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("< Deleted Group");
        }
    }

    /**
     * Returns the group id.
     * 
     * @param groupName group name.
     * @return group id
     */
    private String getRoleID(String groupName) {
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        ArrayList<String> params = new ArrayList<>();
        params.add(groupName);
        // Only the first row found is used. If several groups share the same name, only that first
        // group is deleted.
        List<IBOOrganisationGroup> orgGroupList = factory.findByQuery("OrganisationGroup", "where f_GROUPNAME= ?", params,
                false);
        // A null or empty result means the group name is unknown, and null is returned.
        if (orgGroupList != null && orgGroupList.size() > 0) {
            return orgGroupList.get(0).getBoID();
        }
        return null;

    }

    /**
     * The given group will be removed from system.
     * 
     * @param roleID group id
     */
    private void deleteRole(String roleID) {
        // A null or empty id means no group was found, so nothing is deleted.
        if (roleID != null && !roleID.equals("")) {
            groupHelper.deleteGroup(roleID);
        }
    }

}
