/*
 * Builds the artefact nodes of the security GUI tree from the resource table and the
 * FunctionalArea store, and splits them for one permission into artefacts that have it configured
 * and artefacts that do not. getArtefactsForPermission stores a three-node folder (main, granted,
 * denied) for each artefact kind in instance fields. It then fills the granted nodes through
 * addAllArtefactsWithPermissionConfigured, and fills each denied node with getAllArtefacts minus
 * the granted members. Business object nodes also carry object access policy rules from
 * getBoInstanceRulesForBO, read from a static list on SecurityGUIDataProvider. The persistence
 * factory and tree object can be injected; otherwise the thread-local factory and new objects are
 * used, and the repository service is looked up once and cached.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreeObject;
import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreePathElement;
import com.fennomex.bankfusion.bo.refimpl.IBOObjAccessPolicy;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Supplies the artefacts (business objects, microflows, features, activity steps, messages and functional areas)
 * shown in the security GUI tree, grouped by whether a permission is configured for them.
 */
public class SecurityGUIArtefactsDataProvider {
    private final static transient Log LOG = LogFactory.getLog(SecurityGUIArtefactsDataProvider.class.getName());

    /**
     * Passed to the SecurityGUIDataProvider constructed in getBoInstanceRulesForBO; nothing else
     * in this class reads it.
     */
    protected BankFusionEnvironment environment;
    /**
     * Each folder array holds three nodes from createArtefactTreeNodes: index 0 is the main node,
     * 1 the granted node and 2 the denied node. getArtefactsForPermission reassigns all seven
     * arrays on each call and the private helpers read them, so an instance reflects only its
     * latest call.
     */
    private SecurityTreeObject[] folderBOTreeObj;
    private SecurityTreeObject[] folderMFTreeObj;
    private SecurityTreeObject[] folderFatomTreeObj;
    private SecurityTreeObject[] folderByteMsgTreeObj;
    private SecurityTreeObject[] folderBFTCMsgTreeObj;
    private SecurityTreeObject[] folderFunAreaTreeObj;
    private SecurityTreeObject[] folderFeatureTreeObj;
    /**
     * When null, getPersistenceFactory falls back to the thread-local factory on every call.
     */
    private IPersistenceObjectsFactory injectedPersistenceFactory;
    /**
     * When set, getSecurityTreeObject returns this same instance instead of a new one. That method
     * is used only for the business object and feature rows of
     * addAllArtefactsWithPermissionConfigured.
     */
    private SecurityTreeObject injectedSecurityTreeObject;
    /**
     * Looked up lazily by getRepositoryService and then kept for the life of this instance.
     */
    private IRepositoryService repositoryService;

    public SecurityGUIArtefactsDataProvider(BankFusionEnvironment environment) {
        this.environment = environment;
    }

