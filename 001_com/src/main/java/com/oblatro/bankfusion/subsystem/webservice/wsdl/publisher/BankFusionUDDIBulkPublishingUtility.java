/*
 * Walks a root directory whose subfolders each hold WSDL files and a wsdlpublisher.properties
 * file, and registers the services those WSDLs declare with the web-service registry. For each
 * subfolder, publishWSDLS first loads the properties into shared static fields (host, port,
 * element prefix), then for each WSDL with a service element builds a value object through
 * getJaxrVO, which reads those fields, removes any existing registration and publishes the new
 * one. Problems such as a bad root or a missing properties file go through raiseBankFusionEvents,
 * and the returned map gives each service name its publishing outcome.
 */
package com.oblatro.bankfusion.subsystem.webservice.wsdl.publisher;

import com.oblatro.bankfusion.common.runtime.service.ServiceManagerFactory;
import com.oblatro.bankfusion.subsystem.webservice.registry.IWebServiceRegistry;
import com.oblatro.bankfusion.subsystem.webservice.registry.impl.WebServiceRegistryFactory;
import com.oblatro.bankfusion.subsystem.webservice.registry.util.BFJAXRValueObject;
import com.oblatro.bankfusion.subsystem.webservice.registry.util.BankFusionXMLUtils;
import com.oblatro.bankfusion.subsystem.webservice.runtime.exception.WebServiceExceptionHandler;
import com.fennomex.bankfusion.servercommon.services.registry.IWSRegistryService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Element;

/**
 * This Utility is used to publish WSDL files to jUDDI 
 * <code>BankFusionUDDIBulkPublishingUtility</code> used to publish wsdl to jUDDI
 */

public class BankFusionUDDIBulkPublishingUtility {

	private static final Log LOG = LogFactory.getLog(BankFusionUDDIBulkPublishingUtility.class.getName());
	/**
	 * Prefix joined directly to WSDL element names, e.g. a value of "wsdl:" gives "wsdl:service";
	 * set per application folder by loadWSDLPublishProperties and read by publishWSDLS and
	 * getJaxrVO.
	 */
	private static String WSDL_NAMESPACE_PREFIX = null;
	/**
	 * Host and port substituted into each endpoint by getJaxrVO; like the prefix, they hold the
	 * values of whichever folder's properties were loaded last.
	 */
	private static String ipAddress = null;
	private static String port = null;

	private static String applicationType = null;
	private static WebServiceRegistryFactory webServiceRegisteryFactory = null;
	private static String webServiceRegistryClass = null;
	/**
	 * Rebuilt for each WSDL file, so each publishService call receives a one-element list holding
	 * only that file's value object.
	 */
	private static List jaxrVOList = null;
	private static Properties uddiProperties = null;
	/**
	 * The registry service and the registry it supplies are looked up once when the class loads,
	 * so the service manager must already offer WSRegistryService by then.
	 */
	private static IWSRegistryService wsRegisteryService = (IWSRegistryService) ServiceManagerFactory.getInstance().getServiceManager()
	.getServiceForName("WSRegistryService");
	private static IWebServiceRegistry wsRegistery = wsRegisteryService.getWebServiceRegisteryFactory().getWebServiceRegistery(wsRegisteryService.getWebServiceRegistryClass());

