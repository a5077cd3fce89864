/*
 * Holds an ordered list of substitute strings and reads and writes it as XML through Castor.
 * Entries are added, replaced, removed by value or position, or swapped wholesale from an array.
 * unmarshalSubstitutesType builds an instance from a Reader, marshal writes it out, and validate
 * and isValid apply Castor's validator to the current list.
 */
package bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0;

@SuppressWarnings("rawtypes")
public class SubstitutesType implements java.io.Serializable {
	/**
	 * Starts empty, keeps insertion order and accepts repeated or null entries.
	 */
	private java.util.Vector _substituteList = new java.util.Vector();

	public SubstitutesType()  {
		super();
	}

	public void addSubstitute(java.lang.String vSubstitute) throws java.lang.IndexOutOfBoundsException {
		_substituteList.addElement(vSubstitute);
	}

	public void addSubstitute(int index, java.lang.String vSubstitute) throws java.lang.IndexOutOfBoundsException {
		// Inserting shifts later entries right; an index of exactly the size appends, while
		// anything outside 0..size throws ArrayIndexOutOfBoundsException from the Vector.
		_substituteList.add(index, vSubstitute);
	}

	public java.util.Enumeration enumerateSubstitute() {
		return _substituteList.elements();
	}

	public java.lang.String getSubstitute(int index) throws java.lang.IndexOutOfBoundsException {
		// With three substitutes stored, index 3 or -1 fails with the range "[0..2]" in the
		// message.
		if (index < 0 || index >= _substituteList.size())
			throw new java.lang.IndexOutOfBoundsException(
					"getSubstitute: Index value '" + index + "' not in range [0.." + (_substituteList.size() - 1) + "]");
		return (java.lang.String) _substituteList.get(index);
	}

	public java.lang.String[] getSubstitute() {
		int size = _substituteList.size();
		java.lang.String[] mArray = new java.lang.String[size];
		for (int index = 0; index < size; index++) {
			// The returned array is a fresh copy of the references, so writing into it does not
			// alter the stored list.
			mArray[index] = (java.lang.String) _substituteList.get(index);
		}
		return mArray;
	}

	public int getSubstituteCount() {
		return _substituteList.size();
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

	public void removeAllSubstitute() {
		_substituteList.clear();
	}

	public boolean removeSubstitute(java.lang.String vSubstitute) {
		// Text equality decides the match, and only the first equal entry is removed. The method
		// returns false when nothing matches.
		boolean removed = _substituteList.remove(vSubstitute);
		return removed;
	}

	public java.lang.String removeSubstituteAt(int index) {
		java.lang.Object obj = _substituteList.remove(index);
		// No range check of its own; an out-of-range index throws ArrayIndexOutOfBoundsException
		// from the Vector.
		return (java.lang.String) obj;
	}

	public void setSubstitute(int index, java.lang.String vSubstitute) throws java.lang.IndexOutOfBoundsException {
		// Only existing positions can be replaced here, so to extend the list use addSubstitute.
		if (index < 0 || index >= _substituteList.size())
			throw new java.lang.IndexOutOfBoundsException(
					"setSubstitute: Index value '" + index + "' not in range [0.." + (_substituteList.size() - 1) + "]");
		_substituteList.set(index, vSubstitute);
	}

	public void setSubstitute(java.lang.String[] vSubstituteArray) {
		// The old entries are dropped before copying, so the array's contents, in order, become
		// the whole list.
		_substituteList.clear();
		for (int i = 0; i < vSubstituteArray.length; i++) {
			_substituteList.add(vSubstituteArray[i]);
		}
	}

	public static bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.SubstitutesType unmarshalSubstitutesType(
			java.io.Reader reader)
			throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		return (bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.SubstitutesType) org.exolab.castor.xml.Unmarshaller
				.unmarshal(bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.SubstitutesType.class, reader);
	}

	public void validate() throws org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
