package bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0;

import java.util.Vector;

/**
 * Castor-bound holder of an ordered list of AttributeInfoType entries. Entries keep the order in
 * which they were added or inserted.
 */
public class AttributeInfoSetType
implements java.io.Serializable
{


	private java.util.Vector _attributeInfoList;

	public AttributeInfoSetType ( ) {
		// The list is created here so every accessor can rely on it being non-null, even when the
		// set is empty.
		_attributeInfoList    = new Vector();
	}

	/**
	 * 
	 * 
	 * @param vAttributeInfo
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 */
	public void addAttributeInfo(
			final bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeInfoType vAttributeInfo)
	throws java.lang.IndexOutOfBoundsException
	{
		// Appends at the end. The Vector grows as needed, so this form does not throw
		// IndexOutOfBoundsException even though it declares it.
		_attributeInfoList .addElement(vAttributeInfo);
	} //-- void addAttributeInfo(bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeInfoType) 

	/**
	 * 
	 * 
	 * @param index
	 * @param vAttributeInfo
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 */
	public void addAttributeInfo(
			final int index,
			final bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeInfoType vAttributeInfo)
	throws java.lang.IndexOutOfBoundsException
	{
		// The index may equal the current size, which appends. A negative index or one above the
		// size makes the Vector throw.
		_attributeInfoList .add(index, vAttributeInfo);
	} //-- void addAttributeInfo(int, bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeInfoType) 

	/**
	 * Method enumerateAttributeInfo.
	 *
	 * @return an Enumeration over all
	 * bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeInfoType elements
	 */
	public java.util.Enumeration enumerateAttributeInfo(
	)
	{
		// The Enumeration walks the live Vector, not a copy, so changes made while enumerating
		// show through.
		return _attributeInfoList .elements();
	} //-- java.util.Enumeration enumerateAttributeInfo() 

	/**
	 * Method getAttributeInfo.
	 *
	 * @param index
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 * @return the value of the
	 * bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeInfoType at the
	 * given index
	 */
	public bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeInfoType getAttributeInfo(
			final int index)
	throws java.lang.IndexOutOfBoundsException
	{
		//-- check bounds for index
		if (index < 0 || index >= _attributeInfoList .size()) {
			// Example: with 3 entries and index 5 the message reads "not in range [0..2]". On an
			// empty list it reads "[0..-1]".
			throw new IndexOutOfBoundsException("getAttributeInfo: Index value '" + index + "' not in range [0.." + (_attributeInfoList .size() - 1) + "]");
		}

		return (bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeInfoType) _attributeInfoList .get(index);
	} //-- bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeInfoType getAttributeInfo(int) 

	/**
	 * Method getAttributeInfo.Returns the contents of the
	 * collection in an Array.  <p>Note:  Just in case the
	 * collection contents are changing in another thread, we pass
	 * a 0-length Array of the correct type into the API call. 
	 * This way we <i>know</i> that the Array returned is of
	 * exactly the correct length.
	 *
	 * @return this collection as an Array
	 */
	public bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeInfoType[] getAttributeInfo(
	)
	{
		AttributeInfoType[] array = new AttributeInfoType[0];
		// The result is a fresh array of exactly size() elements, so changing it leaves the list
		// alone. An empty list gives an empty array, not null.
		return (AttributeInfoType[]) _attributeInfoList .toArray(array);
	} //-- bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeInfoType[] getAttributeInfo() 

	/**
	 * Method getAttributeInfoCount.
	 *
	 * @return the size of this collection
	 */
	public int getAttributeInfoCount(
	)
	{
		return _attributeInfoList .size();
	} //-- int getAttributeInfoCount() 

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

	public void removeAllAttributeInfo(
	)
	{
		_attributeInfoList .clear();
	} //-- void removeAllAttributeInfo() 

	/**
	 * Method removeAttributeInfo.
	 *
	 * @param vAttributeInfo
	 * @return true if the object was removed from the collection.
	 */
	public boolean removeAttributeInfo(
			final bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeInfoType vAttributeInfo)
	{
		// Only the first equal entry is removed, and false is returned if none matches.
		// AttributeInfoType does not override equals, so only the same instance matches.
		boolean removed = _attributeInfoList .remove(vAttributeInfo);
		return removed;
	} //-- boolean removeAttributeInfo(bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeInfoType) 

	/**
	 * Method removeAttributeInfoAt.
	 *
	 * @param index
	 * @return the element removed from the collection
	 **/
	public bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeInfoType removeAttributeInfoAt(
			final int index)
	{
		// Unlike get and set there is no bounds check here, so the Vector reports a bad index with
		// its own message.
		java.lang.Object obj = _attributeInfoList .remove(index);
		return (bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeInfoType) obj;
	} //-- bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeInfoType removeAttributeInfoAt(int) 

	/**
	 * 
	 * 
	 * @param index
	 * @param vAttributeInfo
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 */
	public void setAttributeInfo(
			final int index,
			final bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeInfoType vAttributeInfo)
	throws java.lang.IndexOutOfBoundsException
	{
		//-- check bounds for index
		if (index < 0 || index >= _attributeInfoList .size()) {
			throw new IndexOutOfBoundsException("setAttributeInfo: Index value '" + index + "' not in range [0.." + (_attributeInfoList .size() - 1) + "]");
		}

		// Replaces in place, so the size is unchanged. A null entry is stored as given.
		_attributeInfoList .set(index, vAttributeInfo);
	} //-- void setAttributeInfo(int, bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeInfoType) 

	/**
	 * 
	 * 
	 * @param vAttributeInfoArray
	 */
	public void setAttributeInfo(
			final bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeInfoType[] vAttributeInfoArray)
	{
		//-- copy array
		_attributeInfoList .clear();

		// The list is already cleared at this point, so a null array throws NullPointerException
		// and leaves the set empty. Entries are stored by reference, not copied.
		for (int i = 0; i < vAttributeInfoArray.length; i++) {
			_attributeInfoList .add(vAttributeInfoArray[i]);
		}
	} //-- void setAttributeInfo(bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeInfoType[]) 

	/**
	 * Method unmarshalAttributeInfoSetType.
	 *
	 *
	 *
	 * @param reader
	 */
	public static bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeInfoSetType unmarshalAttributeInfoSetType(
			final java.io.Reader reader)
	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
	{
		// Always builds a new set from the XML in reader and never fills an existing instance.
		return (AttributeInfoSetType) org.exolab.castor.xml.Unmarshaller.unmarshal(AttributeInfoSetType.class, reader);
	} //-- AttributeInfoSetType unmarshalAttributeInfoSetType(java.io.Reader) 

	/**
	 * Method validate
	 *
	 */
	public void validate(
	)
	throws org.exolab.castor.xml.ValidationException
	{
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	} //-- void validate() 

}
