package bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0;

import java.util.Vector;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Castor-bound data holder for one task template. The Boolean and Integer fields use wrapper
 * types, so an absent attribute stays null instead of defaulting to false or zero. Unboxing an
 * unset one throws NullPointerException.
 */
public class TaskTemplateType implements java.io.Serializable {
    /**
     * Universally unique id (UUID) of the task template
     */
    private java.lang.String _tktid;
    /**
     * Name of the task template
     */
    private java.lang.String _name;
    /**
     * the namespace of this template
     */
    private java.lang.String _namespaceName;
    /**
     * the artifact identifier this template is
     * associated to
     */
    private java.lang.String _definitionName;
    /**
     * the artifact namespace this template is
     * associated to
     */
    private java.lang.String _definitionNamespace;
    /**
     * the timestamp as of which the task template can be used
     */
    private java.sql.Timestamp _validFromTime;
    /**
     * the internationalized (or just
     * standard) string (i.e.
     * translatable) for the display
     * name of the shape
     */
    private bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.LocalizedTextsType _displayName;
    /**
     * the internationalized description
     * of this shape
     */
    private bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.LocalizedTextsType _description;
    /**
     * the unique name of the business
     * process application which
     * contains the BPD shape
     */
    private java.lang.String _applicationName;
    /**
     * unique (synchronous - reserved - invokeHT)
     */
    private java.lang.String _applicationDefaultsID;
    /**
     * kind of task: human (both IS and C) or
     * notification
     */
    private java.lang.String _kind;
    /**
     * the nature of the task: action or collaboration
     */
    private java.lang.String _type;
    /**
     * state of the task template
     */
    private java.lang.String _state;
    /**
     * indicating whether the template is able to
     * support automatic claims from a task list
     * when the corresponding parameter is set on
     * the individual tasks of this template
     * (supportsAutomaticClaim is dependent on
     * this attribute)
     */
    private java.lang.Boolean _supportsAutomaticClaim;
    /**
     * indicates whether tasks are relevant at
     * business level
     */
    private java.lang.Boolean _isBusinessRelevant;
    /**
     * whether the task template is ad hoc
     */
    private java.lang.Boolean _isAdHoc;
    /**
     * indication for inline tasks
     */
    private java.lang.Boolean _isInline;
    /**
     * id of the human workflow instance
     * created for the task
     */
    private java.lang.String _containmentContextID;
    /**
     * IS
     */
    private java.lang.String _durationUntilDeleted;
    /**
     * duration constant for deadline calculation
     */
    private java.lang.String _durationUntilDue;
    /**
     * the constant priority value if it is an
     * integer or the constant variable name
     * which holds the priority value
     */
    private java.lang.Integer _priority;
    /**
     * dependend to the given priority value
     */
    private java.lang.String _priorityDefinition;
    /**
     * loadBalancing
     * specifies a set of shadow rules for the specified task.
     * Specifies the selection criteria by which to choose a
     * substituting user.
     */
    private java.lang.String _substitutionPolicy;
    /**
     * indicating the possibility of task
     * delegation for tasks which are created out
     * of this task template unless the
     * contextAuthorizationOfOwner is set to either none or
     * initiator
     */
    private java.lang.Boolean _supportsDelegation;
    /**
     * trigger
     * indicating if this task can have sub-tasks unless the
     * contextAuthorizationOfOwner is set to either none or
     * initiator.
     */
    private java.lang.Boolean _supportsSubTasks;
    /**
     * IS
     */
    private java.lang.Boolean _supportsFollowOnTasks;
    /**
     * indicating whether the template is able to
     * support claims of a task after it has been
     * suspended when the suspendUntil date is
     * reached and the corresponding parameter is set on
     * the individual tasks of this template
     * (supportsClaimIfSuspended is dependent on
     * this attribute)
     */
    private java.lang.Boolean _supportsClaimIfSuspended;
    /**
     * the mechanisms of how the authorization is
     * applied to the owner when a task is claimed or 
     * acquired.
     */
    private java.lang.String _contextAuthorizationOfOwner;
    /**
     * IS  empty: no handler
     */
    private java.lang.String _eventHandlerName;
    /**
     * IS
     */
    private java.lang.String _autoDeletionMode;
    /**
     * indicating the initial assignment type
     */
    private java.lang.String _assignmentType;
    /**
     * IS
     */
    private java.lang.String _autonomy;
    /**
     * timeout from task creation until the task
     * expires. The calculation is done by adding
     * the value of the variable (variable1). 
     * IS
     */
    private java.lang.String _durationUntilExpires;
    /**
     * true - inherit; false - no inherit
     */
    private java.lang.String _inheritedAuthorization;
    /**
     * End of V7000
     * Attributes (to be populated in the future)
     */
    private bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.SeparatorType _endOfV7000;
    /**
     * Holds extra content of any type, in insertion order, with nulls and duplicates allowed. Each
     * Vector call is synchronized on its own, but check-then-act pairs are not atomic together. An
     * example is the bounds test followed by get in getAnyObject, so another thread can shrink the
     * list between the two.
     */
    private java.util.Vector _anyObject;


      //----------------/
     //- Constructors -/
    //----------------/

    public TaskTemplateType() {
        super();
        // Created here so that every list accessor can use _anyObject without a null check.
        // setAnyObject(Object[]) clears and refills this same Vector rather than replacing it, so
        // the field stays non-null.
        _anyObject = new Vector();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vAnyObject
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addAnyObject(final java.lang.Object vAnyObject)
        throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end and, despite the declaration, never throws IndexOutOfBoundsException.
        // Null and duplicate elements are accepted.
        _anyObject.addElement(vAnyObject);
    } //-- void addAnyObject(java.lang.Object) 