	/**
	 * Returns a Map containing list of WSDL files published in jUDDI
	 * 
	 * @param <code>root</code> the root directory name
	 * @return Map containing list of WSDL files published in jUDDI.
	 */
	public static Map publishWSDLS(String root) {
		
		boolean publishedTOUDDI = false;
		Map wsdlList = new HashMap();
		File rootDir = new File(root);
		if (rootDir.isDirectory()) {
			File[] appFolders = rootDir.listFiles();
			// Raises an event when the root has no entries at all; entries that are not
			// directories are skipped without any event.
			if(appFolders.length == 0){
				raiseBankFusionEvents(11600021, new Object[]{" Application Specfic folders doesn't exists in "+root+" for publishing WSDL's"}," Application Specfic folders doesn't exists in "+root+" for publishing WSDL's");		
			}
			for (int i = 0; i < appFolders.length; i++) {
				File appFolder = appFolders[i];
				if (appFolder.isDirectory()) {
					// Loading must come before getJaxrVO for this folder. Root is joined to the
					// folder name with no separator, so it needs a trailing backslash: root
					// C:\wsdl\ with folder loans gives C:\wsdl\loans\wsdlpublisher.properties.
					loadWSDLPublishProperties(root + appFolder.getName()
							+ "\\wsdlpublisher.properties");
					File[] wsdlFiles = appFolder.listFiles();
					for (int j = 0; j < wsdlFiles.length; j++) {
						// Only direct children ending in .wsdl are read, and those without a
						// service element, such as imported definition files, are skipped.
						if (wsdlFiles[j].getName().endsWith(".wsdl")) {
							jaxrVOList = new ArrayList();
							Element serviceNameElement = BankFusionXMLUtils
									.getElement(wsdlFiles[j],
											WSDL_NAMESPACE_PREFIX + "service");
							if (serviceNameElement != null) {
								BFJAXRValueObject jaxrVO = getJaxrVO(wsdlFiles[j], root, appFolder);
								
								// A service already found in the registry is unpublished first, so
								// the publish below replaces its registration rather than adding a
								// second one.
								if (wsRegistery.findWSDLLocation(jaxrVO) != null) {
									if (LOG.isInfoEnabled()) {
										LOG.info(" Unpublishing the Service :" + jaxrVO.getServiceName()+" : Before publishing");
									}
									publishedTOUDDI = wsRegistery.unpublishService(jaxrVO);
								}
								jaxrVOList.add(jaxrVO);
								
								
								if (LOG.isInfoEnabled()) {
									LOG.info(" publishing the Service :" + jaxrVO.getServiceName()+" to jUDDI");
								}
								publishedTOUDDI = wsRegistery.publishService(jaxrVOList);
								
								// Entries are keyed by service name, so two files declaring the
								// same name leave only the later outcome.
								if (publishedTOUDDI) {
									wsdlList.put(jaxrVO.getServiceName(),
											"Successful");
								} else {
									wsdlList.put(jaxrVO.getServiceName(),
											"UnSuccessful");
								}
								
							}
						}
					}
				}

			}
		} else {
			// A root that is not a directory raises an event and yields an empty map.
			raiseBankFusionEvents(11600021, new Object[]{" Invalid directory "+root}," Invalid directory "+root);
		}
		return wsdlList;
	}

	/**
	 * @return the configured registry factory, or a new one if none is set
	 */
	public static WebServiceRegistryFactory getWebServiceRegisteryFactory() {
		// While no factory has been set, each call returns a fresh WebServiceRegistryFactory
		// instead of storing one.
		if (webServiceRegisteryFactory == null) {
			return new WebServiceRegistryFactory();
		}
		return webServiceRegisteryFactory;
	}

