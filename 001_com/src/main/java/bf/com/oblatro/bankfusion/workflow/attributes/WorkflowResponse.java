package bf.com.oblatro.bankfusion.workflow.attributes;

/**
 * The yes/no answer of a workflow query microflow.
 */
public class WorkflowResponse implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private Boolean _result;

    public Boolean getResult() {
        return _result;
    }

    public void setResult(Boolean result) {
        _result = result;
    }
}
