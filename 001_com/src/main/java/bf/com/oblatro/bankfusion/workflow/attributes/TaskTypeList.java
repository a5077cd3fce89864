package bf.com.oblatro.bankfusion.workflow.attributes;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of task types.
 */
public class TaskTypeList implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private List<TaskTypeBO> _taskTypeBOList = new ArrayList<TaskTypeBO>();

    public void addTaskTypeBO(TaskTypeBO vTaskTypeBO) {
        _taskTypeBOList.add(vTaskTypeBO);
    }

    /**
     * Inserts an entry at the given position (0 to the count; the count appends).
     */
    public void addTaskTypeBO(int index, TaskTypeBO vTaskTypeBO) {
        _taskTypeBOList.add(index, vTaskTypeBO);
    }

    /**
     * Returns the entries in order, as a new array (empty when there are none).
     */
    public TaskTypeBO[] getTaskTypeBO() {
        return _taskTypeBOList.toArray(new TaskTypeBO[_taskTypeBOList.size()]);
    }
}
