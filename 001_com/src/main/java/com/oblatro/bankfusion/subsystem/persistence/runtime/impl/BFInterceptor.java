/*
 * Hibernate interceptor that queues create, update and delete audit entries on a thread-local list
 * during a transaction and hands them to the audit service after completion. Each transaction gets
 * a new GUID in transactionID, which is stamped on every queued entry and cleared when the
 * transaction completes. findDirty replaces Hibernate's dirty check: it ignores null-versus-empty
 * differences for strings, byte arrays and maps. On auditable BOs it also writes last-modified,
 * system-date and, with referral on, approval columns whenever another property changed. Loaded
 * null strings and byte arrays become empty values; on save and flush, empty strings go back to
 * null unless the cached database product name contains ORACLE.
 */
package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import com.oblatro.bankfusion.subsystem.audit.IDefaultAuditEntry;
import com.oblatro.bankfusion.subsystem.audit.mbean.impl.AuditService;
import com.oblatro.bankfusion.subsystem.audit.runtime.impl.DefaultAuditEntry;
import com.oblatro.bankfusion.subsystem.audit.runtime.impl.PersistenceAuditEntry;
import com.fennomex.bankfusion.bo.refimpl.BOCodeResourceImpl;
import com.fennomex.bankfusion.bo.refimpl.BOResourceImpl;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.persistence.hibernatesupport.IPersistenceLoader;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;
import com.fennomex.bankfusion.utils.GUIDGen;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.CallbackException;
import org.hibernate.EmptyInterceptor;
import org.hibernate.Transaction;
import org.hibernate.type.BinaryType;
import org.hibernate.type.ComponentType;
import org.hibernate.type.StringType;
import org.hibernate.type.Type;

public class BFInterceptor extends EmptyInterceptor {

    private static final long serialVersionUID = 1L;

    /**
     * Holds a fresh GUID from afterTransactionBegin until afterTransactionCompletion and is copied
     * into each audit entry queued in between. Entries queued when no transaction has begun carry
     * the empty string. This field belongs to the interceptor instance, while the entry list lives
     * in BankFusionThreadLocal.
     */
    private String transactionID = "";

    private final static transient Log LOG = LogFactory.getLog(BFInterceptor.class.getName());

    /**
     * Cache key under which getDBProductName stores the database product name in the
     * bfNonReplicationCache region.
     */
    private static final String DBPRODUCTNAME = "DBDriverName";

    @Override
    public void afterTransactionBegin(Transaction trans) {
        // Each begin overwrites the previous ID, so entries queued earlier keep whatever ID was
        // current when they were created.
        transactionID = GUIDGen.getNewGUID();
        if (LOG.isDebugEnabled()) {
            LOG.debug("-CREATE TRANSID:[" + transactionID + "]");
        }

        // With detailed auditing on, a TxBegin entry built from the current thread's environment
        // is sent at once rather than queued.
        if (getAuditService().getDetailedAuditingRequired()) {
            IDefaultAuditEntry defaultEntry = DefaultAuditEntry.create(BankFusionThreadLocal.getBankFusionEnvironment());
            defaultEntry.setCategoryName("TxBegin");
            getAuditService().audit(defaultEntry);
        }
    }

