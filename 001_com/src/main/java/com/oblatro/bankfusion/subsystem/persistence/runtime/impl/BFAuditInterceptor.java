/*
 * Gathers audit entries for the creates, updates and deletes made in a Hibernate session, and
 * sends them to the audit service only when the transaction commits. afterTransactionBegin sets a
 * new GUID as the transaction ID. onSave, onFlushDirty and onDelete stamp that ID on each
 * PersistenceAuditEntry they add to auditEntries. afterTransactionCompletion sends the entries if
 * the transaction committed, then clears the list and the ID either way. The dirty check, saves
 * and deletes also go on to a wrapped runtime interceptor, and onLoad can replace null string and
 * binary values as they are loaded.
 */
package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import com.oblatro.bankfusion.subsystem.audit.mbean.impl.AuditService;
import com.oblatro.bankfusion.subsystem.audit.runtime.impl.PersistenceAuditEntry;
import com.fennomex.bankfusion.core.BankFusionSystem;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.GUIDGen;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.CallbackException;
import org.hibernate.EmptyInterceptor;
import org.hibernate.Interceptor;
import org.hibernate.Transaction;
import org.hibernate.type.BinaryType;
import org.hibernate.type.StringType;
import org.hibernate.type.Type;

public class BFAuditInterceptor extends EmptyInterceptor {

	private static final long serialVersionUID = 1L;

	public static final String cvsRevision = "$Revision: 1.5 $";
	/**
	 * Empty outside a transaction: it starts as "" and goes back to "" after each completion, so
	 * an entry queued before afterTransactionBegin carries an empty ID.
	 */
	String transactionID = "";

	private static final transient Log logger;

	static {
		Tracer
				.register("$Revision: 1.5 $");
		logger = LogFactory.getLog(BFAuditInterceptor.class.getName());
	}

	/**
	 * Raw list of PersistenceAuditEntry objects, filled by onSave, onFlushDirty and onDelete and
	 * emptied in afterTransactionCompletion.
	 */
	private ArrayList auditEntries = new ArrayList();

	/**
	 * The interceptor of the runtime's session factory, which decides the dirty properties of an
	 * update and sees the changes, new and removed records of the business objects (BO history);
	 * none (Hibernate's own dirty check) unless given.
	 */
	private Interceptor runtimeInterceptor = EmptyInterceptor.INSTANCE;

	/**
	 * Leaves runtimeInterceptor as EmptyInterceptor.INSTANCE, so this instance does no handing on
	 * beyond Hibernate's defaults.
	 */
	public BFAuditInterceptor() {

		if (logger.isDebugEnabled()) {
			logger.debug("Done.");
		}
	}

	/**
	 * @param runtimeInterceptor
	 *            the interceptor of the session factory, to which the dirty check, saves and deletes
	 *            are handed on
	 */
	public BFAuditInterceptor(Interceptor runtimeInterceptor) {
		this();
		this.runtimeInterceptor = runtimeInterceptor;
	}

	/**
	 * Hands the dirty check on to the runtime's interceptor: its indices of the changed properties
	 * are the ones written in the update.
	 */
	public int[] findDirty(Object entity, Serializable id, Object[] currentState, Object[] previousState,
			String[] propertyNames, Type[] types) {
		// With the default EmptyInterceptor this returns null, which makes Hibernate run its own
		// dirty check.
		return runtimeInterceptor.findDirty(entity, id, currentState, previousState, propertyNames, types);
	}
	
	public void afterTransactionBegin (Transaction tx) {
		//apply a transactionID for identifying this unit of work.
		transactionID = GUIDGen.getNewGUID();
		
		if (logger.isDebugEnabled()){
			logger.debug("-CREATE TRANSID:["+transactionID+"]");
		}
	}

	public void afterTransactionCompletion (Transaction tx) {
		// Only a committed transaction is audited; the entries of a rolled-back one are dropped by
		// the clearing below without being sent.
		if (tx.wasCommitted())
		{
			if (logger.isDebugEnabled())
				logger.debug("-REMOVE TRANSID:["+transactionID+"], COMMITTED");
		
			Iterator it = auditEntries.iterator();
			if (logger.isDebugEnabled()){
				logger.debug("Iterating through audit entries");
			}
			while (it.hasNext())
			{
				PersistenceAuditEntry entry = (PersistenceAuditEntry) it.next();
				if (logger.isDebugEnabled()){
					logger.debug(entry);
				}
				// The service is looked up again for each entry; if audit throws, the loop stops
				// and the clearing below does not run, so the entries and the ID stay in place.
				getAuditService().audit(entry);
			}
			if (logger.isDebugEnabled()){
				logger.debug("done");
			}
		}
		else
		{
			if (logger.isDebugEnabled())
				logger.debug("-REMOVE TRANSID:["+transactionID+"], ROLLED BACK, NO audit");
		}
		transactionID = "";
		if (logger.isDebugEnabled()){
			logger.debug("Cleaning up audit entries.");
		}
		// Runs after both outcomes so the next transaction starts with an empty list; removing
		// index 0 until the size is zero empties it.
		while (auditEntries.size() > 0)
		  auditEntries.remove(0);
		if (logger.isDebugEnabled()){
			logger.debug("<");           
		}
	}

