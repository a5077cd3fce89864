package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.classic.Session;
import org.hibernate.context.ThreadLocalSessionContext;
import org.hibernate.engine.SessionFactoryImplementor;

/**
 * 
 * Hibernate session context binding for the 
 * {@link org.hibernate.classic.SessionFactory#getCurrentSession()} method.
 * using a ThreadLocal variable.  This extends
 * org.hibernate.context.ThreadLocalSessionContext.  It overrides the 
 * {@link #buildOrObtainSession} method to create sessions with 
 * an interceptor set. 
 */
public class BFAuditedThreadLocalSessionContext extends ThreadLocalSessionContext {

	/** set the revision */
	public static final String CVS_REVISION = "$Revision: 1.3 $";

	private static final transient Log logger;

	/** an 'InheritableThreadLocal' that can be passed between parent threads and subthreads */
	private static final InheritableThreadLocal bfContext;

	/** register the revision with the Tracer */       
	static {
		Tracer.register(CVS_REVISION);
		logger = LogFactory.getLog(BFAuditedThreadLocalSessionContext.class.getName());
		// A thread started after a value is set inherits the same environment object. Later sets
		// in either thread do not reach the other.
		bfContext = new InheritableThreadLocal();
	}


	/**
	 * Creates a new instance of BFAuditedThreadLocalSessionContext.
	 * @param factory  	Created the BFAuditedThreadLocalSessionContext with a factory. 
	 *
	 */
	public BFAuditedThreadLocalSessionContext(SessionFactoryImplementor factory) {
		super( factory );
	}


	/** Override this method to create a new BF persistence session object
	 * This contains an interceptor that does audit*/
	protected Session buildOrObtainSession() {
		// A fresh interceptor per session keeps each session's queued audit entries and
		// transaction ID apart; it hands the dirty check, saves and deletes on to the factory's
		// interceptor.
		Session sess =  factory.openSession( null, new BFAuditInterceptor(factory.getInterceptor()) );
		return sess;
	}

	
	/**
	 * "getter" for the interally managed bfContext
	 * @return  BankFusionEnvironment
	 */
	public static BankFusionEnvironment getBankFusionEnvironment() {
	    // Null when neither this thread nor the thread that created it has set an environment.
	    return (BankFusionEnvironment) bfContext.get();
	}

	
	/**
	 * "setter" for the interally managed bfContext
	 * @param newEnv  BankFusionEnvironment
	 */
    public static void setBankFusionEnvironment(BankFusionEnvironment newEnv) {
        bfContext.set(newEnv);
    }
}
