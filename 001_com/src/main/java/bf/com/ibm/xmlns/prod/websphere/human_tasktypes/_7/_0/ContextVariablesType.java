package bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0;

import java.util.Vector;

/**
 * Class ContextVariablesType.
 */
@SuppressWarnings("all")
public class ContextVariablesType implements java.io.Serializable {

      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.util.Vector _contextVariableList;


      //----------------/
     //- Constructors -/
    //----------------/

    public ContextVariablesType() {
        super();
        // Starts empty, never null, so the count, array and enumeration methods work right away.
        this._contextVariableList = new Vector();
    } //-- bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.ContextVariablesType()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addContextVariable.
     * 
     * @param vContextVariable
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addContextVariable(
            final bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.ContextVariableType vContextVariable)
    throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end. Vector accepts null, so nothing here stops a null entry.
        this._contextVariableList.addElement(vContextVariable);
    } //-- void addContextVariable(bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.ContextVariableType) 

    /**
     * Method addContextVariable.
     * 
     * @param index
     * @param vContextVariable
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addContextVariable(
            final int index,
            final bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.ContextVariableType vContextVariable)
    throws java.lang.IndexOutOfBoundsException
    {
        // The index may run from 0 to size inclusive. Outside that range, Vector throws
        // ArrayIndexOutOfBoundsException.
        this._contextVariableList.add(index, vContextVariable);
    } //-- void addContextVariable(int, bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.ContextVariableType) 

    /**
     * Method enumerateContextVariable.
     * 
     * @return an Enumeration over all possible elements of this
     * collection
     */
    public java.util.Enumeration enumerateContextVariable(
    ) {
        // The enumeration reads the live Vector, so it reflects changes made while iterating.
        return this._contextVariableList.elements();
    } //-- java.util.Enumeration enumerateContextVariable() 

    /**
     * Method getContextVariable.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException
     * @return the value of the
     * bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.ContextVariableType
     * at the given index
     */
    public bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.ContextVariableType getContextVariable(
            final int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= this._contextVariableList.size())) {
            // For example, with 2 entries and index 5 the message reads "not in range [0..1]", and
            // with no entries it reads "[0..-1]".
            throw new IndexOutOfBoundsException("getContextVariable: Index value '" + index + "' not in range [0.." + (this._contextVariableList.size() - 1) + "]");
        }
        
        return (bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.ContextVariableType) _contextVariableList.get(index);
    } //-- bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.ContextVariableType getContextVariable(int) 

    /**
     * Method getContextVariable.Returns the contents of the
     * collection in an Array.
     * 
     * @return this collection as an Array
     */
    public bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.ContextVariableType[] getContextVariable(
    ) {
        bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.ContextVariableType[] array = new bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.ContextVariableType[0];
        // The zero-length array only supplies the element type. The result is a new array, so
        // replacing its slots does not change the list.
        return (bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.ContextVariableType[]) this._contextVariableList.toArray(array);
    } //-- bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.ContextVariableType[] getContextVariable() 

    /**
     * Method getContextVariableCount.
     * 
     * @return the size of this collection
     */
    public int getContextVariableCount(
    ) {
        return this._contextVariableList.size();
    } //-- int getContextVariableCount() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // Only ValidationException is turned into false. Other exceptions propagate.
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal.
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // ValidationException is declared because Castor rejects an invalid instance during
        // marshalling.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    public void removeAllContextVariable(
    ) {
        // Afterwards the count is 0 and the array getter returns a zero-length array.
        this._contextVariableList.clear();
    } //-- void removeAllContextVariable() 

    /**
     * Method removeContextVariable.
     * 
     * @param vContextVariable
     * @return true if the object was removed from the collection.
     */
    public boolean removeContextVariable(
            final bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.ContextVariableType vContextVariable) {
        // ContextVariableType does not override equals, so this matches by identity. Only the
        // first occurrence of that same instance is removed.
        boolean removed = _contextVariableList.remove(vContextVariable);
        return removed;
    } //-- boolean removeContextVariable(bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.ContextVariableType) 

    /**
     * Method removeContextVariableAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.ContextVariableType removeContextVariableAt(
            final int index) {
        // There is no bounds check here, so an out-of-range index throws
        // ArrayIndexOutOfBoundsException from Vector.
        java.lang.Object obj = this._contextVariableList.remove(index);
        return (bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.ContextVariableType) obj;
    } //-- bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.ContextVariableType removeContextVariableAt(int) 

    /**
     * Method setContextVariable.
     * 
     * @param index
     * @param vContextVariable
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void setContextVariable(
            final int index,
            final bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.ContextVariableType vContextVariable)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= this._contextVariableList.size())) {
            // The index must name an existing element. Use addContextVariable to append at
            // position size.
            throw new IndexOutOfBoundsException("setContextVariable: Index value '" + index + "' not in range [0.." + (this._contextVariableList.size() - 1) + "]");
        }
        
        this._contextVariableList.set(index, vContextVariable);
    } //-- void setContextVariable(int, bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.ContextVariableType) 

    /**
     * Method setContextVariable.
     * 
     * @param vContextVariableArray
     */
    public void setContextVariable(
            final bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.ContextVariableType[] vContextVariableArray) {
        //-- copy array
        _contextVariableList.clear();
        
        // The list is cleared before copying, so a null array throws NullPointerException and
        // leaves the list empty. Null entries are copied as they are.
        for (int i = 0; i < vContextVariableArray.length; i++) {
                this._contextVariableList.add(vContextVariableArray[i]);
        }
    } //-- void setContextVariable(bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.ContextVariableType[]) 

    /**
     * Method unmarshalContextVariablesType.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.ContextVariablesType
     */
    public static bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.ContextVariablesType unmarshalContextVariablesType(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The cast holds because this class is passed to Castor as the target type.
        return (bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.ContextVariablesType) org.exolab.castor.xml.Unmarshaller.unmarshal(bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.ContextVariablesType.class, reader);
    } //-- bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.ContextVariablesType unmarshalContextVariablesType(java.io.Reader) 

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator is created per call, so no validation state is shared between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
