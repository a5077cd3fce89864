/*
 * Sends a SOAP 1.1 request built from a WebServiceData to a remote service through Axis2, either
 * waiting for and converting the reply or sending a robust out-only message whose fault, if any,
 * goes to a callback. Each call validates the data and creates a new ServiceClient, engaging
 * Rampart UsernameToken security when required. It then resolves the endpoint from a WSDL URL or a
 * UDDI registry, builds an envelope with a BankFusion header, an optional custom header and the
 * marshalled payload, and records an audit entry. The instance fields hold per-call state shared
 * across these steps: the WSDL helper with its reused mapping-info map, the current client,
 * envelope, factory and header block. Failures are turned into BankFusion events through
 * WebServiceExceptionHandler, and the client's transport is cleaned up once the exchange ends.
 */
package com.oblatro.bankfusion.subsystem.webservice.runtime.impl;

import bf.com.fennomex.bankfusion.webservices.Bfgenericsoapheader;

import com.oblatro.bankfusion.common.ComplexTypeConvertorFactory;
import com.oblatro.bankfusion.common.IComplexTypeConvertor;
import com.oblatro.bankfusion.common.eventcode.AbstractEventSupport;
import com.oblatro.bankfusion.common.runtime.service.ServiceManagerFactory;
import com.oblatro.bankfusion.common.service.IServiceManager;
import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;
import com.oblatro.bankfusion.subsystem.audit.IDefaultAuditEntry;
import com.oblatro.bankfusion.subsystem.audit.mbean.impl.AuditService;
import com.oblatro.bankfusion.subsystem.audit.runtime.impl.AuditDetail;
import com.oblatro.bankfusion.subsystem.audit.runtime.impl.DefaultAuditEntry;
import com.oblatro.bankfusion.subsystem.messaging.webservice.runtime.util.WebServiceUtilsHelper;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.repository.runtime.impl.ClassLoaderFactory;
import com.oblatro.bankfusion.subsystem.webservice.common.impl.WebServiceCallback;
import com.oblatro.bankfusion.subsystem.webservice.common.impl.WebServiceData;
import com.oblatro.bankfusion.subsystem.webservice.common.util.WSDLHelper;
import com.oblatro.bankfusion.subsystem.webservice.common.util.WebServiceUtils;
import com.oblatro.bankfusion.subsystem.webservice.registry.IWebServiceRegistry;
import com.oblatro.bankfusion.subsystem.webservice.registry.util.BFJAXRValueObject;
import com.oblatro.bankfusion.subsystem.webservice.runtime.IWebServiceInvocation;
import com.oblatro.bankfusion.subsystem.webservice.runtime.exception.WebServiceExceptionHandler;
import com.fennomex.bankfusion.gateway.audit.interfaces.IAuditDetail;
import com.fennomex.bankfusion.servercommon.services.registry.IWSRegistryService;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import javax.wsdl.Operation;
import javax.wsdl.WSDLException;
import javax.xml.namespace.QName;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMNamespace;
import org.apache.axiom.om.impl.builder.StAXOMBuilder;
import org.apache.axiom.om.impl.llom.OMAttributeImpl;
import org.apache.axiom.om.util.ElementHelper;
import org.apache.axiom.soap.SOAPBody;
import org.apache.axiom.soap.SOAPEnvelope;
import org.apache.axiom.soap.SOAPFactory;
import org.apache.axiom.soap.SOAPHeaderBlock;
import org.apache.axis2.AxisFault;
import org.apache.axis2.addressing.EndpointReference;
import org.apache.axis2.client.OperationClient;
import org.apache.axis2.client.Options;
import org.apache.axis2.client.ServiceClient;
import org.apache.axis2.context.MessageContext;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.rampart.handler.config.OutflowConfiguration;
import org.exolab.castor.mapping.MappingException;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

/**
 * This class acts as a delegate for the WebService invocation.
 * <p>
 * It implements the logic for making the synchronous or asynchronous WebService
 * calls by using the Axis2 {@link OperationClient} mechanism.
 * 
 */
@SuppressWarnings("unchecked")
public class BFWebServiceInvocationImpl extends AbstractEventSupport implements IWebServiceInvocation {

