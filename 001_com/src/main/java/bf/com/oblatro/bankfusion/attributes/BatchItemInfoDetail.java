/*
 * Records the state of one batch job group as a flat serializable record of strings and ints,
 * filled and read through paired getters and setters. The four int counters start at 0 and the
 * strings at null. No method relates one value to another, so the posted job counts, for example,
 * are never compared with the page total. Unlike the batch progress record in this package, the
 * batch status here is a String rather than a Boolean.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * The state of one batch item (job group): its group and node, batch name and status, zone, posted
 * jobs (initial and level two), total pages, retry attempts and the time the jobs were processed.
 */
public class BatchItemInfoDetail implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _groupID;

    private String _nodeId;

    private String _batchName;

    private String _batchStatus;

    private String _zone;

    private int _initialJobsPosted;

    private int _levelTwoJobsPosted;

    private int _totalPages;

    /**
     * Any int is accepted, including negatives. Nothing here increments it, so the caller has to
     * write each new attempt count through the setter.
     */
    private int _retryAttempt;

    /**
     * Kept as a String, so no date or time format is enforced, and null means it has not been set.
     */
    private String _jobsProcessedTime;

    public BatchItemInfoDetail() {
    }

    public String getGroupID() {
        return this._groupID;
    }

    public void setGroupID(final String vGroupID) {
        this._groupID = vGroupID;
    }

    public String getNodeId() {
        return this._nodeId;
    }

    public void setNodeId(final String vNodeId) {
        this._nodeId = vNodeId;
    }

    public String getBatchName() {
        return this._batchName;
    }

    public void setBatchName(final String vBatchName) {
        this._batchName = vBatchName;
    }

    public String getBatchStatus() {
        return this._batchStatus;
    }

    public void setBatchStatus(final String vBatchStatus) {
        this._batchStatus = vBatchStatus;
    }

    public String getZone() {
        return this._zone;
    }

    public void setZone(final String vZone) {
        this._zone = vZone;
    }

    public int getInitialJobsPosted() {
        return this._initialJobsPosted;
    }

    public void setInitialJobsPosted(final int vInitialJobsPosted) {
        this._initialJobsPosted = vInitialJobsPosted;
    }

    public int getLevelTwoJobsPosted() {
        return this._levelTwoJobsPosted;
    }

    public void setLevelTwoJobsPosted(final int vLevelTwoJobsPosted) {
        this._levelTwoJobsPosted = vLevelTwoJobsPosted;
    }

    public int getTotalPages() {
        return this._totalPages;
    }

    public void setTotalPages(final int vTotalPages) {
        this._totalPages = vTotalPages;
    }

    public int getRetryAttempt() {
        return this._retryAttempt;
    }

    public void setRetryAttempt(final int vRetryAttempt) {
        this._retryAttempt = vRetryAttempt;
    }

    public String getJobsProcessedTime() {
        return this._jobsProcessedTime;
    }

    public void setJobsProcessedTime(final String vJobsProcessedTime) {
        this._jobsProcessedTime = vJobsProcessedTime;
    }
}
