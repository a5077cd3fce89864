package bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0;

import java.util.Vector;

/**
 * Class ContextVariableType.
 */
@SuppressWarnings("all")
public class ContextVariableType implements java.io.Serializable {

      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _name;

    /**
     * Values are kept in document order. Vector synchronizes each single call, but sequences like
     * count-then-get are not atomic.
     */
    private java.util.Vector _valueList;

    /**
     * Set only through setEndOfV7000, and null until then.
     */
    private bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.SeparatorType _endOfV7000;

    /**
     * Holds wildcard content in order. Entries are not type-checked.
     */
    private java.util.Vector _anyObject;


      //----------------/
     //- Constructors -/
    //----------------/

    public ContextVariableType() {
        super();
        // Both lists start empty, never null, so counts, arrays and enumerations work before
        // anything is added.
        this._valueList = new Vector();
        this._anyObject = new Vector();
    } //-- bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.ContextVariableType()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addAnyObject.
     * 
     * @param vAnyObject
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addAnyObject(
            final java.lang.Object vAnyObject)
    throws java.lang.IndexOutOfBoundsException
    {
        this._anyObject.addElement(vAnyObject);
    } //-- void addAnyObject(java.lang.Object) 

    /**
     * Method addAnyObject.
     * 
     * @param index
     * @param vAnyObject
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addAnyObject(
            final int index,
            final java.lang.Object vAnyObject)
    throws java.lang.IndexOutOfBoundsException
    {
        // The index may equal the current size, which appends. A negative index or one beyond the
        // size makes Vector throw ArrayIndexOutOfBoundsException.
        this._anyObject.add(index, vAnyObject);
    } //-- void addAnyObject(int, java.lang.Object) 

    /**
     * Method addValue.
     * 
     * @param vValue
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addValue(
            final java.lang.String vValue)
    throws java.lang.IndexOutOfBoundsException
    {
        this._valueList.addElement(vValue);
    } //-- void addValue(java.lang.String) 

    /**
     * Method addValue.
     * 
     * @param index
     * @param vValue
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addValue(
            final int index,
            final java.lang.String vValue)
    throws java.lang.IndexOutOfBoundsException
    {
        // Same range as addAnyObject(int, ...): the index runs from 0 to size inclusive, and
        // anything else throws from Vector.
        this._valueList.add(index, vValue);
    } //-- void addValue(int, java.lang.String) 

    /**
     * Method enumerateAnyObject.
     * 
     * @return an Enumeration over all possible elements of this
     * collection
     */
    public java.util.Enumeration enumerateAnyObject(
    ) {
        // The enumeration reads the live Vector, so changes made while iterating are visible. It
        // is not a snapshot.
        return this._anyObject.elements();
    } //-- java.util.Enumeration enumerateAnyObject() 

    /**
     * Method enumerateValue.
     * 
     * @return an Enumeration over all possible elements of this
     * collection
     */
    public java.util.Enumeration enumerateValue(
    ) {
        return this._valueList.elements();
    } //-- java.util.Enumeration enumerateValue() 

