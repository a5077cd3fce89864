/*
 * Holds an ordered list of sub-task ID strings and reads and writes it as XML through Castor. add
 * appends or inserts, set replaces in place, remove drops an entry by value or position, and the
 * array setter replaces the whole list. validate and isValid check the current list with Castor's
 * validator, and unmarshalSubTaskIDsType builds an instance from a Reader.
 */
package bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0;

@SuppressWarnings("rawtypes")
public class SubTaskIDsType implements java.io.Serializable {
	/**
	 * Duplicates and nulls are accepted; nothing here makes the IDs unique.
	 */
	private java.util.Vector _subTaskIDList = new java.util.Vector();

	public SubTaskIDsType()  {
		super();
	}

	public void addSubTaskID(java.lang.String vSubTaskID) throws java.lang.IndexOutOfBoundsException {
		_subTaskIDList.addElement(vSubTaskID);
	}

	public void addSubTaskID(int index, java.lang.String vSubTaskID) throws java.lang.IndexOutOfBoundsException {
		// An index equal to the size appends, and a larger or negative index makes the Vector
		// throw ArrayIndexOutOfBoundsException.
		_subTaskIDList.add(index, vSubTaskID);
	}

	public java.util.Enumeration enumerateSubTaskID() {
		return _subTaskIDList.elements();
	}

	public java.lang.String getSubTaskID(int index) throws java.lang.IndexOutOfBoundsException {
		// With two IDs stored, index 2 fails with the message "not in range [0..1]".
		if (index < 0 || index >= _subTaskIDList.size())
			throw new java.lang.IndexOutOfBoundsException(
					"getSubTaskID: Index value '" + index + "' not in range [0.." + (_subTaskIDList.size() - 1) + "]");
		return (java.lang.String) _subTaskIDList.get(index);
	}

	public java.lang.String[] getSubTaskID() {
		int size = _subTaskIDList.size();
		java.lang.String[] mArray = new java.lang.String[size];
		for (int index = 0; index < size; index++) {
			// Copies references into a new String array, so changing the array leaves the list
			// untouched.
			mArray[index] = (java.lang.String) _subTaskIDList.get(index);
		}
		return mArray;
	}

	public int getSubTaskIDCount() {
		return _subTaskIDList.size();
	}

	public boolean isValid() {
		try {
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

	public void removeAllSubTaskID() {
		_subTaskIDList.clear();
	}

	public boolean removeSubTaskID(java.lang.String vSubTaskID) {
		// String equals compares text, so any string with the same characters removes the first
		// matching entry, not only the identical instance.
		boolean removed = _subTaskIDList.remove(vSubTaskID);
		return removed;
	}

	public java.lang.String removeSubTaskIDAt(int index) {
		// No range check here; an index outside 0..size-1 makes the Vector throw
		// ArrayIndexOutOfBoundsException.
		java.lang.Object obj = _subTaskIDList.remove(index);
		return (java.lang.String) obj;
	}

	public void setSubTaskID(int index, java.lang.String vSubTaskID) throws java.lang.IndexOutOfBoundsException {
		if (index < 0 || index >= _subTaskIDList.size())
			throw new java.lang.IndexOutOfBoundsException(
					"setSubTaskID: Index value '" + index + "' not in range [0.." + (_subTaskIDList.size() - 1) + "]");
		_subTaskIDList.set(index, vSubTaskID);
	}

	public void setSubTaskID(java.lang.String[] vSubTaskIDArray) {
		// Clearing first means the array becomes the entire list in its own order, rather than
		// being added after the existing IDs.
		_subTaskIDList.clear();
		for (int i = 0; i < vSubTaskIDArray.length; i++) {
			_subTaskIDList.add(vSubTaskIDArray[i]);
		}
	}

	public static bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.SubTaskIDsType unmarshalSubTaskIDsType(
			java.io.Reader reader)
			throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		return (bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.SubTaskIDsType) org.exolab.castor.xml.Unmarshaller
				.unmarshal(bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.SubTaskIDsType.class, reader);
	}

	public void validate() throws org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
