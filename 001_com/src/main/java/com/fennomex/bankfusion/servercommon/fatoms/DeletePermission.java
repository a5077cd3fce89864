/*
 * Deletes each named permission together with its group, resource and zone link rows, then evicts
 * three cache entry types from the non-replicated cache, and finally clears the security referral
 * entry recorded under each permission name for "DeletePermissionService". The referral cleanup
 * runs on both outcomes: the catch block runs it before rethrowing, and the loop after the try
 * runs it on success. Each run goes through the whole input list, whether or not a name was found
 * or deleted.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import bf.com.oblatro.bankfusion.attributes.PermissionNames;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.security.runtime.sql.SecuritySqlQueries;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractDeletePermission;

import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Deletes given Permissions together with their Group, Resource and Zone relations.
 * 
 */
public class DeletePermission extends AbstractDeletePermission {

    private static final long serialVersionUID = 1L;

    /**
     * logger instance.
     */
    private static final transient Log LOGGER = LogFactory.getLog(DeletePermission.class.getName());

    /**
     * Constructor for com.fennomex.bankfusion.servercommon.fatoms.DeletePermission
     * 
     * @param env Bank Fusion Environemnt
     */
    public DeletePermission(BankFusionEnvironment env) {
        super(env);

    }

    public DeletePermission() {
        super();

    }

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        // The input list drives all three loops below, so an empty list deletes nothing, evicts
        // the caches and clears no referral entries.
        PermissionNames permListToDelete = getF_IN_permissionListToDelete();
        // perID is never assigned, so the debug line prints null for it and the lookup gets a null
        // id together with the name.
        String perID = null;
        String perName = null;
        try {
            for (int i = 0; i < permListToDelete.getPermissionNameCount(); i++) {
                perName = permListToDelete.getPermissionName(i);
                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug(new StringBuilder("> PermissionName:").append(perName).append(" PermissionID:").append(perID).toString());
                }

                // A null or empty id means no permission matched the name; that name is skipped
                // without error and the loop moves on.
                String permissionID = SecuritySqlQueries.getPermissionId(perID, perName, BankFusionThreadLocal.getPersistanceFactory());
                if (permissionID != null && !permissionID.equals("")) {
                    // The Permission row is removed first and its relation rows are cleared
                    // straight after, both keyed by the same id.
                    BankFusionThreadLocal.getPersistanceFactory().remove("Permission", permissionID, true);
                    deleteAllPermissionRelations(permissionID);
                }

            }
            // Eviction runs once, after every name has been handled, and only when the loop
            // finished without throwing.
            IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
            ICacheService cache = (ICacheService) sm.getServiceForName("CacheService");
            cache.evictItemsByType("bfNonReplicationCache", "ResourceRoleCacheKey");
            cache.evictItemsByType("bfNonReplicationCache", "FunctionalAreaResourceRoleCacheKey");
            cache.evictItemsByType("bfNonReplicationCache", "ZoneCacheKey");
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("< Deleted permisison");
            }
        } catch (Throwable e) {
            // On any failure, referral entries are cleared for every input name, including ones
            // not yet reached, and then the original throwable is rethrown unchanged.
            for (int i = 0; i < permListToDelete.getPermissionNameCount(); i++) {
                perName = permListToDelete.getPermissionName(i);
                DeleteEntrySecurityReferral.deleteEntriyTosecurityReferral(perName, "DeletePermissionService");
            }
            throw e;
        }
        // Success path of the same cleanup, placed after the try so it does not run a second time
        // when the catch has already run.
        for (int i = 0; i < permListToDelete.getPermissionNameCount(); i++) {
            perName = permListToDelete.getPermissionName(i);
            DeleteEntrySecurityReferral.deleteEntriyTosecurityReferral(perName, "DeletePermissionService");
        }
    }

    /**
     * All Permission relationships with Group, Resource and Zone will be removed.
     * 
     * @param auth permission id
     */
    private void deleteAllPermissionRelations(String auth) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug(new StringBuilder("> Authoriser: ").append(auth).toString());
        }
        // One parameter list holding the permission id serves all three bulk deletes, each
        // filtering on f_PERMISSIONID.
        ArrayList<String> params = new ArrayList<String>();
        params.add(auth);
        BankFusionThreadLocal.getPersistanceFactory().bulkDelete("GroupPermission", " WHERE f_PERMISSIONID =? ", params);
        BankFusionThreadLocal.getPersistanceFactory().bulkDelete("ResourcePermission", " WHERE f_PERMISSIONID =? ", params);
        BankFusionThreadLocal.getPersistanceFactory().bulkDelete("ZonePermission", " WHERE f_PERMISSIONID =? ", params);
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("< ");
        }
    }

}