    /**
     * 
     * 
     * @param index
     * @param vAnyObject
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addAnyObject(final int index, final java.lang.Object vAnyObject)
        throws java.lang.IndexOutOfBoundsException
    {
        // Vector.add accepts indexes 0 through size inclusive, and an index equal to size appends.
        // With three elements, index 3 appends and index 4 throws ArrayIndexOutOfBoundsException,
        // a subclass of the declared IndexOutOfBoundsException. There is no explicit check, so the
        // message comes from Vector, not in the range form used by getAnyObject.
        _anyObject.add(index, vAnyObject);
    } //-- void addAnyObject(int, java.lang.Object) 

    /**
     * Method enumerateAnyObject.
     * 
     * @return an Enumeration over all java.lang.Object elements
     */
    public java.util.Enumeration enumerateAnyObject()
    {
        // The Enumeration from Vector.elements is not fail-fast. Adding or removing elements while
        // it is being walked goes undetected and can skip or repeat entries.
        return _anyObject.elements();
    } //-- java.util.Enumeration enumerateAnyObject() 

    /**
     * Returns the value of the '_anyObject' element.
     * 
     * @param index
     * @return the value of the '_anyObject' element.
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public java.lang.Object getAnyObject(final int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _anyObject.size())) {
            // The valid range is 0 to size minus one. On an empty list the message reads "not in
            // range [0..-1]", meaning no index is valid.
            throw new IndexOutOfBoundsException("getAnyObject: Index value '" + index + "' not in range [0.." + (_anyObject.size() - 1) + "]");
        }
        
        // Returns the stored element itself, so changes made through it are visible in this
        // object.
        return _anyObject.get(index);
    } //-- java.lang.Object getAnyObject(int) 

    /**
     * Returns the value of the '_anyObject' element.
     * 
     * @return the value of the '_anyObject' element.
     */
    public java.lang.Object[] getAnyObject()
    {
        // A zero-length array makes toArray allocate a new array of exactly the current size, so
        // the caller gets a snapshot. Writing into that array does not change the list, though the
        // elements are the same objects.
        Object[] array = new Object[0];
        return _anyObject.toArray(array);
    } //-- java.lang.Object[] getAnyObject() 

    /**
     * Method getAnyObjectCount.
     * 
     * @return the size of this collection
     */
    public int getAnyObjectCount()
    {
        // Null entries are counted too, since the list accepts them.
        return _anyObject.size();
    } //-- int getAnyObjectCount() 

    /**
     * Returns the value of field 'applicationDefaultsID'.
     * 
     * @return the value of field 'ApplicationDefaultsID'.
     */
    public java.lang.String getApplicationDefaultsID()
    {
        return this._applicationDefaultsID;
    } //-- java.lang.String getApplicationDefaultsID() 

    /**
     * Returns the value of field 'applicationName'.
     * 
     * @return the value of field 'ApplicationName'.
     */
    public java.lang.String getApplicationName()
    {
        return this._applicationName;
    } //-- java.lang.String getApplicationName() 

    /**
     * Returns the value of field 'assignmentType'. The field
     * 'assignmentType' has the following description: indicating
     * the initial assignment type
     * 
     * @return the value of field 'AssignmentType'.
     */
    public java.lang.String getAssignmentType()
    {
        return this._assignmentType;
    } //-- java.lang.String getAssignmentType() 

    /**
     * Returns the value of field 'autoDeletionMode'.
     * 
     * @return the value of field 'AutoDeletionMode'.
     */
    public java.lang.String getAutoDeletionMode()
    {
        return this._autoDeletionMode;
    } //-- java.lang.String getAutoDeletionMode() 

    /**
     * Returns the value of field 'autonomy'.
     * 
     * @return the value of field 'Autonomy'.
     */
    public java.lang.String getAutonomy()
    {
        return this._autonomy;
    } //-- java.lang.String getAutonomy() 

    /**
     * Returns the value of field 'containmentContextID'. The field
     * 'containmentContextID' has the following description: id of
     * the human workflow instance
     *  created for the task
     * 
     * @return the value of field 'ContainmentContextID'.
     */
    public java.lang.String getContainmentContextID()
    {
        return this._containmentContextID;
    } //-- java.lang.String getContainmentContextID() 

    /**
     * Returns the value of field 'contextAuthorizationOfOwner'.
     * The field 'contextAuthorizationOfOwner' has the following
     * description: the mechanisms of how the authorization is
     *  applied to the owner when a task is claimed or
     *  acquired.
     * 
     * @return the value of field 'ContextAuthorizationOfOwner'.
     */
    public java.lang.String getContextAuthorizationOfOwner()
    {
        return this._contextAuthorizationOfOwner;
    } //-- java.lang.String getContextAuthorizationOfOwner() 

    /**
     * Returns the value of field 'definitionName'.
     * 
     * @return the value of field 'DefinitionName'.
     */
    public java.lang.String getDefinitionName()
    {
        return this._definitionName;
    } //-- java.lang.String getDefinitionName() 

    /**
     * Returns the value of field 'definitionNamespace'.
     * 
     * @return the value of field 'DefinitionNamespace'.
     */
    public java.lang.String getDefinitionNamespace()
    {
        return this._definitionNamespace;
    } //-- java.lang.String getDefinitionNamespace() 

