package bf.com.oblatro.bankfusion.workflow.attributes;

/**
 * The attributes of the workflow task a microflow runs for.
 */
public class WorkflowTaskAttributes implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private BasicTaskAttributes _basicTaskAttributes;

    public BasicTaskAttributes getBasicTaskAttributes() {
        return _basicTaskAttributes;
    }

    public void setBasicTaskAttributes(BasicTaskAttributes basicTaskAttributes) {
        _basicTaskAttributes = basicTaskAttributes;
    }
}
