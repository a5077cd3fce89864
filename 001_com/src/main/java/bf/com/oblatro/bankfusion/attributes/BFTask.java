/*
 * Holds four independent strings for one task: an ID, a name, a task list ID and a task group ID.
 * Each starts null and its setter stores the value unchanged, with no check that the IDs relate to
 * each other.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * The task a microflow is executed for: its ID, name, task list and task group.
 */
public class BFTask implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _taskID;

    private String _taskName;

    private String _taskListID;

    private String _taskGroupID;

    public BFTask() {
    }

    public String getTaskID() {
        return this._taskID;
    }

    public void setTaskID(final String vTaskID) {
        this._taskID = vTaskID;
    }

    public String getTaskName() {
        return this._taskName;
    }

    public void setTaskName(final String vTaskName) {
        this._taskName = vTaskName;
    }

    public String getTaskListID() {
        return this._taskListID;
    }

    public void setTaskListID(final String vTaskListID) {
        this._taskListID = vTaskListID;
    }

    public String getTaskGroupID() {
        return this._taskGroupID;
    }

    public void setTaskGroupID(final String vTaskGroupID) {
        this._taskGroupID = vTaskGroupID;
    }
}
