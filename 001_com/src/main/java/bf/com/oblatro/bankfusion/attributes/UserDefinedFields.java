package bf.com.oblatro.bankfusion.attributes;

/**
 * The user-defined fields (UDFs) of one BO instance: the BO they belong to and one
 * {@link UserDefinedFld} (name and value) per field.
 */
public class UserDefinedFields implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _associatedBoName;

    private java.util.List<UserDefinedFld> _userDefinedFieldList = new java.util.ArrayList<UserDefinedFld>();

    public UserDefinedFields() {
    }

    public String getAssociatedBoName() {
        return this._associatedBoName;
    }

    public void setAssociatedBoName(final String vAssociatedBoName) {
        this._associatedBoName = vAssociatedBoName;
    }

    public void addUserDefinedField(final UserDefinedFld vUserDefinedField) {
        this._userDefinedFieldList.add(vUserDefinedField);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addUserDefinedField(final int index, final UserDefinedFld vUserDefinedField) {
        this._userDefinedFieldList.add(index, vUserDefinedField);
    }

    /**
     * @return a copy of the userDefinedField elements as an array
     */
    public UserDefinedFld[] getUserDefinedField() {
        return this._userDefinedFieldList.toArray(new UserDefinedFld[0]);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside the collection
     */
    public UserDefinedFld getUserDefinedField(final int index) {
        return this._userDefinedFieldList.get(index);
    }

    public int getUserDefinedFieldCount() {
        return this._userDefinedFieldList.size();
    }

    /**
     * Replaces all userDefinedField elements with those of the array.
     */
    public void setUserDefinedField(final UserDefinedFld[] vUserDefinedFieldArray) {
        this._userDefinedFieldList.clear();
        for (int i = 0; i < vUserDefinedFieldArray.length; i++) {
            this._userDefinedFieldList.add(vUserDefinedFieldArray[i]);
        }
    }

    public java.util.Enumeration<UserDefinedFld> enumerateUserDefinedField() {
        return java.util.Collections.enumeration(this._userDefinedFieldList);
    }
}
