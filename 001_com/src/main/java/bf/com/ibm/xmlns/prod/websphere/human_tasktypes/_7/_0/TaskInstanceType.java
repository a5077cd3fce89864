/*
 * Holds one task instance record as a mutable, serializable bean that Castor turns into XML and
 * reads back from it. Most fields are nullable wrappers, strings and timestamps, each with a plain
 * getter and setter, so an unset value stays null and is not replaced by a default. One list, kept
 * in a Vector, holds any number of extra objects, with methods to add, insert, replace, remove,
 * count and enumerate them. The class writes itself out through the Castor Marshaller, is rebuilt
 * through the static unmarshal factory, and is checked with a Castor Validator through validate or
 * isValid.
 */
package bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0;

/**
 * Every field starts as null except the extra-object list. Callers must check for null before
 * using a value. Nothing is synchronized except the Vector's own calls, so an instance shared
 * across threads needs outside locking when a field and the list must change together.
 */
public class TaskInstanceType implements java.io.Serializable {

	/**
	 * Read through getTkiid and written through setTkiid. The value is kept exactly as given, and
	 * nothing in this class checks its format or whether it is empty.
	 */
	private java.lang.String _tkiid;

	private java.lang.String _name;

	private java.lang.String _namespaceName;

	private java.lang.String _definitionName;

	private java.lang.String _definitionNamespace;

	private java.lang.String _substitutionPolicy;

	/**
	 * The display name and description keep the LocalizedTextsType object passed to the setter,
	 * not a copy. Changing that object later changes what this instance holds and what it
	 * marshals.
	 */
	private bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.LocalizedTextsType _displayName;

	private bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.LocalizedTextsType _description;

	private java.lang.String _kind;

	private java.lang.String _originator;

	private java.lang.String _starter;

	private java.lang.String _owner;

	private java.lang.String _taskTemplateID;

	private java.lang.String _taskTemplateName;

	private java.lang.String _type;

	private java.lang.String _state;

	/**
	 * Flags are java.lang.Boolean, not boolean, so there are three states: TRUE, FALSE and null
	 * for unset. Writing if (getIsSuspended()) throws NullPointerException when the flag was never
	 * set, so compare with Boolean.TRUE.equals(...) instead.
	 */
	private java.lang.Boolean _isSuspended;

	private java.lang.Boolean _isWaitingForSubTask;

	private java.lang.Boolean _isEscalated;

	private java.lang.Boolean _isAdHoc;

	private java.lang.Boolean _isInline;

	private java.lang.Boolean _isBusinessRelevant;

	/**
	 * Durations are kept as raw strings. No parsing, unit conversion or range check happens here,
	 * so an invalid value is only found later, if at all.
	 */
	private java.lang.String _durationUntilDeleted;

	private java.lang.String _durationUntilDue;

	private java.lang.String _durationUntilExpires;

	/**
	 * Priority is an Integer, so null means no priority was set. Unboxing it into an int before
	 * checking for null throws NullPointerException.
	 */
	private java.lang.Integer _priority;

	private java.lang.Boolean _supportsAutomaticClaim;

	private java.lang.Boolean _supportsDelegation;

	private java.lang.Boolean _supportsSubTasks;

	private java.lang.Boolean _supportsFollowOnTasks;

	private java.lang.Boolean _supportsClaimIfSuspended;

	private java.lang.String _contextAuthorizationOfOwner;

	private java.lang.String _eventHandlerName;

	private java.lang.String _containmentContextID;

	private java.lang.String _parentContextID;

	private java.lang.String _applicationDefaultsID;

	private java.lang.String _topLevelTaskID;

	private java.lang.String _followOnTaskID;

	/**
	 * Timestamp fields keep the caller's object by reference. java.sql.Timestamp is mutable, so
	 * calling setTime or setNanos on the passed object later also changes this record.
	 */
	private java.sql.Timestamp _startTime;

	private java.sql.Timestamp _dueTime;

	private java.sql.Timestamp _activationTime;

	private java.sql.Timestamp _firstActivationTime;

	private java.sql.Timestamp _completionTime;

	private java.sql.Timestamp _lastModificationTime;

	private java.sql.Timestamp _lastStateChangeTime;

	private java.sql.Timestamp _resumptionTime;

	private java.lang.String _autoDeletionMode;

	private java.lang.String _applicationName;

	private java.lang.String _assignmentType;

	private java.sql.Timestamp _deletionTime;

	private java.sql.Timestamp _expirationTime;

	private java.lang.String _inheritedAuthorization;

	private java.lang.String _inputType;

	private java.lang.String _outputType;

	private java.lang.String _positionInHierarchy;

