package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.oblatro.bankfusion.subsystem.audit.mbean.impl.AuditService;
import com.oblatro.bankfusion.subsystem.audit.runtime.impl.PersistenceAuditEntry;
import com.fennomex.bankfusion.bo.refimpl.IBOOrganisationGroup;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DeleteGroupHelper {

    // standard logger
    private static final transient Log LOGGER = LogFactory.getLog(DeleteGroupHelper.class.getName());

    private Map groupIDNameMap;

    public void deleteGroup(String group) {
        createGroupIdNameMap();
        deleteAllGroupChildren(group);

        evictGroupCache();
    }

    /**
     * Delete the group given by its id, together with all of its child groups.
     * 
     * @param group
     */
    private void deleteAllGroupChildren(String group) {
        if (LOGGER.isDebugEnabled())
            LOGGER.debug(new StringBuilder("> Group name : ").append(group).toString());

        String groupName = null;

        // Variable to hold the PersistenceAuditEntry
        List<PersistenceAuditEntry> auditEntries = new ArrayList<PersistenceAuditEntry>();

        String whereClause = " WHERE f_GROUPPARENTID =? ";
        ArrayList args = new ArrayList();
        args.add(group);
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        SimplePersistentObject spo = factory.findByPrimaryKey("OrganisationGroup", group, false);
        groupName = spo == null ? null : (String) spo.getDataMap().get("f_GROUPNAME");

        Iterator it = BankFusionThreadLocal.getPersistanceFactory().findByQuery("OrganisationGroup",
                whereClause, args, null, false).iterator();
        String inClause = buildInClause(it, group);

        // Now delete members in the group.
        whereClause = new StringBuilder(" WHERE f_GROUPID").append(inClause).toString();
        int deleted_Users = BankFusionThreadLocal.getPersistanceFactory().bulkDelete(
                "OrganisationGroupUser", whereClause);

        // Now Delete any permissions this group had
        whereClause = new StringBuilder(" WHERE f_GROUPID").append(inClause).toString();
        int deleted_Permission = BankFusionThreadLocal.getPersistanceFactory().bulkDelete(
                "GroupPermission", whereClause);

        // Now delete the group itself.
        whereClause = new StringBuilder(" WHERE boID").append(inClause).toString();
        int group_Deleted = BankFusionThreadLocal.getPersistanceFactory().bulkDelete(
                "OrganisationGroup", whereClause);

        // Now delete the event role associations.
        whereClause = new StringBuilder(" WHERE f_ROLEID").append(inClause).toString();
        BankFusionThreadLocal.getPersistanceFactory().bulkDelete("EventGrpRoleAssoc", whereClause);

        // Now delete the GRPDAYTIMELOGIN entry of the group .
        int grpDayTimeLogin_deleted = deleteGrpDayTimeLoginEntries(inClause);

        // Now delete the entitlements of the group
        deleteRoleEntitleMent(inClause);
        /*
         * AuditEntry of group deletion is successful. We have to do 4 audit entries if delete from
         * 4 table is successful
         */
        if (group_Deleted > 0 && null != groupName) {
            prepareAudit(auditEntries, "OrganisationGroup", groupName);
        }
        if (deleted_Permission > 0 && null != groupName) {
            prepareAudit(auditEntries, "GroupPermission", groupName);
        }
        if (deleted_Users > 0 && null != groupName) {
            prepareAudit(auditEntries, "OrganisationGroupUser", groupName);
        }

        if (grpDayTimeLogin_deleted > 0 && null != groupName) {
            prepareAudit(auditEntries, "GRPDAYTIMELOGIN", groupName);
        }
        performAudit(auditEntries);

        if (LOGGER.isDebugEnabled())
            LOGGER.debug("< ");
    }

    private void evictGroupCache() {
        IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
        ICacheService cache = (ICacheService) sm.getServiceForName("CacheService");
        cache.evictItemsByType("bfNonReplicationCache", "ResourceRoleCacheKey");
        cache.evictItemsByType("bfNonReplicationCache", "FunctionalAreaResourceRoleCacheKey");
    }

    /**
     * Delete GRPDAYTIMELOGIN entries for the group
     * 
     * @param inClause
     * @return number of deleted entries
     */
    public int deleteGrpDayTimeLoginEntries(String inClause) {
        // now delete the GRPDAYTIMELOGIN entry of the group .

        String whereClause = new StringBuilder(" WHERE f_GRPPKID").append(inClause).toString();
        int group_Deleted = BankFusionThreadLocal.getPersistanceFactory().bulkDelete(
                "GRPDAYTIMELOGIN", whereClause);
        return group_Deleted;
    }

    /**
     * Contains step required to clear the Resource role associations of group
     * 
     * 
     * @param inClause
     *            group id's which need to be deleted
     * 
     * @return int
     */
    private int deleteRoleEntitleMent(String inClause) {
        Set keySet = groupIDNameMap.keySet();
        Iterator groupIdIterator = keySet.iterator();

        // entitlements are keyed by group name, so swap each id in the clause for its name
        while (groupIdIterator.hasNext()) {
            String groupId = (String) groupIdIterator.next();
            String groupName = groupIDNameMap.get(groupId).toString();
            inClause = inClause.replace("'" + groupId + "'", "'" + groupName.replace("'", "''") + "'");
        }
        // Now delete the entitlements of these groups.
        String roleEntitleMent_whereClause = new StringBuilder(" WHERE f_GROUPNAME").append(inClause)
                .toString();
        int roleEntitleMent_deleted = BankFusionThreadLocal.getPersistanceFactory().bulkDelete(
                "Entitlements", roleEntitleMent_whereClause);
        return roleEntitleMent_deleted;
    }

    /**
     * Contains step required to create map for GroupIdName
     * 
     * @return void
     */
    private void createGroupIdNameMap() {
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        List<IBOOrganisationGroup> groupList = factory.findAll("OrganisationGroup", null, false);
        groupIDNameMap = new HashMap();
        for (int i = 0; i < groupList.size(); i++) {
            String groupName = groupList.get(i).getF_GROUPNAME();
            String groupId = groupList.get(i).getBoID();
            groupIDNameMap.put(groupId, groupName);

        }
    }

    /**
     * Constructs an IN clause based on the contents of the input parameter elements
     * 
     * @param elements
     *            An iterator containing those objects which need to be used in the IN clause.
     * @param id
     *            parameter can be null . this is the group id to add to the in clause in addition
     *            to the objects in the elements parameter
     * 
     * @return String
     */

    public String buildInClause(Iterator elements, String id) {
        if (LOGGER.isDebugEnabled())
            LOGGER.debug(new StringBuilder("> Elements: ").append(elements).append(", Id: ").append(id)
                    .toString());

        StringBuffer buffer = new StringBuffer(100);

        buffer.append(" IN ( ");

        // For each element of the iterator, append it to the in clause, separating each
        // with a comma.

        if (id != null)
            buffer.append(new StringBuilder("'").append(id).append("'").toString());

        while (elements.hasNext()) {
            Object element = elements.next();
            String stringRepresentation = (((IBOOrganisationGroup) element).getBoID());

            buffer.append(", '");

            buffer.append(stringRepresentation);
            buffer.append('\'');

            // To get the child ids recursively
            deleteAllGroupChildren(stringRepresentation);
        }
        buffer.append(" )");

        // Return the finished product.
        if (LOGGER.isDebugEnabled())
            LOGGER.debug(new StringBuilder("> Build clause: ").append(buffer.toString()).toString());

        return buffer.toString();
    }

    /**
     * Adds a DELETE audit entry for the given business object and group.
     * 
     * @param auditEntries
     *            list the entry is added to
     * @param boName
     *            name of the business object the rows were deleted from
     * @param newGroupName
     *            name of the deleted group
     */
    public void prepareAudit(List<PersistenceAuditEntry> auditEntries, String boName, String newGroupName) {

        PersistenceAuditEntry entry = PersistenceAuditEntry.create();

        entry.setOperation("DELETE");

        entry.setPrimaryData(boName);

        entry.setSecondaryData(newGroupName);

        auditEntries.add(entry);
    }

    /**
     * Passes each prepared entry to the audit service.
     * 
     * @param auditEntries
     *            entries to audit
     */
    public void performAudit(List<PersistenceAuditEntry> auditEntries) {
        Iterator<PersistenceAuditEntry> auditEntryItr = auditEntries.iterator();

        while (auditEntryItr.hasNext()) {
            // Get the next entry from auditEntries to process auditing.
            PersistenceAuditEntry persistenceAuditEntry = auditEntryItr.next();

            // Get an audit Service to insert an Audit entry
            IServiceManager servManager = ServiceManagerFactory.getInstance().getServiceManager();

            AuditService auditService = (AuditService) servManager.getServiceForName("AuditService");

            auditService.audit(persistenceAuditEntry);

        }
    }

}