    /**
     * Returns the value of field 'description'.
     * 
     * @return the value of field 'Description'.
     */
    public bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.LocalizedTextsType getDescription()
    {
        return this._description;
    } //-- bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.LocalizedTextsType getDescription() 

    /**
     * Returns the value of field 'displayName'.
     * 
     * @return the value of field 'DisplayName'.
     */
    public bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.LocalizedTextsType getDisplayName()
    {
        return this._displayName;
    } //-- bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.LocalizedTextsType getDisplayName() 

    /**
     * Returns the value of field 'durationUntilDeleted'. The field
     * 'durationUntilDeleted' has the following description: IS
     * 
     * @return the value of field 'DurationUntilDeleted'.
     */
    public java.lang.String getDurationUntilDeleted()
    {
        return this._durationUntilDeleted;
    } //-- java.lang.String getDurationUntilDeleted() 

    /**
     * Returns the value of field 'durationUntilDue'. The field
     * 'durationUntilDue' has the following description: duration
     * constant for deadline calculation
     * 
     * @return the value of field 'DurationUntilDue'.
     */
    public java.lang.String getDurationUntilDue()
    {
        return this._durationUntilDue;
    } //-- java.lang.String getDurationUntilDue() 

    /**
     * Returns the value of field 'durationUntilExpires'. The field
     * 'durationUntilExpires' has the following description: 
     * timeout from task creation until the task
     *  expires. The calculation is done by adding
     *  the value of the variable (variable1). 
     *  IS
     * 
     * @return the value of field 'DurationUntilExpires'.
     */
    public java.lang.String getDurationUntilExpires()
    {
        return this._durationUntilExpires;
    } //-- java.lang.String getDurationUntilExpires() 

    /**
     * Returns the value of field 'endOfV7000'. The field
     * 'endOfV7000' has the following description: End of V7000
     * Attributes (to be populated in the future)
     * 
     * @return the value of field 'EndOfV7000'.
     */
    public bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.SeparatorType getEndOfV7000()
    {
        return this._endOfV7000;
    } //-- bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.SeparatorType getEndOfV7000() 

    /**
     * Returns the value of field 'eventHandlerName'. The field
     * 'eventHandlerName' has the following description: IS 
     *  empty: no handler
     * 
     * @return the value of field 'EventHandlerName'.
     */
    public java.lang.String getEventHandlerName()
    {
        return this._eventHandlerName;
    } //-- java.lang.String getEventHandlerName() 

    /**
     * Returns the value of field 'inheritedAuthorization'. The
     * field 'inheritedAuthorization' has the following
     * description: true - inherit; false - no inherit
     * 
     * @return the value of field 'InheritedAuthorization'.
     */
    public java.lang.String getInheritedAuthorization()
    {
        // This value is a String, not a Boolean, so callers compare its text; no conversion to a
        // boolean happens here.
        return this._inheritedAuthorization;
    } //-- java.lang.String getInheritedAuthorization() 

    /**
     * Returns the value of field 'isAdHoc'. The field 'isAdHoc'
     * has the following description: whether the task template is
     * ad hoc
     * 
     * @return the value of field 'IsAdHoc'.
     */
    public java.lang.Boolean getIsAdHoc()
    {
        return this._isAdHoc;
    } //-- java.lang.Boolean getIsAdHoc() 

    /**
     * Returns the value of field 'isBusinessRelevant'. The field
     * 'isBusinessRelevant' has the following description:
     * indicates whether tasks are relevant at
     *  business level
     * 
     * @return the value of field 'IsBusinessRelevant'.
     */
    public java.lang.Boolean getIsBusinessRelevant()
    {
        return this._isBusinessRelevant;
    } //-- java.lang.Boolean getIsBusinessRelevant() 

    /**
     * Returns the value of field 'isInline'. The field 'isInline'
     * has the following description: indication for inline tasks
     * 
     * @return the value of field 'IsInline'.
     */
    public java.lang.Boolean getIsInline()
    {
        return this._isInline;
    } //-- java.lang.Boolean getIsInline() 

    /**
     * Returns the value of field 'kind'.
     * 
     * @return the value of field 'Kind'.
     */
    public java.lang.String getKind()
    {
        return this._kind;
    } //-- java.lang.String getKind() 

    /**
     * Returns the value of field 'name'.
     * 
     * @return the value of field 'Name'.
     */
    public java.lang.String getName()
    {
        return this._name;
    } //-- java.lang.String getName() 

    /**
     * Returns the value of field 'namespaceName'.
     * 
     * @return the value of field 'NamespaceName'.
     */
    public java.lang.String getNamespaceName()
    {
        return this._namespaceName;
    } //-- java.lang.String getNamespaceName() 

    /**
     * Returns the value of field 'priority'. The field 'priority'
     * has the following description: the constant priority value
     * if it is an integer or the constant variable
     *  name which holds the priority value
     * 
     * @return the value of field 'Priority'.
     */
    public java.lang.Integer getPriority()
    {
        // Null when no priority was set, so callers unboxing to int must check first.
        return this._priority;
    } //-- java.lang.Integer getPriority() 

    /**
     * Returns the value of field 'priorityDefinition'. The field
     * 'priorityDefinition' has the following description:
     * dependend to the given priority value
     * 
     * @return the value of field 'PriorityDefinition'.
     */
    public java.lang.String getPriorityDefinition()
    {
        return this._priorityDefinition;
    } //-- java.lang.String getPriorityDefinition() 

