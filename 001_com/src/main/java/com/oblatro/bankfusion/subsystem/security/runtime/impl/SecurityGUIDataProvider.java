package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreeObject;
import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreePathElement;
import com.fennomex.bankfusion.bo.refimpl.IBOFunctionalAreaPermission;
import com.fennomex.bankfusion.bo.refimpl.IBOGroupPermission;
import com.fennomex.bankfusion.bo.refimpl.IBOObjAccessPolicy;
import com.fennomex.bankfusion.bo.refimpl.IBOOrganisationGroup;
import com.fennomex.bankfusion.bo.refimpl.IBOOrganisationGroupUser;
import com.fennomex.bankfusion.bo.refimpl.IBOPermission;
import com.fennomex.bankfusion.bo.refimpl.IBOResourcePermission;
import com.fennomex.bankfusion.bo.refimpl.IBOUser;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.BankFusionMessages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Provides object trees for display in the Security Perspective.
 */
public class SecurityGUIDataProvider {

    /**
     * Reference to the log.
     */
    private static final transient Log LOGGER = LogFactory.getLog(SecurityGUIDataProvider.class.getName());

    /**
     * Cache for holding user-group relations.
     */
    public static ArrayList searchListUserGroup = null;

    /**
     * Cache for holding group-permission relations.
     */
    public static ArrayList searchListGroupPerm = null;

    /**
     * Cache for holding permission-resource relations.
     */
    public static ArrayList searchListResourcePerm = null;

    /**
     * Cache for holding BO Object Access Policies.
     */
    public static ArrayList searchListBoObjAccessPolicy = null;
    
    /**
     * Cache for holding Permission-Functional area relations.
     */    
    public static ArrayList searchListPermissionFunArea = null;

    /**
     * The environment is only passed on to SecurityGUIArtefactsDataProvider.
     */
    private BankFusionEnvironment environment;
    

    /**
     * Instance of itself.
     */
    private static SecurityGUIDataProvider anInstance = null;

    /**
     * Prefixes for the debug messages of the relation lookups.
     */
    private static final String TREE_OBJ_STRING = "treeObj: ";
    private static final String RESULT_STRING = "< result ";
    private static final String FOUNDCHILDREN_STRING = " foundChildren ";
    private static final String FOLDER_TREEOBJ_STRING = "folderTreeObj: ";
    private static final String PATH_ELEMENT_STRING = "> pathElement: ";


    /**
     * Creates the single instance if it does not exist yet.
     * 
     * @param environment
     *            Object for external communication with BankFusion.
     */
    public static void initialise(BankFusionEnvironment environment) {
        // Only the first call creates the instance; later calls and their environment are ignored.
        // The constructor is public, so other instances can still be created directly, and all of
        // them share the same caches.
        if (anInstance == null)
            anInstance = new SecurityGUIDataProvider(environment);
    }

