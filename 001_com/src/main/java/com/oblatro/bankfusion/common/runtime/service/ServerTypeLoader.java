/*
 * Loads type definitions from the repository. It reads resource rows of type 6, filtered by the
 * rule reader's conditions, and keeps only the newest row for each artefact ID. From each kept row
 * it turns the stored bytes into wrappers keyed by resource ID, and it collects runtime schema
 * data under schema-and-namespace keys. The read runs in a transaction that is rolled back unless
 * it commits. The results are then put into three entries of the non-replication cache, and the
 * wrapper table is returned.
 */
package com.oblatro.bankfusion.common.runtime.service;

import com.oblatro.bankfusion.common.service.ITypeFactoryLoader;
import com.oblatro.bankfusion.subsystem.repository.runtime.util.BFRuleReader;
import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ServerTypeLoader implements ITypeFactoryLoader {

    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Static and shared by every instance; set on the first lookup and reused afterwards.
     */
    static private IRepositoryService repositoryService;
    private static final transient Log logger = LogFactory.getLog(ServerTypeLoader.class
            .getName());

    /**
     * @return private persistence factory
     */
    protected static IPersistenceObjectsFactory getPrivateFactory() {
        // Looks up the persistence service by name on every call rather than caching it.
        final IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
        final IPersistenceObjectsFactory factory = ((IPersistenceService) sm
                .getServiceForName("PersistenceService")).getPrivatePersistenceFactory(true);
        return factory;
    }

    @SuppressWarnings("unchecked")
    public Object getData() {
        // get last published resource for each artefact id

        Map<String , String> hashForXSDKey = new HashMap<String , String>();

        Map<String, byte[]> hashForXSDRuntimeResource = new HashMap<String, byte[]>();
        ICacheService cache = null ;
        IBOResource resourceRow;

        Iterator<IBOResource> resourceIterator = null;
        ArrayList params = new ArrayList();
        // This value binds the f_TYPE placeholder, so it must come before the rule parameters,
        // which follow in the same order as their conditions in the where clause.
        params.add(Integer.valueOf(6));
        params.addAll(BFRuleReader.getParamsList());
        StringBuffer whereClause = new StringBuffer();
        // Sorting by artefact ID and then by last published date, newest first, puts the newest
        // row of each artefact at the head of its group, which the loop below depends on.
        whereClause.append("WHERE f_TYPE = ?").append(BFRuleReader.getWhereClauseWithRules()).append(" ORDER BY f_ARTEFACTID , f_LASTPUBLISHED DESC ");
        final Hashtable attrTypeTable = new Hashtable();
        String resourceName = "";
        byte[] resourceData;
        byte[] bufferForRuntimeData;
        Wrapper wrapper;
        repositoryService = getRepositoryService();

        // The transaction begins outside the try, so if beginTransaction itself fails there is no
        // rollback.
        repositoryService.getPersistenceFactory().beginTransaction();
        boolean committed = false;
        try {

        resourceIterator = (Iterator<IBOResource>) repositoryService
        .getResource(whereClause.toString(), params, false);


        while (resourceIterator.hasNext()) {
            resourceRow = resourceIterator.next();
            // Only the first row of each artefact group is handled, which is the newest one,
            // because later rows repeat the ID held in resourceName.
            if (!resourceName.equals(resourceRow.getF_ARTEFACTID())) {

                resourceName = resourceRow.getF_ARTEFACTID();
                resourceData = resourceRow.getF_RESOURCEDATA();

                bufferForRuntimeData = resourceRow.getF_RESOURCEDATARUNTIME();

                if (bufferForRuntimeData != null && bufferForRuntimeData.length != 0) {
                    String nameSpace = resourceRow.getF_NAMESPACE();
                    String schemaName = resourceRow.getF_SCHEMANAME();
                    // For example, schema "Cust" with namespace "urn:a" gives the key
                    // "Cust#urn:a". A null schema name becomes the text "null" in the key.
                    String key = new StringBuilder(String.valueOf(schemaName)).append('#').append(nameSpace).toString();
                    hashForXSDKey.put(resourceName, key);

                    // The first artefact stored under a key wins, so later artefacts with the same
                    // schema and namespace do not replace it.
                    if (hashForXSDRuntimeResource.get(key) == null)
                        hashForXSDRuntimeResource.put(key, bufferForRuntimeData);
                    // also store the runtime data under the schema name alone
                    // when there is no data for it yet
                    if (hashForXSDRuntimeResource.get(schemaName) == null
                            || hashForXSDRuntimeResource.get(schemaName).length == 0)
                        hashForXSDRuntimeResource.put(schemaName, bufferForRuntimeData);

                }

                if (resourceData != null && resourceData.length != 0) {
                    // If the bytes do not form a Wrapper, the cast throws and the finally block
                    // rolls the transaction back.
                    wrapper = (Wrapper) BankFusionIOSupport.convertFromBytes(resourceData);
                    // duplicate resource ids keep the first entry
                    if (!attrTypeTable.containsKey(wrapper.getResourceID())) {
                        attrTypeTable.put(wrapper.getResourceID(), wrapper);
                    }
                }

            }
        }
        repositoryService.getPersistenceFactory().commitTransaction();
        // The flag is set only after the commit returns, so the finally block rolls back if any
        // step before or during the commit throws.
        committed = true;
        } finally {
            if (!committed) {
                repositoryService.getPersistenceFactory().rollbackTransaction();
            }
        }
        final IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
        cache = (ICacheService) sm.getServiceForName("CacheService");


        // The cache gets a copy of the table, so the returned table and the cached one are
        // separate maps that share the same wrapper objects.
        Hashtable newHash = new Hashtable(attrTypeTable);
        cache.putCacheObject("bfNonReplicationCache", "LoadedAttributeCacheKey",
                "AttributeCacheKey", newHash);

        // Unlike the wrapper table, the two schema maps are cached as they are, without a copy.
        cache.putCacheObject("bfNonReplicationCache", "SchemaKey",
                "SchemaKeyCacheKey", hashForXSDKey);
        cache.putCacheObject("bfNonReplicationCache", "LoadedRuntimeDataCacheKey",
                "XsdRuntimeDataCacheKey", hashForXSDRuntimeResource);

        return attrTypeTable;
    }

    /**
     * Does nothing, so the data is reloaded only when getData is called again.
     */
    public void refresh() {
    }

    private static IRepositoryService getRepositoryService() {
        if (repositoryService == null) {
            IServiceManager serviceManager = ServiceManagerFactory
                    .getInstance().getServiceManager();
            repositoryService = (IRepositoryService) serviceManager
                    .getServiceForName("RepositoryService");
        }
        return repositoryService;

    }

}