    /**
     * Returns the value of field 'state'.
     * 
     * @return the value of field 'State'.
     */
    public java.lang.String getState()
    {
        return this._state;
    } //-- java.lang.String getState() 

    /**
     * Returns the value of field 'substitutionPolicy'. The field
     * 'substitutionPolicy' has the following description:
     * loadBalancing
     *  specifies a set of shadow rules for the specified task.
     *  Specifies the selection criteria by which to choose a
     *  substituting user.
     * 
     * @return the value of field 'SubstitutionPolicy'.
     */
    public java.lang.String getSubstitutionPolicy()
    {
        return this._substitutionPolicy;
    } //-- java.lang.String getSubstitutionPolicy() 

    /**
     * Returns the value of field 'supportsAutomaticClaim'. The
     * field 'supportsAutomaticClaim' has the following description:
     * indicating whether the template is able to
     *  support automatic claims from a task list
     *  when the corresponding parameter is set on
     *  the individual tasks of this template
     *  (supportsAutomaticClaim is dependent on
     *  this attribute)
     * 
     * @return the value of field 'SupportsAutomaticClaim'.
     */
    public java.lang.Boolean getSupportsAutomaticClaim()
    {
        return this._supportsAutomaticClaim;
    } //-- java.lang.Boolean getSupportsAutomaticClaim() 

    /**
     * Returns the value of field 'supportsClaimIfSuspended'. The
     * field 'supportsClaimIfSuspended' has the following
     * description: indicating whether the template is able to
     *  support claims of a task after it has been
     *  suspended when the suspendUntil date is
     *  reached and the corresponding parameter is set on
     *  the individual tasks of this template
     *  (supportsClaimIfSuspended is dependent on
     *  this attribute)
     * 
     * @return the value of field 'SupportsClaimIfSuspended'.
     */
    public java.lang.Boolean getSupportsClaimIfSuspended()
    {
        return this._supportsClaimIfSuspended;
    } //-- java.lang.Boolean getSupportsClaimIfSuspended() 

    /**
     * Returns the value of field 'supportsDelegation'. The field
     * 'supportsDelegation' has the following description:
     * indicating the possibility of task
     *  delegation for tasks which are created out
     *  of this task template unless the
     *  contextAuthorizationOfOwner is set to either none or
     *  initiator
     * 
     * @return the value of field 'SupportsDelegation'.
     */
    public java.lang.Boolean getSupportsDelegation()
    {
        return this._supportsDelegation;
    } //-- java.lang.Boolean getSupportsDelegation() 

    /**
     * Returns the value of field 'supportsFollowOnTasks'. The
     * field 'supportsFollowOnTasks' has the following description:
     * IS
     * 
     * @return the value of field 'SupportsFollowOnTasks'.
     */
    public java.lang.Boolean getSupportsFollowOnTasks()
    {
        return this._supportsFollowOnTasks;
    } //-- java.lang.Boolean getSupportsFollowOnTasks() 

    /**
     * Returns the value of field 'supportsSubTasks'. The field
     * 'supportsSubTasks' has the following description: trigger
     *  indicating if this task can have sub-tasks unless the
     *  contextAuthorizationOfOwner is set to either none or
     *  initiator.
     * 
     * @return the value of field 'SupportsSubTasks'.
     */
    public java.lang.Boolean getSupportsSubTasks()
    {
        return this._supportsSubTasks;
    } //-- java.lang.Boolean getSupportsSubTasks() 

    /**
     * Returns the value of field 'tktid'. The field 'tktid' has
     * the following description: Universally unique id (UUID) of
     * the task template
     * 
     * @return the value of field 'Tktid'.
     */
    public java.lang.String getTktid()
    {
        return this._tktid;
    } //-- java.lang.String getTktid() 

    /**
     * Returns the value of field 'type'. The field 'type' has the
     * following description: the nature of the task: action or
     * collaboration
     * 
     * @return the value of field 'Type'.
     */
    public java.lang.String getType()
    {
        return this._type;
    } //-- java.lang.String getType() 

    /**
     * Returns the value of field 'validFromTime'. The field
     * 'validFromTime' has the following description: the
     * timestamp as of which the task template can be used
     * 
     * @return the value of field 'ValidFromTime'.
     */
    public java.sql.Timestamp getValidFromTime()
    {
        // Returns the stored Timestamp itself. java.sql.Timestamp is mutable, so a caller that
        // changes the result changes this template's validFromTime.
        return this._validFromTime;
    } //-- java.sql.Timestamp getValidFromTime() 

    /**
     * Returns the value of field 'isAdHoc'. The field 'isAdHoc'
     * has the following description: whether the task template is
     * ad hoc
     * 
     * @return the value of field 'IsAdHoc'.
     */
    public java.lang.Boolean isIsAdHoc()
    {
        // Reads the same field as getIsAdHoc. Both names are public, so a change to one accessor
        // has to be mirrored in the other.
        return this._isAdHoc;
    } //-- java.lang.Boolean isIsAdHoc() 

    /**
     * Returns the value of field 'isBusinessRelevant'. The field
     * 'isBusinessRelevant' has the following description:
     * indicates whether tasks are relevant at
     *  business level
     * 
     * @return the value of field 'IsBusinessRelevant'.
     */
    public java.lang.Boolean isIsBusinessRelevant()
    {
        // Same field as getIsBusinessRelevant; null when unset.
        return this._isBusinessRelevant;
    } //-- java.lang.Boolean isIsBusinessRelevant() 