    /**
     * Returns all artefacts (BO, Microflows, F&F items, ByteStream and BFTC messages, functional areas) of a
     * particular type.
     * 
     * @param artefactID
     * @param pathElement
     */
    public ArrayList getAllArtefacts(int artefactID, SecurityTreePathElement pathElement) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("> Artefact ID: " + artefactID);
        }
        IPersistenceObjectsFactory factory = getPersistenceFactory();
        IRepositoryService repoService = getRepositoryService();
        List columnList = new ArrayList();
        Iterator iterBO = null;
        ArrayList artefactList = new ArrayList();
        boolean isResBased = false;
        boolean isFunctArea = false;
        // Seven resource-table IDs share one query path that reads ID and display name, while 31
        // reads functional areas by boID. Any other ID, for example 12, leaves both flags false
        // and throws below, even though getDBTypeID knows 12.
        if (artefactID == 11
                || artefactID == 10
                || artefactID == 16
                || artefactID == 18
                || artefactID == 14
                || artefactID == 21
                || artefactID == 19) {
            isResBased = true;
            // Column order matters: the loop below reads index 0 as the ID and index 1 as the
            // display name.
            columnList.add("f_ARTEFACTID");
            columnList.add("f_DISPLAYNAME");
        } else if (artefactID == 31) {
            isFunctArea = true;
            columnList.add("boID");
            columnList.add("f_DISPLAYNAME");
        }

        if (!isResBased && !isFunctArea) {
            throw new IllegalArgumentException("Error: missing artefact type: " + artefactID);
        }

        if (isResBased) {
            // for resource based .we need to get from the BFResourceTable
            int dbTypeId = getDBTypeID(artefactID);
            StringBuffer query = new StringBuffer(" WHERE f_TYPE = ").append(dbTypeId);

            // DB type 3 comes from artefactID 11, the Business Objects folder. IDs starting with
            // UDFEXT are left out, the same filter used when collecting granted business objects,
            // so the granted and all-artefact sets line up.
            if (dbTypeId == 3) {
                query.append(" AND ").append("f_ARTEFACTID").append(" NOT LIKE '").append(
                        "UDFEXT").append("%'");
            }
            iterBO = repoService.getArtefactsFromResourceTable(null, null, query.toString(), null, columnList, false);
        } else {
            // for functional area
            iterBO = factory.findAll("FunctionalArea", null, columnList,
                    false).iterator();
        }

        if (iterBO != null) {
            while (iterBO.hasNext()) {
                // Created before the null check, so a null row only discards this empty object.
                SecurityTreeObject treeObj = new SecurityTreeObject();
                Object[] dbObj = (Object[]) iterBO.next();

                // skip null rows
                if (dbObj == null) {
                    continue;
                }
                treeObj.setObjectID((String) dbObj[0]);
                treeObj.setObjectName((String) dbObj[1]);
                treeObj.setObjectTypeId(artefactID);
                // Added before the type-specific setters below; they still take effect because the
                // list holds the same reference.
                artefactList.add(treeObj);

                // Only business objects get a display name and a members list. The path puts this
                // BO first and the permission path element second, which is the shape
                // getBoInstanceRulesForBO expects.
                if (artefactID == 11) {
                    treeObj.setDisplayName((String) dbObj[1]);
                    ArrayList treePath = new ArrayList();
                    SecurityTreePathElement typePathElement = new SecurityTreePathElement();
                    typePathElement.setObjectID(treeObj.getObjectID());
                    typePathElement.setObjectTypeId(11);
                    treePath.add(typePathElement);
                    treePath.add(pathElement);
                    // attach the object access policy rules of this BO as members
                    treeObj.setMembers(getBoInstanceRulesForBO(treePath));
                } else if (artefactID == 21) {
                    // For BFTC messages the node name becomes the artefact ID rather than the
                    // display name, the same rule applied in addArtefactsWithPermissionConfigured.
                    treeObj.setObjectName((String) dbObj[0]);
                }
            }
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("< Response: " + artefactList);
        }
        return artefactList;
    }

    /**
     * Builds the artefact folders (each with a granted and a denied sub node) for the given permission.
     * 
     * @param pathElement
     * @param artefactDBType
     * @return the main folder nodes
     */
    public ArrayList getArtefactsForPermission(SecurityTreePathElement pathElement, int artefactDBType) {
        if (LOG.isDebugEnabled()) {
            StringBuffer logBuffer = new StringBuffer();
            logBuffer.append("> pathElement: ");
            logBuffer.append(pathElement);
            logBuffer.append(", artefactDBType: ");
            logBuffer.append(artefactDBType);
            LOG.debug(logBuffer);
        }
        // The seven folders must exist before addAllArtefactsWithPermissionConfigured runs,
        // because it appends to the granted node of each stored folder array. The objectID of
        // every folder node is the permission ID.
        folderBOTreeObj = createArtefactTreeNodes(11,
                "Business Objects", pathElement.getObjectID());
        createNodeStructureForArtefacts(folderBOTreeObj);

        folderMFTreeObj = createArtefactTreeNodes(10, "Microflows",
                pathElement.getObjectID());
        createNodeStructureForArtefacts(folderMFTreeObj);

        folderFeatureTreeObj = createArtefactTreeNodes(14, "Features",
                pathElement.getObjectID());
        createNodeStructureForArtefacts(folderFeatureTreeObj);

        folderFatomTreeObj = createArtefactTreeNodes(18, "ActivitySteps",
                pathElement.getObjectID());
        createNodeStructureForArtefacts(folderFatomTreeObj);

        folderByteMsgTreeObj = createArtefactTreeNodes(19,
                "ByteStream Messages", pathElement.getObjectID());
        createNodeStructureForArtefacts(folderByteMsgTreeObj);

        folderBFTCMsgTreeObj = createArtefactTreeNodes(21,
                "BFTC Messages", pathElement.getObjectID());
        createNodeStructureForArtefacts(folderBFTCMsgTreeObj);

        folderFunAreaTreeObj = createArtefactTreeNodes(31,
                "Functional Areas ", pathElement.getObjectID());
        createNodeStructureForArtefacts(folderFunAreaTreeObj);

        // Granted nodes are filled first. Each not-configured step below subtracts the granted
        // members from all artefacts of the type, so reversing the order would leave every
        // artefact in the denied node.
        addAllArtefactsWithPermissionConfigured(pathElement);
        // Updating 2nd & 3rd nodes each node is used differentiate grant and
        // denied permissions
        /* For Microflows */
        addArtectsWithPermissionNotConfigured(folderMFTreeObj[1], folderMFTreeObj[2], pathElement);
        /* For ActivitySteps */
        addArtectsWithPermissionNotConfigured(folderFatomTreeObj[1], folderFatomTreeObj[2], pathElement);
        /* For Bytestream messages */
        addArtectsWithPermissionNotConfigured(folderByteMsgTreeObj[1], folderByteMsgTreeObj[2], pathElement);
        /* For BFTC messages */
        addArtectsWithPermissionNotConfigured(folderBFTCMsgTreeObj[1], folderBFTCMsgTreeObj[2], pathElement);
        /* For Funtional Areas */
        addArtectsWithPermissionNotConfigured(folderFunAreaTreeObj[1], folderFunAreaTreeObj[2], pathElement);
        /* FOr features */
        addArtectsWithPermissionNotConfigured(folderFeatureTreeObj[1], folderFeatureTreeObj[2], pathElement);
        /* For Business Object */
        addArtectsWithPermissionNotConfigured(folderBOTreeObj[1], folderBOTreeObj[2], pathElement);
        // Only the main nodes are returned, in this fixed order: Microflows, ActivitySteps,
        // Business Objects, Features, ByteStream Messages, BFTC Messages, Functional Areas. The
        // granted and denied nodes are reached through their members.
        ArrayList result = new ArrayList(7);
        result.add(folderMFTreeObj[0]);
        result.add(folderFatomTreeObj[0]);
        result.add(folderBOTreeObj[0]);
        result.add(folderFeatureTreeObj[0]);
        result.add(folderByteMsgTreeObj[0]);
        result.add(folderBFTCMsgTreeObj[0]);
        result.add(folderFunAreaTreeObj[0]);
        if (LOG.isDebugEnabled()) {
            LOG.debug("< result: " + result);
        }
        return result;
    }

    /**
     * @param treePath
     *            return all rules pertaining to a BO instance
     * @return
     */
    public ArrayList getBoInstanceRulesForBO(ArrayList treePath) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("treePath: " + treePath);
        }
        // Index 0 must be the BO path element whose objectID names the business object; an empty
        // list throws IndexOutOfBoundsException.
        SecurityTreePathElement pathElement = (SecurityTreePathElement) treePath.get(0);
        // constructed before the shared access policy list is read
        new SecurityGUIDataProvider(environment);
        // The static list is shared across instances and is iterated in place. Each entry is
        // matched against the BO by object name, ignoring case.
        Iterator iterBoObjAccessPolicy = SecurityGUIDataProvider.searchListBoObjAccessPolicy.iterator();
        ArrayList result = new ArrayList();

        while (iterBoObjAccessPolicy.hasNext()) {
            IBOObjAccessPolicy relationBoObjAccessPolicy = (IBOObjAccessPolicy) iterBoObjAccessPolicy.next();
            if (relationBoObjAccessPolicy.getF_OBJNAME().equalsIgnoreCase(pathElement.getObjectID())) {
                SecurityTreePathElement pathElementParent = null;
                // With a one-element path there is no parent, so every rule for the BO is returned
                // whatever its permission.
                if(treePath.size()>1){
                    pathElementParent = (SecurityTreePathElement) treePath.get(1);
                }
                if(pathElementParent != null) {
                    // With a parent, the rule's permission name must equal the parent's
                    // objectName, ignoring case. Callers pass the permission path element here.
                    if (relationBoObjAccessPolicy.getF_PERMISSIONNAME().equalsIgnoreCase(pathElementParent.getObjectName())) {
                        SecurityTreeObject treeObj = new SecurityTreeObject();
                        // Rule nodes use type ID 30 and carry the rule's attribute, comparator,
                        // flag and value. The two branches build identical nodes and differ only
                        // in the permission filter.
                        treeObj.setObjectTypeId(30);
                        treeObj.setObjectID(relationBoObjAccessPolicy.getBoID());
                        treeObj.setPermissionID(relationBoObjAccessPolicy.getF_PERMISSIONNAME());
                        treeObj.setObjAccessPolicyAttrName(relationBoObjAccessPolicy.getF_ATTRNAME());
                        treeObj.setObjectName(relationBoObjAccessPolicy.getF_OBJNAME());
                        treeObj.setObjAccessPolicyComparator(relationBoObjAccessPolicy.getF_COMPARATOR());
                        treeObj.setObjAccessPolicyFlag(relationBoObjAccessPolicy.getF_FLAG());
                        treeObj.setObjAccessPolicyValue(relationBoObjAccessPolicy.getF_VALUE());
                        result.add(treeObj);
                    }
                }
                else {
                    SecurityTreeObject treeObj = new SecurityTreeObject();
                    treeObj.setObjectTypeId(30);
                    treeObj.setObjectID(relationBoObjAccessPolicy.getBoID());
                    treeObj.setPermissionID(relationBoObjAccessPolicy.getF_PERMISSIONNAME());
                    treeObj.setObjAccessPolicyAttrName(relationBoObjAccessPolicy.getF_ATTRNAME());
                    treeObj.setObjectName(relationBoObjAccessPolicy.getF_OBJNAME());
                    treeObj.setObjAccessPolicyComparator(relationBoObjAccessPolicy.getF_COMPARATOR());
                    treeObj.setObjAccessPolicyFlag(relationBoObjAccessPolicy.getF_FLAG());
                    treeObj.setObjAccessPolicyValue(relationBoObjAccessPolicy.getF_VALUE());
                    result.add(treeObj);
                }
            }
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("< result: " + result);
        }
        return result;
    }

    /**
     * @param artefactType
     *            This is BO,Microflow,ByteStream Fatom,F&F, BFTCmessageObject
     * @return the database value for the respective resource type, or -1 if unknown
     */
    private int getDBTypeID(int artefactType) {
        // Maps a GUI artefact ID to the f_TYPE value stored in the resource table, for example 10
        // to 1, 11 to 3, 19 to 16 and 21 to 13; 14 and 16 both give 4. Functional areas (31)
        // return 31 unchanged because callers read them from FunctionalArea instead.
        if (artefactType == 10)
            return 1;
        else if (artefactType == 18)
            return 2;
        else if (artefactType == 11)
            return 3;
        else if (artefactType == 14)
            return 4;
        else if (artefactType == 16)
            return 4;
        else if (artefactType == 15)
            return 5;
        else if (artefactType == 12)
            return 6;
        else if (artefactType == 17)
            return 7;
        else if (artefactType == 13)
            return 8;
        else if (artefactType == 20)
            return 9;
        else if (artefactType == 19)
            return 16;
        else if (artefactType == 21)
            return 13;
        else if (artefactType == 31)
            // Its functional area
            return artefactType;

        // Any unlisted ID returns -1. addArtefactsWithPermissionConfigured throws on it, while
        // getAllArtefacts rejects unknown IDs before calling here.
        return -1;
    }

    /**
     * To create three nodes for any given artefact
     * 
     * @param artefactType
     * @param artefactName
     * @param objectID
     */
    public SecurityTreeObject[] createArtefactTreeNodes(int artefactType, String artefactName, String objectID) {
        // All three nodes share the artefact type and the permission ID and are flagged as
        // categories. Only the names differ, for example 'Microflows', 'Microflows (Granted)' and
        // 'Microflows (Denied)'.
        SecurityTreeObject mainTreeNodeForArtefact = new SecurityTreeObject();
        mainTreeNodeForArtefact.setObjectTypeId(artefactType);
        mainTreeNodeForArtefact.setCategory(true);
        mainTreeNodeForArtefact.setObjectID(objectID);
        mainTreeNodeForArtefact.setObjectName(artefactName);

        SecurityTreeObject grantedTreeNodeForArtefact = new SecurityTreeObject();
        grantedTreeNodeForArtefact.setObjectTypeId(artefactType);
        grantedTreeNodeForArtefact.setCategory(true);
        grantedTreeNodeForArtefact.setObjectID(objectID);
        grantedTreeNodeForArtefact.setObjectName(artefactName + " (Granted)");
        // Granted and denied nodes start with empty mutable lists because
        // addAllArtefactsWithPermissionConfigured appends to the granted list through
        // getMembers().add. The main node gets its members from createNodeStructureForArtefacts.
        grantedTreeNodeForArtefact.setMembers(new ArrayList());

        SecurityTreeObject deniedTreeNodeForArtefact = new SecurityTreeObject();
        deniedTreeNodeForArtefact.setObjectTypeId(artefactType);
        deniedTreeNodeForArtefact.setCategory(true);
        deniedTreeNodeForArtefact.setObjectID(objectID);
        deniedTreeNodeForArtefact.setObjectName(artefactName + " (Denied)");
        deniedTreeNodeForArtefact.setMembers(new ArrayList());

        SecurityTreeObject[] nodes = new SecurityTreeObject[3];
        nodes[0] = mainTreeNodeForArtefact;
        nodes[1] = grantedTreeNodeForArtefact; // Node for permission configured
        nodes[2] = deniedTreeNodeForArtefact; // Node for permission not
                                              // configured
        return nodes;
    }

    /**
     * Add two nodes to the main node
     * 
     * @param nodes
     */
    private void createNodeStructureForArtefacts(SecurityTreeObject[] nodes) {
        // Expects the three-element array from createArtefactTreeNodes, and links the granted and
        // denied nodes under the main node in that order.
        ArrayList members = new ArrayList();
        members.add(nodes[1]);
        members.add(nodes[2]);
        nodes[0].setMembers(members);
    }

    /**
     * Escapes single quotes so a value can be placed inside a quoted query literal.
     */
    private static String escapeQuotes(String value) {
        // Doubles each single quote so the permission ID stays inside the quoted literal of the IN
        // subquery; for example a'b becomes a''b. Null passes through as null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Fills the granted nodes of all artefact folders for the given permission.
     * 
     * @param pathElement
     */
    private void addAllArtefactsWithPermissionConfigured(SecurityTreePathElement pathElement) {
        // Runs four queries against the permission: functional areas, then resource types 1, 2, 13
        // and 16 in one pass, then business objects (type 3), then features (type 4). It must run
        // after getArtefactsForPermission has built the folder arrays, since it adds straight into
        // their granted nodes.
        IPersistenceObjectsFactory factory = getPersistenceFactory();
        IRepositoryService repoService = getRepositoryService();
        ArrayList columnList = new ArrayList();
        columnList.add("boID");
        columnList.add("f_DISPLAYNAME");
        // The subquery selects the functional area IDs linked to the permission in
        // FunctionalAreaPermission, so only those areas are returned.
        String inClause = " in (select f_FUNCTIONALAREAID FROM FunctionalAreaPermission " + " WHERE "
                + " f_PERMISSIONID = '" + escapeQuotes(pathElement.getObjectID()) + "')";
        String query = " WHERE boID" + inClause;
        Iterator iter = factory.findByQuery("FunctionalArea", query,
                null, columnList, false).iterator();
        while (iter != null && iter.hasNext()) {
            SecurityTreeObject treeObj = new SecurityTreeObject();
            Object[] dbObj = (Object[]) iter.next();
            // skip null rows
            if (dbObj == null) {
                continue;
            }
            treeObj.setObjectID((String) dbObj[0]);
            treeObj.setObjectName((String) dbObj[1]);
            treeObj.setDisplayName((String) dbObj[1]);
            treeObj.setObjectTypeId(31);
            folderFunAreaTreeObj[1].getMembers().add(treeObj);
        }

        columnList.clear();
        columnList.add("f_ARTEFACTID");
        columnList.add("f_DISPLAYNAME");
        columnList.add("f_TYPE");
        inClause = " in (select f_RESOURCEID FROM ResourcePermission WHERE f_PERMISSIONID = '"
                + escapeQuotes(pathElement.getObjectID()) + "')";
        // One query covers four types, and each row's f_TYPE routes it back to its folder. For
        // example, 13 goes to the BFTC Messages folder with type ID 21, and 16 goes to ByteStream
        // Messages with 19. Rows of any other type are not added.
        query = " WHERE f_TYPE IN (1,2, 13, 16)  AND f_ARTEFACTID" + inClause;
        iter = repoService.getArtefactsFromResourceTable(null, null, query, null, columnList, true);
        while (iter != null && iter.hasNext()) {
            SecurityTreeObject treeObj = new SecurityTreeObject();
            Object[] dbObj = (Object[]) iter.next();
            // skip null rows
            if (dbObj == null) {
                continue;
            }
            treeObj.setObjectID((String) dbObj[0]);
            treeObj.setObjectName((String) dbObj[1]);
            treeObj.setDisplayName((String) dbObj[1]);
            // f_TYPE is compared through toString, so both numeric and string column values match.
            if (dbObj[2].toString().equals("1")) {
                treeObj.setObjectTypeId(10);
                folderMFTreeObj[1].getMembers().add(treeObj);
            } else if (dbObj[2].toString().equals("2")) {
                treeObj.setObjectTypeId(18);
                folderFatomTreeObj[1].getMembers().add(treeObj);
            } else if (dbObj[2].toString().equals("13")) {
                treeObj.setObjectTypeId(21);
                folderBFTCMsgTreeObj[1].getMembers().add(treeObj);
            }else if (dbObj[2].toString().equals("16")) {
                treeObj.setObjectTypeId(19);
                folderByteMsgTreeObj[1].getMembers().add(treeObj);
            }
            
        }
        
        columnList.clear();
        columnList.add("f_ARTEFACTID");
        columnList.add("f_DISPLAYNAME");
        columnList.add("f_TYPE");
        inClause = " in (select f_RESOURCEID FROM ResourcePermission WHERE f_PERMISSIONID = '"
                + escapeQuotes(pathElement.getObjectID()) + "')";
        // Business objects are queried separately so that IDs starting with UDFEXT can be excluded
        // and each BO can be given its policy rules.
        query = "WHERE f_TYPE=" + 3 + " AND " 
            + "f_ARTEFACTID" + inClause
            + " AND " + "f_ARTEFACTID"
            + " NOT LIKE '" + "UDFEXT" + "%'";
        iter = repoService.getArtefactsFromResourceTable(null, null, query, null, columnList, true);
        while (iter != null && iter.hasNext()) {
            SecurityTreeObject treeObj = getSecurityTreeObject();
            Object[] dbObj = (Object[]) iter.next();
            // skip null rows
            if (dbObj == null) {
                continue;
            }
            treeObj.setObjectID((String) dbObj[0]);
            treeObj.setObjectName((String) dbObj[1]);
            treeObj.setDisplayName((String) dbObj[1]);
            treeObj.setObjectTypeId(11);
            ArrayList treePath = new ArrayList();
            SecurityTreePathElement typePathElement = new SecurityTreePathElement();
            typePathElement.setObjectID(treeObj.getObjectID());
            typePathElement.setObjectTypeId(11);
            treePath.add(typePathElement);
            treePath.add(pathElement);
            // The path puts the BO first and the permission element second, so only rules whose
            // permission name equals the permission's objectName are attached.
            treeObj.setMembers(getBoInstanceRulesForBO(treePath));
            folderBOTreeObj[1].getMembers().add(treeObj);
        }
        // Reuses the ResourcePermission subquery and the three-column list from the business
        // object query. Type 4 rows are always labelled as features (14).
        query = "WHERE f_TYPE=" + 4 + " AND " 
        + "f_ARTEFACTID" + inClause;
        iter = repoService.getArtefactsFromResourceTable(null, null, query, null, columnList, true);
        while (iter != null && iter.hasNext()) {
            SecurityTreeObject treeObj = getSecurityTreeObject();
            Object[] dbObj = (Object[]) iter.next();
            // skip null rows
            if (dbObj == null) {
                continue;
            }
            treeObj.setObjectID((String) dbObj[0]);
            treeObj.setObjectName((String) dbObj[1]);
            treeObj.setDisplayName((String) dbObj[1]);
            treeObj.setObjectTypeId(14);
            
            folderFeatureTreeObj[1].getMembers().add(treeObj);
        }
       
    }

    /**
     * Returns the artefacts of the given type for which the given permission is configured.
     * 
     * @param artefactID
     * @param pathElement
     * @return
     */
    public List addArtefactsWithPermissionConfigured(int artefactID,
            SecurityTreePathElement pathElement) {
        // Single-type variant that returns a fresh list instead of filling the folder fields, so
        // it does not depend on getArtefactsForPermission running first. Row handling matches the
        // bulk method, including the BO rules and the BFTC name rule.
        IPersistenceObjectsFactory factory = getPersistenceFactory();
        IRepositoryService repoService = getRepositoryService();
        List columnList = new ArrayList();
        Iterator iter = null;
        List nodes = new ArrayList();
        int artefactDBType = getDBTypeID(artefactID);
        // Unknown IDs are rejected here; for example 99 maps to -1 and throws
        // IllegalArgumentException.
        if (artefactDBType == -1) {
            throw new IllegalArgumentException("Error: missing artefact type: " + artefactID);
        }

        // getDBTypeID returns 31 unchanged, so this branch handles functional areas through the
        // FunctionalArea store.
        if (artefactDBType == 31) {
            columnList.clear();
            columnList.add("boID");
            columnList.add("f_DISPLAYNAME");
            String inClause = " in (select f_FUNCTIONALAREAID FROM FunctionalAreaPermission " + " WHERE "
                    + " f_PERMISSIONID = '" + escapeQuotes(pathElement.getObjectID()) + "')";
            StringBuffer query = new StringBuffer(" WHERE boID").append(inClause);
            iter = factory.findByQuery("FunctionalArea",
                    query.toString(), null, columnList, false).iterator();
            while (iter != null && iter.hasNext()) {
                SecurityTreeObject treeObj = new SecurityTreeObject();
                Object[] dbObj = (Object[]) iter.next();
                // skip null rows
                if (dbObj == null) {
                    continue;
                }
                treeObj.setObjectID((String) dbObj[0]);
                treeObj.setObjectName((String) dbObj[1]);
                treeObj.setDisplayName((String) dbObj[1]);
                treeObj.setObjectTypeId(31);
                nodes.add(treeObj);
            }
        } else {
            columnList.clear();
            columnList.add("f_ARTEFACTID");
            columnList.add("f_DISPLAYNAME");
            columnList.add("f_TYPE");
            String inClause = " in (select f_RESOURCEID FROM ResourcePermission WHERE f_PERMISSIONID = '"
                    + escapeQuotes(pathElement.getObjectID()) + "')";
            // Example: artefactID 10 builds 'where f_TYPE =1 and f_ARTEFACTID in (...)', and
            // artefactID 11 also gets the UDFEXT exclusion below.
            StringBuffer query = new StringBuffer("where ").append("f_TYPE").append(
                    " =").append(artefactDBType).append(" and ").append("f_ARTEFACTID").append(
                    inClause);
            if (artefactDBType == 3) {
                query.append(" AND ").append("f_ARTEFACTID").append(" NOT LIKE '").append(
                        "UDFEXT").append("%'");
            }
            iter = repoService.getArtefactsFromResourceTable(null, null, query.toString(), null, columnList, true);
            while (iter != null && iter.hasNext()) {
                SecurityTreeObject treeObj = new SecurityTreeObject();
                Object[] dbObj = (Object[]) iter.next();
                // skip null rows
                if (dbObj == null) {
                    continue;
                }

                treeObj.setObjectID((String) dbObj[0]);
                treeObj.setObjectName((String) dbObj[1]);
                treeObj.setDisplayName((String) dbObj[1]);
                // Each f_TYPE maps back to a GUI type ID. Type 4 always becomes 14, even when the
                // caller asked for 16.
                if (dbObj[2].toString().equals("1")) {
                    treeObj.setObjectTypeId(10);
                    nodes.add(treeObj);
                } else if (dbObj[2].toString().equals("2")) {
                    treeObj.setObjectTypeId(18);
                    nodes.add(treeObj);
                } else if (dbObj[2].toString().equals("3")) {
                    treeObj.setObjectTypeId(11);
                    ArrayList treePath = new ArrayList();
                    SecurityTreePathElement typePathElement = new SecurityTreePathElement();
                    typePathElement.setObjectID(treeObj.getObjectID());
                    typePathElement.setObjectTypeId(11);
                    treePath.add(typePathElement);
                    treePath.add(pathElement);
                    treeObj.setMembers(getBoInstanceRulesForBO(treePath));
                    nodes.add(treeObj);
                } else if (dbObj[2].toString().equals("4")) {
                    treeObj.setObjectTypeId(14);
                    nodes.add(treeObj);
                } else if (dbObj[2].toString().equals("13")) {
                    treeObj.setObjectTypeId(21);
                    treeObj.setObjectName((String) dbObj[0]);
                    nodes.add(treeObj);
                } else if (dbObj[2].toString().equals("16")) {
                    treeObj.setObjectTypeId(19);
                    nodes.add(treeObj);
                }
            }
        }
        return nodes;
    }

    /**
     * @return the persistence factory
     */
    private IPersistenceObjectsFactory getPersistenceFactory() {
        // The thread-local factory is fetched on every call rather than stored, so it follows the
        // current thread's factory.
        if (null == injectedPersistenceFactory) {
            return BankFusionThreadLocal.getPersistanceFactory();
        }
        return injectedPersistenceFactory;
    }

    /**
     * @param persistenceFactory
     *            the factory to use instead of the thread local one.
     */
    public void setPersistenceFactory(IPersistenceObjectsFactory persistenceFactory) {
        // Passing null restores the thread-local lookup.
        injectedPersistenceFactory = persistenceFactory;
    }

    /**
     * @param securityTreeObject
     *            the tree object to hand out instead of creating new ones
     */
    public void setSecurityTree(SecurityTreeObject securityTreeObject) {
        injectedSecurityTreeObject = securityTreeObject;
    }

    private SecurityTreeObject getSecurityTreeObject() {
        if (null == injectedSecurityTreeObject) {
            return new SecurityTreeObject();
        }
        return injectedSecurityTreeObject;

    }

    /**
     * getArtefactsForPermission reassigns this field before reading it, so a value set here is
     * replaced on that call.
     */
    public void setFolderFeatureTreeObject(SecurityTreeObject[] folderFeatureTreeObj) {
        this.folderFeatureTreeObj = folderFeatureTreeObj;
    }

    /**
     * 
     * Fills the node for artefacts with permission not configured: all artefacts of the type minus the configured
     * ones.
     * 
     * @param nodeWithPermissionsConfigured
     * @param nodeWithPermissionsNotConfigured
     * @param pathElement
     */
    private void addArtectsWithPermissionNotConfigured(SecurityTreeObject nodeWithPermissionsConfigured,
            SecurityTreeObject nodeWithPermissionsNotConfigured, SecurityTreePathElement pathElement) {
        // The denied node's type ID is the artefact type given to createArtefactTreeNodes, which
        // getAllArtefacts accepts for all seven folders. The result is a new list, so the removals
        // below do not touch other nodes.
        ArrayList allArtefactsForType = getAllArtefacts(nodeWithPermissionsNotConfigured.getObjectTypeId(), pathElement);
        List configuredArtefacts = nodeWithPermissionsConfigured.getMembers();
        for (int i = 0; i < configuredArtefacts.size(); i++) {
            // indexOf matches by SecurityTreeObject.equals, and only the first match is removed.
            // Example: all [A, B, C] with configured [B] leaves [A, C] in the denied node.
            int location = allArtefactsForType.indexOf(configuredArtefacts.get(i));
            if (location >= 0)
                allArtefactsForType.remove(location);
        }
        nodeWithPermissionsNotConfigured.setMembers(allArtefactsForType);
    }
    
    @Override
    public String toString() {
        // Identifies the instance by class name and hash code without listing the folder contents.
        return getClass().getName() + " ( " + hashCode() + " )";

    }
    private IRepositoryService getRepositoryService() {
        // Looked up by name from the service manager on first use. A null lookup result leaves the
        // field null, so the next call tries again.
        if(repositoryService == null)
        {
            IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
            repositoryService=(IRepositoryService) serviceManager.getServiceForName("RepositoryService");
        }
        return repositoryService;
    }
}
