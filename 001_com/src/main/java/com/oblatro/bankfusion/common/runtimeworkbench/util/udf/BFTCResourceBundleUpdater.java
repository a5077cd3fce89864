package com.oblatro.bankfusion.common.runtimeworkbench.util.udf;

import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.core.BankFusionSystem;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Rewrites the <screen>-UDF.properties file for every screen tied to one business object. The
 * comment field carries per-file state between read and write, so one instance should not be used
 * by two threads at once.
 */
public class BFTCResourceBundleUpdater{
	private String publishLocation = null;
	private String boName = null;
	private String comment = "";
	
	private static final String PROPERTY_FILE_EXTENSION = ".properties";
	private static final int ADD_UDF_OPERATION = 0;
	private static final int MODIFY_UDF_OPERATION = 1;
	private static final int REMOVE_UDF_OPERATION = 2;
	
	private static final transient Log LOG = LogFactory.getLog(BFTCResourceBundleUpdater.class);
	
	
	public BFTCResourceBundleUpdater(String boName){
		this.boName = boName;
		// publishLocation is prefixed verbatim, so it must end with a path separator.
		publishLocation = BankFusionPropertySupport.getProperty(
				"conf/bankfusion.properties",
				"BFTCMessagesI18nLocation",
				"/"); // default location
	}
	/**
	 * Adds the resource property to all properties
	 * @param property
	 * @throws Exception
	 */
	public void addProperty(String property)throws Exception{
		update(property, "", ADD_UDF_OPERATION);
	}
	/**
	 * Modifies property
	 * @param property
	 * @param oldProperty
	 * @throws Exception
	 */
	public void modifyProperty(String property, String oldProperty)throws Exception{
		update(property, oldProperty, MODIFY_UDF_OPERATION);
	}
	/**
	 * Removes property   
	 * @param property
	 * @throws Exception
	 */
	public void removeProperty(String property)throws Exception{
		update(property, "", REMOVE_UDF_OPERATION);
	}
	/*
	 * Updates the resource property and stores it back in <screen name>-UDF.properties
	 * for each screen associated with the business object
	 */
	private void update(String property, String oldProperty, int operation)throws Exception{
		Set<String> associatedScreenNames = UserDefinedFieldsUtil.getAssociatedScreenNames(boName);

		for(String screenName : associatedScreenNames) {
			// Example: screen Cust_Detail with location /i18n/ gives
			// /i18n/Cust-Detail-UDF.properties.
			screenName = screenName.replace('_', '-');
			String filePath = publishLocation + screenName + "-" 
					+ "UDF"  
					+ PROPERTY_FILE_EXTENSION;	
			
			try{
				Properties properties = getPropertiesOfScreen(filePath);
				if(properties != null){
					updateProperties(property, oldProperty, properties, operation);
					savePropertiesOfScreen(filePath, properties);	
				}				
			}catch(FileNotFoundException e){
				// A screen whose file does not exist is logged and skipped, and the remaining
				// screens are still updated.
				if(LOG.isErrorEnabled())
					LOG.error(e.getMessage());
            }
			// Clears this file's first line so it is not written into the next screen's file.
			comment = "";	
		}				
	}
	
	private void updateProperties(String property, String oldProperty, Properties properties, int operation) {
		String value = property;
		// Space and = become _ and : becomes |, because those characters end a key in properties
		// format. The value keeps the original text. Example: "Due Date" is stored under key
		// Due_Date.
		property = property.replace(' ', '_').replace(':', '|').replace('=', '_');
		oldProperty = oldProperty.replace(' ', '_').replace(':', '|').replace('=', '_');
		if (operation == ADD_UDF_OPERATION)
			properties.setProperty(property, value);
		else if (operation == MODIFY_UDF_OPERATION) {
			// Modify drops the old key before writing the new one, so a renamed field does not
			// leave its old entry behind.
			if (properties.containsKey(oldProperty))
				properties.remove(oldProperty);
			properties.setProperty(property, value);
		} else if (operation == REMOVE_UDF_OPERATION) {
			if (properties.containsKey(property))
				properties.remove(property);
		}
	}

	// writes the comments first then properties store data	
	private void savePropertiesOfScreen(String filePath, Properties properties) throws Exception{
		FileWriter fr = null;
		try{
			fr = new FileWriter(filePath);
			// The first line read from the file is written back ahead of the entries, unchanged.
			fr.write(comment + BankFusionSystem.lineSeparator);
			// Properties.store escapes keys and values as Properties.load reads them back; it adds
			// a date comment line, which the load skips.
			properties.store(fr, null);
			fr.close();
		}catch(Exception e){
			throw e;
		}finally{
			try{
				fr.close();
			}catch(Exception ex){
				//do nothing
			}
			
		}		
	}
		
	//the first line is kept as the comment, the rest is loaded as properties
	private Properties getPropertiesOfScreen(String filePath)throws Exception{
		Properties properties = null;
		FileReader fr = null;
		try{			
			fr = new FileReader(filePath);
			BufferedReader br = new BufferedReader(fr);	
			
			//first line of file holds the comments
			comment = br.readLine();
			if (comment == null)
				comment = "";
			properties = new Properties();
			properties.load(br);
		}catch(Exception e){
			throw e;
		}finally{
			try{
				fr.close();
			}catch(Exception ex){
				//do nothing
			}
		}		
		return properties;		
	}
		
}