	/**
	 * The updateable flags are stored separately from the values they describe. A setter such as
	 * setName works the same whatever isNameUpdateable holds, because nothing in this class reads
	 * these flags.
	 */
	private java.lang.Boolean _isBusinessRelevanceUpdatable;

	private java.lang.Boolean _isChild;

	private java.lang.Boolean _isContextAuthorizationOfOwnerUpdateable;

	private java.lang.Boolean _isDeletionTimeUpdateable;

	private java.lang.Boolean _isDescriptionUpdateable;

	private java.lang.Boolean _isDisplayNameUpdateable;

	private java.lang.Boolean _isDueTimeUpdateable;

	private java.lang.Boolean _isDurationUntilDeletedUpdateable;

	private java.lang.Boolean _isDurationUntilDueUpdateable;

	private java.lang.Boolean _isDurationUntilExpiresUpdateable;

	private java.lang.Boolean _isEscalatedUpdateable;

	private java.lang.Boolean _isEventHandlerNameUpdateable;

	private java.lang.Boolean _isExpirationTimeUpdateable;

	private java.lang.Boolean _isNamespaceUpdateable;

	private java.lang.Boolean _isNameUpdateable;

	private java.lang.Boolean _isParentContextIDUpdateable;

	private java.lang.Boolean _isPriorityUpdateable;

	private java.lang.Boolean _isSupportsClaimIfSuspendedUpdateable;

	private java.lang.Boolean _isSupportsDelegationUpdateable;

	private java.lang.Boolean _isSupportsFollowOnTasksUpdateable;

	private java.lang.Boolean _isSupportsSubtasksUpdateable;

	private java.lang.Boolean _isTypeUpdateable;

	/**
	 * Kept like the other fields, with a getter and setter and no logic, and null until
	 * setEndOfV7000 is called.
	 */
	private bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.SeparatorType _endOfV7000;

	/**
	 * Created once with the instance and never reassigned, since setAnyObject(Object[]) clears and
	 * refills this same Vector. The list is therefore never null, and its elements may be of any
	 * type, including null. Each Vector call is synchronized on the vector by itself, but a
	 * sequence of calls is not.
	 */
	private java.util.Vector _anyObject = new java.util.Vector();

	/**
	 * Appends at the end through addElement. No index is involved, so the declared
	 * IndexOutOfBoundsException does not come from this path. Duplicates and null are kept.
	 */
	public void addAnyObject(java.lang.Object vAnyObject)
			throws java.lang.IndexOutOfBoundsException {
		_anyObject.addElement(vAnyObject);
	}

	/**
	 * Inserts before the element now at index and shifts it and the later ones up by one. Valid
	 * indexes are 0 to size inclusive. For example, with two elements, index 2 appends and index 3
	 * makes Vector throw ArrayIndexOutOfBoundsException.
	 */
	public void addAnyObject(int index, java.lang.Object vAnyObject)
			throws java.lang.IndexOutOfBoundsException {
		_anyObject.add(index, vAnyObject);
	}

	/**
	 * The Enumeration reads the backing Vector itself, not a snapshot. Adding or removing elements
	 * while it is being walked changes what it returns later, and Vector's Enumeration does not
	 * throw ConcurrentModificationException for this.
	 */
	public java.util.Enumeration enumerateAnyObject() {
		return _anyObject.elements();
	}

	public java.sql.Timestamp getActivationTime() {
		return this._activationTime;
	}

	/**
	 * Checks the range here so the error message can name the valid range. For example, with three
	 * elements, index 5 gives "getAnyObject: Index value '5' not in range [0..2]". An empty list
	 * always throws, and its message reads "[0..-1]".
	 */
	public java.lang.Object getAnyObject(int index)
			throws java.lang.IndexOutOfBoundsException {
		if (index >= 0 && index < _anyObject.size()) {
			return _anyObject.get(index);
		}

		throw new java.lang.IndexOutOfBoundsException(
				"getAnyObject: Index value '" + index + "' not in range [0.."
						+ (_anyObject.size() - 1) + "]");
	}

	/**
	 * Passing a zero-length array makes toArray allocate a new Object[] of the current size, or
	 * return the empty array itself when the list is empty. Replacing entries in the returned
	 * array does not change the list, but the elements in it are the same objects the list holds.
	 */
	public java.lang.Object[] getAnyObject() {
		java.lang.Object[] array = new java.lang.Object[0];
		return _anyObject.toArray(array);
	}

	/**
	 * Gives the upper bound for getAnyObject(int) and setAnyObject(int, Object), whose valid
	 * indexes are 0 to this value minus one.
	 */
	public int getAnyObjectCount() {
		return _anyObject.size();
	}

