package com.oblatro.bankfusion.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.fennomex.bankfusion.servercommon.core.ObjectLocator;
import com.fennomex.bankfusion.utils.Tracer;
import com.oblatro.bankfusion.common.eventcode.EventHolder;

/**
 * The state a request carries while it runs: the data of the request, named objects the steps hand
 * to each other, the data passed to the next microflow, the local state of the running microflow,
 * the locator of the user, and the handleable errors of the running microflows (the errors a
 * microflow has an alternative path for, by microflow runtime id).
 */
public class BankFusionEnvironmentCommon implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	private Map data;

	private Map passedData;

	private Map localState;

	private ObjectLocator userLocn;

	private final Map<String, Object> objects = new HashMap<String, Object>();

	private final Map<String, List<EventHolder>> handleableErrors = new HashMap<String, List<EventHolder>>();

	/**
	 * @return the data of the request (tag id to value), the map itself
	 */
	public Map getData() {
		return data;
	}

	public void setData(Map data) {
		this.data = data;
	}

	/**
	 * @param key
	 *            name of the object
	 * @return the object stored under the name, or null
	 */
	public Object getObject(String key) {
		return objects.get(key);
	}

	/**
	 * Stores an object under a name, replacing any object stored under it.
	 */
	public void putObject(String key, Object value) {
		objects.put(key, value);
	}

	/**
	 * Removes the object stored under a name.
	 */
	public void removeObject(String key) {
		objects.remove(key);
	}

	/**
	 * @return the data passed to the microflow about to run, or null
	 */
	public Map getPassedData() {
		return passedData;
	}

	public void setPassedData(Map passedData) {
		this.passedData = passedData;
	}

	/**
	 * @return the local state of the running microflow, or null when it has none
	 */
	public Map getLocalState() {
		return localState;
	}

	public void setLocalState(Map localState) {
		this.localState = localState;
	}

	/**
	 * Drops the local state.
	 */
	public void removeLocalState() {
		localState = null;
	}

	/**
	 * @return the locator of the user the request runs for
	 */
	public ObjectLocator getUserLocn() {
		return userLocn;
	}

	public void setUserLocn(ObjectLocator userLocn) {
		this.userLocn = userLocn;
	}

	/**
	 * Records an error that a running microflow handles (has an alternative path for).
	 * 
	 * @param mfRuntimeId
	 *            runtime id of the microflow
	 * @param eventHolder
	 *            number and severity of the error
	 */
	public void addHandleableError(String mfRuntimeId, EventHolder eventHolder) {
		List<EventHolder> errors = handleableErrors.get(mfRuntimeId);
		if (errors == null) {
			errors = new ArrayList<EventHolder>();
			handleableErrors.put(mfRuntimeId, errors);
		}
		errors.add(eventHolder);
	}

	/**
	 * @param eventHolder
	 *            number and severity of an event
	 * @return whether a running microflow handles an error of that number and severity
	 */
	public boolean containsHandleableEvent(EventHolder eventHolder) {
		for (Iterator<List<EventHolder>> lists = handleableErrors.values().iterator(); lists.hasNext();) {
			if (lists.next().contains(eventHolder)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Forgets the handleable errors of one microflow.
	 * 
	 * @param mfRuntimeId
	 *            runtime id of the microflow
	 */
	public void clearHandleableErrors(String mfRuntimeId) {
		handleableErrors.remove(mfRuntimeId);
	}

	/**
	 * Forgets the handleable errors of all microflows.
	 */
	public void clearHandleableErrors() {
		handleableErrors.clear();
	}
}
