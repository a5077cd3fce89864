package bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0;

import java.util.Vector;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Castor-bound wrapper around an ordered list of task templates. Insertion order is kept, and null
 * entries are accepted.
 */
public class TaskTemplatesType implements java.io.Serializable {
    private java.util.Vector _taskTemplateList;


      //----------------/
     //- Constructors -/
    //----------------/

    public TaskTemplatesType() {
        super();
        // Created here so the accessors never need a null check; setTaskTemplate(array) refills
        // this same Vector.
        _taskTemplateList = new Vector();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vTaskTemplate
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addTaskTemplate(final bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.TaskTemplateType vTaskTemplate)
        throws java.lang.IndexOutOfBoundsException
    {
        _taskTemplateList.addElement(vTaskTemplate);
    } //-- void addTaskTemplate(bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.TaskTemplateType) 

    /**
     * 
     * 
     * @param index
     * @param vTaskTemplate
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addTaskTemplate(final int index, final bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.TaskTemplateType vTaskTemplate)
        throws java.lang.IndexOutOfBoundsException
    {
        // Indexes 0 through size inclusive are accepted, and an index equal to size appends. A
        // negative or larger index throws from Vector, without the range message.
        _taskTemplateList.add(index, vTaskTemplate);
    } //-- void addTaskTemplate(int, bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.TaskTemplateType) 

    /**
     * Method enumerateTaskTemplate.
     * 
     * @return an Enumeration over all
     * bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.TaskTemplateType
     * elements
     */
    public java.util.Enumeration enumerateTaskTemplate()
    {
        return _taskTemplateList.elements();
    } //-- java.util.Enumeration enumerateTaskTemplate() 

    /**
     * Returns the value of the 'taskTemplate' element.
     * 
     * @param index
     * @return the value of the 'taskTemplate' element.
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.TaskTemplateType getTaskTemplate(final int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _taskTemplateList.size())) {
            // On an empty list the message shows [0..-1], meaning no index is valid.
            throw new IndexOutOfBoundsException("getTaskTemplate: Index value '" + index + "' not in range [0.." + (_taskTemplateList.size() - 1) + "]");
        }
        
        // The cast holds because every add and set method here accepts only TaskTemplateType. A
        // null entry comes back as null.
        return (bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.TaskTemplateType) _taskTemplateList.get(index);
    } //-- bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.TaskTemplateType getTaskTemplate(int) 

    /**
     * Returns the value of the 'taskTemplate' element.
     * 
     * @return the value of the 'taskTemplate' element.
     */
    public bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.TaskTemplateType[] getTaskTemplate()
    {
        bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.TaskTemplateType[] array = new bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.TaskTemplateType[0];
        // The zero-length typed array makes toArray return a TaskTemplateType[] of exactly the
        // list size, which is what lets this cast succeed. Each call returns a new snapshot array,
        // while the templates inside are shared.
        return (bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.TaskTemplateType[]) _taskTemplateList.toArray(array);
    } //-- bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.TaskTemplateType[] getTaskTemplate() 

    /**
     * Method getTaskTemplateCount.
     * 
     * @return the size of this collection
     */
    public int getTaskTemplateCount()
    {
        return _taskTemplateList.size();
    } //-- int getTaskTemplateCount() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(final java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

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
    public void marshal(final org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    public void removeAllTaskTemplate()
    {
        _taskTemplateList.clear();
    } //-- void removeAllTaskTemplate() 

    /**
     * 
     * 
     * @param vTaskTemplate
     * @return true if the object was removed from the collection.
     */
    public boolean removeTaskTemplate(final bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.TaskTemplateType vTaskTemplate)
    {
        // TaskTemplateType does not override equals, so only the first entry that is this very
        // instance is removed. A separately built template with identical field values does not
        // match, and false is returned.
        boolean removed = _taskTemplateList.remove(vTaskTemplate);
        return removed;
    } //-- boolean removeTaskTemplate(bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.TaskTemplateType) 

    /**
     * 
     * 
     * @param index
     * @return the element removed from the collection
     */
    public bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.TaskTemplateType removeTaskTemplateAt(final int index)
    {
        // There is no range check here: Vector throws ArrayIndexOutOfBoundsException for a bad
        // index. On success later entries shift down one place.
        java.lang.Object obj = _taskTemplateList.remove(index);
        return (bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.TaskTemplateType) obj;
    } //-- bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.TaskTemplateType removeTaskTemplateAt(int) 

    /**
     * 
     * 
     * @param index
     * @param vTaskTemplate
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setTaskTemplate(final int index, final bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.TaskTemplateType vTaskTemplate)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _taskTemplateList.size())) {
            throw new IndexOutOfBoundsException("setTaskTemplate: Index value '" + index + "' not in range [0.." + (_taskTemplateList.size() - 1) + "]");
        }
        
        _taskTemplateList.set(index, vTaskTemplate);
    } //-- void setTaskTemplate(int, bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.TaskTemplateType) 

    /**
     * 
     * 
     * @param vTaskTemplateArray
     */
    public void setTaskTemplate(final bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.TaskTemplateType[] vTaskTemplateArray)
    {
        //-- copy array
        _taskTemplateList.clear();
        
        // The list is cleared first, so a null array throws NullPointerException after the old
        // templates are already gone. Templates are shared by reference, not copied.
        for (int i = 0; i < vTaskTemplateArray.length; i++) {
                _taskTemplateList.add(vTaskTemplateArray[i]);
        }
    } //-- void setTaskTemplate(bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.TaskTemplateType[]) 

    /**
     * Method unmarshalTaskTemplatesType.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.TaskTemplatesType
     */
    public static bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.TaskTemplatesType unmarshalTaskTemplatesType(
            final java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The cast cannot fail on success, because the requested class fixes the result type. An
        // input with no templates yields an empty list, not null.
        return (bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.TaskTemplatesType) Unmarshaller.unmarshal(bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.TaskTemplatesType.class, reader);
    } //-- bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.TaskTemplatesType unmarshalTaskTemplatesType(java.io.Reader) 

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
