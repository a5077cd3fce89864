/*
 * Gives business code one object per unit of work for transactions, primary-key lookups, HQL
 * finders, aggregates, bulk updates and deletes, native SQL and stored procedures over
 * Hibernate-mapped business objects (BOs). Data access goes through getSession, which prefers a
 * private session opened by startPrivateSession and otherwise uses the session factory's current
 * session. Transactions use a JTA UserTransaction only when JTA is enabled and no private session
 * exists. Finders share one pipeline in commonFinder and pagedCommonFinder: resolve the BO name,
 * merge per-user row filters, optionally rewrite the where clause, assemble and bind the query,
 * run it, and wrap non-entity rows as GenericPersistentObject. Most Hibernate failures pass
 * through handleHibernateExceptions. The loader must be set before use, and settings read once at
 * class load are shared by all instances.
 */
package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import Zql.ZFromItem;
import Zql.ZQuery;
import Zql.ZSelectItem;

import com.jamonapi.MonitorFactory;
import com.oblatro.bankfusion.subsystem.infrastructure.IMetricService;
import com.oblatro.bankfusion.subsystem.persistence.IHibernateFactory;
import com.oblatro.bankfusion.subsystem.persistence.runtime.config.MFList;
import com.oblatro.bankfusion.subsystem.persistence.runtime.util.ContinuousPagedIterator;
import com.oblatro.bankfusion.subsystem.persistence.runtime.util.EmptyToNullParserAndConverter;
import com.oblatro.bankfusion.subsystem.persistence.runtime.util.PagingSupportHelper;
import com.oblatro.bankfusion.subsystem.persistence.runtime.util.SQLQueryParser;
import com.oblatro.bankfusion.subsystem.security.runtime.impl.BOInstancePolicyModel;
import com.oblatro.bankfusion.subsystem.security.runtime.impl.SPOInstanceChecker;
import com.oblatro.bankfusion.subsystem.security.runtime.impl.UserPasswordAuthenticationToken;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.boundary.outward.BankFusionResourceSupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.BankFusionSystem;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.ExtensionPointHelper;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.events.IEvent;
import com.fennomex.bankfusion.events.InfoEvent;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.gateway.SubsystemFactory;
import com.fennomex.bankfusion.gateway.persistence.IPersistenceFactory;
import com.fennomex.bankfusion.gateway.persistence.interfaces.IPagingData;
import com.fennomex.bankfusion.persistence.core.GenericPersistentObject;
import com.fennomex.bankfusion.persistence.core.PagingData;
import com.fennomex.bankfusion.persistence.exceptions.FinderException;
import com.fennomex.bankfusion.persistence.hibernatesupport.IPersistenceLoader;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.exceptions.RetriableException;
import com.fennomex.bankfusion.servercommon.extensionpoints.ExtensionPoint;
import com.fennomex.bankfusion.servercommon.extensionpoints.ExtensionPointUtils;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.GUIDGen;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.Synchronization;
import javax.transaction.UserTransaction;

import org.acegisecurity.context.SecurityContext;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.FlushMode;
import org.hibernate.HibernateException;
import org.hibernate.ObjectNotFoundException;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.StaleStateException;
import org.hibernate.Transaction;
import org.hibernate.TransactionException;
import org.hibernate.exception.ConstraintViolationException;
import org.hibernate.exception.DataException;
import org.hibernate.exception.LockAcquisitionException;
import org.hibernate.transform.ResultTransformer;

/**
 * Per-instance state is the factory ID, an optional private session, an optional UserTransaction
 * and an optional flush-mode override; configuration read in the static blocks below is shared by
 * every instance.
 */
public class HibernatePersistenceObjectsFactory implements IHibernateFactory {

	/**
	 * <code>LOG</code> Holds Log when running in a server container.
	 */
	private static final transient Log LOG = LogFactory.getLog(HibernatePersistenceObjectsFactory.class.getName());
	

	/**
	 * Extension point class that generatePrimaryKeyForBO falls back to when the business object's
	 * extension map is empty or has no usable entry under key "131".
	 */
	public static final String DEFAULT_PK_GENERATOR = "com.fennomex.bankfusion.servercommon.extensionpoints.IDGenerator";

	/**
	 * Padded with spaces so that only the standalone word is renamed; replaceAliases swaps it for
	 * TRANSACTIONBO when the SQL parser rejects a query.
	 */
	private static final String TRANSACTION = " Transaction ";

	private static final String TRANSACTIONBO = " TransactionBO ";


	/**
	 * Written before column aliases in function selects, and before select aliases when
	 * replaceAliases rebuilds a query; the trailing space separates it from the alias.
	 */
	private static final String ALIASES = "AS ";

	/**
	 * Supplies the session factory, BO metadata, primary-BO names and new instances; almost every
	 * method dereferences it, so setLoader must run before the factory is used.
	 */
	private IPersistenceLoader loader;

	private BankFusionEnvironment environment;

	/**
	 * When non-null, getSession returns this session for every call, and begin, commit and
	 * rollback take the Hibernate path instead of JTA.
	 */
	private Session privateSession;
	
	/**
	 * A new GUID per instance, used only to tag log lines and messages so that output from
	 * concurrent factories can be told apart.
	 */
	final private String factoryID;
	
	/**
	 * Persistence subsystem factory; here it only builds the paging data that restricts the
	 * findFirst methods to their first result.
	 */
	final private IPersistenceFactory factory;
	
	/**
	 * Holds MAX_ROW_COUNT, the two query-count switches, and BO names used as keys to exempt those
	 * BOs from the row-count guard in commonFinder.
	 */
	private static Properties prop = new Properties();
	
    private IMetricService metricService = null;
	
	private IPersistenceService persistenceService = null;
	
	/**
	 * Set through setJTATransaction; the JTA begin, commit and rollback paths dereference it, so
	 * it must be set whenever JTA is enabled and no private session is open.
	 */
	private UserTransaction userTransaction = null;
	
	/**
	 * Static, so one list of microflow IDs whose queries skip the where-clause rewrite applies to
	 * every factory instance.
	 */
	private static MFList mfList = null;
	
	/**
	 * When true, getSession starts a Hibernate transaction on the current session if none is
	 * active, so queries can run without an explicit beginTransaction.
	 */
	private static boolean allowUnsupportedTransactionCreation =false;
		
	/**
	 * The value -1 means there is no per-instance override, and getFlushMode then returns the
	 * system-wide flushOptimized value.
	 */
	private int flushMode = -1;
	
	private static final String PARAMETERS = ", params: ";

	private static final String PAGESIZE = ", pageSize: ";

	private static final String IGNOREFINDEREXCEPTION = ", ignoreFinderException: ";

	private static final String COLUMNLIST = ", columnList: ";

	private static final String QUERYSTRING = "Query string is: ";

	private static final String FALSE = "false";

	/**
	 * JAMon counter key raised on every begin and lowered on every commit or rollback, giving a
	 * running count of open transactions.
	 */
	private static final String ACTIVETXNS = "HPOF_ACTIVE_TXNS";

	private static final String FACTORYID = "> factoryID: ";

	private static final String WHERECLAUSE = ", whereClause: ";

	private static final String BONAME = ", boName: ";

	private static final String PAGINGDATA = ", pagingData: ";

	private static final String IGNOREEXCEPTION = ", ignoreException: ";
	