	/**
	 * Declared on every request envelope so that the xsd prefix resolves inside the marshalled
	 * payload.
	 */
	private static final String PREFIX_SCHEMANS = "xsd";//$NON-NLS-1$
	private static final String XML_SCHEMA_NS = "http://www.w3.org/2001/XMLSchema";//$NON-NLS-1$
	private static final Log LOG = LogFactory.getLog(BFWebServiceInvocationImpl.class.getName());
	/**
	 * Holds the WSDL read for the current call; getEndPointURL replaces or re-reads it, and its
	 * mapping-info map is emptied and refilled for headers and then used for payload and response
	 * mapping.
	 */
	private WSDLHelper helper = null;
	private SOAPEnvelope envelope = null;
	/**
	 * Replaced by a new ServiceClient on every call in getServiceClient;
	 * releaseHttpClientConnection cleans up whichever client is held here at that moment.
	 */
	private ServiceClient client = null;
	/**
	 * Set from the properties file just before configureSecurity reads it, so the two steps must
	 * stay in that order.
	 */
	private String wsSecurityHandlerClass = null;
	private IWebServiceRegistry webServiceRegistry = null;
	/**
	 * Created on the first registry lookup and reused afterwards; its service name is set only
	 * when it is created.
	 */
	private BFJAXRValueObject jaxrVO = null;
	private SOAPFactory factory = null;
	private AuditService auditService = null;
	/**
	 * getSOAPHeader returns this field, so if a conversion fails it returns whatever block an
	 * earlier conversion or the setter left here.
	 */
	private SOAPHeaderBlock soapHeader = null;
	
	public void setSoapHeader(SOAPHeaderBlock soapHeader) {
		this.soapHeader = soapHeader;
	}
	
	public void setEnvelope(SOAPEnvelope envelope) {
		this.envelope = envelope;
	}
	/**
	 * @param helper the helper to set
	 */
	public void setHelper(WSDLHelper helper) {
		this.helper = helper;
	}

	/**
	 * @param auditService the auditService to set
	 */
	public void setAuditService(AuditService auditService) {
		this.auditService = auditService;
	}

	/**
	 * @param factory the factory to set
	 */
	public void setFactory(SOAPFactory factory) {
		this.factory = factory;
	}

	/**
	 * @param jaxrVO the jaxrVO to set
	 */
	public void setJaxrVO(BFJAXRValueObject jaxrVO) {
		this.jaxrVO = jaxrVO;
	}

	/**
	 * @param webServiceRegistry the webServiceRegistry to set
	 */
	public void setWebServiceRegistry(IWebServiceRegistry webServiceRegistry) {
		this.webServiceRegistry = webServiceRegistry;
	}

	/**
	 * Implements the synchronous invocation of the WebService.
	 * <p>
	 * Pls see the IWebServiceInvocation for additional details.
	 * 
	 * @param data
	 *            the WebServiceData object
	 * @return an object that contains the response from the WebService
	 *         invocation
	 */
	public Object executeSynchronousCall(final WebServiceData data) {
		Object response = null;
		try {
			validate(data);
			// Builds the client, the message context and the full request envelope before anything
			// is sent; the endpoint lookup and the WSDL read also happen inside this call.
			final OperationClient operationClient = getClient(data, ServiceClient.ANON_OUT_IN_OP);
			// Passing true makes the call wait for the reply within the timeout set in
			// getMessageContext.
			operationClient.execute(true);
			// The reply of an out-in exchange is held under the "In" message label.
			final MessageContext messageContext = operationClient.getMessageContext("In"); //$NON-NLS-1$
			response = createResponse(messageContext.getEnvelope().getBody(), data);
		} catch (WSDLException exception) {
			// WSDL failures are reported as event 11600018 with the service name, and the method
			// then returns null.
			raiseBankFusionEvents(11600018, new Object[]{data.getServiceName()},
					new StringBuilder("WSDL Exception occured while invoking web service synchronously: ") //$NON-NLS-1$
							.append(exception.getMessage()).toString());
		} catch (AxisFault axisFault) {
			// Axis faults go to the shared handler, which also receives the current WSDL helper.
			WebServiceExceptionHandler.handleException(axisFault,data.getServiceName(),helper);
		} finally {
			// Runs on every path, so the transport of the client created for this call is cleaned
			// up whether or not a reply was read.
			releaseHttpClientConnection();
		}
		return response;
	}