    public SecurityGUIDataProvider(BankFusionEnvironment environment) {
        this.environment = environment;
        // The caches are static and shared by every instance, so a new instance reloads nothing
        // while all five lists exist. loadCache fills only the lists that are still null and keeps
        // the others, including entries removed or added at runtime.
        if ((searchListUserGroup == null) || (searchListGroupPerm == null) || (searchListResourcePerm == null)
                || (searchListBoObjAccessPolicy == null)|| (searchListPermissionFunArea == null)) {
            // A failed load only raises a technical event. The instance is still created, and the
            // lists built before the failure stay in place.
            if (!loadCache())
                TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                        10300025,
                        new Object[] { "SecurityGUIDataProvider: could not create relation lists" }, LOGGER);
        }
    }

    /**
     * Returns the root tree object for the requested tree type.
     * 
     * @param rootType
     *            the object type of the tree root (1 users, 2 groups, 3 permissions)
     * @param expandedNodeList
     *            list of already expanded nodes in the tree
     * @return list with one root tree object, or null
     */
    public ArrayList getTree(int rootType, ArrayList expandedNodeList) {
        if (LOGGER.isDebugEnabled()) {
            StringBuffer logBuffer = new StringBuffer();
            logBuffer.append("> rootType: ");
            logBuffer.append(rootType);
            logBuffer.append(", expandedNodeList: ");
            logBuffer.append(expandedNodeList);
            LOGGER.debug(logBuffer);
        }

        // we return just one root object of the appropirate type which contains all children recursively:
        ArrayList list = new ArrayList(1);
        // The factory is taken from the current thread, while the caches are static,
        // unsynchronised and shared by every thread.
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();

        // A non-null expandedNodeList always yields null; only a fresh tree is built here.
        if (expandedNodeList == null) {
            // group tree
            if (rootType == 2) {
                // create the root tree object from the root group
                IBOOrganisationGroup rootGrp = (IBOOrganisationGroup) factory.findFirstByQuery("OrganisationGroup",
                        " WHERE  BFGROUPPARENTID='0'", false);
                SecurityTreeObject treeObj = new SecurityTreeObject();
                treeObj.setObjectTypeId(2);
                treeObj.setCategory(true);
                treeObj.setObjectID(String.valueOf(rootGrp.getBoID()));
                treeObj.setObjectName(rootGrp.getF_GROUPNAME());
                treeObj.setDisplayName(rootGrp.getF_GROUPDISPLAYNAME());
                treeObj.setParentObjectID(String.valueOf(rootGrp.getF_GROUPPARENTID()));

                // Builds the whole group hierarchy at once, with one child query per group. Parent
                // ids must form a tree; a cycle would make the recursion run without end.
                traversalGroup(treeObj, rootGrp);

                // fill list and return
                list.add(treeObj);
                if (LOGGER.isDebugEnabled()) {
                    StringBuffer logBuffer = new StringBuffer();
                    logBuffer.append("Rootlist IBOOrganisationGroup created < list: ");
                    logBuffer.append(list);
                    LOGGER.debug(logBuffer);
                }
                return list;
            }

            // permission tree
            if (rootType == 3) {
                // create the root folder object
                SecurityTreeObject rootTreeObj = new SecurityTreeObject();
                // The folder node has id "0" and type 3. Its children carry type 4, which
                // getChildren treats as a permission.
                rootTreeObj.setDisplayName("Permissions");
                rootTreeObj.setObjectName("Permissions");
                rootTreeObj.setCategory(true);
                rootTreeObj.setObjectID("0");
                rootTreeObj.setObjectTypeId(3);

                // create simple (no match) child tree objects for all permissions
                ArrayList childList = new ArrayList();
                // Permission nodes are created for every permission, whether or not any group
                // holds it.
                Iterator permIt = factory.findAll("Permission", null, true).iterator();
                while (permIt.hasNext()) {
                    SecurityTreeObject treeObj = new SecurityTreeObject();
                    IBOPermission iboperm = (IBOPermission) permIt.next();
                    treeObj.setObjectTypeId(4);
                    treeObj.setObjectID(iboperm.getBoID());
                    treeObj.setObjectName(iboperm.getF_PERMISSIONNAME());
                    treeObj.setObjectShortDescription(iboperm.getF_SHORTDESCRIPTION());
                    treeObj.setObjectLongDescription(iboperm.getF_LONGDESCRIPTION());
                    childList.add(treeObj);
                }
                rootTreeObj.setMembers(childList);
                // fill list and return
                list.add(rootTreeObj);
                if (LOGGER.isDebugEnabled()) {
                    StringBuffer logBuffer = new StringBuffer();
                    logBuffer.append("Rootlist IBOPermission created < list: ");
                    logBuffer.append(list);
                    LOGGER.debug(logBuffer);
                }
                return list;
            }

            // user tree
            if (rootType == 1) {
                // create the root folder object
                SecurityTreeObject rootTreeObj = new SecurityTreeObject();
                rootTreeObj.setDisplayName("Users");
                rootTreeObj.setObjectName("Users");
                rootTreeObj.setCategory(true);
                // The folder node has id "0" and type 1, the same type as its user children, but
                // it is marked as a category.
                rootTreeObj.setObjectID("0");
                rootTreeObj.setObjectTypeId(1);

                // create simple (no match) child tree objects for all users
                ArrayList childList = new ArrayList();
                // User nodes are created for every user, whether or not the user belongs to any
                // group.
                Iterator userIt = factory.findAll("User", null, true).iterator();
                while (userIt.hasNext()) {
                    SecurityTreeObject treeObj = new SecurityTreeObject();
                    IBOUser iboUser = (IBOUser) userIt.next();
                    treeObj.setObjectTypeId(1);
                    treeObj.setObjectID(iboUser.getBoID());
                    // For user nodes the user id serves as both id and name.
                    treeObj.setObjectName(iboUser.getBoID());
                    treeObj.setF_USERTYPE(iboUser.getF_USERTYPE());
                    treeObj.setF_BRANCHSORTCODE(iboUser.getF_BRANCHSORTCODE());
                    treeObj.setF_COUNTRYLOCALE(iboUser.getF_COUNTRYLOCALE());
                    treeObj.setF_LANGUAGELOCALE(iboUser.getF_LANGUAGELOCALE());
                    treeObj.setF_VARIANTLOCALE(iboUser.getF_VARIANTLOCALE());
                    childList.add(treeObj);

                }
                rootTreeObj.setMembers(childList);
                // fill list and return
                list.add(rootTreeObj);
                if (LOGGER.isDebugEnabled()) {
                    StringBuffer logBuffer = new StringBuffer();
                    logBuffer.append("Rootlist IBOPermission created < list: ");
                    logBuffer.append(list);
                    LOGGER.debug(logBuffer);
                }
                return list;
            }
        }
        // default return: null
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("< null ");
        }
        // Also reached for any rootType other than 1, 2 or 3.
        return null;
    }

    /**
     * 
     * Only reveals the direct childen of the referenced treePath. For deeper traversal the enduser has to 'unfold' the elements.
     * 
     * @param rootType
     *            the object type of the tree root (1 users, 2 groups, 3 permissions)
     * @param treePath
     *            The objects in the treePath are each Tree Objects of the appropriate class.
     * 
     * 
     * @return ArrayList with one or several tree objects.
     */
    public ArrayList getChildren(int rootType, ArrayList treePath) {
        if (LOGGER.isDebugEnabled()) {
            StringBuffer logBuffer = new StringBuffer();
            logBuffer.append("> rootType: ");
            logBuffer.append(rootType);
            logBuffer.append(", treePath: ");
            logBuffer.append(treePath);
            LOGGER.debug(logBuffer);
        }
        SecurityTreePathElement pathElement = null;
        ArrayList children = new ArrayList();
        // get the first element of the treepath
        pathElement = (SecurityTreePathElement) treePath.get(0);
        if (LOGGER.isDebugEnabled())
            LOGGER.debug("pathElement.getObjectTypeId() : " + pathElement.getObjectTypeId());
        // user
        if (pathElement.getObjectTypeId() == 1) {
            // user tree
            if (rootType == 1)
                children.addAll(getGroupsForUser(pathElement));
        }

        // group
        else if (pathElement.getObjectTypeId() == 2) {
            // group tree
            if (rootType == 2) {
                // In the group tree a group node shows the permissions folder first, then the
                // users folder. Example: a group with two permissions and three users yields a
                // Permissions folder with two members followed by a Users folder with three. With
                // no users only the Permissions folder is returned, and with neither the list is
                // empty.
                children.addAll(getPermissionsForGroup(pathElement));
                children.addAll(getUserForGroup(pathElement));
            }

            // user tree
            else if (rootType == 1) {
                children.addAll(getPermissionsForGroup(pathElement));
            }

            // permission tree
            else if (rootType == 3) {
                children.addAll(getUserForGroup(pathElement));
            }
        }

        // Permissions
        else if (pathElement.getObjectTypeId() == 4) {
            // A new artefact provider is created on every call, using this instance's environment.
            SecurityGUIArtefactsDataProvider artefactProvider = new SecurityGUIArtefactsDataProvider(environment);

            // group tree
            if (rootType == 2) {
                children.addAll(artefactProvider.getArtefactsForPermission(pathElement,
                        0));
            }

            // user tree
            else if (rootType == 1) {
                children.addAll(artefactProvider.getArtefactsForPermission(pathElement,
                        0));
            }

            // permission tree
            else if (rootType == 3) {
                // The groups folder comes before the artefacts of the permission.
                children.addAll(getGroupsForPermission(pathElement));
                children.addAll(artefactProvider.getArtefactsForPermission(pathElement,
                        0));
            }
        }

        // business object: list its instance rules
        else if (pathElement.getObjectTypeId() == 11) {
            SecurityGUIArtefactsDataProvider artefactProvider = new SecurityGUIArtefactsDataProvider(environment);
            children.addAll(artefactProvider.getBoInstanceRulesForBO(treePath));
        }
        if (LOGGER.isDebugEnabled())
            LOGGER.debug("< children: " + children);
        return children;
    }

    /**
     * Adds the group hierarchy below the given parent group to the tree object.
     * 
     * @param treeObj
     *            tree object of the parent group
     * @param parentGrp
     *            group whose child groups are added
     */
    private void traversalGroup(SecurityTreeObject treeObj, IBOOrganisationGroup parentGrp) {
        if (LOGGER.isDebugEnabled()) {
            StringBuffer logBuffer = new StringBuffer();
            logBuffer.append("> treeObj: ");
            logBuffer.append(treeObj);
            logBuffer.append(", parentGrp: ");
            logBuffer.append(parentGrp);
            LOGGER.debug(logBuffer);
        }
        // create list with all child groups of requested group
        List list = getAllChildGroups(parentGrp);
        // getAllChildGroups returns an empty list for a leaf group, so the loop body is skipped
        // and the node keeps no member list.
        Iterator grpItr = (Iterator) list.listIterator();
        IBOOrganisationGroup orgGrp = null;
        SecurityTreeObject groupHolder = null;
        /*
         * traversal (recursive) call of this method for all child groups
         */
        while (grpItr.hasNext()) {
            orgGrp = (IBOOrganisationGroup) grpItr.next();
            groupHolder = new SecurityTreeObject();
            groupHolder.setObjectTypeId(2);
            groupHolder.setObjectID(String.valueOf(orgGrp.getBoID()));
            groupHolder.setObjectName(orgGrp.getF_GROUPNAME());
            groupHolder.setDisplayName(orgGrp.getF_GROUPDISPLAYNAME());
            groupHolder.setParentObjectID(String.valueOf(parentGrp.getBoID()));
            // The root group node and every new child node start without a member list, so the
            // list is created on the first child.
            if (treeObj.getMembers() == null) {
                ArrayList addedList = new ArrayList();
                addedList.add(groupHolder);
                treeObj.setMembers(addedList);
            }
            else {
                treeObj.getMembers().add(groupHolder);
            }

            if (LOGGER.isDebugEnabled())
                LOGGER.debug("groupHolder: " + groupHolder);
            // Recursion stops at a group whose query returns no child groups.
            traversalGroup(groupHolder, orgGrp);
        }
        if (LOGGER.isDebugEnabled())
            LOGGER.debug("<");
    }

    /**
     * Loads each relation cache that is still null from the persistence factory of the current
     * thread. Returns false when a query yields no iterator; lists loaded before that point are
     * kept.
     */
    private boolean loadCache() {
        if (LOGGER.isDebugEnabled())
            LOGGER.debug(">");
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();

        if (searchListUserGroup == null) {
            searchListUserGroup = new ArrayList();
            Iterator organisationGroupUserIt = factory.findAll("OrganisationGroupUser", null, true).iterator();
            while (organisationGroupUserIt.hasNext()) {
                searchListUserGroup.add(organisationGroupUserIt.next());
            }
            if (LOGGER.isDebugEnabled())
                LOGGER.debug("Cache SearchListUserGroup created, entries: " + searchListUserGroup.size());
        }

        if (searchListGroupPerm == null) {
            searchListGroupPerm = new ArrayList();
            Iterator groupPermIt = factory.findAll("GroupPermission", null, true).iterator();
            while (groupPermIt.hasNext())
                searchListGroupPerm.add(groupPermIt.next());

            if (LOGGER.isDebugEnabled())
                LOGGER.debug("Cache SearchListGroupPerm created, entries: " + searchListGroupPerm.size());
        }

        if (searchListResourcePerm == null) {
            // This cache starts empty and is never read from the database. It only holds relations
            // added through addPermissionResourceToCache, so removePermissionResourceFromCache can
            // only remove those.
            searchListResourcePerm = new ArrayList();
            // no initialisation yet
        }

        if (searchListBoObjAccessPolicy == null) {
            // The list is assigned before the query result is checked. After a false return it
            // stays empty but non-null and is not reloaded by the next constructor, while the
            // functional area list stays null and is tried again.
            searchListBoObjAccessPolicy = new ArrayList();
            Iterator boObjAccessPolicyIt = factory.findAll("ObjAccessPolicy", null, true).iterator();
            if (boObjAccessPolicyIt == null) {
                String message = BankFusionMessages.getInstance().getFormattedEventMessage(
                        11500112, null, null, true);
                LOGGER.error(message);
                return false;
            }
            while (boObjAccessPolicyIt.hasNext())
                searchListBoObjAccessPolicy.add(boObjAccessPolicyIt.next());

            if (LOGGER.isDebugEnabled())
                LOGGER.debug("Cache SearchListBoObjAccessPolicy created, entries: " + searchListBoObjAccessPolicy.size());
        }
        
        if (searchListPermissionFunArea == null) {
            searchListPermissionFunArea = new ArrayList();
            Iterator funAreaIt = factory.findAll("FunctionalAreaPermission", null).iterator();
            if (funAreaIt == null) {
                String message = BankFusionMessages.getInstance().getFormattedEventMessage(
                        11500115, null, null, true);
                LOGGER.error(message);
                return false;
            }
            while (funAreaIt.hasNext())
                searchListPermissionFunArea.add(funAreaIt.next());

            if (LOGGER.isDebugEnabled())
                LOGGER.debug("Cache SearchListPermissionFunArea created, entries: " + searchListPermissionFunArea.size());
        }        

        if (LOGGER.isDebugEnabled())
            LOGGER.debug("< true");

        return true;
    }

    /**
     * Returns a list with all users of a group.
     * 
     * @param pathElement
     * @return a list with all users of a group.
     */
    private ArrayList getUserForGroup(SecurityTreePathElement pathElement) {
        if (LOGGER.isDebugEnabled())
            LOGGER.debug(PATH_ELEMENT_STRING + pathElement);
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        Iterator iterUserGroup = searchListUserGroup.iterator();
        // The result holds at most one folder, hence the initial capacity of one.
        ArrayList result = new ArrayList(1);
        ArrayList children = new ArrayList();
        IBOOrganisationGroupUser relationUserGroup = null;
        SecurityTreeObject treeObj = null;

        // create users folder
        boolean foundChildren = false;
        SecurityTreeObject folderTreeObj = new SecurityTreeObject();
        folderTreeObj.setObjectTypeId(1);
        folderTreeObj.setCategory(true);
        folderTreeObj.setObjectID("0");
        folderTreeObj.setObjectName("Users");
        if (LOGGER.isDebugEnabled())
            LOGGER.debug(FOLDER_TREEOBJ_STRING + folderTreeObj);

        IBOUser user = null;
        // search foreach user-relation
        while (iterUserGroup.hasNext()) {
            relationUserGroup = (IBOOrganisationGroupUser) iterUserGroup.next();
            // Group ids are matched case-insensitively. One database lookup is made per matching
            // relation, not per user.
            if (relationUserGroup.getF_GROUPID().equalsIgnoreCase(pathElement.getObjectID())) {
                user = (IBOUser) factory.findByPrimaryKey("User", relationUserGroup.getF_USERNAME(), true);
                // A relation whose user no longer exists is dropped from the shared cache, so
                // later lookups by any instance skip it. Removing through the iterator is what
                // keeps this loop valid while the list shrinks.
                if (user == null) {
                    // remove from cache
                    iterUserGroup.remove();
                }
                else {
                    // create simple (no match) child tree object for this user
                    treeObj = new SecurityTreeObject();
                    treeObj.setObjectTypeId(1);
                    treeObj.setObjectID(user.getBoID());
                    treeObj.setObjectName(user.getBoID());
                    treeObj.setF_BRANCHSORTCODE(user.getF_BRANCHSORTCODE());
                    treeObj.setF_COUNTRYLOCALE(user.getF_COUNTRYLOCALE());
                    treeObj.setF_LANGUAGELOCALE(user.getF_LANGUAGELOCALE());
                    treeObj.setF_USERTYPE(user.getF_USERTYPE());
                    treeObj.setF_VARIANTLOCALE(user.getF_VARIANTLOCALE());
                    children.add(treeObj);
                    foundChildren = true;
                    if (LOGGER.isDebugEnabled())
                        LOGGER.debug(TREE_OBJ_STRING + treeObj);
                }
            }
        }
        // The Users folder is returned only when at least one user was found, so the result holds
        // zero or one folder.
        if (foundChildren) {
            folderTreeObj.setMembers(children);

            // add users folder to result
            result.add(folderTreeObj);
        }
        if (LOGGER.isDebugEnabled()) {
            StringBuffer logBuffer = new StringBuffer();
            logBuffer.append(FOUNDCHILDREN_STRING + foundChildren);
            logBuffer.append(RESULT_STRING + result);
            LOGGER.debug(logBuffer);
        }
        return result;
    }

    /**
     * Returns a list with all permissions of a group.
     * 
     * @param pathElement
     *            Group that is shown in the treePath
     * @return the permission list in a group
     */
    private ArrayList getPermissionsForGroup(SecurityTreePathElement pathElement) {
        if (LOGGER.isDebugEnabled())
            LOGGER.debug(PATH_ELEMENT_STRING + pathElement);
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        Iterator iterGroupPerm = searchListGroupPerm.iterator();
        ArrayList result = new ArrayList(1);
        ArrayList children = new ArrayList();
        IBOGroupPermission relationGroupPerm = null;
        SecurityTreeObject treeObj = null;

        // create permissions folder
        boolean foundChildren = false;
        SecurityTreeObject folderTreeObj = new SecurityTreeObject();
        folderTreeObj.setObjectTypeId(3);
        folderTreeObj.setCategory(true);
        folderTreeObj.setObjectID("0");
        folderTreeObj.setObjectName("Permissions");
        if (LOGGER.isDebugEnabled())
            LOGGER.debug(FOLDER_TREEOBJ_STRING + folderTreeObj);

        IBOPermission perm = null;
        // search foreach group-relation
        while (iterGroupPerm.hasNext()) {
            relationGroupPerm = (IBOGroupPermission) iterGroupPerm.next();
            if (relationGroupPerm.getF_GROUPID().equalsIgnoreCase(pathElement.getObjectID())) {
                perm = (IBOPermission) factory.findByPrimaryKey("Permission", relationGroupPerm.getF_PERMISSIONID(),
                        true);
                // As for users, relations to permissions that no longer exist are removed from the
                // shared cache.
                if (perm == null) {
                    // remove from cache
                    iterGroupPerm.remove();
                }
                else {
                    // create simple (no match) child tree object for this permission
                    treeObj = new SecurityTreeObject();
                    treeObj.setObjectTypeId(4);
                    // Each permission node here gets an empty member list, which the permission
                    // nodes built in getTree do not have.
                    treeObj.setMembers(new ArrayList(1));
                    treeObj.setObjectID(perm.getBoID());
                    treeObj.setObjectName(perm.getF_PERMISSIONNAME());
                    treeObj.setObjectShortDescription(perm.getF_SHORTDESCRIPTION());
                    treeObj.setObjectLongDescription(perm.getF_LONGDESCRIPTION());

                    children.add(treeObj);
                    foundChildren = true;
                    if (LOGGER.isDebugEnabled())
                        LOGGER.debug(TREE_OBJ_STRING + treeObj);
                }
            }
        }
        if (foundChildren) {
            folderTreeObj.setMembers(children);

            // add only permission folder to result
            result.add(folderTreeObj);
        }
        if (LOGGER.isDebugEnabled()) {
            StringBuffer logBuffer = new StringBuffer();
            logBuffer.append(FOUNDCHILDREN_STRING + foundChildren);
            logBuffer.append(RESULT_STRING + result);
            LOGGER.debug(logBuffer);
        }
        return result;
    }

    /**
     * Returns a list with all groups of a user.
     * 
     * @param pathElement
     *            user that is shown in the treePath
     * @return group list in a groups folder
     */
    private ArrayList getGroupsForUser(SecurityTreePathElement pathElement) {
        if (LOGGER.isDebugEnabled())
            LOGGER.debug(PATH_ELEMENT_STRING + pathElement);
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        Iterator iterUserGroup = searchListUserGroup.iterator();
        ArrayList result = new ArrayList(1);
        ArrayList children = new ArrayList();
        IBOOrganisationGroupUser relationUserGroup = null;
        SecurityTreeObject treeObj = null;
        // create groups folder
        boolean foundChildren = false;
        SecurityTreeObject folderTreeObj = new SecurityTreeObject();
        folderTreeObj.setObjectTypeId(2);
        folderTreeObj.setCategory(true);
        folderTreeObj.setObjectID("0");
        folderTreeObj.setObjectName("Groups");
        if (LOGGER.isDebugEnabled())
            LOGGER.debug(FOLDER_TREEOBJ_STRING + folderTreeObj);

        IBOOrganisationGroup group = null;
        // search foreach user-group relation
        while (iterUserGroup.hasNext()) {
            relationUserGroup = (IBOOrganisationGroupUser) iterUserGroup.next();
            if (relationUserGroup.getF_USERNAME().equalsIgnoreCase(pathElement.getObjectID())) {
                // Relations whose group no longer exists are skipped. Stale relations are not
                // removed in this method.
                group = (IBOOrganisationGroup) factory.findByPrimaryKey("OrganisationGroup", relationUserGroup
                        .getF_GROUPID(), true);
                if (group == null)
                    continue;
                // create simple (no match) child tree object for this group
                treeObj = new SecurityTreeObject();
                treeObj.setObjectTypeId(2);
                // Each group node gets an empty member list.
                treeObj.setMembers(new ArrayList(1));
                treeObj.setObjectID(group.getBoID());
                treeObj.setObjectName(group.getF_GROUPNAME());
                treeObj.setDisplayName(group.getF_GROUPDISPLAYNAME());
                treeObj.setParentObjectID(group.getF_GROUPPARENTID());
                children.add(treeObj);
                foundChildren = true;
                if (LOGGER.isDebugEnabled())
                    LOGGER.debug(TREE_OBJ_STRING + treeObj);
            }
        }
        if (foundChildren) {
            folderTreeObj.setMembers(children);

            // add groups folder to result
            result.add(folderTreeObj);
        }
        if (LOGGER.isDebugEnabled()) {
            StringBuffer logBuffer = new StringBuffer();
            logBuffer.append(FOUNDCHILDREN_STRING + foundChildren);
            logBuffer.append(RESULT_STRING + result);
            LOGGER.debug(logBuffer);
        }
        return result;
    }

    /**
     * Returns a list with all groups of a permission.
     * 
     * @param pathElement
     *            Permission that is shown in the treePath
     * @return group list in a groups folder
     */
    private ArrayList getGroupsForPermission(SecurityTreePathElement pathElement) {
        if (LOGGER.isDebugEnabled())
            LOGGER.debug(PATH_ELEMENT_STRING + pathElement);
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        Iterator iterGroupPerm = searchListGroupPerm.iterator();
        ArrayList result = new ArrayList(1);
        ArrayList children = new ArrayList();
        IBOGroupPermission relationGroupPerm = null;
        SecurityTreeObject treeObj = null;
        // create groups folder
        boolean foundChildren = false;
        SecurityTreeObject folderTreeObj = new SecurityTreeObject();
        folderTreeObj.setObjectTypeId(2);
        folderTreeObj.setCategory(true);
        folderTreeObj.setObjectID("0");
        folderTreeObj.setObjectName("Groups");
        if (LOGGER.isDebugEnabled())
            LOGGER.debug(FOLDER_TREEOBJ_STRING + folderTreeObj);

        IBOOrganisationGroup group = null;
        // search foreach group-permission relation
        while (iterGroupPerm.hasNext()) {
            relationGroupPerm = (IBOGroupPermission) iterGroupPerm.next();
            if (relationGroupPerm.getF_PERMISSIONID().equalsIgnoreCase(pathElement.getObjectID())) {
                // As in getGroupsForUser, relations whose group no longer exists are skipped.
                group = (IBOOrganisationGroup) factory.findByPrimaryKey("OrganisationGroup", relationGroupPerm
                        .getF_GROUPID(), true);
                if (group == null)
                    continue;
                // create simple (no match) child tree object for this group
                treeObj = new SecurityTreeObject();
                treeObj.setObjectTypeId(2);
                treeObj.setMembers(new ArrayList(1));
                treeObj.setObjectID(group.getBoID());
                treeObj.setObjectName(group.getF_GROUPNAME());
                treeObj.setDisplayName(group.getF_GROUPDISPLAYNAME());
                treeObj.setParentObjectID(group.getF_GROUPPARENTID());
                children.add(treeObj);
                foundChildren = true;
                if (LOGGER.isDebugEnabled())
                    LOGGER.debug(TREE_OBJ_STRING + treeObj);
            }
        }
        if (foundChildren) {
            folderTreeObj.setMembers(children);

            // add groups folder to result
            result.add(folderTreeObj);
        }
        if (LOGGER.isDebugEnabled()) {
            StringBuffer logBuffer = new StringBuffer();
            logBuffer.append(FOUNDCHILDREN_STRING + foundChildren);
            logBuffer.append(RESULT_STRING + result);
            LOGGER.debug(logBuffer);
        }
        return result;
    }
    /**
     * Removes a user-group relation from the cache.
     * 
     * @param username
     * @param groupid
     */
    public static void removeUserGroupFromCache(String username, String groupid) {
        if (LOGGER.isDebugEnabled()) {
            StringBuffer logBuffer = new StringBuffer();
            logBuffer.append("> username: ");
            logBuffer.append(username);
            logBuffer.append(", groupid: ");
            logBuffer.append(groupid);
            LOGGER.debug(logBuffer);
        }
        // Until an instance has loaded the cache there is nothing to remove.
        if (searchListUserGroup == null)
            return;
        IBOOrganisationGroupUser relation = null;
        Iterator iter = searchListUserGroup.iterator();
        while (iter.hasNext()) {
            relation = (IBOOrganisationGroupUser) iter.next();
            // Matching is case-insensitive and only the first matching relation is removed. A null
            // username or groupid never matches, because equalsIgnoreCase(null) is false.
            if (relation.getF_USERNAME().equalsIgnoreCase(username)
                    && relation.getF_GROUPID().equalsIgnoreCase(groupid)) {
                iter.remove();
                break;
            }
        }
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("<");
        }
    }

    /**
     * Removes a group-permission relation from the cache.
     * 
     * @param groupid
     * @param permId
     */
    public static void removeGroupPermissionFromCache(String groupid, String permId) {
        if (LOGGER.isDebugEnabled()) {
            StringBuffer logBuffer = new StringBuffer();
            logBuffer.append("> groupid: ");
            logBuffer.append(groupid);
            logBuffer.append(", permId: ");
            logBuffer.append(permId);
            LOGGER.debug(logBuffer);
        }
        if (searchListGroupPerm == null)
            return;
        IBOGroupPermission relation = null;
        Iterator iter = searchListGroupPerm.iterator();
        while (iter.hasNext()) {
            relation = (IBOGroupPermission) iter.next();
            // Only the first relation with both ids matching, ignoring case, is removed; null
            // arguments never match.
            if (relation.getF_GROUPID().equalsIgnoreCase(groupid)
                    && relation.getF_PERMISSIONID().equalsIgnoreCase(permId)) {
                iter.remove();
                break;
            }
        }
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("<");
        }
    }

    /**
     * Removes a permission-ressource relation from the cache.
     * 
     * @param permId
     * @param resourceid
     */
    public static void removePermissionResourceFromCache(String permId, String resourceid) {
        if (LOGGER.isDebugEnabled()) {
            StringBuffer logBuffer = new StringBuffer();
            logBuffer.append("> permId: ");
            logBuffer.append(permId);
            logBuffer.append(", resourceid: ");
            logBuffer.append(resourceid);
            LOGGER.debug(logBuffer);
        }

        if (searchListResourcePerm == null)
            return;
        IBOResourcePermission relation = null;
        Iterator iter = searchListResourcePerm.iterator();
        while (iter.hasNext()) {
            relation = (IBOResourcePermission) iter.next();
            // check for F_RESOURCEID
            if (relation.getF_RESOURCEID().equalsIgnoreCase(resourceid)) {
                // relation found - now check the PERMISSIONID of the relation found
                if (permId == null) {
                    // all relations with the resourceid are to be removed, no break
                    iter.remove();
                }
                else {
                    // only the relation with the matching permission is removed
                    if (relation.getF_PERMISSIONID().equalsIgnoreCase(permId)) {
                        iter.remove();
                        break;
                    }
                }
            }
        }
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("<");
        }
    }
    
    /**
     * Removes a permission-functional area relation from the cache.
     * 
     * @param permId
     * @param resourceid
     */
    public static void removeFunAreaPermissionFromCache(String permId, String resourceid) {
        if (LOGGER.isDebugEnabled()) {
            StringBuffer logBuffer = new StringBuffer();
            logBuffer.append("> permId: ");
            logBuffer.append(permId);
            logBuffer.append(", resourceid: ");
            logBuffer.append(resourceid);
            LOGGER.debug(logBuffer);
        }

        if (searchListPermissionFunArea == null)
            return;
        IBOFunctionalAreaPermission relation = null;
        Iterator iter = searchListPermissionFunArea.iterator();
        while (iter.hasNext()) {
            relation = (IBOFunctionalAreaPermission) iter.next();
            // check for F_FUNCTIONALAREAID
            if (relation.getF_FUNCTIONALAREAID().equalsIgnoreCase(resourceid)) {
                // relation found - now check the PERMISSIONID of the relation found
                if (permId == null) {
                    // all relations with the resourceid are to be removed, no break
                    iter.remove();
                }
                else {
                    // only the relation with the matching permission is removed
                    if (relation.getF_PERMISSIONID().equalsIgnoreCase(permId)) {
                        iter.remove();
                        break;
                    }
                }
            }
        }
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("<");
        }
    }    

    /**
     * Removes a bo- objectaccess policy from the cache.
     * 
     * @param policyid
     */
    public static void removeObjAccessPolicyFromCache(String policyid) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("policyid: " + policyid);
        }
        if (searchListBoObjAccessPolicy == null)
            return;
        IBOObjAccessPolicy relation = null;
        Iterator iter = searchListBoObjAccessPolicy.iterator();
        while (iter.hasNext()) {
            relation = (IBOObjAccessPolicy) iter.next();
            // check for the policy id
            if (relation.getBoID().equalsIgnoreCase(policyid)) {
                iter.remove();
                break;
            }
        }
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("<");
        }
    }

    /**
     * The constructor must have created the cache first; with a null list this throws
     * NullPointerException. No duplicate check is made, so adding the same relation twice keeps
     * two entries.
     */
    public static void addPermissionResourceToCache(IBOResourcePermission obj) {
        searchListResourcePerm.add(obj);
    }
    
    /**
     * Same precondition and duplicate behaviour as addPermissionResourceToCache.
     */
    public static void addFunAreaPermissionToCache(IBOFunctionalAreaPermission obj) {
        searchListPermissionFunArea.add(obj);
    }    

    /**
     * get all child groups
     * 
     * @param iboGroup
     * @return list of all child groups
     */
    private List getAllChildGroups(IBOOrganisationGroup iboGroup) {
        if (LOGGER.isDebugEnabled())
            LOGGER.debug("iboGroup: " + iboGroup);
        List list = new ArrayList();
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        ArrayList params = new ArrayList();
        params.add(iboGroup.getBoID());
        // Child groups are read from the database, not from the caches, so group edits show up in
        // the next tree without any cache update.
        Iterator orgGroupItr = factory.findByQuery("OrganisationGroup", " WHERE f_GROUPPARENTID =? ", params, null,
                true).iterator();
        while (orgGroupItr.hasNext())
            list.add(orgGroupItr.next());

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("< list: " + list);
        }
        return list;
    }

    /**
     * Return a String representation of this object, mostly for debugging purpose.
     * 
     * @return id String that "uniquely" identifies this instance
     */
    @Override
    public String toString() {
        // The class does not override hashCode, so the Object hash code is used; it tells
        // instances apart but is not guaranteed unique.
        StringBuffer result = new StringBuffer();
        result.append(getClass().getName());
        result.append(" ( ");
        result.append(hashCode());
        result.append(" )");
        return result.toString();
    }

}
