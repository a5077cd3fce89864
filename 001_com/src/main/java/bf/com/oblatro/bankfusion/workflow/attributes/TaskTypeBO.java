package bf.com.oblatro.bankfusion.workflow.attributes;

/**
 * A task type and the number of tasks of that type, with the selection flag of a list row.
 */
public class TaskTypeBO implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private Boolean _SELECT;
    private String _taskType;
    private Integer _count;

    public Boolean getSELECT() {
        return _SELECT;
    }

    public void setSELECT(Boolean SELECT) {
        _SELECT = SELECT;
    }

    public String getTaskType() {
        return _taskType;
    }

    public void setTaskType(String taskType) {
        _taskType = taskType;
    }

    public Integer getCount() {
        return _count;
    }

    public void setCount(Integer count) {
        _count = count;
    }
}
