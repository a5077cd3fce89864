/*
 * Wraps one OrganisationGroup row and runs tree and membership operations on it through the
 * current thread's persistence factory. The tree is held as parent-ID links: children are found by
 * querying f_GROUPPARENTID, and memberships are OrganisationGroupUser rows keyed by f_GROUPID and
 * f_USERNAME. Creating, moving and deleting groups also report the change to the BFOrgDOM
 * singleton, while adding or removing members touches only the database. Rejected requests raise
 * TechnicalEventSupport event 10300025 with a reason code such as ERROR_MOVING_GROUP or
 * CHILD_ALREADY_EXISTS.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.oblatro.bankfusion.subsystem.security.IBFOrganizationGroup;
import com.fennomex.bankfusion.bo.refimpl.IBOOrganisationGroup;
import com.fennomex.bankfusion.bo.refimpl.IBOOrganisationGroupUser;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BFDBGroup implements IBFOrganizationGroup {

    private static final transient Log logger = LogFactory.getLog(BFDBGroup.class
            .getName());

    /**
     * The wrapped row; every getter reads it and every query uses its boID as this group's
     * identity, so one instance stays bound to one group.
     */
    private IBOOrganisationGroup iboGroup;

    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * A null row raises ORG_GROUP_IS_NULL before the field is assigned.
     */
    public BFDBGroup(final IBOOrganisationGroup orgGroup) {

        if (logger.isDebugEnabled()) {
            logger.debug("> Organisation group: " + orgGroup);
        }
        if (orgGroup == null) {
            // Raise the error event <10300025, ORG_GROUP_IS_NULL>
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                    10300025, new Object[] {
                        "ORG_GROUP_IS_NULL"
                    }, logger);

        }
        this.iboGroup = orgGroup;
        if (logger.isDebugEnabled()) {
            logger.debug("< ");
        }
    }

    /**
     * @see com.oblatro.bankfusion.subsystem.security.IBFOrganizationGroup#getParentGroupID
     */
    public String getParentGroupID() {
        // Returns the stored parent ID as is; a root group created by BFOrgDBProvider has parent
        // "0" here.
        return iboGroup.getF_GROUPPARENTID();
    }

    /**
     * @see com.oblatro.bankfusion.subsystem.security.IBFOrganizationGroup#moveGroup
     */
    public void moveGroup(final String newParentGroupID) {

        if (logger.isDebugEnabled()) {
            logger.debug("> New parent group ID: " + newParentGroupID);
        }

        // Rejects a new parent ID equal to this group's own ID, ignoring case, using the same
        // event as the other move failures.
        if (iboGroup.getBoID().equalsIgnoreCase(newParentGroupID)) {
            // Raise the error event <10300025, ERROR_MOVING_GROUP>
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                    10300025, new Object[] {
                        "ERROR_MOVING_GROUP"
                    }, logger);

        }

        // The move runs three checks, each raising ERROR_MOVING_GROUP: the new parent is not the
        // group itself, no sibling under the new parent has the same name, and the new parent is
        // not below this group.
        ArrayList params = new ArrayList();
        IBOOrganisationGroup group = null;
        // Check the new parent group has no child with the same name
        params.add(newParentGroupID);
        Iterator orgGroupItr = getFactory().findByQuery("OrganisationGroup",
                " WHERE f_GROUPPARENTID =? ", params, null, true).iterator();

        while (orgGroupItr.hasNext()) {
            group = (IBOOrganisationGroup) orgGroupItr.next();
            // Names are compared ignoring case, so "Sales" collides with "SALES". If the new
            // parent is the current parent, this group's own row is among the results and matches
            // its own name.
            if (group.getF_GROUPNAME().equalsIgnoreCase(iboGroup.getF_GROUPNAME())) {
                // Raise the error event <10300025, ERROR_MOVING_GROUP>
                TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                        10300025, new Object[] {
                            "ERROR_MOVING_GROUP"
                        }, logger);

            }

        }
        // Check if we are moving a parent into it's children
        boolean isParentMovingIntoChild = isParentMovingIntoItsChilds(iboGroup.getBoID(), newParentGroupID);

        // The descendant check walks upward from the new parent, so it covers grandchildren and
        // deeper, not only direct children.
        if (isParentMovingIntoChild) {
            // Raise the error event <10300025, ERROR_MOVING_GROUP>
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                    10300025, new Object[] {
                        "ERROR_MOVING_GROUP"
                    }, logger);

        }
        // If all above criteria passes then move the group
        this.iboGroup.setF_GROUPPARENTID(newParentGroupID);
        // The parent ID is set on the wrapped row first and BFOrgDOM is told only after all three
        // checks have run.
        BFOrgDOM.getInstance().groupMoved(this.iboGroup.getBoID(), newParentGroupID);

        if (logger.isDebugEnabled()) {
            logger.debug("< ");
        }

    }

    /**
     * Walks up the tree from newParentGroupID, one query per level, and returns true once a row
     * whose parent is groupId is reached. For the chain 1 -> 5 -> 9, moving 5 under 9 reads row 9,
     * finds parent 5 and returns true. Moving 9 under 1 reads row 1, finds parent "0" and returns
     * false. Parent "0" marks the top of the tree and ends the walk.
     */
    private boolean isParentMovingIntoItsChilds(final String groupId,
            final String newParentGroupID) {

        if (logger.isDebugEnabled()) {
            StringBuffer logBuffer = new StringBuffer();
            logBuffer.append("> Group Id: ").append(groupId);
            logBuffer.append(", New parent group ID: ").append(newParentGroupID);
            logger.debug(logBuffer);
        }

        ArrayList params = new ArrayList();
        params.add(newParentGroupID);
        IBOOrganisationGroup group = null;
        Iterator orgGroupItr = getFactory().findByQuery("OrganisationGroup",
                " WHERE boID =? ", params, null, true).iterator();

        while (orgGroupItr.hasNext()) {
            group = (IBOOrganisationGroup) orgGroupItr.next();
            // The groupId test comes before the "0" test, so a row whose parent is groupId returns
            // true even at the top.
            if (group.getF_GROUPPARENTID().equalsIgnoreCase(groupId)) {

                if (logger.isDebugEnabled()) {
                    logger.debug("< Is parent moving into its childs: "
                            + Boolean.TRUE);
                }
                return true;
            }
            if (group.getF_GROUPPARENTID().equalsIgnoreCase("0")) {
                if (logger.isDebugEnabled()) {
                    logger.debug("< Is parent moving into its childs: "
                            + Boolean.FALSE);
                }

                return false;
            }
        }

        // A parent ID that matches no group row is treated as a move that must be rejected.
        if (group == null) {
            return true;
        }
        // Neither test matched, so the walk recurses with the parent of the row just read,
        // climbing one level per call.
        boolean parentMovingIntoItsChilds = isParentMovingIntoItsChilds(groupId, group
                .getF_GROUPPARENTID());

        if (logger.isDebugEnabled()) {
            logger.debug("< Is parent moving into its childs: "
                    + parentMovingIntoItsChilds);
        }
        return parentMovingIntoItsChilds;

    }

    /**
     * Removes all children from the parent group identified by groupId Calls
     * recursive function as required It is implicitly assumed all the children
     * have to be deleted except the specified parent
     */
    private void removeAllChildren(final String groupId) {

        if (logger.isDebugEnabled()) {
            logger.debug("> Removing all children from group: " + groupId);
        }

        // Deletes depth first: each child's own subtree is removed before the child's member rows
        // and the child row. The group named by groupId is left in place, and a null groupId does
        // nothing.
        if (groupId != null) {
            // Pick up all children groups of the specified parent group
            ArrayList params = new ArrayList();
            params.add(groupId);
            IBOOrganisationGroup iboGrp = null;
            Iterator orgGroupUserItr = null;
            IBOOrganisationGroupUser iboGrpUser = null;
            Iterator orgGroupItr = getFactory().findByQuery("OrganisationGroup",
                    " WHERE f_GROUPPARENTID =? ", params, null, true).iterator();

            // For each child group, recursively delete their children
            while (orgGroupItr.hasNext()) {
                iboGrp = (IBOOrganisationGroup) orgGroupItr.next();
                // Delete all children of the child group
                removeAllChildren(iboGrp.getBoID());

                // For the child group, delete the groupUser details
                params.clear();
                // The params list is reused for the member query of the current child after the
                // child query has run.
                params.add(iboGrp.getBoID());
                orgGroupUserItr = getFactory().findByQuery("OrganisationGroupUser",
                        " WHERE f_GROUPID =? ", params, null, true).iterator();
                while (orgGroupUserItr.hasNext()) {
                    iboGrpUser = (IBOOrganisationGroupUser) orgGroupUserItr.next();
                    // Every member row of the child group is removed before the group row, so no
                    // membership is left pointing at a deleted group.
                    if (iboGrpUser != null) {
                        getFactory().remove("OrganisationGroupUser",
                                iboGrpUser.getBoID(), true);
                    }
                }

                // Delete the current group and continue
                getFactory().remove("OrganisationGroup", iboGrp.getBoID(), true);

            }
        }

        if (logger.isDebugEnabled()) {
            logger.debug("< ");
        }
    }

    /**
     * @see com.oblatro.bankfusion.subsystem.security.IBFOrganizationGroup#deleteChildGroup
     *      (String)
     */
    public void deleteChildGroup(final String childID) {

        if (logger.isDebugEnabled()) {
            logger.debug("> Delete child group: " + childID);
        }

        // remove the specified child group and all of its children
        // Delete all children of the specified group
        removeAllChildren(childID);

        // Now delete the specified child group as well
        ArrayList params = new ArrayList();
        // After the descendants are gone, the child's own member rows and then its row are
        // removed, in the same order removeAllChildren uses for each level.
        params.add(childID);
        Iterator orgGroupUserItr = null;
        IBOOrganisationGroupUser iboGrpUser = null;
        orgGroupUserItr = getFactory().findByQuery("OrganisationGroupUser",
                " WHERE f_GROUPID =? ", params, null, true).iterator();
        while (orgGroupUserItr.hasNext()) {
            iboGrpUser = (IBOOrganisationGroupUser) orgGroupUserItr.next();
            if (iboGrpUser != null) {
                getFactory().remove("OrganisationGroupUser", iboGrpUser.getBoID(), true);
            }
        }

        getFactory().remove("OrganisationGroup", childID, true);
        // Only childID is reported to BFOrgDOM; its descendants are removed from the database
        // without separate groupDeleted calls.
        BFOrgDOM.getInstance().groupDeleted(childID);

        if (logger.isDebugEnabled()) {
            logger.debug("< ");
        }

    }

    public void deleteAllChildGroups() {

        if (logger.isDebugEnabled()) {
            logger.debug("> ");
        }

        // BFOrgDOM is told about each direct child before any rows are removed, because after
        // removeAllChildren the child query would return nothing. This group itself is kept.
        IBFOrganizationGroup orgGroup = null;
        // Now get all children and report their deletion
        Iterator childrenIter = getAllChildGroups().iterator();
        while (childrenIter.hasNext()) {
            orgGroup = (IBFOrganizationGroup) childrenIter.next();
            BFOrgDOM.getInstance().groupDeleted(orgGroup.getGroupID());
        }
        // Delete all children of the current group
        removeAllChildren(this.iboGroup.getBoID());

        if (logger.isDebugEnabled()) {
            logger.debug("< ");
        }
    }

    /**
     * @see com.oblatro.bankfusion.subsystem.security.IBFOrganizationGroup#getChildGroup
     *      (String)
     */
    public IBFOrganizationGroup getChildGroup(final String name) {

        if (logger.isDebugEnabled()) {
            logger.debug("> Child group: " + name);
        }
        ArrayList params = new ArrayList();
        params.add(name);
        params.add(this.iboGroup.getBoID());
        // Matches the exact name under this group's ID and wraps only the first row found; with no
        // match, null is returned.
        List orgGroupList = getFactory().findByQuery("OrganisationGroup",
                " WHERE f_GROUPNAME =?  AND f_GROUPPARENTID =? ", params, null, true);

        if (orgGroupList.size() > 0) {
            IBFOrganizationGroup group = new BFDBGroup((IBOOrganisationGroup) orgGroupList
                    .get(0));
            if (logger.isDebugEnabled()) {
                logger.debug("< Child group: " + group);
            }
            return group;
        }

        if (logger.isDebugEnabled()) {
            logger.debug("< null");
        }
        return null;
    }

    /**
     * @see com.oblatro.bankfusion.subsystem.security.IBFOrganizationGroup#createChildGroup
     *      (String)
     */
    public String createChildGroup(final String name) {
        // Now check if a child group in the current group with the same name
        // exists
        if (logger.isDebugEnabled()) {
            logger.debug("> Group  name: " + name);
        }
        ArrayList params = new ArrayList();
        params.add(name);
        params.add(this.iboGroup.getBoID());

        // Looks for an existing child with the same name under this group before creating one; a
        // match raises CHILD_ALREADY_EXISTS.
        List orgGroupList = getFactory().findByQuery("OrganisationGroup",
                " WHERE f_GROUPNAME =?  AND f_GROUPPARENTID =? ", params, null, true);

        IBOOrganisationGroup iboGrp = null;

        if (orgGroupList.size() > 0) {
            iboGrp = (IBOOrganisationGroup) orgGroupList.get(0);
            if (iboGrp != null) {
                // Raise the error event <10300025, CHILD_ALREADY_EXISTS>
                TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                        10300025, new Object[] {
                            "CHILD_ALREADY_EXISTS"
                        }, logger);

            }
        }
        IBOOrganisationGroup orgGrp = (IBOOrganisationGroup) getFactory()
                .getStatelessNewInstance("OrganisationGroup");
        // The new group uses the name as both its name and display name, with this group as its
        // parent.
        orgGrp.setF_GROUPNAME(name);
        orgGrp.setF_GROUPPARENTID(this.iboGroup.getBoID());
        orgGrp.setF_GROUPDISPLAYNAME(name);
        getFactory().create("OrganisationGroup", orgGrp);

        // The boID is read after create, so the notification and the return value use the ID held
        // once the row is created.
        BFOrgDOM.getInstance().groupAdded(iboGroup.getBoID(), orgGrp.getBoID(), name);
        String groupId = orgGrp.getBoID();

        if (logger.isDebugEnabled()) {
            logger.debug("< Group Id: " + groupId);
        }
        return groupId;

    }

    /**
     * @see com.oblatro.bankfusion.subsystem.security.IBFOrganizationGroup#addUserMember(String)
     */
    public void addUserMember(final String user) {

        if (logger.isDebugEnabled()) {
            logger.debug("> User member name: " + user);
        }
        ArrayList params = new ArrayList();
        params.add(iboGroup.getBoID());
        params.add(user);

        List orgGroupUsrList = getFactory().findByQuery("OrganisationGroupUser",
                " WHERE f_GROUPID =?  AND f_USERNAME =? ", params, null, true);

        // Inserts only when no row for this group and user exists, so adding the same user twice
        // leaves one membership row.
        if (orgGroupUsrList.size() == 0) {
            IBOOrganisationGroupUser orgGrpUser = (IBOOrganisationGroupUser) getFactory()
                    .getStatelessNewInstance("OrganisationGroupUser");

            orgGrpUser.setF_GROUPID(iboGroup.getBoID());
            orgGrpUser.setF_USERNAME(user);
            getFactory().create("OrganisationGroupUser", orgGrpUser);
        }

        if (logger.isDebugEnabled()) {
            logger.debug("< ");
        }
    }

    /**
     * @see com.oblatro.bankfusion.subsystem.security.IBFOrganizationGroup#removeUserMember(String)
     */
    public void removeUserMember(final String user) {
        // Now remove this member from the group
        if (logger.isDebugEnabled()) {
            logger.debug("> User member name: " + user);
        }

        ArrayList params = new ArrayList();
        params.add(iboGroup.getBoID());
        params.add(user);
        List orgGroupUsrList = getFactory().findByQuery("OrganisationGroupUser",
                " WHERE f_GROUPID =?  AND f_USERNAME =? ", params, null, true);

        // Only the first matching membership row is removed; with no match nothing happens.
        if (orgGroupUsrList.size() > 0) {
            IBOOrganisationGroupUser iboGrpUser = (IBOOrganisationGroupUser) orgGroupUsrList
                    .get(0);
            getFactory().remove(iboGrpUser.getBOName(), iboGrpUser.getBoID(), true);
        }
        if (logger.isDebugEnabled()) {
            logger.debug("< ");
        }
    }

    public void setDisplayName(final String name) {
        // A null name leaves the current display name unchanged.
        if (name != null) {
            iboGroup.setF_GROUPDISPLAYNAME(name);
        }
    }

    public String getDisplayName() {
        return iboGroup.getF_GROUPDISPLAYNAME();
    }

    /**
     * @see com.oblatro.bankfusion.subsystem.security.IBFOrganizationGroup#isRootGroup()
     */
    public boolean isRootGroup() {

        if (logger.isDebugEnabled()) {
            logger.debug("> ");
        }

        // Root is recognised only by the boID "1", the same value as BFOrgDBProvider.ROOT_ID,
        // using an exact, case-sensitive comparison.
        if (iboGroup.getBoID().equals("1")) {
            if (logger.isDebugEnabled()) {
                logger.debug("< true ");
            }
            return true;
        }

        if (logger.isDebugEnabled()) {
            logger.debug("< false ");
        }
        return false;
    }

    /**
     * @see com.oblatro.bankfusion.subsystem.security.IBFOrganizationGroup#hasChildGroups()
     */
    public boolean hasChildGroups() {
        if (logger.isDebugEnabled()) {
            logger.debug("> ");
        }
        ArrayList params = new ArrayList();
        params.add(iboGroup.getBoID());

        List orgGroupList = getFactory().findByQuery("OrganisationGroup",
                " WHERE f_GROUPPARENTID =? ", params, null, true);

        // True when at least one row names this group as its parent; only direct children are
        // counted.
        boolean hasChildGroups = orgGroupList.size() > 0;
        if (logger.isDebugEnabled()) {
            logger.debug("< hasChildGroups: " + hasChildGroups);
        }

        return hasChildGroups;
    }

    /**
     * checks whether a given User exist in the Group.
     */
    public boolean hasMember(final String user) {
        if (logger.isDebugEnabled()) {
            logger.debug("> ");
        }
        ArrayList params = new ArrayList();
        params.add(iboGroup.getBoID());
        params.add(user);
        List orgGroupUserList = getFactory().findByQuery("OrganisationGroupUser",
                " WHERE f_GROUPID =?  AND f_USERNAME =? ", params, null, true);
        // True when a row exists for this exact group and user pair.
        boolean hasMember = orgGroupUserList.size() > 0;
        if (logger.isDebugEnabled()) {
            logger.debug("< hasMember: " + hasMember);
        }
        return hasMember;
    }

    /**
     * @see com.oblatro.bankfusion.subsystem.security.IBFOrganizationGroup#hasMembers()
     */
    public boolean hasMembers() {
        if (logger.isDebugEnabled()) {
            logger.debug("> ");
        }
        ArrayList params = new ArrayList();
        params.add(iboGroup.getBoID());
        List orgGroupUserList = getFactory().findByQuery("OrganisationGroupUser",
                " WHERE f_GROUPID =? ", params, null, true);
        boolean hasMembers = orgGroupUserList.size() > 0;
        if (logger.isDebugEnabled()) {
            logger.debug("< hasMembers: " + hasMembers);
        }
        return hasMembers;
    }

    public String getName() {
        return iboGroup.getF_GROUPNAME();
    }

    public String getGroupID() {
        return iboGroup.getBoID();
    }

    /**
     * @see com.oblatro.bankfusion.subsystem.security.IBFOrganizationGroup#getMembers()
     */
    public List getMembers() {
        if (logger.isDebugEnabled()) {
            logger.debug("> ");
        }
        // Collects the user name of each membership row of this group, in the order the query
        // returns them.
        List list = new ArrayList();

        ArrayList params = new ArrayList();
        params.add(iboGroup.getBoID());
        IBOOrganisationGroupUser iboGrpUser = null;
        Iterator orgGroupUsrItr = getFactory().findByQuery("OrganisationGroupUser",
                " WHERE f_GROUPID =? ", params, null, true).iterator();

        while (orgGroupUsrItr.hasNext()) {
            iboGrpUser = (IBOOrganisationGroupUser) orgGroupUsrItr.next();
            list.add(iboGrpUser.getF_USERNAME());
        }
        if (logger.isDebugEnabled()) {
            logger.debug("< Member list: " + list);
        }
        return list;
    }

    public List getAllChildGroups() {
        if (logger.isDebugEnabled()) {
            logger.debug("> ");
        }
        List list = new ArrayList();

        ArrayList params = new ArrayList();
        params.add(iboGroup.getBoID());
        Iterator orgGroupItr = getFactory().findByQuery("OrganisationGroup",
                " WHERE f_GROUPPARENTID =? ", params, null, true).iterator();

        while (orgGroupItr.hasNext()) {
            // Only direct children are returned, each wrapped in a new BFDBGroup around its own
            // row.
            list.add(new BFDBGroup((IBOOrganisationGroup) orgGroupItr.next()));
        }
        if (logger.isDebugEnabled()) {
            logger.debug("< All children group list: " + list);
        }
        return list;
    }

    private IPersistenceObjectsFactory getFactory() {
        // Fetched from the thread-local on every call, so each operation uses the factory bound to
        // the calling thread.
        return BankFusionThreadLocal.getPersistanceFactory();
    }

    
    public String toString() {
        StringBuffer objectAsString = new StringBuffer();
        objectAsString.append(getClass().getName() + " ( ");
        
        // Includes the wrapped row's own string form.
        objectAsString.append("iboGroup: "  + iboGroup);
        
        objectAsString.append(" )");

        return objectAsString.toString();
    }

}
