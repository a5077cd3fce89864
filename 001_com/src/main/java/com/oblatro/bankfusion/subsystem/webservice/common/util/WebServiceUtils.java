/*
 * Marshals a Java object to XML with Castor, combining the BFWebServiceMapping.xml mapping with
 * entries built from a mapping-info map, and reports whether the web service registry service is
 * running.
 */
package com.oblatro.bankfusion.subsystem.webservice.common.util;

import com.oblatro.bankfusion.common.runtime.service.ServiceManagerFactory;
import com.oblatro.bankfusion.common.service.IServiceManager;
import com.oblatro.bankfusion.common.util.JavaToSchemaDataTypeMapping;
import com.oblatro.bankfusion.common.util.MultipleStringSearch;
import com.oblatro.bankfusion.subsystem.messaging.webservice.runtime.util.WebServiceUtilsHelper;
import com.oblatro.bankfusion.subsystem.repository.runtime.impl.ClassLoaderFactory;
import com.fennomex.bankfusion.servercommon.services.registry.IWSRegistryService;
import com.fennomex.bankfusion.services.ServiceStatus;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.exolab.castor.mapping.Mapping;
import org.exolab.castor.mapping.MappingException;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.ResolverException;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.XMLContext;
import org.xml.sax.InputSource;

public class WebServiceUtils {
	private static final transient Log LOG = LogFactory.getLog(WebServiceUtils.class.getName());

	/**
	 * Loads the base mapping, adds entries from mappingInfo, marshals with namespaces and xsi:type
	 * kept but no XML declaration, and returns the rewritten text.
	 */
	public static String getXmlFromJava(Object javaObject, Boolean isAnyTypeEle,
			Map<String, String> mappingInfo) throws MappingException,
			MarshalException, IOException, ValidationException {
		InputSource inputSource = WebServiceUtilsHelper
				.loadWebServiceMappingInfo("conf/webservices/BFWebServiceMapping.xml");
		
		// The same dynamic class loader goes to Mapping and XMLContext, so mapped classes it loads
		// can be resolved by both.
		ClassLoader classLoader = ClassLoaderFactory.getDynamicClassLoader();
		
		final Mapping mapping = new Mapping(classLoader);
		mapping.loadMapping(inputSource);
		
		final StringWriter writer = new StringWriter();
		
		WebServiceUtilsHelper.createDynamicMapping(mappingInfo, mapping);
		
		final XMLContext xmlContext = new XMLContext();
		xmlContext.setClassLoader(classLoader);
				
		try {
			if (javaObject != null) {
				// A resolver failure is only logged, and marshalling proceeds with the mapping
				// alone.
				xmlContext.addClass(javaObject.getClass());
			}
		} catch (final ResolverException e) {
			LOG.error(e.getMessage());
		}
		
		final Marshaller marshaller = xmlContext.createMarshaller();
		
		marshaller.setValidation(false);
		marshaller.setWriter(writer);
		marshaller.setMapping(mapping);
		marshaller.setSuppressNamespaces(false);
		marshaller.setSuppressXSIType(false);
		marshaller.setSupressXMLDeclaration(true);
		
		marshaller.marshal(javaObject);

		String request = writer.toString();
		// Each search key from the data type mapping is replaced in the output by its mapped
		// value.
		MultipleStringSearch multipleStringSearch = new MultipleStringSearch(
				JavaToSchemaDataTypeMapping.getDataTypeMapping());
		request = multipleStringSearch.replaceAll(request);

		return request;
	}
	
	/**
	 * True only when the registry service's status string equals RUNNING's; WSDLHelper.getService
	 * uses it to decide whether to match services by name.
	 */
	public static boolean isjUDDIEnabled(){
		IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
	    IWSRegistryService wsRegisteryService = (IWSRegistryService) serviceManager.getServiceForName("WSRegistryService");	    
	    if(ServiceStatus.RUNNING.toString().equals(wsRegisteryService.getStatus())){
	    	return true;
	    }
	    return false;
	}	

}
