/*
 * Keeps a QueryConnector's query inputs, column maps and paging settings after the step has run,
 * so later paging requests can rebuild the query. The package-private constructor hands the
 * connector to the base class first and then reads each value from it once. The getters only
 * return what was stored, and all fields are final.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This is used to store paging information for the Paging Activity in the Fatom QueryConnector.
 */
public class QueryConnectorPagingState extends ActivityStepPagingState implements Serializable {

    private static final long serialVersionUID = 5326562422335526712L;
	public final static String CVSREVISION = "$Revision: 1.4 $"; //$NON-NLS-1$
    /**
     * The logger is assigned in the static block, after the revision is registered with Tracer.
     */
    private static final Log LOG;
    static {
        Tracer.register(CVSREVISION);
        LOG = LogFactory.getLog(QueryConnectorPagingState.class);
    }

    private final Map inputs;
    private final String boTYPEID;
    private final String mode;
    private final String method;
    private final boolean pagingSupport;
    private final Integer numberOfRows;
    private final Integer totalPages;
    
    private final Map columnsNames;
    private final Map columnsShortNames;
    private final Map tableAliasNames;
    private final String activityName;
    private final Map tableResultModels ;
    private final String namedQuery;
    
    private final String boidName;
    private final Integer pageNumber;
    
    private final boolean isUDFEnabledBO;

    /**
     * Values reflect the connector at construction time; the Map fields keep the references that
     * the connector's getters return.
     */
    QueryConnectorPagingState(QueryConnector bos) {

        super(bos);
        this.columnsNames = bos.getColumnNames();
        this.columnsShortNames = bos.getColumnShortNames();
        this.tableAliasNames = bos.getTableAliasNames();
        this.activityName = bos.getActivityStep().getName();
        this.inputs = bos.getInputTags();
        this.boTYPEID = bos.getF_IN_BOTYPEID();
        this.mode = bos.getF_IN_mode();
        this.method = bos.getF_IN_method();                       
        // Paging counts as supported only for "y" in either case; any other value turns it off.
        this.pagingSupport = bos.getF_IN_PAGINGSUPPORT().equalsIgnoreCase("y");
        this.numberOfRows = bos.getF_IN_NUMBEROFROWS();
        this.boidName = bos.getBoidName();        
        // totalPages is read from the connector's output, so it holds whatever was set there
        // before this state was created.
        this.totalPages = bos.getF_OUT_TOTALPAGES();
        this.pageNumber = bos.getF_IN_PAGENUMBER();
        this.isUDFEnabledBO = bos.isUDFAllowed();
        this.namedQuery = bos.getF_IN_NAMED_QUERY();
        this.tableResultModels = bos.getTableResultModels();
        if (LOG.isDebugEnabled()) {
            LOG.debug("Storing QueryConnector state for Paging");
        }
    }

    protected Map getTableAliasNames(){
        return this.tableAliasNames;
    }
    
    protected Map getTableResultModels(){
        return this.tableResultModels;
    }
    
    protected String getMethod(){
        return this.method;    
    }
    
    protected String getActivityName() {
        return this.activityName;
    }
    protected String getBoTYPEID() {
        return this.boTYPEID;
    }
    
    protected Map getColumnsNames(){
        return this.columnsNames;    
    }

    protected Map getColumnsShortNames(){
        return this.columnsShortNames;    
    }

    protected Map getInputs(){
        return this.inputs;    
    }
    
    public boolean isUDFEnabledBO() {
		return isUDFEnabledBO;
	}

    protected String getMode(){
        return this.mode;    
    }

    public Integer getNumberOfRows() {
        return numberOfRows;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    
    protected boolean getPagingSupport() {
        return pagingSupport;
    }
    
    public String getNamedQuery() {
        return namedQuery;
    }
    
    public String getBoidName() {
        return boidName;
    }
}