    /**
     * Returns the value of field 'isInline'. The field 'isInline'
     * has the following description: indication for inline tasks
     * 
     * @return the value of field 'IsInline'.
     */
    public java.lang.Boolean isIsInline()
    {
        return this._isInline;
    } //-- java.lang.Boolean isIsInline() 

    /**
     * Returns the value of field 'supportsAutomaticClaim'. The
     * field 'supportsAutomaticClaim' has the following description:
     * indicating whether the template is able to
     *  support automatic claims from a task list
     *  when the corresponding parameter is set on
     *  the individual tasks of this template
     *  (supportsAutomaticClaim is dependent on
     *  this attribute)
     * 
     * @return the value of field 'SupportsAutomaticClaim'.
     */
    public java.lang.Boolean isSupportsAutomaticClaim()
    {
        // Same field as getSupportsAutomaticClaim. The result is null when unset, so using it
        // directly in a condition can throw NullPointerException.
        return this._supportsAutomaticClaim;
    } //-- java.lang.Boolean isSupportsAutomaticClaim() 

    /**
     * Returns the value of field 'supportsClaimIfSuspended'. The
     * field 'supportsClaimIfSuspended' has the following
     * description: indicating whether the template is able to
     *  support claims of a task after it has been
     *  suspended when the suspendUntil date is
     *  reached and the corresponding parameter is set on
     *  the individual tasks of this template
     *  (supportsClaimIfSuspended is dependent on
     *  this attribute)
     * 
     * @return the value of field 'SupportsClaimIfSuspended'.
     */
    public java.lang.Boolean isSupportsClaimIfSuspended()
    {
        return this._supportsClaimIfSuspended;
    } //-- java.lang.Boolean isSupportsClaimIfSuspended() 

    /**
     * Returns the value of field 'supportsDelegation'. The field
     * 'supportsDelegation' has the following description:
     * indicating the possibility of task
     *  delegation for tasks which are created out
     *  of this task template unless the
     *  contextAuthorizationOfOwner is set to either none or
     *  initiator
     * 
     * @return the value of field 'SupportsDelegation'.
     */
    public java.lang.Boolean isSupportsDelegation()
    {
        // Same field as getSupportsDelegation; null when unset.
        return this._supportsDelegation;
    } //-- java.lang.Boolean isSupportsDelegation() 

    /**
     * Returns the value of field 'supportsFollowOnTasks'. The
     * field 'supportsFollowOnTasks' has the following description:
     * IS
     * 
     * @return the value of field 'SupportsFollowOnTasks'.
     */
    public java.lang.Boolean isSupportsFollowOnTasks()
    {
        return this._supportsFollowOnTasks;
    } //-- java.lang.Boolean isSupportsFollowOnTasks() 

    /**
     * Returns the value of field 'supportsSubTasks'. The field
     * 'supportsSubTasks' has the following description: trigger
     *  indicating if this task can have sub-tasks unless the
     *  contextAuthorizationOfOwner is set to either none or
     *  initiator.
     * 
     * @return the value of field 'SupportsSubTasks'.
     */
    public java.lang.Boolean isSupportsSubTasks()
    {
        // Same field as getSupportsSubTasks; null when unset.
        return this._supportsSubTasks;
    } //-- java.lang.Boolean isSupportsSubTasks() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        // Any ValidationException becomes false and its message is lost; call validate() to see
        // which rule failed. Runtime exceptions from the validator are not caught and still
        // propagate.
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
        // This object is written as the root element. Setters store values without any check, so a
        // schema violation may first surface here as the declared ValidationException.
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
        // Same as the Writer form, but the output goes to the handler as SAX events, and the
        // caller owns whatever the handler builds.
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    public void removeAllAnyObject()
    {
        // Empties the list but keeps the same Vector instance, so the field is never left null.
        _anyObject.clear();
    } //-- void removeAllAnyObject() 

    /**
     * 
     * 
     * @param vAnyObject
     * @return true if the object was removed from the collection.
     */
    public boolean removeAnyObject(final java.lang.Object vAnyObject)
    {
        // Matching uses equals and removes only the first match, so a value added twice needs two
        // calls. Returns false and leaves the list unchanged when nothing matches. A null argument
        // removes the first null entry.
        boolean removed = _anyObject.remove(vAnyObject);
        return removed;
    } //-- boolean removeAnyObject(java.lang.Object) 

    /**
     * 
     * 
     * @param index
     * @return the element removed from the collection
     */
    public java.lang.Object removeAnyObjectAt(final int index)
    {
        // No bounds check precedes this call. Vector throws ArrayIndexOutOfBoundsException for an
        // index below zero or at or above size. On success every later element shifts down by one,
        // so indexes held by callers go stale.
        java.lang.Object obj = _anyObject.remove(index);
        return obj;
    } //-- java.lang.Object removeAnyObjectAt(int) 