    @Override
    public void afterTransactionCompletion(Transaction trans) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("-REMOVE TRANSID:[" + transactionID + "], COMMITTED");
        }

        Iterator iter = BankFusionThreadLocal.getAuditEntryList().iterator();
        PersistenceAuditEntry entry;
        if (LOG.isDebugEnabled()) {
            LOG.debug("Iterating through audit entries");
        }
        // Entries are sent only when CRUD auditing is on and the transaction committed; otherwise
        // the cleanup below simply drops them.
        if (getAuditService().getCRUDAuditRequired() && (trans == null || trans.wasCommitted())) {
            // The condition also passes when the transaction is null, so queued entries are sent
            // in that case too.
            while (iter.hasNext()) {
                entry = (PersistenceAuditEntry) iter.next();
                if (LOG.isDebugEnabled()) {
                    LOG.debug(entry);
                }
                // Entries are sent in the order the callbacks queued them.
                getAuditService().audit(entry);
            }
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("done");
        }
        // Cleared before the list cleanup so a finished transaction's ID is not stamped on entries
        // queued afterwards.
        transactionID = "";
        if (LOG.isDebugEnabled()) {
            LOG.debug("Cleaning up audit entries.");
        }
        // The list is emptied from the front after both commit and rollback, so the thread's next
        // transaction starts with no leftover entries.
        while (BankFusionThreadLocal.getAuditEntryList().size() > 0) {
            BankFusionThreadLocal.getAuditEntryList().remove(0);
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("<");
        }
    }

    /**
     * The service is looked up by name on every call, not cached, and the cast assumes the
     * registered AuditService is of this class.
     */
    private AuditService getAuditService() {
        IServiceManager serviceMgr = ServiceManagerFactory.getInstance().getServiceManager();
        return (AuditService) serviceMgr.getServiceForName("AuditService");
    }

    @Override
    public boolean onFlushDirty(Object entity, Serializable identity, Object[] currentState, Object[] previousState,
            String[] propertyNames, Type[] types) {
        if (LOG.isDebugEnabled()) {
            LOG.debug(" BFInterceptor : onFlushDirty called");
        }
        if (LOG.isDebugEnabled()) {
            StringBuffer logBuffer = new StringBuffer();
            logBuffer.append("> entity: "); //$NON-NLS-1$
            logBuffer.append(entity);
            logBuffer.append(" ,id: "); //$NON-NLS-1$
            logBuffer.append(identity);
            logBuffer.append(" ,currentState:"); //$NON-NLS-1$
            logBuffer.append(currentState);
            logBuffer.append(" ,previousState: "); //$NON-NLS-1$
            logBuffer.append(previousState);
            logBuffer.append(" ,propertyNames: "); //$NON-NLS-1$
            logBuffer.append(propertyNames);
            logBuffer.append(" ,types: "); //$NON-NLS-1$
            logBuffer.append(types);
            LOG.debug(logBuffer);
        }

        // Throws ClassCastException for entities not derived from SimplePersistentObjectImpl. The
        // entity's own dirty-field map, not Hibernate's state arrays, supplies the UPDATE detail.
        SimplePersistentObjectImpl persistentEntity = (SimplePersistentObjectImpl) entity;
        Map dirtyMap = persistentEntity.getDirtyFields();
        if (LOG.isDebugEnabled()) {
            LOG.debug("Checking for dirty fields.");
        }
        // A null or empty map means nothing was recorded as changed, so no entry is queued and the
        // dirty map is not cleared.
        if (dirtyMap != null && !dirtyMap.isEmpty()) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("Getting dirty fields.");
            }
            if (getAuditService().getCRUDAuditRequired()) {
                PersistenceAuditEntry entry = PersistenceAuditEntry.create();

                entry.setDetailFields(dirtyMap);
                entry.setOperation("UPDATE");
                entry.setPrimaryData(persistentEntity.getBOName());
                // Resource BOs are identified by their artefact ID, and any other entity by its
                // Hibernate identifier's string form. onSave and onDelete choose the same way.
                if (entity instanceof BOResourceImpl) {
                    BOResourceImpl resourceObjcet = (BOResourceImpl) entity;
                    entry.setSecondaryData(resourceObjcet.getF_ARTEFACTID().toString());
                } else if (entity instanceof BOCodeResourceImpl) {
                    BOCodeResourceImpl codeResourceObject = (BOCodeResourceImpl) entity;
                    entry.setSecondaryData(codeResourceObject.getF_ARTEFACTID().toString());
                } else {
                    entry.setSecondaryData(identity.toString());
                }
                entry.setTransactionId(transactionID);
                BankFusionThreadLocal.getAuditEntryList().add(entry);
            }
            // Cleared even when CRUD auditing is off, so the next flush of this entity starts from
            // an empty dirty map.
            persistentEntity.emptyDirtyFields();
            
        } else {
            if (LOG.isDebugEnabled()) {
                LOG.debug("No dirty fields.");
            }
        }

        // A null name means the persistence factory is not the Hibernate one, and empty strings
        // are then left unchanged.
        String dbDriver = getDBProductName();
        if (dbDriver != null) {
            // For any product name not containing ORACLE, empty strings are written as null,
            // reversing the null-to-empty conversion done in onLoad.
            if (!dbDriver.contains("ORACLE")) {
                replaceEmptyStringWithNull(currentState, propertyNames, types);
            }
        }
        return super.onFlushDirty(entity, identity, currentState, previousState, propertyNames, types);
    }

    @Override
    public boolean onSave(Object entity, Serializable identity, Object[] state, String[] propertyNames, Type[] types) {
        if (LOG.isDebugEnabled()) {
            LOG.debug(" BFInterceptor : onSave called");
        }
        if (getAuditService().getCRUDAuditRequired()) {
            PersistenceAuditEntry entry = PersistenceAuditEntry.create();

            // The full property and state arrays are recorded, since a new row has no previous
            // state to compare against.
            entry.setDetailFields(propertyNames, state);
            entry.setOperation("CREATE");
            entry.setPrimaryData(((SimplePersistentObjectImpl) entity).getBOName());
            if (entity instanceof BOResourceImpl) {
                BOResourceImpl resourceObjcet = (BOResourceImpl) entity;
                entry.setSecondaryData(resourceObjcet.getF_ARTEFACTID().toString());
            } else if (entity instanceof BOCodeResourceImpl) {
                BOCodeResourceImpl codeResourceObject = (BOCodeResourceImpl) entity;
                entry.setSecondaryData(codeResourceObject.getF_ARTEFACTID().toString());
            } else {
                // Uses the identifier Hibernate passes to onSave for the new entity.
                entry.setSecondaryData(identity.toString());
            }
            entry.setTransactionId(transactionID);
            BankFusionThreadLocal.getAuditEntryList().add(entry);
        }

        // Same empty-to-null rule as onFlushDirty, applied to the state about to be inserted.
        String dbDriver = getDBProductName();
        if (dbDriver != null) {
            if (!dbDriver.contains("ORACLE")) {
                replaceEmptyStringWithNull(state, propertyNames, types);
            }
        }
        return super.onSave(entity, identity, state, propertyNames, types);
    }

    @Override
    public void onDelete(Object entity, Serializable identity, Object[] state, String[] propertyNames, Type[] types) {
        if (LOG.isDebugEnabled()) {
            StringBuffer logBuffer = new StringBuffer();
            logBuffer.append("> entity: "); //$NON-NLS-1$
            logBuffer.append(entity);
            logBuffer.append(" ,id: "); //$NON-NLS-1$
            logBuffer.append(identity);
            logBuffer.append(" ,propertyNames: "); //$NON-NLS-1$
            logBuffer.append(propertyNames);
            logBuffer.append(" ,types: "); //$NON-NLS-1$
            logBuffer.append(types);
            LOG.debug(logBuffer);
        }
        if (getAuditService().getCRUDAuditRequired()) {
            PersistenceAuditEntry entry = PersistenceAuditEntry.create();

            // Records the state the row held when it was deleted.
            entry.setDetailFields(propertyNames, state);
            entry.setOperation("DELETE");
            entry.setPrimaryData(((SimplePersistentObjectImpl) entity).getBOName());
            if (entity instanceof BOResourceImpl) {
                BOResourceImpl resourceObjcet = (BOResourceImpl) entity;
                entry.setSecondaryData(resourceObjcet.getF_ARTEFACTID().toString());
            } else if (entity instanceof BOCodeResourceImpl) {
                BOCodeResourceImpl codeResourceObject = (BOCodeResourceImpl) entity;
                entry.setSecondaryData(codeResourceObject.getF_ARTEFACTID().toString());
            } else {
                entry.setSecondaryData(identity.toString());
            }
            entry.setTransactionId(transactionID);
            BankFusionThreadLocal.getAuditEntryList().add(entry);
        }
        // No empty-string conversion is needed here, because nothing is written back for a delete.
        super.onDelete(entity, identity, state, propertyNames, types);
        if (LOG.isDebugEnabled()) {
            LOG.debug("<");
        }
    }

    @Override
    public void onCollectionUpdate(Object collection, Serializable key) throws CallbackException {
        // Collection changes are only logged at warn level; none of them produces an audit entry.
        LOG.warn("onCollectionUpdate called");
        super.onCollectionUpdate(collection, key);
    }

    @Override
    public void onCollectionRemove(Object collection, Serializable key) throws CallbackException {
        LOG.warn("onCollectionRemove called");
        super.onCollectionRemove(collection, key);
    }

    @Override
    public void onCollectionRecreate(Object collection, Serializable key) throws CallbackException {
        LOG.warn("onCollectionRecreate called");
        super.onCollectionRecreate(collection, key);
    }

    /**
     * Overrides Hibernate's onLoad. Null StringType slots become "" and null BinaryType slots
     * become a zero-length array; other types stay null. It returns true when any slot changed,
     * telling Hibernate the state array was modified. Example: {null, "A", null} typed String,
     * String, Binary becomes {"", "A", byte[0]} and returns true.
     */
    public boolean onLoad(Object entity, Serializable identity, Object[] state, String[] propertyNames, Type[] types) {
        boolean modified = false;

        for (int i = 0; i < state.length; i++) {

            if (types[i] instanceof StringType) {
                if (state[i] == null) {
                    state[i] = "";
                    if (LOG.isDebugEnabled()) {
                        LOG.debug("State of property of StringType :  " + propertyNames[i]
                                + " has been modified during Load operation.");
                    }
                    modified = true;
                }
            }

            if (types[i] instanceof BinaryType) {
                if (state[i] == null) {
                    state[i] = new byte[0];
                    if (LOG.isDebugEnabled()) {
                        LOG.debug("State of " + propertyNames[i] + " has been modified during Load operation.");
                    }
                    modified = true;
                }
            }

            // Runs for every type, but string and binary slots were already filled above, so only
            // other types still null are logged here.
            if (state[i] == null) {
                if (LOG.isDebugEnabled()) {
                    LOG.debug("State of property" + propertyNames[i] + " is NULL" + types[i].toString());
                }
            }

        }

        return modified;
    }

    @Override
    public String toString() {
        final StringBuffer objectAsString = new StringBuffer(52);

        // Includes the current thread's queued entries, not only this interceptor's own state.
        objectAsString.append("BFAuditInterceptor (" + "transactionID: " + transactionID);
        objectAsString.append("auditEntries: " + BankFusionThreadLocal.getAuditEntryList());
        objectAsString.append(" )");
        return objectAsString.toString();
    }

    /**
     * Reads the cached name first. On a miss it asks the Hibernate persistence loader for the
     * database in use, uppercases the name and caches it. Returns null when the factory is another
     * implementation; nothing is cached then, so the lookup repeats on every call.
     */
    private String getDBProductName() {
        IServiceManager serviceMgr = ServiceManagerFactory.getInstance().getServiceManager();
        ICacheService cache = (ICacheService) serviceMgr.getServiceForName("CacheService");
        String dbName = (String) cache.getCacheObject("bfNonReplicationCache", DBPRODUCTNAME,
                "DBProductKey");
        if (dbName != null) {
            return dbName;
        }

        IPersistenceService pService = (IPersistenceService) serviceMgr
                .getServiceForName("PersistenceService");
        if (pService.getPersistenceFactory() instanceof HibernatePersistenceObjectsFactory) {
            HibernatePersistenceObjectsFactory factory = (HibernatePersistenceObjectsFactory) pService
                    .getPersistenceFactory();
            IPersistenceLoader pLoader = factory.getLoader();
            // Uppercased before caching so the callers' contains("ORACLE") test matches whatever
            // case the loader reports.
            dbName = pLoader.getDatabaseInUse().toUpperCase();
            cache.putCacheObject("bfNonReplicationCache", DBPRODUCTNAME, "DBProductKey", dbName);
            return dbName;
        }
        return null;
    }

    /**
     * Mutates the state array in place. Only StringType slots equal to "" change; nulls and other
     * types are untouched. Example: {"", "X", null} becomes {null, "X", null}.
     */
    private void replaceEmptyStringWithNull(Object[] state, String[] propertyNames, Type[] types) {
        boolean modified;
        for (int i = 0; i < state.length; i++) {
            
            // Reset for each property so the log line reports only this slot's change.
            modified = false;

            if (types[i] instanceof StringType) {
                if (state[i] != null) {
                    if (state[i].equals("")) {
                        state[i] = null;
                        modified = true;
                    }
                }

                if (modified) {
                    if (LOG.isDebugEnabled()) {
                        LOG.debug("State of property of StringType :  " + propertyNames[i]
                                + " has been modified and set to NULL while saving to database");
                    }
                }
            }
        }
    }

    /**
     * Hibernate treats the returned indices as the dirty properties. Because this never returns
     * null, Hibernate's own comparison is not used, and an empty array means the entity is clean.
     * Computing the indices can also write audit stamps into currentState.
     */
    public int[] findDirty(Object entity, Serializable identity, Object[] currentState, Object[] previousState,
            String[] propertyNames, Type[] types) {
        
        ArrayList<Integer> mList = new ArrayList<Integer>();
        updateDirtyIndices(currentState, previousState, types, mList, propertyNames, entity);

        if (mList.isEmpty()) {
            return new int[0];
        }

        // Unboxed copy in insertion order: changed properties first, then any audit columns
        // stamped by auditBOOnUpdate.
        int[] intarray = new int[mList.size()];
        int arrayIndex = 0;
        for (Iterator iterator = mList.iterator(); iterator.hasNext();) {
            int dirtyIndex = ((Integer) iterator.next()).intValue();
            intarray[arrayIndex++] = dirtyIndex;
        }

        return intarray;
    }

    /**
     * Compares each property's current and previous values and appends changed indices to mList.
     * For auditable BOs it first records the index of each of the five audit columns. Four of them
     * skip the comparison; RECSYSDATE is still compared like an ordinary property.
     */
    private void updateDirtyIndices(Object[] currentState, Object[] previousState, Type[] types,
            ArrayList<Integer> mList, String[] propertyNames, Object entity) {

        Map<String, Integer> auditValuMap = new HashMap<String, Integer>();
        
        for (int i = 0; i < currentState.length; i++) {
            
            // If audit is required for current entity/BO.
            if (entity instanceof SimplePersistentObjectImpl
                    && AuditBOColumns.isBOAuditable(((SimplePersistentObjectImpl) entity).getBOName())) {
                // Populate map with last modified date, last modified by, approved by, approved date and system date
                if (propertyNames[i].equals("f_RECLASTMODIFIEDDATE")) {
                    auditValuMap.put("RECLASTMODIFIEDDATE", i);
                    continue;
                }
                else if (propertyNames[i].equals("f_RECLASTMODIFIEDBY")) {
                    auditValuMap.put("RECLASTMODIFIEDBY", i);
                    continue;
                }
                else if (propertyNames[i].equals("f_RECAPPROVEDBY")) {
                    auditValuMap.put("RECAPPROVEDBY", i);
                    continue;
                }
                else if (propertyNames[i].equals("f_RECAPPROVEDDATE")) {
                    auditValuMap.put("RECAPPROVEDDATE", i);
                    continue;
                }
                else if (propertyNames[i].equals("f_RECSYSDATE")) {
                    // No continue here, so RECSYSDATE falls through to the comparison below; that
                    // is why auditDataOnUpdate checks for its index before adding it.
                    auditValuMap.put("RECSYSDATE", i);
                }
            }

            // With no previous state nothing is compared, so mList stays empty and auditBOOnUpdate
            // returns without stamping.
            if (previousState == null)
                continue;
            
            Object currItrPrvStateObj = previousState[i];
            Object currItrCurStateObj = currentState[i];
            
            // Arrays.equals counts two nulls as equal. Only a change from null to an empty array
            // is ignored; a change from empty to null still counts as dirty.
            if (types[i] instanceof BinaryType) {
                if (!Arrays.equals((byte[]) currItrCurStateObj, (byte[]) currItrPrvStateObj)) {
                    // A null value replaced by the empty byte array is not treated as a change.
                    if (currItrCurStateObj != null
                            && ((byte[]) currItrCurStateObj).length == 0
                            && currItrPrvStateObj == null) {
                        continue;
                    }
                    mList.add(i);
                }
                continue;
            }

            // Both null means unchanged, so the slot is skipped.
            if (currItrPrvStateObj != null || currItrCurStateObj != null) {

                // Example: previous null and current "" is clean, matching the onLoad conversion.
                // Previous "A" and current null is dirty. Previous "A" and current "B" falls
                // through to the checks below and is marked dirty, because a String is not a Map.
                if (types[i] instanceof StringType) {
                    if (currItrPrvStateObj != null && currItrCurStateObj != null) {
                        if (currItrCurStateObj.equals(currItrPrvStateObj))
                            continue;
                    } else {
                        // check for empty string
                        if (currItrCurStateObj != null && currItrCurStateObj.equals("")) {
                            continue;
                        } else {
                            // Both values cannot be null at this point and one of the values would
                            // have been null, so the states definitely differ.
                            mList.add(i);
                            continue;
                        }
                    }
                } else {
                    if (types[i] instanceof ComponentType) {
                        // An empty map replacing a null value, or the reverse, is not treated as a change.
                        if (currItrCurStateObj instanceof HashMap) {
                            if (((HashMap) currItrCurStateObj).isEmpty() && currItrPrvStateObj == null) {
                                continue;
                            }
                        } else if (currItrPrvStateObj instanceof HashMap) {
                            if (currItrCurStateObj == null && ((HashMap) currItrPrvStateObj).isEmpty()) {
                                continue;
                            }
                        }
                    }

                    // After the map exceptions above, exactly one null side counts as a change.
                    if (currItrCurStateObj == null && currItrPrvStateObj != null
                        || currItrPrvStateObj == null && currItrCurStateObj != null) {
                        mList.add(i);
                        continue;
                    }
                }

                // Every path that reaches this line has both values non-null.
                if (currItrCurStateObj.equals(currItrPrvStateObj))
                    continue;

                // Unequal values are dirty unless both are maps whose entries match under the
                // null-versus-empty rules in checkForUDFStateObjects.
                if (checkForUDFStateObjects(currItrPrvStateObj, currItrCurStateObj)) {
                    mList.add(i);
                    continue;
                }
            }

        }
        
        // Audit data for update.
        auditBOOnUpdate(currentState, mList, entity, auditValuMap);

    }

    /**
     * For maps, any of these makes the value dirty: different sizes, a key missing from the
     * previous map, one null value (unless the current one is ""), or an unequal pair. Example:
     * current {A:"", B:1} against previous {A:null, B:1} returns false. The previous value is cast
     * to Map, so it must be a map whenever the current one is.
     */
    private boolean checkForUDFStateObjects(Object currItrPrvStateObj, Object currItrCurStateObj) {
        boolean makeDirty = true;
        
        // Check to see if the current state of the object is a Map or not.
        // If yes then it might have UDFs which has to be compared
        // If not then this returns true indicating that the data is dirty.
        if (currItrCurStateObj instanceof Map) {
            makeDirty = false;
            if (((Map) currItrCurStateObj).size() == ((Map) currItrPrvStateObj).size()) {
                Map currItrCurStateObjMap = (Map) currItrCurStateObj;
                Map currItrPrvStateObjMap = (Map) currItrPrvStateObj;         
                Iterator currItrCurStateObjMapItr = currItrCurStateObjMap.keySet().iterator();

                while (currItrCurStateObjMapItr.hasNext()) {
                    // Keys are matched against the previous map by their toString() form.
                    String currItrCurStateObjKey = currItrCurStateObjMapItr.next().toString();
                    if (currItrPrvStateObjMap.containsKey(currItrCurStateObjKey)) {
                        Object currItrCurStateObjValue = currItrCurStateObjMap.get(currItrCurStateObjKey);
                        Object currItrPrvStateObjValue = currItrPrvStateObjMap.get(currItrCurStateObjKey);
                        // If both the values are null then continue and check for next value
                        if (currItrCurStateObjValue == null && currItrPrvStateObjValue == null) {
                            continue;
                        } else {
                            // If only one of the values is null, the change is ignored when the
                            // current value is an empty string.
                            if (currItrCurStateObjValue == null || currItrPrvStateObjValue == null) {                                
                                // check for empty string
                                if (currItrCurStateObjValue != null && currItrCurStateObjValue instanceof String
                                        && currItrCurStateObjValue.equals("")) {
                                    continue;
                                } else {
                                    // Both values cannot be null at this point and one of the values would
                                    // have been null, so the states definitely differ.
                                    makeDirty = true;
                                    break;
                                }
                            }
                            // Both values are non-null here, and the first unequal pair ends the
                            // scan.
                            makeDirty = !currItrCurStateObjValue.equals(currItrPrvStateObjValue);
                            if (makeDirty)
                                break;
                        }
                    } else {
                        makeDirty = true;
                        break;
                    }
                }
            } else {
                makeDirty = true;
            }
        }
        
        return makeDirty;
    }

    /**
     * Stamps only when some real property changed, AuditBOColumns supplies a non-empty modifier,
     * the BO is auditable and the entity is not new. Otherwise currentState and mList are left as
     * they are.
     */
    private void auditBOOnUpdate(Object[] currentState, ArrayList<Integer> mList, Object entity,
            Map<String, Integer> auditValuMap) {
        // Please note that, reference object can only be of type SimplePersistentObjectImpl.

        // If modifiedList is empty or if modifiedBy is empty return.
        if (mList.isEmpty() || AuditBOColumns.getCreatedByORModifiedBy() == null
                || AuditBOColumns.getCreatedByORModifiedBy().equals("")) {
            return;
        }

        SimplePersistentObjectImpl persistentEntity = (SimplePersistentObjectImpl) entity;
        if (!AuditBOColumns.isBOAuditable(persistentEntity.getBOName()) || persistentEntity.isNewInstance()) {
            return;
        }
        else {
            
             // Approval columns are stamped only when referral is on. The modified-by,
             // modified-date and system-date columns are stamped on every call that reaches here.
             if (AuditBOColumns.isReferralOn()) {
                 auditReferralDataOnUpdate(currentState, mList, auditValuMap);
             }

            // Audit data for last modified by, last modified date and system date.
             auditDataOnUpdate(currentState, mList, auditValuMap);
        }
    }

    /**
     * Writes the AuditBOColumns values into currentState and lists their indices as dirty so the
     * update includes them. All three keys must be present in auditValuMap, because a missing one
     * unboxes null and throws NullPointerException. Example: a change at index 3 with these
     * columns at 5, 6 and 7 leaves mList as [3, 5, 6, 7].
     */
    private void auditDataOnUpdate(Object[] currentState, ArrayList<Integer> mList, Map<String, Integer> auditValuMap) {
        currentState[auditValuMap.get("RECLASTMODIFIEDDATE")] = AuditBOColumns
                .getCreatedByORModifiedDate();
        // Added without a duplicate check, because this column skipped the comparison and cannot
        // already be listed.
        mList.add(auditValuMap.get("RECLASTMODIFIEDDATE"));

        currentState[auditValuMap.get("RECLASTMODIFIEDBY")] = AuditBOColumns
                .getCreatedByORModifiedBy();
        mList.add(auditValuMap.get("RECLASTMODIFIEDBY"));

        currentState[auditValuMap.get("RECSYSDATE")] = AuditBOColumns
                .getCreatedOnORModifiedOnTime();
        // RECSYSDATE was compared like any other property and may already be listed, so it is
        // added only if absent.
        if (!mList.contains(auditValuMap.get("RECSYSDATE")))
            mList.add(auditValuMap.get("RECSYSDATE"));
    }

    /**
     * Both approval columns skipped the comparison in updateDirtyIndices, so adding them cannot
     * create duplicates in mList.
     */
    private void auditReferralDataOnUpdate(Object[] currentState, ArrayList<Integer> mList,
            Map<String, Integer> auditValuMap) {
        currentState[auditValuMap.get("RECAPPROVEDBY")] = AuditBOColumns
                .getApprovedBy();
        mList.add(auditValuMap.get("RECAPPROVEDBY"));

        currentState[auditValuMap.get("RECAPPROVEDDATE")] = AuditBOColumns
                .getApprovedDate();
        mList.add(auditValuMap.get("RECAPPROVEDDATE"));
    }

}
