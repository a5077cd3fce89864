/*
 * Sets the f_ALLOWINOFFLINE column on Permission records, then evicts the cached menu lists so the
 * menus can be rebuilt. The input flag isFromBFTC picks one of two paths. One path sets the column
 * to 1 with a bulk update that has no where clause, then sets it to 0 for each name in the
 * offLinePermissionList table. The other path writes each entry's own allowInOffLine value by
 * permission name. Both paths reuse the same one-element lists for column names, values and query
 * parameters, so each update clears and refills them before the call.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.OFFLinePermissionList;

import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DefineOffLinePermission extends AbstractDefineOffLinePermission implements IDefineOffLinePermission {

    /** Explicit Serial version id. Please increment when fixing the serialisation of this class */
    private static final long serialVersionUID = 1L;

    /**
     * Passed to the business error event that is raised when a named permission matches no row.
     */
    private static final transient Log logger = LogFactory.getLog(DefineOffLinePermission.class.getName());

    /**
     * @param env
     * @throws BankFusionException
     */
    public void init(BankFusionEnvironment env) throws BankFusionException {
    }

    public DefineOffLinePermission(BankFusionEnvironment env) {
        super(env);
    }

    public DefineOffLinePermission() {
        super();
    }

    /**
     * Updates the offline permission flag of the permissions and then evicts the cached menu list.
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {

        final VectorTable offLinePermLIst = getF_IN_offLinePermissionList();
        final OFFLinePermissionList permissionList = getF_IN_permissionList();
        final boolean isFromBFTC = isF_IN_isFromBFTC();
        final IPersistenceObjectsFactory persFactory = BankFusionThreadLocal.getPersistanceFactory();
        // Each of these lists holds at most one entry, because every update writes only the
        // f_ALLOWINOFFLINE column and binds only the single placeholder in whereClause.
        final List<String> permissionColumnNames = new ArrayList<String>(1);
        permissionColumnNames.add("f_ALLOWINOFFLINE");
        final List<Integer> permissionColumnValues = new ArrayList<Integer>(1);
        final ArrayList<String> permissionParamNames = new ArrayList<String>(1);
        // Each name-filtered bulkUpdate binds this one placeholder to permissionParamNames.get(0).
        final String whereClause = " WHERE f_PERMISSIONNAME =?";
        int updatePermCount;
        // Table-driven path: the rows of offLinePermLIst name the permissions to turn off, so any
        // permission not in the table keeps the value 1 set by the first update.
        if (isFromBFTC) {
        	permissionColumnValues.add(Integer.valueOf(1));
        	// Called without a where clause, unlike the per-name updates in the loop below.
        	persFactory.bulkUpdate("Permission", permissionColumnNames, permissionColumnValues);

            String permissionName;
            HashMap rowTag = null;
            permissionColumnValues.clear();
            permissionColumnValues.add(Integer.valueOf(0));
            // Example: a table with rows for names A and B gives two updates, each setting
            // f_ALLOWINOFFLINE to 0 where f_PERMISSIONNAME equals that name; on this path a
            // zero-row update is not checked.
            for (int i = 0; i < offLinePermLIst.size(); i++) {
                rowTag = offLinePermLIst.getRowTags(i);
                // Each row must carry a String under the PERMISSIONNAME tag, or the cast throws
                // ClassCastException.
                permissionName = (String) rowTag.get("PERMISSIONNAME");
                permissionParamNames.clear();
                permissionParamNames.add(permissionName);
                permissionColumnNames.clear();
                permissionColumnNames.add("f_ALLOWINOFFLINE");
                permissionColumnValues.clear();
                permissionColumnValues.add(Integer.valueOf(0));
                persFactory.bulkUpdate("Permission", whereClause, permissionParamNames, permissionColumnNames, permissionColumnValues);
            }
        } else if (!isFromBFTC) {
            String permissionName;
            // List-driven path: each entry's getAllowInOffLine value is written as given, so this
            // path can store any integer, not only 0 or 1.
            for (int i = 0; i < permissionList.getPermNameCount(); i++) {
                permissionName = (permissionList.getPermName(i)).getPermissionName();
                permissionParamNames.clear();
                permissionParamNames.add(permissionName);
                final int allowINOffLIne = (permissionList.getPermName(i)).getAllowInOffLine();
                permissionColumnValues.clear();
                permissionColumnValues.add(Integer.valueOf(allowINOffLIne));
                permissionColumnNames.clear();
                permissionColumnNames.add("f_ALLOWINOFFLINE");
                updatePermCount = persFactory.bulkUpdate("Permission", whereClause, permissionParamNames,
                        permissionColumnNames, permissionColumnValues);
                // A count of 0 means no Permission row has that name; error event 11400067 is
                // raised with the name before the next entry is processed.
                if (updatePermCount == 0)
                    BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400067, new Object[] { permissionName },
                            logger, env);
            }

        }
        // Evict the cached menu list so that it is rebuilt with the updated permissions.
        clearMenuCache();
    }

    /**
     * Evicts the MenuListCacheKey entries from the non-replication cache.
     */
    private void clearMenuCache() {
        // Looks up the cache service by name on every call instead of keeping it in a field.
        IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
        ICacheService cache = (ICacheService) sm.getServiceForName("CacheService");
        // Evicts items of type MenuListCacheKey from the bfNonReplicationCache region; this runs
        // on both paths, after all updates have been issued.
        cache.evictItemsByType("bfNonReplicationCache", "MenuListCacheKey");

    }

}
