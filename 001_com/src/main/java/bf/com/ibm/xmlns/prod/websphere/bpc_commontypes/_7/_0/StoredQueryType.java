package bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0;

import java.util.Enumeration;
import java.util.Vector;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Stored query definition bound to XML through Castor. It holds a name, user ID, kind, the select,
 * where and order-by clause texts, a threshold, a list of properties and a list of extra content.
 * The clauses are kept as plain strings; nothing here checks or combines them.
 */
public class StoredQueryType implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * The name of the stored query.
     * 
     */
    private String _name;

    /**
     * The user ID.
     * 
     */
    private String _userID;

    /**
     * The kind of stored query.
     * 
     */
    private String _kind;

    /**
     * The select clause to be used with a stored query.
     * 
     */
    private String _selectClause;

    /**
     * The where clause to be used with a stored query.
     * 
     */
    private String _whereClause;

    /**
     * The order by clause to be used with a stored query.
     * 
     */
    private String _orderByClause;

    /**
     * The result threshold.
     * 
     */
    private Integer _threshold;

    /**
     * Holds StoredQueryPropertyType entries in insertion order. Every method that fills this
     * private list takes that type, so the casts below hold.
     */
    private Vector _storedQueryPropertyList;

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

    public StoredQueryType() {
        super();
        _storedQueryPropertyList = new Vector();
        // Both lists are made here so no accessor meets null. Every String field and the threshold
        // start null.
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
     * 
     * 
     * @param vStoredQueryProperty
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addStoredQueryProperty(StoredQueryPropertyType vStoredQueryProperty)
        throws java.lang.IndexOutOfBoundsException
    {
        _storedQueryPropertyList.addElement(vStoredQueryProperty);
    }

    /**
     * 
     * 
     * @param index
     * @param vStoredQueryProperty
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addStoredQueryProperty(int index, StoredQueryPropertyType vStoredQueryProperty)
        throws java.lang.IndexOutOfBoundsException
    {
        // Same index rule as above: with three properties, index 3 appends and index 4 throws.
        _storedQueryPropertyList.add(index, vStoredQueryProperty);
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
     * Method enumerateStoredQueryProperty.
     * 
     * @return an Enumeration over all
     * bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.StoredQueryPropertyType
     * elements
     */
    public Enumeration enumerateStoredQueryProperty()
    {
        // Live view as well: properties added or removed during the enumeration show through.
        return _storedQueryPropertyList.elements();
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
     * Returns the value of field 'kind'. The field 'kind' has the
     * following description: The kind of stored query.
     * 
     * @return the value of field 'kind'.
     */
    public String getKind()
    {
        return this._kind;
    }

    /**
     * Returns the value of field 'name'. The field 'name' has the
     * following description: The name of the stored query.
     * 
     * @return the value of field 'name'.
     */
    public String getName()
    {
        return this._name;
    }

    /**
     * Returns the value of field 'orderByClause'. The field
     * 'orderByClause' has the following description: The order by
     * clause to be used with a stored query.
     * 
     * @return the value of field 'orderByClause'.
     */
    public String getOrderByClause()
    {
        return this._orderByClause;
    }

    /**
     * Returns the value of field 'selectClause'. The field
     * 'selectClause' has the following description: The select
     * clause to be used with a stored query.
     * 
     * @return the value of field 'selectClause'.
     */
    public String getSelectClause()
    {
        return this._selectClause;
    }

    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException
     * @return StoredQueryPropertyType
     */
    public StoredQueryPropertyType getStoredQueryProperty(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _storedQueryPropertyList.size()) {
            // With three properties, index 3 or -1 fails with "not in range [0..2]".
            throw new IndexOutOfBoundsException("getStoredQueryProperty: Index value '" + index + "' not in range [0.." + (_storedQueryPropertyList.size() - 1) + "]");
        }

        // The cast holds because only StoredQueryPropertyType values are ever added.
        return (StoredQueryPropertyType) _storedQueryPropertyList.get(index);
    }

    /**
     * Method getStoredQueryProperty.Returns the contents of the
     * collection in an Array.  <p>Note:  Just in case the
     * collection contents are changing in another thread, we pass
     * a 0-length Array of the correct type into the API call. 
     * This way we <i>know</i> that the Array returned is of exactly
     * the correct length.
     * 
     * @return StoredQueryPropertyType[]
     */
    public StoredQueryPropertyType[] getStoredQueryProperty()
    {
        StoredQueryPropertyType[] array = new StoredQueryPropertyType[0];
        // The caller gets a new typed array; changing it leaves the list alone. The property
        // objects themselves are shared, not copied.
        return (StoredQueryPropertyType[]) _storedQueryPropertyList.toArray(array);
    }

    /**
     * Method getStoredQueryPropertyCount.
     * 
     * @return the size of this collection
     */
    public int getStoredQueryPropertyCount()
    {
        return _storedQueryPropertyList.size();
    }

    /**
     * Returns the value of field 'threshold'. The field
     * 'threshold' has the following description: The result
     * threshold.
     * 
     * @return the value of field 'threshold'.
     */
    public Integer getThreshold()
    {
        // Boxed, so this is null when no threshold was set. Unboxing the result without a null
        // check throws NullPointerException.
        return this._threshold;
    }

    /**
     * Returns the value of field 'userID'. The field 'userID' has
     * the following description: The user ID.
     * 
     * @return the value of field 'userID'.
     */
    public String getUserID()
    {
        return this._userID;
    }

    /**
     * Returns the value of field 'whereClause'. The field
     * 'whereClause' has the following description: The where
     * clause to be used with a stored query.
     * 
     * @return the value of field 'whereClause'.
     */
    public String getWhereClause()
    {
        return this._whereClause;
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
     * Empties only the property list; the extra content list is left as it is.
     */
    public void removeAllStoredQueryProperty()
    {
        _storedQueryPropertyList.clear();
    }

    /**
     * Method removeAnyObject.
     * 
     * @param vAnyObject
     * @return true if the object was removed from the collection.
     */
    public boolean removeAnyObject(Object vAnyObject)
    {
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
        Object obj = _anyObject.remove(index);
        return obj;
    }

    /**
     * Method removeStoredQueryProperty.
     * 
     * @param vStoredQueryProperty
     * @return true if the object was removed from the collection.
     */
    public boolean removeStoredQueryProperty(StoredQueryPropertyType vStoredQueryProperty)
    {
        // Matching uses equals. StoredQueryPropertyType does not override it, so only the very
        // same instance is removed, not an entry with equal name and value.
        boolean removed = _storedQueryPropertyList.remove(vStoredQueryProperty);
        return removed;
    }

    /**
     * Method removeStoredQueryPropertyAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public StoredQueryPropertyType removeStoredQueryPropertyAt(int index)
    {
        // There is no bounds check here. An index outside 0 to size minus 1 throws
        // ArrayIndexOutOfBoundsException from Vector.
        Object obj = _storedQueryPropertyList.remove(index);
        return (StoredQueryPropertyType) obj;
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

        // Replaces in place; the size and the order of the other elements do not change.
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
                // leaving the list empty. The copy is shallow.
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
     * Sets the value of field 'kind'. The field 'kind' has the
     * following description: The kind of stored query.
     * 
     * @param kind the value of field 'kind'.
     */
    public void setKind(String kind)
    {
        this._kind = kind;
    }

    /**
     * Sets the value of field 'name'. The field 'name' has the
     * following description: The name of the stored query.
     * 
     * @param name the value of field 'name'.
     */
    public void setName(String name)
    {
        this._name = name;
    }

    /**
     * Sets the value of field 'orderByClause'. The field
     * 'orderByClause' has the following description: The order by
     * clause to be used with a stored query.
     * 
     * @param orderByClause the value of field 'orderByClause'.
     */
    public void setOrderByClause(String orderByClause)
    {
        this._orderByClause = orderByClause;
    }

    /**
     * Sets the value of field 'selectClause'. The field
     * 'selectClause' has the following description: The select
     * clause to be used with a stored query.
     * 
     * @param selectClause the value of field 'selectClause'.
     */
    public void setSelectClause(String selectClause)
    {
        this._selectClause = selectClause;
    }

    /**
     * 
     * 
     * @param index
     * @param vStoredQueryProperty
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void setStoredQueryProperty(int index, StoredQueryPropertyType vStoredQueryProperty)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _storedQueryPropertyList.size()) {
            throw new IndexOutOfBoundsException("setStoredQueryProperty: Index value '" + index + "' not in range [0.." + (_storedQueryPropertyList.size() - 1) + "]");
        }

        // Replaces in place, so the old property object is dropped from the list but not changed.
        _storedQueryPropertyList.set(index, vStoredQueryProperty);
    }

    /**
     * 
     * 
     * @param vStoredQueryPropertyArray
     */
    public void setStoredQueryProperty(StoredQueryPropertyType[] vStoredQueryPropertyArray)
    {
        //-- copy array
        _storedQueryPropertyList.clear();

        for (int i = 0; i < vStoredQueryPropertyArray.length; i++) {
                // A null array has already thrown NullPointerException above, after the clear,
                // leaving no properties. Later changes to the array do not reach the list, but the
                // property objects are shared with the caller.
                _storedQueryPropertyList.add(vStoredQueryPropertyArray[i]);
        }
    }

    /**
     * Sets the value of field 'threshold'. The field 'threshold'
     * has the following description: The result threshold.
     * 
     * @param threshold the value of field 'threshold'.
     */
    public void setThreshold(Integer threshold)
    {
        // Null is accepted and means no threshold; no range check is made on the value.
        this._threshold = threshold;
    }

    /**
     * Sets the value of field 'userID'. The field 'userID' has the
     * following description: The user ID.
     * 
     * @param userID the value of field 'userID'.
     */
    public void setUserID(String userID)
    {
        this._userID = userID;
    }

    /**
     * Sets the value of field 'whereClause'. The field
     * 'whereClause' has the following description: The where
     * clause to be used with a stored query.
     * 
     * @param whereClause the value of field 'whereClause'.
     */
    public void setWhereClause(String whereClause)
    {
        this._whereClause = whereClause;
    }

    /**
     * Method unmarshalStoredQueryType.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.StoredQueryType
     */
    public static bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.StoredQueryType unmarshalStoredQueryType(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Builds and returns a new instance from the reader, including its nested properties; no
        // existing object is filled.
        return (bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.StoredQueryType) Unmarshaller.unmarshal(bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.StoredQueryType.class, reader);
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
        // A new Validator is made on every call.
        validator.validate(this);
    }

}
