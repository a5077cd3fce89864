/*
 * Builds the lists a screen needs to set visibility rules on one business object: its usable
 * columns, plus either organisation groups and entitlement types or permissions, depending on the
 * comparator input. process first makes sure the object's XML descriptor bytes are in the cache
 * service under the pair of object name and "BO". On a cache miss it loads them from the
 * repository service. It then parses them through getBOConfigAttributes into column entries. An IN
 * or NOT IN comparator lists only columns whose data type starts as a String and fills the group
 * and entitlement outputs; any other comparator, null included, lists every column and fills the
 * permission output, and two boolean outputs tell the caller which list to show.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.ColumnEntry;
import com.fennomex.bankfusion.bo.refimpl.IBOEntitlementsType;
import com.fennomex.bankfusion.bo.refimpl.IBOOrganisationGroup;
import com.fennomex.bankfusion.bo.refimpl.IBOPermission;
import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * Lists the columns of a BO together with the groups or permissions that fit the chosen comparator
 */
public class ChangeVisibility extends AbstractChangeVisibility implements IChangeVisibility {

    public static final String cvsRevision       = "$Revision: 1.1 $"; //$NON-NLS-1$

    private static final transient Log logger              = LogFactory.getLog(ChangeVisibility.class.getName());

    private IRepositoryService repSrv;

    /**
     * Holds the repository service once getRepositoryService has looked it up; it is
     * package-visible and stays null until process first misses the cache.
     */
    IRepositoryService repositoryService;

    /**
     * Constructor
     */
    public ChangeVisibility() {
        super();

    }

    /**
     * Constructor
     * 
     * @param env
     */
    public ChangeVisibility(BankFusionEnvironment env) {

    }

