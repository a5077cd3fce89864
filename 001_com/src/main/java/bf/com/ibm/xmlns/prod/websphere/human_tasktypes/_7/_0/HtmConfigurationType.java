package bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0;

/**
 * Schema Definition
 * 
 */
public class HtmConfigurationType implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.Boolean _isSubstitutionEnabled;

    /**
     * Each setting is a Boolean, not a boolean, so it may be true, false, or null when absent.
     * Code that unboxes a value must handle null. This class gives no default for null.
     */
    private java.lang.Boolean _isSubstitutionManagementRestrictedToAdministrators;

    private java.lang.Boolean _isGroupWorkItemsEnabled;

    /**
     * Separator marking the end of the v7.0 elements
     * 
     */
    private bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.SeparatorType _endOfV7000;

    /**
     * Holds elements without a named field. The raw Vector takes any object, including null.
     */
    private java.util.Vector _anyObject;


      //----------------/
     //- Constructors -/
    //----------------/

    public HtmConfigurationType() {
        super();
        // Created once and later only cleared, so the list is never null.
        this._anyObject = new java.util.Vector<Object>();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vAnyObject
     */
    public void addAnyObject(
            final java.lang.Object vAnyObject)
    throws java.lang.IndexOutOfBoundsException {
        this._anyObject.addElement(vAnyObject);
    }

    /**
     * 
     * 
     * @param index
     * @param vAnyObject
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addAnyObject(
            final int index,
            final java.lang.Object vAnyObject)
    throws java.lang.IndexOutOfBoundsException {
        // There is no bounds check here. Vector.add allows indices 0 through size, so index equal
        // to size appends, and other indices throw from the Vector.
        this._anyObject.add(index, vAnyObject);
    }

    /**
     * 
     * 
     * @return the current Enumeration over the set of
     * Object elements
     */
    public java.util.Enumeration enumerateAnyObject(
    ) {
        // The enumeration walks the live Vector, so changes made during enumeration affect the
        // entries still returned.
        return this._anyObject.elements();
    }

    /**
     * 
     * 
     * @param index
     */
    public java.lang.Object getAnyObject(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._anyObject.size())) {
            throw new IndexOutOfBoundsException("getAnyObject: Index value \'" + index +
                    "\' not in range [0.." + (this._anyObject.size() - 1) + "]");
        }

        return _anyObject.get(index);
    }

    /**
     * 
     * 
     * @return the array of Object objects
     */
    public java.lang.Object[] getAnyObject(
    ) {
        final java.lang.Object[] array = new java.lang.Object[0];
        // The zero-length array makes toArray allocate one of exactly the current size. An empty
        // list gives an empty array, never null.
        return this._anyObject.toArray(array);
    }

    /**
     * Method getAnyObjectCount.
     * 
     * @return the size of this collection
     */
    public int getAnyObjectCount(
    ) {
        return this._anyObject.size();
    }

    /**
     * Returns the value of field 'endOfV7000'.
     * 
     * @return the value of field 'EndOfV7000'.
     */
    public bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.SeparatorType getEndOfV7000(
    ) {
        return this._endOfV7000;
    }

    /**
     * Returns the value of field 'isGroupWorkItemsEnabled'.
     * 
     * @return the value of field 'IsGroupWorkItemsEnabled'.
     */
    public java.lang.Boolean getIsGroupWorkItemsEnabled(
    ) {
        return this._isGroupWorkItemsEnabled;
    }

    /**
     * Returns the value of field 'isSubstitutionEnabled'.
     * 
     * @return the value of field 'IsSubstitutionEnabled'.
     */
    public java.lang.Boolean getIsSubstitutionEnabled(
    ) {
        return this._isSubstitutionEnabled;
    }

    /**
     * Returns the value of field
     * 'isSubstitutionManagementRestrictedToAdministrators'.
     * 
     * @return the value of field
     * 'IsSubstitutionManagementRestrictedToAdministrators'.
     */
    public java.lang.Boolean getIsSubstitutionManagementRestrictedToAdministrators(
    ) {
        return this._isSubstitutionManagementRestrictedToAdministrators;
    }

    /**
     * Returns the value of field 'isGroupWorkItemsEnabled'.
     * 
     * @return the value of field 'IsGroupWorkItemsEnabled'.
     */
    public java.lang.Boolean isIsGroupWorkItemsEnabled(
    ) {
        return this._isGroupWorkItemsEnabled;
    }

    /**
     * Returns the value of field 'isSubstitutionEnabled'.
     * 
     * @return the value of field 'IsSubstitutionEnabled'.
     */
    public java.lang.Boolean isIsSubstitutionEnabled(
    ) {
        return this._isSubstitutionEnabled;
    }

    /**
     * Returns the value of field
     * 'isSubstitutionManagementRestrictedToAdministrators'.
     * 
     * @return the value of field
     * 'IsSubstitutionManagementRestrictedToAdministrators'.
     */
    public java.lang.Boolean isIsSubstitutionManagementRestrictedToAdministrators(
    ) {
        // Returns the same field as the matching get method, including null when unset.
        return this._isSubstitutionManagementRestrictedToAdministrators;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Turns a validation failure into false and drops the details; call validate() to get
            // them.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // An instance that breaks the schema is reported as ValidationException by Castor's
        // marshaller.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * 
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public void removeAllAnyObject(
    ) {
        this._anyObject.clear();
    }

    /**
     * 
     * 
     * @param vAnyObject
     */
    public boolean removeAnyObject(
            final java.lang.Object vAnyObject) {
        // Removes only the first equal element and returns false when none matches.
        boolean removed = _anyObject.remove(vAnyObject);
        return removed;
    }

    /**
     * 
     * 
     * @param index
     */
    public java.lang.Object removeAnyObjectAt(
            final int index) {
        // There is no bounds check here; the Vector throws for an out-of-range index. Later
        // elements shift down by one.
        java.lang.Object obj = this._anyObject.remove(index);
        return obj;
    }

    /**
     * 
     * 
     * @param index
     * @param vAnyObject
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setAnyObject(
            final int index,
            final java.lang.Object vAnyObject)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._anyObject.size())) {
            // An index equal to size is rejected here, since this method only replaces existing
            // elements. For an empty list the message shows [0..-1].
            throw new IndexOutOfBoundsException("setAnyObject: Index value \'" + index +
                    "\' not in range [0.." + (this._anyObject.size() - 1) + "]");
        }

        this._anyObject.set(index, vAnyObject);
    }

    /**
     * 
     * 
     * @param vAnyObjectArray
     */
    public void setAnyObject(
            final java.lang.Object[] vAnyObjectArray) {
        //-- copy array
        this._anyObject.clear();

        // The list is cleared before the array is read, so a null array throws
        // NullPointerException with the list already emptied. Elements are copied in order, and
        // the array stays independent of the list.
        for (int i = 0; i < vAnyObjectArray.length; i++) {
                this._anyObject.add(vAnyObjectArray[i]);
        }
    }

    /**
     * Sets the value of field 'endOfV7000'.
     * 
     * @param endOfV7000 the value of field 'endOfV7000'.
     */
    public void setEndOfV7000(
            final bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.SeparatorType endOfV7000) {
        this._endOfV7000 = endOfV7000;
    }

    /**
     * Sets the value of field 'isGroupWorkItemsEnabled'.
     * 
     * @param isGroupWorkItemsEnabled the value of field
     * 'isGroupWorkItemsEnabled'.
     */
    public void setIsGroupWorkItemsEnabled(
            final java.lang.Boolean isGroupWorkItemsEnabled) {
        this._isGroupWorkItemsEnabled = isGroupWorkItemsEnabled;
    }

    /**
     * Sets the value of field 'isSubstitutionEnabled'.
     * 
     * @param isSubstitutionEnabled the value of field
     * 'isSubstitutionEnabled'.
     */
    public void setIsSubstitutionEnabled(
            final java.lang.Boolean isSubstitutionEnabled) {
        this._isSubstitutionEnabled = isSubstitutionEnabled;
    }

    /**
     * Sets the value of field
     * 'isSubstitutionManagementRestrictedToAdministrators'.
     * 
     * @param isSubstitutionManagementRestrictedToAdministrators
     * the value of field
     * 'isSubstitutionManagementRestrictedToAdministrators'.
     */
    public void setIsSubstitutionManagementRestrictedToAdministrators(
            final java.lang.Boolean isSubstitutionManagementRestrictedToAdministrators) {
        this._isSubstitutionManagementRestrictedToAdministrators = isSubstitutionManagementRestrictedToAdministrators;
    }

    /**
     * Method unmarshalHtmConfigurationType.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.HtmConfigurationType
     */
    public static bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.HtmConfigurationType unmarshalHtmConfigurationType(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The class argument tells Castor which type to build, which is what lets this cast hold.
        return (bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.HtmConfigurationType) org.exolab.castor.xml.Unmarshaller.unmarshal(bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.HtmConfigurationType.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