    /**
     * 
     * 
     * @param index
     * @param vAnyObject
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setAnyObject(final int index, final java.lang.Object vAnyObject)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _anyObject.size())) {
            // Uses the same range as getAnyObject. Unlike addAnyObject(int, Object), an index
            // equal to size is rejected here, because set replaces an existing slot and cannot
            // grow the list.
            throw new IndexOutOfBoundsException("setAnyObject: Index value '" + index + "' not in range [0.." + (_anyObject.size() - 1) + "]");
        }
        
        _anyObject.set(index, vAnyObject);
    } //-- void setAnyObject(int, java.lang.Object) 

    /**
     * 
     * 
     * @param vAnyObjectArray
     */
    public void setAnyObject(final java.lang.Object[] vAnyObjectArray)
    {
        //-- copy array
        _anyObject.clear();
        
        // The list is cleared before the loop, so a null array throws NullPointerException only
        // after the old contents are already gone. Elements are copied by reference: later changes
        // to the caller's array do not reach this list, but changes to the element objects do.
        for (int i = 0; i < vAnyObjectArray.length; i++) {
                _anyObject.add(vAnyObjectArray[i]);
        }
    } //-- void setAnyObject(java.lang.Object[]) 

    /**
     * Sets the value of field 'applicationDefaultsID'.
     * 
     * @param applicationDefaultsID the value of field
     * 'ApplicationDefaultsID'.
     */
    public void setApplicationDefaultsID(final java.lang.String applicationDefaultsID)
    {
        this._applicationDefaultsID = applicationDefaultsID;
    } //-- void setApplicationDefaultsID(java.lang.String) 

    /**
     * Sets the value of field 'applicationName'.
     * 
     * @param applicationName the value of field 'ApplicationName'.
     */
    public void setApplicationName(final java.lang.String applicationName)
    {
        this._applicationName = applicationName;
    } //-- void setApplicationName(java.lang.String) 

    /**
     * Sets the value of field 'assignmentType'. The field
     * 'assignmentType' has the following description: indicating
     * the initial assignment type
     * 
     * @param assignmentType the value of field 'AssignmentType'.
     */
    public void setAssignmentType(final java.lang.String assignmentType)
    {
        this._assignmentType = assignmentType;
    } //-- void setAssignmentType(java.lang.String) 

    /**
     * Sets the value of field 'autoDeletionMode'.
     * 
     * @param autoDeletionMode the value of field 'AutoDeletionMode'
     */
    public void setAutoDeletionMode(final java.lang.String autoDeletionMode)
    {
        this._autoDeletionMode = autoDeletionMode;
    } //-- void setAutoDeletionMode(java.lang.String) 

    /**
     * Sets the value of field 'autonomy'.
     * 
     * @param autonomy the value of field 'Autonomy'.
     */
    public void setAutonomy(final java.lang.String autonomy)
    {
        this._autonomy = autonomy;
    } //-- void setAutonomy(java.lang.String) 

    /**
     * Sets the value of field 'containmentContextID'. The field
     * 'containmentContextID' has the following description: id of
     * the human workflow instance
     *  created for the task
     * 
     * @param containmentContextID the value of field
     * 'ContainmentContextID'.
     */
    public void setContainmentContextID(final java.lang.String containmentContextID)
    {
        this._containmentContextID = containmentContextID;
    } //-- void setContainmentContextID(java.lang.String) 

    /**
     * Sets the value of field 'contextAuthorizationOfOwner'. The
     * field 'contextAuthorizationOfOwner' has the following
     * description: the mechanisms of how the authorization is
     *  applied to the owner when a task is claimed or
     *  acquired.
     * 
     * @param contextAuthorizationOfOwner the value of field
     * 'ContextAuthorizationOfOwner'.
     */
    public void setContextAuthorizationOfOwner(final java.lang.String contextAuthorizationOfOwner)
    {
        this._contextAuthorizationOfOwner = contextAuthorizationOfOwner;
    } //-- void setContextAuthorizationOfOwner(java.lang.String) 

    /**
     * Sets the value of field 'definitionName'.
     * 
     * @param definitionName the value of field 'DefinitionName'.
     */
    public void setDefinitionName(final java.lang.String definitionName)
    {
        this._definitionName = definitionName;
    } //-- void setDefinitionName(java.lang.String) 

    /**
     * Sets the value of field 'definitionNamespace'.
     * 
     * @param definitionNamespace the value of field
     * 'DefinitionNamespace'.
     */
    public void setDefinitionNamespace(final java.lang.String definitionNamespace)
    {
        this._definitionNamespace = definitionNamespace;
    } //-- void setDefinitionNamespace(java.lang.String) 

    /**
     * Sets the value of field 'description'.
     * 
     * @param description the value of field 'Description'.
     */
    public void setDescription(final bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.LocalizedTextsType description)
    {
        this._description = description;
    } //-- void setDescription(bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.LocalizedTextsType) 

    /**
     * Sets the value of field 'displayName'.
     * 
     * @param displayName the value of field 'DisplayName'.
     */
    public void setDisplayName(final bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.LocalizedTextsType displayName)
    {
        this._displayName = displayName;
    } //-- void setDisplayName(bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.LocalizedTextsType) 

    /**
     * Sets the value of field 'durationUntilDeleted'. The field
     * 'durationUntilDeleted' has the following description: IS
     * 
     * @param durationUntilDeleted the value of field
     * 'DurationUntilDeleted'.
     */
    public void setDurationUntilDeleted(final java.lang.String durationUntilDeleted)
    {
        this._durationUntilDeleted = durationUntilDeleted;
    } //-- void setDurationUntilDeleted(java.lang.String) 

    /**
     * Sets the value of field 'durationUntilDue'. The field
     * 'durationUntilDue' has the following description: duration
     * constant for deadline calculation
     * 
     * @param durationUntilDue the value of field
     * 'DurationUntilDue'.
     */
    public void setDurationUntilDue(final java.lang.String durationUntilDue)
    {
        this._durationUntilDue = durationUntilDue;
    } //-- void setDurationUntilDue(java.lang.String) 

