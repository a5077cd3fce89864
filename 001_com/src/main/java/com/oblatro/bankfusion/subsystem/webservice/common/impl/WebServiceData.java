/*
 * Holds the inputs and outputs of one web service operation call: the service and operation names,
 * the request and response payloads, a timeout, a security flag with a WS-Security type, a
 * BankFusion header, a custom header and mapping information. It is a plain mutable holder with no
 * validation. Fields start as null, 0 or false until set, and the response payload stays null
 * until something stores a response.
 */
package com.oblatro.bankfusion.subsystem.webservice.common.impl;

import bf.com.oblatro.bankfusion.attributes.BFHeader;

import java.util.Map;

/**
 * Data structure used for the WebService Operation Invocation
 */

public class WebServiceData {

	/**
	 * Operation Name
	 */
	private String operationName =  null;

	/**
	 * Service Name
	 */
	private String serviceName = null;

	/**
	 * Request Pay load
	 */
	private Object requestPayLoad = null;

	/**
	 * Response Pay Load
	 * 
	 */
	private Object responsePayLoad = null;

	/**
	 * Time out period
	 */
	private int timeout = 0;

	/**
	 * Flag to indicate authentication check required
	 */
	private boolean securityCheckRequired = false;
	

	/**
	 * WS-Security type
	 */
	private String WSSecurityType =  null;
		
	/**
	 * BankFusion header
	 */ 
	private BFHeader header = null; 
	
	/**
	 * custom header
	 */ 
	private Object customHeader = null;
	
	/**
	 * Mapper information for mapping the HostHeader and Transactioncontext
	 */
	private Map mappingInfo = null;
	
	
	/**
	 * The WS-Security type is kept as a free-form string, and the setter does not check it against
	 * securityCheckRequired.
	 */
	public String getWSSecurityType() {
		return WSSecurityType;
	}
	public void setWSSecurityType(String type) {
		WSSecurityType = type;
	}

	/**
	 * The map is stored by reference and is not copied, so later changes made by the caller
	 * through the same Map show up here.
	 */
	public Map getMappingInfo() {
		return mappingInfo;
	}
	public void setMappingInfo(Map mappingInfo) {
		this.mappingInfo = mappingInfo;
	}
	
	/**
	 * Returns the object last passed to setCustomHeader, or null if it was never set.
	 */
	public Object geCustomHeader() {
		return customHeader;
	}

	public void setCustomHeader(Object customHeader) {
		this.customHeader = customHeader;
	}
	
	public String getOperationName() {
		return operationName;
	}

	public void setOperationName(String operationName) {
		this.operationName = operationName;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public Object getRequestPayLoad() {
		return requestPayLoad;
	}

	public void setRequestPayLoad(Object requestPayLoad) {
		this.requestPayLoad = requestPayLoad;
	}

	public Object getResponsePayLoad() {
		return responsePayLoad;
	}

	public void setResponsePayLoad(Object responsePayLoad) {
		this.responsePayLoad = responsePayLoad;
	}

	/**
	 * Stays 0 unless a timeout is explicitly set.
	 */
	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	/**
	 * Defaults to false, so no authentication check is flagged unless the setter is called.
	 */
	public boolean isSecurityCheckRequired() {
		return securityCheckRequired;
	}

	public void setSecurityCheckRequired(boolean securityCheckRequired) {
		this.securityCheckRequired = securityCheckRequired;
	}

	public BFHeader getHeader() {
		return header;
	}

	public void setHeader(BFHeader header) {
		this.header = header;
	}		
	
	
}
