/*
 * Runs a batch of persistable jobs on one worker thread. Jobs are collected with add. One of the
 * two execute methods then stores the user locator and listener and starts run, either on a given
 * Thread or through an ExecutorService. run names the thread, puts the user locator and a
 * persistence factory into thread-local state, and hands the jobs to a RetriableClub created once
 * and reused. The listener is always told when the club completes, and the thread-local state is
 * then cleared. Errors from the jobs are logged and not rethrown, so a returned Future completes
 * normally even when the club failed.
 */
package com.oblatro.bankfusion.subsystem.job.runtime.impl;

import com.oblatro.bankfusion.subsystem.job.IBFJobClub;
import com.oblatro.bankfusion.subsystem.job.IBFJobClubListener;
import com.oblatro.bankfusion.subsystem.job.IInternalPersistableJob;
import com.oblatro.bankfusion.subsystem.job.IRetriableClub;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @see com.oblatro.bankfusion.subsystem.job.IBFJobClub
 */
public class BFJobClub implements IBFJobClub {

	/**
	 * Static and shared by all clubs.
	 */
	private static final transient Log LOG = LogFactory.getLog(BFJobClub.class.getName());
	
	/**
	 * getJobs returns this list itself, so callers adding to it change the club directly.
	 */
	private final List<IInternalPersistableJob> jobList;

	private IBFJobClubListener bfJobClubListener = null;
	
	private ObjectLocator userLocator = null;

	private transient IPersistenceObjectsFactory factory = null;
	
	private 	IRetriableClub club;
	
	/**
	 * Shared generator, used only to make thread names unique.
	 */
	private static Random rand = new Random();

	/**
	 * Default constructor
	 */
	public BFJobClub() {
		super();
		jobList = new ArrayList<IInternalPersistableJob>();
	}

	/**
	 * @see com.oblatro.bankfusion.subsystem.job.IBFJobClub#add(IInternalPersistableJob)
	 */
	public void add(IInternalPersistableJob job){
		jobList.add(job);
	}

	/**
	 * @see com.oblatro.bankfusion.subsystem.job.IBFJobClub#getJobs()
	 */
	public List<IInternalPersistableJob> getJobs(){
		return jobList;
	}

	private IBFJobClubListener getBfJobClubListener() {
		return bfJobClubListener;
	}

	protected void setBfJobClubListener(IBFJobClubListener bfJobClubListener) {
		this.bfJobClubListener = bfJobClubListener;
	}

	private ObjectLocator getUserLocator() {
		return userLocator;
	}
	
	private void setUserLocator(ObjectLocator userLocator) {
		this.userLocator = userLocator;
	}
	
	/**
	 * Executes the club of jobs.
	 */
	public void run() {
		// The listener must be an OfflineContenders, otherwise a ClassCastException is thrown
		// here. That happens before the try block, so the listener is then never notified. The
		// name looks like "<context>-<random long>".
		Thread.currentThread().setName(((OfflineContenders)bfJobClubListener).getBfContentionContext().getContext()+"-"+rand.nextLong());
		
		LOG.info("Executing a club of jobs. Number of jobs: " + getJobs().size());
		// The factory is resolved first because getFactory may set the user zone in the
		// thread-local before the factory is read.
		IPersistenceObjectsFactory factory = getFactory();
		BankFusionThreadLocal.setUserLocator(userLocator);
		BankFusionThreadLocal.setPersistanceFactory(factory);
		try {
			// Any exception stops here and is only logged, so callers cannot see from the Future
			// that the club failed.
			executeJobClub(factory);
		} catch(final Exception exception) {
			if(LOG.isErrorEnabled()) {
				LOG.error(exception);
			}
		} finally {
			// Puts back the locator set at the start. The listener is told the club finished
			// whether the jobs succeeded or not, and then the thread's locator and factory are cleared.
			BankFusionThreadLocal.setUserLocator(this.userLocator);
			try {
				getBfJobClubListener().noteExecutionCompletion(this);
			} finally {
				BankFusionThreadLocal.setUserLocator(null);
				BankFusionThreadLocal.setPersistanceFactory(null);
			}
		}
	}

	/**
	 * Executes the job club.
	 * @param factory the persistence factory
	 */
	private void executeJobClub(final IPersistenceObjectsFactory factory) {
		
		// The club is built once and kept, so a second run reuses the same RetriableClub and
		// listener.
		final IRetriableClub club=getRetriableClub(factory);
		club.execute();
	}

	private IRetriableClub getRetriableClub(IPersistenceObjectsFactory factory) {
		if(club==null)
			club = new RetriableClub(getJobs(), factory, getBfJobClubListener());

		return club;
	}

	/**
	 * Returns the persistence factory, using the zone of the first job when none is set
	 * @return Persistence factory
	 */
	private IPersistenceObjectsFactory getFactory() {
		if(factory != null) {
			return factory;
		}
		// With no factory injected, the zone comes from the first job alone. This assumes every
		// job in the club shares that zone, and an empty club throws IndexOutOfBoundsException.
		BankFusionThreadLocal.setUserZone(this.jobList.get(0).getZone());	
		return BankFusionThreadLocal.getPersistanceFactory();
	}
	
	protected void setFactory(IPersistenceObjectsFactory factory) {
		this.factory = factory;
	}

	/**
	 * @see com.oblatro.bankfusion.subsystem.job.IBFJobClub#execute(Thread, IBFJobClubListener, ObjectLocator)
	 */
	public void execute(final Thread thread, final IBFJobClubListener bfJobClubListener, final ObjectLocator userLocator) {
		// The fields are set before the thread starts, so run sees them. The given thread must be
		// one that calls this club's run.
		setUserLocator(userLocator);
		setBfJobClubListener(bfJobClubListener);
		thread.start();
	}

	/**
	 * @see com.oblatro.bankfusion.subsystem.job.IBFJobClub#execute(ExecutorService, IBFJobClubListener, ObjectLocator)
	 */
	public Future execute(final ExecutorService execServ, final IBFJobClubListener bfJobClubListener, final ObjectLocator userLocator) {
		setUserLocator(userLocator);
		setBfJobClubListener(bfJobClubListener);
		// The Future holds no result; it only shows completion or cancellation.
		return execServ.submit(this);
	}
}
