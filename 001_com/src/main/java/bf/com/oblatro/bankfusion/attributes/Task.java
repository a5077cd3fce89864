/*
 * Holds four strings about a task (its ID, name, description and comments) in a serializable bean
 * with plain getters and setters that store and return each value as given.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * A task collected during a process: its ID, name, description and comments.
 */
public class Task implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * No field is validated or given a default, so any of the four may be null or empty when read.
     */
    private String _taskID;

    private String _taskName;

    private String _taskDescription;

    /**
     * The comments are held as one string, not as a list.
     */
    private String _taskComments;

    public Task() {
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

    public String getTaskDescription() {
        return this._taskDescription;
    }

    public void setTaskDescription(final String vTaskDescription) {
        this._taskDescription = vTaskDescription;
    }

    public String getTaskComments() {
        return this._taskComments;
    }

    public void setTaskComments(final String vTaskComments) {
        this._taskComments = vTaskComments;
    }
}