	AuditService getAuditService(){
		 // The service is found by the name "AuditService"; a service of any other type under that
		 // name makes the cast throw ClassCastException.
		 IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager(); 
		 return (AuditService) sm.getServiceForName("AuditService");
	}
	
	public boolean onFlushDirty(
			Object entity,
			Serializable id,
			Object[] currentState,
			Object[] previousState,
			String[] propertyNames,
			Type[] types)
	{
		if (logger.isDebugEnabled()){
			StringBuffer logBuffer = new StringBuffer();
			logBuffer.append("> ");
			logBuffer.append("entity: " + entity + ", ");
			logBuffer.append("id: " + id + ", ");
			logBuffer.append("currentState: " + currentState + ", ");
			logBuffer.append("previousState: " + previousState + ", ");
			logBuffer.append("propertyNames: " + propertyNames + ", ");
			logBuffer.append("types: " + types);
			logger.debug(logBuffer);
		}
		// Every audited entity must be a SimplePersistentObjectImpl, or this cast throws
		// ClassCastException.
		SimplePersistentObjectImpl po = (SimplePersistentObjectImpl)entity;
				
		// The audit details come from the object's own map of changed fields, not from
		// currentState or previousState, so an update with no map or an empty map queues nothing.
		Map m = po.getDirtyFields();
		if (logger.isDebugEnabled()){
			logger.debug("Checking for dirty fields.");
		}
		if ((m != null) &&
				!m.isEmpty()){
			if (logger.isDebugEnabled()){
				logger.debug("Getting dirty fields.");
			}
			PersistenceAuditEntry entry = PersistenceAuditEntry.create();
			entry.setDetailFields(m);
			entry.setOperation("UPDATE");
			entry.setPrimaryData(po.getBOName());
			// A null id would throw NullPointerException here, after the entry was created but
			// before it was queued.
			entry.setSecondaryData(id.toString());
			entry.setTransactionId(transactionID);
			auditEntries.add(entry);
			// Clears the object's changes once they are queued, so a second flush of the same
			// object in this transaction records only changes made after this one.
			po.emptyDirtyFields();
		}else{
			if (logger.isDebugEnabled()){
				logger.debug("No dirty fields.");
			}
		}
		
		// The update itself is not handed to runtimeInterceptor; the EmptyInterceptor default
		// returns false, which tells Hibernate the state was not changed.
		boolean onFlushDirty = super.onFlushDirty(entity, id, currentState, previousState, propertyNames, types);
		if (logger.isDebugEnabled()){
			logger.debug("< "+onFlushDirty);            
		}			
		return onFlushDirty;
	}

	public boolean onSave(
			Object entity,
			Serializable id,
			Object[] state,
			String[] propertyNames,
			Type[] types) {

		if (logger.isDebugEnabled()){
			logger.debug("onSave called");
		}
		
		PersistenceAuditEntry entry = PersistenceAuditEntry.create();
		// Unlike an update, a create records every property with its value, taken from the full
		// state array.
		entry.setDetailFields(propertyNames, state);
		entry.setOperation("CREATE");
		entry.setPrimaryData(((SimplePersistentObjectImpl)entity).getBOName());
		entry.setSecondaryData(id.toString());
		entry.setTransactionId(transactionID);
		
		auditEntries.add(entry);
		
		// The entry is queued before handing on, so the runtime interceptor's own entries are the
		// only ones trimmed; its result tells Hibernate whether it changed the state.
		return handOn(() -> runtimeInterceptor.onSave(entity, id, state, propertyNames, types));
	}

