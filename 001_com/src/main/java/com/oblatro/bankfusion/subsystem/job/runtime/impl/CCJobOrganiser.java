/*
 * Turns retrieved job records into persistable jobs and groups them by contention context for the
 * job runtime. getJobs(Collection) first clubs jobs whose key generators compare equal, keeping
 * retrieval order, and then merges those clubs per contention context. getJobs(int) fetches the
 * records from a DAO, which is either injected through setDao or created on first use. The
 * protected steps can be overridden to change how records are mapped or grouped.
 */
package com.oblatro.bankfusion.subsystem.job.runtime.impl;

import com.oblatro.bankfusion.concurrent.api.IBFContentionContext;
import com.oblatro.bankfusion.subsystem.job.BFJobKeyGeneratorFactory;
import com.oblatro.bankfusion.subsystem.job.IBFJobClubs;
import com.oblatro.bankfusion.subsystem.job.IBFJobKeyGenerator;
import com.oblatro.bankfusion.subsystem.job.IBFJobOrganizer;
import com.oblatro.bankfusion.subsystem.job.IConcurrentDao;
import com.oblatro.bankfusion.subsystem.job.IInternalPersistableJob;
import com.fennomex.bankfusion.bo.refimpl.IBORetrievedJob;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 
 * CCJobOrganiser groups jobs based on their contention context and
 * returns ContentionContext specific clubs of IBFJobs
 * 
 */
public class CCJobOrganiser implements IBFJobOrganizer {

    /**
     * Stays null until setDao or the first getJobs(int) call supplies one.
     */
    private IConcurrentDao concurrentDao = null;

    /**
     * Groups jobs based on their context. 
     */
    public Map<IBFContentionContext, IBFJobClubs> getJobs(final Collection<IBORetrievedJob> retrievedJobs) {
        // A null collection gives null rather than an empty map; an empty collection gives an
        // empty map.
        if (retrievedJobs == null)
            return null;
        Map<IBFJobKeyGenerator, IBFJobClubs> clubbedJobs = getJobClubs(retrievedJobs);
        return mergeJobClubs(clubbedJobs);
    }

    /**
     * Clubs the retrieved jobs by job key, keeping retrieval order.
     */
    protected Map<IBFJobKeyGenerator, IBFJobClubs> getJobClubs(final Collection<IBORetrievedJob> retrievedJobs) {
        // LinkedHashMap keeps clubs in the order their first job was retrieved, which fixes the
        // order in which mergeJobClubs visits them.
        Map<IBFJobKeyGenerator, IBFJobClubs> keyedJobs = new LinkedHashMap<IBFJobKeyGenerator, IBFJobClubs>();
        for (IBORetrievedJob retrievedJob : retrievedJobs) {
            IBFJobKeyGenerator keyGenerator = BFJobKeyGeneratorFactory.getInstance().getJobKeyGenerator();
            keyGenerator.setBORetrievedJob(retrievedJob);
            IInternalPersistableJob persistableJob = getPersistableJob(retrievedJob);
            // Example: records A, B and C, where A and C yield equal keys, give the clubs {kA: [A,
            // C], kB: [B]}; the size limit of kA's club comes from A's contention context.
            if (keyedJobs.containsKey(keyGenerator)) {
                IBFJobClubs jobClubs = keyedJobs.get(keyGenerator);
                jobClubs.add(persistableJob);
            } else {
                int maxJobsPerTxn = persistableJob.getBFJobMetadata().getContentionContext()
                        .getMaximumNumberOfJobsPerTransaction();
                IBFJobClubs jobClubs = new BFJobClubs(maxJobsPerTxn);
                jobClubs.add(persistableJob);
                keyedJobs.put(keyGenerator, jobClubs);
            }
        }
        return keyedJobs;
    }

    /**
     * Merges job clubs that share a contention context.
     */
    protected Map<IBFContentionContext, IBFJobClubs> mergeJobClubs(Map<IBFJobKeyGenerator, IBFJobClubs> clubbedJobs) {
        // Lookups depend on the contention context's equals and hashCode, and the order of
        // contexts in the result is not fixed.
        Map<IBFContentionContext, IBFJobClubs> contentionContextJobClubs = new HashMap<IBFContentionContext, IBFJobClubs>();
        Iterator<IBFJobKeyGenerator> itr = clubbedJobs.keySet().iterator();
        IBFJobKeyGenerator jobKeyGenerator = null;
        IBFContentionContext contentionContext = null;
        while (itr.hasNext()) {
            jobKeyGenerator = itr.next();
            contentionContext = jobKeyGenerator.getContentionContext();
            // The first club seen for a context becomes that context's club, and later clubs are
            // added into it, so the clubs from getJobClubs are changed rather than copied.
            // Continuing the example, if kA and kB share context X, the result is {X: kA's club
            // with kB's club added}.
            if (contentionContextJobClubs.containsKey(contentionContext)) {
                IBFJobClubs jobClubs = contentionContextJobClubs.get(contentionContext);
                jobClubs.add(clubbedJobs.get(jobKeyGenerator));
            } else {
                contentionContextJobClubs.put(contentionContext,
                        clubbedJobs.get(jobKeyGenerator));
            }
        }
        return contentionContextJobClubs;
    }

