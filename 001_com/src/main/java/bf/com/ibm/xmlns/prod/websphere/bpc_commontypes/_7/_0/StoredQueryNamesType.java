package bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0;

import java.util.Enumeration;
import java.util.Vector;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Bean for a list of stored query names, bound to XML through Castor. Names keep insertion order,
 * and may repeat or be null, since nothing here checks them.
 */
public class StoredQueryNamesType implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private Vector _storedQueryNameList;


      //----------------/
     //- Constructors -/
    //----------------/

    public StoredQueryNamesType() {
        super();
        // The list is made once, here, so no accessor needs a null check. This class never
        // replaces it; it is only cleared and refilled.
        _storedQueryNameList = new Vector();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vStoredQueryName
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addStoredQueryName(String vStoredQueryName)
        throws java.lang.IndexOutOfBoundsException
    {
        _storedQueryNameList.addElement(vStoredQueryName);
    }

    /**
     * 
     * 
     * @param index
     * @param vStoredQueryName
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addStoredQueryName(int index, String vStoredQueryName)
        throws java.lang.IndexOutOfBoundsException
    {
        // Vector.add takes an index from 0 to size inclusive, where an index equal to size
        // appends. Any other index throws ArrayIndexOutOfBoundsException.
        _storedQueryNameList.add(index, vStoredQueryName);
    }

    /**
     * Method enumerateStoredQueryName.
     * 
     * @return an Enumeration over all possible elements of this
     * vector
     */
    public Enumeration enumerateStoredQueryName()
    {
        // The enumeration runs over the live list, not a copy, so adds or removes made while it is
        // read show through.
        return _storedQueryNameList.elements();
    }

    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException
     * @return String
     */
    public String getStoredQueryName(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _storedQueryNameList.size()) {
            // On an empty list the message reads "[0..-1]". With three names, index 3 gives "not
            // in range [0..2]".
            throw new IndexOutOfBoundsException("getStoredQueryName: Index value '" + index + "' not in range [0.." + (_storedQueryNameList.size() - 1) + "]");
        }

        // The cast holds because every method that fills the private list takes a String.
        return (String) _storedQueryNameList.get(index);
    }

    /**
     * Method getStoredQueryName.Returns the contents of the
     * collection in an Array.  <p>Note:  Just in case the
     * collection contents are changing in another thread, we pass
     * a 0-length Array of the correct type into the API call. 
     * This way we <i>know</i> that the Array returned is of exactly
     * the correct length.
     * 
     * @return String[]
     */
    public String[] getStoredQueryName()
    {
        String[] array = new String[0];
        // Changing the returned array never changes the list.
        return (String[]) _storedQueryNameList.toArray(array);
    }

    /**
     * Method getStoredQueryNameCount.
     * 
     * @return the size of this collection
     */
    public int getStoredQueryNameCount()
    {
        return _storedQueryNameList.size();
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            // Only a ValidationException becomes false; any other exception from validate still
            // reaches the caller.
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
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

    public void removeAllStoredQueryName()
    {
        _storedQueryNameList.clear();
    }

    /**
     * Method removeStoredQueryName.
     * 
     * @param vStoredQueryName
     * @return true if the object was removed from the collection.
     */
    public boolean removeStoredQueryName(String vStoredQueryName)
    {
        // Removes only the first element equal to the argument, so later duplicates stay. A null
        // argument matches a null entry.
        boolean removed = _storedQueryNameList.remove(vStoredQueryName);
        return removed;
    }

    /**
     * Method removeStoredQueryNameAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public String removeStoredQueryNameAt(int index)
    {
        // Unlike get and set, there is no bounds check here. An index outside 0 to size minus 1
        // throws ArrayIndexOutOfBoundsException from Vector.
        Object obj = _storedQueryNameList.remove(index);
        return (String) obj;
    }

    /**
     * 
     * 
     * @param index
     * @param vStoredQueryName
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void setStoredQueryName(int index, String vStoredQueryName)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _storedQueryNameList.size()) {
            throw new IndexOutOfBoundsException("setStoredQueryName: Index value '" + index + "' not in range [0.." + (_storedQueryNameList.size() - 1) + "]");
        }

        _storedQueryNameList.set(index, vStoredQueryName);
    }

    /**
     * 
     * 
     * @param vStoredQueryNameArray
     */
    public void setStoredQueryName(String[] vStoredQueryNameArray)
    {
        //-- copy array
        _storedQueryNameList.clear();

        // A null array throws NullPointerException here, after the clear above, which leaves the
        // list empty. Elements are copied one by one, so later changes to the array do not reach
        // the list.
        for (int i = 0; i < vStoredQueryNameArray.length; i++) {
                _storedQueryNameList.add(vStoredQueryNameArray[i]);
        }
    }

    /**
     * Method unmarshalStoredQueryNamesType.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.StoredQueryNamesType
     */
    public static bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.StoredQueryNamesType unmarshalStoredQueryNamesType(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Builds and returns a new instance from the reader; no existing object is filled.
        return (bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.StoredQueryNamesType) Unmarshaller.unmarshal(bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.StoredQueryNamesType.class, reader);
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
