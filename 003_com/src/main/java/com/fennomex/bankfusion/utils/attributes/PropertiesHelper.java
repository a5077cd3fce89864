package com.fennomex.bankfusion.utils.attributes;

import com.fennomex.bankfusion.bpdesigner.BPDConstants;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *
 * read Data from a property file
 */
public class PropertiesHelper {
	public static final String cvsRevision = "$Revision: 1.2 $"; //$NON-NLS-1$
	static {
		Tracer.register(cvsRevision);
	}
	private final static transient Log logger = LogFactory.getLog(PropertiesHelper.class.getName());
	
	private String xsdPlatformPath;
	
	public PropertiesHelper() {
		super();
	}
	
	/**
	 * @param xsdPlatformPath
	 */
	public void setXsdPlatformPath(String xsdPlatformPath) {
		this.xsdPlatformPath = xsdPlatformPath;
	}
	
	/** This method is used to read an entire property file
	 * into a HashMap 
	 * @param fileName	Name of the property file
	 * @return	HashMap containing the properties file elements
	 */
	public HashMap<String, String> getPropertyElements(String fileName) {
		if (logger.isDebugEnabled()) {
			logger.debug("Reading property file " + fileName + " started");
		}
		HashMap elementMap = new HashMap();
		Properties propFile = new Properties();
	
		String parms = null;
			if(!BpdesignerPlugin.isNonEclipse())
	             parms = BPDConstants.CONF_PATH+fileName;
	        else
	             parms = xsdPlatformPath+fileName;
	
	// try-with-resources closes the stream even when load throws.
	try (FileInputStream in = new FileInputStream(new File(parms)))
	{
		propFile.load(in);
	} 
	catch (FileNotFoundException e) 
	{
		e.printStackTrace();
	} 
	catch (IOException e) 
	{
		e.printStackTrace();
	}	
	if (!propFile.isEmpty()) {
		
		// get elements enumeration
		Enumeration elementsEnum = propFile.keys();
		while (elementsEnum.hasMoreElements()) {
			// Keys loaded from a file are always strings, so the cast holds.
			String key = (String) elementsEnum.nextElement();
			String value = propFile.getProperty(key);
			
			// add each element of the Enumeration to the HashMap
			elementMap.put(key, value);
		}
	}
	if (logger.isDebugEnabled()) {
		logger.debug("Reading property file " + fileName + " completed");
	}
	return elementMap;
	}
}
