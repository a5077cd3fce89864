package com.fennomex.bankfusion.gateway.persistence.interfaces;

/**
 * Paging parameters of a query: the page to read, the page size, whether the total number of
 * pages is wanted and, once the query has run, that total.
 */
public interface IPagingData {

    public static final String cvsRevision = "$Revision: 1.1 $";

    public int getCurrentPageNumber();

    public void setCurrentPageNumber(int currentPageNumber);

    public int getPageSize();

    public void setPageSize(int pageSize);

    /**
     * Returns true when the query is to count the total number of pages.
     */
    public boolean isRequiresTotalPages();

    public void setRequiresTotalPages(boolean requiresTotalPages);

    /**
     * Returns the total number of pages found by the query.
     */
    public int getTotalPages();

    public void setTotalPages(int totalPages);
}