	/**
	 * Row-level policy checks in the finders, create and the lookups are skipped when the thread's
	 * user ID equals this value, compared ignoring case.
	 */
	private static final String SYSTEM_USER;
    static{
    	// Read once from conf/bankfusion.properties under "userName", with "system" as the
    	// default.
    	SYSTEM_USER = BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "userName", "system");
    }

    /**
     * Any value other than "false" (ignoring case) turns off the empty-to-null where-clause
     * rewrite and the result transformer in the finders; a JVM system property of the same name
     * overrides the default.
     */
    private static String skipOraclePorting = "false";

	private static final String DEBUGBOID = ", boID: ";

	/**
	 * Read once at class load; together with the absence of a private session it routes
	 * transactions through the UserTransaction.
	 */
	private static boolean jtaEnabled = false;    
	
	static{
		jtaEnabled = Boolean.valueOf(BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "bankfusion.JTAEnabled", "false")).booleanValue();
		// Lets getSession open a transaction on demand; off unless the property is set to true.
		allowUnsupportedTransactionCreation = Boolean.valueOf(BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "bankfusion.AllowUnsupportedTransCreation", "false")).booleanValue();
		
		String txnTOut = BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "HBPersistenceProvider.TxnTimeoutInSec", "5");
		// Sets the shared default used by beginTransaction(); a non-numeric property value makes
		// parseInt throw during class initialisation, so the class fails to load.
		BankFusionSystem.transactionTimeOut = Integer.parseInt(txnTOut);
		
		prop = BankFusionResourceSupport.getResourceLoader().load(
		 "conf/persistence/BOExclusionList.properties");
		// If the exclusion-list resource cannot be loaded, these defaults apply: a 1000-row limit,
		// with both the count guard and its exception switched off.
		if (prop == null) {
			prop = new Properties();
			prop.put("MAX_ROW_COUNT", "1000");
			prop.put("QUERY_COUNT_ENABLE", "false");
			prop.put("QUERY_COUNT_EXCEPTION_ENABLE", "false");
		}

		 // The JVM property replaces the default only when it is present.
		 if(System.getProperty("skipOraclePorting") !=null)
		{
			skipOraclePorting = System.getProperty("skipOraclePorting");
		}
		
	}
	
    
    public void setMetricService(IMetricService iMetricService)
    {
        this.metricService = iMetricService;
    }
    
    /**
     * Looks up "MetricService" through the service manager on first use and caches it; every
     * select, insert, update and delete count in this class passes through here.
     */
    private IMetricService getMetricService()
    {
        if (this.metricService == null)
        {
            // Service manager
            IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
            this.metricService = (IMetricService) serviceManager.getServiceForName("MetricService");
        }
        
        return this.metricService;
    }
    
    public void setPersistenceService(IPersistenceService iPersistenceService)
    {
        this.persistenceService = iPersistenceService;
    }

    /**
     * Cached after the first lookup of "PersistenceService"; commonFinder uses it to record
     * unpaged queries whose row count exceeds the limit.
     */
    public IPersistenceService getPersistenceService()
    {
        if (this.persistenceService == null)
        {
            this.persistenceService = (IPersistenceService) ServiceManager.getService("PersistenceService");
        }
        return this.persistenceService;
    }
    
    

	/**
	 * Creates a factory with a new factory identifier.
	 */
	public HibernatePersistenceObjectsFactory()
	{
		super();
		// Starts without a private session, so getSession uses the factory's current session until
		// startPrivateSession or setPrivateSession is called.
		privateSession = null;
		// We create a factory identifier here.
		factoryID = GUIDGen.getNewGUID();
		// Looks up the persistence subsystem under the numeric ID 111; the result is kept for
		// building paging data.
		factory = 
				(IPersistenceFactory) SubsystemFactory.getInstance().getSubsystemFactory(111);

	}

	/**
	 * An environment to pass in to the factory
	 */
	@Override
	public void setEnvironment(BankFusionEnvironment env) {

		environment = env;

	}

	/**
	 * Get the abstracted environment
	 */
	@Override
	public BankFusionEnvironment getEnvironment() {
		return environment;
	}
	
	
	/**
	 * Get the transaction and start the transaction
	 */
	@Override
	public void beginTransaction()
	{
		// Uses the timeout read at class load from HBPersistenceProvider.TxnTimeoutInSec (default
		// 5); both the Hibernate and JTA paths take it in seconds.
		beginTransaction(BankFusionSystem.transactionTimeOut);
	}

	/**
	 * Get the transaction and start the transaction
	 */
	public void beginTransaction(int txnTimeout)
	{

		logOptimizedMode();
		// Both counters are raised before the transaction actually starts, so a failing begin
		// still leaves them incremented.
		MonitorFactory.add(HibernatePersistenceObjectsFactory.ACTIVETXNS, "N", 1);
		MonitorFactory.add("HPOF_TXNS_OPEN", "N", 1);
		if (LOG.isDebugEnabled()) LOG.debug(">");

		// The same test picks the path in commitTransaction and rollbackTransaction, so the
		// private-session state must not change between begin and end of a transaction.
		if (jtaEnabled && privateSession == null)
		{
			beginJTATransaction(txnTimeout);
		}
		else
		{
			beginHibernateTransaction(txnTimeout);
		}
	}
	
	private void beginHibernateTransaction(int txnTimeout) {
		Transaction transaction = getSession().getTransaction();
		// Hibernate applies a timeout only to a transaction begun after it is set, so the order of
		// these two calls matters.
		transaction.setTimeout(txnTimeout);
		transaction.begin();
		if (LOG.isDebugEnabled()) LOG.debug(factoryID + ":" + "Begin hibernate" + TRANSACTION);
	}

	private void beginJTATransaction(int txnTimeout) {
		try {
			// Begins only when no transaction is active, so a call inside an existing JTA
			// transaction joins it instead of nesting; the timeout then applies only to a newly
			// started one.
			if(userTransaction.getStatus() != Status.STATUS_ACTIVE){
				userTransaction.setTransactionTimeout(txnTimeout);
				userTransaction.begin();
			}
		} catch (Exception e) {
			// Any failure, including one from a UserTransaction that was never set, is logged as
			// fatal and turned into a platform exception by handleJTAException.
			LOG.fatal("unable to start transaction", e);
			handleJTAException(e);
		}
		if (LOG.isDebugEnabled()) LOG.debug(factoryID + ":" + "Begin JTA" + TRANSACTION);
	}

	/**
	 * Commit the transaction
	 */
	@Override
	public void commitTransaction() 
	{

		if (LOG.isDebugEnabled()) LOG.debug(">");
		
		if (jtaEnabled && privateSession == null)
		{
			commitJTATransaction();
		}
		else
		{
			commitHibernateTransaction();
		}

	}

	private void commitJTATransaction() 
	{
		try
		{
			// Commits only an active transaction; when none is active the commit and
			// active-transaction counters still change.
			if(userTransaction.getStatus() == Status.STATUS_ACTIVE)
			{
				 userTransaction.commit();
				 // The environment drops its reference to this factory only after a successful
				 // commit.
				 if (getEnvironment() != null)
				 {
					 getEnvironment().removeFactory();
				 }
			}
			MonitorFactory.add("HPOF_TXNS_COMMITS", "N", 1);
			MonitorFactory.add(HibernatePersistenceObjectsFactory.ACTIVETXNS, "N", -1);
		}
		catch (Exception e)
		{ 
			handleJTAException(e);
		}
		
		if (LOG.isDebugEnabled()) LOG.debug("<");
	}

	private void commitHibernateTransaction() 
	{
		try {
			// Commits the transaction of the session from getSession, which is the private one
			// whenever it exists.
			getSession().getTransaction().commit();
			if (getEnvironment() != null) {
				getEnvironment().removeFactory();
			}
			MonitorFactory.add("HPOF_TXNS_COMMITS", "N", 1);
			MonitorFactory.add("HPOF_ACTIVE_TXNS", "N", -1);
		} catch (HibernateException he) {
			MonitorFactory.add("HPOF_TXNS_COMMIT_ERRORS", "N", 1);
			String message = BankFusionMessages.getInstance().getFormattedEventMessage(
					11500085, new Object[] { factoryID, he.getMessage() },
					null, true);
			LOG.error(message);
			// After a failed commit, a private session whose transaction is still active is rolled
			// back before the exception is mapped, which also lowers the active-transaction
			// counter.
			if (privateSession != null && privateSession.getTransaction().isActive())
			{
				rollbackTransaction();
			}
				handleHibernateExceptions(he);
		}

	}

	/**
	 * Rollback the transaction
	 */
	@Override
	public void rollbackTransaction() 
	{

		if (LOG.isDebugEnabled()) LOG.debug(">");
		
		// The environment is detached before the rollback is attempted, so the factory is released
		// even when the rollback itself fails.
		if (getEnvironment() != null) {
		       getEnvironment().removeFactory();
		}
		
		if (jtaEnabled && privateSession == null)
		{
			rollbackJTATransaction();
		}
		else
		{
			rollbackHibernateTransaction();
		}
		if (LOG.isDebugEnabled()) LOG.debug("<");
	}

	private void rollbackJTATransaction() {
		try
		{
			// Rolls back an active transaction or one already marked rollback-only; in any other
			// state only the counters change.
			if(userTransaction.getStatus() == Status.STATUS_ACTIVE || userTransaction.getStatus() == Status.STATUS_MARKED_ROLLBACK)
			{
				userTransaction.rollback();
			}
			MonitorFactory.add("HPOF_TXNS_ROLLBACKS", "N", 1);
			MonitorFactory.add(HibernatePersistenceObjectsFactory.ACTIVETXNS, "N", -1);
		}
		catch (Exception e)
		{
			handleJTAException(e);
		}
	}

	/**
	 * A RollbackException whose direct cause is a constraint violation raises the
	 * constraint-violation event; one caused by a stale-state error becomes a RetriableException
	 * so that the caller can repeat the work; every other failure, rollback or not, becomes a
	 * BankFusionException with the original message.
	 */
	private void handleJTAException(Exception e) {
		if(e instanceof RollbackException){
			Throwable rootCause = hasThisAsRootCauseException(e,ConstraintViolationException.class);
			if(rootCause != null){
				raiseConstraintViolationException(rootCause);
				
			}else{
				rootCause = hasThisAsRootCauseException(e,StaleStateException.class);
				if(rootCause != null){
					throw new RetriableException(10300077, rootCause.getMessage());
				}else{
					throw new BankFusionException(10300215, e.getMessage());
				}
			}
		}else{
			throw new BankFusionException(10300215, e.getMessage());
		}
	}
    
    /**
     * Returns the direct cause of the exception if it is an instance of the given class, otherwise null.
     */
    private Throwable hasThisAsRootCauseException(Throwable exception, @SuppressWarnings("unchecked")  Class klass) {
    	// Class.forName re-resolves the class through this class's loader before the instance
    	// test, so a class it cannot find yields null; a match is logged at error level with its
    	// stack trace.
    	Throwable child = exception.getCause();
    	if(child != null){
    		try {
    			if (Class.forName(klass.getName()).isInstance(child)) {
    				LOG.error(child.getLocalizedMessage(), child);
    				return child; 
    			}
    		} catch (ClassNotFoundException e) {
    			return null;
    		}
    	}
    	
    	return null;
	}

	private void rollbackHibernateTransaction() {
		try {
			// Rolls back the transaction of the session from getSession; a failure is counted,
			// logged with the factory ID and mapped by handleHibernateExceptions.
			getSession().getTransaction().rollback();
			MonitorFactory.add("HPOF_TXNS_ROLLBACKS", "N", 1);
			MonitorFactory.add("HPOF_ACTIVE_TXNS", "N", -1);
		} catch (HibernateException he) {
			MonitorFactory.add("HPOF_TXNS_ROLLBACK_ERRORS", "N", 1);
			String message = BankFusionMessages.getInstance().getFormattedEventMessage(
					11500086, new Object[] { factoryID, he.getMessage() },
					null, true);
			LOG.error(message);
			handleHibernateExceptions(he);
		}
	}

	/**
	 * Find the unique object given the name and the id
	 */
	@Override
	public SimplePersistentObject findByPrimaryKey(String boName, String boID, boolean ignoreFinderException) 
	{

		if (LOG.isDebugEnabled())
		{
			StringBuffer logBuffer = new StringBuffer(50);
			logBuffer.append("> boName: ");
			logBuffer.append(boName);
			logBuffer.append(DEBUGBOID);
			logBuffer.append(boID);
			logBuffer.append(IGNOREFINDEREXCEPTION);
			logBuffer.append(ignoreFinderException);
			LOG.debug(logBuffer);
		}
		
		// Resolves a derived BO name to its primary BO; an unknown name throws before any database
		// access.
		boName = verifyBOName(boName);
		SimplePersistentObject retObj = null;

		try {

			// Session.load may hand back an uninitialised proxy, so a missing row can surface as
			// ObjectNotFoundException on first access, such as the policy check below, rather than
			// at this call.
			retObj = (SimplePersistentObject) getSession().load(boName, boID);
			// Row-level policies are checked only when a user session is bound to the thread.
			if(boName != null && BankFusionThreadLocal.getUserSession() != null){
				checkAndApplyFilter(boName,retObj);
			}
		}  
		catch (ObjectNotFoundException he) {
			// With ignoreFinderException true the missing row is swallowed and the method returns
			// whatever load produced, or null.
			if (!ignoreFinderException) {
				handleHibernateExceptions(he);
			}
		}
		catch (HibernateException he) {
			handleHibernateExceptions(he);
		}

		if (retObj == null) {
			if (LOG.isDebugEnabled())
				LOG.debug("Not Found " + boName + boID + " throwFinderEx : " + ignoreFinderException);

			// A null result with ignoreFinderException false raises technical error 10500001 with
			// the ID and BO name.
			if (!ignoreFinderException) {
				TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(10500001,
						new Object[] { boID, boName }, LOG);
			}
		} else {
			if (LOG.isDebugEnabled())
				LOG.debug(" Found:" + retObj.getBoID()+ " VER:>" + retObj.getVersionNum());
		}
		if (LOG.isDebugEnabled())	{
			LOG.debug("< " + retObj);
		}		
		// One select is counted even when nothing was found or the failure was ignored.
		getMetricService().updateSelectCount();
		return retObj;
	}

    /**
     * Find the object given the name and the id, without checking for a missing object.
     */
    @Override
	public SimplePersistentObject findByPrimaryKey(String boName, String boID) {
        if (LOG.isDebugEnabled())
        {
            StringBuffer logBuffer = new StringBuffer();
            logBuffer.append(FACTORYID);
            logBuffer.append(factoryID);
            logBuffer.append(BONAME);
            logBuffer.append(boName);
            logBuffer.append(boID);
            LOG.debug(logBuffer);
        }
        
        // Unlike the three-argument form there is no not-found handling here:
        // ObjectNotFoundException goes to handleHibernateExceptions and becomes a FinderException.
        boName = verifyBOName(boName);
        SimplePersistentObject retObj = null;

        try
        {
            retObj = (SimplePersistentObject) getSession().load(boName, boID);
			if(boName != null && BankFusionThreadLocal.getUserSession() != null){
				checkAndApplyFilter(boName,retObj);
			}
        }
        catch (HibernateException he)
        {
            handleHibernateExceptions(he);
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("< " + retObj);
        }     
        getMetricService().updateSelectCount();
        return retObj;
    }
    
    /**
     * This method will be used to find the business object instance corresponding to the composite key.
     * @param boName The name of the business object.
     * @param compositeBOID The Composite key includes multiple PK columns.
     */
    @Override
	public SimplePersistentObject findByPrimaryKey(String boName, Serializable compositeBOID, boolean ignoreFinderException) {
        if (LOG.isDebugEnabled())
        {
            StringBuffer logBuffer = new StringBuffer();
            logBuffer.append(FACTORYID);
            logBuffer.append(factoryID);
            logBuffer.append(BONAME);
            logBuffer.append(boName);
            logBuffer.append(" compositeBOID: ");
            logBuffer.append(compositeBOID);
            logBuffer.append(IGNOREFINDEREXCEPTION);
            logBuffer.append(ignoreFinderException);
            LOG.debug(logBuffer);
        }
        // Follows the single-ID rules, but boName is passed to load as given rather than resolved
        // through verifyBOName.
        SimplePersistentObject retObj = null;
        try
        {
            retObj = (SimplePersistentObject) getSession().load(boName, compositeBOID);
			LOG.info("retObj " + retObj.getCompositeBOID());
			if(boName != null && BankFusionThreadLocal.getUserSession() != null){
				checkAndApplyFilter(boName,retObj);
			}
       }  
        catch (ObjectNotFoundException he) {
            if (!ignoreFinderException) {
                handleHibernateExceptions(he);
            }
        }
        catch (HibernateException he)
        {
            handleHibernateExceptions(he);
        }
        
        if (retObj == null)
        {
            if (LOG.isDebugEnabled()) LOG.debug("Not Found "
                   + boName
                   + compositeBOID
                   + " throwFinderEx : "
                   + ignoreFinderException);
            if (!ignoreFinderException) {
                TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                        10500001,
                        new Object[] {
                                compositeBOID, boName },
                        LOG);
            }
        }
        else
        {
            if (LOG.isDebugEnabled()) LOG.debug(" Found:"
                            + retObj.getCompositeBOID()
                            + " VER:>"
                            + retObj.getVersionNum());
        }
        if (LOG.isDebugEnabled()) LOG.debug("< " + retObj);
        getMetricService().updateSelectCount();
        return retObj;
    }

	/**
	 * Remove the given object
	 */
	@Override
	public void remove(String boName, SimplePersistentObject persistentObject) {
	    if(LOG.isDebugEnabled())
	    {
			StringBuffer logBuffer = new StringBuffer();
			logBuffer.append(FACTORYID);
			logBuffer.append(factoryID);
			logBuffer.append(", boName: ");
			logBuffer.append(boName);
			logBuffer.append(", persistentObject: ");
			logBuffer.append(persistentObject);
			LOG.debug(logBuffer);
	    }
	    
		// A null object, such as the result of an ignored failed lookup in remove(boName, boID,
		// true), is skipped with an info message instead of being passed to Session.delete.
		if (persistentObject == null) {
			LOG.info(factoryID + ":" + "remove (Obj):" + boName + " : id NULL. Ignoring ");
			return;
		}
		if (LOG.isDebugEnabled())
	        LOG.debug(factoryID + ":" + "remove (Obj):" + boName + ":" + persistentObject.getBoID());
		try {
			// verifyBOName sits inside the try, but its BankFusionException is not a
			// HibernateException and propagates unchanged.
			boName = verifyBOName(boName);
			// Session.delete only schedules the delete; the SQL runs when the session flushes.
			getSession().delete(boName, persistentObject);
		} catch (HibernateException he) {
			handleHibernateExceptions(he);
		}
		if (LOG.isDebugEnabled())
	        LOG.debug("<");
		getMetricService().updateDeleteCount();
	}

	@Override
	public List findByQuery(String boName, String whereClause, IPagingData pagingData, boolean ignoreFinderException) {
		if (LOG.isDebugEnabled())
		{
			StringBuffer logBuffer = new StringBuffer();
			logBuffer.append(FACTORYID);
			logBuffer.append(factoryID);
			logBuffer.append(BONAME);
			logBuffer.append(boName);
			logBuffer.append(WHERECLAUSE);
			logBuffer.append(whereClause);
			logBuffer.append(PAGINGDATA);
			logBuffer.append(pagingData);
			logBuffer.append(IGNOREFINDEREXCEPTION);
			logBuffer.append(ignoreFinderException);
			LOG.debug(logBuffer);
		}
	    // With no parameters, columns or function, commonFinder returns the BO entities
	    // themselves.
	    List list = commonFinder(boName, whereClause, null, pagingData, null, null, ignoreFinderException, false);
	    if (LOG.isDebugEnabled()) LOG.debug("< " + list);
		return list;
	}

	@Override
	public List findAll(String boName, IPagingData pagingData, boolean ignoreFinderException) {
		if (LOG.isDebugEnabled())
		{
			StringBuffer logBuffer = new StringBuffer();
			logBuffer.append(FACTORYID);
			logBuffer.append(factoryID);
			logBuffer.append(BONAME);
			logBuffer.append(boName);
			logBuffer.append(PAGINGDATA);
			logBuffer.append(pagingData);
			logBuffer.append(IGNOREFINDEREXCEPTION);
			logBuffer.append(ignoreFinderException);
			LOG.debug(logBuffer);
		}
	    
	    // An empty where clause selects every row of the BO, limited only by pagingData.
	    List list = commonFinder(boName, "", null, pagingData, null, null, ignoreFinderException, false);
	
	    if (LOG.isDebugEnabled()) LOG.debug("< " + list);
		
		return list;
	}

	/**
	 * Finds an array of objects by a query
	 */
	@Override
	public List findByQuery(String boName, String whereClause, ArrayList params, IPagingData pagingData,
			boolean ignoreFinderException) {
		if (LOG.isDebugEnabled())
		{
			StringBuffer logBuffer = new StringBuffer(50);
			logBuffer.append(FACTORYID);
			logBuffer.append(factoryID);
			logBuffer.append(BONAME);
			logBuffer.append(boName);
			logBuffer.append(WHERECLAUSE);
			logBuffer.append(whereClause);
			logBuffer.append(PARAMETERS);
			logBuffer.append(params);
			logBuffer.append(PAGINGDATA);
			logBuffer.append(pagingData);
			logBuffer.append("");
			logBuffer.append("ignoreFinderException: ");
			logBuffer.append(ignoreFinderException);
			LOG.debug(logBuffer);
		}
	    
	    List list = commonFinder(boName, whereClause, params, pagingData, null, null, ignoreFinderException, false);
	    if (LOG.isDebugEnabled()) LOG.debug("< " + list);
		return list;
	}

	/**
	 * Binds one positional parameter by its runtime type, testing in order; Boolean becomes the
	 * string "Y" or "N" and VectorTable an empty string. A null value is only logged, leaving that
	 * position unbound, and types not listed here or in setDateParameter are left unbound without
	 * a message.
	 */
	private void setParameter(int position,Object value, Query q){
			if(value == null){
				String message = BankFusionMessages.getInstance().getFormattedEventMessage(11500087, new Object[] {q.toString(),position}, null, true);
				LOG.error(message);
			}else if (value instanceof BigDecimal) {
				q.setBigDecimal(position, (BigDecimal) value);
			} else if (value instanceof String) {
				q.setString(position, (String) value);
			} else if (value instanceof Integer) {
				q.setInteger(position, ((Integer) value).intValue());
			} else if (value instanceof Boolean) {
				boolean boolValue = ((Boolean) value).booleanValue();
				String strValue = boolValue ? "Y" : "N";
				q.setString(position, strValue);
			}  
			else if (value instanceof VectorTable) {
				q.setString(position, "");
			} else if (value instanceof Short) {
				q.setShort(position, ((Short) value).shortValue());
			} else if (value instanceof Long) {
				q.setLong(position, ((Long) value).longValue());
			} else if (value instanceof Double) {
				q.setDouble(position, ((Double) value).doubleValue());
			}
			else setDateParameter(position,value, q);
	}

	private void setDateParameter(int position,Object value, Query q){
			// Timestamp and Time are tested before the general Date case because both extend
			// java.util.Date and would otherwise be bound with the date type.
			if (value instanceof Timestamp) {
				q.setTimestamp(position, (Date) value);

			} else if (value instanceof Time) {
				q.setTime(position, (Date) value);

			} else if (value instanceof java.sql.Date || value instanceof Date) {
				q.setDate(position, (Date) value);

			} 
	}

	@Override
	public Iterator findAll(String boName, int pageSize, boolean ignoreException) {
		if (LOG.isDebugEnabled())
		{
			StringBuffer logBuffer = new StringBuffer(50);
			logBuffer.append(FACTORYID);
			logBuffer.append(factoryID);
			logBuffer.append(BONAME);
			logBuffer.append(boName);
			logBuffer.append(PAGESIZE);
			logBuffer.append(pageSize);
			logBuffer.append(IGNOREEXCEPTION);
			logBuffer.append(ignoreException);
			LOG.debug(logBuffer);
		}
	    // Only the first pageSize rows are fetched here; the returned ContinuousPagedIterator is
	    // given the query for the rest.
	    Iterator iterator = pagedCommonFinder(boName, "", null, pageSize,  null, null, ignoreException);
		
	    if (LOG.isDebugEnabled()) LOG.debug("< " + iterator);
		return iterator;
	}

	@Override
	public Iterator findByQuery(String boName, String whereClause, int pageSize, boolean ignoreException) {
		if (LOG.isDebugEnabled())
		{
			StringBuffer logBuffer = new StringBuffer(50);
			logBuffer.append(FACTORYID);
			logBuffer.append(factoryID);
			logBuffer.append(BONAME);
			logBuffer.append(boName);
			logBuffer.append(WHERECLAUSE);
			logBuffer.append(whereClause);
			logBuffer.append(PAGESIZE);
			logBuffer.append(pageSize);
			logBuffer.append(IGNOREEXCEPTION);
			logBuffer.append(ignoreException);
			LOG.debug(logBuffer);
		}
	    Iterator iterator = pagedCommonFinder(boName, whereClause, null, pageSize, null, null, ignoreException);
		
	    if (LOG.isDebugEnabled()) LOG.debug("< " + iterator);
		return iterator;
	}

	/**
	 * Finds an array of objects by a query
	 */
	@Override
	public Iterator findByQuery(String boName, String whereClause, ArrayList params, int pageSize, boolean ignoreException) {
		if (LOG.isDebugEnabled())
		{
			StringBuffer logBuffer = new StringBuffer(50);
			logBuffer.append(FACTORYID);
			logBuffer.append(factoryID);
			logBuffer.append(BONAME);
			logBuffer.append(boName);
			logBuffer.append(WHERECLAUSE);
			logBuffer.append(whereClause);
			logBuffer.append(PARAMETERS);
			logBuffer.append(params);
			logBuffer.append(PAGESIZE);
			logBuffer.append(pageSize);
			logBuffer.append(IGNOREEXCEPTION);
			logBuffer.append(ignoreException);
			LOG.debug(logBuffer);
		}
	    Iterator iterator = pagedCommonFinder(boName, whereClause, params, pageSize, null, null, ignoreException);

	    if (LOG.isDebugEnabled()) LOG.debug("< " + iterator);
		return iterator;
	}

	@Override
	public SimplePersistentObject findFirstByQuery(String boName, String whereClause, ArrayList params, boolean ignoreFinderException) 
	{
		
		if (LOG.isDebugEnabled())
		{
			StringBuffer logBuffer = new StringBuffer(50);
			logBuffer.append(FACTORYID);
			logBuffer.append(factoryID);
			logBuffer.append(BONAME);
			logBuffer.append(boName);
			logBuffer.append(WHERECLAUSE);
			logBuffer.append(whereClause);
			logBuffer.append(PARAMETERS);
			logBuffer.append(params);
			logBuffer.append(IGNOREFINDEREXCEPTION);
			logBuffer.append(ignoreFinderException);
			LOG.debug(logBuffer);
		}
		// Resolving the name here means the BO name logged by the delegate is already the primary
		// BO.
		boName = verifyBOName(boName);
		// The paging data is built by the subsystem factory from the arguments 1 and 1;
		// commonFinder sets the first and maximum result from its page number and size, and only
		// element 0 of the result is used.
		List list = findByQuery(boName, whereClause, params, factory.getPagingData(1, 1), ignoreFinderException);
		// A null list, which comes back when an ignored failure stopped the query, is treated like
		// an empty one and gives null.
		if (list == null || list.isEmpty()) {
			return null;
		}else{
			if (LOG.isDebugEnabled()) {
				SimplePersistentObject obj = (SimplePersistentObject) list.get(0);
				LOG.debug(factoryID + ":" + "Found  " + obj.getBoID() + " VER: " + obj.getVersionNum());
			}
			SimplePersistentObject simplePersistentObject = (SimplePersistentObject) list.get(0);
			if (LOG.isDebugEnabled()) LOG.debug("< " + simplePersistentObject);
			return simplePersistentObject;
		}
	}

	@Override
	public SimplePersistentObject findFirstByQuery(String boName, String whereClause, boolean ignoreException) {
		if (LOG.isDebugEnabled())
		{
			StringBuffer logBuffer = new StringBuffer(50);
			logBuffer.append(FACTORYID);
			logBuffer.append(factoryID);
			logBuffer.append(BONAME);
			logBuffer.append(boName);
			logBuffer.append(WHERECLAUSE);
			logBuffer.append(whereClause);
			logBuffer.append(IGNOREEXCEPTION);
			logBuffer.append(ignoreException);
			LOG.debug(logBuffer);
		}
		boName = verifyBOName(boName);
		// Same one-row lookup as the overload above, without parameters.
		List list = findByQuery(boName, whereClause, factory.getPagingData(1, 1), ignoreException);
		if (list == null || list.isEmpty()) {
			return null;
		}else{			
			if (LOG.isDebugEnabled()) {
				SimplePersistentObject obj = (SimplePersistentObject) list.get(0);
				LOG.debug(factoryID + ":" + "Found " + obj.getBoID() + " VER:" + obj.getVersionNum());
			}
			SimplePersistentObject simplePersistentObject = (SimplePersistentObject) list.get(0);
			if (LOG.isDebugEnabled()) LOG.debug("< " + simplePersistentObject);
			return simplePersistentObject;
		}
	}

	/**
	 * Create the object
	 */
	 @Override
	public void create(String boName, SimplePersistentObject objectToPersist) {
		
		if (LOG.isDebugEnabled())
		{
			StringBuffer logBuffer = new StringBuffer(50);
			logBuffer.append(FACTORYID);
			logBuffer.append(factoryID);
			logBuffer.append(BONAME);
			logBuffer.append(boName);
			logBuffer.append(", objectToPersist: ");
			logBuffer.append(objectToPersist);
			LOG.debug(logBuffer);
		}
		// The name is resolved first so that the ID generator and the audit see the primary BO.
		boName = verifyBOName(boName);
		
		// For a composite key, each declared field of the key class that can hold a String and is
		// null or empty receives a newly generated ID; reflection failures are only logged and the
		// object is saved with the keys it has.
		if( objectToPersist.getCompositeBOID() != null){
			Class<?> metaData = objectToPersist.getCompositeBOID().getClass();
			try{
			Field[] field = metaData.getDeclaredFields();
			for (int i = 0; i < field.length; i++) {
	            Class<?> fieldType = field[i].getType();
	            String emptyString = "";
				// isInstance of an empty string is true for String and for any type String is
				// assignable to, such as Object, CharSequence or Serializable.
				if (fieldType.isInstance(emptyString)) {
					field[i].setAccessible(true);
					Object fieldObject = field[i].get(objectToPersist.getCompositeBOID());
					String fieldValue = fieldObject == null ? null : fieldObject.toString();
					if( fieldValue == null || (fieldValue != null && fieldValue.equalsIgnoreCase(""))) {
						String newFieldVal = generateNewBOID(boName);
						field[i].set(objectToPersist.getCompositeBOID(), newFieldVal);
					}
				}	            
			}
			}catch (Exception e) {
				if ( LOG.isErrorEnabled() ){
					String message = e.getMessage();
	                LOG.error(message);
				}
			}
		if (LOG.isDebugEnabled()) {
			LOG.debug(factoryID + ":" + "Create with Object: Given a CompositeBOID: "
			        + objectToPersist.getCompositeBOID());
		}
	} else {

		// Only a missing or empty ID is replaced, so a caller-supplied ID is always kept.
		if(objectToPersist.getBoID() == null || objectToPersist.getBoID().length() == 0){
			objectToPersist.setBoID(generateNewBOID(boName));
            if (LOG.isDebugEnabled()) {
                LOG.debug(factoryID + ":" + "Create with Object: Given a BOID: " + objectToPersist.getBoID());
            }
		}
	}
		
		// The policy check runs on the object before the audit columns are set and before it is
		// handed to save.
		if(boName != null && BankFusionThreadLocal.getUserSession() != null){
			checkAndApplyFilter(boName,objectToPersist);
		}

		// Audit columns are filled in before save so they go out with the insert.
		AuditBOColumns.auditBOColumnsOnCreate(objectToPersist);
		// Session.save schedules the insert; the SQL runs at the next flush, so constraint
		// failures can surface later, at flush or commit.
		getSession().save(boName, objectToPersist);
		getMetricService().updateInsertCount();
		if (LOG.isDebugEnabled()) LOG.debug("<");
	}
	 
	 private String generateNewBOID(String boName){
		 SimplePersistentObject businessObject;
		 // An empty instance is built only to give the ID generator the BO name and its extension
		 // points.
		 businessObject = getStatelessNewInstance( boName);
		 return generatePrimaryKeyForBO(businessObject, getEnvironment());	     
	 }

	@Override
	public SimplePersistentObject getStatelessNewInstance(String boName) {						
		boName = verifyBOName(boName);
		return getLoader().getNewInstance(boName);
	}

	public IPersistenceLoader getLoader() {
		return loader;
	}

	@Override
	public void setLoader(IPersistenceLoader loader) {
		this.loader = loader;

	}

	/**
	 * Remove the object given an obj id
	 */
	@Override
	public void remove(String boName, String boID, boolean ignoreFinderException) {
		if (LOG.isDebugEnabled())
		{
			StringBuffer logBuffer = new StringBuffer(50);
			logBuffer.append(FACTORYID);
			logBuffer.append(factoryID);
			logBuffer.append(BONAME);
			logBuffer.append(boName);
			logBuffer.append(DEBUGBOID);
			logBuffer.append(boID);
			logBuffer.append(IGNOREFINDEREXCEPTION);
			logBuffer.append(ignoreFinderException);
			LOG.debug(logBuffer);
		}
		
		boName = verifyBOName(boName);
		// The lookup runs first, so with ignoreFinderException true a missing row produces null,
		// and the null check in remove(boName, obj) turns the call into a no-op.
		remove(boName, findByPrimaryKey(boName, boID, ignoreFinderException));
		if (LOG.isDebugEnabled())
	        LOG.debug("<");	
	}

	@Override
	public void remove(String boName, Serializable compositeBOID) {
		if (LOG.isDebugEnabled())
		{
			StringBuffer logBuffer = new StringBuffer(50);
			logBuffer.append(FACTORYID);
			logBuffer.append(factoryID);
			logBuffer.append(BONAME);
			logBuffer.append(boName);
			logBuffer.append(DEBUGBOID);
			logBuffer.append(compositeBOID);
			logBuffer.append(IGNOREFINDEREXCEPTION);
			LOG.debug(logBuffer);
		}
		boName = verifyBOName(boName);
		// Passes false, so a missing composite key always goes through the not-found handling of
		// the lookup.
		remove(boName, findByPrimaryKey(boName, compositeBOID, false));
	}

	/**
	 * Builds the select clause applying the function to each column. When the
	 * query has a group by, the first column is selected as it is.
     * 
	 * @param functionCode The type of function to perform e.g. count min etc.
	 * @param columnList Column names to apply function to.
	 * @return The select clause.
	 */
	private String buildFunctionSelectStr(String functionCode, List columnList, boolean hasGroupBy) {
		if (LOG.isDebugEnabled())
		{
			LOG.debug("Building function select string with the following values.");
			LOG.debug("functionCode = " + functionCode);
			LOG.debug("columnList = " + columnList);
			LOG.debug("hasGroupby = " + hasGroupBy);
		}
		
		// Example: function "sum", columns [t.branch, t.amount] and a group by give " select
		// t.branch, sum(t.amount) AS t_amount"; without a group by the first column is wrapped
		// too, and dots in aliases become underscores.
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(" select ");
		Iterator itr = columnList.iterator();
		if (hasGroupBy) {
			// The first column is taken without checking, so with a group by columnList must not
			// be empty.
			stringBuffer.append(itr.next());
			stringBuffer.append(", ");
		}
		while (itr.hasNext()) {
			stringBuffer.append(functionCode);
			stringBuffer.append('(');
			Object key = itr.next(); 
			stringBuffer.append(key).append(") ");
			stringBuffer.append(ALIASES).append(key.toString().replace('.', '_'));
			if (itr.hasNext()) {
				stringBuffer.append(", ");
			}
		}
		if (LOG.isDebugEnabled()) LOG.debug("< " + stringBuffer.toString());
		return stringBuffer.toString();
	}

	/**
	 * Execute functions like count, avg, sum etc. Multiple fields can be
	 * specified. The values are returned as one row array. Will return one row
	 * per group by e.g. if just doing count then one row will be returned if
	 * grouping by three fields 10 rows will be returned assuming there are 10
	 * distinct values for the group by fields.
     * 
	 * @param functionCode
	 *            The type of function to perform e.g. count min etc. If null
	 *            returns the values themselves.
	 * @param columnList
	 *            Column names to apply function to.
	 */
	@Override
	public List aggregateFunction(String boName, String whereClause, IPagingData pagingData, String functionCode,
			List columnList, boolean ignoreFinderException) {
	    
	    if (LOG.isDebugEnabled())
		{
			StringBuffer logBuffer = new StringBuffer(50);
			logBuffer.append(FACTORYID);
			logBuffer.append(factoryID);
			logBuffer.append(BONAME);
			logBuffer.append(boName);
			logBuffer.append(WHERECLAUSE);
			logBuffer.append(whereClause);
			logBuffer.append(PAGINGDATA);
			logBuffer.append(pagingData);
			logBuffer.append(", functionCode: ");
			logBuffer.append(functionCode);
			logBuffer.append(COLUMNLIST);
			logBuffer.append(columnList);
			logBuffer.append(IGNOREFINDEREXCEPTION);
			logBuffer.append(ignoreFinderException);
			LOG.debug(logBuffer);
		}
	    
	    // A non-null functionCode makes commonFinder build the function select and return
	    // GenericPersistentObject rows.
	    List list = commonFinder(boName, whereClause, null, pagingData, columnList, functionCode, ignoreFinderException, false);

	    if (LOG.isDebugEnabled()) LOG.debug("< " + list);
		return list;
	}

	/**
	 * Execute functions like count, avg, sum etc. Multiple fields can be
	 * specified. The values are returned as one row array. Will return one row
	 * per group by e.g. if just doing count then one row will be returned if
	 * grouping by three fields 10 rows will be returned assuming there are 10
	 * distinct values for the group by fields.
     * 
	 * @param functionCode
	 *            The type of function to perform e.g. count min etc. If null
	 *            returns the values themselves.
	 * @param columnList
	 *            Column names to apply function to.
	 */
	@Override
	public List aggregateFunction(String boName, String whereClause, ArrayList params, IPagingData pagingData,
			String functionCode, List columnList, boolean ignoreFinderException) {
		
		if (LOG.isDebugEnabled())
		{
			StringBuffer logBuffer = new StringBuffer(50);
			logBuffer.append(FACTORYID);
			logBuffer.append(factoryID);
			logBuffer.append(BONAME);
			logBuffer.append(boName);
			logBuffer.append(WHERECLAUSE);
			logBuffer.append(whereClause);
			logBuffer.append(PARAMETERS);
			logBuffer.append(params);
			logBuffer.append(PAGINGDATA);
			logBuffer.append(pagingData);
			logBuffer.append("functionCode: ");
			logBuffer.append(functionCode);
			logBuffer.append(COLUMNLIST);
			logBuffer.append(columnList);
			logBuffer.append(IGNOREFINDEREXCEPTION);
			logBuffer.append(ignoreFinderException);
			LOG.debug(logBuffer);
		}
	    
	    List list = commonFinder(boName, whereClause, params, pagingData, columnList, functionCode, ignoreFinderException, false);

	    if (LOG.isDebugEnabled()) LOG.debug("< " + list);
		return list;
	}

	/**
	 * Execute functions like count, avg, sum etc. Multiple fields can be
	 * specified. The values are returned as one row array. Will return one row
	 * per group by e.g. if just doing count then one row will be returned if
	 * grouping by three fields 10 rows will be returned assuming there are 10
	 * distinct values for the group by fields.
     * 
	 * @param functionCode The type of function to perform e.g. count min etc.
	 * @param columnList Column names to apply function to.
	 */
	@Override
	public Iterator aggregateFunction(String boName, String whereClause, int pageSize, String functionCode, List columnList, boolean ignoreFinderException) {
		if (LOG.isDebugEnabled())
		{
			StringBuffer logBuffer = new StringBuffer(50);
			logBuffer.append(FACTORYID);
			logBuffer.append(factoryID);
			logBuffer.append(BONAME);
			logBuffer.append(boName);
			logBuffer.append(WHERECLAUSE);
			logBuffer.append(whereClause);
			logBuffer.append(PAGESIZE);
			logBuffer.append(pageSize);
			logBuffer.append(", functionCode: ");
			logBuffer.append(functionCode);
			logBuffer.append(COLUMNLIST);
			logBuffer.append(columnList);
			logBuffer.append(IGNOREFINDEREXCEPTION);
			logBuffer.append(ignoreFinderException);
			LOG.debug(logBuffer);
		}
	    
	    // The paged form runs the function query for the first pageSize rows only.
	    Iterator iterator = pagedCommonFinder(boName, whereClause, null, pageSize, columnList, functionCode, ignoreFinderException);

	    if (LOG.isDebugEnabled()) LOG.debug("< " + iterator);
		return iterator;
	}

	/**
	 * Execute functions like count, avg, sum etc. Multiple fields can be
	 * specified. The values are returned as one row array. Will return one row
	 * per group by e.g. if just doing count then one row will be returned if
	 * grouping by three fields 10 rows will be returned assuming there are 10
	 * distinct values for the group by fields.
     * 
	 * @param functionCode The type of function to perform e.g. count min etc.
	 * @param columnList Column names to apply function to.
	 */
	@Override
	public Iterator aggregateFunction(String boName, String whereClause, ArrayList params, int pageSize, String functionCode, List columnList, boolean ignoreFinderException) {
		if (LOG.isDebugEnabled())
		{
			StringBuffer logBuffer = new StringBuffer(50);
			logBuffer.append(FACTORYID);
			logBuffer.append(factoryID);
			logBuffer.append(BONAME);
			logBuffer.append(boName);
			logBuffer.append(WHERECLAUSE);
			logBuffer.append(whereClause);
			logBuffer.append(PARAMETERS);
			logBuffer.append(params);
			logBuffer.append(PAGESIZE);
			logBuffer.append(pageSize);
			logBuffer.append(", functionCode: ");
			logBuffer.append(functionCode);
			logBuffer.append(COLUMNLIST);
			logBuffer.append(columnList);
			logBuffer.append(IGNOREFINDEREXCEPTION);
			logBuffer.append(ignoreFinderException);
			LOG.debug(logBuffer);
		}
	    
	    Iterator iterator = pagedCommonFinder(boName, whereClause, params, pageSize, columnList, functionCode, ignoreFinderException);

	    if (LOG.isDebugEnabled()) LOG.debug("< " + iterator);
		return iterator;
	}

	/**
	 * Creates private session.
	 */
	@Override
	public void startPrivateSession(boolean readOnly){
		// The session is opened directly from the factory, outside the current-session context, so
		// closePrivateSession must close it; a second call replaces the reference without closing
		// the earlier session.
		MonitorFactory.add("HPOF_SESSION_START_PRIVATE", "N", 1);
		privateSession = loader.getSessionFactory().openSession();
		// Read-only sessions use manual flush, so changes are never written automatically;
		// writable ones flush at commit.
		if(readOnly) {
			privateSession.setFlushMode(FlushMode.MANUAL);
		}
		else{
			privateSession.setFlushMode(FlushMode.COMMIT);
		}
	}

	/**
	 * Get a full hibernate session to get access to all functionality
	 */
	protected Session getSession() {

		Session loc = null;
		try{
			// A private session always wins over the current session and is counted separately.
			if (privateSession != null) {
				MonitorFactory.add("HPOF_SESSION_GET_PRIVATE", "N", 1);
				return privateSession;
			} else {
				MonitorFactory.add("HPOF_SESSION_GET", "N", 1);
				// getCurrentSession returns the session bound to the context that the session
				// factory is configured for.
				loc = loader.getSessionFactory().getCurrentSession();
				// This code should be executed only if UnsupportedTransactionCreation is allowed.
				if (allowUnsupportedTransactionCreation) {
					// The current session is set to flush at commit, and a transaction is started
					// when none is active, so finders can run outside an explicit
					// beginTransaction.
					loc.setFlushMode(FlushMode.COMMIT);
                    if(!loc.getTransaction().isActive()){
                        loc.beginTransaction();
                    }
				}
			}
		}
		catch (HibernateException he) {
			// If the handler returns without throwing, loc is still null and the caller receives
			// null.
			handleHibernateExceptions(he);
		}
		return loc;
	}

	/**
	 * Update a series of like records with specified values.
	 */
	@Override
	public int bulkUpdate(String boName, List columnList, List values) {
		if (LOG.isDebugEnabled())
		{
			StringBuffer logBuffer = new StringBuffer();
			logBuffer.append(FACTORYID);
			logBuffer.append(factoryID);
			logBuffer.append(BONAME);
			logBuffer.append(boName);
			logBuffer.append(COLUMNLIST);
			logBuffer.append(columnList);
			logBuffer.append(", values: ");
			logBuffer.append(values);
			LOG.debug(logBuffer);
		}
		
		boName = verifyBOName(boName);
		// auditBOOnUpdate appends audit columns and values to the caller's lists, so both must be
		// mutable and are changed after the call.
		auditBOOnUpdate(boName, columnList, values);
		// "update versioned" makes Hibernate also increment the version of each updated row; e.g.
		// columns [f_NAME, f_STATUS] on Acct give "update versioned Acct set f_NAME = ? , f_STATUS
		// = ? ", which updates every row because there is no where clause.
		Query q = getSession().createQuery(
				"update versioned " + boName + buildBulkStr(columnList));

		if(LOG.isDebugEnabled())LOG.debug(QUERYSTRING + q.getQueryString());
		if(values != null) {
			for (int i = 0; i < values.size(); i++) {
				// Values bind in list order to positions 0, 1, ... matching the set clause.
				setParameter(i, values.get(i), q);
			}
		}
		int result = 0;
		try {
			result = q.executeUpdate();
		} catch (HibernateException he) {
			handleHibernateExceptions(he);
		}
		if (LOG.isDebugEnabled()) LOG.debug("< " + result);
		getMetricService().updateUpdateCount();
		return result;
	}

	/**
	 * Convert List of columns into HQL string.
	 */
	private String buildBulkStr(List columnList) {
		if (LOG.isDebugEnabled()) LOG.debug("building bulk string");
        // Example: [f_A, f_B] gives " set f_A = ? , f_B = ? "; columns are written as given,
        // without validation.
        StringBuffer stringBuffer = new StringBuffer();
		
		stringBuffer.append(" set ");
		Iterator itr = columnList.iterator();
		while (itr.hasNext()) {
			stringBuffer.append(itr.next());
			stringBuffer.append(" = ? ");
			if (itr.hasNext()) {
				stringBuffer.append(", ");
			}
		}
		if (LOG.isDebugEnabled()) LOG.debug("< " + stringBuffer.toString());
		return stringBuffer.toString();
	}

	/**
	 * Perform a bulk update on the table.
	 * 
	 * @param whereClause
	 *            The starting point for the update.
	 * @param columnList
	 *            The list of columns to set.
	 * @param values
	 *            The values to set.
	 */
	@Override
	public int bulkUpdate(String boName, String whereClause, List columnList, List values) {
		if (LOG.isDebugEnabled())	
		{
			StringBuffer logBuffer = new StringBuffer();
			logBuffer.append(FACTORYID);
			logBuffer.append(factoryID);
			logBuffer.append(BONAME);
			logBuffer.append(boName);
			logBuffer.append(WHERECLAUSE);
			logBuffer.append(whereClause);
			logBuffer.append(COLUMNLIST);
			logBuffer.append(columnList);
			logBuffer.append(", values: ");
			logBuffer.append(values);
			LOG.debug(logBuffer);
		}

		boName = verifyBOName(boName);
		auditBOOnUpdate(boName, columnList, values);
		// The where clause follows the set list directly; with a null columnList, the text in
		// whereClause has to supply the set part itself.
		Query qry = getSession().createQuery(
				"update versioned " + boName + (columnList != null ? buildBulkStr(columnList) : " ") + whereClause);

		if (values != null){
			for (int i = 0; i < values.size(); i++) {

				setParameter(i, values.get(i), qry);
			}
		}
		if (LOG.isDebugEnabled())	LOG.debug(QUERYSTRING + qry.getQueryString());
		int result = 0;
		try {
			result = qry.executeUpdate();
		} catch (HibernateException he) {
			handleHibernateExceptions(he);
		}
		if (LOG.isDebugEnabled())
        	LOG.debug("< " + result);
		getMetricService().updateUpdateCount();
		return result;
	}

	private void auditBOOnUpdate(String boName, List columnList, List values) {
		// Audit assignments are added only for auditable BOs and only when a creating or modifying
		// user is known; each column is appended together with its value, so positions stay
		// paired, and referral adds the approved-by pair first.
		if(AuditBOColumns.isBOAuditable(boName)){
        	if(AuditBOColumns.getCreatedByORModifiedBy() != null && !AuditBOColumns.getCreatedByORModifiedBy().equals("")){
        		if(AuditBOColumns.isReferralOn()) {
        			columnList.add("f_RECAPPROVEDBY"); values.add(AuditBOColumns.getApprovedBy());
        			columnList.add("f_RECAPPROVEDDATE"); values.add(AuditBOColumns.getApprovedDate());
        		}
	        	columnList.add("f_RECLASTMODIFIEDBY"); values.add(AuditBOColumns.getCreatedByORModifiedBy());
	        	columnList.add("f_RECLASTMODIFIEDDATE"); values.add(AuditBOColumns.getCreatedByORModifiedDate());
	        	columnList.add("f_RECSYSDATE"); values.add(AuditBOColumns.getCreatedOnORModifiedOnTime());
        	}
        }
	}

	/**
	 * Update records matching the specified where clause.
	 */
	@Override
	public int bulkUpdate(String boName, String whereClause, ArrayList params, List columnList, List values) {
		if (LOG.isDebugEnabled())
		{
			StringBuffer logBuffer = new StringBuffer();
			logBuffer.append(FACTORYID);
			logBuffer.append(factoryID);
			logBuffer.append(BONAME);
			logBuffer.append(boName);
			logBuffer.append(WHERECLAUSE);
			logBuffer.append(whereClause);
			logBuffer.append(PARAMETERS);
			logBuffer.append(params);
			logBuffer.append(COLUMNLIST);
			logBuffer.append(columnList);
			logBuffer.append(", values: ");
			logBuffer.append(values);
			LOG.debug(logBuffer);
		}
		

		boName = verifyBOName(boName);
		auditBOOnUpdate(boName, columnList, values);

		Query qry = getSession().createQuery(
				"update versioned " + boName + (columnList != null ? buildBulkStr(columnList) : " ") + whereClause);
		if (values != null){
			for (int i = 0; i < values.size(); i++) {
				setParameter(i, values.get(i), qry);
			}
		}
		// Where-clause parameters take the positions after the set values; e.g. two values and one
		// parameter bind at 0, 1 and 2.
		for (int i = values.size(); i < (values.size() + params.size()); i++) {
			setParameter(i, params.get(i - values.size()), qry);
		}
				
		if (LOG.isDebugEnabled()) LOG.debug(QUERYSTRING + qry.getQueryString());
		int result = 0;
		try {			
			result = qry.executeUpdate();
		} catch (HibernateException he) {
			handleHibernateExceptions(he);
		}
		if (LOG.isDebugEnabled()) LOG.debug("< " + result);
		getMetricService().updateUpdateCount();
		return result;

	}

	/**
	 * Delete all records for the specified BO.
	 */
	@Override
	public int bulkDeleteAll(String boName) {
		if (LOG.isDebugEnabled())
		{
			StringBuffer logBuffer = new StringBuffer();
			logBuffer.append(FACTORYID);
			logBuffer.append(factoryID);
			logBuffer.append(BONAME);
			logBuffer.append(boName);
			LOG.debug(logBuffer);
		}
		
		boName = verifyBOName(boName);
		// An HQL bulk delete of every row, bypassing cascades and the session cache; a failure
		// from executeUpdate propagates as the Hibernate exception, without
		// handleHibernateExceptions.
		Query q = getSession().createQuery("delete from " + boName);
		if (LOG.isDebugEnabled())	LOG.debug(QUERYSTRING + q.getQueryString());
		int result = q.executeUpdate();
		if (LOG.isDebugEnabled())
        	LOG.debug("< " + result);
		getMetricService().updateDeleteCount();
		return result;
	}

	/**
	 * Delete records matching the specified where clause.
	 */
	@Override
	public int bulkDelete(String boName, String whereClause) {
		if (LOG.isDebugEnabled())
		{
			StringBuffer logBuffer = new StringBuffer();
			logBuffer.append(FACTORYID);
			logBuffer.append(factoryID);
			logBuffer.append(BONAME);
			logBuffer.append(boName);
			logBuffer.append(WHERECLAUSE);
			logBuffer.append(whereClause);
			LOG.debug(logBuffer);
		}
		boName = verifyBOName(boName);
		// The where clause is appended after a space, so "WHERE f_STATUS = 'X'" gives "delete from
		// Acct WHERE f_STATUS = 'X'".
		Query query = getSession().createQuery("delete from " + boName + " " + whereClause);
		int result = query.executeUpdate();
		if (LOG.isDebugEnabled()) LOG.debug("< " + result);
		getMetricService().updateDeleteCount();
		return result;
	}

	/**
	 * Delete records matching the specified where clause.
	 */
	@Override
	public int bulkDelete(String boName, String whereClause, ArrayList params) {
		if (LOG.isDebugEnabled())
		{
			StringBuffer logBuffer = new StringBuffer();
			logBuffer.append(FACTORYID);
			logBuffer.append(factoryID);
			logBuffer.append(BONAME);
			logBuffer.append(boName);
			logBuffer.append(WHERECLAUSE);
			logBuffer.append(whereClause);
			logBuffer.append("], params: ");
			logBuffer.append(params);
			LOG.debug(logBuffer);
		}
		
		boName = verifyBOName(boName);
		Query qry = getSession().createQuery(
				"delete from " + boName + " " + whereClause);
		
		// params must not be null; its values bind in order from position 0.
		for (int i = 0; i < params.size(); i++)
			setParameter(i, params.get(i), qry);

		int result = qry.executeUpdate();
		if (LOG.isDebugEnabled())	LOG.debug("< " + result);
		getMetricService().updateDeleteCount();
		return result;
	}

	@Override
	public List findAll(String boName, IPagingData pagingData, List columnList, boolean ignoreFinderException) {
		if (LOG.isDebugEnabled())
		{
			StringBuffer logBuffer = new StringBuffer(50);
			logBuffer.append(FACTORYID);
			logBuffer.append(factoryID);
			logBuffer.append(BONAME);
			logBuffer.append(boName);
			logBuffer.append(PAGINGDATA);
			logBuffer.append(pagingData);
			logBuffer.append(COLUMNLIST);
			logBuffer.append(columnList);
			logBuffer.append(IGNOREFINDEREXCEPTION);
			logBuffer.append(ignoreFinderException);
			LOG.debug(logBuffer);
		}
	    
	    // With a column list, commonFinder selects only those columns.
	    List list = commonFinder(boName, "", null, pagingData, columnList, null, ignoreFinderException, false);
	    if (LOG.isDebugEnabled()) LOG.debug("< " + list);
		return list;
	}

	/**
	 * Convert a list of columns to a select statement.
	 * 
	 * @param columnList
	 *            An ArrayList of column names
	 * @return select statement as a String
	 */
	private String buildSelect(String functionCode, List columnList, boolean hasGroupBy) {
		if (LOG.isDebugEnabled()) LOG.debug("Building select statement");
		// A null columnList produces no select clause, so the query returns the BO entities; a
		// function code hands the work to buildFunctionSelectStr.
		if (columnList == null)
			return "";
		if (functionCode != null)
			return buildFunctionSelectStr(functionCode, columnList, hasGroupBy);
        // Example: [a.x, a.y] gives " select a.x, a.y".
        StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(" select ");
		Iterator itr = columnList.iterator();
		while (itr.hasNext()) {
			stringBuffer.append(itr.next());
			if (itr.hasNext())
				stringBuffer.append(", ");
		}
		if (LOG.isDebugEnabled()) LOG.debug("Select statement: " + stringBuffer.toString());
		return stringBuffer.toString();
	}

	/**
	 * Find all objects for a specified BO.
	 * 
	 * @param boName
	 *            The BODef name.
	 * @param pageSize
	 *            The size of the page expected by the presentation. Specify
	 *            getUpperBound() to have all records returned.
	 * @param columnList
	 *            A subset of the columns selectable out of the BO.
	 */
	@Override
	public Iterator findAll(String boName, int pageSize, List columnList, boolean ignoreFinderException) {
		if (LOG.isDebugEnabled())
		{
			StringBuffer logBuffer = new StringBuffer(50);
			logBuffer.append(FACTORYID);
			logBuffer.append(factoryID);
			logBuffer.append(BONAME);
			logBuffer.append(boName);
			logBuffer.append(PAGESIZE);
			logBuffer.append(pageSize);
			logBuffer.append(COLUMNLIST);
			logBuffer.append(columnList);
			logBuffer.append(IGNOREFINDEREXCEPTION);
			logBuffer.append(ignoreFinderException);
			LOG.debug(logBuffer);
		}
	    Iterator iterator = pagedCommonFinder(boName, "", null, pageSize,  columnList, null, ignoreFinderException);
	    if (LOG.isDebugEnabled()) LOG.debug("< " + iterator);
		return iterator;
	}

	
	/**
	 * Find all records matching a where criteria.
	 * 
	 * @param boName
	 *            The BODef.
	 * @param whereClause
	 *            The criteria
	 * @param pagingData
	 *            The paging object
	 * @param columnList
	 *            The columns to be retrieved.
	 */
	@Override
	public List findByQuery(String boName, String whereClause, IPagingData pagingData, List columnList, boolean ignoreFinderException) {
		if (LOG.isDebugEnabled())
		{
			StringBuffer logBuffer = new StringBuffer(50);
			logBuffer.append(FACTORYID);
			logBuffer.append(factoryID);
			logBuffer.append(BONAME);
			logBuffer.append(boName);
			logBuffer.append(WHERECLAUSE);
			logBuffer.append(whereClause);
			logBuffer.append(PAGINGDATA);
			logBuffer.append(pagingData);
			logBuffer.append(COLUMNLIST);
			logBuffer.append(columnList);
			logBuffer.append(IGNOREFINDEREXCEPTION);
			logBuffer.append(ignoreFinderException);
			LOG.debug(logBuffer);
		}
	    
	    // The column list makes the rows plain column values rather than entities.
	    List list = commonFinder(boName, whereClause, null, pagingData, columnList, null, ignoreFinderException, false);
		
	    if (LOG.isDebugEnabled()) LOG.debug("< " + list);
		return list;
	}

	/**
	 * Finds an array of objects by a query on the specified columns.
	 * 
	 * @param boName
	 *            The name of the object.
	 * @param whereClause
	 *            The query qualification.
	 * @param params
	 *            The list of parameters in the where clause.
	 * @param pagingData
	 *            A system defined object for paging.
	 * @param columnList
	 *            An array list of column names to retrieve
	 */
	@Override
	public List findByQuery(String boName, String whereClause, ArrayList params, IPagingData pagingData, List columnList, boolean ignoreFinderException) {
		if (LOG.isDebugEnabled())
		{
			StringBuffer logBuffer = new StringBuffer(50);
			logBuffer.append(FACTORYID);
			logBuffer.append(factoryID);
			logBuffer.append(BONAME);
			logBuffer.append(boName);
			logBuffer.append(WHERECLAUSE);
			logBuffer.append(whereClause);
			logBuffer.append(PARAMETERS);
			logBuffer.append(pagingData);
			logBuffer.append(COLUMNLIST);
			logBuffer.append(columnList);
			logBuffer.append(IGNOREFINDEREXCEPTION);
			logBuffer.append(ignoreFinderException);
			LOG.debug(logBuffer);
		}
	    
	    List list = commonFinder(boName, whereClause, params, pagingData, columnList, null, ignoreFinderException, false);
	    if (LOG.isDebugEnabled()) LOG.debug("< " + list);
		return list;
	}

	/**
	 * Finds an array of objects by a query on the specified columns.
	 * 
	 * @param boName
	 *            The name of the object.
	 * @param whereClause
	 *            The query qualification.
	 * @param pageSize
	 *            The size of the page expected by the presentation. Specify
	 *            getUpperBound() to have all records returned.
	 * @param columnList
	 *            An array list of column names to retrieve
	 */

	@Override
	public Iterator findByQuery(String boName, String whereClause, int pageSize, List columnList, boolean ignoreFinderException) {
		if (LOG.isDebugEnabled())
		{
			StringBuffer logBuffer = new StringBuffer(50);
			logBuffer.append(FACTORYID);
			logBuffer.append(factoryID);
			logBuffer.append(BONAME);
			logBuffer.append(boName);
			logBuffer.append(WHERECLAUSE);
			logBuffer.append(whereClause);
			logBuffer.append(PAGESIZE);
			logBuffer.append(pageSize);
			logBuffer.append(COLUMNLIST);
			logBuffer.append(columnList);
			logBuffer.append(IGNOREFINDEREXCEPTION);
			logBuffer.append(ignoreFinderException);
			LOG.debug(logBuffer);
		}
		
	    Iterator iterator = pagedCommonFinder(boName, whereClause, null, pageSize, columnList, null, ignoreFinderException);
	    if (LOG.isDebugEnabled()) LOG.debug("< " + iterator);
		return iterator;
	}

	/**
	 * Finds an array of objects by a query on the specified columns.
	 * 
	 * @param boName
	 *            The name of the object.
	 * @param whereClause
	 *            The query qualification.
	 * @param params
	 *            The list of parameters in the where clause.
	 * @param pageSize
	 *            The size of the page expected by the presentation. Specify
	 *            getUpperBound() to have all records returned.
	 * @param columnList
	 *            An array list of column names to retrieve
	 */
	@Override
	public Iterator findByQuery(String boName, String whereClause, ArrayList params, int pageSize, List columnList, boolean ignoreFinderException) {
		if (LOG.isDebugEnabled())
		{
			StringBuffer logBuffer = new StringBuffer(50);
			logBuffer.append(FACTORYID);
			logBuffer.append(factoryID);
			logBuffer.append(BONAME);
			logBuffer.append(boName);
			logBuffer.append(WHERECLAUSE);
			logBuffer.append(whereClause);
			logBuffer.append(PARAMETERS);
			logBuffer.append(params);
			logBuffer.append(COLUMNLIST);
			logBuffer.append(columnList);
			logBuffer.append(IGNOREFINDEREXCEPTION);
			logBuffer.append(ignoreFinderException);
			LOG.debug(logBuffer);
		}
	    
	    Iterator iterator = pagedCommonFinder(boName, whereClause, params, pageSize, columnList, null, ignoreFinderException);

	    if (LOG.isDebugEnabled()) LOG.debug("< " + iterator);
		return iterator;
	}

	/**
	 * Execute the query for the specified boName.
	 * 
	 * @param boName
	 *            The boName.
	 * @param whereClause
	 *            The where clause which can have aliases or join related syntax
	 *            included.
	 * @param params
	 *            The ordered list of parameters in the where clause.
	 * @param pagingData
	 *            The page object.
	 * @param columnList
	 *            The list of columns for the select statement.
	 * @param functionCode
	 *            A function which can just be applied to one column.
	 * @return The paged queried results as an array list.
	 */
	protected List commonFinder(String boName,
			String whereClause, ArrayList params, IPagingData pagingData, List columnList, String functionCode, boolean ignoreFinderException,boolean useCriteria) {
		
		// Queries from microflows on the do-not-parse list skip both where-clause rewrites below.
		boolean isCurrentMFInList = isCurrentMFIDInListToAvoidParsing();
		
		boName = verifyBOName(boName);
		// A null BO name means whereClause holds a whole query whose FROM items are mapped to
		// primary BOs; otherwise, when a user session exists, the user's row policies are merged
		// into the where clause.
		if (boName == null) {
			whereClause = replaceAliases(whereClause);
		}else if (boName != null && BankFusionThreadLocal.getUserSession() != null){			
			whereClause = applyBOFiltersInWhereClause(boName,whereClause);
		}
		Session sess = getSession();
		List list = null;
		Query qry = null;
		try {
			// May flush pending changes so that the query sees them; see setFlushModeSetting.
			setFlushModeSetting(sess);
			// With the query parser enabled, the where clause and parameters go through
			// EmptyToNullParserAndConverter before the first run; with it disabled, the same
			// rewrite is tried only after an empty result.
			if (skipOraclePorting.equalsIgnoreCase(FALSE) && !isCurrentMFInList && BankFusionSystem.enableQueryParser && whereClause.length() > 0
					) {
				EmptyToNullParserAndConverter temp = new EmptyToNullParserAndConverter(params, whereClause);

				temp.convert();
				String modifiedWhereClause = temp.getWhereClause();
				ArrayList modifiedParams = temp.getParams();
				params = modifiedParams;
				whereClause = modifiedWhereClause;
			}
			if (pagingData != null){			
				PagingSupportHelper pagingHelper = new PagingSupportHelper();
				// Paged queries pass through PagingSupportHelper.orderByPrimaryKeysofBO with this
				// BO's entry from the composite-key map before the query is built.
				whereClause = pagingHelper.orderByPrimaryKeysofBO(boName, whereClause, loader.getCompositeBOMap().get(boName));
			}

			// Example: BO Acct, no columns and "WHERE f_A = ?" give " FROM Acct WHERE f_A = ?"; a
			// " GROUP " anywhere in the upper-cased where clause makes a function select keep its
			// first column plain.
			String query = buildSelect(functionCode, columnList, whereClause.toUpperCase().indexOf(" GROUP ") > -1 ) +
			(boName != null ? " FROM " + boName: "") +  " " + whereClause;
			if(useCriteria) {
				sess.createCriteria(boName);
			}
			qry = sess.createQuery(query);

			if (pagingData != null) {
				// Page numbers start at 1: page 3 with size 20 starts at row 40, and a page of 0
				// or below starts at row 0.
				if (pagingData.getCurrentPageNumber() > 0) {
					qry.setFirstResult((pagingData.getCurrentPageNumber() - 1) * pagingData.getPageSize());
				} else	qry.setFirstResult(CommonConstants.INTEGER_ZERO);
				qry.setMaxResults(pagingData.getPageSize());
			}			
			if (params != null){
				for (int i = 0; i < params.size(); i++) {
					setParameter(i, params.get(i), qry);
				}
			}
			
			// The row-count guard runs only when QUERY_COUNT_ENABLE is true, and only counts
			// unpaged queries on a BO absent from the exclusion properties with no function, or
			// unpaged queries without a BO.
			if(prop.getProperty("QUERY_COUNT_ENABLE").equalsIgnoreCase("true")){
				String resultSetCount = "0";
				boolean throwException = false;
				if (pagingData == null && boName != null && !prop.containsKey(boName) &&  functionCode == null) {
					throwException = true;
					if (LOG.isDebugEnabled()) {
						StringBuffer sbf = new StringBuffer(50);
						sbf
								.append("Paging Data is Null and is not excluded BO Name            :");
						sbf.append(boName);
						LOG.debug(sbf);
					}
				} else if (pagingData == null && boName == null) {
					throwException = true;
					if (LOG.isDebugEnabled()) {
						StringBuffer sbf = new StringBuffer(70);
						sbf
								.append("Paging Data and boName are Null(s). It is a non-paged join query.");
						LOG.debug(sbf);
					}
				}
				if (pagingData == null && throwException) {
					Query countQuery=null;
					if(boName != null) {						
						// The count reuses the where clause up to ORDER BY or GROUP through
						// filterWhere, or the query from FROM onward through filterSelect, with
						// the same parameters.
						countQuery = sess.createQuery("select count(*)  FROM "
								+ boName + " " + filterWhere(whereClause));
					} else {
						countQuery = sess.createQuery("select count(*) "
								+ filterSelect(whereClause));
					}
					if (params != null){
						for (int i = 0; i < params.size(); i++) {
							setParameter(i, params.get(i), countQuery);
						}
					}
					if(countQuery.list().size() > 0){
						resultSetCount = (countQuery.list().get(0)).toString();
					}
					if(resultSetCount == null){
						resultSetCount = "0";
					}
					int maxRowCount = Integer.parseInt(prop.getProperty("MAX_ROW_COUNT"));
					int currentCount = Integer.parseInt(resultSetCount);	
					// Example: with MAX_ROW_COUNT 1000 and a count of 1500, the query is recorded
					// with the persistence service and logged; the technical error is raised only
					// when QUERY_COUNT_EXCEPTION_ENABLE is also true.
					if (currentCount > maxRowCount){
						getPersistenceService()
								.addNonPagedQuery(qry,
										BankFusionThreadLocal.getMFId(),
										params, resultSetCount);
						if (LOG.isErrorEnabled()) {
							StringBuffer sbf = new StringBuffer(50);
							sbf.append("Non Paged Query :");
							sbf.append(qry);
							sbf.append("Microflow       :");
							sbf.append(BankFusionThreadLocal.getMFId());
							sbf.append("Parameters      :");
							sbf.append(params);
							sbf.append("Resut Set Size  :");
							sbf.append(resultSetCount);
							LOG.error(sbf);
						}
						if (prop.getProperty("QUERY_COUNT_EXCEPTION_ENABLE")
								.equalsIgnoreCase("true")){
							TechnicalEventSupport.getInstance()
									.raiseTechnicalErrorEvent(11100008,
											new Object[] { "MAX Row Count",
													currentCount }, LOG);
						}
					}					
				}
			}
			if (LOG.isDebugEnabled()) LOG.debug(QUERYSTRING + qry.getQueryString());
			// Installs the null-safe transformer unless Oracle porting is skipped.
			setTransformer(qry);
			
			list = qry.list();
			
			// With the parser disabled, an empty result for a non-empty where clause triggers one
			// retry after the empty-to-null rewrite; the query is rebuilt and rebound from
			// scratch.
			if (skipOraclePorting.equalsIgnoreCase(FALSE) && !isCurrentMFInList && list.isEmpty() && !BankFusionSystem.enableQueryParser
					&& whereClause.length() > 0) {
				
				EmptyToNullParserAndConverter temp = new EmptyToNullParserAndConverter(params, whereClause);

				temp.convert();
				String modifiedWhereClause = temp.getWhereClause();
				ArrayList modifiedParams = temp.getParams();
				params = modifiedParams;
				whereClause = modifiedWhereClause;

				query = buildSelect(functionCode, columnList, whereClause.toUpperCase().indexOf(" GROUP ") > -1) +
				(boName != null ? " FROM " + boName: "") +  " " + whereClause;
				qry = sess.createQuery(query);

				if (pagingData != null) {
					qry.setFirstResult((pagingData.getCurrentPageNumber() - 1)
							* pagingData.getPageSize());
					qry.setMaxResults(pagingData.getPageSize());
				}

				if (params != null){
					for (int i = 0; i < params.size(); i++) {
						setParameter(i, params.get(i), qry);
					}
				}
				if (LOG.isDebugEnabled()) LOG.debug(QUERYSTRING
						+ qry.getQueryString());

				setTransformer(qry);
				list = qry.list();
			}
			
			getMetricService().updateSelectCount();
			
		} catch (HibernateException he) {
			// With ignoreFinderException, most failures are logged and the list so far is
			// returned, which is null if the query never ran; stale-state and lock failures are
			// always mapped so they stay retriable.
			if (ignoreFinderException && !(he instanceof StaleStateException) && !(he instanceof LockAcquisitionException)) {
				LOG.info("Ignoring Exception : " + he.getMessage());
				return list;
			}else{
				handleHibernateExceptions(he);
			}
		}
		if (pagingData != null) {
			// A first page shorter than the page size means exactly one page; otherwise total
			// pages are counted only when the paging data asks for them.
			if (list.size() < pagingData.getPageSize()
					&& pagingData.getCurrentPageNumber() == 1) {
				pagingData.setTotalPages(1);
			} else if (pagingData.isRequiresTotalPages()) {
				Query qpage = null;
				Object obDataType = null;
				String tmpUpperCaseWhereClause = whereClause.trim().toUpperCase();
				// A generic query is run again unpaged and its rows counted; a BO query uses
				// count(*) over the where clause cut by filterWhere.
				if(boName == null && tmpUpperCaseWhereClause.contains("SELECT")) {
					qpage = sess.createQuery(whereClause);
				}
				else if (boName != null) {
					qpage = sess.createQuery("select count(*)  FROM "
							+ boName + " " + filterWhere(whereClause));
				}
				if(params != null) {
					for (int i = 0; i < params.size(); i++) {					
						setParameter(i, params.get(i), qpage);
					}
				}
				if(boName == null && tmpUpperCaseWhereClause.contains("SELECT")) {
					obDataType = new Integer(qpage.list().size());					
				}
				else {
					obDataType = qpage.uniqueResult();
				}
				getMetricService().updateSelectCount();
				int totalPages = 1;
				// count(*) comes back as Long or Integer depending on the Hibernate version; any
				// other type logs an error and leaves the total at 1.
				if (obDataType instanceof Long) {
					totalPages = (int) ((Long) obDataType).longValue();
				} else if (obDataType instanceof Integer) {
					totalPages = ((Integer) obDataType).intValue();
				} else {
					String message = BankFusionMessages.getInstance()
							.getFormattedEventMessage(11500083, null, null, true);
					LOG.error(message);
				}
				// Rounds up: 45 rows with page size 20 give 2 + 1 = 3 pages; a page size of 0 or
				// less stores the row count itself.
				if (pagingData.getPageSize() > 0) {       		
					pagingData.setTotalPages(((totalPages / pagingData.getPageSize()) + ((totalPages % pagingData
							.getPageSize()) > 0 ? 1 : 0)));
				} else {
					pagingData.setTotalPages(totalPages);
				}
				
			}			
		}

		if ("count".equals(functionCode)){
			// count results are narrowed to Integer and null entries dropped.
			list = convertToInteger(list);			
		}

		// Plain BO queries return entities; generic queries and functions return
		// GenericPersistentObject rows keyed by the query's return aliases.
		if (boName != null && functionCode == null){
			return list;
		}else{
			return buildGenericObject(qry.getReturnAliases(), list);
		}
	}

	private void setTransformer(Query q) {
		if ( skipOraclePorting.equalsIgnoreCase(FALSE) ) {
			if (LOG.isDebugEnabled()) LOG.debug("In function : setTransformer(Query q)");
			Map aliasDataTypeMap = null; 
            if (LOG.isDebugEnabled()) LOG.debug("Calling function getAliasAndStringDataTypeMap");
			// The map marks which result aliases come from String fields; it is null when the
			// query cannot be parsed and is passed on to the transformer as it is.
			aliasDataTypeMap = getAliasAndStringDataTypeMap(q.getQueryString());
            if (LOG.isDebugEnabled()) LOG.debug("Function call to getAliasAndStringDataTypeMap completed");
			ResultTransformer transformer = new OracleNullSafeGenericTransformer(aliasDataTypeMap);			
			q.setResultTransformer(transformer);
		}										
	
	}

	/**
	 * boName Paged query helper.
	 * 
	 * @param boName
	 *            boName to be used as base for query.
	 * @param whereClause
	 *            The where clause as an HQL string
	 * @param params
	 *            The list of parameters to be set on the query.
	 * @param pageSize
	 *            The maximum number of rows per page.
	 * @param columnList
	 *            A list of the fields to be retrieved.
	 * @return Iterator for the result set.
	 */
	protected Iterator pagedCommonFinder(String boName, String whereClause, ArrayList params, int pageSize,
			List columnList, String functionCode, boolean ignoreException) {
		
		// Prepares the query as commonFinder does, but always reads rows 0 to pageSize - 1, has no
		// row-count guard, and hands the query and first page to ContinuousPagedIterator.
		boolean isCurrentMFInList = isCurrentMFIDInListToAvoidParsing();
		
		boName = verifyBOName(boName);
		if (boName == null) {
			whereClause = replaceAliases(whereClause);
		}else if (boName != null && BankFusionThreadLocal.getUserSession() != null){					
			whereClause = applyBOFiltersInWhereClause(boName,whereClause);
		}
		Session sess = getSession();
		Query qry = null;
		List list = null;
		try {
			setFlushModeSetting(sess);
			if (skipOraclePorting.equalsIgnoreCase(FALSE) && !isCurrentMFInList && BankFusionSystem.enableQueryParser && whereClause.length() > 0
					) {
				EmptyToNullParserAndConverter temp = new EmptyToNullParserAndConverter(params, whereClause);
				temp.convert();
				String modifiedWhereClause = temp.getWhereClause();
				ArrayList modifiedParams = temp.getParams();
				params = modifiedParams;
				whereClause = modifiedWhereClause;

			}
			PagingSupportHelper pagingHelper =new PagingSupportHelper();
			// The ordering helper gets null instead of the composite-key map entry that
			// commonFinder passes.
			whereClause = pagingHelper.orderByPrimaryKeysofBO(boName, whereClause,null);
						
			String query = buildSelect(functionCode, columnList, whereClause.toUpperCase().indexOf(" GROUP ") > -1 ) +
			(boName != null ? " FROM " + boName: "") +  " " + whereClause;
					
			qry = sess.createQuery(query);
			qry.setFirstResult(0);
			qry.setMaxResults(pageSize);

			if (params != null){
				for (int i = 0; i < params.size(); i++) {
					setParameter(i, params.get(i), qry);
				}
			}

			if (LOG.isDebugEnabled()) LOG.debug(QUERYSTRING + qry.getQueryString());

			setTransformer(qry);
			list = qry.list();
			if (skipOraclePorting.equalsIgnoreCase(FALSE) && !isCurrentMFInList && list.isEmpty() && !BankFusionSystem.enableQueryParser
					&& whereClause.length() > 0) {
				
				EmptyToNullParserAndConverter temp = new EmptyToNullParserAndConverter(params, whereClause);

				temp.convert();
				String modifiedWhereClause = temp.getWhereClause();
				ArrayList modifiedParams = temp.getParams();
				params = modifiedParams;
				whereClause = modifiedWhereClause;

				query = buildSelect(functionCode, columnList, whereClause.toUpperCase().indexOf(" GROUP ") > -1) +
						(boName != null ? " FROM " + boName: "") +  " " + whereClause;

				qry = sess.createQuery(query);
				qry.setFirstResult(0);
				qry.setMaxResults(pageSize);

				if (params != null){
					for (int i = 0; i < params.size(); i++) {
						setParameter(i, params.get(i), qry);
					}
				}

				if (LOG.isDebugEnabled()) LOG.debug(QUERYSTRING
						+ qry.getQueryString());

				setTransformer(qry);
				list = qry.list();
			}
			getMetricService().updateSelectCount();
		} catch (HibernateException he) {
			if (ignoreException && !(he instanceof StaleStateException) && !(he instanceof LockAcquisitionException)) {
				LOG.info("Ignoring Exception : " + he.getMessage());
				// An ignored failure returns null instead of an iterator, so callers with
				// ignoreException true must check for null.
				return null;
			}else{
				handleHibernateExceptions(he);
			}
		}
		if ("count".equals(functionCode))
			list = convertToInteger(list);
		// Plain BO queries keep the list of business objects
		if (boName == null || functionCode != null) {
			list = buildGenericObject(qry.getReturnAliases(), list);
		}
		
		return new ContinuousPagedIterator(qry, list, pageSize, boName);
	}

	/**
	 * Example: [5L, null, 7L] gives [5, 7]; intValue truncates values outside the int range.
	 */
	private List convertToInteger(List data) {
		ArrayList arrayList = new ArrayList(data.size());
		Object value = null;
		for (int i = 0; i < data.size(); i++) {
			value = data.get(i);
			if (value != null) {
				if (value instanceof Long) {
					value = new Integer(((Long) value).intValue());
				}
				arrayList.add(value);
			}
		}
		return arrayList;
	}

	/**
	 * Cuts the where clause so it can follow "select count(*) FROM bo": "WHERE a = ? ORDER BY b"
	 * finds WHERE at 0 and ORDER BY at 11 and returns "WHERE a = ?". A clause starting with "
	 * ORDER BY " yields "", one with neither keyword is returned whole, and when both appear the
	 * earlier one ends the cut.
	 */
	private String filterWhere(String whereClause) {
		if (whereClause.toUpperCase().startsWith(" ORDER BY "))
			return "";
		int strtIdx = whereClause.toUpperCase().indexOf("WHERE ");
        // A match after position 0 is searched again with a leading space, so a leading " WHERE"
        // starts at 0 and text before the WHERE keyword is dropped.
        if (strtIdx > 0)
            strtIdx = whereClause.toUpperCase().indexOf(" WHERE ");
		int idx1 = whereClause.toUpperCase().indexOf(" ORDER BY ");
		int idx2 = whereClause.toUpperCase().indexOf(" GROUP ");
		if (idx2 != -1 && idx1 != -1) {
			return whereClause.substring(strtIdx, idx2 < idx1 ? idx2 : idx1);
		}else if (idx2 == -1 && idx1 == -1){
			return whereClause;
		} else
			return whereClause.substring(strtIdx, idx2 > idx1 ? idx2 : idx1);
	}

	/**
	 * Example: "SELECT a.x FROM Acct a WHERE a.y = ? ORDER BY a.x" gives " FROM Acct a WHERE a.y =
	 * ?", which callers prefix with "select count(*) "; the match is on upper-case " FROM " with
	 * surrounding spaces.
	 */
	private String filterSelect(String query) {
		if (query.toUpperCase().startsWith(" ORDER BY "))
			return "";
		int idx = query.toUpperCase().indexOf(" FROM ");
		int endIdx = query.toUpperCase().indexOf(" ORDER BY ");
		if (endIdx == -1)
			endIdx = query.length();
		return query.substring(idx, endIdx);
	}

	@Override
	public List executeGenericQuery(String query, ArrayList params, IPagingData pagingData, boolean ignoreFinderException) {
		if (LOG.isDebugEnabled())
		{
			StringBuffer logBuffer = new StringBuffer(50);
			logBuffer.append(FACTORYID);
			logBuffer.append(factoryID);
			logBuffer.append(", query: ");
			logBuffer.append(query);
			logBuffer.append(PARAMETERS);
			logBuffer.append(params);
			logBuffer.append(PAGINGDATA);
			logBuffer.append(pagingData);
			logBuffer.append(IGNOREFINDEREXCEPTION);
			logBuffer.append(ignoreFinderException);
			LOG.debug(logBuffer);
		}
		// Row policies for each filtered BO in the FROM list are merged in first; commonFinder
		// then maps the FROM items to primary BOs because the BO name is null.
		query = applyBOFilters(query);	    
	    List list = commonFinder(null, query, params, pagingData, null, null, ignoreFinderException, false);
	    if (LOG.isDebugEnabled()) LOG.debug("< " + list);
	    
		return list;
	}

	@Override
	public Iterator executeGenericQuery(String query, ArrayList params, int pageSize, boolean ignoreFinderException) {
		if (LOG.isDebugEnabled())
		{
			StringBuffer logBuffer = new StringBuffer(50);
			logBuffer.append(FACTORYID);
			logBuffer.append(factoryID);
			logBuffer.append(", query: ");
			logBuffer.append(query);
			logBuffer.append(PARAMETERS);
			logBuffer.append(params);
			logBuffer.append(PAGESIZE);
			logBuffer.append(pageSize);
			logBuffer.append(IGNOREFINDEREXCEPTION);
			logBuffer.append(ignoreFinderException);
			LOG.debug(logBuffer);
		}		
		query = applyBOFilters(query);
		// The paged form applies the same join filters, then reads only the first page.
		Iterator iterator = pagedCommonFinder(null, query, params, pageSize, null, null, ignoreFinderException);

		if (LOG.isDebugEnabled()) LOG.debug("< " + iterator);		
		return iterator;
	}

	/**
	 * Build the generic object
	 */
	public static List<GenericPersistentObject> buildGenericObject(String[] returnAliases, List data) {

        if (LOG.isDebugEnabled())
        {
            StringBuffer logBuffer = new StringBuffer();
            logBuffer.append("> returnAliases: ");
            logBuffer.append(Arrays.toString(returnAliases));
            logBuffer.append(", data: ");
            logBuffer.append(data);
            LOG.debug(logBuffer);
        }
        
		// Null rows are dropped and single values wrapped in one-element arrays, so each
		// GenericPersistentObject pairs the alias array with an Object[] row.
		ArrayList<GenericPersistentObject> arrayList = new ArrayList<GenericPersistentObject>(data.size());
		Object value = null;
		for (int i = 0; i < data.size(); i++) {
			value = data.get(i);
			if (value != null) {
				if (!value.getClass().isArray()) {
					value = new Object[] { value };
				}
				arrayList.add(new GenericPersistentObject(returnAliases, (Object[]) value));
			}
		}
        if (LOG.isDebugEnabled())
        {
            LOG.debug("< " + arrayList);
        }
		return arrayList;
	}

	/**
	 * Helper method to verify BO Name and resolve to base BO if necessary.
	 */
	private String verifyBOName(String boName) {
	    if(boName == null) {
	        return null;
	    }
		// A BO whose description is loaded is used as is; otherwise the name resolves to the
		// primary BO registered for it.
		if (loader.isBODescLoaded(boName)) return boName;
		String primaryBO = loader.getPrimaryBO(boName);
		// Unknown names raise an info event only when info or debug logging is on, but always end
		// in a BankFusionException with severity "I".
		if (primaryBO == null) {
			if (LOG.isInfoEnabled() || LOG.isDebugEnabled()) {
				TechnicalEventSupport.getInstance().raiseTechnicalInfoEvent(10500004, new Object[] { boName }, LOG);
			}
			
			String message = BankFusionMessages.getInstance().getFormattedEventMessage(10500004, new Object[] { boName });
			IEvent event = new InfoEvent("", 10500004, message, new Object[] { boName });
			throw new BankFusionException(event.getEventNumber(), event.getMessage(), "I", null);
		}
		return primaryBO;
	}
	
	@Override
	public String getFactoryID() {
	    return factoryID;
	}
	
	/***
	 * Replacing the Aliases(if any) with the BO Name in query string
	 */
	private String replaceAliases(String query){
        // Parsing query with aliases as string
        ZQuery zquery = SQLQueryParser.parseSQLQuery(query);
        // In case the table name contains keyword like transaction then the parser will fail. 
        boolean trans = false;
        if(zquery == null ){
        	// Rename attempt for the reserved word; whether or not it parses, the query is then
        	// returned unchanged.
        	String newquery = query.replaceAll(TRANSACTION, TRANSACTIONBO);
        	if (newquery.contains(TRANSACTIONBO))
        		trans=true;
        	zquery = SQLQueryParser.parseSQLQuery(newquery);
        	// If the query only parses after the rename, the original query is returned unchanged
        	if( trans && zquery != null){
        		return query;
        	}
        	else if (zquery == null){
        		return query;
        	}
        }
        // Each FROM item is resolved with verifyBOName, which throws for unknown names; an item is
        // replaced only when its primary BO differs, and it keeps its alias.
        Iterator itr = zquery.getFrom().iterator();
        ZFromItem boName = null;
        Vector newBOsVector = new Vector();
        boolean changed = false;
        ZFromItem newFromItem = null;
        
        while (itr.hasNext()) {
            boName = (ZFromItem) itr.next();
            String newBO = verifyBOName(boName.getTable());
            newFromItem = boName;
            if (!newBO.equals(boName.getTable())){
                changed = true;
                newFromItem = new ZFromItem(newBO);
                newFromItem.setAlias(boName.getAlias());
            }
            newBOsVector.add(newFromItem);
        } 
        // Only a changed FROM list causes re-serialisation, with select aliases prefixed by "AS ";
        // an unchanged query keeps its exact original text.
        if (changed) {
            zquery.addFrom(newBOsVector);
            // Now replacing from Select element also
            itr = zquery.getSelect().iterator();
            while (itr.hasNext()) {
				ZSelectItem item = (ZSelectItem) itr.next();
				if (item.getAlias().trim().length() > 0)
					item.setAlias(new StringBuilder(ALIASES).append(item.getAlias()).toString());
			}
            query = zquery.toString();

        }    
        return query;

	}
	
	
	@Override
	public List executePassThroughQuery(String sqlStr, String boName) {
		try {		    
	        Session sess = getSession();
	        setFlushModeSetting(sess);
	        // Runs as native SQL; with a BO name the rows are mapped to that BO's entity, and
	        // every row is still wrapped as a GenericPersistentObject.
	        SQLQuery q = sess.createSQLQuery(sqlStr);
	        if(boName != null) {
	            q = q.addEntity(verifyBOName(boName));
	        }
	        getMetricService().updateSelectCount();
			return buildGenericObject(q.getReturnAliases(), q.list());
						
		} catch (HibernateException he) {
			handleHibernateExceptions(he);
			// Reached only if the handler returns without throwing.
			return null;
		}
	}
	
	@Override
	public Connection getJDBCConnection()
	{
		// Hands out the JDBC connection of whichever session getSession returns, private or
		// current.
		return getSession().connection();
	}
	
	private void handleHibernateExceptions(HibernateException hibernateException) {
		// Stale-state and lock-acquisition failures become RetriableExceptions with different
		// message numbers, a missing object a FinderException naming the entity and ID,
		// constraint, data and transaction failures raise technical error events, and anything
		// else is rethrown unchanged.
		if (hibernateException instanceof StaleStateException) {
			throw new RetriableException(10300077, hibernateException.getMessage());
		} else if (hibernateException instanceof LockAcquisitionException) {
			if (LOG.isDebugEnabled()) { 
				LOG.debug("Exception caught : "+hibernateException.getClass()+", retrying ..."); 
			}
			throw new RetriableException(11500135, hibernateException.getMessage());
		} else if (hibernateException instanceof ConstraintViolationException) {
			raiseConstraintViolationException(hibernateException);
			
		}else if(hibernateException instanceof ObjectNotFoundException){
			
			ObjectNotFoundException one = (ObjectNotFoundException) hibernateException;
			throw new FinderException(one.getEntityName(), one.getIdentifier().toString(), "I");		
			
		}else if (hibernateException instanceof DataException) {
			DataException cve = (DataException) hibernateException;
			// The event text joins the data exception's message and its cause's message with a
			// newline, so the cause is dereferenced.
			TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11100003,
			        new Object[] { cve.getLocalizedMessage() + "\n" + cve.getCause().getLocalizedMessage() }, LOG);
		} else if (hibernateException instanceof TransactionException) {
			TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11100006,
			        new Object[] { hibernateException }, LOG);
		} else {
			throw hibernateException;
		}
	}

	/**
	 * @param throwable a ConstraintViolationException
	 */
	private void raiseConstraintViolationException(Throwable throwable) {
		// Prefers the database constraint name; without one, the exception's message and its
		// cause's message are joined with a newline.
		ConstraintViolationException cve = (ConstraintViolationException) throwable;
		String eMessage = null;
		if (cve.getConstraintName() != null) {
			eMessage = cve.getConstraintName();
		} else {
			eMessage = cve.getLocalizedMessage() + "\n" + cve.getCause().getLocalizedMessage();
		}
		TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11100002,
		        new Object[] { eMessage }, LOG);
	}

	@Override
    public Object executeStoredProcedure(String procName, List<Object> inParams, boolean isOutParamReq) {
		

        if (LOG.isDebugEnabled()) {
            LOG.debug("In function : executeStoredProcedure: procName: " + procName + ", inParams: " + inParams
                    + ", isOutParamReq: " + isOutParamReq);
        }
        // A null or empty name returns null after an error log; nothing is executed.
        if (procName == null) {
            LOG.error("Stored Procedure name is null");
            return null;
        }
        if (procName.length() <= 0) {
            LOG.error("Stored Procedure name is not valid.");
            return null;
        }
        int ind = procName.indexOf('.');
        // A name without a dot gets the schema prefix "bankfusion.", so "calc_rates" becomes
        // "bankfusion.calc_rates".
        if (ind < 0) {
            LOG.warn("Stored Procedure name doesn't contain schema name.");
            procName = "bankfusion." + procName;
        }
        
        Session session = null;
        Object output = null;
        
        try {
            session= getSession();
            int numSize = 0;
            if (inParams == null || inParams.isEmpty()) {
            	numSize = 0;
            } else {
                numSize = inParams.size();
            }            
            // e.g. "bankfusion.calc_rates" with two parameters gives "{ call
            // bankfusion.calc_rates(?,?) }".
            String sql = createStoredProcedureQueryString(procName, numSize);
            if (LOG.isDebugEnabled()) {
                LOG.debug("In function : executeStoredProcedure: SQL query: " + sql);
            }
            if(isOutParamReq) {				
				// When an out parameter is needed, the named query called by the part after the
				// schema dot is used, with parameters bound by name as in1, in2, ..., and its list
				// is returned.
				procName = procName.substring(procName.indexOf('.')+1);
				Query query = session.getNamedQuery(procName);
				for(int i = 0; i < numSize; i++){
					query.setParameter("in"+(i+1), inParams.get(i));
				}
				output  = query.list();
				return output;				
            }            
            // Otherwise the call string runs as native SQL through executeUpdate, and the
            // affected-row count is returned as an Integer.
            final Query query = session.createSQLQuery(sql);
            if (numSize != 0) {
                boolean queryFlag = setStoredProcedureParameters(query, inParams, numSize);
                if (!queryFlag) {
                    return null;
                }
            }

            if (!isOutParamReq) {
                output = query.executeUpdate();
            }
            return output;
        } catch (HibernateException hbEx) {
            handleHibernateExceptions(hbEx);
            return null;
        }
    }

    /**
     * Set the parameter objects into the stored procedure query object.
     * 
     * @param query the stored procedure query object where the parameters are set.
     * @param inParams the list of input parameters.
     * @return boolean values indicates whether the parameters are set successfully.
     */
    private boolean setStoredProcedureParameters(Query query, List<Object> inParams, int numSize) {
        // Parameters go through setParameter, so nulls stay unbound and Booleans become "Y" or
        // "N"; numSize must not exceed the size of inParams.
        if(query == null) {
            LOG.error("Query object is null. query: " + query);
            return false;
        }
        Object param = null;
        for (int x = 0; x < numSize; x++) {
            param = inParams.get(x);
            setParameter(x, param, query);
        }
        return true;
    }

    /**
     * Create the correct positional stored procedure query String.
     * 
     * @param procNamewithSchema String The Stored Procedure Name with Schema
     * @param numOfParam int The number of parameters
     * @return String The positional query string.
     */
    private String createStoredProcedureQueryString(String procNamewithSchema, int numOfParam) {

        // Builds JDBC escape call syntax; zero parameters give "{ call schema.proc() }", and a
        // null or empty name returns null.
        StringBuilder tmpQuery = new StringBuilder("{ call ");
        if (procNamewithSchema != null && !procNamewithSchema.equals("")) {
            tmpQuery.append(procNamewithSchema);
        } else {
            return null;
        }
        tmpQuery.append("(");
        if (numOfParam > 0) {
            // numOfParam - 1 placeholders with trailing commas, then the last one, so 3 gives
            // "?,?,?".
            for (int i = 0; i < numOfParam - 1; i++) {
                tmpQuery.append("?,");
            }
            tmpQuery.append("?");
        }
        tmpQuery.append(") }");
        String queryString = tmpQuery.toString();
        return queryString;
    }
    
	@Override
	public List aggregateFunction(String boName, String whereClause, IPagingData pagingData, String functionCode,
			List columnList) {		
		// The overloads from here on without a flag pass false, so failures are always mapped
		// rather than ignored.
		return aggregateFunction(boName, whereClause, pagingData, functionCode, columnList, false);
	}

	@Override
	public List aggregateFunction(String boName, String whereClause, ArrayList params, IPagingData pagingData,
			String functionCode, List columnList) {
		return aggregateFunction(boName, whereClause, params, pagingData, functionCode, columnList, false);
	}

	@Override
	public Iterator aggregateFunction(String boName, String whereClause, int pageSize, String functionCode,
			List columnList) {
		return aggregateFunction(boName, whereClause, pageSize, functionCode, columnList, false);
	}

	@Override
	public Iterator aggregateFunction(String boName, String whereClause, ArrayList params, int pageSize,
			String functionCode, List columnList) {
		return aggregateFunction(boName, whereClause, params, pageSize, functionCode, columnList, false);
	}

	@Override
	public List executeGenericQuery(String query, ArrayList params, IPagingData pagingData) {
		return executeGenericQuery(query, params, pagingData, false);
	}

	@Override
	public Iterator executeGenericQuery(String query, ArrayList params, int pageSize) {
		return executeGenericQuery(query, params, pageSize, false);
	}

	@Override
	public List findAll(String boName, IPagingData pagingData) {
		return findAll(boName, pagingData, false);
	}

	@Override
	public Iterator findAll(String boName, int pageSize) {
		return findAll(boName, pageSize, false);
	}

	@Override
	public List findAll(String boName, IPagingData pagingData, List columnList) {
		return findAll(boName, pagingData, columnList, false);
	}

	@Override
	public Iterator findAll(String boName, int pageSize, List columnList) {
		return findAll(boName, pageSize, columnList, false);
	}

	@Override
	public List findByQuery(String boName, String whereClause, IPagingData pagingData) {
		return findByQuery(boName, whereClause, pagingData, false);
	}

	@Override
	public List findByQuery(String boName, String whereClause, ArrayList params, IPagingData pagingData) {
		return findByQuery(boName, whereClause, params, pagingData, false);
	}

	@Override
	public Iterator findByQuery(String boName, String whereClause, int pageSize) {
		return findByQuery(boName, whereClause, pageSize, false);
	}

	@Override
	public Iterator findByQuery(String boName, String whereClause, ArrayList params, int pageSize) {
		return findByQuery(boName, whereClause, params, pageSize, false);
	}

	@Override
	public List findByQuery(String boName, String whereClause, IPagingData pagingData, List columnList) {
		return findByQuery(boName, whereClause, pagingData, columnList, false);
	}

	@Override
	public List findByQuery(String boName, String whereClause, ArrayList params, IPagingData pagingData, List columnList) {
		return findByQuery(boName, whereClause, params, pagingData, columnList, false);
	}

	@Override
	public Iterator findByQuery(String boName, String whereClause, int pageSize, List columnList) {
		return findByQuery(boName, whereClause, pageSize, columnList, false);
	}

	@Override
	public Iterator findByQuery(String boName, String whereClause, ArrayList params, int pageSize, List columnList) {
		return findByQuery(boName, whereClause, params, pageSize, columnList, false);
	}

	@Override
	public SimplePersistentObject findFirstByQuery(String boName, String whereClause, ArrayList params) {
		return findFirstByQuery(boName, whereClause, params, false);
	}

	@Override
	public SimplePersistentObject findFirstByQuery(String boName, String whereClause) {
		return findFirstByQuery(boName, whereClause, false);
	}

	@Override
	public void remove(String boName, String boID) {
		remove(boName, boID, false);
	}
	
	/**
     * Generates the primary Key.
     * If an extension point is registered for ID Genertion it is used. If not
     * it falls back to a built in implementation.
     * 
     */
    public String generatePrimaryKeyForBO(SimplePersistentObject businessObject, BankFusionEnvironment environment) {

        if (LOG.isDebugEnabled())
        {
            StringBuffer logBuffer = new StringBuffer();
            logBuffer.append("> bo: ");
            logBuffer.append(businessObject);
            logBuffer.append(", environment: ");
            logBuffer.append(environment);
            LOG.debug(logBuffer);
        }
        
        String boName = businessObject.getBOName();
        String guID = null; 
        
       
        Map extensionPoints = businessObject.getExtensionPoints();
        
        String extensionPointClassName;
        // The BO's own generator under key "131" is used when it is present and non-empty;
        // otherwise the default generator class runs.
        if(extensionPoints == null ||extensionPoints.isEmpty()){
            extensionPointClassName = DEFAULT_PK_GENERATOR;
        } else {
            extensionPointClassName = (String)extensionPoints.get("131");
            if(extensionPointClassName == null || extensionPointClassName.length() == 0){
                extensionPointClassName = DEFAULT_PK_GENERATOR;
            }
            
        }
        ExtensionPointHelper helper = new ExtensionPointHelper("131", 
                extensionPointClassName, "Id generation algorithm");
        
        // hash table of arguments to send to algorithm
        Hashtable exptProperties = new Hashtable();
        // The generator receives the BO name under key "189".
        exptProperties.put("189", boName);
        
        //Execute ID generation extension point
        ExtensionPoint primayKeyGeneratingExtensionPoint = ExtensionPointUtils.executeExtensionPoint(environment, exptProperties, helper);
        
        // use the resulting Id if it was generated, else a new GUID
        guID = (String)primayKeyGeneratingExtensionPoint.getAttributes().get("BOID");
        // A missing or empty "BOID" attribute falls back to a random GUID, logged as a warning.
        if(guID == null || guID.length() == 0) {
        	guID = GUIDGen.getNewGUID();
        	LOG.warn("ID Generation Extension Point failed to return a invalid id using generic id:[" + guID + "]"
					+ " for" + boName + ". ");
        }
   
        if (LOG.isDebugEnabled())
        {
            LOG.debug("< "
                    + guID);
        }
        return guID;
    }
    
    /**
     * Describe this object in value terms.
     * 
     * @return String a description of the values of the object.
     */
    @Override
    public String toString() {

        StringBuffer objectAsString = new StringBuffer(150);
        // Dereferences loader, so toString also needs setLoader to have run.
        objectAsString.append("HibernatePersistenceObjectsFactory ( sessionFactory: ").append(loader.getSessionFactory());
        objectAsString.append(", loader: ").append(loader);
        objectAsString.append(", environment: ").append(environment);
        objectAsString.append(", privateSession: ").append(privateSession);
        objectAsString.append(", factoryID: ").append(factoryID);
        objectAsString.append(",  )");

        return objectAsString.toString();

    }
	 /**
     * return true if transaction is open otherwise false.
     */
    @Override
    public boolean isTxOpen() {
        boolean isTxActive = false;
        try
        {
            // True for an active transaction on an open private session or an active JTA
            // transaction; a Hibernate transaction on the non-private current session is not
            // checked.
            if (privateSession != null && privateSession.isOpen() && privateSession.getTransaction().isActive())
            {
                isTxActive = true;
            }
            else if (userTransaction != null && userTransaction.getStatus() == Status.STATUS_ACTIVE)
            {
                isTxActive = true;
            }
            return isTxActive;
        }
        catch (Exception ex)
        {   
            LOG.error("unable to get transaction status", ex);
            // A failure reading the status becomes a BankFusionException.
            throw new BankFusionException(10300215, ex.getMessage());
        }
    }

	@Override
	public Iterator executeGenericQuery(String queryString, ArrayList params, int pageSize, Map stringTypes) {
		 if (LOG.isDebugEnabled())
	        {
	            String colon = ":";
	            LOG.debug(factoryID + colon +"executeGenericQuery:"+queryString + colon + pageSize + colon + params);
	        }
	     // Only primary-BO mapping is applied: no row policies, where-clause rewrite, count guard
	     // or ignore option; the first pageSize rows are wrapped and passed to
	     // ContinuousPagedIterator.
	     queryString = replaceAliases(queryString);
		 Session sess = getSession();
	     List list =null;
	     Query query=null;
	     try {
	    	 setFlushModeSetting(sess);
	    	 query  = sess.createQuery(queryString);
	    	 query.setFirstResult(0);
	    	 query.setMaxResults(pageSize);
	         if (params != null){
	             for (int i = 0; i < params.size(); i++) {
	                 setParameter(i, params.get(i), query);
	             }
	         }	         
	         setTransformer(query);
	         list = query.list();
	         getMetricService().updateSelectCount();
	         list =buildGenericObject(query.getReturnAliases(),list);
	     }catch (HibernateException he) {
             handleHibernateExceptions(he);
         }
         return new ContinuousPagedIterator(query, list, pageSize, null);
	}

	@Override
	public List executeGenericQuery(String query, ArrayList params, PagingData pagingData, Map stringTypes) {
		 if (LOG.isDebugEnabled())
	        {
	            LOG.debug(factoryID + ":" +"executeGenericQuery:"+query
	                    + " : " + pagingData + " : " + params);
	        }
		 // Same minimal preparation as the paged variant; total pages come from count(*) over the
		 // query from FROM onward.
		 query = replaceAliases(query);
	        Session sess = getSession();
	        List list = null;
	        Query qry=null;
	        try
	        {
	            setFlushModeSetting(sess);
				qry = sess.createQuery(query);
	            if (pagingData != null)
	            {
					// Page 2 with size 10 starts at row 10.
					qry.setFirstResult((pagingData.getCurrentPageNumber() - 1) * pagingData.getPageSize());
					qry.setMaxResults(pagingData.getPageSize());
	            }
	            if (params != null){
					for (int i = 0; i < params.size(); i++) {
	                    setParameter(i, params.get(i), qry);
					}
	            }
	            setTransformer(qry);
	            list = qry.list();
	            getMetricService().updateSelectCount();
	        }
	        catch (HibernateException he)
	        {                
	            handleHibernateExceptions(he);
	        }
			if (pagingData != null) {
				if (list.size() < pagingData.getPageSize() && pagingData.getCurrentPageNumber() == 1) {
					pagingData.setTotalPages(1);
				} else if (pagingData.isRequiresTotalPages()) {
					Query qpage = sess.createQuery("select count(*) " + filterSelect(query));
					if (params != null){
						for (int i = 0; i < params.size(); i++) {
	                        setParameter(i, params.get(i), qpage);
						}
					}
					Object obDataType = qpage.uniqueResult();
					getMetricService().updateSelectCount();
					int totalPages = 1;
					if (obDataType instanceof Long) {
						totalPages = (int) ((Long) obDataType).longValue();
					} else if (obDataType instanceof Integer) {
						totalPages = ((Integer) obDataType).intValue();
					} else {
						String message = BankFusionMessages.getInstance().getFormattedEventMessage(
								11500083, null, null, true);
						LOG.error(message);
					}

					if (pagingData.getPageSize() > 0) {
						// Rounds up as in commonFinder: 21 rows with page size 10 give 3 pages.
						pagingData.setTotalPages((totalPages / pagingData.getPageSize()) + ((totalPages % pagingData.getPageSize()) > 0 ? 1 : 0));
					} else {
						pagingData.setTotalPages(totalPages);
					}

				}
			}
	        return buildGenericObject(qry.getReturnAliases(), list);
	}

	@Override
	public void closePrivateSession() {
		// Only an open session is closed and forgotten; a session that is already closed stays
		// referenced, so isPrivate keeps returning true until setPrivateSession(null).
		if(privateSession != null && privateSession.isOpen()){
			privateSession.close();
			privateSession = null;
		}
	}
	
	/**
	 * Method will take the query and parse it and find for all the alias columns of string data type
	 * It will create a map with key as alias and value as string data type.
	 */
	private Map getAliasAndStringDataTypeMap(String query)	{
        if (LOG.isDebugEnabled()) LOG.debug("Inside getAliasAndStringDataTypeMap function");
		// FROM items are mapped to primary BOs first so that the reflected instance has the right
		// fields.
		String queryString = replaceAliases(query);
        ZQuery zquery = SQLQueryParser.parseSQLQuery(queryString);
        if( zquery ==null ) {
            if (LOG.isDebugEnabled()) LOG.debug(" Parsing of query failed hence returning NULL from getAliasAndStringDataTypeMap function");
            return null;
        }
		Map aliasAndStringDataTypeMap = new HashMap();
        SimplePersistentObject simplePersistentObject = null;        
		Iterator itr1 = zquery.getSelect().iterator();
		ZFromItem boName = null;
		String newBO = null;
		String alString = null;
        String columnName; 
		int iCounter = 0;
		// For each select item, the first FROM item whose alias equals the item's table qualifier
		// ignoring case, or with neither one qualified, supplies the BO class whose declared
		// fields are searched.
		while (itr1.hasNext()) {
			ZSelectItem item = (ZSelectItem) itr1.next();
			String tablename = item.getTable();
			Iterator itr = zquery.getFrom().iterator();
	        String tableAlias = null;
	        while (itr.hasNext()) {
	            boName = (ZFromItem) itr.next();
	            newBO = verifyBOName(boName.getTable());
	            tableAlias = boName.getAlias();
	            if( (tablename != null && tableAlias !=null && tablename.equalsIgnoreCase(tableAlias)) || (tablename ==null && tableAlias==null)) {
	            	simplePersistentObject = getLoader().getNewInstance(newBO);
	            	alString = item.getAlias();
					columnName = item.getColumn();
					// An unaliased item takes the running counter as its alias; the counter counts
					// items that already had or were given an alias, so the first unaliased item
					// of a query gets "0".
					if (alString == null) {
						if (LOG.isDebugEnabled()) LOG.debug("Alias for column : " + columnName
								+ " is NULL so setting it to : " + iCounter);
						if (LOG.isDebugEnabled()) LOG.debug(" Query is  : " + query);
						item.setAlias(iCounter + "");
					}
	            	if (item.getAlias().trim().length() > 0) {
	            		iCounter++;
	            		String alias = item.getAlias();
	            		String fieldName = "";
						Class<?> metaData = simplePersistentObject.getClass();
						try {
							Field[] field = metaData.getDeclaredFields();
			    			for (int i = 0; i < field.length; i++) {
			    				fieldName = field[i].getName();
			    				// Field names are matched against the column name ignoring case,
			    				// and a field that can hold a String marks the alias as "String".
			    				if (fieldName.equalsIgnoreCase(columnName)) {
			    					Class<?> fieldType = field[i].getType();
			    			        String emptyString = "";
			    					if (fieldType.isInstance(emptyString)) {
						                if (LOG.isDebugEnabled()) LOG.debug("Alias : " + alias
						                        + " For Field  : " + fieldName
						                        + " From  BO :" + newBO + "  "
						                        + "is added to the aliasAndStringDataTypeMap");
						                aliasAndStringDataTypeMap.put(alias, "String");
			    					}
			    				}
			    			}
						} catch (BankFusionException e) {
	                        if ( LOG.isErrorEnabled() ){
	                            String message = BankFusionMessages.getInstance().getFormattedEventMessage(
	                            		11500088, new Object[] {fieldName}, null, true);
	                            LOG.error(message);
	                        }
						}
					}
	            	// only the first matching from item is used for a select item
	            	break;
	            }
	        }			
		}
		return aliasAndStringDataTypeMap;
	}

	public void setJTATransaction(UserTransaction userTransaction)
	{
		this.userTransaction = userTransaction;
	}

	public static void setMFList(MFList list) {
		mfList = list;
	}
	
	private boolean isCurrentMFIDInListToAvoidParsing() {
		String mfID = null;

		mfID = BankFusionThreadLocal.getMFId();
		// True only when setMFList has installed a list, the thread has a microflow ID, and that
		// ID is in the list's do-not-parse set.
		if(mfList != null && mfID != null) {
			HashSet<String> mfSet = mfList.getDontParseMFIdsSet();
			if(mfSet == null) return false;
			if(mfSet.contains(mfID)) return true;
		}
		return false;		
	}

	private void setNormalMode(Session sess){
		// Flushes only a dirty session; the concurrency debug lines are written only when
		// overrideNullDBStrings is set.
		if(sess.isDirty()) {
			if(BankFusionSystem.overrideNullDBStrings && LOG.isDebugEnabled()) LOG.debug("CONCURRENCY-FLUSH-" + BankFusionThreadLocal.getMFId());
			sess.flush();
		}else if(BankFusionSystem.overrideNullDBStrings && LOG.isDebugEnabled()) LOG.debug("CONCURRENCY-NOFLUSH-" + BankFusionThreadLocal.getMFId());			
	}
	
	private void setFlushModeSetting(Session sess) {
		 // Flushes before a query when the mode is 0, when it is 2 and the current microflow is
		 // not optimised, or when the thread asks for a flush; any other mode skips the flush.
		 if ( (getFlushMode() == 0)
				|| (getFlushMode() == 2 && !BankFusionThreadLocal.isMFOptimized()) 
				|| BankFusionThreadLocal.isUseFlush() ) {
			 setNormalMode(sess);
	        }
	}


	private int getFlushMode() {
		// No per-instance override, so the system-wide setting applies.
		if(flushMode == -1){
		return BankFusionSystem.flushOptimized;
	     } else {
		return flushMode;
		}

	}
		    

	protected void setFlushMode(int flushMode) {
		this.flushMode = flushMode;
	}
	protected void setPrivateSession(Session session) {
        this.privateSession = session;
    }
    
	private void logOptimizedMode() {
		if(BankFusionThreadLocal.getMFId() != null 
				&&	!BankFusionThreadLocal.getMFId().trim().isEmpty()) {
			// Only logs which system-wide mode is in force, and only for a thread that has a
			// microflow ID.
			if(BankFusionSystem.flushOptimized == 1
					&& LOG.isDebugEnabled()) LOG.debug("System is running in OPTIMIZED mode and will override the microflow settings.");
			if(BankFusionSystem.flushOptimized == 0
					&& LOG.isDebugEnabled()) LOG.debug("System is running in NORMAL mode and will override the microflow settings.");
		}
	
	}

	@Override
	public List findAll(String boName, String whereClause, ArrayList params, IPagingData pagingData, List columnList,
			boolean ignoreFinderException) {
		if (LOG.isDebugEnabled())
		{
			StringBuffer logBuffer = new StringBuffer(50);
			logBuffer.append(FACTORYID);
			logBuffer.append(factoryID);
			logBuffer.append(BONAME);
			logBuffer.append(boName);
			logBuffer.append(PAGINGDATA);
			logBuffer.append(pagingData);
			logBuffer.append(COLUMNLIST);
			logBuffer.append(columnList);
			logBuffer.append(IGNOREFINDEREXCEPTION);
			logBuffer.append(ignoreFinderException);
			LOG.debug(logBuffer);
		}
		
	    
	    List list = commonFinder(boName, whereClause, params, pagingData, columnList, null, ignoreFinderException, false);
	    // An empty where clause collapses adjacent rows with the same second column through
	    // getRequiredList.
	    if(whereClause.equalsIgnoreCase("")){
	    	List newList =  getRequiredList(list);
	    	if (LOG.isDebugEnabled()) LOG.debug("< " + newList);
	    	return newList;
	    }else{
	    	 if (LOG.isDebugEnabled()) LOG.debug("< " + list);
	    	 return list;
	    }
		
	}

	@Override
	public Iterator findAll(String boName, String whereClause, ArrayList params, int pageSize, List columnList,
		boolean ignoreFinderException) {
		if (LOG.isDebugEnabled())
		{
			StringBuffer logBuffer = new StringBuffer(50);
			logBuffer.append(FACTORYID);
			logBuffer.append(factoryID);
			logBuffer.append(BONAME);
			logBuffer.append(boName);
			logBuffer.append(PAGESIZE);
			logBuffer.append(pageSize);
			logBuffer.append(COLUMNLIST);
			logBuffer.append(columnList);
			logBuffer.append(IGNOREFINDEREXCEPTION);
			logBuffer.append(ignoreFinderException);
			LOG.debug(logBuffer);
		}
		Iterator iterator = pagedCommonFinder(boName, whereClause, params, pageSize, columnList, null, ignoreFinderException);
		// For an empty where clause the whole iterator is drained into memory before
		// de-duplication, and an iterator over that list replaces the paged one.
		if(iterator != null && whereClause.equalsIgnoreCase("")){
			List list = new ArrayList();
			while(iterator.hasNext()){
			 list.add(iterator.next());
			}
			list = getRequiredList(list);
		    if (LOG.isDebugEnabled()) LOG.debug("< " + list.iterator());
		    return list.iterator();
		}else{
			 if (LOG.isDebugEnabled()) LOG.debug("< " + iterator);
			return iterator;
		}
				
	}
	/**
	 * Keeps a row only when its second column differs, ignoring case, from the last kept row, so
	 * only adjacent duplicates go; second columns A, a, B, A keep rows 1, 3 and 4. Every row must
	 * be an Object[] with at least two entries.
	 */
	private List getRequiredList(List list){
		List newList = new ArrayList();
		boolean flag =true;
		String displayName = null;
		Object[] currentRow = null;
		for(int i=0;i<list.size();i++){
			currentRow = (Object[])list.get(i);
			if(flag){
			displayName=currentRow[1].toString();
			newList.add(list.get(i));
			flag = false;
			}
			if(!displayName.equalsIgnoreCase(currentRow[1].toString())){								
				newList.add(list.get(i));
				displayName=currentRow[1].toString();
			}
		}
	return newList;

	}

	@Override
	public boolean isPrivate() {
		if(privateSession != null){
			return true;
		}
		return false;
	}

	@Override
	public boolean isSessionOpen() {
		if(privateSession == null){
			return false;
		}
		return privateSession.isOpen();
	}
	
	private void checkAndApplyFilter(String boName,SimplePersistentObject spo){
		// Applies only to users other than the system user with an authenticated security context
		// whose authentication is a UserPasswordAuthenticationToken, as the cast requires; an
		// object that the BO's policies reject raises an access-denied technical error. Callers
		// check that a user session exists.
		if(!BankFusionThreadLocal.getUserSession().getUserId().equalsIgnoreCase(SYSTEM_USER)){			
			SecurityContext securityContext = (SecurityContext) BankFusionThreadLocal.getUserSession().getSecurityContext();
			if (securityContext != null && securityContext.getAuthentication() != null) {
				BOInstancePolicyModel policyModel = ((UserPasswordAuthenticationToken)securityContext.getAuthentication()).getPolicies();
				List groupLIst = ((UserPasswordAuthenticationToken)securityContext.getAuthentication()).getGroupList();
				if(policyModel != null && policyModel.containsPolicy(boName)){
					Collection policies = policyModel.getProtectedAttributesPolicies(boName,securityContext.getAuthentication(),groupLIst);
					if(!SPOInstanceChecker.allowObject(spo, policies)){				
						if(LOG.isDebugEnabled()){
						  LOG.debug("Blocking object: " + spo.toString());
						}
						TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
								11400018,
						        new Object[] { "Access Denied" }, LOG); 
					}
				}
			}
		}
	}
	
	private String applyBOFiltersInWhereClause(String boName,String whereClause){
		// Same checks as checkAndApplyFilter; when the BO has a policy, SPOInstanceChecker
		// rewrites the where clause, and otherwise it is returned unchanged.
		if (BankFusionThreadLocal.getUserSession() != null) {
			if (!BankFusionThreadLocal.getUserSession().getUserId()
					.equalsIgnoreCase(SYSTEM_USER)) {		
				SecurityContext securityContext = (SecurityContext) BankFusionThreadLocal
						.getUserSession().getSecurityContext();
				if (securityContext != null
						&& securityContext.getAuthentication() != null) {
					BOInstancePolicyModel policyModel = ((UserPasswordAuthenticationToken) securityContext
							.getAuthentication()).getPolicies();
					List groupLIst = ((UserPasswordAuthenticationToken) securityContext
							.getAuthentication()).getGroupList();
					if (policyModel != null
							&& policyModel.containsPolicy(boName)) {
						Collection policies = policyModel
								.getProtectedAttributesPolicies(boName,
										securityContext.getAuthentication(),
										groupLIst);
						whereClause = SPOInstanceChecker.applyBOFiltersInWhereClause(policies,whereClause);										
					}
				}
			}
		}
		return whereClause;
	}

	@Override
	public List executeGenericBypassQueryTransformation(String query, ArrayList params, boolean ignoreFinderException) {
		// The query runs exactly as given: no primary-BO mapping, row policies, rewrite, flush
		// check, transformer or paging.
		return commanFinderBypassQueryTransformation(query, params, ignoreFinderException);
	}

	@Override
	public SimplePersistentObject findFirstBypassQueryTransformation(String boName, String whereClause, ArrayList params,
			boolean ignoreFinderException) {
		boName = verifyBOName(boName);
		// Uses the same one-row paging as findFirstByQuery, but through the bypass finder.
		List list = commonFirstFinderBypassQueryTransformation(boName, whereClause, params, factory.getPagingData(1, 1),null, null, ignoreFinderException);
		if (list == null || list.isEmpty()) {
			return null;
		}else{			
			return (SimplePersistentObject) list.get(0);						
		}
	}
	private List commanFinderBypassQueryTransformation(String whereClause, ArrayList params, boolean ignoreFinderException){
		Session sess = getSession();
		List list = null;
		Query query = null;
		try {
			query = sess.createQuery(whereClause);
			if (params != null){
				for (int i = 0; i < params.size(); i++) {
					setParameter(i, params.get(i), query);
				}
			}				
			 list = query.list();
        }
		catch (HibernateException he)
        {    
			// An ignored failure returns null before any wrapping; otherwise the rows are wrapped
			// as generic objects.
			if (ignoreFinderException && !(he instanceof StaleStateException) && !(he instanceof LockAcquisitionException)) {
				return list;
			}
			handleHibernateExceptions(he);
        }
		return buildGenericObject(query.getReturnAliases(), list);		
	}

	private List commonFirstFinderBypassQueryTransformation(String boName, String whereClause,
			ArrayList params, IPagingData pagingData, List columnList, String functionCode,
			boolean ignoreFinderException) {
		
		// Flushes and pages like commonFinder, but skips row policies, rewrites, the count guard
		// and the transformer, and returns the raw result list.
		boName = verifyBOName(boName);
		Session sess = getSession();
		setFlushModeSetting(sess);
		List list = null;
		Query queryObj = null;	
		
		try {
			
			if (pagingData != null){			
				PagingSupportHelper pagingHelper = new PagingSupportHelper();
				whereClause = pagingHelper.orderByPrimaryKeysofBO(boName, whereClause, null);
			}
			String query = buildSelect(functionCode, columnList, whereClause.toUpperCase().indexOf(" GROUP ") > -1 ) +
			(boName != null ? " FROM " + boName: "") +  " " + whereClause;
			queryObj = sess.createQuery(query);
			if (pagingData != null) {
				queryObj.setFirstResult((pagingData.getCurrentPageNumber() - 1) * pagingData.getPageSize());
				queryObj.setMaxResults(pagingData.getPageSize());
			}			
			if (params != null){
				for (int i = 0; i < params.size(); i++) {
					setParameter(i, params.get(i), queryObj);
				}
			}
			list = queryObj.list();
		} catch (HibernateException he) {
			if (ignoreFinderException && !(he instanceof StaleStateException) && !(he instanceof LockAcquisitionException)) {
				LOG.info("Ignoring Exception : " + he.getMessage());
				return list;
			}else{
				handleHibernateExceptions(he);
			}
		}
		if (pagingData != null) {
			if (list.size() < pagingData.getPageSize() && pagingData.getCurrentPageNumber() == 1) {
				pagingData.setTotalPages(1);
			} else if (pagingData.isRequiresTotalPages()) {
				Query qpage = null;	
				if (boName != null) {
					qpage = sess.createQuery("select count(*)  FROM "
							+ boName + " " + filterWhere(whereClause));
				} else {
					qpage = sess.createQuery("select count(*) "
							+ filterSelect(whereClause));
				}				
				if (params != null){
					for (int i = 0; i < params.size(); i++) {
						setParameter(i, params.get(i), qpage);
					}
				}
				Object obDataType = qpage.uniqueResult();
				getMetricService().updateSelectCount();
				int totalPages = 1;
				if (obDataType instanceof Long) {
					totalPages = (int) ((Long) obDataType).longValue();
				} else if (obDataType instanceof Integer) {
					totalPages = ((Integer) obDataType).intValue();
				} else {
					String message = BankFusionMessages.getInstance().getFormattedEventMessage(11500083, null, null, true);
					LOG.error(message);
				}
				if (pagingData.getPageSize() > 0) {					
					// Rounds up as in commonFinder: 45 rows with page size 20 give 3 pages.
					pagingData.setTotalPages(((totalPages / pagingData.getPageSize()) + ((totalPages % pagingData.getPageSize()) > 0 ? 1 : 0)));
				} else {
					pagingData.setTotalPages(totalPages);
				}
			}			
		}
		return list;
	}
	private boolean isBOFiltersDefined(String boName){
		// True only for a user other than the system user whose policy model has a policy for the
		// BO; applyBOFilters uses it to choose which BOs to filter.
		if (BankFusionThreadLocal.getUserSession() != null) {
			if (!BankFusionThreadLocal.getUserSession().getUserId()
					.equalsIgnoreCase(SYSTEM_USER)) {
				SecurityContext securityContext = (SecurityContext) BankFusionThreadLocal
						.getUserSession().getSecurityContext();
				if (securityContext != null
						&& securityContext.getAuthentication() != null) {
					BOInstancePolicyModel policyModel = ((UserPasswordAuthenticationToken) securityContext
							.getAuthentication()).getPolicies();
					if (policyModel != null
							&& policyModel.containsPolicy(boName)) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	private String applyBOFilters(String query){
		String asClause = " AS ";		
		// Example: "SELECT a.x FROM Acct a, Cust AS c WHERE a.id = c.id" maps Acct to " a" (the
		// plain alias keeps its leading space) and Cust to "c", for whichever have policies; "
		// FROM " and " WHERE " are matched case-sensitively, and a query without both gets no
		// filters.
		int fromIndex = query.indexOf(" FROM ");
		int whereIndex = query.indexOf(" WHERE ");
		String boNames = "";
		if(fromIndex != -1 && whereIndex != -1){
			boNames = query.substring(fromIndex+5, whereIndex);
		}
		StringTokenizer stringTokenizer = new StringTokenizer(boNames.trim(), ",");
		
		HashMap boAliasNameMap = new HashMap();
		while(stringTokenizer.hasMoreElements()){			
			String boNameAlias = (String) stringTokenizer.nextElement();
			boNameAlias = boNameAlias.trim();
			int beginIndex = boNameAlias.indexOf(" ");
			String boName = "";
			String aliasName = "";
			if(beginIndex!= -1){
				boName = boNameAlias.substring(0, beginIndex);
				if(boNameAlias.contains(asClause)){
					int asIndex = boNameAlias.indexOf(asClause);
					aliasName=boNameAlias.substring(asIndex+4);
				}
				else {
					aliasName=boNameAlias.substring(beginIndex);
				}
			}
			else {
				boName = boNameAlias;
			}
			if(isBOFiltersDefined(boName))	{
				boAliasNameMap.put(boName, aliasName);
			}
			
		}
		if(!boAliasNameMap.isEmpty()){
			query = SPOInstanceChecker.applyBOFiltersInJoinWhereClause(boAliasNameMap,query);
		}
		return query;
	}

	@Override
	public void bulkDeleteall(String boName, String whereClause, List<String> params) {
		// Same as bulkDelete with parameters, but returns nothing to the caller.
		boName = verifyBOName(boName);
		Query q = getSession().createQuery("delete from " + boName+" " + whereClause );
		for (int i = 0; i < params.size(); i++)
			setParameter(i, params.get(i), q);
		int result = q.executeUpdate();
		if (LOG.isDebugEnabled()) LOG.debug("< " + result);
		getMetricService().updateDeleteCount();
	}
	
    /**
     * Returns the name of the extension BO for a corresponding boName.
     * 
     * @param boName BOname for which the extension BO name needs to be derived
     * 
     * @return String - Extension BO name
     */
    @Override
	public String getExtensionBOName(String boName) {
        String extensionBoPrefixGlobal = "UDFEXT";

        // e.g. "Account" gives "UDFEXTAccount".
        return extensionBoPrefixGlobal + boName;
    }
    @Override
    public void registerSynchronization(Synchronization synchronization) {

        // With JTA enabled nothing is registered; otherwise the synchronization goes on the
        // Hibernate transaction of the session from getSession.
        if (!jtaEnabled) {
            this.getSession().getTransaction().registerSynchronization(synchronization);
        }

    }

    @Override
    public List findByQuery(String boName, String whereClause, ArrayList params, IPagingData pagingData,
            boolean ignoreFinderException, boolean useCriteria) {
        if (LOG.isDebugEnabled())
        {
            StringBuffer logBuffer = new StringBuffer(50);
            logBuffer.append(FACTORYID);
            logBuffer.append(factoryID);
            logBuffer.append(BONAME);
            logBuffer.append(boName);
            logBuffer.append(WHERECLAUSE);
            logBuffer.append(whereClause);
            logBuffer.append(PARAMETERS);
            logBuffer.append(params);
            logBuffer.append(PAGINGDATA);
            logBuffer.append(pagingData);
            logBuffer.append("");
            logBuffer.append("ignoreFinderException: ");
            logBuffer.append(ignoreFinderException);
            LOG.debug(logBuffer);
        }
   
        // The useCriteria flag is passed through to commonFinder.
        List list = commonFinder(boName, whereClause, params, pagingData, null, null, ignoreFinderException, useCriteria);
        if (LOG.isDebugEnabled()) LOG.debug("< " + list);
        return list;
    }

	@Override
	public List findByQuery(String boName, String whereClause, List params, IPagingData pagingData,
			boolean ignoreFinderException) {
		return findByQuery(boName, whereClause, toArrayList(params), pagingData, ignoreFinderException);
	}

	@Override
	public List findByQuery(String boName, String whereClause, List params, IPagingData pagingData,
			List columnList, boolean ignoreFinderException) {
		return findByQuery(boName, whereClause, toArrayList(params), pagingData, columnList, ignoreFinderException);
	}

	@Override
	public List findByQuery(String boName, String whereClause, List params, IPagingData pagingData,
			boolean ignoreFinderException, boolean nullify) {
		// The last flag reaches the useCriteria parameter of the six-argument overload; the
		// ArrayList<Integer> cast is unchecked and has no effect at run time.
		return findByQuery(boName, whereClause, (ArrayList<Integer>) toArrayList(params), pagingData,
				ignoreFinderException, nullify);
	}

	@Override
	public SimplePersistentObject findFirstByQuery(String boName, String whereClause, List params,
			boolean ignoreFinderException) {
		return findFirstByQuery(boName, whereClause, toArrayList(params), ignoreFinderException);
	}

	@Override
	public List executeGenericQuery(String query, List params, IPagingData pagingData, boolean ignoreFinderException) {
		return executeGenericQuery(query, toArrayList(params), pagingData, ignoreFinderException);
	}

	@Override
	public int bulkDelete(String boName, String whereClause, List params) {
		return bulkDelete(boName, whereClause, toArrayList(params));
	}

	@Override
	public List findByQuery(String boName, String whereClause, List params, boolean... ignoreFinderException) {
		// The varargs overloads run unpaged and read only the first flag; none given means false.
		return findByQuery(boName, whereClause, toArrayList(params), (IPagingData) null,
				firstFlag(ignoreFinderException));
	}

	@Override
	public List findByQuery(String boName, String whereClause, List params, List columnList,
			boolean... ignoreFinderException) {
		return findByQuery(boName, whereClause, toArrayList(params), (IPagingData) null, columnList,
				firstFlag(ignoreFinderException));
	}

	/**
	 * The first value of a variable flag argument; false when none is given.
	 */
	private static boolean firstFlag(boolean[] flags) {
		return flags != null && flags.length > 0 && flags[0];
	}

	/**
	 * The parameters as the ArrayList the finders bind; the same list when it is one, null for null.
	 */
	private static ArrayList toArrayList(List params) {
		if (params == null || params instanceof ArrayList) {
			return (ArrayList) params;
		}
		return new ArrayList(params);
	}
}
