package bf.com.oblatro.bankfusion.attributes;

/**
 * The tasks collected during a process: one {@link Task} per task.
 */
public class TasksCollection implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.List<Task> _tasksCollectionList = new java.util.ArrayList<Task>();

    public TasksCollection() {
    }

    public void addTasksCollection(final Task vTasksCollection) {
        this._tasksCollectionList.add(vTasksCollection);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addTasksCollection(final int index, final Task vTasksCollection) {
        this._tasksCollectionList.add(index, vTasksCollection);
    }

    /**
     * @return a copy of the tasksCollection elements as an array
     */
    public Task[] getTasksCollection() {
        return this._tasksCollectionList.toArray(new Task[0]);
    }
}
