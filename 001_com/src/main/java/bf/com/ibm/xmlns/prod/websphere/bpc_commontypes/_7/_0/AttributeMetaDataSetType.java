package bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0;

import java.util.Vector;

/**
 * Castor-bound holder of an ordered list of AttributeMetaDataType entries, kept in insertion
 * order.
 */
public class AttributeMetaDataSetType
implements java.io.Serializable
{


	private java.util.Vector _attributeMetaDataList;

	public AttributeMetaDataSetType ( ) {
		// Created here so the list is never null and the counts start at zero.
		_attributeMetaDataList    = new Vector();
	}

	/**
	 * 
	 * 
	 * @param vAttributeMetaData
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 */
	public void addAttributeMetaData(
			final bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeMetaDataType vAttributeMetaData)
	throws java.lang.IndexOutOfBoundsException
	{
		// Appends at the end. Vector growth is automatic, so the declared
		// IndexOutOfBoundsException does not occur on this path.
		_attributeMetaDataList .addElement(vAttributeMetaData);
	} //-- void addAttributeMetaData(bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeMetaDataType) 

	/**
	 * 
	 * 
	 * @param index
	 * @param vAttributeMetaData
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 */
	public void addAttributeMetaData(
			final int index,
			final bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeMetaDataType vAttributeMetaData)
	throws java.lang.IndexOutOfBoundsException
	{
		// An index equal to size() appends. A negative index or one past size() makes the Vector
		// throw.
		_attributeMetaDataList .add(index, vAttributeMetaData);
	} //-- void addAttributeMetaData(int, bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeMetaDataType) 

	/**
	 * Method enumerateAttributeMetaData.
	 *
	 * @return an Enumeration over all
	 * bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeMetaDataType elements
	 */
	public java.util.Enumeration enumerateAttributeMetaData(
	)
	{
		// The Enumeration reflects the live Vector, not a copy taken at call time.
		return _attributeMetaDataList .elements();
	} //-- java.util.Enumeration enumerateAttributeMetaData() 

	/**
	 * Method getAttributeMetaData.
	 *
	 * @param index
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 * @return the value of the
	 * bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeMetaDataType at the
	 * given index
	 */
	public bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeMetaDataType getAttributeMetaData(
			final int index)
	throws java.lang.IndexOutOfBoundsException
	{
		//-- check bounds for index
		if (index < 0 || index >= _attributeMetaDataList .size()) {
			// Example: with 4 entries and index 4 the message reads "not in range [0..3]". On an
			// empty list the upper bound shows as -1.
			throw new IndexOutOfBoundsException("getAttributeMetaData: Index value '" + index + "' not in range [0.." + (_attributeMetaDataList .size() - 1) + "]");
		}

		return (bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeMetaDataType) _attributeMetaDataList .get(index);
	} //-- bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeMetaDataType getAttributeMetaData(int) 

	/**
	 * Method getAttributeMetaData.Returns the contents of the
	 * collection in an Array.  <p>Note:  Just in case the
	 * collection contents are changing in another thread, we pass
	 * a 0-length Array of the correct type into the API call.  
	 * This way we <i>know</i> that the Array returned is of
	 * exactly the correct length.
	 *
	 * @return this collection as an Array
	 */
	public bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeMetaDataType[] getAttributeMetaData(
	)
	{
		AttributeMetaDataType[] array = new AttributeMetaDataType[0];
		// A zero-length array makes toArray allocate one of exactly size() elements. The returned
		// array is detached from the list.
		return (AttributeMetaDataType[]) _attributeMetaDataList .toArray(array);
	} //-- bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeMetaDataType[] getAttributeMetaData() 

	/**
	 * Method getAttributeMetaDataCount.
	 *
	 * @return the size of this collection
	 */
	public int getAttributeMetaDataCount(
	)
	{
		return _attributeMetaDataList .size();
	} //-- int getAttributeMetaDataCount() 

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

	public void removeAllAttributeMetaData(
	)
	{
		_attributeMetaDataList .clear();
	} //-- void removeAllAttributeMetaData() 

	/**
	 * Method removeAttributeMetaData.
	 *
	 * @param vAttributeMetaData
	 * @return true if the object was removed from the collection.
	 */
	public boolean removeAttributeMetaData(
			final bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeMetaDataType vAttributeMetaData)
	{
		// AttributeMetaDataType does not override equals, so only the identical instance is
		// removed. Returns false when it is absent.
		boolean removed = _attributeMetaDataList .remove(vAttributeMetaData);
		return removed;
	} //-- boolean removeAttributeMetaData(bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeMetaDataType) 

	/**
	 * Method removeAttributeMetaDataAt.
	 *
	 * @param index
	 * @return the element removed from the collection
	 **/
	public bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeMetaDataType removeAttributeMetaDataAt(
			final int index)
	{
		// Bounds are left to the Vector here, which throws with its own message for a bad index.
		java.lang.Object obj = _attributeMetaDataList .remove(index);
		return (bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeMetaDataType) obj;
	} //-- bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeMetaDataType removeAttributeMetaDataAt(int) 

	/**
	 * 
	 * 
	 * @param index
	 * @param vAttributeMetaData
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 */
	public void setAttributeMetaData(
			final int index,
			final bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeMetaDataType vAttributeMetaData)
	throws java.lang.IndexOutOfBoundsException
	{
		//-- check bounds for index
		if (index < 0 || index >= _attributeMetaDataList .size()) {
			throw new IndexOutOfBoundsException("setAttributeMetaData: Index value '" + index + "' not in range [0.." + (_attributeMetaDataList .size() - 1) + "]");
		}

		// Overwrites the entry at index and keeps the size the same.
		_attributeMetaDataList .set(index, vAttributeMetaData);
	} //-- void setAttributeMetaData(int, bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeMetaDataType) 

	/**
	 * 
	 * 
	 * @param vAttributeMetaDataArray
	 */
	public void setAttributeMetaData(
			final bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeMetaDataType[] vAttributeMetaDataArray)
	{
		//-- copy array
		_attributeMetaDataList .clear();

		// The old contents are cleared before the loop, so a null array throws
		// NullPointerException with the list already empty. Entries are kept by reference.
		for (int i = 0; i < vAttributeMetaDataArray.length; i++) {
			_attributeMetaDataList .add(vAttributeMetaDataArray[i]);
		}
	} //-- void setAttributeMetaData(bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeMetaDataType[]) 

	/**
	 * Method unmarshalAttributeMetaDataSetType.
	 *
	 *
	 *
	 * @param reader
	 */
	public static bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.AttributeMetaDataSetType unmarshalAttributeMetaDataSetType(
			final java.io.Reader reader)
	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
	{
		// Builds a fresh set from the XML in reader. No existing instance is reused.
		return (AttributeMetaDataSetType) org.exolab.castor.xml.Unmarshaller.unmarshal(AttributeMetaDataSetType.class, reader);
	} //-- AttributeMetaDataSetType unmarshalAttributeMetaDataSetType(java.io.Reader) 

	/**
	 * Method validate
	 *
	 */
	public void validate(
	)
	throws org.exolab.castor.xml.ValidationException
	{
		// A new Validator is made on each call.
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	} //-- void validate() 

}
