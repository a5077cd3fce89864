/*
 * Holds a set of staff result members together with a type string, a separator-typed value and an
 * open list of arbitrary objects, and converts it to and from XML through Castor. Members are
 * StaffResultMemberType instances kept in insertion order in their own Vector, apart from the
 * untyped object list. Each list has its own add, get, set, remove and bulk-replace methods, and
 * they never touch each other's contents. unmarshalStaffResultSetType builds an instance from a
 * Reader, marshal writes one out, and validate and isValid apply Castor's validator to the current
 * state.
 */
package bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0;

@SuppressWarnings("rawtypes")
public class StaffResultSetType implements java.io.Serializable {
	private java.lang.String _type;
	/**
	 * Only the typed adders and setters put elements here, so the casts in the getters and in
	 * removeStaffResultMemberAt hold for anything added through this class.
	 */
	private java.util.Vector _staffResultMemberList = new java.util.Vector();
	private bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.SeparatorType _endOfV7000;
	/**
	 * Kept apart from the member list, so objects added here are never counted by
	 * getStaffResultMemberCount or returned as members.
	 */
	private java.util.Vector _anyObject = new java.util.Vector();

	public StaffResultSetType()  {
		super();
	}

	public void addAnyObject(java.lang.Object vAnyObject) throws java.lang.IndexOutOfBoundsException {
		_anyObject.addElement(vAnyObject);
	}

	public void addAnyObject(int index, java.lang.Object vAnyObject) throws java.lang.IndexOutOfBoundsException {
		_anyObject.add(index, vAnyObject);
	}

	public void addStaffResultMember(
			bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.StaffResultMemberType vStaffResultMember)
			throws java.lang.IndexOutOfBoundsException {
		_staffResultMemberList.addElement(vStaffResultMember);
	}

	public void addStaffResultMember(int index,
			bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.StaffResultMemberType vStaffResultMember)
			throws java.lang.IndexOutOfBoundsException {
		// Inserting at index shifts later members right. An index equal to the size appends, and
		// anything beyond it makes the Vector throw ArrayIndexOutOfBoundsException.
		_staffResultMemberList.add(index, vStaffResultMember);
	}

	public java.util.Enumeration enumerateAnyObject() {
		return _anyObject.elements();
	}

	public java.util.Enumeration enumerateStaffResultMember() {
		// The enumeration reads the live Vector rather than a snapshot, so changes made to the
		// member list while iterating affect what it yields.
		return _staffResultMemberList.elements();
	}

	public java.lang.Object getAnyObject(int index) throws java.lang.IndexOutOfBoundsException {
		// With an empty object list the message shows the range "[0..-1]", because the upper bound
		// is computed as size minus one.
		if (index < 0 || index >= _anyObject.size())
			throw new java.lang.IndexOutOfBoundsException(
					"getAnyObject: Index value '" + index + "' not in range [0.." + (_anyObject.size() - 1) + "]");
		return _anyObject.get(index);
	}

	public java.lang.Object[] getAnyObject() {
		int size = _anyObject.size();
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

	public bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.StaffResultMemberType getStaffResultMember(
			int index) throws java.lang.IndexOutOfBoundsException {
		// Bounds are checked before the cast so that a bad index reports the member list's own
		// range, for example "[0..1]" for two members.
		if (index < 0 || index >= _staffResultMemberList.size())
			throw new java.lang.IndexOutOfBoundsException("getStaffResultMember: Index value '" + index
					+ "' not in range [0.." + (_staffResultMemberList.size() - 1) + "]");
		return (bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.StaffResultMemberType) _staffResultMemberList
				.get(index);
	}

	public bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.StaffResultMemberType[] getStaffResultMember() {
		int size = _staffResultMemberList.size();
		// Builds a typed array of the current size and copies each reference across. The caller
		// gets member objects shared with this set but storage of its own, and an empty set yields
		// a zero-length array.
		bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.StaffResultMemberType[] mArray = new bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.StaffResultMemberType[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.StaffResultMemberType) _staffResultMemberList
					.get(index);
		}
		return mArray;
	}

	public int getStaffResultMemberCount() {
		return _staffResultMemberList.size();
	}

	public java.lang.String getType() {
		return this._type;
	}

	public boolean isValid() {
		try {
			// Any ValidationException from validate yields false; other exceptions still
			// propagate.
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

	public void removeAllStaffResultMember() {
		_staffResultMemberList.clear();
	}

	public boolean removeAnyObject(java.lang.Object vAnyObject) {
		boolean removed = _anyObject.remove(vAnyObject);
		return removed;
	}

	public java.lang.Object removeAnyObjectAt(int index) {
		java.lang.Object obj = _anyObject.remove(index);
		return obj;
	}

	public boolean removeStaffResultMember(
			bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.StaffResultMemberType vStaffResultMember) {
		// Matching uses equals, and StaffResultMemberType as shown does not override it. Only the
		// same instance is therefore removed, and only its first occurrence.
		boolean removed = _staffResultMemberList.remove(vStaffResultMember);
		return removed;
	}

	public bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.StaffResultMemberType removeStaffResultMemberAt(
			int index) {
		// Unlike getStaffResultMember there is no bounds check here, so an out-of-range index
		// surfaces as the Vector's ArrayIndexOutOfBoundsException.
		java.lang.Object obj = _staffResultMemberList.remove(index);
		return (bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.StaffResultMemberType) obj;
	}

	public void setAnyObject(int index, java.lang.Object vAnyObject) throws java.lang.IndexOutOfBoundsException {
		if (index < 0 || index >= _anyObject.size())
			throw new java.lang.IndexOutOfBoundsException(
					"setAnyObject: Index value '" + index + "' not in range [0.." + (_anyObject.size() - 1) + "]");
		_anyObject.set(index, vAnyObject);
	}

	public void setAnyObject(java.lang.Object[] vAnyObjectArray) {
		_anyObject.clear();
		for (int i = 0; i < vAnyObjectArray.length; i++) {
			_anyObject.add(vAnyObjectArray[i]);
		}
	}

	public void setEndOfV7000(bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.SeparatorType endOfV7000) {
		this._endOfV7000 = endOfV7000;
	}

	public void setStaffResultMember(int index,
			bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.StaffResultMemberType vStaffResultMember)
			throws java.lang.IndexOutOfBoundsException {
		// Only replaces an existing slot, and an index equal to the size is rejected. To grow the
		// list, use addStaffResultMember instead.
		if (index < 0 || index >= _staffResultMemberList.size())
			throw new java.lang.IndexOutOfBoundsException("setStaffResultMember: Index value '" + index
					+ "' not in range [0.." + (_staffResultMemberList.size() - 1) + "]");
		_staffResultMemberList.set(index, vStaffResultMember);
	}

	public void setStaffResultMember(
			bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.StaffResultMemberType[] vStaffResultMemberArray) {
		// Clears before copying, so afterwards the list matches the array in content and order,
		// null entries included.
		_staffResultMemberList.clear();
		for (int i = 0; i < vStaffResultMemberArray.length; i++) {
			_staffResultMemberList.add(vStaffResultMemberArray[i]);
		}
	}

	public void setType(java.lang.String type) {
		this._type = type;
	}

	public static bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.StaffResultSetType unmarshalStaffResultSetType(
			java.io.Reader reader)
			throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		// Castor builds the instance from the XML read through the Reader, and the result is cast
		// to this class. Parse or validation problems arrive as the declared MarshalException or
		// ValidationException.
		return (bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.StaffResultSetType) org.exolab.castor.xml.Unmarshaller
				.unmarshal(bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.StaffResultSetType.class,
						reader);
	}

	public void validate() throws org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
