/*
 * Wraps one workflow task ID, a String that is null until set and is stored and returned as given.
 */
package bf.com.oblatro.bankfusion.workflow.attributes;

/**
 * The basic attributes of a workflow task.
 */
public class BasicTaskAttributes implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _taskID;

    public String getTaskID() {
        return _taskID;
    }

    public void setTaskID(String taskID) {
        _taskID = taskID;
    }
}