    /**
     * Builds a standalone contention context whose context value is taken from the record's
     * contention context id, plus its jobs-per-transaction and thread limits.
     */
    protected IBFContentionContext getContentionContext(IBORetrievedJob jobBo) {
        IBFContentionContext contentionContext;
        contentionContext = new BFContentionContext();
        contentionContext.setContext(jobBo.getF_CONTENTIONCONTEXTID());
        contentionContext.setMaximumNumberOfJobsPerTransaction(jobBo.getF_NUMBEROFJOBSPERTXN());
        contentionContext.setMaximumNumberOfThreads(jobBo.getF_NUMBEROFTHREADSPERCC());
        return contentionContext;
    }

    /**
     * Builds a persistable job from the retrieved job record.
     */
    protected IInternalPersistableJob getPersistableJob(IBORetrievedJob boRetrievedJob) {
        BFPersistableJob persistableJob = null;
        BFJobMetadata jobMetaData = null;
        BFContentionContext contentionContext = null;
        Map parameters = null;
        contentionContext = new BFContentionContext();
        jobMetaData = new BFJobMetadata();
        persistableJob = new BFPersistableJob();
        // Serialized parameters are used when present; null or zero-length bytes fall back to a
        // map built from the record's own columns.
        if( boRetrievedJob.getF_PARAMETERS() != null && boRetrievedJob.getF_PARAMETERS().length > 0){
        parameters = (Map)BankFusionIOSupport.convertFromBytes(boRetrievedJob.getF_PARAMETERS());
        }else{
            parameters = creteJobParameters(boRetrievedJob);
        }
        contentionContext.setId(boRetrievedJob.getF_CONTENTIONCONTEXTID());
        contentionContext.setContext(boRetrievedJob.getF_CONTEXT());
        contentionContext.setMaximumNumberOfThreads(boRetrievedJob.getF_NUMBEROFTHREADSPERCC());
        contentionContext.setMaximumNumberOfJobsPerTransaction(boRetrievedJob.getF_NUMBEROFJOBSPERTXN());
        jobMetaData.setContentionContext(contentionContext);
        jobMetaData.setParameters(parameters);
        jobMetaData.setMaximumRetries(boRetrievedJob.getF_MAXRETRIES());
        jobMetaData.setJobIdentifier(boRetrievedJob.getF_IDENTIFIER());
        persistableJob.setBFJobMetadata(jobMetaData);
        persistableJob.setPriority(boRetrievedJob.getF_PRIORITY());
        persistableJob.setRequesterID(boRetrievedJob.getF_SERVICEID());
        persistableJob.setProcessableClass(boRetrievedJob.getF_PROCESSABLENAME());
        persistableJob.setStatusCallbackClass(boRetrievedJob.getF_CALLBACKNAME());
        persistableJob.setJobID(boRetrievedJob.getBoID());
        // Set after the metadata so that the group id is kept; in the fallback case it is the
        // record's group id column.
        persistableJob.setGroupId((String) parameters.get("groupId")); //$NON-NLS-1$
        persistableJob.setBFUserID(boRetrievedJob.getF_USERID());
        persistableJob.setZone(boRetrievedJob.getF_ZONE());
        return persistableJob;
    }

    /**
     * Fallback parameter map with the keys groupId, jobId and identifier, filled from the record's
     * group id, business object id and identifier.
     */
    private Map creteJobParameters(IBORetrievedJob boRetrievedJob) {
        Map parameters = new HashMap();
        parameters.put("groupId", boRetrievedJob.getF_GROUPID()); //$NON-NLS-1$
        parameters.put("jobId", boRetrievedJob.getBoID()); //$NON-NLS-1$
        parameters.put("identifier", boRetrievedJob.getF_IDENTIFIER()); //$NON-NLS-1$
        return parameters; 
        
    }

    /**
     * Creates a ConcurrentDao only when none was injected, and passes a new BFJobKeyGenerator to
     * getNewJobs on each call.
     */
    public Map<IBFContentionContext, IBFJobClubs> getJobs(int maximumNumberOfJobs) {
    	if(concurrentDao==null){
    		concurrentDao = new ConcurrentDao();
    	}
        Collection<IBORetrievedJob> jobBos = concurrentDao.getNewJobs(new BFJobKeyGenerator(),maximumNumberOfJobs);
        return getJobs(jobBos);
    }


	/**
	 * Replaces the DAO used by later getJobs(int) calls.
	 */
	@Override
	public void setDao(IConcurrentDao concurrentDao) {
		this.concurrentDao = concurrentDao;
	}
}
