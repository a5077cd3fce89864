package bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0;

import java.util.Vector;

/**
 * Castor-bound metadata for one attribute. It adds localized description and display name to the
 * fields of AttributeInfoType and keeps its own open list of extra content.
 */
public class AttributeMetaDataType
implements java.io.Serializable
{


	private String _name;
	private String _type;
	/**
	 * A Boolean, so null means "not set". Unboxing a null value throws NullPointerException.
	 */
	private Boolean _isArray;
	/**
	 * Held by reference. Later changes to the passed LocalizedTextsType show through here.
	 */
	private LocalizedTextsType _description;
	private LocalizedTextsType _displayName;
	private String _sourceAttributeName;
	private String _sourceQueryTableID;
	private String _sourceQueryTableName;
	private SeparatorType _endOfV7003;

	/**
	 * Extra content of any type, kept in arrival order with no type check.
	 */
	private java.util.Vector _anyObject;

	public AttributeMetaDataType ( ) {
		// Only the list is created here. Every scalar and localized field starts out null.
		_anyObject = new Vector();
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
		// Appends at the end. The Vector grows as needed, so no IndexOutOfBoundsException is
		// thrown here.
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
		// Accepts indices 0 to size() inclusive, and size() appends. Anything else makes the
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
		// Not a snapshot: the Enumeration walks the live Vector.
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
			// Example: with 1 object and index 1 the message reads "not in range [0..0]".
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
		// Returns a new Object[] sized exactly to the list. Changes to it do not reach the list,
		// and an empty list gives an empty array.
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
	 * Returns the value of field 'description'.
	 *
	 * @return the value of field 'description'.
	 */
	public LocalizedTextsType getDescription(
	)
	{
		return this._description;
	} //-- bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.LocalizedTextsType getDescription() 

	/**
	 * Returns the value of field 'displayName'.
	 *
	 * @return the value of field 'displayName'.
	 */
	public LocalizedTextsType getDisplayName(
	)
	{
		return this._displayName;
	} //-- bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.LocalizedTextsType getDisplayName() 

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
		// May return null when isArray was never set or was not present in the unmarshalled XML.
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
		// Same field as getIsArray, with the same null result when the flag is unset.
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
		// Equality is decided by the stored object's equals. Only the first match goes, and false
		// means nothing matched.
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
		// There is no bounds check of its own here, so the Vector reports an out-of-range index.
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

		// Replaces the object at index, and the count stays the same.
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

		// Runs after the list is cleared, so a null array throws NullPointerException and leaves
		// it empty.
		for (int i = 0; i < vAnyObjectArray.length; i++) {
			_anyObject .add(vAnyObjectArray[i]);
		}
	} //-- void setAnyObject(java.lang.Object[]) 

	/**
	 * Sets the value of field 'description'.
	 *
	 * @param description the value of field 'description'.
	 */
	public void setDescription(
			final LocalizedTextsType description)
	{
		// Stores the reference as given. Passing null removes the description.
		this._description = description;
	} //-- void setDescription(bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.LocalizedTextsType) 

	/**
	 * Sets the value of field 'displayName'.
	 *
	 * @param displayName the value of field 'displayName'.
	 */
	public void setDisplayName(
			final LocalizedTextsType displayName)
	{
		this._displayName = displayName;
	} //-- void setDisplayName(bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.LocalizedTextsType) 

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
	 * Method unmarshalAttributeMetaDataType.
	 *
	 *
	 *
	 * @param reader
	 */
	public static AttributeMetaDataType unmarshalAttributeMetaDataType(
			final java.io.Reader reader)
	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
	{
		// Always yields a new instance built from the XML in reader.
		return (AttributeMetaDataType) org.exolab.castor.xml.Unmarshaller.unmarshal(AttributeMetaDataType.class, reader);
	} //-- AttributeMetaDataType unmarshalAttributeMetaDataType(java.io.Reader) 

	/**
	 * Method validate
	 *
	 */
	public void validate(
	)
	throws org.exolab.castor.xml.ValidationException
	{
		// A fresh Validator is made per call, so calls share no validation state.
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	} //-- void validate() 

}
