package bf.com.oblatro.bankfusion.attributes;

/**
 * The user-defined fields (UDFs) of a BO: one {@link UDFInformation} per field.
 */
public class UDFDataCollection implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.List<UDFInformation> _UDFDataGroupList = new java.util.ArrayList<UDFInformation>();

    public UDFDataCollection() {
    }

    public void addUDFDataGroup(final UDFInformation vUDFDataGroup) {
        this._UDFDataGroupList.add(vUDFDataGroup);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addUDFDataGroup(final int index, final UDFInformation vUDFDataGroup) {
        this._UDFDataGroupList.add(index, vUDFDataGroup);
    }

    /**
     * @return a copy of the UDFDataGroup elements as an array
     */
    public UDFInformation[] getUDFDataGroup() {
        return this._UDFDataGroupList.toArray(new UDFInformation[0]);
    }

    public int getUDFDataGroupCount() {
        return this._UDFDataGroupList.size();
    }
}