	public java.lang.String getApplicationDefaultsID() {
		return this._applicationDefaultsID;
	}

	public java.lang.String getApplicationName() {
		return this._applicationName;
	}

	public java.lang.String getAssignmentType() {
		return this._assignmentType;
	}

	public java.lang.String getAutoDeletionMode() {
		return this._autoDeletionMode;
	}

	public java.sql.Timestamp getCompletionTime() {
		return this._completionTime;
	}

	public java.lang.String getContainmentContextID() {
		return this._containmentContextID;
	}

	public java.lang.String getContextAuthorizationOfOwner() {
		return this._contextAuthorizationOfOwner;
	}

	public java.lang.String getDefinitionName() {
		return this._definitionName;
	}

	public java.lang.String getDefinitionNamespace() {
		return this._definitionNamespace;
	}

	public java.sql.Timestamp getDeletionTime() {
		return this._deletionTime;
	}

	public bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.LocalizedTextsType getDescription() {
		return this._description;
	}

	public bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.LocalizedTextsType getDisplayName() {
		return this._displayName;
	}

	public java.sql.Timestamp getDueTime() {
		return this._dueTime;
	}

	public java.lang.String getDurationUntilDeleted() {
		return this._durationUntilDeleted;
	}

	public java.lang.String getDurationUntilDue() {
		return this._durationUntilDue;
	}

	public java.lang.String getDurationUntilExpires() {
		return this._durationUntilExpires;
	}

	public bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.SeparatorType getEndOfV7000() {
		return this._endOfV7000;
	}

	public java.lang.String getEventHandlerName() {
		return this._eventHandlerName;
	}

	public java.sql.Timestamp getExpirationTime() {
		return this._expirationTime;
	}

	public java.sql.Timestamp getFirstActivationTime() {
		return this._firstActivationTime;
	}

	public java.lang.String getFollowOnTaskID() {
		return this._followOnTaskID;
	}

	public java.lang.String getInheritedAuthorization() {
		return this._inheritedAuthorization;
	}

	public java.lang.String getInputType() {
		return this._inputType;
	}

	/**
	 * Returns the Boolean as stored, possibly null. isIsAdHoc returns the same field, so both
	 * accessors always agree.
	 */
	public java.lang.Boolean getIsAdHoc() {
		return this._isAdHoc;
	}

	public java.lang.Boolean getIsBusinessRelevanceUpdatable() {
		return this._isBusinessRelevanceUpdatable;
	}

	public java.lang.Boolean getIsBusinessRelevant() {
		return this._isBusinessRelevant;
	}

	public java.lang.Boolean getIsChild() {
		return this._isChild;
	}

	public java.lang.Boolean getIsContextAuthorizationOfOwnerUpdateable() {
		return this._isContextAuthorizationOfOwnerUpdateable;
	}

	public java.lang.Boolean getIsDeletionTimeUpdateable() {
		return this._isDeletionTimeUpdateable;
	}

	public java.lang.Boolean getIsDescriptionUpdateable() {
		return this._isDescriptionUpdateable;
	}

	public java.lang.Boolean getIsDisplayNameUpdateable() {
		return this._isDisplayNameUpdateable;
	}

	public java.lang.Boolean getIsDueTimeUpdateable() {
		return this._isDueTimeUpdateable;
	}

	public java.lang.Boolean getIsDurationUntilDeletedUpdateable() {
		return this._isDurationUntilDeletedUpdateable;
	}

	public java.lang.Boolean getIsDurationUntilDueUpdateable() {
		return this._isDurationUntilDueUpdateable;
	}

	public java.lang.Boolean getIsDurationUntilExpiresUpdateable() {
		return this._isDurationUntilExpiresUpdateable;
	}

	public java.lang.Boolean getIsEscalated() {
		return this._isEscalated;
	}

	public java.lang.Boolean getIsEscalatedUpdateable() {
		return this._isEscalatedUpdateable;
	}

	public java.lang.Boolean getIsEventHandlerNameUpdateable() {
		return this._isEventHandlerNameUpdateable;
	}

	public java.lang.Boolean getIsExpirationTimeUpdateable() {
		return this._isExpirationTimeUpdateable;
	}

	public java.lang.Boolean getIsInline() {
		return this._isInline;
	}

	public java.lang.Boolean getIsNameUpdateable() {
		return this._isNameUpdateable;
	}

	public java.lang.Boolean getIsNamespaceUpdateable() {
		return this._isNamespaceUpdateable;
	}

	public java.lang.Boolean getIsParentContextIDUpdateable() {
		return this._isParentContextIDUpdateable;
	}

