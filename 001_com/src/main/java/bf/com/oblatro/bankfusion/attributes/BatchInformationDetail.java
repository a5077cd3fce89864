/*
 * Reports the progress of one batch run as a flat serializable record that is filled and read
 * through paired getters and setters. The counts are primitive ints that start at 0, the status is
 * a Boolean that can also be null, and every time is held as a preformatted String. No method
 * derives one field from another, so the caller must compute any totals, percentages or elapsed
 * values before setting them.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * The progress of one batch run: its name, zone, status, thread, pages (total, completed, failed),
 * progress text, start, end and elapsed time and the estimated time to completion.
 */
public class BatchInformationDetail implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _batchName;

    private String _zone;

    /**
     * Boxed, so it has three states: null until set, then true or false. Unboxing a null into a
     * boolean throws NullPointerException.
     */
    private Boolean _batchStatus;

    private int _threadID;

    private int _totalPages;

    /**
     * Not checked against the total or the failed count. For example, a caller can set 12
     * completed out of 10 total, so keeping the counts consistent is up to the code that fills
     * them.
     */
    private int _pagesCompleted;

    private int _failedPages;

    private String _progress;

    private String _startTime;

    private String _endTime;

    private String _elapsedTime;

    private String _etc;

    public BatchInformationDetail() {
    }

    public String getBatchName() {
        return this._batchName;
    }

    public void setBatchName(final String vBatchName) {
        this._batchName = vBatchName;
    }

    public String getZone() {
        return this._zone;
    }

    public void setZone(final String vZone) {
        this._zone = vZone;
    }

    public Boolean getBatchStatus() {
        return this._batchStatus;
    }

    public void setBatchStatus(final Boolean vBatchStatus) {
        this._batchStatus = vBatchStatus;
    }

    public int getThreadID() {
        return this._threadID;
    }

    public void setThreadID(final int vThreadID) {
        this._threadID = vThreadID;
    }

    public int getTotalPages() {
        return this._totalPages;
    }

    public void setTotalPages(final int vTotalPages) {
        this._totalPages = vTotalPages;
    }

    public int getPagesCompleted() {
        return this._pagesCompleted;
    }

    public void setPagesCompleted(final int vPagesCompleted) {
        this._pagesCompleted = vPagesCompleted;
    }

    public int getFailedPages() {
        return this._failedPages;
    }

    public void setFailedPages(final int vFailedPages) {
        this._failedPages = vFailedPages;
    }

    public String getProgress() {
        return this._progress;
    }

    public void setProgress(final String vProgress) {
        this._progress = vProgress;
    }

    public String getStartTime() {
        return this._startTime;
    }

    public void setStartTime(final String vStartTime) {
        this._startTime = vStartTime;
    }

    public String getEndTime() {
        return this._endTime;
    }

    public void setEndTime(final String vEndTime) {
        this._endTime = vEndTime;
    }

    public String getElapsedTime() {
        return this._elapsedTime;
    }

    public void setElapsedTime(final String vElapsedTime) {
        this._elapsedTime = vElapsedTime;
    }

    public String getEtc() {
        return this._etc;
    }

    public void setEtc(final String vEtc) {
        this._etc = vEtc;
    }
}
