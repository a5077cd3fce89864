package bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0;

import java.util.Vector;

/**
 * Castor-bound description of one attribute. It holds scalar fields plus an open-ended list of
 * extra content in _anyObject.
 */
public class AttributeInfoType
implements java.io.Serializable
{


	private String _name;

	private String _type;

	/**
	 * A Boolean rather than a boolean, so "not set" stays null. Unboxing it while it is null
	 * throws NullPointerException.
	 */
	private Boolean _isArray;

	private String _sourceAttributeName;

	private String _sourceQueryTableID;

	private String _sourceQueryTableName;

	private SeparatorType _endOfV7003;

	/**
	 * Holds arbitrary objects in arrival order. Nothing here checks their type.
	 */
	private java.util.Vector _anyObject;

	public AttributeInfoType ( ) {
		// Only the list is created, so it is never null. All scalar fields start out null.
		_anyObject    = new Vector();
	}

	/**
	 * 
	 * 
	 * @param vAnyObject
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 */
	public void addAnyObject(
			final java.lang.Object vAnyObject)
	throws java.lang.IndexOutOfBoundsException
	{
		// Appends at the end. The Vector grows as needed, so no IndexOutOfBoundsException arises
		// here.
		_anyObject .addElement(vAnyObject);
	} //-- void addAnyObject(java.lang.Object) 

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
	throws java.lang.IndexOutOfBoundsException
	{
		// Accepts any index from 0 to size() inclusive, and size() appends. Other values make the
		// Vector throw.
		_anyObject .add(index, vAnyObject);
	} //-- void addAnyObject(int, java.lang.Object) 

	/**
	 * Method enumerateAnyObject.
	 *
	 * @return an Enumeration over all java.lang.Object elements
	 */
	public java.util.Enumeration enumerateAnyObject(
	)
	{
		// The Enumeration is over the live Vector, not a snapshot, so changes made while it is in
		// use show through.
		return _anyObject .elements();
	} //-- java.util.Enumeration enumerateAnyObject() 

	/**
	 * Method getAnyObject.
	 *
	 * @param index
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 * @return the value of the java.lang.Object at the given index
	 */
	public java.lang.Object getAnyObject(
			final int index)
	throws java.lang.IndexOutOfBoundsException
	{
		//-- check bounds for index
		if (index < 0 || index >= _anyObject .size()) {
			// Example: with 2 objects and index -1 the message reads "not in range [0..1]".
			throw new IndexOutOfBoundsException("getAnyObject: Index value '" + index + "' not in range [0.." + (_anyObject .size() - 1) + "]");
		}

		return _anyObject .get(index);
	} //-- java.lang.Object getAnyObject(int) 

	/**
	 * Method getAnyObject.Returns the contents of the collection
	 * in an Array.  <p>Note:  Just in case the collection
	 * contents are changing in another thread, we pass a
	 * 0-length Array of the correct type into the API call.  This
	 * way we <i>know</i> that the Array returned is of exactly
	 * the correct length.
	 *
	 * @return this collection as an Array
	 */
	public java.lang.Object[] getAnyObject(
	)
	{
		java.lang.Object[] array = new java.lang.Object[0];
		// Returns a fresh Object[] of exactly size() elements that is detached from the list. An
		// empty list gives an empty array.
		return _anyObject .toArray(array);
	} //-- java.lang.Object[] getAnyObject() 

	/**
	 * Method getAnyObjectCount.
	 *
	 * @return the size of this collection
	 */
	public int getAnyObjectCount(
	)
	{
		return _anyObject .size();
	} //-- int getAnyObjectCount() 

	/**
	 * Returns the value of field 'endOfV7003'.
	 *
	 * @return the value of field 'endOfV7003'.
	 */
	public SeparatorType getEndOfV7003(
	)
	{
		return this._endOfV7003;
	} //-- SeparatorType getEndOfV7003() 

	/**
	 * Returns the value of field 'isArray'.
	 *
	 * @return the value of field 'isArray'.
	 */
	public Boolean getIsArray(
	)
	{
		return this._isArray;
	} //-- java.lang.Boolean getIsArray() 

	/**
	 * Returns the value of field 'name'.
	 *
	 * @return the value of field 'name'.
	 */
	public String getName(
	)
	{
		return this._name;
	} //-- java.lang.String getName() 

	/**
	 * Returns the value of field 'sourceAttributeName'.
	 *
	 * @return the value of field 'sourceAttributeName'.
	 */
	public String getSourceAttributeName(
	)
	{
		return this._sourceAttributeName;
	} //-- java.lang.String getSourceAttributeName() 

	/**
	 * Returns the value of field 'sourceQueryTableID'.
	 *
	 * @return the value of field 'sourceQueryTableID'.
	 */
	public String getSourceQueryTableID(
	)
	{
		return this._sourceQueryTableID;
	} //-- java.lang.String getSourceQueryTableID() 

	/**
	 * Returns the value of field 'sourceQueryTableName'.
	 *
	 * @return the value of field 'sourceQueryTableName'.
	 */
	public String getSourceQueryTableName(
	)
	{
		return this._sourceQueryTableName;
	} //-- java.lang.String getSourceQueryTableName() 

	/**
	 * Returns the value of field 'type'.
	 *
	 * @return the value of field 'type'.
	 */
	public String getType(
	)
	{
		return this._type;
	} //-- java.lang.String getType() 

	/**
	 * Returns the value of field 'isArray'.
	 *
	 * @return the value of field 'isArray'.
	 */
	public Boolean isIsArray(
	)
	{
		// Reads the same field as getIsArray, so both return null when the flag was never set.
		return this._isArray;
	} //-- java.lang.Boolean isIsArray() 

	/**
	 * Method isValid.
	 *
	 * @return true if this object is valid according to the schema
	 */
	public boolean isValid(
	)
	{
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
	 */
	public void marshal(
			final java.io.Writer out)
	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
	{
		org.exolab.castor.xml.Marshaller.marshal(this, out);
	} //-- void marshal(java.io.Writer) 

	/**
	 * Method marshal.
	 *
	 * @param handler
	 */
	public void marshal(
			final org.xml.sax.ContentHandler handler)
	throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
	{
		org.exolab.castor.xml.Marshaller.marshal(this, handler);
	} //-- void marshal(org.xml.sax.ContentHandler) 

	public void removeAllAnyObject(
	)
	{
		_anyObject .clear();
	} //-- void removeAllAnyObject() 

	/**
	 * Method removeAnyObject.
	 *
	 * @param vAnyObject
	 * @return true if the object was removed from the collection.
	 */
	public boolean removeAnyObject(
			final java.lang.Object vAnyObject)
	{
		// Matching uses the stored objects' own equals, so what counts as equal depends on their
		// class. Only the first match is removed.
		boolean removed = _anyObject .remove(vAnyObject);
		return removed;
	} //-- boolean removeAnyObject(java.lang.Object) 

	/**
	 * Method removeAnyObjectAt.
	 *
	 * @param index
	 * @return the element removed from the collection
	 **/
	public java.lang.Object removeAnyObjectAt(
			final int index)
	{
		// There is no bounds check of its own here, so the Vector reports a bad index.
		java.lang.Object obj = _anyObject .remove(index);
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
	public void setAnyObject(
			final int index,
			final java.lang.Object vAnyObject)
	throws java.lang.IndexOutOfBoundsException
	{
		//-- check bounds for index
		if (index < 0 || index >= _anyObject .size()) {
			throw new IndexOutOfBoundsException("setAnyObject: Index value '" + index + "' not in range [0.." + (_anyObject .size() - 1) + "]");
		}

		// Replaces in place, and the count is unchanged.
		_anyObject .set(index, vAnyObject);
	} //-- void setAnyObject(int, java.lang.Object) 

	/**
	 * 
	 * 
	 * @param vAnyObjectArray
	 */
	public void setAnyObject(
			final java.lang.Object[] vAnyObjectArray)
	{
		//-- copy array
		_anyObject .clear();

		// The list is emptied before the loop, so a null array throws NullPointerException after
		// the old contents are gone.
		for (int i = 0; i < vAnyObjectArray.length; i++) {
			_anyObject .add(vAnyObjectArray[i]);
		}
	} //-- void setAnyObject(java.lang.Object[]) 

	/**
	 * Sets the value of field 'endOfV7003'.
	 *
	 * @param endOfV7003 the value of field 'endOfV7003'.
	 */
	public void setEndOfV7003(
			final SeparatorType endOfV7003)
	{
		this._endOfV7003 = endOfV7003;
	} //-- void setEndOfV7003(SeparatorType) 

	/**
	 * Sets the value of field 'isArray'.
	 *
	 * @param isArray the value of field 'isArray'.
	 */
	public void setIsArray(
			final Boolean isArray)
	{
		// Passing null returns the flag to "not set".
		this._isArray = isArray;
	} //-- void setIsArray(java.lang.Boolean) 

	/**
	 * Sets the value of field 'name'.
	 *
	 * @param name the value of field 'name'.
	 */
	public void setName(
			final String name)
	{
		this._name = name;
	} //-- void setName(java.lang.String) 

	/**
	 * Sets the value of field 'sourceAttributeName'.
	 *
	 * @param sourceAttributeName the value of field
	 * 'sourceAttributeName'.
	 */
	public void setSourceAttributeName(
			final String sourceAttributeName)
	{
		this._sourceAttributeName = sourceAttributeName;
	} //-- void setSourceAttributeName(java.lang.String) 

	/**
	 * Sets the value of field 'sourceQueryTableID'.
	 *
	 * @param sourceQueryTableID the value of field
	 * 'sourceQueryTableID'.
	 */
	public void setSourceQueryTableID(
			final String sourceQueryTableID)
	{
		this._sourceQueryTableID = sourceQueryTableID;
	} //-- void setSourceQueryTableID(java.lang.String) 

	/**
	 * Sets the value of field 'sourceQueryTableName'.
	 *
	 * @param sourceQueryTableName the value of field
	 * 'sourceQueryTableName'.
	 */
	public void setSourceQueryTableName(
			final String sourceQueryTableName)
	{
		this._sourceQueryTableName = sourceQueryTableName;
	} //-- void setSourceQueryTableName(java.lang.String) 

	/**
	 * Sets the value of field 'type'.
	 *
	 * @param type the value of field 'type'.
	 */
	public void setType(
			final String type)
	{
		this._type = type;
	} //-- void setType(java.lang.String) 

	/**
	 * Method unmarshalAttributeInfoType.
	 *
	 *
	 *
	 * @param reader
	 */
	public static AttributeInfoType unmarshalAttributeInfoType(
			final java.io.Reader reader)
	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
	{
		// Always returns a new instance built from the XML in reader.
		return (AttributeInfoType) org.exolab.castor.xml.Unmarshaller.unmarshal(AttributeInfoType.class, reader);
	} //-- AttributeInfoType unmarshalAttributeInfoType(java.io.Reader) 

	/**
	 * Method validate
	 *
	 */
	public void validate(
	)
	throws org.exolab.castor.xml.ValidationException
	{
		// A new Validator is made for each call, and nothing is cached between calls.
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	} //-- void validate() 

}