	public java.lang.Boolean getIsPriorityUpdateable() {
		return this._isPriorityUpdateable;
	}

	public java.lang.Boolean getIsSupportsClaimIfSuspendedUpdateable() {
		return this._isSupportsClaimIfSuspendedUpdateable;
	}

	public java.lang.Boolean getIsSupportsDelegationUpdateable() {
		return this._isSupportsDelegationUpdateable;
	}

	public java.lang.Boolean getIsSupportsFollowOnTasksUpdateable() {
		return this._isSupportsFollowOnTasksUpdateable;
	}

	public java.lang.Boolean getIsSupportsSubtasksUpdateable() {
		return this._isSupportsSubtasksUpdateable;
	}

	public java.lang.Boolean getIsSuspended() {
		return this._isSuspended;
	}

	public java.lang.Boolean getIsTypeUpdateable() {
		return this._isTypeUpdateable;
	}

	public java.lang.Boolean getIsWaitingForSubTask() {
		return this._isWaitingForSubTask;
	}

	public java.lang.String getKind() {
		return this._kind;
	}

	public java.sql.Timestamp getLastModificationTime() {
		return this._lastModificationTime;
	}

	public java.sql.Timestamp getLastStateChangeTime() {
		return this._lastStateChangeTime;
	}

	public java.lang.String getName() {
		return this._name;
	}

	public java.lang.String getNamespaceName() {
		return this._namespaceName;
	}

	public java.lang.String getOriginator() {
		return this._originator;
	}

	public java.lang.String getOutputType() {
		return this._outputType;
	}

	public java.lang.String getOwner() {
		return this._owner;
	}

	public java.lang.String getParentContextID() {
		return this._parentContextID;
	}

	public java.lang.String getPositionInHierarchy() {
		return this._positionInHierarchy;
	}

	/**
	 * May return null. Nothing limits the stored value, so any int from the setter comes back
	 * unchanged.
	 */
	public java.lang.Integer getPriority() {
		return this._priority;
	}

	public java.sql.Timestamp getResumptionTime() {
		return this._resumptionTime;
	}

	public java.sql.Timestamp getStartTime() {
		return this._startTime;
	}

	public java.lang.String getStarter() {
		return this._starter;
	}

	public java.lang.String getState() {
		return this._state;
	}

	public java.lang.String getSubstitutionPolicy() {
		return this._substitutionPolicy;
	}

	public java.lang.Boolean getSupportsAutomaticClaim() {
		return this._supportsAutomaticClaim;
	}

	public java.lang.Boolean getSupportsClaimIfSuspended() {
		return this._supportsClaimIfSuspended;
	}

	public java.lang.Boolean getSupportsDelegation() {
		return this._supportsDelegation;
	}

	public java.lang.Boolean getSupportsFollowOnTasks() {
		return this._supportsFollowOnTasks;
	}

	public java.lang.Boolean getSupportsSubTasks() {
		return this._supportsSubTasks;
	}

	public java.lang.String getTaskTemplateID() {
		return this._taskTemplateID;
	}

	public java.lang.String getTaskTemplateName() {
		return this._taskTemplateName;
	}

	public java.lang.String getTkiid() {
		return this._tkiid;
	}

	public java.lang.String getTopLevelTaskID() {
		return this._topLevelTaskID;
	}

	public java.lang.String getType() {
		return this._type;
	}

	/**
	 * Reads the same field as getIsAdHoc. Each isIs method in this run matches the getIs method of
	 * the same name and returns the wrapper, not a primitive, so it can return null.
	 */
	public java.lang.Boolean isIsAdHoc() {
		return this._isAdHoc;
	}

	public java.lang.Boolean isIsBusinessRelevanceUpdatable() {
		return this._isBusinessRelevanceUpdatable;
	}

	public java.lang.Boolean isIsBusinessRelevant() {
		return this._isBusinessRelevant;
	}

	public java.lang.Boolean isIsChild() {
		return this._isChild;
	}

	public java.lang.Boolean isIsContextAuthorizationOfOwnerUpdateable() {
		return this._isContextAuthorizationOfOwnerUpdateable;
	}

	public java.lang.Boolean isIsDeletionTimeUpdateable() {
		return this._isDeletionTimeUpdateable;
	}

	public java.lang.Boolean isIsDescriptionUpdateable() {
		return this._isDescriptionUpdateable;
	}

	public java.lang.Boolean isIsDisplayNameUpdateable() {
		return this._isDisplayNameUpdateable;
	}

	public java.lang.Boolean isIsDueTimeUpdateable() {
		return this._isDueTimeUpdateable;
	}

