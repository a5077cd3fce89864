/*
 * Reads batch-process settings, either from the fatom context's input tag data or from a property
 * file through the property support object. The tag data is used only when the isBatchInFitMode
 * environment variable is true. initialise must run first, because it sets the process name that
 * prefixes every file key and decides whether tag data is consulted. getIntProperty adds integer
 * parsing and clamping on top of getProperty. getNumberOfPages uses both to read page size,
 * business object name and where clause, count matching rows in a transaction, and round up to
 * whole pages.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.fennomex.bankfusion.batch.fatom.AbstractFatomContext;
import com.fennomex.bankfusion.batch.process.properties.IBatchPropertyLoader;
import com.fennomex.bankfusion.boundary.outward.IBankFusionPropertySupport;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.eventcodes.ServerCommonEventCodes;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BatchPropertyLoader implements IBatchPropertyLoader {

	public static final String CVS_REVISION = "$Revision: 1.0 $";

	static {
		Tracer.register(CVS_REVISION);
		// Runs once when the class loads, so the lookup handler is in place before getIntProperty
		// formats any event message.
		BankFusionMessages.getInstance().registerEventMessageLookupHandler(ServerCommonEventCodes.getInstance());

	}

	private static final transient Log logger = LogFactory.getLog(BatchPropertyLoader.class.getName());
	
	
	/**
	 * Used when no page size is configured; getNumberOfPages also clamps the configured value to a
	 * minimum of 1.
	 */
	private static final int DEFAULT_PAGE_SIZE = 3;
	/**
	 * Each suffix starts with a dot, and the dot is kept for file keys. With process name
	 * "Interest", the file key is "Interest.requestedPageSize" while the tag-data key is
	 * "requestedPageSize".
	 */
	private static final String PAGE_SIZE_POLICY = ".requestedPageSize";
	private static final String BONAME = ".requestedBOName";
	private static final String WHERE_CLAUSE = ".requestedInitWhereClause";

	
	protected String batchProcessName;
	protected String propertyFileName;
	protected IBankFusionPropertySupport bankFusionPropertySupport;
	protected AbstractFatomContext context;
	/**
	 * Stays null unless fit mode is on; getProperty reads it only when it is non-null and
	 * non-empty.
	 */
	private Map propertyMap;
	
	public void initialise(String batchProcessName, String propertyFileName, IBankFusionPropertySupport bankFusionPropertySupport,
			AbstractFatomContext context) {
		this.batchProcessName = batchProcessName;
		this.propertyFileName = propertyFileName;
		this.bankFusionPropertySupport = bankFusionPropertySupport;
		this.context = context;
		
		// The literal is on the left so an unset variable gives false rather than an exception;
		// any value other than "true" in some letter case leaves the tag map unused.
		if("true".equalsIgnoreCase(System.getenv("isBatchInFitMode")))
			propertyMap = context.getInputTagDataMap();

	}


	/**
	 * @returns the property value corresponding to this property name, taken from the input tag data if present,
	 * otherwise from the configured property file, and if not found there returns the defaultValue
	 */
	public String getProperty(String propertyName, String defaultValue) {
		// Java string concatenation turns a null process name into the text "null" here, so
		// initialise must have set it.
		String fullPropertyName = batchProcessName + propertyName;
		
		String modifiedProperty=propertyName;
		// Drops the leading dot so the name matches a tag-data key; a null or empty name is used
		// unchanged.
		if(propertyName !=null && propertyName.length()>0)
			modifiedProperty=propertyName.substring(1);
		
		/**
		 * Check with the input tag to get the property value 
		 */
		if(propertyMap != null && !propertyMap.isEmpty()){
			Object propertyValue = propertyMap.get(modifiedProperty);
			// An empty string in the tag data counts as absent, so the file value or the default
			// applies.
			if(propertyValue == null || propertyValue.equals("")){
				String propertyValueString = bankFusionPropertySupport.getProperty(propertyFileName, fullPropertyName, defaultValue);
				if(logger.isDebugEnabled())
					logger.debug(fullPropertyName + ": " +  propertyValueString);
				// A null from the property support falls back to defaultValue in this branch.
				if(propertyValueString == null){
					return defaultValue;
				}
				return propertyValueString;
			}
			else{
				// Tag values need not be strings; any non-empty value is turned into text with
				// toString.
				return propertyValue.toString();	
			}
		}else{
			/**
			 * Without input tag data, read the property from the configured property file
			 */
			String propertyValue = bankFusionPropertySupport.getProperty(propertyFileName, fullPropertyName, defaultValue);
			if(logger.isDebugEnabled())
				logger.debug(fullPropertyName + ": " +  propertyValue);
			// Here the support's result is returned as it comes, with no separate null check.
			return propertyValue;
		}
		
	}// getProperty end

	/***
	 * Returns the actual value if it is within the required range. A value below the minimum
	 * or above the maximum is replaced by that bound; a bound of -1 is not checked.
	 * A value that is not an integer gives the <code>defaultValue</code>.
	 */
	    public int getIntProperty(String propertyName, int defaultValue, int minimum, int maximum) {
		// The default is passed as text so that a missing property parses back to defaultValue.
		String propertyString = getProperty(propertyName, Integer.toString(defaultValue));
		int property = defaultValue;
		try {
			property = Integer.parseInt(propertyString);
			// A bound of -1 turns that check off, so -1 can never act as a real limit. With
			// minimum 1 and value 0, an error is logged and 1 is returned.
			if (minimum != -1 && property < minimum) {
				String message = BankFusionMessages.getInstance().getFormattedEventMessage(11500066,
						new Object[] {propertyName, Integer.valueOf(property), Integer.valueOf(minimum) }, null, true);
				logger.error(message);										
				property = minimum;
			}
			else if (maximum!= -1 && property > maximum) {
				// Because this is an else-if, at most one bound is applied. With maximum 100 and
				// value 250, the result is 100.
				String message = BankFusionMessages.getInstance().getFormattedEventMessage(11500067,
						new Object[] {propertyName, Integer.valueOf(property), Integer.valueOf(maximum) }, null, true);
				logger.error(message);
				property = maximum;
			}
		}
		catch(NumberFormatException e) {
			// parseInt failed before assigning, so property still equals defaultValue and the
			// default goes unclamped. For example, "abc" yields defaultValue.
			String message = BankFusionMessages.getInstance().getFormattedEventMessage(11500068,
					new Object[] {propertyName, Integer.valueOf(property), Integer.valueOf(defaultValue) }, null, true);
			logger.error(message);
		}
		return property;
	}



	@SuppressWarnings("unchecked")
	public long getNumberOfPages(IPersistenceObjectsFactory factory) {
		// The count aggregate runs over this single boID column, and its result is read back under
		// the same key.
		List columnList = new ArrayList();
		columnList.add("boID");
		// The minimum of 1 with no maximum keeps the page-count division below from ever dividing
		// by zero.
		int pageSize = getIntProperty(PAGE_SIZE_POLICY, DEFAULT_PAGE_SIZE, 1, -1);
		String boName = getBOPropertyName();
		String whereClause = getProperty(WHERE_CLAUSE, "");
       if( logger.isDebugEnabled() ) {
       	StringBuffer logMessage = new StringBuffer();
       	logMessage.append("BO Name: " + boName + ", ");
       	logMessage.append("WHERE clause: " + whereClause);
       	logger.debug(logMessage);
      }		
		// Only the aggregate runs inside the transaction. A runtime failure rolls it back and is
		// rethrown, so commit happens only after a successful count.
		factory.beginTransaction();
		List count;
		try {
			count = factory.aggregateFunction(boName, whereClause, null, null, "count", columnList, false);
		}
		catch (RuntimeException e) {
			factory.rollbackTransaction();
			throw e;
		}
		factory.commitTransaction();
		// Expects the first result to be a SimplePersistentObject holding an Integer under boID.
		// Any other shape throws ClassCastException or NullPointerException.
		long numRows = ((Integer) ((SimplePersistentObject) count.get(0)).getDataMap().get("boID")).longValue();
		// Rounds up to whole pages. With page size 3, 10 rows give 10/3+1 = 4 pages, 9 rows give
		// 3, and 0 rows give 0.
		long pageCount = (numRows % pageSize == 0) ? (numRows / pageSize) : (numRows / pageSize + 1);
		if(logger.isDebugEnabled())
			logger.debug("Number of pages: " + pageCount);
		return pageCount;
	}

	/**
	 * Looked up under ".requestedBOName"; it is empty when not configured.
	 */
	public String getBOPropertyName()	{
		return getProperty(BONAME, "");
	}

}