	/**
	 * Hands a save or a delete on to the runtime's interceptor, which sees the new and removed records
	 * too; the audit entries it queues on the thread for them are dropped, as this interceptor audits
	 * the session.
	 * 
	 * @return what the runtime's interceptor returns
	 */
	private boolean handOn(Supplier<Boolean> call) {
		// Records the list size before the call and afterwards removes only what was added past
		// it. For example, with 3 entries queued and 2 added by the call, subList(3, 5).clear()
		// leaves the first 3. If the call throws, nothing is trimmed.
		List queuedEntries = BankFusionThreadLocal.getAuditEntryList();
		int queued = queuedEntries.size();
		boolean modified = call.get();
		queuedEntries.subList(queued, queuedEntries.size()).clear();
		return modified;
	}

	public void onDelete( Object entity,
			Serializable id,
			Object[] state,
			String[] propertyNames,
			Type[] types)
	{
		if (logger.isDebugEnabled()){
			StringBuffer logBuffer = new StringBuffer();
			logBuffer.append("> ");
			logBuffer.append("entity: " + entity + ", ");
			logBuffer.append("id: " + id + ", ");
			logBuffer.append("propertyNames: " + propertyNames + ", ");
			logBuffer.append("types: " + types);
			logger.debug(logBuffer);
		}
		PersistenceAuditEntry entry = PersistenceAuditEntry.create();
		// A delete records no detail fields, only the business object name and the id.
		entry.setOperation("DELETE");
		entry.setPrimaryData(((SimplePersistentObjectImpl)entity).getBOName());
		
		entry.setSecondaryData(id.toString());
		entry.setTransactionId(transactionID);
		
		auditEntries.add(entry);
		// Hibernate's onDelete returns nothing, so the false only fills in the Supplier's result
		// and is ignored.
		handOn(() -> {
			runtimeInterceptor.onDelete(entity, id, state, propertyNames, types);
			return false;
		});
		if (logger.isDebugEnabled()){
			logger.debug("<");            
		}
		
	}
	public void onCollectionUpdate(Object collection,
			Serializable key)
	throws CallbackException
	{
		// Collection changes are logged at warn level but never queued for audit.
		logger.warn("onCollectionUpdate called");
		super.onCollectionUpdate(collection,key);
	}

	/**
	 * @see org.hibernate.EmptyInterceptor#onCollectionRemove(java.lang.Object, java.io.Serializable)
	 */
	public void onCollectionRemove(Object collection,
			Serializable key)
	throws CallbackException
	{
		logger.warn("onCollectionRemove called");
		super.onCollectionRemove(collection, key);
	}

	/**
	 * @see org.hibernate.EmptyInterceptor#onCollectionRecreate(java.lang.Object, java.io.Serializable)
	 */
	public void onCollectionRecreate(Object collection,
			Serializable key)
	throws CallbackException
	{
		logger.warn("onCollectionRecreate called");
		super.onCollectionRecreate(collection, key);
	}

	
	public boolean onLoad (Object entity,
			Serializable id,
			Object[] state,
			String[] propertyNames,
			Type[] types){
		boolean modified = false;
		
		// When the system flag is off, loaded state is left as is and false is returned.
		if(BankFusionSystem.overrideNullDBStrings){
			//The following block of code used to check for values of NULL in String fields
			//and will override these with an empty String.
			for(int i=0; i<state.length ; i++){
				// For example, a null StringType property becomes "" and a null BinaryType
				// property becomes byte[0]. Nulls of any other type stay null and are only logged.
				if((state[i] == null) && ((types[i]) instanceof StringType)) {
					//String state!!!
					state[i]="";
					if (logger.isDebugEnabled()){
						logger.debug("State of "+propertyNames[i]+" has been modified during Load operation.");
					}
					// Returning true tells Hibernate the state array was changed in place.
					modified = true;
				}
				//Same for byte array i.e Binary type state
				if((state[i] == null) && ((types[i]) instanceof BinaryType)) {
					//Byte Array/Binary state!!!
					state[i]=new byte[0];
					if (logger.isDebugEnabled()){
						logger.debug("State of "+propertyNames[i]+" has been modified during Load operation.");
					}				
					modified = true;
				}		
				if((state[i] == null) && (logger.isDebugEnabled())){
					logger.debug("State of "+propertyNames[i]+" is NULL"+ (types[i]).toString());
				}			
			}
		}
		
		return modified;
	}

	public String toString() {
		StringBuffer objectAsString = new StringBuffer();
		objectAsString.append("BFAuditInterceptor ( ");
		objectAsString.append("transactionID: ").append(transactionID);
		objectAsString.append("auditEntries: ").append(auditEntries);
		objectAsString.append(" )");

		return objectAsString.toString();
	}
	
}