	public java.lang.Boolean isIsDurationUntilDeletedUpdateable() {
		return this._isDurationUntilDeletedUpdateable;
	}

	public java.lang.Boolean isIsDurationUntilDueUpdateable() {
		return this._isDurationUntilDueUpdateable;
	}

	public java.lang.Boolean isIsDurationUntilExpiresUpdateable() {
		return this._isDurationUntilExpiresUpdateable;
	}

	public java.lang.Boolean isIsEscalated() {
		return this._isEscalated;
	}

	public java.lang.Boolean isIsEscalatedUpdateable() {
		return this._isEscalatedUpdateable;
	}

	public java.lang.Boolean isIsEventHandlerNameUpdateable() {
		return this._isEventHandlerNameUpdateable;
	}

	public java.lang.Boolean isIsExpirationTimeUpdateable() {
		return this._isExpirationTimeUpdateable;
	}

	public java.lang.Boolean isIsInline() {
		return this._isInline;
	}

	public java.lang.Boolean isIsNameUpdateable() {
		return this._isNameUpdateable;
	}

	public java.lang.Boolean isIsNamespaceUpdateable() {
		return this._isNamespaceUpdateable;
	}

	public java.lang.Boolean isIsParentContextIDUpdateable() {
		return this._isParentContextIDUpdateable;
	}

	public java.lang.Boolean isIsPriorityUpdateable() {
		return this._isPriorityUpdateable;
	}

	public java.lang.Boolean isIsSupportsClaimIfSuspendedUpdateable() {
		return this._isSupportsClaimIfSuspendedUpdateable;
	}

	public java.lang.Boolean isIsSupportsDelegationUpdateable() {
		return this._isSupportsDelegationUpdateable;
	}

	public java.lang.Boolean isIsSupportsFollowOnTasksUpdateable() {
		return this._isSupportsFollowOnTasksUpdateable;
	}

	public java.lang.Boolean isIsSupportsSubtasksUpdateable() {
		return this._isSupportsSubtasksUpdateable;
	}

	public java.lang.Boolean isIsSuspended() {
		return this._isSuspended;
	}

	public java.lang.Boolean isIsTypeUpdateable() {
		return this._isTypeUpdateable;
	}

	public java.lang.Boolean isIsWaitingForSubTask() {
		return this._isWaitingForSubTask;
	}

	/**
	 * Returns the same field as getSupportsAutomaticClaim. This and the four isSupports accessors
	 * after it each match a getSupports method and return null when the flag is unset.
	 */
	public java.lang.Boolean isSupportsAutomaticClaim() {
		return this._supportsAutomaticClaim;
	}

	public java.lang.Boolean isSupportsClaimIfSuspended() {
		return this._supportsClaimIfSuspended;
	}

	public java.lang.Boolean isSupportsDelegation() {
		return this._supportsDelegation;
	}

	public java.lang.Boolean isSupportsFollowOnTasks() {
		return this._supportsFollowOnTasks;
	}

	public java.lang.Boolean isSupportsSubTasks() {
		return this._supportsSubTasks;
	}

	/**
	 * Calls validate and turns only a Castor ValidationException into false. Any other exception
	 * thrown during validation still reaches the caller. The rules checked are whatever the Castor
	 * Validator applies to this class, as there are no checks of its own here.
	 */
	public boolean isValid() {
		try {
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	/**
	 * Hands the whole object to Castor's static Marshaller, which writes XML to the given Writer.
	 * Its throws clause lists MarshalException and ValidationException, so a caller must handle
	 * both even after checking isValid.
	 */
	public void marshal(java.io.Writer out)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, out);
	}

