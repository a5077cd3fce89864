/*
 * Gathers what is needed to notify a task's supervisors into one serializable bean. It holds the
 * notification type, the name of the notifying microflow, the supervisor list, and the task's ID,
 * name, type, status, raiser, process instance, correlation ID and zone. Every field except the
 * list starts null and is set with no checks. Supervisors can only be appended, at the end or at
 * an index, and read back as a fresh array or as a count; no method removes or replaces them.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * A notification to the supervisors of a task: the supervisors, the notification type, the
 * microflow that notifies, and the task's ID, name, type, status, raiser, process instance,
 * correlation ID and zone.
 */
public class NotifySupervisors implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _notifytype;

    private String _bfNotifyMicroFlowName;

    /**
     * Created empty with the object, so on a new instance getSupervisors returns an empty array
     * rather than null, and getSupervisorsCount returns 0.
     */
    private java.util.List<String> _supervisorsList = new java.util.ArrayList<String>();

    private String _taskid;

    private String _taskname;

    private String _tasktype;

    private String _taskstatus;

    private String _taskraisedby;

    private String _processinstanceid;

    private String _correlationid;

    private String _zone;

    public NotifySupervisors() {
    }

    public String getNotifytype() {
        return this._notifytype;
    }

    public void setNotifytype(final String vNotifytype) {
        this._notifytype = vNotifytype;
    }

    public String getBfNotifyMicroFlowName() {
        return this._bfNotifyMicroFlowName;
    }

    public void setBfNotifyMicroFlowName(final String vBfNotifyMicroFlowName) {
        this._bfNotifyMicroFlowName = vBfNotifyMicroFlowName;
    }

    /**
     * Appends at the end; duplicates and null are kept, so a supervisor added twice appears twice.
     */
    public void addSupervisors(final String vSupervisors) {
        this._supervisorsList.add(vSupervisors);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addSupervisors(final int index, final String vSupervisors) {
        // Shifts the element at that index and those after it one place right; for a list of 2,
        // index 2 appends and index 3 throws.
        this._supervisorsList.add(index, vSupervisors);
    }

    /**
     * @return a copy of the supervisors elements as an array
     */
    public String[] getSupervisors() {
        // Passing an empty array makes toArray allocate a new one of the right size, so changing
        // the result leaves the list untouched.
        return this._supervisorsList.toArray(new String[0]);
    }

    public int getSupervisorsCount() {
        return this._supervisorsList.size();
    }

    public String getTaskid() {
        return this._taskid;
    }

    public void setTaskid(final String vTaskid) {
        this._taskid = vTaskid;
    }

    public String getTaskname() {
        return this._taskname;
    }

    public void setTaskname(final String vTaskname) {
        this._taskname = vTaskname;
    }

    public String getTasktype() {
        return this._tasktype;
    }

    public void setTasktype(final String vTasktype) {
        this._tasktype = vTasktype;
    }

    public String getTaskstatus() {
        return this._taskstatus;
    }

    public void setTaskstatus(final String vTaskstatus) {
        this._taskstatus = vTaskstatus;
    }

    public String getTaskraisedby() {
        return this._taskraisedby;
    }

    public void setTaskraisedby(final String vTaskraisedby) {
        this._taskraisedby = vTaskraisedby;
    }

    public String getProcessinstanceid() {
        return this._processinstanceid;
    }

    public void setProcessinstanceid(final String vProcessinstanceid) {
        this._processinstanceid = vProcessinstanceid;
    }

    public String getCorrelationid() {
        return this._correlationid;
    }

    public void setCorrelationid(final String vCorrelationid) {
        this._correlationid = vCorrelationid;
    }

    public String getZone() {
        return this._zone;
    }

    public void setZone(final String vZone) {
        this._zone = vZone;
    }
}
