/*
 * Fetches new job records from a concurrent DAO, turns each one into a persistable job, and groups
 * the jobs in two stages for the job runtime. getJobsFromDao first clubs together jobs whose key
 * generators compare equal. getJobs(int) then folds those clubs into one club per contention
 * context, taking the context from each key generator. The DAO, and the key generator passed to
 * it, are created once in the constructor and reused on every call. getPersistableJob copies a
 * record's fields onto a new job, its metadata and a fresh contention context.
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
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * BFJobOrganizerStub groups jobs based on their contention context and
 * returns ContentionContext specific clubs of IBFJobs
 * 
 */
public class BFJobOrganizerStub implements IBFJobOrganizer {

    public static final String CVS_REVISION = "$Revision: 1.1 $"; //$NON-NLS-1$

    static {
        // Registers the revision string with Tracer once, when the class loads.
        Tracer.register(CVS_REVISION);
    }

    private static final transient Log logger = LogFactory.getLog(BFJobOrganizerStub.class.getName());

    /**
     * Key generator handed to the DAO when new jobs are fetched; the grouping keys used per record
     * are separate instances taken from the factory.
     */
    private IBFJobKeyGenerator bfJobKeyGenerator = null;

    private IConcurrentDao concurrentDao = null;

    /**
     * Both collaborators are built here, and setDao does not replace them, so this DAO is the one
     * every fetch uses.
     */
    public BFJobOrganizerStub() {
        concurrentDao = new ConcurrentDao();
        bfJobKeyGenerator = BFJobKeyGeneratorFactory.getInstance().getJobKeyGenerator();
    }
    
    /**
     * Returns a new empty map on every call; nothing is fetched.
     */
    public Map<String,List> getJobs(){
    	return new HashMap<String, List>();
    }

    /**
     * Groups jobs fetched from the DAO by their contention context.
     */
    public Map<IBFContentionContext, IBFJobClubs> getJobs(int maximumNumberOfJobs) {
        // Example: key clubs K1 and K2 whose generators report the same context C give one entry
        // C. That entry holds a new club sized by C's jobs-per-transaction limit, into which both
        // K1 and K2 are added. Because a HashMap is iterated, the order in which clubs are added
        // is not fixed.
        Map<IBFJobKeyGenerator, IBFJobClubs> newJobs = getJobsFromDao(maximumNumberOfJobs);
        Iterator<IBFJobKeyGenerator> iterator = null;
        Map<IBFContentionContext, IBFJobClubs> returnMap = null;
        IBFJobKeyGenerator bfJobKeyGenerator = null;
        IBFContentionContext bfContentionContext = null;
        IBFJobClubs returnedBfJobClubs = null;
        IBFJobClubs newBfJobClubs = null;
        iterator = newJobs.keySet().iterator();
        returnMap = new HashMap<IBFContentionContext, IBFJobClubs>();
        while (iterator.hasNext()) {
            bfJobKeyGenerator = iterator.next();
            bfContentionContext = bfJobKeyGenerator.getContentionContext();
            newBfJobClubs = newJobs.get(bfJobKeyGenerator);
            if (!returnMap.containsKey(bfContentionContext)) {
                returnMap.put(bfContentionContext, new BFJobClubs(bfContentionContext
                        .getMaximumNumberOfJobsPerTransaction()));
            }
            returnedBfJobClubs = returnMap.get(bfContentionContext);
            returnedBfJobClubs.add(newBfJobClubs);
        }
        return returnMap;
    }