	/**
	 * Implements the asynchronous invocation of the WebService.
	 * <p>
	 * Pls see the IWebServiceInvocation for additional details.
	 * 
	 * @param data
	 *            the WebServiceData object
	 */
	public void executeAsynchronousCall(final WebServiceData data) {
		// Becomes true only after execute returns, so the finally block frees the transport when
		// the exchange never started and leaves that to the callback otherwise.
		boolean sent = false;
		try {
			validate(data);
			// A robust out-only exchange has no normal response, only a possible fault, which is
			// delivered to the callback. execute(false) returns without waiting, so the transport
			// is released by the callback once the exchange has ended.
			final OperationClient operationClient = getClient(data, ServiceClient.ANON_ROBUST_OUT_ONLY_OP);
			final WebServiceCallback callBack = new WebServiceCallback() {
				public void onComplete() {
					super.onComplete();
					releaseHttpClientConnection();
				}
			};
			operationClient.setCallback(callBack);
			operationClient.execute(false);
			sent = true;
		} catch (WSDLException exception) {
			raiseBankFusionEvents(11600018, new Object[]{data.getServiceName()},
					new StringBuilder("WSDL Exception occured while invoking web service asynchronously: ")  //$NON-NLS-1$
							.append(exception.getMessage()).toString());
		} catch (AxisFault exception) {
			// Unlike the synchronous path, faults raised while sending are reported as event
			// 11600018 here instead of being passed to WebServiceExceptionHandler.
			raiseBankFusionEvents(11600018, new Object[] { data.getServiceName() }, new StringBuilder(
					"Exception occured while invoking web service asynchronously: ").append(exception.getMessage()).toString());//$NON-NLS-1$
		} finally {
			if (!sent) {
				releaseHttpClientConnection();
			}
		}
	}

	// close the http client connection
	private void releaseHttpClientConnection() {
		try {
			// Only the client currently held in the field is cleaned; a failure is logged at info
			// level and not rethrown.
			if (client != null) {
				client.cleanupTransport();
			}
		} catch (final AxisFault fault) {
			// just log the exception
			LOG.info("Unable to clean up axis http client");
		}
	}

	// validates WebService Call details
	private void validate(final WebServiceData data) {
		final String operationName = data.getOperationName();
		// Null and empty are treated alike; a missing operation is reported as event 11600019.
		if ((operationName == null) || "".equals(operationName)) {//$NON-NLS-1$
			raiseBankFusionEvents(11600019, new Object[] { data.getServiceName() }, null);
		}
		// The service name serves as the URL here; a missing one is reported as event 11600020.
		final String url = data.getServiceName();
		if ((url == null) || "".equals(url)) {//$NON-NLS-1$
			raiseBankFusionEvents(11600020, new Object[] { data.getServiceName() }, null);
		}
	}

