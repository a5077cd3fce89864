package com.oblatro.bankfusion.subsystem.job.runtime.impl;

import com.oblatro.bankfusion.subsystem.job.IBFJobClub;
import com.oblatro.bankfusion.subsystem.job.IBFJobClubs;
import com.oblatro.bankfusion.subsystem.job.IInternalPersistableJob;

import java.util.ArrayList;
import java.util.List;

/**
 * Collection of Job Clubs. Clubs are only created when a job is added.
 * 
 */
public class BFJobClubs implements IBFJobClubs {
	List<IBFJobClub> jobClubs = new ArrayList<IBFJobClub>();

	private int maxJobs;
	
	/**
	 * Creates an array of job clubs 
	 * 
	 * @param maxJobs maximum number of job in a club 
	 */
	public BFJobClubs(int maxJobs) {
		super();
		setMaxJobs(maxJobs);
	}

	private int getMaxJobs() {
		return maxJobs;
	}

	private void setMaxJobs(int maxJobs) {
		this.maxJobs = maxJobs;
	}

	/**
	 * @see com.oblatro.bankfusion.subsystem.job.IBFJobClubs#getListOfClubs()
	 */
	public List<IBFJobClub> getListOfClubs() {
		return jobClubs;
	}
	
	/**
	 * @see com.oblatro.bankfusion.subsystem.job.IBFJobClubs#add(IInternalPersistableJob)
	 */
	public void add(IInternalPersistableJob job) {
		// A limit of zero silently drops every job, and no club is created.
		if (getMaxJobs() == 0) {
			return;
		}
		
		getBFJobClub().add(job);
	}
	
	/**
	 * @see com.oblatro.bankfusion.subsystem.job.IBFJobClubs#add(IBFJobClubs)
	 */
	public void add(IBFJobClubs bfJobClubs) {
		// Clubs from the other collection are appended as they are and are not refilled up to
		// maxJobs.
		getListOfClubs().addAll(bfJobClubs.getListOfClubs());
	}
	
	/**
	 * Fills the last club until it holds maxJobs, then opens a new one. E.g. maxJobs 3 and 7 jobs
	 * give clubs of 3, 3 and 1. A negative limit gives each job its own club.
	 */
	private IBFJobClub getBFJobClub() {
		if (getListOfClubs().size() == 0) {
			return createBFJobClub();
		}
		final IBFJobClub bfJobClub = getListOfClubs().get(getListOfClubs().size() - 1);
		if (bfJobClub.getJobs().size() >= getMaxJobs()) {
			return createBFJobClub();
		}
		return bfJobClub;
	}
	
	private IBFJobClub createBFJobClub() {
		final IBFJobClub bfJobClub  = new BFJobClub();
		getListOfClubs().add(bfJobClub);
		return bfJobClub;
	}
}
