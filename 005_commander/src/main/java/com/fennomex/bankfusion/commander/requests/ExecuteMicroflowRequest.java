/*
 * Builds command 131, which runs a named microflow. Input tags, warning flags, a timeout and a
 * restartable flag are collected on the object. getCommandRequest then copies them into the
 * initialised request's data map, and createCommanderResponse wraps the returned data as output
 * tags. Both constructors install an ExecuteMicroflowExceptionHandler bound to this request, so
 * failures follow that handler's warning rules.
 */
package com.fennomex.bankfusion.commander.requests;

import com.oblatro.bankfusion.subsystem.messaging.webservice.ICommandRequester;
import com.oblatro.bankfusion.subsystem.messaging.webservice.ICommanderResponse;
import com.oblatro.bankfusion.subsystem.messaging.webservice.IUserToken;
import com.fennomex.bankfusion.commander.BankFusionCommanderManager;
import com.fennomex.bankfusion.commander.exceptions.handlers.ExecuteMicroflowExceptionHandler;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.microflow.TagValueObject;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Map;

public class ExecuteMicroflowRequest extends MicroflowRelatedRequest implements
		IExecuteMicroflowRequest {

	public static final String CVS_REVISION = "$Revision: 1.1.2.4 $";

	static {
		Tracer.register(CVS_REVISION);
	}

	private boolean suppressingPreviousWarnings = false;

	private boolean suppressingAllWarnings = false;

	/**
	 * Evaluated on each construction, so the timeout reflects the manager singleton's default at
	 * that moment until setTimesOutIn changes it.
	 */
	private int timesOutIn = BankFusionCommanderManager.getInstance().getDefaultMicroflowTimeOut();

	private boolean isMFRestartable = false;

	private Map<String, Object> inputTags = new HashMap<String, Object>();

	public ExecuteMicroflowRequest(String userId, String microflowName,
			ICommandRequester commandRequester) {
		super(userId, microflowName, commandRequester);
		setExceptionHandler(new ExecuteMicroflowExceptionHandler(this));
	}
	
	public ExecuteMicroflowRequest(IUserToken userToken, String microflowName,
			ICommandRequester commandRequester) {
		super(userToken, microflowName, commandRequester);
		setExceptionHandler(new ExecuteMicroflowExceptionHandler(this));
	}
	// Accesors

	public boolean isSuppressingPreviousWarnings() {
		return suppressingPreviousWarnings;
	}

	public void setSuppressingPreviousWarnings(boolean suppressingPreviousWarnings) {
		this.suppressingPreviousWarnings = suppressingPreviousWarnings;
	}

	public boolean isSuppressingAllWarnings() {
		return suppressingAllWarnings;
	}

	public void setSuppressingAllWarnings(boolean suppressingAllWarnings) {
		this.suppressingAllWarnings = suppressingAllWarnings;
	}

	public int getTimesOutIn() {
		return timesOutIn;
	}

	public void setTimesOutIn(int timesOutIn) {
		this.timesOutIn = timesOutIn;
	}

	public Map<String, Object> getInputTags() {
		return inputTags;
	}

	/**
	 * The given map is stored, not copied, so later addInputTag calls write into the caller's map.
	 * Passing null makes addInputTag and getCommandRequest throw NullPointerException.
	 */
	public void setInputTags(Map<String, Object> anInputTagMap) {
		this.inputTags = anInputTagMap;
	}

	public void addInputTag(String key, Object value) {

		this.inputTags.put(key, value);
	}

	// Complex-typed input tags are grouped in a nested map under the "281" entry.
	private Map<String, Object> getInputTagForComplexTypes() {
		// The nested map is created lazily on the first complex tag and reused afterwards. If a
		// plain tag was already stored under "281" with a non-Map value, this cast throws
		// ClassCastException.
		Map<String, Object> complexType = (Map) inputTags.get("281");
		if (complexType == null) {
			complexType = new HashMap<String, Object>();
			addInputTag("281", complexType);
		}
		return complexType;
	}

	/**
	 * The value stays as XML text plus a class name and goes into the nested map, not the top
	 * level. For example, addInputTag("amt", "<x/>", "java.math.BigDecimal") leaves inputTags as
	 * {"281": {"amt": TagValueObject}}.
	 */
	public void addInputTag(String key, String valueInXmlForm, String className) {
		TagValueObject tv = new TagValueObject();
		tv.setTagName(key);
		tv.setClassName(className);
		tv.setValue(valueInXmlForm);
		getInputTagForComplexTypes().put(key, tv);

	}

	protected ICommanderResponse createCommanderResponse() {
		IExecuteMicroflowResponse response = new ExecuteMicroflowResponse();
		// The raw cast assumes the response data is a map of output tag names to values.
		response.setOutputTags((Map) getResponseData());
		return (ICommanderResponse) response;
	}

	protected ICommandRequest getCommandRequest() {
		ICommandRequest request = getInitialisedCommandRequest();
		Map<String, Object> requestData = request.getData();
		// All input tags are copied, including the nested "281" map. The two keys put afterwards
		// overwrite any input tag with the same name.
		requestData.putAll(getInputTags());
		// Only the previous-warnings flag is sent here. suppressingAllWarnings is instead read by
		// the exception handlers, and timesOutIn is not added by this method.
		requestData.put("376", isSuppressingPreviousWarnings());
		requestData.put("isMFRestartable", isMFRestartable );
		return request;
	}

	public int getCommandId() {
		return 131;
	}

	public void setIsMFRestartable(boolean isMFRestartable) {
		this.isMFRestartable=isMFRestartable;		
	}
	public boolean isMFRestartable() {
		return this.isMFRestartable;		
	}

}