	// Creates the SOAP request message
	private SOAPEnvelope createSOAPEnvelope(final WebServiceData data) throws WSDLException {
		OMElement element = null;
		factory = getFactory();
		// A fresh default envelope replaces the envelope field for each request.
		envelope = factory.getDefaultEnvelope();
		final String targetNameSpace = helper.getTargetNameSpace();
		final String prefix = helper.getPrefix();
		// The WSDL target namespace is declared on the envelope, and the request wrapper element
		// is created in it below.
		final OMNamespace omNs = factory.createOMNamespace(targetNameSpace, prefix);
		envelope.declareNamespace(omNs);
		// created the new name space and declaring the name space here.
		final OMNamespace schemaNs = factory.createOMNamespace(XML_SCHEMA_NS, PREFIX_SCHEMANS);
		envelope.declareNamespace(schemaNs);

		// The header is built before the body; this also writes default correlation ID and zone
		// values back into the data and records the audit entry.
		createHeader(envelope, data);
		String elementName = null;
		// The operation is looked up on every call but is used only in the Bfgenericsoapheader
		// branch.
		final Operation operation = helper.getWSDLOperation(data.getServiceName(),data.getOperationName());
		// A null custom header also takes this first branch, because instanceof is false for null.
		if(!(data.geCustomHeader() instanceof Bfgenericsoapheader)){
			elementName = helper.getRequestElementName(data.getServiceName(),data.getOperationName());
		}else{
			// Uses the local part of the input message's QName, so a message {ns}GetBalanceRequest
			// gives the wrapper name GetBalanceRequest.
			elementName = operation.getInput().getMessage().getQName().getLocalPart();
		}
		element = factory.createOMElement(elementName, omNs);
		// createRequest fills the wrapper with the payload and returns the same element.
		element = createRequest(data.getRequestPayLoad(), true, elementName, element);
		envelope.getBody().addChild(element);
		// The whole envelope is serialized only when debug logging is on.
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("SOAP request sent: ").append(envelope.toString()).toString());//$NON-NLS-1$
		}
		return envelope;
	}

	private void createHeader(SOAPEnvelope envelope, WebServiceData data) {
		String correlationID = data.getHeader().getCorrelationID();
		// Only an empty string counts as missing, so a null ID is kept. The default is written
		// back into the header so the data carries the same ID that is sent and audited.
		if ("".equals(correlationID)) {//$NON-NLS-1$
			correlationID = BankFusionThreadLocal.getRuntimeMFId();
			data.getHeader().setCorrelationID(correlationID);
		}
		// The zone follows the same rule: an empty zone is replaced by the user zone from the
		// thread-local context.
		if ("".equals(data.getHeader().getZone())) { //$NON-NLS-1$
			data.getHeader().setZone(BankFusionThreadLocal.getUserZone());
		}
		auditLog(correlationID, data.getOperationName(), data.getHeader().getZone());
		// The BFHeader is marshalled with the fixed mapping from getBFHeaderMappingInfo, which
		// empties and refills the helper's mapping map.
		OMElement headerElement = getComplexTypeXmlData(data.getHeader(), false,
				getBFHeaderMappingInfo());
		SOAPHeaderBlock header = getSOAPHeader(headerElement,data.getServiceName());
		// With mustUnderstand false, the receiver may ignore these header blocks.
		header.setMustUnderstand(false);
		envelope.getHeader().addChild(header);
		// A second block for the custom header is added only when the data carries mapping info,
		// and that mapping replaces the BFHeader entries in the helper's map.
		if(data.getMappingInfo()!=null){
			OMElement custHeaderElement =  getComplexTypeXmlData(data.geCustomHeader(), false, getHeaderMappingInfo(data));
			header =  getSOAPHeader(custHeaderElement,data.getServiceName());
			header.setMustUnderstand(false);
			envelope.getHeader().addChild(header);
		}
	}

	/**
	 * @param headerElement
	 * @param serviceName
	 * @return
	 */
	private SOAPHeaderBlock getSOAPHeader(OMElement headerElement,String serviceName) {
		try {
			// Converts the marshalled element into a header block built with the SOAP 1.1 factory;
			// on failure it raises event 11600018 instead.
			soapHeader = ElementHelper.toSOAPHeaderBlock(headerElement, getFactory());
		} catch (Exception exception) {
			raiseBankFusionEvents(11600018, new Object[]{serviceName},
					new StringBuilder(" Exception occured while invoking web service: ").append( //$NON-NLS-1$
							exception.getMessage()).toString());
		}
		return soapHeader;
	}

	/**
	 * @param data
	 * @return headerMappingInfo
	 */
	private Map<String, String> getHeaderMappingInfo(WebServiceData data) {
		// The helper's map is emptied and refilled with the caller's entries, so earlier entries
		// such as the BFHeader mapping are lost.
		final Map<String, String> mappingInfo = helper.getMappingInfo();
		mappingInfo.clear();
		mappingInfo.putAll(data.getMappingInfo());
		return mappingInfo;
	}

	/**
	 * @return
	 */
	private Map<String, String> getBFHeaderMappingInfo() {
		// The map is filled with a fixed mapping for the BankFusion header: element name, Java
		// class, namespace prefix and namespace URI.
		final Map<String, String> mappingInfo = helper.getMappingInfo();
		mappingInfo.clear();
		mappingInfo.put("map-to", "BFHeader"); //$NON-NLS-1$ //$NON-NLS-2$
		mappingInfo.put("class", "bf.com.oblatro.bankfusion.attributes.BFHeader"); //$NON-NLS-1$ //$NON-NLS-2$
		mappingInfo.put("ns-prefix", "bf"); //$NON-NLS-1$ //$NON-NLS-2$
		mappingInfo.put("ns-uri", "http://www.vendor.example/bankfusion/attributes"); //$NON-NLS-1$ //$NON-NLS-2$
		return mappingInfo;
	}

	/**
	 * @param requestId
	 * @param operationName
	 */
	private void auditLog(String requestId,String operationName,String userZoneInfo){
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("Webservice invocation details - Correlation-ID : ")//$NON-NLS-1$
					.append(requestId).append(" User Zone : ").append(userZoneInfo).toString()); //$NON-NLS-1$
		}
		final IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
		// The audit service is looked up from the service manager only when no service is held
		// yet; later calls reuse the field or an injected service.
		if (auditService == null) {
			auditService = (AuditService) serviceManager.getServiceForName("AuditService"); //$NON-NLS-1$
		}
		// The entry is created from the thread-local BankFusion environment and records the class
		// name as primary data and the correlation ID as secondary data.
		final IDefaultAuditEntry entry = DefaultAuditEntry.create(BankFusionThreadLocal.getBankFusionEnvironment());
		entry.setCategoryName("Microflow"); //$NON-NLS-1$
		entry.setEventType("WebService Invocation");//$NON-NLS-1$
		entry.setOperation(operationName);
		entry.setPrimaryData(getClass().getName());
		entry.setSecondaryData(requestId);
		final IAuditDetail detail = new AuditDetail();
		detail.setKey("ZONE"); //$NON-NLS-1$
		detail.setNewValue(userZoneInfo);
		// Old and new values are both the zone, so the entry records it as a single ZONE detail
		// without a change.
		detail.setOldValue(userZoneInfo);
		entry.addDetail(detail);
		auditService.audit(entry);
	}
	
	// Creates the SOAP message in the MessageContext
	private MessageContext getMessageContext(final WebServiceData data) throws WSDLException, AxisFault {
		// Endpoint resolution also loads the WSDL into the helper, and createSOAPEnvelope depends
		// on that later, so this step must come first.
		final String endPointURL = getEndPointURL(data);
		if (endPointURL == null) {
			// A null endpoint, from a failed registry lookup or jUDDI being off, is reported as
			// event 11600021.
			raiseBankFusionEvents(11600021,
					new Object[] { new StringBuilder("Failed to query service ").append(data.getServiceName()).toString() },//$NON-NLS-1$
					new StringBuilder(" Exception occurred while quering for service ")//$NON-NLS-1$
							.append(data.getServiceName()).toString());
		}
		final EndpointReference endpointReference = new EndpointReference(endPointURL);
		final MessageContext messageContext = new MessageContext();
		final Options opts = messageContext.getOptions();
		opts.setTo(endpointReference);
		// The SOAP action is the bare operation name.
		opts.setAction(data.getOperationName());
		// If no timeout is set on the data,
		// then, get the timeout period configured
		int timeOut = data.getTimeout();
		// A data timeout of 0 falls back to the property, which defaults to "10000", giving 10000
		// ms; a data timeout of 5000 is used as is. The property value must parse as an integer.
		if (timeOut == 0) {
			final String invocationTimeOut = BankFusionPropertySupport.getProperty("conf/bankfusion.properties", //$NON-NLS-1$
					"bankfusion.webService.invocationTimeOut", "10000"); //$NON-NLS-1$ //$NON-NLS-2$
			timeOut = Integer.valueOf(invocationTimeOut).intValue();
		}
		opts.setTimeOutInMilliSeconds(timeOut);
		// The envelope is built only after the options are set, and it replaces the default
		// envelope of the new message context.
		final SOAPEnvelope envelope = createSOAPEnvelope(data);
		messageContext.setEnvelope(envelope);
		return messageContext;
	}

	/**
	 * @param data
	 * @return
	 * @throws WSDLException
	 */
	private String getEndPointURL(final WebServiceData data) throws WSDLException {
		String endPointURL;
		if(data.getServiceName().startsWith("http://")){
			helper = getWSDLHelper(data.getServiceName());
			endPointURL = helper.getEndPointURL(null);
		}else {
			// Stays null when jUDDI is disabled, and getMessageContext then reports it.
			endPointURL = null;
			if (WebServiceUtils.isjUDDIEnabled()) {
				webServiceRegistry = getRegistry();
				final BFJAXRValueObject valueObject = getJAXRValueObject(data);
				// The endpoint is looked up in the registry with the cached value object.
				endPointURL = webServiceRegistry.findServiceEndPoint(valueObject);
				if (endPointURL == null) {
					raiseBankFusionEvents(
						11600021,
						new Object[] { new StringBuilder("Failed to query service ").append(data.getServiceName()).append(" in UDDI registry. Check if jUDDi is enabled and the service ")//$NON-NLS-1$
						.append(data.getServiceName()).append(" is published in the UDDI registry.").toString() }, //$NON-NLS-1$
						new StringBuilder(" Exception occurred while quering UDDI registry for service ")//$NON-NLS-1$
						.append(data.getServiceName()).append(". Check if jUDDi is enabled and the service ")//$NON-NLS-1$
						.append(data.getServiceName()).append(" is published in the UDDI registry.").toString());//$NON-NLS-1$
				}
				final String wsdlLocation = webServiceRegistry.findWSDLLocation(valueObject);
				if (wsdlLocation.endsWith("wsdl")) { //$NON-NLS-1$
					helper = getWSDLHelper(wsdlLocation);
				} else {
					helper = getWSDLHelper(new StringBuilder(wsdlLocation).append("?wsdl").toString());//$NON-NLS-1$
				}
			}
		}
		return endPointURL;
	}

	//creates jaxrvalueobject
	private BFJAXRValueObject getJAXRValueObject(final WebServiceData data) {
		// Once created, the value object keeps its first service name; later calls with another
		// service reuse it unchanged.
		if (jaxrVO == null) {
			jaxrVO = new BFJAXRValueObject();
			jaxrVO.setServiceName(data.getServiceName());
		}
		return jaxrVO;
	}

	// Creates client based on the WSDL helper
	private OperationClient getClient(final WebServiceData data, final QName qName) throws WSDLException, AxisFault {
		// The service client must be created first because it sets the client field that the next
		// line reads; the outgoing message context is added last.
		getServiceClient(data);
		final OperationClient operationClient = client.createClient(qName);
		return getClientWithMsgContext(operationClient, data);
	}

	/**
	 * get Service Client
	 * @param data
	 * @return
	 * @throws AxisFault
	 */
	private ServiceClient getServiceClient(final WebServiceData data)throws AxisFault{
		// A new client is created on every call and replaces the field, so cleanup applies to this
		// call's client.
		client = new ServiceClient();
		final String wsSecurityType = data.getWSSecurityType();
		// The security type is used as the property key for the password handler class, with
		// PasswordHandler as the default when the key is not set.
		if (data.isSecurityCheckRequired()) {
			wsSecurityHandlerClass = BankFusionPropertySupport.getProperty("conf/bankfusion.properties", //$NON-NLS-1$
					wsSecurityType, "com.oblatro.bankfusion.subsystem.webservice.common.impl.PasswordHandler"); //$NON-NLS-1$
			configureSecurity();
		}
		return client;
	}
	/**
	 * @param operationClient
	 * @param data
	 * @return operationClient
	 * @throws WSDLException
	 * @throws AxisFault
	 */
	private OperationClient getClientWithMsgContext(final OperationClient operationClient,final WebServiceData data)
			throws WSDLException, AxisFault {
		final MessageContext outgoingMsgContext = getMessageContext(data);
		operationClient.addMessageContext(outgoingMsgContext);
		return operationClient;
	}

	// Engages rampart and configures UsernameToken security
	// for the outgoing messages of the client
	private void configureSecurity() throws AxisFault {
		// Rampart must be engaged on this client before its options carry the outflow security
		// settings below.
		client.engageModule("rampart");//$NON-NLS-1$
		final OutflowConfiguration outflowConfig = new OutflowConfiguration();
		// Sends a UsernameToken for the thread-local user with a plain-text password from the
		// callback class, plus Nonce and Created elements.
		outflowConfig.setActionItems("UsernameToken");//$NON-NLS-1$
		outflowConfig.setUser(BankFusionThreadLocal.getUserId());
		outflowConfig.setPasswordCallbackClass(wsSecurityHandlerClass);
		outflowConfig.setPasswordType("PasswordText");//$NON-NLS-1$
		outflowConfig.setAddUTElements("Nonce Created");//$NON-NLS-1$
		// The built configuration is stored under the "OutflowSecurity" option of this client.
		client.getOptions().setProperty("OutflowSecurity", //$NON-NLS-1$
				outflowConfig.getProperty());
	}

	// Method to parse response
	private Object createResponse(final SOAPBody body, final WebServiceData data) throws WSDLException{
		// An empty string, not null, is returned when the body has no response content.
		Object response= "";
		OMElement element = null;
		element = getWsdlResponse(body);
		if(element==null){
			return response;
		}
		else{
			final String responseElementName = helper.getResponseElementName(data.getServiceName(),data.getOperationName());
			// A complex response element is converted into a Java object; otherwise only the
			// element's text is returned.
			if(helper.isComplexType(responseElementName, false))
				return getComplexTypeFromXml(element);
			else				
				return element.getText();
		}
	}

	/**
	 * this method converts complext type xml to java
	 * @param element
	 * @return
	 */
	private Object getComplexTypeFromXml(final OMElement element)
	{
		// The converter is built on the dynamic class loader from ClassLoaderFactory.
		final ClassLoader cLoader = ClassLoaderFactory.getDynamicClassLoader();
		IComplexTypeConvertor conv = ComplexTypeConvertorFactory.getComplexTypeConvertor(cLoader);
		Map<String,String> nameSpaceMapping = new HashMap<String,String>();
		// Namespace mappings are collected from the whole element tree so the converter can
		// resolve every prefix in the serialized XML.
		WebServiceUtilsHelper.getNameSpaceMappingForCompleteXML(element, nameSpaceMapping);
		// Uses the helper's mapping map, which getWsdlResponse may have just extended with an
		// entry for this element.
		return conv.getJavaFromXml(element.toString(),helper.getMappingInfo(),nameSpaceMapping);
	}
	
	/**
	 * @param body
	 * @return
	 */
	private OMElement getWsdlResponse(final SOAPBody body) {
		OMElement element = null;
		OMElement childElement = null;
		Iterator<OMNamespace> parentElementNsItr= null;


		Iterator<OMElement> iterator = body.getChildElements();
		// Only the first body child is treated as the wrapper, and only its first child element is
		// returned, so <GetResp><return>…</return></GetResp> yields <return>.
		if (iterator.hasNext()) {
			element = iterator.next();
			parentElementNsItr = element.getAllDeclaredNamespaces();
			final Iterator<OMElement> childElements = element.getChildElements();
			if (childElements.hasNext()) {
				childElement = childElements.next();
			}	
		}
		// The wrapper's declared namespaces are copied onto the child so it still resolves its
		// prefixes when serialized on its own in getComplexTypeFromXml.
		if(parentElementNsItr!=null){
			while(parentElementNsItr.hasNext()){
				OMNamespace nameSpace = parentElementNsItr.next();
				if(nameSpace!=null){
					if(childElement!=null){
						childElement.declareNamespace(nameSpace.getNamespaceURI(), nameSpace.getPrefix());	
					}
				}
			}
		}
		// no response content
		if(childElement==null){
			return null;
		}
		// The first attribute whose local name is "type", such as an xsi:type attribute, supplies
		// the response type.
		final Iterator itr =childElement.getAllAttributes();
		String attributeValue = null;
		while(itr.hasNext()){
			final OMAttributeImpl atrib = (OMAttributeImpl)itr.next();
			if(atrib.getLocalName().equals("type")){ //$NON-NLS-1$
				attributeValue = atrib.getAttributeValue();
				break;
			}
		}
		if(attributeValue!=null){
			String prefix = null;
			String className = null;
			String nameSpace = null;
			// A value like "ns1:Account" splits into the prefix ns1 and the class name Account,
			// and ns1 is resolved against the namespaces in scope on the child, including the
			// copied ones.
			final StringTokenizer token =  new StringTokenizer(attributeValue,":"); //$NON-NLS-1$
			prefix = token.nextToken();
			className= token.nextToken();
			if(prefix!=null){
				OMNamespace nmSpace = childElement.findNamespaceURI(prefix);
				nameSpace = nmSpace.getNamespaceURI();
			}
			// Adds a mapping for the child's local name to the helper's mapping map, which the
			// response conversion then uses.
			WebServiceUtilsHelper.createMappingInfo(nameSpace,childElement.getLocalName(),className, helper.getMappingInfo());
		}
		return childElement;
	}

	// Method invokes the method to get the XML data from the java object and
	// handles the exception thrown by the WebServiceUtils.getXmlFromJava
	private OMElement getComplexTypeXmlData(final Object value, final boolean nameSpaceRequired,
			final Map<String, String> mappingInfo) {
		StAXOMBuilder builder = null;
		try {
			// The object is marshalled to an XML string and then parsed back into an Axiom tree;
			// each checked exception is reported under its own event code.
			final String xmlData = WebServiceUtils.getXmlFromJava(value, nameSpaceRequired, mappingInfo);
			builder = new StAXOMBuilder(XMLInputFactory.newInstance().createXMLStreamReader(new StringReader(xmlData)));
		} catch (MarshalException exception) {
			raiseBankFusionEvents(10300027, new Object[]{"Exception occured while marshalling"},//$NON-NLS-1$
					new StringBuilder("Exception occured while marshalling: ") //$NON-NLS-1$
							.append(exception.getMessage()).toString());
		} catch (ValidationException exception) {
			raiseBankFusionEvents(10300028, new Object[]{"Validation Exception occured"},//$NON-NLS-1$
					new StringBuilder("Validation Exception occured: ") //$NON-NLS-1$
							.append(exception.getMessage()).toString());
		} catch (MappingException exception) {
			raiseBankFusionEvents(10300029, new Object[]{exception.getMessage()},
					new StringBuilder("Mapping exception occured: ") //$NON-NLS-1$
							.append(exception.getMessage()).toString());
		} catch (IOException exception) {
			raiseBankFusionEvents(10300057, new Object[]{"IOException occurred"},//$NON-NLS-1$
					new StringBuilder("IOException occurred: ") //$NON-NLS-1$
							.append(exception.getMessage()).toString());
		} catch (XMLStreamException exception) {
			raiseBankFusionEvents(10300223, null,
					new StringBuilder("Exception occurred: ") //$NON-NLS-1$
							.append(exception.getMessage()).toString());
		}
		return builder.getDocumentElement();
	}

	// Method handles the raising of the BankFusionEvents
	private void raiseBankFusionEvents(final int bfEventCode, final Object[] exceptionMessage,
			final String detailedMessage) {
		// Every error path in this class reports through this shared handler.
		WebServiceExceptionHandler.raiseBankFusionEvents(bfEventCode, exceptionMessage, detailedMessage);
	}

	// Method used to construct the WebService Request
	private OMElement createRequest(final Object requestPayload, final boolean nameSpaceRequired,
			final String elementName, final OMElement element) throws WSDLException {
		// Complex request elements receive the marshalled payload as a single child under the
		// wrapper.
		if (helper.isComplexType(elementName, true)) {
			OMElement payload = null;
			payload = getComplexTypeXmlData(requestPayload, nameSpaceRequired, helper.getMappingInfo());
			element.addChild(payload);
			return element;
		}
		return getSimpleTypeXmlData(nameSpaceRequired, requestPayload, element);
	}

	// Method returns a OMElement object if the parameters are of simple type
	private OMElement getSimpleTypeXmlData(final boolean nameSpaceRequired, final Object value, final OMElement element) {
		// With exactly one parameter, the value becomes one unqualified child named after it, so
		// parameter amount with value 250 gives <amount>250</amount>.
		if (1 == helper.getParameterNames().size()) {
			final OMElement payload = getFactory().createOMElement(helper.getParameterNames().get(0), (OMNamespace) null);
			payload.setText(value.toString());
			element.addChild(payload);
			return element;
		}
		OMElement childElement = null;
		// With several parameters, the value is marshalled and each child element of the result is
		// added to the wrapper.
		final OMElement omElement = getComplexTypeXmlData(value, nameSpaceRequired, helper.getMappingInfo());
		final Iterator iterator = omElement.getChildElements();
		while (iterator.hasNext()) {
			childElement = (OMElement) iterator.next();
			element.addChild(childElement);
		}
		return element;
	}

	// get SOAP factory
	private SOAPFactory getFactory() {
		// Created lazily as a SOAP 1.1 factory unless one was injected through setFactory.
		if (factory == null) {
			factory = OMAbstractFactory.getSOAP11Factory();
		}
		return factory;
	}

	// get registry and returns IWebServiceRegistry
	private IWebServiceRegistry getRegistry() {
		final IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
		final IWSRegistryService wsRegisteryService = (IWSRegistryService) serviceManager
				.getServiceForName("WSRegistryService");//$NON-NLS-1$
		// The registry implementation class name comes from the WSRegistry.class property, with
		// JAXRegistryAdapter as the default.
		return wsRegisteryService.getWebServiceRegisteryFactory().getWebServiceRegistery(
				BankFusionPropertySupport.getProperty("conf/bankfusion.properties", //$NON-NLS-1$
						"WSRegistry.class", "com.oblatro.bankfusion.subsystem.webservice.registry.impl.JAXRegistryAdapter")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	// returns WSDL helper
	private WSDLHelper getWSDLHelper(final String url) throws WSDLException {
		// The existing helper is reused and simply reads the new WSDL, so its earlier state stays
		// in the same object.
		if (helper == null) {
			helper = new WSDLHelper();
		}
		helper.readWSDL(url);
		return helper;
	}
}
