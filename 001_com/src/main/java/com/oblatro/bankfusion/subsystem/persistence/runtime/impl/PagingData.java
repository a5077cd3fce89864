package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import com.fennomex.bankfusion.gateway.persistence.interfaces.IPagingData;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Class for storing and retrieving data related to paging requirements.
 * <br>
 */
public class PagingData implements IPagingData {
	public static final String cvsRevision = "$Revision: 1.3 $";
    static {
        Tracer.register(cvsRevision);
    }
    
    public PagingData(int currentPageNumber, int pageSize) {
        this.currentPageNumber = currentPageNumber;
        this.pageSize = pageSize;
        requiresTotalPages = false;
        totalPages = -1;
    }

    // properties

    /** parameter indicating current page */
    private int currentPageNumber;

    /** parameter indicating page size */
    private int pageSize;

    /** parameter indicating whether to return total number of pages */
    private boolean requiresTotalPages;

    /** parameter to return total number of pages */
    private int totalPages;

    /** Returns current page number param.
     * @return int
     */
    @Override
    public int getCurrentPageNumber() {
        return currentPageNumber;
    }
    
    /**
     * Sets current page number param
     * @param currentPageNumber New current page number
     */
    @Override
    public void setCurrentPageNumber(int currentPageNumber) {
        this.currentPageNumber = currentPageNumber;
    }

    /** Returns page size param.
     * @return int
     */
    @Override
    public int getPageSize() {
        return pageSize;
    }

    
    /**
     * Sets page size param
     * @param pageSize New page size
     */
    @Override
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /** Indicates whether the query should retrieve total number of pages.
     * @return boolean
     */
    @Override
    public boolean isRequiresTotalPages() {
        return requiresTotalPages;
    }

    /**
     * Set requires total pages.
     * @param requiresTotalPages to set
     */
    @Override
    public void setRequiresTotalPages(boolean requiresTotalPages) {
        this.requiresTotalPages = requiresTotalPages;
    }

    /** Returns total number of pages for that criteria.
     * @return int
     */
    @Override
    public int getTotalPages() {
        return totalPages;
    }
    
    /** Sets total number of pages for that criteria.
     * @param totalPages total number of pages
     */
    @Override
    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    
    public String obj2String() {
    	StringBuffer buffer = new StringBuffer();

    	buffer.append("\ncurrentPageNumber: " + this.currentPageNumber);
    	buffer.append("\npageSize: " + this.pageSize);
    	buffer.append("\nrequiresTotalPages: " + this.requiresTotalPages);
    	buffer.append("\ntotalPages: " + this.totalPages);

    	return buffer.toString();
    }
    
    @Override
    public String toString() {

    	StringBuffer objectAsString = new StringBuffer();
    	objectAsString.append("PagingData ( ");

    	objectAsString.append("currentPageNumber: ");
    	objectAsString.append(this.currentPageNumber);
    	objectAsString.append(", ");
    	objectAsString.append("pageSize: ");
    	objectAsString.append(this.pageSize);
    	objectAsString.append(", ");
    	objectAsString.append("requiresTotalPages: ");
    	objectAsString.append(this.requiresTotalPages);
    	objectAsString.append(", ");
    	objectAsString.append("totalPages: ");
    	objectAsString.append(this.totalPages);
    	objectAsString.append(", ");

    	objectAsString.append(" )");

    	return objectAsString.toString();
    }    
}
