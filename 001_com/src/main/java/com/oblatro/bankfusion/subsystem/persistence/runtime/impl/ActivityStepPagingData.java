/*
 * Keeps paging settings for one named result vector in a string-keyed map and turns them into an
 * IPagingData request through the persistence factory of subsystem 111. init must run before
 * getPagingData or getPagingMetaData(Object), which read the map without a null check; the other
 * getters return 0 or null until then. The factory is transient, so after deserialization it is
 * null until setPersistenceFactory is called again.
 */
package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.gateway.SubsystemFactory;
import com.fennomex.bankfusion.gateway.persistence.IPersistenceFactory;
import com.fennomex.bankfusion.gateway.persistence.interfaces.IPagingData;
import com.fennomex.bankfusion.management.gateway.interfaces.IServerFrameworkInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ActivityStepPagingData implements Serializable {
	private static final long serialVersionUID = 1L;
	private Map pagingMetaData = null;
	protected String resultVectorName = null;
	private transient IPersistenceFactory factory = null;

	public ActivityStepPagingData(String name) {
		resultVectorName = name;
		setPersistenceFactory((IPersistenceFactory) SubsystemFactory
				.getInstance().getSubsystemFactory(111));
	}

	/**
	 * Builds the map only on the first call; later calls keep the row count, page number and total
	 * pages and refresh only the paging-support flag.
	 */
	public void init(String pagingSupport, Integer numberOfRows) {
		if (pagingMetaData == null) {
			// A null row count falls back to the server framework's configured number of rows for
			// paging.
			if (numberOfRows == null) {
				final Integer noOfRows = ((IServerFrameworkInfo) SystemInformationManager
						.getInstance()).getNumberOfRowsForPaging(null);
				numberOfRows = noOfRows;
			}
			pagingMetaData = new HashMap();
			/*
			 * if No of rows is 0 and paging is supported,then the number to rows
			 * to be fetch must be atleast 1 else database records ll not be
			 * fetched.
			 */

			if (numberOfRows == CommonConstants.INTEGER_ZERO
					&& "y".equalsIgnoreCase(pagingSupport)) {
				numberOfRows = 1;
			}
			pagingMetaData.put("NUMBEROFROWS", numberOfRows);
			pagingMetaData.put("PAGENO", 1);
			pagingMetaData.put("TOTALPAGES", 0);
			pagingMetaData.put(CommonConstants.TABLERESULTMODEL,
					resultVectorName);
		}
		// Any value other than y or Y, including null, stores false, because equalsIgnoreCase
		// returns false for a null argument.
		pagingMetaData.put("PAGINGSUPPORT",
				"y".equalsIgnoreCase(pagingSupport) ? true : false);
	}

	public IPagingData getPagingData() {
		IPagingData pagingData = null;
		Boolean pagingSupported = (Boolean) pagingMetaData
				.get("PAGINGSUPPORT");
		// Unboxing throws if the map lacks a PAGINGSUPPORT entry, as can happen after
		// setPagingMetaData; when paging is off the method returns null.
		if (pagingSupported) {
			final Integer pageNo = (Integer) pagingMetaData
					.get("PAGENO");
			final Integer numberOfRows = (Integer) pagingMetaData
					.get("NUMBEROFROWS");
			IPersistenceFactory factory = getPersistenceFactory();
			// Uses the factory set in the constructor or through setPersistenceFactory, with the
			// stored page number and row count.
			pagingData = factory.getPagingData(pageNo, numberOfRows);
			// require method call count
			pagingData.setRequiresTotalPages(true);
		}
		return pagingData;
	}

	private IPersistenceFactory getPersistenceFactory() {
		return factory;
	}

	public void setPersistenceFactory(IPersistenceFactory persistenceFactory) {
		factory = persistenceFactory;
	}

	public boolean isPagingSupported() {
		boolean isSupported = false;
		if (pagingMetaData != null) {
			final Boolean pagingSupported = (Boolean) pagingMetaData
					.get("PAGINGSUPPORT");
			isSupported = pagingSupported.booleanValue();
		}
		return isSupported;

	}

	public int getNumberOfRows() {
		int numberOfRows = 0;
		if (pagingMetaData != null) {
			final Integer rows = (Integer) pagingMetaData
					.get("NUMBEROFROWS");
			numberOfRows = rows.intValue();
		}
		return numberOfRows;
	}

	public int getPageNumber() {
		int pageNumber = 0;
		if (pagingMetaData != null) {
			final Integer pageNo = (Integer) pagingMetaData
					.get("PAGENO");
			pageNumber = pageNo.intValue();
		}
		return pageNumber;
	}

	public int getTotalPages() {
		int totalPages = 0;
		if (pagingMetaData != null) {
			final Integer pageNo = (Integer) pagingMetaData
					.get("TOTALPAGES");
			totalPages = pageNo.intValue();
		}
		return totalPages;
	}

	public String getVectorTableName() {
		String vectorTable = null;
		if (pagingMetaData != null) {
			vectorTable = (String) pagingMetaData
					.get(CommonConstants.TABLERESULTMODEL);
		}
		return vectorTable;
	}

	public Map getPagingMetaData() {
		return pagingMetaData;
	}

	public Object getPagingMetaData(Object pagingDataKey) {
		return pagingMetaData.get(pagingDataKey);
	}

	/**
	 * Replaces the whole map, so the getters' keys must hold Boolean and Integer values, or their
	 * casts and unboxing fail.
	 */
	public void setPagingMetaData(Map pagingData) {
		this.pagingMetaData = pagingData;
	}

}