    /**
     * Sets the value of field 'durationUntilExpires'. The field
     * 'durationUntilExpires' has the following description: 
     * timeout from task creation until the task
     *  expires. The calculation is done by adding
     *  the value of the variable (variable1). 
     *  IS
     * 
     * @param durationUntilExpires the value of field
     * 'DurationUntilExpires'.
     */
    public void setDurationUntilExpires(final java.lang.String durationUntilExpires)
    {
        this._durationUntilExpires = durationUntilExpires;
    } //-- void setDurationUntilExpires(java.lang.String) 

    /**
     * Sets the value of field 'endOfV7000'. The field 'endOfV7000'
     * has the following description: End of V7000
     * Attributes (to be populated in the future)
     * 
     * @param endOfV7000 the value of field 'EndOfV7000'.
     */
    public void setEndOfV7000(final bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.SeparatorType endOfV7000)
    {
        this._endOfV7000 = endOfV7000;
    } //-- void setEndOfV7000(bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.SeparatorType) 

    /**
     * Sets the value of field 'eventHandlerName'. The field
     * 'eventHandlerName' has the following description: IS 
     *  empty: no handler
     * 
     * @param eventHandlerName the value of field
     * 'EventHandlerName'.
     */
    public void setEventHandlerName(final java.lang.String eventHandlerName)
    {
        this._eventHandlerName = eventHandlerName;
    } //-- void setEventHandlerName(java.lang.String) 

    /**
     * Sets the value of field 'inheritedAuthorization'. The field
     * 'inheritedAuthorization' has the following description:
     * true - inherit; false - no inherit
     * 
     * @param inheritedAuthorization the value of field
     * 'InheritedAuthorization'.
     */
    public void setInheritedAuthorization(final java.lang.String inheritedAuthorization)
    {
        this._inheritedAuthorization = inheritedAuthorization;
    } //-- void setInheritedAuthorization(java.lang.String) 

    /**
     * Sets the value of field 'isAdHoc'. The field 'isAdHoc' has
     * the following description: whether the task template is ad
     * hoc
     * 
     * @param isAdHoc the value of field 'IsAdHoc'.
     */
    public void setIsAdHoc(final java.lang.Boolean isAdHoc)
    {
        // Like every plain setter here, this stores the value with no check, and null clears the
        // attribute. Schema rules apply only through validate(), isValid() or marshalling.
        this._isAdHoc = isAdHoc;
    } //-- void setIsAdHoc(java.lang.Boolean) 

    /**
     * Sets the value of field 'isBusinessRelevant'. The field
     * 'isBusinessRelevant' has the following description:
     * indicates whether tasks are relevant at
     *  business level
     * 
     * @param isBusinessRelevant the value of field
     * 'IsBusinessRelevant'.
     */
    public void setIsBusinessRelevant(final java.lang.Boolean isBusinessRelevant)
    {
        this._isBusinessRelevant = isBusinessRelevant;
    } //-- void setIsBusinessRelevant(java.lang.Boolean) 

    /**
     * Sets the value of field 'isInline'. The field 'isInline' has
     * the following description: indication for inline tasks
     * 
     * @param isInline the value of field 'IsInline'.
     */
    public void setIsInline(final java.lang.Boolean isInline)
    {
        this._isInline = isInline;
    } //-- void setIsInline(java.lang.Boolean) 

    /**
     * Sets the value of field 'kind'.
     * 
     * @param kind the value of field 'Kind'.
     */
    public void setKind(final java.lang.String kind)
    {
        this._kind = kind;
    } //-- void setKind(java.lang.String) 

    /**
     * Sets the value of field 'name'.
     * 
     * @param name the value of field 'Name'.
     */
    public void setName(final java.lang.String name)
    {
        this._name = name;
    } //-- void setName(java.lang.String) 

    /**
     * Sets the value of field 'namespaceName'.
     * 
     * @param namespaceName the value of field 'NamespaceName'.
     */
    public void setNamespaceName(final java.lang.String namespaceName)
    {
        this._namespaceName = namespaceName;
    } //-- void setNamespaceName(java.lang.String) 

    /**
     * Sets the value of field 'priority'. The field 'priority' has
     * the following description: the constant priority value if it
     * is an integer or the constant variable
     *  name which holds the priority value
     * 
     * @param priority the value of field 'Priority'.
     */
    public void setPriority(final java.lang.Integer priority)
    {
        // Null clears the priority; no range is enforced here.
        this._priority = priority;
    } //-- void setPriority(java.lang.Integer) 

    /**
     * Sets the value of field 'priorityDefinition'. The field
     * 'priorityDefinition' has the following description:
     * dependend to the given priority value
     * 
     * @param priorityDefinition the value of field
     * 'PriorityDefinition'.
     */
    public void setPriorityDefinition(final java.lang.String priorityDefinition)
    {
        this._priorityDefinition = priorityDefinition;
    } //-- void setPriorityDefinition(java.lang.String) 

    /**
     * Sets the value of field 'state'.
     * 
     * @param state the value of field 'State'.
     */
    public void setState(final java.lang.String state)
    {
        this._state = state;
    } //-- void setState(java.lang.String) 

