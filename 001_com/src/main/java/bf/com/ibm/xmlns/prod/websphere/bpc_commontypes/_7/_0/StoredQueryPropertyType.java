package bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0;

import java.util.Enumeration;
import java.util.Vector;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Name and value pair for a stored query property, with an endOfV7000 field and an open list of
 * extra content, bound to XML through Castor.
 */
public class StoredQueryPropertyType implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Defines the property name.
     * 
     */
    private String _name;

    /**
     * Defines the property value.
     * 
     */
    private String _value;

    /**
     * Stays null until setEndOfV7000 is called; nothing in this class fills it.
     */
    private SeparatorType _endOfV7000;

    /**
     * Untyped list that takes any object, including null, without a check. Readers must test each
     * element's type.
     */
    private Vector _anyObject;


      //----------------/
     //- Constructors -/
    //----------------/

    public StoredQueryPropertyType() {
        super();
        // Only the list is made here. Name, value and endOfV7000 start null and stay so until set.
        _anyObject = new Vector();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vAnyObject
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addAnyObject(Object vAnyObject)
        throws java.lang.IndexOutOfBoundsException
    {
        _anyObject.addElement(vAnyObject);
    }

    /**
     * 
     * 
     * @param index
     * @param vAnyObject
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addAnyObject(int index, Object vAnyObject)
        throws java.lang.IndexOutOfBoundsException
    {
        // Vector.add takes an index from 0 to size inclusive, where an index equal to size
        // appends. Any other index throws ArrayIndexOutOfBoundsException.
        _anyObject.add(index, vAnyObject);
    }

    /**
     * Method enumerateAnyObject.
     * 
     * @return an Enumeration over all possible elements of this
     * vector
     */
    public Enumeration enumerateAnyObject()
    {
        // The enumeration runs over the live list, not a copy, so changes made while it is read
        // show through.
        return _anyObject.elements();
    }

    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException
     * @return Object
     */
    public Object getAnyObject(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _anyObject.size()) {
            // On an empty list the message reads "[0..-1]". With two objects, index 2 gives "not
            // in range [0..1]".
            throw new IndexOutOfBoundsException("getAnyObject: Index value '" + index + "' not in range [0.." + (_anyObject.size() - 1) + "]");
        }

        return _anyObject.get(index);
    }

    /**
     * Method getAnyObject.Returns the contents of the collection
     * in an Array.  <p>Note:  Just in case the collection contents
     * are changing in another thread, we pass a 0-length Array of
     * the correct type into the API call.  This way we <i>know</i>
     * that the Array returned is of exactly the correct
     * length.
     * 
     * @return Object[]
     */
    public Object[] getAnyObject()
    {
        Object[] array = new Object[0];
        // No cast is needed, as the list holds plain Objects. The array is new and sized to the
        // list, so changing it leaves the list alone.
        return _anyObject.toArray(array);
    }

    /**
     * Method getAnyObjectCount.
     * 
     * @return the size of this collection
     */
    public int getAnyObjectCount()
    {
        return _anyObject.size();
    }

    /**
     * Returns the value of field 'endOfV7000'.
     * 
     * @return the value of field 'endOfV7000'.
     */
    public SeparatorType getEndOfV7000()
    {
        return this._endOfV7000;
    }

    /**
     * Returns the value of field 'name'. The field 'name' has the
     * following description: Defines the property name.
     * 
     * @return the value of field 'name'.
     */
    public String getName()
    {
        return this._name;
    }

    /**
     * Returns the value of field 'value'. The field 'value' has
     * the following description: Defines the property value.
     * 
     * @return the value of field 'value'.
     */
    public String getValue()
    {
        return this._value;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            // Only a ValidationException becomes false; any other exception from validate still
            // reaches the caller.
            return false;
        }
        return true;
    }

    /**
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException
     * @throws org.exolab.castor.xml.ValidationException
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, out);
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
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    }

    public void removeAllAnyObject()
    {
        _anyObject.clear();
    }

    /**
     * Method removeAnyObject.
     * 
     * @param vAnyObject
     * @return true if the object was removed from the collection.
     */
    public boolean removeAnyObject(Object vAnyObject)
    {
        // Removes the first element whose equals accepts the argument, so for types without their
        // own equals only the same instance matches.
        boolean removed = _anyObject.remove(vAnyObject);
        return removed;
    }

    /**
     * Method removeAnyObjectAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public Object removeAnyObjectAt(int index)
    {
        // There is no bounds check here. An index outside 0 to size minus 1 throws
        // ArrayIndexOutOfBoundsException from Vector.
        Object obj = _anyObject.remove(index);
        return obj;
    }

    /**
     * 
     * 
     * @param index
     * @param vAnyObject
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void setAnyObject(int index, Object vAnyObject)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _anyObject.size()) {
            throw new IndexOutOfBoundsException("setAnyObject: Index value '" + index + "' not in range [0.." + (_anyObject.size() - 1) + "]");
        }

        _anyObject.set(index, vAnyObject);
    }

    /**
     * 
     * 
     * @param vAnyObjectArray
     */
    public void setAnyObject(Object[] vAnyObjectArray)
    {
        //-- copy array
        _anyObject.clear();

        for (int i = 0; i < vAnyObjectArray.length; i++) {
                // A null array has already thrown NullPointerException above, after the clear,
                // leaving the list empty. The copy is shallow: the list and the caller share the
                // element objects.
                _anyObject.add(vAnyObjectArray[i]);
        }
    }

    /**
     * Sets the value of field 'endOfV7000'.
     * 
     * @param endOfV7000 the value of field 'endOfV7000'.
     */
    public void setEndOfV7000(SeparatorType endOfV7000)
    {
        this._endOfV7000 = endOfV7000;
    }

    /**
     * Sets the value of field 'name'. The field 'name' has the
     * following description: Defines the property name.
     * 
     * @param name the value of field 'name'.
     */
    public void setName(String name)
    {
        this._name = name;
    }

    /**
     * Sets the value of field 'value'. The field 'value' has the
     * following description: Defines the property value.
     * 
     * @param value the value of field 'value'.
     */
    public void setValue(String value)
    {
        this._value = value;
    }

    /**
     * Method unmarshalStoredQueryPropertyType.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.StoredQueryPropertyType
     */
    public static bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.StoredQueryPropertyType unmarshalStoredQueryPropertyType(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Builds and returns a new instance from the reader; no existing object is filled.
        return (bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.StoredQueryPropertyType) Unmarshaller.unmarshal(bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.StoredQueryPropertyType.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        Validator validator = new Validator();
        validator.validate(this);
    }

}
