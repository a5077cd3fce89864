package bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0;

import java.util.Vector;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Castor-bound holder for one user substitution entry: its substitutes, a validity date range and
 * extra content. No check here ties startDate to endDate, so any pair, including nulls, is stored.
 */
public class UserSubstitutionDetailType implements java.io.Serializable {
    /**
     * a list of substitutes of which one can be selected in case
     * the owner is not available
     */
    private bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.SubstitutesType _substitutes;
    /**
     * future use
     */
    private java.sql.Date _startDate;
    /**
     * end date of the validity of the user
     * substitution
     */
    private java.sql.Date _endDate;
    /**
     * End of V7000
     * Attributes (to be populated in the future)
     */
    private bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.SeparatorType _endOfV7000;
    /**
     * Extra content of any type, in insertion order, with nulls and duplicates allowed. Single
     * calls are synchronized, but a bounds test and the access after it are not atomic together.
     */
    private java.util.Vector _anyObject;


      //----------------/
     //- Constructors -/
    //----------------/

    public UserSubstitutionDetailType() {
        super();
        // Created here so list accessors never see null; setAnyObject(array) refills this same
        // Vector.
        _anyObject = new Vector();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vAnyObject
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addAnyObject(final java.lang.Object vAnyObject)
        throws java.lang.IndexOutOfBoundsException
    {
        _anyObject.addElement(vAnyObject);
    } //-- void addAnyObject(java.lang.Object) 

    /**
     * 
     * 
     * @param index
     * @param vAnyObject
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addAnyObject(final int index, final java.lang.Object vAnyObject)
        throws java.lang.IndexOutOfBoundsException
    {
        // Accepts indexes 0 through size inclusive, and an index equal to size appends. With two
        // elements, index 3 throws ArrayIndexOutOfBoundsException from Vector, without the range
        // message.
        _anyObject.add(index, vAnyObject);
    } //-- void addAnyObject(int, java.lang.Object) 

    /**
     * Method enumerateAnyObject.
     * 
     * @return an Enumeration over all java.lang.Object elements
     */
    public java.util.Enumeration enumerateAnyObject()
    {
        return _anyObject.elements();
    } //-- java.util.Enumeration enumerateAnyObject() 

    /**
     * Returns the value of the '_anyObject' element.
     * 
     * @param index
     * @return the value of the '_anyObject' element.
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public java.lang.Object getAnyObject(final int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _anyObject.size())) {
            // The valid range is 0 to size minus one; an empty list reports [0..-1].
            throw new IndexOutOfBoundsException("getAnyObject: Index value '" + index + "' not in range [0.." + (_anyObject.size() - 1) + "]");
        }
        
        return _anyObject.get(index);
    } //-- java.lang.Object getAnyObject(int) 

    /**
     * Returns the value of the '_anyObject' element.
     * 
     * @return the value of the '_anyObject' element.
     */
    public java.lang.Object[] getAnyObject()
    {
        Object[] array = new Object[0];
        // Returns a new array sized to the list; writing into it leaves the list unchanged.
        return _anyObject.toArray(array);
    } //-- java.lang.Object[] getAnyObject() 

    /**
     * Method getAnyObjectCount.
     * 
     * @return the size of this collection
     */
    public int getAnyObjectCount()
    {
        return _anyObject.size();
    } //-- int getAnyObjectCount() 

    /**
     * Returns the value of field 'endDate'. The field 'endDate'
     * has the following description: end date of the validity of
     * the user
     *  substitution
     * 
     * @return the value of field 'EndDate'.
     */
    public java.sql.Date getEndDate()
    {
        // Returns the stored java.sql.Date itself. That type is mutable, so changing the result
        // changes this object's end date.
        return this._endDate;
    } //-- java.sql.Date getEndDate() 

    /**
     * Returns the value of field 'endOfV7000'. The field
     * 'endOfV7000' has the following description: End of V7000
     * Attributes (to be populated in the future)
     * 
     * @return the value of field 'EndOfV7000'.
     */
    public bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.SeparatorType getEndOfV7000()
    {
        return this._endOfV7000;
    } //-- bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.SeparatorType getEndOfV7000() 

    /**
     * Returns the value of field 'startDate'. The field 'startDate'
     * has the following description: future use
     * 
     * @return the value of field 'StartDate'.
     */
    public java.sql.Date getStartDate()
    {
        // Returns the stored Date reference, so the same sharing applies as for getEndDate.
        return this._startDate;
    } //-- java.sql.Date getStartDate() 

    /**
     * Returns the value of field 'substitutes'. The field
     * 'substitutes' has the following description: a list of
     * substitutes of which one can be selected in case the owner
     * is not available
     * 
     * @return the value of field 'Substitutes'.
     */
    public bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.SubstitutesType getSubstitutes()
    {
        return this._substitutes;
    } //-- bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.SubstitutesType getSubstitutes() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            // A ValidationException becomes false and its message is dropped; call validate() for
            // the reason.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(final java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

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
    public void marshal(final org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    public void removeAllAnyObject()
    {
        _anyObject.clear();
    } //-- void removeAllAnyObject() 

    /**
     * 
     * 
     * @param vAnyObject
     * @return true if the object was removed from the collection.
     */
    public boolean removeAnyObject(final java.lang.Object vAnyObject)
    {
        // Uses equals and removes only the first match; false means nothing was removed.
        boolean removed = _anyObject.remove(vAnyObject);
        return removed;
    } //-- boolean removeAnyObject(java.lang.Object) 

    /**
     * 
     * 
     * @param index
     * @return the element removed from the collection
     */
    public java.lang.Object removeAnyObjectAt(final int index)
    {
        // No bounds check precedes this call; a bad index throws from Vector, and later elements
        // shift down by one on success.
        java.lang.Object obj = _anyObject.remove(index);
        return obj;
    } //-- java.lang.Object removeAnyObjectAt(int) 

    /**
     * 
     * 
     * @param index
     * @param vAnyObject
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setAnyObject(final int index, final java.lang.Object vAnyObject)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _anyObject.size())) {
            // An index equal to size is rejected here, unlike the inserting add, because set only
            // replaces existing slots.
            throw new IndexOutOfBoundsException("setAnyObject: Index value '" + index + "' not in range [0.." + (_anyObject.size() - 1) + "]");
        }
        
        _anyObject.set(index, vAnyObject);
    } //-- void setAnyObject(int, java.lang.Object) 

    /**
     * 
     * 
     * @param vAnyObjectArray
     */
    public void setAnyObject(final java.lang.Object[] vAnyObjectArray)
    {
        //-- copy array
        _anyObject.clear();
        
        // The list is cleared before copying, so a null array throws NullPointerException with the
        // old contents already lost. Elements are shared by reference.
        for (int i = 0; i < vAnyObjectArray.length; i++) {
                _anyObject.add(vAnyObjectArray[i]);
        }
    } //-- void setAnyObject(java.lang.Object[]) 

    /**
     * Sets the value of field 'endDate'. The field 'endDate' has
     * the following description: end date of the validity of the
     * user
     *  substitution
     * 
     * @param endDate the value of field 'EndDate'.
     */
    public void setEndDate(final java.sql.Date endDate)
    {
        // Stores the caller's Date reference, not a copy, so the caller's later changes show
        // through. Null clears it.
        this._endDate = endDate;
    } //-- void setEndDate(java.sql.Date) 

    /**
     * Sets the value of field 'endOfV7000'. The field 'endOfV7000'
     * has the following description: End of V7000
     * Attributes (to be populated in the future)
     * 
     * @param endOfV7000 the value of field 'EndOfV7000'.
     */
    public void setEndOfV7000(final bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.SeparatorType endOfV7000)
    {
        this._endOfV7000 = endOfV7000;
    } //-- void setEndOfV7000(bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.SeparatorType) 

    /**
     * Sets the value of field 'startDate'. The field 'startDate'
     * has the following description: future use
     * 
     * @param startDate the value of field 'StartDate'.
     */
    public void setStartDate(final java.sql.Date startDate)
    {
        this._startDate = startDate;
    } //-- void setStartDate(java.sql.Date) 

    /**
     * Sets the value of field 'substitutes'. The field
     * 'substitutes' has the following description: a list of
     * substitutes of which one can be selected in case the owner
     * is not available
     * 
     * @param substitutes the value of field 'Substitutes'.
     */
    public void setSubstitutes(final bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.SubstitutesType substitutes)
    {
        this._substitutes = substitutes;
    } //-- void setSubstitutes(bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.SubstitutesType) 

    /**
     * Method unmarshalUserSubstitutionDetailType.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.UserSubstitutionDetailType
     */
    public static bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.UserSubstitutionDetailType unmarshalUserSubstitutionDetailType(
            final java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The cast holds because the requested class fixes the result type. Fields missing from
        // the input stay null, and the extra-content list stays empty.
        return (bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.UserSubstitutionDetailType) Unmarshaller.unmarshal(bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.UserSubstitutionDetailType.class, reader);
    } //-- bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.UserSubstitutionDetailType unmarshalUserSubstitutionDetailType(java.io.Reader) 

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator per call, and nothing runs it when a setter stores a value.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