	/**
	 * Builds the registry value object from one WSDL: service name, endpoint rebuilt on the
	 * configured host and port, port type and target namespace. It depends on the static fields
	 * loaded for the current folder.
	 */
	private static BFJAXRValueObject getJaxrVO(File wsdlFile, String root,
			File appFolder) {
		BFJAXRValueObject jaxrVO = new BFJAXRValueObject();
		Element serviceNameElement = BankFusionXMLUtils.getElement(wsdlFile,
				WSDL_NAMESPACE_PREFIX + "service");
		String serviceName = BankFusionXMLUtils.getAttributeValue(
				serviceNameElement, "name");
		jaxrVO.setServiceName(serviceName);
		if (LOG.isInfoEnabled()) {
			LOG.info(" Service Name --> " + serviceName);
		}
		Element ServiceEndPoint = BankFusionXMLUtils.getElement(wsdlFile,
				"soap:address");
		String endPoint = BankFusionXMLUtils.getAttributeValue(ServiceEndPoint,
				"location");
		// Keeps everything after the first slash following "//", so a location ending in
		// //host1:9080/app/Loan becomes the configured host and port plus /app/Loan.
		endPoint = "http://" + ipAddress + ":" + port + "/"
				+ endPoint.substring(endPoint.indexOf("/", endPoint.indexOf("//") + 2) + 1);
		jaxrVO.setEndPoint(endPoint);
		jaxrVO.setWsdlLocation(endPoint + "?wsdl");
		LOG.info(" Service EndPoint --> " + endPoint);
		String portTypeName = null;
		Element portTypeElement = null;
		Element ServImportBindings = BankFusionXMLUtils.getElement(wsdlFile,
				WSDL_NAMESPACE_PREFIX + "import");
		// With an import, the port type is read from the imported file resolved under root\folder;
		// without one, it comes from the same WSDL.
		if (ServImportBindings != null) {
			String definationWSDL = BankFusionXMLUtils.getAttributeValue(
					ServImportBindings, "location");
			// An import lacking a location attribute leaves the port type unset.
			if (definationWSDL != null) {
				portTypeElement = BankFusionXMLUtils.getElement(new File(root
						+ "\\" + appFolder.getName() + "\\" + definationWSDL),
						WSDL_NAMESPACE_PREFIX + "portType");
				portTypeName = BankFusionXMLUtils.getAttributeValue(
						portTypeElement, "name");
				jaxrVO.setPortTypeName(portTypeName);
				if (LOG.isInfoEnabled()) {
					LOG.info(" Service PortTypeName --> " + portTypeName);
				}
			}
		} else {
			portTypeElement = BankFusionXMLUtils.getElement(wsdlFile,
					WSDL_NAMESPACE_PREFIX + "portType");
			portTypeName = BankFusionXMLUtils.getAttributeValue(
					portTypeElement, "name");
			jaxrVO.setPortTypeName(portTypeName);
			if (LOG.isInfoEnabled()) {
				LOG.info(" Service PortTypeName --> " + portTypeName);
			}
		}

		Element wsdlNameSpaceElement = BankFusionXMLUtils.getElement(wsdlFile,
				WSDL_NAMESPACE_PREFIX + "definitions");
		String wsdlNameSpac = BankFusionXMLUtils.getAttributeValue(
				wsdlNameSpaceElement, "targetNamespace");
		jaxrVO.setWsdlNameSpace(wsdlNameSpac);
		if (LOG.isInfoEnabled()) {
			LOG.info(" WSDL NameSpac --> " + wsdlNameSpac);
		}
		return jaxrVO;
	}

	
	/**
	 * Reads host, port and element prefix from the given properties file, defaulting to localhost,
	 * 8080 and wsdl. If the file is missing or unreadable an event is raised and the three fields
	 * keep their previous values.
	 */
	private static void loadWSDLPublishProperties(String wsdlFolder) {
		try {

			Properties publishProperties = new Properties();
			try (FileInputStream in = new FileInputStream(new File(wsdlFolder))) {
				publishProperties.load(in);
			}
			LOG.info(" IP ADDRESS "
					+ publishProperties.getProperty("ipaddress", "localhost"));
			ipAddress = publishProperties.getProperty("ipaddress", "localhost");
			port = publishProperties.getProperty("port", "8080");
			WSDL_NAMESPACE_PREFIX = publishProperties.getProperty("wsdlnamespacePrefix","wsdl");
			
		} catch (FileNotFoundException e) {
			LOG.error("Property File \"" + wsdlFolder + "\" doesn't exists");
			raiseBankFusionEvents(11600021, new Object[]{"Property File \"" + wsdlFolder + "\" doesn't exists"},"Property File \"" + wsdlFolder + "\" doesn't exists");
		} catch (IOException e) {
			LOG.error("Error loading properties file " + wsdlFolder + "\\juddiwsdlpublisher.properties");
			raiseBankFusionEvents(11600021, new Object[]{"Error loading properties file " + wsdlFolder + "\\juddiwsdlpublisher.properties"},"Error loading properties file " + wsdlFolder + "\\juddiwsdlpublisher.properties");
		}

	}
	
	/**
	 * Delegates to WebServiceExceptionHandler; each caller in this class passes code 11600021 with
	 * the same text as both message argument and detail.
	 */
	private static void raiseBankFusionEvents(int bfEventCode, Object[] exceptionMessage,String detailedMessage){
		WebServiceExceptionHandler.raiseBankFusionEvents(bfEventCode, exceptionMessage, detailedMessage);
	}
	
}
