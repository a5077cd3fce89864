package bf.com.oblatro.bankfusion.workflow.attributes;

/**
 * A process type and the microflow that handles it, with the selection flag of a list row.
 */
public class ProcessTypeAndMicroflowBO implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private Boolean _SELECT;
    private String _processType;
    private String _processMicroflowName;

    public Boolean getSELECT() {
        return _SELECT;
    }

    public void setSELECT(Boolean SELECT) {
        _SELECT = SELECT;
    }

    public String getProcessType() {
        return _processType;
    }

    public void setProcessType(String processType) {
        _processType = processType;
    }

    public String getProcessMicroflowName() {
        return _processMicroflowName;
    }

    public void setProcessMicroflowName(String processMicroflowName) {
        _processMicroflowName = processMicroflowName;
    }
}
