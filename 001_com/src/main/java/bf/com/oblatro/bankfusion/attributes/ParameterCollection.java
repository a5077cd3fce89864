package bf.com.oblatro.bankfusion.attributes;

/**
 * The parameters of a validator: one {@link ParameterInformation} per parameter.
 */
public class ParameterCollection implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.List<ParameterInformation> _parameterGroupList = new java.util.ArrayList<ParameterInformation>();

    public ParameterCollection() {
    }

    public void addParameterGroup(final ParameterInformation vParameterGroup) {
        this._parameterGroupList.add(vParameterGroup);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addParameterGroup(final int index, final ParameterInformation vParameterGroup) {
        this._parameterGroupList.add(index, vParameterGroup);
    }

    /**
     * @return a copy of the parameterGroup elements as an array
     */
    public ParameterInformation[] getParameterGroup() {
        return this._parameterGroupList.toArray(new ParameterInformation[0]);
    }

    public int getParameterGroupCount() {
        return this._parameterGroupList.size();
    }
}