    /**
     * Sets the value of field 'substitutionPolicy'. The field
     * 'substitutionPolicy' has the following description:
     * loadBalancing
     *  specifies a set of shadow rules for the specified task.
     *  Specifies the selection criteria by which to choose a
     *  substituting user.
     * 
     * @param substitutionPolicy the value of field
     * 'SubstitutionPolicy'.
     */
    public void setSubstitutionPolicy(final java.lang.String substitutionPolicy)
    {
        this._substitutionPolicy = substitutionPolicy;
    } //-- void setSubstitutionPolicy(java.lang.String) 

    /**
     * Sets the value of field 'supportsAutomaticClaim'. The field
     * 'supportsAutomaticClaim' has the following description:
     * indicating whether the template is able to
     *  support automatic claims from a task list
     *  when the corresponding parameter is set on
     *  the individual tasks of this template
     *  (supportsAutomaticClaim is dependent on
     *  this attribute)
     * 
     * @param supportsAutomaticClaim the value of field
     * 'SupportsAutomaticClaim'.
     */
    public void setSupportsAutomaticClaim(final java.lang.Boolean supportsAutomaticClaim)
    {
        this._supportsAutomaticClaim = supportsAutomaticClaim;
    } //-- void setSupportsAutomaticClaim(java.lang.Boolean) 

    /**
     * Sets the value of field 'supportsClaimIfSuspended'. The
     * field 'supportsClaimIfSuspended' has the following
     * description: indicating whether the template is able to
     *  support claims of a task after it has been
     *  suspended when the suspendUntil date is
     *  reached and the corresponding parameter is set on
     *  the individual tasks of this template
     *  (supportsClaimIfSuspended is dependent on
     *  this attribute)
     * 
     * @param supportsClaimIfSuspended the value of field
     * 'SupportsClaimIfSuspended'.
     */
    public void setSupportsClaimIfSuspended(final java.lang.Boolean supportsClaimIfSuspended)
    {
        this._supportsClaimIfSuspended = supportsClaimIfSuspended;
    } //-- void setSupportsClaimIfSuspended(java.lang.Boolean) 

    /**
     * Sets the value of field 'supportsDelegation'. The field
     * 'supportsDelegation' has the following description:
     * indicating the possibility of task
     *  delegation for tasks which are created out
     *  of this task template unless the
     *  contextAuthorizationOfOwner is set to either none or
     *  initiator
     * 
     * @param supportsDelegation the value of field
     * 'SupportsDelegation'.
     */
    public void setSupportsDelegation(final java.lang.Boolean supportsDelegation)
    {
        this._supportsDelegation = supportsDelegation;
    } //-- void setSupportsDelegation(java.lang.Boolean) 

    /**
     * Sets the value of field 'supportsFollowOnTasks'. The field
     * 'supportsFollowOnTasks' has the following description: IS
     * 
     * @param supportsFollowOnTasks the value of field
     * 'SupportsFollowOnTasks'.
     */
    public void setSupportsFollowOnTasks(final java.lang.Boolean supportsFollowOnTasks)
    {
        this._supportsFollowOnTasks = supportsFollowOnTasks;
    } //-- void setSupportsFollowOnTasks(java.lang.Boolean) 

    /**
     * Sets the value of field 'supportsSubTasks'. The field
     * 'supportsSubTasks' has the following description: trigger
     *  indicating if this task can have sub-tasks unless the
     *  contextAuthorizationOfOwner is set to either none or
     *  initiator.
     * 
     * @param supportsSubTasks the value of field 'SupportsSubTasks'
     */
    public void setSupportsSubTasks(final java.lang.Boolean supportsSubTasks)
    {
        this._supportsSubTasks = supportsSubTasks;
    } //-- void setSupportsSubTasks(java.lang.Boolean) 

    /**
     * Sets the value of field 'tktid'. The field 'tktid' has the
     * following description: Universally unique id (UUID) of the
     * task template
     * 
     * @param tktid the value of field 'Tktid'.
     */
    public void setTktid(final java.lang.String tktid)
    {
        this._tktid = tktid;
    } //-- void setTktid(java.lang.String) 

    /**
     * Sets the value of field 'type'. The field 'type' has the
     * following description: the nature of the task: action or
     * collaboration
     * 
     * @param type the value of field 'Type'.
     */
    public void setType(final java.lang.String type)
    {
        this._type = type;
    } //-- void setType(java.lang.String) 

    /**
     * Sets the value of field 'validFromTime'. The field
     * 'validFromTime' has the following description: the timestamp
     * as of which the task template can be used
     * 
     * @param validFromTime the value of field 'ValidFromTime'.
     */
    public void setValidFromTime(final java.sql.Timestamp validFromTime)
    {
        // Keeps the caller's Timestamp reference rather than a copy, so later changes the caller
        // makes to that object show through here. Null clears the value.
        this._validFromTime = validFromTime;
    } //-- void setValidFromTime(java.sql.Timestamp) 

    /**
     * Method unmarshalTaskTemplateType.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.TaskTemplateType
     */
    public static bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.TaskTemplateType unmarshalTaskTemplateType(
            final java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The cast cannot fail on a successful call, because the class passed to Unmarshaller
        // fixes the type of the result. Anything the input does not set keeps its constructor
        // value: null fields and an empty anyObject list.
        return (bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.TaskTemplateType) Unmarshaller.unmarshal(bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.TaskTemplateType.class, reader);
    } //-- bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.TaskTemplateType unmarshalTaskTemplateType(java.io.Reader) 

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is built on every call and checks this object against the rules recorded
        // for its class, throwing on a violation. No setter runs this, so an object can hold
        // invalid values until validate, isValid or marshal is called.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
