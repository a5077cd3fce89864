package com.oblatro.bankfusion.subsystem.job;

import java.util.Map;

public interface IBFJobOrganizer {

	/**
	 * @param numberOfJobs
	 * @return a Map of contention contexts and jobClubs belonging to each context
	 * All jobs from the list will be organized into job clubs by
	 * contentionContext.
	 */
	public Map<com.oblatro.bankfusion.concurrent.api.IBFContentionContext,IBFJobClubs> getJobs(int numberOfJobs);
	/**
	 * Supplies the DAO that this organizer is given to work with.
	 */
	public void setDao(IConcurrentDao dao);
}
