package bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0;

/**
 * Schema Definition
 * 
 */
public class EscalationTemplateType implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * ID of the escalation template within the task
     *  template
     * 
     */
    private java.lang.String _estid;

    /**
     * Name of the escalation template
     * 
     */
    private java.lang.String _name;

    /**
     * Template ID of the task template this escalation
     *  template belongs to
     * 
     */
    private java.lang.String _taskTemplateID;

    /**
     * The ID fields are plain strings; this class never checks that they name an existing template
     * or context.
     */
    private java.lang.String _containmentContextID;

    /**
     * The first, previous and next template IDs link templates by ID only. Setting one updates
     * neither the others nor the linked templates.
     */
    private java.lang.String _firstEscalationTemplateID;

    private java.lang.String _previousEscalationTemplateID;

    private java.lang.String _nextEscalationTemplateID;

    /**
     * State, duration and priority values are kept as the given strings. Nothing in this class
     * parses them or checks their range.
     */
    private java.lang.String _activationState;

    private java.lang.String _atLeastExpectedState;

    private java.lang.String _durationUntilEscalated;

    private java.lang.String _durationUntilRepeated;

    private bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.LocalizedTextsType _displayName;

    private bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.LocalizedTextsType _description;

    private java.lang.String _action;

    private java.lang.String _priorityIncrease;

    /**
     * This is a Boolean, not a boolean, so it has three states: true, false, and null when never
     * set. Callers that unbox it must handle null.
     */
    private java.lang.Boolean _isNameUpdateable;

    /**
     * Separator marking the end of the v7.0 elements
     * 
     */
    private bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.SeparatorType _endOfV7000;

    /**
     * Holds elements that have no named field in this type. The Vector is raw, so any object,
     * including null, is accepted and its type is never checked.
     */
    private java.util.Vector _anyObject;


      //----------------/
     //- Constructors -/
    //----------------/

    public EscalationTemplateType() {
        super();
        // The list is created here and afterwards only cleared, never replaced. The anyObject
        // methods therefore need no null check, and a new instance starts with zero extra
        // elements.
        this._anyObject = new java.util.Vector<Object>();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vAnyObject
     */
    public void addAnyObject(
            final java.lang.Object vAnyObject)
    throws java.lang.IndexOutOfBoundsException {
        // Always appends at the end; despite the throws clause, appending cannot go out of bounds.
        this._anyObject.addElement(vAnyObject);
    }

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
    throws java.lang.IndexOutOfBoundsException {
        // There is no bounds check here. Vector.add accepts any index from 0 to the current size
        // inclusive, so index equal to size appends. Any other index throws the Vector's
        // IndexOutOfBoundsException.
        this._anyObject.add(index, vAnyObject);
    }

    /**
     * 
     * 
     * @return the current Enumeration over the set of
     * Object elements
     */
    public java.util.Enumeration enumerateAnyObject(
    ) {
        // The enumeration walks the live Vector, not a snapshot. Adding or removing elements while
        // enumerating changes which entries are still returned.
        return this._anyObject.elements();
    }

    /**
     * Returns the value of field 'action'.
     * 
     * @return the value of field 'Action'.
     */
    public java.lang.String getAction(
    ) {
        return this._action;
    }

    /**
     * Returns the value of field 'activationState'.
     * 
     * @return the value of field 'ActivationState'.
     */
    public java.lang.String getActivationState(
    ) {
        return this._activationState;
    }

    /**
     * 
     * 
     * @param index
     */
    public java.lang.Object getAnyObject(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._anyObject.size())) {
            // The check is done here so the message can name the valid range. With 3 elements,
            // index 3 gives "not in range [0..2]". An empty list reads [0..-1] and rejects every
            // index.
            throw new IndexOutOfBoundsException("getAnyObject: Index value \'" + index +
                    "\' not in range [0.." + (this._anyObject.size() - 1) + "]");
        }

        return _anyObject.get(index);
    }

    /**
     * 
     * 
     * @return the array of Object objects
     */
    public java.lang.Object[] getAnyObject(
    ) {
        final java.lang.Object[] array = new java.lang.Object[0];
        // The zero-length array makes toArray allocate a new array of exactly the current size. An
        // empty list therefore yields an empty array, never null. Changing the array leaves the
        // list as it was, but the elements themselves are shared.
        return this._anyObject.toArray(array);
    }

    /**
     * Method getAnyObjectCount.
     * 
     * @return the size of this collection
     */
    public int getAnyObjectCount(
    ) {
        return this._anyObject.size();
    }

    /**
     * Returns the value of field 'atLeastExpectedState'.
     * 
     * @return the value of field 'AtLeastExpectedState'.
     */
    public java.lang.String getAtLeastExpectedState(
    ) {
        return this._atLeastExpectedState;
    }

    /**
     * Returns the value of field 'containmentContextID'.
     * 
     * @return the value of field 'ContainmentContextID'.
     */
    public java.lang.String getContainmentContextID(
    ) {
        return this._containmentContextID;
    }

    /**
     * Returns the value of field 'description'.
     * 
     * @return the value of field 'Description'.
     */
    public bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.LocalizedTextsType getDescription(
    ) {
        return this._description;
    }

    /**
     * Returns the value of field 'displayName'.
     * 
     * @return the value of field 'DisplayName'.
     */
    public bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.LocalizedTextsType getDisplayName(
    ) {
        return this._displayName;
    }

    /**
     * Returns the value of field 'durationUntilEscalated'.
     * 
     * @return the value of field 'DurationUntilEscalated'.
     */
    public java.lang.String getDurationUntilEscalated(
    ) {
        return this._durationUntilEscalated;
    }

    /**
     * Returns the value of field 'durationUntilRepeated'.
     * 
     * @return the value of field 'DurationUntilRepeated'.
     */
    public java.lang.String getDurationUntilRepeated(
    ) {
        return this._durationUntilRepeated;
    }

    /**
     * Returns the value of field 'endOfV7000'.
     * 
     * @return the value of field 'EndOfV7000'.
     */
    public bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.SeparatorType getEndOfV7000(
    ) {
        return this._endOfV7000;
    }

    /**
     * Returns the value of field 'estid'. The field 'estid' has
     * the following description: ID of the escalation template
     *  within the task template
     * 
     * @return the value of field 'Estid'.
     */
    public java.lang.String getEstid(
    ) {
        return this._estid;
    }

    /**
     * Returns the value of field 'firstEscalationTemplateID'.
     * 
     * @return the value of field 'FirstEscalationTemplateID'.
     */
    public java.lang.String getFirstEscalationTemplateID(
    ) {
        return this._firstEscalationTemplateID;
    }

    /**
     * Returns the value of field 'isNameUpdateable'.
     * 
     * @return the value of field 'IsNameUpdateable'.
     */
    public java.lang.Boolean getIsNameUpdateable(
    ) {
        return this._isNameUpdateable;
    }

    /**
     * Returns the value of field 'name'. The field 'name' has the
     * following description: Name of the escalation template
     * 
     * @return the value of field 'Name'.
     */
    public java.lang.String getName(
    ) {
        return this._name;
    }

    /**
     * Returns the value of field 'nextEscalationTemplateID'.
     * 
     * @return the value of field 'NextEscalationTemplateID'.
     */
    public java.lang.String getNextEscalationTemplateID(
    ) {
        return this._nextEscalationTemplateID;
    }

    /**
     * Returns the value of field 'previousEscalationTemplateID'.
     * 
     * @return the value of field 'PreviousEscalationTemplateID'.
     */
    public java.lang.String getPreviousEscalationTemplateID(
    ) {
        return this._previousEscalationTemplateID;
    }

    /**
     * Returns the value of field 'priorityIncrease'.
     * 
     * @return the value of field 'PriorityIncrease'.
     */
    public java.lang.String getPriorityIncrease(
    ) {
        return this._priorityIncrease;
    }

    /**
     * Returns the value of field 'taskTemplateID'. The field
     * 'taskTemplateID' has the following description: Template ID
     * of the task template this escalation  template belongs to
     * 
     * @return the value of field 'TaskTemplateID'.
     */
    public java.lang.String getTaskTemplateID(
    ) {
        return this._taskTemplateID;
    }

    /**
     * Returns the value of field 'isNameUpdateable'.
     * 
     * @return the value of field 'IsNameUpdateable'.
     */
    public java.lang.Boolean isIsNameUpdateable(
    ) {
        // Returns the same field as getIsNameUpdateable, including null when unset.
        return this._isNameUpdateable;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // validate() reports a schema violation by throwing; this wrapper turns that into
            // false and drops the details. Call validate() directly to learn what failed. Runtime
            // exceptions still propagate.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Delegates to Castor's static marshaller. An instance that breaks the schema is reported
        // as ValidationException.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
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
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Same as the Writer form, but events go to the SAX handler, which adds IOException to the
        // possible failures.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public void removeAllAnyObject(
    ) {
        // Drops every extra element; the named fields are untouched.
        this._anyObject.clear();
    }

    /**
     * 
     * 
     * @param vAnyObject
     */
    public boolean removeAnyObject(
            final java.lang.Object vAnyObject) {
        // Removes only the first element equal to the argument by equals; null matches the first
        // null element. Returns false and leaves the list unchanged when nothing matches.
        boolean removed = _anyObject.remove(vAnyObject);
        return removed;
    }

    /**
     * 
     * 
     * @param index
     */
    public java.lang.Object removeAnyObjectAt(
            final int index) {
        // There is no bounds check here, so an out-of-range index surfaces as the Vector's own
        // IndexOutOfBoundsException. Elements after the removed one each shift down by one index.
        java.lang.Object obj = this._anyObject.remove(index);
        return obj;
    }

    /**
     * Sets the value of field 'action'.
     * 
     * @param action the value of field 'action'.
     */
    public void setAction(
            final java.lang.String action) {
        this._action = action;
    }

    /**
     * Sets the value of field 'activationState'.
     * 
     * @param activationState the value of field 'activationState'.
     */
    public void setActivationState(
            final java.lang.String activationState) {
        this._activationState = activationState;
    }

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
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._anyObject.size())) {
            // Unlike addAnyObject(int, Object), an index equal to size is rejected here. This
            // method only replaces an existing element and never grows the list.
            throw new IndexOutOfBoundsException("setAnyObject: Index value \'" + index +
                    "\' not in range [0.." + (this._anyObject.size() - 1) + "]");
        }

        this._anyObject.set(index, vAnyObject);
    }

    /**
     * 
     * 
     * @param vAnyObjectArray
     */
    public void setAnyObject(
            final java.lang.Object[] vAnyObjectArray) {
        //-- copy array
        this._anyObject.clear();

        // The list is cleared before the array is read, so a null array throws
        // NullPointerException and leaves the list already empty. Elements are copied one by one
        // in array order. Later changes to the array do not reach the list.
        for (int i = 0; i < vAnyObjectArray.length; i++) {
                this._anyObject.add(vAnyObjectArray[i]);
        }
    }

    /**
     * Sets the value of field 'atLeastExpectedState'.
     * 
     * @param atLeastExpectedState the value of field
     * 'atLeastExpectedState'.
     */
    public void setAtLeastExpectedState(
            final java.lang.String atLeastExpectedState) {
        this._atLeastExpectedState = atLeastExpectedState;
    }

    /**
     * Sets the value of field 'containmentContextID'.
     * 
     * @param containmentContextID the value of field
     * 'containmentContextID'.
     */
    public void setContainmentContextID(
            final java.lang.String containmentContextID) {
        this._containmentContextID = containmentContextID;
    }

    /**
     * Sets the value of field 'description'.
     * 
     * @param description the value of field 'description'.
     */
    public void setDescription(
            final bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.LocalizedTextsType description) {
        this._description = description;
    }

    /**
     * Sets the value of field 'displayName'.
     * 
     * @param displayName the value of field 'displayName'.
     */
    public void setDisplayName(
            final bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.LocalizedTextsType displayName) {
        this._displayName = displayName;
    }

    /**
     * Sets the value of field 'durationUntilEscalated'.
     * 
     * @param durationUntilEscalated the value of field
     * 'durationUntilEscalated'.
     */
    public void setDurationUntilEscalated(
            final java.lang.String durationUntilEscalated) {
        this._durationUntilEscalated = durationUntilEscalated;
    }

    /**
     * Sets the value of field 'durationUntilRepeated'.
     * 
     * @param durationUntilRepeated the value of field
     * 'durationUntilRepeated'.
     */
    public void setDurationUntilRepeated(
            final java.lang.String durationUntilRepeated) {
        this._durationUntilRepeated = durationUntilRepeated;
    }

    /**
     * Sets the value of field 'endOfV7000'.
     * 
     * @param endOfV7000 the value of field 'endOfV7000'.
     */
    public void setEndOfV7000(
            final bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.SeparatorType endOfV7000) {
        this._endOfV7000 = endOfV7000;
    }

    /**
     * Sets the value of field 'estid'. The field 'estid' has the
     * following description: ID of the escalation template
     *  within the task template
     * 
     * @param estid the value of field 'estid'.
     */
    public void setEstid(
            final java.lang.String estid) {
        this._estid = estid;
    }

    /**
     * Sets the value of field 'firstEscalationTemplateID'.
     * 
     * @param firstEscalationTemplateID the value of field
     * 'firstEscalationTemplateID'.
     */
    public void setFirstEscalationTemplateID(
            final java.lang.String firstEscalationTemplateID) {
        this._firstEscalationTemplateID = firstEscalationTemplateID;
    }

    /**
     * Sets the value of field 'isNameUpdateable'.
     * 
     * @param isNameUpdateable the value of field 'isNameUpdateable'
     */
    public void setIsNameUpdateable(
            final java.lang.Boolean isNameUpdateable) {
        this._isNameUpdateable = isNameUpdateable;
    }

    /**
     * Sets the value of field 'name'. The field 'name' has the
     * following description: Name of the escalation template
     * 
     * @param name the value of field 'name'.
     */
    public void setName(
            final java.lang.String name) {
        this._name = name;
    }

    /**
     * Sets the value of field 'nextEscalationTemplateID'.
     * 
     * @param nextEscalationTemplateID the value of field
     * 'nextEscalationTemplateID'.
     */
    public void setNextEscalationTemplateID(
            final java.lang.String nextEscalationTemplateID) {
        this._nextEscalationTemplateID = nextEscalationTemplateID;
    }

    /**
     * Sets the value of field 'previousEscalationTemplateID'.
     * 
     * @param previousEscalationTemplateID the value of field
     * 'previousEscalationTemplateID'.
     */
    public void setPreviousEscalationTemplateID(
            final java.lang.String previousEscalationTemplateID) {
        this._previousEscalationTemplateID = previousEscalationTemplateID;
    }

    /**
     * Sets the value of field 'priorityIncrease'.
     * 
     * @param priorityIncrease the value of field 'priorityIncrease'
     */
    public void setPriorityIncrease(
            final java.lang.String priorityIncrease) {
        this._priorityIncrease = priorityIncrease;
    }

    /**
     * Sets the value of field 'taskTemplateID'. The field
     * 'taskTemplateID' has the following description: Template ID
     * of the task template this escalation  template belongs to
     * 
     * @param taskTemplateID the value of field 'taskTemplateID'.
     */
    public void setTaskTemplateID(
            final java.lang.String taskTemplateID) {
        this._taskTemplateID = taskTemplateID;
    }

    /**
     * Method unmarshalEscalationTemplateType.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.EscalationTemplateType
     */
    public static bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.EscalationTemplateType unmarshalEscalationTemplateType(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Static, so no instance is needed. The class argument tells Castor which type to build,
        // which is what lets the cast to this type hold.
        return (bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.EscalationTemplateType) org.exolab.castor.xml.Unmarshaller.unmarshal(bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.EscalationTemplateType.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator is made on each call, so no validation state is kept between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
