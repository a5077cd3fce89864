/*
 * Captures a BOSConnector's query settings, column maps and page position at construction, so
 * later paging calls can run without the connector. Every field is final and set once from the
 * connector's getters, and the class adds only read accessors.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class holds the state of the BOSConnector fatom for further paging operations.
 */
public class BOSConnectorPagingState extends ActivityStepPagingState implements Serializable {

	private static final long serialVersionUID = 5828862422335526712L;
	/**
	 * Registered with Tracer once, when the class is loaded.
	 */
	public static final String CVSREVISION = "$Revision: 1.4 $";

	// local class-wide Log
	private final static Log LOG = LogFactory.getLog(BOSConnectorPagingState.class);
	static {
		Tracer.register(CVSREVISION);
	}
	// members
	private final Map inputs;
	private final String boTYPEID;
	private final String mode;
	private final String method;
	private final boolean pagingSupport;
	private final Integer numberOfRows;
	private final Map columnsNames;
	private final Map columnsShortNames;
	private final Map tableAliasNames;
	private final String activityName;
	private final Map tableResultModels;
	private final String boidName;
	private final Integer totalPages;
	private final Integer pageNumber;
	private final boolean isUDFEnabledBO;

	/**
	 * Constructs the instance based on state values of the BOSConnector data members.
	 * 
	 * @param bos
	 */
	BOSConnectorPagingState(BOSConnector bos) {
		// The connector goes to ActivityStepPagingState first, before this class reads its own
		// fields.
		super(bos);
		columnsNames = bos.getColumnNames();
		columnsShortNames = bos.getColumnShortNames();
		tableAliasNames = bos.getTableAliasNames();
		activityName = bos.getActivityStep().getName();
		inputs = bos.getInputTags();
		boTYPEID = bos.getF_IN_BOTYPEID();
		mode = bos.getF_IN_mode();
		method = bos.getF_IN_method();
		// Only "y" or "Y" turns paging support on; any other value turns it off.
		pagingSupport = bos.getF_IN_PAGINGSUPPORT().equalsIgnoreCase("y");
		numberOfRows = bos.getF_IN_NUMBEROFROWS();
		boidName = bos.getBoidName();
		// The page count is read from the connector's output field, unlike the other values, which
		// come from its inputs and settings.
		totalPages = bos.getF_OUT_TOTALPAGES();
		pageNumber = bos.getF_IN_PAGENUMBER();
		isUDFEnabledBO = bos.isUDFAllowed();
		tableResultModels = bos.getTableResultModels();
		if (LOG.isDebugEnabled()) {
			LOG.debug("Storing BOSConnector state for Paging");
		}
	}

	/**
	 * @return the isUDFEnabledBO
	 */
	public boolean isUDFEnabledBO() {
		return isUDFEnabledBO;
	}

	protected Map getTableAliasNames() {
		return tableAliasNames;
	}

	public Map getTableResultModels() {
		return tableResultModels;
	}

	protected String getMethod() {
		return method;
	}

	protected String getActivityName() {
		return activityName;
	}

	protected String getBoTYPEID() {
		return boTYPEID;
	}

	protected Map getColumnsNames() {
		return columnsNames;
	}

	protected Map getColumnsShortNames() {
		return columnsShortNames;
	}

	protected Map getInputs() {
		return inputs;
	}

	protected String getMode() {
		return mode;
	}

	public Integer getTotalPages() {
		return totalPages;
	}

	public Integer getPageNumber() {
		return pageNumber;
	}

	public Integer getNumberOfRows() {
		return numberOfRows;
	}

	protected boolean getPagingSupport() {
		return pagingSupport;
	}

	public String getBoidName() {
		return boidName;
	}

}
