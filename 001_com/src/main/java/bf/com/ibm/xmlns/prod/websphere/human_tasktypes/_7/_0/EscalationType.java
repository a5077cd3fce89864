package bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0;

/**
 * Schema Definition
 * 
 */
public class EscalationType implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * ID of the escalation within the task instance
     * 
     */
    private java.lang.String _esiid;

    /**
     * Name of the escalation
     * 
     */
    private java.lang.String _name;

    /**
     * Template ID of the escalation template this
     *  escalation belongs to
     * 
     */
    private java.lang.String _escalationTemplateID;

    /**
     * Instance ID of the task instance this escalation
     * belongs to
     * 
     */
    private java.lang.String _taskInstanceID;

    /**
     * These IDs are plain strings; this class never checks that they refer to an existing task,
     * template or context.
     */
    private java.lang.String _containmentContextID;

    /**
     * First, previous and next escalations are linked by ID strings only. Setting one updates
     * neither the others nor the escalations they name.
     */
    private java.lang.String _firstEscalationID;

    private java.lang.String _previousEscalationID;

    private java.lang.String _nextEscalationID;

    /**
     * State and activation state are kept as plain strings; this class checks them against no set
     * of allowed values.
     */
    private java.lang.String _state;

    private java.lang.String _activationState;

    private java.sql.Timestamp _activationTime;

    private java.lang.String _atLeastExpectedState;

    /**
     * Durations and the priority increase are stored unparsed, as given.
     */
    private java.lang.String _durationUntilEscalated;

    private java.lang.String _durationUntilRepeated;

    private bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.LocalizedTextsType _displayName;

    private bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.LocalizedTextsType _description;

    private java.lang.String _action;

    private java.lang.String _priorityIncrease;

    private java.sql.Timestamp _escalationTime;

    /**
     * The four updateable flags are only stored here. The setters for name, durations and
     * escalation time never consult them, so enforcing them is left to whoever reads these values.
     * Each flag is a Boolean with three states: true, false, or null when unset.
     */
    private java.lang.Boolean _isDurationUntilEscalatedUpdateable;

    private java.lang.Boolean _isDurationUntilRepeatedUpdateable;

    private java.lang.Boolean _isEscalationTimeUpdateable;

    private java.lang.Boolean _isNameUpdateable;

    /**
     * Separator marking the end of the v7.0 elements
     * 
     */
    private bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.SeparatorType _endOfV7000;

    /**
     * Holds elements with no named field in this type. As a raw Vector it accepts any object,
     * including null, and never checks the type.
     */
    private java.util.Vector _anyObject;


      //----------------/
     //- Constructors -/
    //----------------/

    public EscalationType() {
        super();
        // Created once here and afterwards only cleared, so the anyObject methods never see a null
        // list. A new instance has zero extra elements.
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
        // Appends at the end and cannot go out of bounds, despite the declared exception.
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
        // There is no bounds check here. Vector.add accepts indices 0 through size inclusive, so
        // index equal to size appends, and any other index throws from the Vector.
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
        // The enumeration is over the live Vector, not a copy. Modifying the list while
        // enumerating changes which entries remain to be returned.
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
     * Returns the value of field 'activationTime'.
     * 
     * @return the value of field 'ActivationTime'.
     */
    public java.sql.Timestamp getActivationTime(
    ) {
        // Returns the stored Timestamp itself, so changing the returned object changes this
        // instance's activation time.
        return this._activationTime;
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
            // With 2 elements, index 2 gives "not in range [0..1]". An empty list shows [0..-1]
            // and rejects every index.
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
        // The zero-length array makes toArray allocate one of exactly the current size. An empty
        // list gives an empty array, not null. The array is separate from the list, but the
        // elements are shared.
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
     * Returns the value of field 'escalationTemplateID'. The
     * field 'escalationTemplateID' has the following description:
     * Template ID of the escalation template this  escalation
     * belongs to
     * 
     * @return the value of field 'EscalationTemplateID'.
     */
    public java.lang.String getEscalationTemplateID(
    ) {
        return this._escalationTemplateID;
    }

    /**
     * Returns the value of field 'escalationTime'.
     * 
     * @return the value of field 'EscalationTime'.
     */
    public java.sql.Timestamp getEscalationTime(
    ) {
        // Returns the stored reference rather than a copy; a caller that modifies it changes this
        // escalation.
        return this._escalationTime;
    }

    /**
     * Returns the value of field 'esiid'. The field 'esiid' has
     * the following description: ID of the escalation within the
     * task instance
     * 
     * @return the value of field 'Esiid'.
     */
    public java.lang.String getEsiid(
    ) {
        return this._esiid;
    }

    /**
     * Returns the value of field 'firstEscalationID'.
     * 
     * @return the value of field 'FirstEscalationID'.
     */
    public java.lang.String getFirstEscalationID(
    ) {
        return this._firstEscalationID;
    }

    /**
     * Returns the value of field 'isDurationUntilEscalatedUpdateable'.
     * 
     * @return the value of field 'IsDurationUntilEscalatedUpdateable'.
     */
    public java.lang.Boolean getIsDurationUntilEscalatedUpdateable(
    ) {
        return this._isDurationUntilEscalatedUpdateable;
    }

    /**
     * Returns the value of field 'isDurationUntilRepeatedUpdateable'.
     * 
     * @return the value of field 'IsDurationUntilRepeatedUpdateable'.
     */
    public java.lang.Boolean getIsDurationUntilRepeatedUpdateable(
    ) {
        return this._isDurationUntilRepeatedUpdateable;
    }

    /**
     * Returns the value of field 'isEscalationTimeUpdateable'.
     * 
     * @return the value of field 'IsEscalationTimeUpdateable'.
     */
    public java.lang.Boolean getIsEscalationTimeUpdateable(
    ) {
        return this._isEscalationTimeUpdateable;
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
     * following description: Name of the escalation
     * 
     * @return the value of field 'Name'.
     */
    public java.lang.String getName(
    ) {
        return this._name;
    }

    /**
     * Returns the value of field 'nextEscalationID'.
     * 
     * @return the value of field 'NextEscalationID'.
     */
    public java.lang.String getNextEscalationID(
    ) {
        return this._nextEscalationID;
    }

    /**
     * Returns the value of field 'previousEscalationID'.
     * 
     * @return the value of field 'PreviousEscalationID'.
     */
    public java.lang.String getPreviousEscalationID(
    ) {
        return this._previousEscalationID;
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
     * Returns the value of field 'state'.
     * 
     * @return the value of field 'State'.
     */
    public java.lang.String getState(
    ) {
        return this._state;
    }

    /**
     * Returns the value of field 'taskInstanceID'. The field
     * 'taskInstanceID' has the following description: Instance ID
     * of the task instance this escalation belongs to
     * 
     * @return the value of field 'TaskInstanceID'.
     */
    public java.lang.String getTaskInstanceID(
    ) {
        return this._taskInstanceID;
    }

    /**
     * Returns the value of field 'isDurationUntilEscalatedUpdateable'.
     * 
     * @return the value of field 'IsDurationUntilEscalatedUpdateable'.
     */
    public java.lang.Boolean isIsDurationUntilEscalatedUpdateable(
    ) {
        return this._isDurationUntilEscalatedUpdateable;
    }

    /**
     * Returns the value of field 'isDurationUntilRepeatedUpdateable'.
     * 
     * @return the value of field 'IsDurationUntilRepeatedUpdateable'.
     */
    public java.lang.Boolean isIsDurationUntilRepeatedUpdateable(
    ) {
        return this._isDurationUntilRepeatedUpdateable;
    }

    /**
     * Returns the value of field 'isEscalationTimeUpdateable'.
     * 
     * @return the value of field 'IsEscalationTimeUpdateable'.
     */
    public java.lang.Boolean isIsEscalationTimeUpdateable(
    ) {
        return this._isEscalationTimeUpdateable;
    }

    /**
     * Returns the value of field 'isNameUpdateable'.
     * 
     * @return the value of field 'IsNameUpdateable'.
     */
    public java.lang.Boolean isIsNameUpdateable(
    ) {
        // Returns the same field as getIsNameUpdateable; it is null when never set, so unboxing
        // needs a null check.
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
            // A failed validation is turned into false and its details are dropped; call
            // validate() to see the reason. Runtime exceptions still propagate.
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
        // An instance that breaks the schema surfaces as ValidationException from Castor's
        // marshaller.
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
        // Same as the Writer form but writes SAX events, so IOException from the handler can also
        // occur.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public void removeAllAnyObject(
    ) {
        // Removes every extra element; the named fields keep their values.
        this._anyObject.clear();
    }

    /**
     * 
     * 
     * @param vAnyObject
     */
    public boolean removeAnyObject(
            final java.lang.Object vAnyObject) {
        // Removes only the first element equal to the argument, with null matching null. Returns
        // false and changes nothing when no element matches.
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
        // There is no bounds check here; the Vector itself throws for an out-of-range index.
        // Elements after the removed one each move down by one index.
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
     * Sets the value of field 'activationTime'.
     * 
     * @param activationTime the value of field 'activationTime'.
     */
    public void setActivationTime(
            final java.sql.Timestamp activationTime) {
        // Stores the caller's Timestamp object itself, not a copy. Because Timestamp is mutable,
        // later changes to that object also change this field.
        this._activationTime = activationTime;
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
            // An index equal to size is rejected here, unlike addAnyObject(int, Object). This
            // method only replaces and never grows the list.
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
        // NullPointerException and leaves the list already empty. Elements are copied in array
        // order, and later changes to the array do not reach the list.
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
     * Sets the value of field 'escalationTemplateID'. The field
     * 'escalationTemplateID' has the following description:
     * Template ID of the escalation template this  escalation
     * belongs to
     * 
     * @param escalationTemplateID the value of field
     * 'escalationTemplateID'.
     */
    public void setEscalationTemplateID(
            final java.lang.String escalationTemplateID) {
        this._escalationTemplateID = escalationTemplateID;
    }

    /**
     * Sets the value of field 'escalationTime'.
     * 
     * @param escalationTime the value of field 'escalationTime'.
     */
    public void setEscalationTime(
            final java.sql.Timestamp escalationTime) {
        // Keeps the caller's Timestamp reference, as setActivationTime does. Mutating it
        // afterwards also alters this field.
        this._escalationTime = escalationTime;
    }

    /**
     * Sets the value of field 'esiid'. The field 'esiid' has the
     * following description: ID of the escalation within the task
     * instance
     * 
     * @param esiid the value of field 'esiid'.
     */
    public void setEsiid(
            final java.lang.String esiid) {
        this._esiid = esiid;
    }

    /**
     * Sets the value of field 'firstEscalationID'.
     * 
     * @param firstEscalationID the value of field
     * 'firstEscalationID'.
     */
    public void setFirstEscalationID(
            final java.lang.String firstEscalationID) {
        this._firstEscalationID = firstEscalationID;
    }

    /**
     * Sets the value of field 'isDurationUntilEscalatedUpdateable'.
     * 
     * @param isDurationUntilEscalatedUpdateable the value of field
     * 'isDurationUntilEscalatedUpdateable'.
     */
    public void setIsDurationUntilEscalatedUpdateable(
            final java.lang.Boolean isDurationUntilEscalatedUpdateable) {
        this._isDurationUntilEscalatedUpdateable = isDurationUntilEscalatedUpdateable;
    }

    /**
     * Sets the value of field 'isDurationUntilRepeatedUpdateable'.
     * 
     * @param isDurationUntilRepeatedUpdateable the value of field
     * 'isDurationUntilRepeatedUpdateable'.
     */
    public void setIsDurationUntilRepeatedUpdateable(
            final java.lang.Boolean isDurationUntilRepeatedUpdateable) {
        this._isDurationUntilRepeatedUpdateable = isDurationUntilRepeatedUpdateable;
    }

    /**
     * Sets the value of field 'isEscalationTimeUpdateable'.
     * 
     * @param isEscalationTimeUpdateable the value of field
     * 'isEscalationTimeUpdateable'.
     */
    public void setIsEscalationTimeUpdateable(
            final java.lang.Boolean isEscalationTimeUpdateable) {
        this._isEscalationTimeUpdateable = isEscalationTimeUpdateable;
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
     * following description: Name of the escalation
     * 
     * @param name the value of field 'name'.
     */
    public void setName(
            final java.lang.String name) {
        // Assigns regardless of isNameUpdateable; no flag is checked on any setter in this class.
        this._name = name;
    }

    /**
     * Sets the value of field 'nextEscalationID'.
     * 
     * @param nextEscalationID the value of field 'nextEscalationID'
     */
    public void setNextEscalationID(
            final java.lang.String nextEscalationID) {
        this._nextEscalationID = nextEscalationID;
    }

    /**
     * Sets the value of field 'previousEscalationID'.
     * 
     * @param previousEscalationID the value of field
     * 'previousEscalationID'.
     */
    public void setPreviousEscalationID(
            final java.lang.String previousEscalationID) {
        this._previousEscalationID = previousEscalationID;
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
     * Sets the value of field 'state'.
     * 
     * @param state the value of field 'state'.
     */
    public void setState(
            final java.lang.String state) {
        this._state = state;
    }

    /**
     * Sets the value of field 'taskInstanceID'. The field
     * 'taskInstanceID' has the following description: Instance ID
     * of the task instance this escalation belongs to
     * 
     * @param taskInstanceID the value of field 'taskInstanceID'.
     */
    public void setTaskInstanceID(
            final java.lang.String taskInstanceID) {
        this._taskInstanceID = taskInstanceID;
    }

    /**
     * Method unmarshalEscalationType.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.EscalationType
     */
    public static bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.EscalationType unmarshalEscalationType(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The class argument tells Castor which type to build, which is what lets this cast hold.
        // Being static, it needs no instance.
        return (bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.EscalationType) org.exolab.castor.xml.Unmarshaller.unmarshal(bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.EscalationType.class, reader);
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
        // A fresh Validator on each call, so no state carries over between validations.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
