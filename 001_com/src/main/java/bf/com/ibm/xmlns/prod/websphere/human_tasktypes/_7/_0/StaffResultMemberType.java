/*
 * Holds one staff result member as an XML-bound bean and reads and writes it through Castor. It
 * carries two strings, a separator-typed value and an open-ended list of arbitrary objects.
 * Callers fill it through the setters and the list methods, then call marshal to write it out or
 * unmarshalStaffResultMemberType to read one from a Reader. validate and isValid run Castor's
 * validator over whatever state the object holds at that moment. The list keeps insertion order
 * and accepts duplicates and nulls, because it is a plain Vector and nothing here checks what goes
 * in.
 */
package bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0;

@SuppressWarnings("rawtypes")
public class StaffResultMemberType implements java.io.Serializable {
	private java.lang.String _identifier;
	private java.lang.String _type;
	private bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.SeparatorType _endOfV7000;
	/**
	 * Starts empty rather than null, so counts, enumerations and array copies work on a fresh
	 * instance without any null check.
	 */
	private java.util.Vector _anyObject = new java.util.Vector();

	public StaffResultMemberType()  {
		super();
	}

	public void addAnyObject(java.lang.Object vAnyObject) throws java.lang.IndexOutOfBoundsException {
		_anyObject.addElement(vAnyObject);
	}

	public void addAnyObject(int index, java.lang.Object vAnyObject) throws java.lang.IndexOutOfBoundsException {
		// Inserts before the element now at index and shifts later ones right. An index equal to
		// the size appends, while anything outside 0..size makes the Vector throw
		// ArrayIndexOutOfBoundsException, a subclass of the declared exception.
		_anyObject.add(index, vAnyObject);
	}

	public java.util.Enumeration enumerateAnyObject() {
		return _anyObject.elements();
	}

	public java.lang.Object getAnyObject(int index) throws java.lang.IndexOutOfBoundsException {
		// Checked here so the message names the method and the valid range: with 3 elements an
		// index of 3 reports "[0..2]", and on an empty list the range reads "[0..-1]".
		if (index < 0 || index >= _anyObject.size())
			throw new java.lang.IndexOutOfBoundsException(
					"getAnyObject: Index value '" + index + "' not in range [0.." + (_anyObject.size() - 1) + "]");
		return _anyObject.get(index);
	}

	public java.lang.Object[] getAnyObject() {
		int size = _anyObject.size();
		// The array is new, so reassigning its slots leaves the list unchanged, but each slot
		// holds the same object reference as the list.
		java.lang.Object[] mArray = new java.lang.Object[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = _anyObject.get(index);
		}
		return mArray;
	}

	public int getAnyObjectCount() {
		return _anyObject.size();
	}

	public bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.SeparatorType getEndOfV7000() {
		return this._endOfV7000;
	}

	public java.lang.String getIdentifier() {
		return this._identifier;
	}

	public java.lang.String getType() {
		return this._type;
	}

	public boolean isValid() {
		try {
			// Only a ValidationException turns into false; any other exception thrown during
			// validation still reaches the caller.
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	public void marshal(java.io.Writer out)
		throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, out);
	}

	public void marshal(org.xml.sax.ContentHandler handler)
		throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, handler);
	}

	public void removeAllAnyObject() {
		_anyObject.clear();
	}

	public boolean removeAnyObject(java.lang.Object vAnyObject) {
		// Removes only the first element that equals the argument and returns false when none
		// matches.
		boolean removed = _anyObject.remove(vAnyObject);
		return removed;
	}

	public java.lang.Object removeAnyObjectAt(int index) {
		// There is no range check of its own, so an index outside 0..size-1 makes the Vector throw
		// ArrayIndexOutOfBoundsException.
		java.lang.Object obj = _anyObject.remove(index);
		return obj;
	}

	public void setAnyObject(int index, java.lang.Object vAnyObject) throws java.lang.IndexOutOfBoundsException {
		if (index < 0 || index >= _anyObject.size())
			throw new java.lang.IndexOutOfBoundsException(
					"setAnyObject: Index value '" + index + "' not in range [0.." + (_anyObject.size() - 1) + "]");
		_anyObject.set(index, vAnyObject);
	}

	public void setAnyObject(java.lang.Object[] vAnyObjectArray) {
		// The old contents are cleared first, so the array's elements, in order, become the whole
		// list instead of being appended to it.
		_anyObject.clear();
		for (int i = 0; i < vAnyObjectArray.length; i++) {
			_anyObject.add(vAnyObjectArray[i]);
		}
	}

	public void setEndOfV7000(bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.SeparatorType endOfV7000) {
		this._endOfV7000 = endOfV7000;
	}

	public void setIdentifier(java.lang.String identifier) {
		this._identifier = identifier;
	}

	public void setType(java.lang.String type) {
		this._type = type;
	}

	public static bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.StaffResultMemberType unmarshalStaffResultMemberType(
			java.io.Reader reader)
			throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		return (bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.StaffResultMemberType) org.exolab.castor.xml.Unmarshaller
				.unmarshal(bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.StaffResultMemberType.class,
						reader);
	}

	public void validate() throws org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
