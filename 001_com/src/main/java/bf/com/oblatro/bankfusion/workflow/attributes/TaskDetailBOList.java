package bf.com.oblatro.bankfusion.workflow.attributes;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of workflow tasks.
 */
public class TaskDetailBOList implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private List<TaskDetailBO> _taskDetailBOList = new ArrayList<TaskDetailBO>();

    public void addTaskDetailBO(TaskDetailBO vTaskDetailBO) {
        _taskDetailBOList.add(vTaskDetailBO);
    }

    /**
     * Inserts an entry at the given position (0 to the count; the count appends).
     */
    public void addTaskDetailBO(int index, TaskDetailBO vTaskDetailBO) {
        _taskDetailBOList.add(index, vTaskDetailBO);
    }

    public TaskDetailBO getTaskDetailBO(int index) {
        return _taskDetailBOList.get(index);
    }

    /**
     * Returns the entries in order, as a new array (empty when there are none).
     */
    public TaskDetailBO[] getTaskDetailBO() {
        return _taskDetailBOList.toArray(new TaskDetailBO[_taskDetailBOList.size()]);
    }

    public int getTaskDetailBOCount() {
        return _taskDetailBOList.size();
    }
}
