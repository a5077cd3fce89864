package bf.com.oblatro.bf.attributes;

import java.util.ArrayList;
import java.util.List;

/**
 * The message parameters of an event, in the order the event message uses them.
 */
public class EvtMsgParams implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private List<String> _messageParametersList = new ArrayList<String>();

    /**
     * Returns the entries in order, as a new array (empty when there are none).
     */
    public String[] getMessageParameters() {
        return _messageParametersList.toArray(new String[_messageParametersList.size()]);
    }

    /**
     * Replaces all entries with those of the given array, in its order.
     */
    public void setMessageParameters(String[] vMessageParametersArray) {
        _messageParametersList.clear();
        for (int i = 0; i < vMessageParametersArray.length; i++) {
            _messageParametersList.add(vMessageParametersArray[i]);
        }
    }
}