    /**
     * Reads the comparator and BO name inputs and writes OutPutList, groupOrPermission,
     * entitlementsTypes, visibility and PermVisibilty; every one of these outputs is set inside
     * the try block, so an exception caught there leaves them unset.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {
        String comparator = getF_IN_comparator();
        // table collects group rows in the IN branch and permission rows otherwise; both end up in
        // groupOrPermission.
        VectorTable table = new VectorTable();
        VectorTable entitlement = new VectorTable();
        VectorTable outputList = new VectorTable();
        String BOName = getF_IN_BOName();
        IBOResource resource = null;
        byte[] resourceData = null;

        // On a cache miss the descriptor is fetched with the fixed arguments 3 and true and
        // stored, so later calls for the same BO name skip the repository; this fetch sits outside
        // the try, so a BankFusionException raised here propagates to the caller instead of being
        // logged.
        if (getCache().cacheGet(BOName, "BO") == null) { //$NON-NLS-1$
            resource = (IBOResource) getRepositoryService().getResource(BOName,
                            Integer.valueOf(3), true);
            resourceData = resource.getF_RESOURCEDATA();
            getCache().cachePut(BOName, "BO", resourceData); //$NON-NLS-1$
        } // to read the BO xml

        try {
            // Asks the persistence factory for a new instance of the named BO and keeps no
            // reference to it; if this throws a BankFusionException, control jumps to the catch
            // before any output is set.
            BankFusionThreadLocal.getPersistanceFactory().getStatelessNewInstance(BOName);
            // Reads the bytes back from the cache rather than using resourceData, because on a
            // cache hit the local variable is still null.
            resourceData = (byte[]) getCache().cacheGet(BOName, "BO"); //$NON-NLS-1$
            Hashtable<String, ColumnEntry> attributes = getBOConfigAttributes(resourceData);

            Object boColumnDataType = null;

            // IN and NotIN
            if (comparator != null
                            && (comparator.equalsIgnoreCase("IN") || comparator //$NON-NLS-1$
                                            .equalsIgnoreCase("NOT IN"))) { //$NON-NLS-1$
                for (Map.Entry<String, ColumnEntry> entry : attributes.entrySet()) {

                    // getting the list of columns which are a part of BO xml
                    // except primary keys and version numbers; for IN and
                    // NOT IN only String columns are listed
                    if (!entry.getValue().isPrimaryKey() && !entry.getValue().isVersionNum()) {
                        ColumnEntry columnEntry = entry.getValue();
                        boColumnDataType = columnEntry
                                        .getBaseAttribute(columnEntry.getAttributeType()).getDataType();
                        // The column's type is judged by the class of its DataType's initial
                        // value: a column whose initial value is a String is offered for IN and
                        // NOT IN, while one whose initial value is, say, an Integer is skipped
                        // here but would be listed by the else branch.
                        Object columnDataType = ((DataType) boColumnDataType).getInitialValue();

                        if (columnDataType instanceof String) {
                            HashMap attributesData = new HashMap();
                            // Each column becomes a one-row table whose single tag Tag1 holds the
                            // field name CommonConstants derives from the attribute key; appending
                            // these rows builds the column list in the Hashtable's iteration
                            // order, which is not sorted.
                            attributesData.put("Tag1", //$NON-NLS-1$
                                            CommonConstants.getFieldName(entry.getKey()));

                            outputList.addAll(new VectorTable(attributesData));
                        }

                    }
                }

                setF_OUT_OutPutList(outputList);

                // Loads every organisation group except the one named BFRoot; each becomes a
                // GROUPNAME row.
                List listOfRoles = com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal
                                .getPersistanceFactory()
                                .findByQuery(
                                                "OrganisationGroup", //$NON-NLS-1$
                                                "WHERE f_GROUPNAME!='BFRoot'", //$NON-NLS-1$
                                                null, false);

                if (listOfRoles != null && listOfRoles.size() > 0) {
                    for (int i = 0; i < listOfRoles.size(); i++) {

                        IBOOrganisationGroup boOrganisationGroupObj = (IBOOrganisationGroup) listOfRoles
                                        .get(i);

                        HashMap map = new HashMap();
                        map.put("GROUPNAME", //$NON-NLS-1$
                                        boOrganisationGroupObj.getF_GROUPNAME());
                        table.addAll(new VectorTable(map));
                        // Both outputs are re-set on every pass, so after the loop
                        // groupOrPermission holds one row per group; entitlementsTypes is reset to
                        // an empty table here and replaced below only when entitlement types
                        // exist, so with no groups and no entitlement types it is never set at
                        // all.
                        setF_OUT_groupOrPermission(table);
                        setF_OUT_entitlementsTypes(new VectorTable());
                    }

                }
                List listOfEntitlements = com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal
                                .getPersistanceFactory().findAll(
                                "EntitlementsType", null, false); //$NON-NLS-1$

                if (listOfEntitlements != null && listOfEntitlements.size() > 0) {
                    for (int i = 0; i < listOfEntitlements.size(); i++) {

                        IBOEntitlementsType boEntitlementsTypeObj = (IBOEntitlementsType) listOfEntitlements
                                        .get(i);
                        HashMap map = new HashMap();
                        map.put("ENTITLEMENTSTYPE", //$NON-NLS-1$
                                        boEntitlementsTypeObj.getBoID());
                        entitlement.addAll(new VectorTable(map));
                        setF_OUT_entitlementsTypes(entitlement);
                    }

                }

                // This pair of flags tells the caller to show the group and entitlement lists and
                // hide the permission list; the else branch sets the opposite pair.
                setF_OUT_visibility(true);
                setF_OUT_PermVisibilty(false);
            }

            // for other comparators
            else {

                for (Map.Entry<String, ColumnEntry> entry : attributes.entrySet()) {

                    // getting the list of columns which are a part of BO xml
                    // except primary keys and version numbers
                    if (!entry.getValue().isPrimaryKey() && !entry.getValue().isVersionNum()) {

                        ColumnEntry columnEntry = entry.getValue();
                        // Unlike the IN branch, no data type filter applies, so every column
                        // except primary keys and version numbers is listed.
                        boColumnDataType = columnEntry.getAttributeType();
                        HashMap attributesData = new HashMap();
                        attributesData.put("Tag1", CommonConstants //$NON-NLS-1$
                                        .getFieldName(entry.getKey()));
                        outputList.addAll(new VectorTable(attributesData));

                    }
                }

                setF_OUT_OutPutList(outputList);

                // Loads every Permission record; each adds one PERMISSIONNAME row to
                // groupOrPermission, and when none exist that output stays unset, while
                // entitlementsTypes is never set in this branch.
                List listOfPermissions = com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal
                                .getPersistanceFactory().findAll(
                                "Permission", null, false); //$NON-NLS-1$

                if (listOfPermissions != null && listOfPermissions.size() > 0) {
                    for (int i = 0; i < listOfPermissions.size(); i++) {

                        IBOPermission boPermissionObj = (IBOPermission) listOfPermissions.get(i);

                        HashMap map = new HashMap();
                        map.put("PERMISSIONNAME", boPermissionObj //$NON-NLS-1$
                                        .getF_PERMISSIONNAME());
                        table.addAll(new VectorTable(map));
                        setF_OUT_groupOrPermission(table);

                    }

                }

                setF_OUT_visibility(false);
                setF_OUT_PermVisibilty(true);

            }

        } catch (BankFusionException e) {
            // Only BankFusionException is caught; it is logged as a warning and not rethrown, so
            // the step returns normally with whatever outputs were set before the failure, which
            // is none if the instance call above threw.
            logger.warn("No object found for BO " + BOName, e);//$NON-NLS-1$ 

        }
    }

    /**
     * Looks up the repository service by name on first use and keeps it in repositoryService, so
     * later calls reuse the same reference.
     */
    private IRepositoryService getRepositoryService() {
        if (repositoryService == null) {
            IServiceManager serviceManager = ServiceManagerFactory.getInstance()
                            .getServiceManager();
            repositoryService = (IRepositoryService) serviceManager
                            .getServiceForName("RepositoryService"); //$NON-NLS-1$
        }
        return repositoryService;

    }

    /**
     * Turns descriptor bytes into column entries: the bytes are converted to a String by
     * BankFusionIOSupport and parsed by BOConfig; null bytes skip the conversion, and when
     * BOConfig yields null the freshly created empty Hashtable is returned, so the column loops in
     * process add no rows.
     */
    private Hashtable<String, ColumnEntry> getBOConfigAttributes(byte[] resourceData) {
        BOConfig boconfig = null;

        Hashtable<String, ColumnEntry> attributes = new Hashtable<String, ColumnEntry>();

        String xmlDescriptorAsString = ""; //$NON-NLS-1$
        if (resourceData != null) {
            xmlDescriptorAsString = (String) BankFusionIOSupport.convertFromBytes(resourceData);
        }

        boconfig = BOConfig.getBOConfig(new StringReader(xmlDescriptorAsString));

        if (boconfig != null) {
            attributes = boconfig.getAttributes();
        }

        return attributes;
    }

    /**
     * Unlike getRepositoryService, this fetches the cache service from the service manager on
     * every call; process calls it two times on a cache hit and three on a miss.
     */
    private ICacheService getCache() {
        IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
        return (ICacheService) sm.getServiceForName("CacheService"); //$NON-NLS-1$
    }

}
