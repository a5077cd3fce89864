package bf.com.oblatro.bankfusion.attributes;

/**
 * The validators of user-defined fields: one {@link UDFValidatorInformation} per validator.
 */
public class UDFValidatorCollection implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.List<UDFValidatorInformation> _UDFValidatorGroupList = new java.util.ArrayList<UDFValidatorInformation>();

    public UDFValidatorCollection() {
    }

    public void addUDFValidatorGroup(final UDFValidatorInformation vUDFValidatorGroup) {
        this._UDFValidatorGroupList.add(vUDFValidatorGroup);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addUDFValidatorGroup(final int index, final UDFValidatorInformation vUDFValidatorGroup) {
        this._UDFValidatorGroupList.add(index, vUDFValidatorGroup);
    }

    /**
     * @return a copy of the UDFValidatorGroup elements as an array
     */
    public UDFValidatorInformation[] getUDFValidatorGroup() {
        return this._UDFValidatorGroupList.toArray(new UDFValidatorInformation[0]);
    }

    /**
     * Replaces all UDFValidatorGroup elements with those of the array.
     */
    public void setUDFValidatorGroup(final UDFValidatorInformation[] vUDFValidatorGroupArray) {
        this._UDFValidatorGroupList.clear();
        for (int i = 0; i < vUDFValidatorGroupArray.length; i++) {
            this._UDFValidatorGroupList.add(vUDFValidatorGroupArray[i]);
        }
    }
}
