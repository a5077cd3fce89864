/*
 * Tracks one batch run's stage, timing and page counts, and turns them into display strings for
 * progress, elapsed time, estimated completion and end time. Completed, successful and failed job
 * counts are not stored here; each call sums them across the per-node BatchItemStatistics map
 * given to setBatchStats, so that map must be set before any count, progress or estimate method
 * runs. Every time reading goes through a replaceable ITimeFactory. Moving to COMPLETE or
 * FORCE_STOPPED stamps the end time and writes a snapshot row through the thread's persistence
 * factory.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.IBatchInformation;
import com.oblatro.bankfusion.subsystem.batch.ITimeFactory;
import com.oblatro.bankfusion.subsystem.batch.runtime.util.BatchItemStatistics;
import com.fennomex.bankfusion.bo.refimpl.IBOBatchInformation;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.GUIDGen;

import java.io.Serializable;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class BatchInformation implements IBatchInformation, Serializable {

    private static final long     serialVersionUID = 1L;
    /**
     * Renders stage and percent with at least two integer digits and two decimals, e.g. PROCESS
     * and 5.0 give "PROCESS: 05.00 % completed".
     */
    private static final String PROGRESS_FORMAT = "{0}: {1,number,00.00} % completed";
    /**
     * Hours, minutes and seconds are each padded to two digits; hours above 99 simply print more
     * digits.
     */
    private static final String TIME_FORMAT = "{0,number,00}:{1,number,00}:{2,number,00}";
    public enum Stage {INITIALISING, PRE_PROCESS, PROCESS, RETRY_FAILED_PAGES, POST_PROCESS, CLEANUP, COMPLETE, FORCE_STOPPED};
    /**
     * MessageFormat is not thread-safe, so these shared instances are only formatted inside blocks
     * synchronized on the instance itself.
     */
    private static final MessageFormat PROGRESSFORMAT = new MessageFormat(PROGRESS_FORMAT);
    private static final MessageFormat TIMEFORMAT = new MessageFormat(TIME_FORMAT);
    private static final String ESTIMATE = " [Estimate]";
    private static final String UNKNOWN = "[Unknown]";


    private long etcInMillis;
    private long threadId;
    private String name;
    private boolean batchStatus;
    private boolean complete;
    private long errorPageCount;
    /**
     * Until setTotalPages is called, this default of 1,000,000 is the denominator for progress and
     * the remaining-work figure in the ETC.
     */
    private long totalPages = 1000000L;
    private Stage stage = Stage.INITIALISING;
    /**
     * Source of every time reading in this class; setTimeFactory can swap it.
     */
    private transient ITimeFactory timeFactory = new TimeFactory();
    /**
     * Captured from the default factory when the object is built, before any replacement factory
     * can be set; setStartTime overrides it.
     */
    private long startTime = timeFactory.getTimeInMillis();
    private long endTime;
    private String groupId;
    private long totalFirstLevelJobs;
    private long totalSecondLevelJobs;
    /**
     * Null until setBatchStats is called; every aggregate method iterates it, so calling one
     * earlier throws NullPointerException.
     */
    private Map<String,  BatchItemStatistics> batchStats = null;
    /**
     * Cleared only by stopRun; canRun reports it.
     */
    private boolean runStatus = true;
    private boolean batchFailed = false;
    /**
     * Snapshot taken by setBatchFailed and returned by getElapsedTime while a failed batch sits in
     * PRE_PROCESS or POST_PROCESS.
     */
    private String elapsedTime = "00:00:00";
    private String zone;
    private String userId;

    /**
     * Builds entries such as "Node1=3, Node2=5" from each map key and its level-one completed
     * count, in map iteration order; an empty map gives "".
     */
    public String getLevelOneJobInformationOnNode() {
        final StringBuffer buf = new StringBuffer();
        Iterator<Entry<String, BatchItemStatistics>> iterator = batchStats.entrySet().iterator();
        while (iterator.hasNext()) {
            final Entry<String, BatchItemStatistics> entry  = iterator.next();
            final BatchItemStatistics stats = entry.getValue();
            buf.append("Node");
            buf.append(entry.getKey());
            buf.append('=');
            buf.append(stats.getLevelOneCompletedJobs());
            if (iterator.hasNext()) {
                buf.append(", ");
            }
        }
        return buf.toString();
    }

    /**
     * Same layout as the level-one summary, but each entry uses the node's level-two completed
     * count.
     */
    public String getLevelTwoJobInformationOnNode() {
        final StringBuffer buf = new StringBuffer();
        Iterator<Entry<String, BatchItemStatistics>> iterator = batchStats.entrySet().iterator();
        while (iterator.hasNext()) {
            final Entry<String, BatchItemStatistics> entry  = iterator.next();
            final BatchItemStatistics stats = entry.getValue();
            buf.append("Node");
            buf.append(entry.getKey());
            buf.append('=');
            buf.append(stats.getLevelTwoCompletedJob());
            if (iterator.hasNext()) {
                buf.append(", ");
            }
        }
        return buf.toString();
    }


    /**
     * Reports first-level successes, not completed jobs, so failed jobs are excluded here even
     * though progress and ETC count them.
     */
    public long getPagesCompleted() {
        return getFirstLevelSuccessCount();
    }

    /**
     * Synchronized with reduceErrorPageCount so concurrent increments are not lost; each change
     * also recomputes the ETC.
     */
    public synchronized void updateErrorPages() {
        errorPageCount++;
        updateETCInMillis();
    }

    /**
     * Subtracts the retried pages with no lower bound, so a count larger than errorPageCount makes
     * it negative.
     */
    public synchronized void reduceErrorPageCount(int retryCount) {
        errorPageCount = errorPageCount - retryCount;
        updateETCInMillis();
    }

    /**
     * Estimates the remaining time as the average time per completed job (levels one and two
     * combined) multiplied by the jobs still outstanding. For example, with 60,000 ms elapsed, 30
     * jobs done, totalPages 100 and 20 second-level jobs, the average is 2,000 ms, 90 jobs remain,
     * and the result is 180,000 ms. When no job has finished, the divisor becomes 1 to avoid
     * dividing by zero.
     */
    protected void updateETCInMillis() {
        long currentTime = timeFactory.getTimeInMillis();
        double averageSuccessPageTime =
            (double) (currentTime - startTime) / (getCompletedFirstLevelJobs() + getCompletedSecondLevelJobs() == 0 ? 1
            : getCompletedFirstLevelJobs() + getCompletedSecondLevelJobs());
        // The cast applies to the average before the multiplication, so its fractional
        // milliseconds are dropped.
        etcInMillis =
            (long) averageSuccessPageTime
            * ((totalPages + getTotalSecondLevelJobs()) - (getCompletedFirstLevelJobs() + getCompletedSecondLevelJobs()));
    }

    public Stage getStage() {
        return stage;
    }

    /**
     * Any stage can be set freely; only the two terminal stages trigger completion and
     * persistence.
     */
    public void setStage(Stage stage) {
        this.stage = stage;
        // setCompletion must run first, because persistBatchInfo reads the end time, the complete
        // flag and the zeroed ETC that it sets. Each terminal call writes another row with a new
        // GUID.
        if (stage == Stage.COMPLETE || stage == Stage.FORCE_STOPPED) {
            setCompletion();
            this.persistBatchInfo();
        }
    }

    /**
     * The complete flag makes getElapsedTime report the fixed span from startTime to endTime
     * instead of a live one.
     */
    private void setCompletion() {
        complete = true;
        etcInMillis = 0;
        endTime = timeFactory.getTimeInMillis();
    }

    public long getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(long totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * Percent complete is shown only in PROCESS or RETRY_FAILED_PAGES; any other stage returns
     * just its name.
     */
    public String getProgress() {
        if (stage != Stage.PROCESS && stage != Stage.RETRY_FAILED_PAGES) {
            return stage.toString();
        }
        long totalJobs = getTotalPages();
        // Completed jobs over total jobs of both levels. For example, 30 first-level plus 10
        // second-level done, out of 100 pages and 20 second-level jobs, gives 40/120*100 = 33.33.
        // When totalPages is 0, the divisor is a fixed 100 regardless of the second-level total.
        double percentComplete = (((double) getCompletedFirstLevelJobs() + getCompletedSecondLevelJobs())
            / (totalJobs == 0 ? 100 : totalJobs + getTotalSecondLevelJobs())) * 100;
        Object[] stageComplete = { stage, Double.valueOf(percentComplete) };

        synchronized (PROGRESSFORMAT) {
            return PROGRESSFORMAT.format(stageComplete);
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getThreadId() {
        return threadId;
    }

    public void setThreadId(long threadId) {
        this.threadId = threadId;
    }

    public long getFailedPages() {
        return getFirstLevelFailedCount();
    }

    /**
     * Terminal stages, and a failed batch in pre- or post-processing, report "00:00:00". Otherwise
     * the ETC is recomputed, and "[Unknown]" is returned while no first-level page has succeeded
     * yet and totalPages is positive.
     */
    public String getETC() {
        if (stage == Stage.COMPLETE || stage == Stage.FORCE_STOPPED) {
            return createRelativeTimeString(0L);
        } else if (isBatchFailed() && (stage == Stage.PRE_PROCESS || stage == Stage.POST_PROCESS)) {
            return createRelativeTimeString(0L);
        } else {
            updateETCInMillis();
            if (getPagesCompleted() == 0 && totalPages > 0 && stage != Stage.COMPLETE) {
                return UNKNOWN;
            }
            return createRelativeTimeString(etcInMillis);
        }
    }

    public void setBatchStatus(boolean status) {
        this.batchStatus = status;
    }

    public boolean getBatchStatus() {
        return this.batchStatus;
    }

    /**
     * Formats the millisecond value with java.sql.Timestamp, in the JVM's default time zone.
     */
    public String getStartTime() {
        return new Timestamp(startTime).toString();
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * A failed batch returns the time stamped by setBatchFailed. With no successful pages and work
     * outstanding, it returns "[Unknown]". An unset end time (0) gives now plus the ETC with "
     * [Estimate]" appended; otherwise it returns the recorded end.
     */
    public String getEndTime() {
        if (isBatchFailed()) {
            return new Timestamp(endTime).toString();
        }

        if (getPagesCompleted() == 0 && totalPages > 0 && stage != Stage.COMPLETE) {
            return UNKNOWN;
        }

        // A completed batch with zero pages forces the ETC to 0, so any estimate computed from it
        // equals the current time.
        if (getPagesCompleted() == 0 && totalPages == 0 && stage == Stage.COMPLETE) {
            etcInMillis = 0;
        }
        if (endTime == 0) {
            Timestamp etcTimestamp = new Timestamp(timeFactory.getTimeInMillis() + etcInMillis);
            return etcTimestamp.toString() + ESTIMATE;
        } else {
            return new Timestamp(endTime).toString();
        }
    }

    /**
     * Three cases: a finished run gives a fixed duration, a failed run in pre- or post-processing
     * gives the snapshot taken at failure, and anything else gives the live time since start.
     */
    public String getElapsedTime() {
        if (complete) {
            return createRelativeTimeString(endTime - startTime);
        } else if (isBatchFailed() && (stage == Stage.PRE_PROCESS || stage == Stage.POST_PROCESS)) {
            return elapsedTime;
        } else {
            return createRelativeTimeString(timeFactory.getTimeInMillis() - startTime);
        }
    }

    /**
     * Truncates to whole seconds, then splits them. For example, 3,725,999 ms becomes 3,725 s,
     * which is 1 h 2 m 5 s and prints as "01:02:05".
     */
    protected String createRelativeTimeString(long millis) {
        long time = millis / 1000L;

        Integer seconds = new Integer((int) (time % 60));
        Integer minutes = new Integer((int) ((time % 3600) / 60));
        Integer hours = new Integer((int) (time / 3600));

        synchronized (TIMEFORMAT) {
            return TIMEFORMAT.format(new Object[] { hours, minutes, seconds });
        }
    }

    public boolean canRun() {
        return runStatus;
    }

    /**
     * Clears the run flag before the stage change, so canRun is already false when the forced stop
     * is persisted.
     */
    public void stopRun() {
        runStatus = false;
        setStage(Stage.FORCE_STOPPED);
    }

    /**
     * Affects only later readings; startTime already holds the default factory's value unless
     * setStartTime is called.
     */
    protected void setTimeFactory(ITimeFactory timeFactory) {
        this.timeFactory = timeFactory;
    }

    /**
     * Overwrites the counter without recomputing the ETC, unlike the increment and reduce methods.
     */
    public void setErrorPages(int errorPageCount) {
        this.errorPageCount = errorPageCount;
    }

    protected long getETCInMillis() {
        return etcInMillis;
    }

    protected long getEndTimeInMillis() {
        return endTime;
    }

    protected boolean isComplete() {
        return complete;
    }

    public String toString() {
        return getName();
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Sums each node's stale-state exception count, narrowing every count to int before adding it.
     */
    @Override
    public int getNoOfStaleStateExceptions() {
        int noOfStaleStateExceptions = 0;
        Iterator<Map.Entry<String, BatchItemStatistics>> iterator = batchStats.entrySet().iterator();
        while (iterator.hasNext()) {
            final Entry<String, BatchItemStatistics> entry = iterator.next();
            final BatchItemStatistics stats = entry.getValue();
            noOfStaleStateExceptions = noOfStaleStateExceptions + (int)stats.getStaleStateExceptionsCount();
        }
        return noOfStaleStateExceptions;
    }

    /**
     * Same per-node summation as above, for lock acquisition exceptions.
     */
    @Override
    public int getNoOfLockAcquisitionExceptions() {
        int noOfLockAcquisitionExceptions = 0;
        Iterator<Map.Entry<String, BatchItemStatistics>> iterator = batchStats.entrySet().iterator();
        while (iterator.hasNext()) {
            final Entry<String, BatchItemStatistics> entry = iterator.next();
            final BatchItemStatistics stats = entry.getValue();
            noOfLockAcquisitionExceptions = noOfLockAcquisitionExceptions + (int)stats.getLockAquisitionExceptionsCount();
        }
        return noOfLockAcquisitionExceptions;
    }

    /**
     * Same per-node summation, for retry counts.
     */
    @Override
    public int getRetryCounts() {
        int retryCounts = 0;
        Iterator<Map.Entry<String, BatchItemStatistics>> iterator = batchStats.entrySet().iterator();
        while (iterator.hasNext()) {
            final Entry<String, BatchItemStatistics> entry = iterator.next();
            final BatchItemStatistics stats = entry.getValue();
            retryCounts = retryCounts + (int)stats.getRetryCount();
        }
        return retryCounts;
    }

    @Override
    public void setTotalFirstLevelJobs(long totalFirstLevelJobs) {
        this.totalFirstLevelJobs = totalFirstLevelJobs;
    }

    public long getTotalFirstLevelJobs() {
        return totalFirstLevelJobs;
    }
    public long getTotalSecondLevelJobs() {
        return totalSecondLevelJobs;
    }

    public void setTotalSecondLevelJobs(long totalSecondLevelJobs) {
        this.totalSecondLevelJobs = totalSecondLevelJobs;
    }
    /**
     * Sums each node's level-two completed jobs; used by the ETC and progress calculations.
     */
    public long getCompletedSecondLevelJobs(){
        long completedSecondLevelJobs = 0;
        Iterator<Map.Entry<String, BatchItemStatistics>> iterator = batchStats.entrySet().iterator();
        while (iterator.hasNext()) {
            final Entry<String, BatchItemStatistics> entry = iterator.next();
            final BatchItemStatistics stats = entry.getValue();
            completedSecondLevelJobs = completedSecondLevelJobs + stats.getLevelTwoCompletedJob();
        }
        return completedSecondLevelJobs;
    }
    /**
     * Sums each node's level-one completed jobs; used by the ETC and progress calculations.
     */
    public long getCompletedFirstLevelJobs(){
        long completedFirstLevelJobs = 0;
        Iterator<Map.Entry<String, BatchItemStatistics>> iterator = batchStats.entrySet().iterator();
        while (iterator.hasNext()) {
            final Entry<String, BatchItemStatistics> entry = iterator.next();
            final BatchItemStatistics stats = entry.getValue();
            completedFirstLevelJobs = completedFirstLevelJobs + stats.getLevelOneCompletedJobs();
        }
        return completedFirstLevelJobs;
    }

    public long getFirstLevelSuccessCount() {
        long firstLevelSuccessCount = 0;
        Iterator<Map.Entry<String, BatchItemStatistics>> iterator = batchStats.entrySet().iterator();
        while (iterator.hasNext()) {
            final Entry<String, BatchItemStatistics> entry = iterator.next();
            final BatchItemStatistics stats = entry.getValue();
            firstLevelSuccessCount = firstLevelSuccessCount + stats.getLevelOneSuccessCount();
        }
        return firstLevelSuccessCount;
    }

    public long getSecondLevelSuccessCount() {
        long secondLevelSuccessCount = 0;
        Iterator<Map.Entry<String, BatchItemStatistics>> iterator = batchStats.entrySet().iterator();
        while (iterator.hasNext()) {
            final Entry<String, BatchItemStatistics> entry = iterator.next();
            final BatchItemStatistics stats = entry.getValue();
            secondLevelSuccessCount = secondLevelSuccessCount + stats.getLevelTwoSuccessCount();
        }
        return secondLevelSuccessCount;
    }

    /**
     * Counts both business and retriable failures of every node; the two narrower methods below
     * split these counts apart.
     */
    public long getFirstLevelFailedCount() {
        long firstLevelFailedCount = 0;
        Iterator<Map.Entry<String, BatchItemStatistics>> iterator = batchStats.entrySet().iterator();
        while (iterator.hasNext()) {
            final Entry<String, BatchItemStatistics> entry = iterator.next();
            final BatchItemStatistics stats = entry.getValue();
            firstLevelFailedCount = firstLevelFailedCount + stats.getLevelOneBusinessFailureJobsCount() + stats.getLevelOneRetriableFailureJobsCount();
        }
        return firstLevelFailedCount;
    }

    public long getSecondLevelFailedCount() {
        long secondLevelFailedCount = 0;
        Iterator<Map.Entry<String, BatchItemStatistics>> iterator = batchStats.entrySet().iterator();
        while (iterator.hasNext()) {
            final Entry<String, BatchItemStatistics> entry = iterator.next();
            final BatchItemStatistics stats = entry.getValue();
            secondLevelFailedCount = secondLevelFailedCount + stats.getLevelTwoBusinessFailureJobsCount() + stats.getLevelTwoRetriableFailureJobsCount();
        }
        return secondLevelFailedCount;
    }

 public long getFirstLevelBusinessFailedCount() {
        long firstLevelBusinessFailedCount = 0;
        Iterator<Map.Entry<String, BatchItemStatistics>> iterator = batchStats.entrySet().iterator();
        while (iterator.hasNext()) {
            final Entry<String, BatchItemStatistics> entry = iterator.next();
            final BatchItemStatistics stats = entry.getValue();
            firstLevelBusinessFailedCount = firstLevelBusinessFailedCount + stats.getLevelOneBusinessFailureJobsCount();
        }
        return firstLevelBusinessFailedCount;
    }

    public long getFirstLevelRetriableFailedCount() {
        long firstLevelRetriableFailedCount = 0;
        Iterator<Map.Entry<String, BatchItemStatistics>> iterator = batchStats.entrySet().iterator();
        while (iterator.hasNext()) {
            final Entry<String, BatchItemStatistics> entry = iterator.next();
            final BatchItemStatistics stats = entry.getValue();
            firstLevelRetriableFailedCount = firstLevelRetriableFailedCount + stats.getLevelOneRetriableFailureJobsCount();
        }
        return firstLevelRetriableFailedCount;
    }

    public long getSecondLevelBusinessFailedCount() {
        long secondLevelBusinessFailedCount = 0;
        Iterator<Map.Entry<String, BatchItemStatistics>> iterator = batchStats.entrySet().iterator();
        while (iterator.hasNext()) {
            final Entry<String, BatchItemStatistics> entry = iterator.next();
            final BatchItemStatistics stats = entry.getValue();
            secondLevelBusinessFailedCount = secondLevelBusinessFailedCount + stats.getLevelTwoBusinessFailureJobsCount();
        }
        return secondLevelBusinessFailedCount;
    }

    public long getSecondLevelRetriableFailedCount() {
        long secondLevelRetriableFailedCount = 0;
        Iterator<Map.Entry<String, BatchItemStatistics>> iterator = batchStats.entrySet().iterator();
        while (iterator.hasNext()) {
            final Entry<String, BatchItemStatistics> entry = iterator.next();
            final BatchItemStatistics stats = entry.getValue();
            secondLevelRetriableFailedCount = secondLevelRetriableFailedCount + stats.getLevelTwoRetriableFailureJobsCount();
        }
        return secondLevelRetriableFailedCount;
    }

    /**
     * Builds a fresh BatchInformation business object with a new GUID, copies the display strings
     * and numbers into it as text, and creates it through the persistence factory bound to the
     * current thread. It must therefore run on a thread where BankFusionThreadLocal holds a
     * factory.
     */
    protected void persistBatchInfo() {
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        IBOBatchInformation batchInfo = (IBOBatchInformation) factory.getStatelessNewInstance("BatchInformation");
        batchInfo.setBoID(GUIDGen.getNewGUID());
        batchInfo.setF_NAME(getName());
        batchInfo.setF_STARTTIME(getStartTime());
        batchInfo.setF_THREADID(new StringBuilder(String.valueOf(getThreadId())).toString());
        batchInfo.setF_ENDTIME(getEndTime());
        batchInfo.setF_ELAPSEDTIME(getElapsedTime());
        batchInfo.setF_PROGRESS(getProgress());
        batchInfo.setF_PAGESCOMPLETED(new StringBuilder(String.valueOf(getPagesCompleted())).toString());
        batchInfo.setF_TOTALPAGES(new StringBuilder(String.valueOf(getTotalPages())).toString());
        batchInfo.setF_FAILEDPAGES(new StringBuilder(String.valueOf(getFailedPages())).toString());
        batchInfo.setF_ETC(getETC());
        batchInfo.setF_ZONE(this.getZone());
        batchInfo.setF_BATCHSTATUS(new StringBuilder(String.valueOf(getBatchStatus())).toString());
        batchInfo.setF_CLASS(BatchInformation.class.getName());
        factory.create("BatchInformation", batchInfo);
    }

    protected Map<String, BatchItemStatistics> getBatchStats() {
        return batchStats;
    }

    /**
     * Only the reference is stored, so later changes to the per-node statistics show up in every
     * aggregate without calling this again.
     */
    public void setBatchStats(Map<String, BatchItemStatistics> batchStats) {
        this.batchStats = batchStats;
    }

    @Override
    public boolean isBatchFailed() {
        return batchFailed;
    }

    /**
     * Whatever the flag's value, each call stamps a new end time and a new elapsed-time snapshot.
     */
    @Override
    public void setBatchFailed(boolean isBatchFailed) {
        this.endTime = timeFactory.getTimeInMillis();
        this.elapsedTime = createRelativeTimeString(endTime - startTime);
        this.batchFailed = isBatchFailed;
    }

    @Override
    public String getZone() {
        return zone;
    }

    @Override
    public void setZone(String zone) {
        this.zone = zone;
    }
    
    @Override
	public String getUserId() {
		return userId;
	}
    @Override
	public void setUserId(String userId) {
		this.userId = userId;
	}

}
