package com.oblatro.bankfusion.subsystem.job;

import java.util.List;

/**
 * Groups jobs by context, and no club returned by getListOfClubs mixes contexts.
 */
public interface IBFJobClubs {
	/**
	 * Add a job to a job club indicated thru the context indicated in the specified job.
	 * @param job
	 */
	public void add(IInternalPersistableJob job);
	
	/**
	 * Merge an existing IBFJobClubs into the current.
	 * @param jobClubs
	 */
    public void add(IBFJobClubs jobClubs);

    
    /**
     * return a list of IBFJobClub
     * Each IBFJobClub will include only jobs that share the same jobContext. The jobs may however 
     * represent more than one modality. In fact, and especially in cases the jobContext value represent 
     * a user id for example, the jobs will most likely span multiple modalities.
     * @return
     */
    public List<IBFJobClub> getListOfClubs();

	
}