	/**
	 * Same marshalling as the Writer version, but sends SAX events to the handler instead of text.
	 * This lets the XML be written straight into another SAX pipeline. This variant also declares
	 * IOException.
	 */
	public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException,
			org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, handler);
	}

	/**
	 * Empties the list in place. getAnyObjectCount then returns 0, and an Enumeration taken
	 * earlier sees no further elements.
	 */
	public void removeAllAnyObject() {
		_anyObject.clear();
	}

	/**
	 * Removes only the first element equal to the argument, as Vector.remove(Object) uses equals.
	 * For example, [a, b, a] minus a leaves [b, a]. The result is false when no element matches,
	 * and the list is then unchanged.
	 */
	public boolean removeAnyObject(java.lang.Object vAnyObject) {
		boolean removed = _anyObject.remove(vAnyObject);
		return removed;
	}

	/**
	 * Uses Vector's own bounds check, so a bad index throws ArrayIndexOutOfBoundsException without
	 * the range message the get and set methods build. The elements after the removed one shift
	 * down by one index.
	 */
	public java.lang.Object removeAnyObjectAt(int index) {
		java.lang.Object obj = _anyObject.remove(index);
		return obj;
	}

	/**
	 * Stores the given Timestamp reference, and null clears the value. The same applies to every
	 * Timestamp setter below.
	 */
	public void setActivationTime(java.sql.Timestamp activationTime) {
		this._activationTime = activationTime;
	}

	/**
	 * Replaces an existing element only. Index size is rejected here although addAnyObject(int,
	 * Object) accepts it, so use addAnyObject to grow the list.
	 */
	public void setAnyObject(int index, java.lang.Object vAnyObject)
			throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index >= 0 && index < _anyObject.size()) {
			_anyObject.set(index, vAnyObject);
		} else {
			throw new java.lang.IndexOutOfBoundsException(
					"setAnyObject: Index value '" + index
							+ "' not in range [0.." + (_anyObject.size() - 1)
							+ "]");
		}
	}

	/**
	 * Replaces the whole list with the array's contents, in the same order. The array itself is
	 * not kept, so later changes to it do not reach this object. Passing null clears the list
	 * first and then throws NullPointerException when the loop reads length, which leaves the list
	 * empty.
	 */
	public void setAnyObject(java.lang.Object[] vAnyObjectArray) {
		// -- copy array
		_anyObject.clear();

		// Copies one element at a time, so null entries and duplicates in the array are kept as
		// they are.
		for (int i = 0; i < vAnyObjectArray.length; i++) {
			_anyObject.add(vAnyObjectArray[i]);
		}
	}

	public void setApplicationDefaultsID(java.lang.String applicationDefaultsID) {
		this._applicationDefaultsID = applicationDefaultsID;
	}

	public void setApplicationName(java.lang.String applicationName) {
		this._applicationName = applicationName;
	}

	public void setAssignmentType(java.lang.String assignmentType) {
		this._assignmentType = assignmentType;
	}

	public void setAutoDeletionMode(java.lang.String autoDeletionMode) {
		this._autoDeletionMode = autoDeletionMode;
	}

	public void setCompletionTime(java.sql.Timestamp completionTime) {
		this._completionTime = completionTime;
	}

	public void setContainmentContextID(java.lang.String containmentContextID) {
		this._containmentContextID = containmentContextID;
	}

	public void setContextAuthorizationOfOwner(java.lang.String contextAuthorizationOfOwner) {
		this._contextAuthorizationOfOwner = contextAuthorizationOfOwner;
	}

	public void setDefinitionName(java.lang.String definitionName) {
		this._definitionName = definitionName;
	}

	public void setDefinitionNamespace(java.lang.String definitionNamespace) {
		this._definitionNamespace = definitionNamespace;
	}

	public void setDeletionTime(java.sql.Timestamp deletionTime) {
		this._deletionTime = deletionTime;
	}

	/**
	 * Stores the reference, not a copy, and null removes the description. setDisplayName below
	 * works the same way.
	 */
	public void setDescription(bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.LocalizedTextsType description) {
		this._description = description;
	}

	public void setDisplayName(bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.LocalizedTextsType displayName) {
		this._displayName = displayName;
	}

	public void setDueTime(java.sql.Timestamp dueTime) {
		this._dueTime = dueTime;
	}

	public void setDurationUntilDeleted(java.lang.String durationUntilDeleted) {
		this._durationUntilDeleted = durationUntilDeleted;
	}

	public void setDurationUntilDue(java.lang.String durationUntilDue) {
		this._durationUntilDue = durationUntilDue;
	}

	public void setDurationUntilExpires(java.lang.String durationUntilExpires) {
		this._durationUntilExpires = durationUntilExpires;
	}

	/**
	 * Stores the SeparatorType as given. Nothing here reads its contents.
	 */
	public void setEndOfV7000(bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.SeparatorType endOfV7000) {
		this._endOfV7000 = endOfV7000;
	}

	public void setEventHandlerName(java.lang.String eventHandlerName) {
		this._eventHandlerName = eventHandlerName;
	}

	public void setExpirationTime(java.sql.Timestamp expirationTime) {
		this._expirationTime = expirationTime;
	}

	public void setFirstActivationTime(java.sql.Timestamp firstActivationTime) {
		this._firstActivationTime = firstActivationTime;
	}

	public void setFollowOnTaskID(java.lang.String followOnTaskID) {
		this._followOnTaskID = followOnTaskID;
	}

	public void setInheritedAuthorization(java.lang.String inheritedAuthorization) {
		this._inheritedAuthorization = inheritedAuthorization;
	}

	public void setInputType(java.lang.String inputType) {
		this._inputType = inputType;
	}

	public void setIsAdHoc(java.lang.Boolean isAdHoc) {
		this._isAdHoc = isAdHoc;
	}

	public void setIsBusinessRelevanceUpdatable(java.lang.Boolean isBusinessRelevanceUpdatable) {
		this._isBusinessRelevanceUpdatable = isBusinessRelevanceUpdatable;
	}

	public void setIsBusinessRelevant(java.lang.Boolean isBusinessRelevant) {
		this._isBusinessRelevant = isBusinessRelevant;
	}

	public void setIsChild(java.lang.Boolean isChild) {
		this._isChild = isChild;
	}

	public void setIsContextAuthorizationOfOwnerUpdateable(java.lang.Boolean isContextAuthorizationOfOwnerUpdateable) {
		this._isContextAuthorizationOfOwnerUpdateable = isContextAuthorizationOfOwnerUpdateable;
	}

	public void setIsDeletionTimeUpdateable(java.lang.Boolean isDeletionTimeUpdateable) {
		this._isDeletionTimeUpdateable = isDeletionTimeUpdateable;
	}

	public void setIsDescriptionUpdateable(java.lang.Boolean isDescriptionUpdateable) {
		this._isDescriptionUpdateable = isDescriptionUpdateable;
	}

	public void setIsDisplayNameUpdateable(java.lang.Boolean isDisplayNameUpdateable) {
		this._isDisplayNameUpdateable = isDisplayNameUpdateable;
	}

	public void setIsDueTimeUpdateable(java.lang.Boolean isDueTimeUpdateable) {
		this._isDueTimeUpdateable = isDueTimeUpdateable;
	}

	public void setIsDurationUntilDeletedUpdateable(java.lang.Boolean isDurationUntilDeletedUpdateable) {
		this._isDurationUntilDeletedUpdateable = isDurationUntilDeletedUpdateable;
	}

	public void setIsDurationUntilDueUpdateable(java.lang.Boolean isDurationUntilDueUpdateable) {
		this._isDurationUntilDueUpdateable = isDurationUntilDueUpdateable;
	}

	public void setIsDurationUntilExpiresUpdateable(java.lang.Boolean isDurationUntilExpiresUpdateable) {
		this._isDurationUntilExpiresUpdateable = isDurationUntilExpiresUpdateable;
	}

	public void setIsEscalated(java.lang.Boolean isEscalated) {
		this._isEscalated = isEscalated;
	}

	public void setIsEscalatedUpdateable(java.lang.Boolean isEscalatedUpdateable) {
		this._isEscalatedUpdateable = isEscalatedUpdateable;
	}

	public void setIsEventHandlerNameUpdateable(java.lang.Boolean isEventHandlerNameUpdateable) {
		this._isEventHandlerNameUpdateable = isEventHandlerNameUpdateable;
	}

	public void setIsExpirationTimeUpdateable(java.lang.Boolean isExpirationTimeUpdateable) {
		this._isExpirationTimeUpdateable = isExpirationTimeUpdateable;
	}

	public void setIsInline(java.lang.Boolean isInline) {
		this._isInline = isInline;
	}

	public void setIsNameUpdateable(java.lang.Boolean isNameUpdateable) {
		this._isNameUpdateable = isNameUpdateable;
	}

	public void setIsNamespaceUpdateable(java.lang.Boolean isNamespaceUpdateable) {
		this._isNamespaceUpdateable = isNamespaceUpdateable;
	}

	public void setIsParentContextIDUpdateable(java.lang.Boolean isParentContextIDUpdateable) {
		this._isParentContextIDUpdateable = isParentContextIDUpdateable;
	}

	public void setIsPriorityUpdateable(java.lang.Boolean isPriorityUpdateable) {
		this._isPriorityUpdateable = isPriorityUpdateable;
	}

	public void setIsSupportsClaimIfSuspendedUpdateable(java.lang.Boolean isSupportsClaimIfSuspendedUpdateable) {
		this._isSupportsClaimIfSuspendedUpdateable = isSupportsClaimIfSuspendedUpdateable;
	}

	public void setIsSupportsDelegationUpdateable(java.lang.Boolean isSupportsDelegationUpdateable) {
		this._isSupportsDelegationUpdateable = isSupportsDelegationUpdateable;
	}

	public void setIsSupportsFollowOnTasksUpdateable(java.lang.Boolean isSupportsFollowOnTasksUpdateable) {
		this._isSupportsFollowOnTasksUpdateable = isSupportsFollowOnTasksUpdateable;
	}

	public void setIsSupportsSubtasksUpdateable(java.lang.Boolean isSupportsSubtasksUpdateable) {
		this._isSupportsSubtasksUpdateable = isSupportsSubtasksUpdateable;
	}

	public void setIsSuspended(java.lang.Boolean isSuspended) {
		this._isSuspended = isSuspended;
	}

	public void setIsTypeUpdateable(java.lang.Boolean isTypeUpdateable) {
		this._isTypeUpdateable = isTypeUpdateable;
	}

	public void setIsWaitingForSubTask(java.lang.Boolean isWaitingForSubTask) {
		this._isWaitingForSubTask = isWaitingForSubTask;
	}

	public void setKind(java.lang.String kind) {
		this._kind = kind;
	}

	public void setLastModificationTime(java.sql.Timestamp lastModificationTime) {
		this._lastModificationTime = lastModificationTime;
	}

	public void setLastStateChangeTime(java.sql.Timestamp lastStateChangeTime) {
		this._lastStateChangeTime = lastStateChangeTime;
	}

	public void setName(java.lang.String name) {
		this._name = name;
	}

	public void setNamespaceName(java.lang.String namespaceName) {
		this._namespaceName = namespaceName;
	}

	public void setOriginator(java.lang.String originator) {
		this._originator = originator;
	}

	public void setOutputType(java.lang.String outputType) {
		this._outputType = outputType;
	}

	public void setOwner(java.lang.String owner) {
		this._owner = owner;
	}

	public void setParentContextID(java.lang.String parentContextID) {
		this._parentContextID = parentContextID;
	}

	public void setPositionInHierarchy(java.lang.String positionInHierarchy) {
		this._positionInHierarchy = positionInHierarchy;
	}

	/**
	 * Accepts null to clear the priority. Nothing checks the range, so negative and very large
	 * values are stored unchanged.
	 */
	public void setPriority(java.lang.Integer priority) {
		this._priority = priority;
	}

	public void setResumptionTime(java.sql.Timestamp resumptionTime) {
		this._resumptionTime = resumptionTime;
	}

	public void setStartTime(java.sql.Timestamp startTime) {
		this._startTime = startTime;
	}

	public void setStarter(java.lang.String starter) {
		this._starter = starter;
	}

	public void setState(java.lang.String state) {
		this._state = state;
	}

	public void setSubstitutionPolicy(java.lang.String substitutionPolicy) {
		this._substitutionPolicy = substitutionPolicy;
	}

	public void setSupportsAutomaticClaim(java.lang.Boolean supportsAutomaticClaim) {
		this._supportsAutomaticClaim = supportsAutomaticClaim;
	}

	public void setSupportsClaimIfSuspended(java.lang.Boolean supportsClaimIfSuspended) {
		this._supportsClaimIfSuspended = supportsClaimIfSuspended;
	}

	public void setSupportsDelegation(java.lang.Boolean supportsDelegation) {
		this._supportsDelegation = supportsDelegation;
	}

	public void setSupportsFollowOnTasks(java.lang.Boolean supportsFollowOnTasks) {
		this._supportsFollowOnTasks = supportsFollowOnTasks;
	}

	public void setSupportsSubTasks(java.lang.Boolean supportsSubTasks) {
		this._supportsSubTasks = supportsSubTasks;
	}

	public void setTaskTemplateID(java.lang.String taskTemplateID) {
		this._taskTemplateID = taskTemplateID;
	}

	public void setTaskTemplateName(java.lang.String taskTemplateName) {
		this._taskTemplateName = taskTemplateName;
	}

	public void setTkiid(java.lang.String tkiid) {
		this._tkiid = tkiid;
	}

	public void setTopLevelTaskID(java.lang.String topLevelTaskID) {
		this._topLevelTaskID = topLevelTaskID;
	}

	public void setType(java.lang.String type) {
		this._type = type;
	}

	/**
	 * Builds a new instance from XML read from the reader, using Castor's Unmarshaller with this
	 * class as the target type. Malformed or unmappable input raises MarshalException, and input
	 * that fails Castor validation raises ValidationException.
	 */
	public static bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.TaskInstanceType unmarshalTaskInstanceType(
			java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		// Unmarshaller.unmarshal returns Object, so the result is cast back to this class, which
		// is the type requested in the call.
		return (bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.TaskInstanceType) org.exolab.castor.xml.Unmarshaller
				.unmarshal(
						bf.com.ibm.xmlns.prod.websphere.human_tasktypes._7._0.TaskInstanceType.class,
						reader);
	}

	/**
	 * Creates a new Castor Validator on each call, so validators hold no state from one call to
	 * the next. Returns normally when validation passes and throws ValidationException on the
	 * first failure it reports, which isValid turns into false.
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