    /**
     * Method getAnyObject.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException
     * @return the value of the java.lang.Object at the given index
     */
    public java.lang.Object getAnyObject(
            final int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= this._anyObject.size())) {
            // The message names this method. For example, with 3 entries and index 3 it reads "not
            // in range [0..2]", and with no entries it reads "[0..-1]".
            throw new IndexOutOfBoundsException("getAnyObject: Index value '" + index + "' not in range [0.." + (this._anyObject.size() - 1) + "]");
        }
        
        return _anyObject.get(index);
    } //-- java.lang.Object getAnyObject(int) 

    /**
     * Method getAnyObject.Returns the contents of the collection
     * in an Array.
     * 
     * @return this collection as an Array
     */
    public java.lang.Object[] getAnyObject(
    ) {
        // The zero-length array only supplies the element type. toArray allocates a new array of
        // exactly size elements, so editing the result leaves the list unchanged.
        java.lang.Object[] array = new java.lang.Object[0];
        return this._anyObject.toArray(array);
    } //-- java.lang.Object[] getAnyObject() 

    /**
     * Method getAnyObjectCount.
     * 
     * @return the size of this collection
     */
    public int getAnyObjectCount(
    ) {
        return this._anyObject.size();
    } //-- int getAnyObjectCount() 

    /**
     * Returns the value of field 'endOfV7000'.
     * 
     * @return the value of field 'EndOfV7000'.
     */
    public bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.SeparatorType getEndOfV7000(
    ) {
        return this._endOfV7000;
    } //-- bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.SeparatorType getEndOfV7000() 

    /**
     * Returns the value of field 'name'.
     * 
     * @return the value of field 'Name'.
     */
    public java.lang.String getName(
    ) {
        return this._name;
    } //-- java.lang.String getName() 

    /**
     * Method getValue.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException
     * @return the value of the java.lang.String at the given index
     */
    public java.lang.String getValue(
            final int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= this._valueList.size())) {
            throw new IndexOutOfBoundsException("getValue: Index value '" + index + "' not in range [0.." + (this._valueList.size() - 1) + "]");
        }
        
        return (java.lang.String) _valueList.get(index);
    } //-- java.lang.String getValue(int) 

    /**
     * Method getValue.Returns the contents of the collection in an
     * Array.
     * 
     * @return this collection as an Array
     */
    public java.lang.String[] getValue(
    ) {
        java.lang.String[] array = new java.lang.String[0];
        // Returns a new String array. Every entry is a String, because only String-typed methods
        // add to the list.
        return (java.lang.String[]) this._valueList.toArray(array);
    } //-- java.lang.String[] getValue() 

    /**
     * Method getValueCount.
     * 
     * @return the size of this collection
     */
    public int getValueCount(
    ) {
        return this._valueList.size();
    } //-- int getValueCount() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        // Only ValidationException turns into false. Any other exception thrown by the validator
        // propagates.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal.
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // ValidationException is declared because Castor rejects an invalid instance during
        // marshalling.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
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
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    public void removeAllAnyObject(
    ) {
        this._anyObject.clear();
    } //-- void removeAllAnyObject() 

    public void removeAllValue(
    ) {
        this._valueList.clear();
    } //-- void removeAllValue() 

    /**
     * Method removeAnyObject.
     * 
     * @param vAnyObject
     * @return true if the object was removed from the collection.
     */
    public boolean removeAnyObject(
            final java.lang.Object vAnyObject) {
        // Removes only the first entry equal to the argument by equals(), and returns false when
        // nothing matches.
        boolean removed = _anyObject.remove(vAnyObject);
        return removed;
    } //-- boolean removeAnyObject(java.lang.Object) 

    /**
     * Method removeAnyObjectAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public java.lang.Object removeAnyObjectAt(
            final int index) {
        // There is no bounds check here, so an out-of-range index throws
        // ArrayIndexOutOfBoundsException from Vector.
        java.lang.Object obj = this._anyObject.remove(index);
        return obj;
    } //-- java.lang.Object removeAnyObjectAt(int) 

    /**
     * Method removeValue.
     * 
     * @param vValue
     * @return true if the object was removed from the collection.
     */
    public boolean removeValue(
            final java.lang.String vValue) {
        boolean removed = _valueList.remove(vValue);
        return removed;
    } //-- boolean removeValue(java.lang.String) 

    /**
     * Method removeValueAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public java.lang.String removeValueAt(
            final int index) {
        // The cast holds because every add and set path for this list takes a String.
        java.lang.Object obj = this._valueList.remove(index);
        return (java.lang.String) obj;
    } //-- java.lang.String removeValueAt(int) 

    /**
     * Method setAnyObject.
     * 
     * @param index
     * @param vAnyObject
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void setAnyObject(
            final int index,
            final java.lang.Object vAnyObject)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= this._anyObject.size())) {
            // Unlike addAnyObject(int, ...), the index must name an existing element, so size
            // itself is rejected.
            throw new IndexOutOfBoundsException("setAnyObject: Index value '" + index + "' not in range [0.." + (this._anyObject.size() - 1) + "]");
        }
        
        this._anyObject.set(index, vAnyObject);
    } //-- void setAnyObject(int, java.lang.Object) 

    /**
     * Method setAnyObject.
     * 
     * @param vAnyObjectArray
     */
    public void setAnyObject(
            final java.lang.Object[] vAnyObjectArray) {
        //-- copy array
        _anyObject.clear();
        
        // The list is cleared before copying, so a null array throws NullPointerException and
        // leaves the list empty. Null entries are copied as they are.
        for (int i = 0; i < vAnyObjectArray.length; i++) {
                this._anyObject.add(vAnyObjectArray[i]);
        }
    } //-- void setAnyObject(java.lang.Object[]) 

    /**
     * Sets the value of field 'endOfV7000'.
     * 
     * @param endOfV7000 the value of field 'endOfV7000'.
     */
    public void setEndOfV7000(
            final bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.SeparatorType endOfV7000) {
        this._endOfV7000 = endOfV7000;
    } //-- void setEndOfV7000(bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.SeparatorType) 

    /**
     * Sets the value of field 'name'.
     * 
     * @param name the value of field 'name'.
     */
    public void setName(
            final java.lang.String name) {
        this._name = name;
    } //-- void setName(java.lang.String) 

    /**
     * Method setValue.
     * 
     * @param index
     * @param vValue
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void setValue(
            final int index,
            final java.lang.String vValue)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= this._valueList.size())) {
            throw new IndexOutOfBoundsException("setValue: Index value '" + index + "' not in range [0.." + (this._valueList.size() - 1) + "]");
        }
        
        this._valueList.set(index, vValue);
    } //-- void setValue(int, java.lang.String) 

    /**
     * Method setValue.
     * 
     * @param vValueArray
     */
    public void setValue(
            final java.lang.String[] vValueArray) {
        //-- copy array
        _valueList.clear();
        
        // The list is cleared first, so a null array throws NullPointerException with the list
        // already emptied. A zero-length array just empties it.
        for (int i = 0; i < vValueArray.length; i++) {
                this._valueList.add(vValueArray[i]);
        }
    } //-- void setValue(java.lang.String[]) 

    /**
     * Method unmarshalContextVariableType.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.ContextVariableType
     */
    public static bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.ContextVariableType unmarshalContextVariableType(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The cast holds because this class is passed to Castor as the target type.
        return (bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.ContextVariableType) org.exolab.castor.xml.Unmarshaller.unmarshal(bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.ContextVariableType.class, reader);
    } //-- bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.ContextVariableType unmarshalContextVariableType(java.io.Reader) 

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator is created per call, so no validation state is shared between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
