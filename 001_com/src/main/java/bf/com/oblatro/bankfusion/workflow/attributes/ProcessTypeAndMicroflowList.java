package bf.com.oblatro.bankfusion.workflow.attributes;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of process types and their microflows.
 */
public class ProcessTypeAndMicroflowList implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private List<ProcessTypeAndMicroflowBO> _processTypeAndMicroflowBOList = new ArrayList<ProcessTypeAndMicroflowBO>();

    public void addProcessTypeAndMicroflowBO(ProcessTypeAndMicroflowBO vProcessTypeAndMicroflowBO) {
        _processTypeAndMicroflowBOList.add(vProcessTypeAndMicroflowBO);
    }

    /**
     * Inserts an entry at the given position (0 to the count; the count appends).
     */
    public void addProcessTypeAndMicroflowBO(int index, ProcessTypeAndMicroflowBO vProcessTypeAndMicroflowBO) {
        _processTypeAndMicroflowBOList.add(index, vProcessTypeAndMicroflowBO);
    }

    /**
     * Returns the entries in order, as a new array (empty when there are none).
     */
    public ProcessTypeAndMicroflowBO[] getProcessTypeAndMicroflowBO() {
        return _processTypeAndMicroflowBOList.toArray(new ProcessTypeAndMicroflowBO[_processTypeAndMicroflowBOList.size()]);
    }
}