    /**
     * Fetches new jobs from the DAO and clubs them by job key.
     */
    private Map<IBFJobKeyGenerator, IBFJobClubs> getJobsFromDao(int maximumNumberOfJobs) {
        Map<IBFJobKeyGenerator, IBFJobClubs> map = null;
        Collection<IBORetrievedJob> boRetrievedJobs = null;
        IBORetrievedJob boRetrievedJob = null;
        Iterator<IBORetrievedJob> iterator = null;
        IInternalPersistableJob bfPersistableJob = null;
        IBFJobKeyGenerator bfJobKeyGenerator = null;
        IBFJobClubs bfJobClubs = null;
        map = new HashMap<IBFJobKeyGenerator, IBFJobClubs>();
        boRetrievedJobs = getConcurrentDao().getNewJobs(this.getBfJobKeyGenerator(), maximumNumberOfJobs);
        iterator = boRetrievedJobs.iterator();
        while (iterator.hasNext()) {
            boRetrievedJob = iterator.next();
            bfPersistableJob = getPersistableJob(boRetrievedJob);
            // A fresh generator is taken per record because setBORetrievedJob fills it from that
            // record; jobs whose generators compare equal share one club.
            bfJobKeyGenerator = BFJobKeyGeneratorFactory.getInstance().getJobKeyGenerator();
            bfJobKeyGenerator.setBORetrievedJob(boRetrievedJob);
            // A club's limit comes from the job that creates it; later jobs with an equal key are
            // added to it without that limit being read again.
            if (!map.containsKey(bfJobKeyGenerator)) {
                map.put(bfJobKeyGenerator, new BFJobClubs(bfPersistableJob.getBFJobMetadata()
                        .getContentionContext().getMaximumNumberOfJobsPerTransaction()));
            }
            bfJobClubs = map.get(bfJobKeyGenerator);
            bfJobClubs.add(bfPersistableJob);
        }
        return map;
    }

    private IBFJobKeyGenerator getBfJobKeyGenerator() {
        return this.bfJobKeyGenerator;
    }

    private IConcurrentDao getConcurrentDao() {
        return this.concurrentDao;
    }

    /**
     * Builds a persistable job from the retrieved job record.
     */
    private IInternalPersistableJob getPersistableJob(IBORetrievedJob boRetrievedJob) {
        BFPersistableJob persistableJob = null;
        BFJobMetadata jobMetaData = null;
        BFContentionContext contentionContext = null;
        Map parameters = null;
        contentionContext = new BFContentionContext();
        jobMetaData = new BFJobMetadata();
        persistableJob = new BFPersistableJob();
        // Parameters arrive as serialized bytes and are cast to a Map; the group id is later read
        // from this map.
        parameters = (Map) BankFusionIOSupport.convertFromBytes(boRetrievedJob.getF_PARAMETERS());
        contentionContext.setId(boRetrievedJob.getF_CONTENTIONCONTEXTID());
        contentionContext.setContext(boRetrievedJob.getF_CONTEXT());
        contentionContext.setMaximumNumberOfThreads(boRetrievedJob.getF_NUMBEROFTHREADSPERCC());
        contentionContext.setMaximumNumberOfJobsPerTransaction(boRetrievedJob.getF_NUMBEROFJOBSPERTXN());
        jobMetaData.setContentionContext(contentionContext);
        jobMetaData.setParameters(parameters);
        jobMetaData.setMaximumRetries(boRetrievedJob.getF_MAXRETRIES());
        persistableJob.setBFJobMetadata(jobMetaData);
        persistableJob.setPriority(boRetrievedJob.getF_PRIORITY());
        persistableJob.setRequesterID(boRetrievedJob.getF_SERVICEID());
        persistableJob.setProcessableClass(boRetrievedJob.getF_PROCESSABLENAME());
        persistableJob.setStatusCallbackClass(boRetrievedJob.getF_CALLBACKNAME());
        persistableJob.setJobID(boRetrievedJob.getBoID());
        // Runs after setBFJobMetadata because the group id is stored on the metadata; set before
        // it, the value would be dropped.
        persistableJob.setGroupId((String) parameters.get("groupId")); //$NON-NLS-1$
        return persistableJob;
    }

	/**
	 * Leaves the DAO created in the constructor in place.
	 */
	@Override
	public void setDao(IConcurrentDao concurrentDao) {
	}
}
