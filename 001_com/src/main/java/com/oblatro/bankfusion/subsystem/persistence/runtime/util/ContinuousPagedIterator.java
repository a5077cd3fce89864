/*
 * Walks Hibernate query results a page at a time, starting from a first page the caller has
 * already fetched. When next hands out a page's last row, it moves the query's first-result offset
 * to pageNumber × pageSize, reruns the query and records the select with the metric service. Pages
 * fetched this way are rebuilt as generic objects when no business object name is given. remove
 * deletes the last returned element from whichever page it came from.
 */
package com.oblatro.bankfusion.subsystem.persistence.runtime.util;

import com.oblatro.bankfusion.subsystem.infrastructure.IMetricService;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.HibernatePersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Query;

/**
 * Iterates over query results page by page, fetching the next page when the current one is exhausted.
 */
public class ContinuousPagedIterator implements Iterator {

    /**
     * This runs for each instance before the constructor body, so the service manager must be
     * available when the iterator is created.
     */
    IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
    private IMetricService metricService = (IMetricService) sm.getServiceForName("MetricService");
    private static final transient Log logger = LogFactory.getLog(ContinuousPagedIterator.class.getName());
    
    public static final String cvsRevision = "$Revision: 1.3 $";
    
    static {
        Tracer.register(cvsRevision);
    }
    
    /**
     * The page being iterated. next replaces it each time it runs out, and an empty replacement
     * ends the iteration.
     */
    private List currentPage;
    private int pageSize;
    private int currentRow = 0;
    private Query query;
    private int currentPageNumber = 0;
    private String boName;
    /**
     * lastPage and lastRow locate the element that next returned most recently. remove needs them
     * because next may already have swapped currentPage for the following page.
     */
    private List lastPage;
    private int lastRow;

    /**
     * Creates a continuous paged iterator using the given Query Object.
     * 
     * @param query Hibernate query (must be constructed with setFirstResult statement) (must be constructed with setMaxResults statement)
     * @param firstPage
     */
    public ContinuousPagedIterator(Query query, List firstPage, int pageSize,
            String boName) {
        if (logger.isDebugEnabled()) {
            StringBuffer logBuffer = new StringBuffer();
            logBuffer.append("> ");
            logBuffer.append("query: " + query + ", ");
            logBuffer.append("firstPage: " + firstPage + ", ");
            logBuffer.append("pageSize: " + pageSize + ", ");
            logBuffer.append("boName: " + boName);
            logger.debug(logBuffer);
        }
        this.currentPage = firstPage;
        this.pageSize = pageSize;
        this.query = query;
        this.boName = boName;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see java.util.Iterator#hasNext()
     */
    public boolean hasNext() {
        if (logger.isDebugEnabled()) {
            StringBuffer logBuffer = new StringBuffer();
            logBuffer.append("> ");
            logBuffer.append("currentRow: " + currentRow + ", ");
            logBuffer.append("firstPage: " + currentPage.size());
            logger.debug(logBuffer);
        }
        boolean hasNext = false;
        // Only the current page is checked. next loads the following page as soon as the current
        // one runs out, so an empty result from that load is what ends the iteration.
        if (currentRow < currentPage.size()) {
            hasNext = true;
        } else {
            hasNext = false;
        }
        if (logger.isDebugEnabled()) {
            logger.debug("< " + hasNext);
        }
        return hasNext;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see java.util.Iterator#next()
     */
    public Object next() {
        if (logger.isDebugEnabled()) {
            StringBuffer logBuffer = new StringBuffer();
            logBuffer.append("> ");
            logBuffer.append("currentRow: " + currentRow + ", ");
            logBuffer.append("pageSize: " + pageSize);
            logger.debug(logBuffer);
        }
        if (currentRow >= currentPage.size()) {
            if (logger.isDebugEnabled()) {
                logger.debug("Current row is greater than page size, will throw exception.");
            }
            throw new NoSuchElementException();
        }
        Object retObj = currentPage.get(currentRow);
        lastPage = currentPage;
        lastRow = currentRow;
        currentRow++;
        // The next page is loaded right after the current page's last row is handed out. With
        // pageSize 10 and 25 rows, offset 10 is queried after row 10 and offset 20 (5 rows) after
        // row 20. After row 25, offset 30 returns nothing and hasNext becomes false. The offset
        // assumes the query's max results equal pageSize.
        if (currentRow >= currentPage.size()) {
            currentPageNumber++;
            currentRow = 0;
            if (logger.isDebugEnabled()) {
                logger.debug("Loading next page");
                logger.debug("Current page number: " + currentPageNumber);
                logger.debug("Page size: " + pageSize);
            }
            query.setFirstResult(currentPageNumber * pageSize);
            currentPage = query.list();
            metricService.updateSelectCount();
            if(boName == null) {
                if (logger.isDebugEnabled()) {
                    logger.debug("boName is null, will build generic object.");
                }
                currentPage = HibernatePersistenceObjectsFactory.buildGenericObject(query.getReturnAliases(), currentPage);                
            }
        }
        if (logger.isDebugEnabled()) {
            logger.debug("< " + retObj);
        }
        return retObj;
    }

    /* (non-Javadoc)
     * @see java.util.Iterator#remove()
     */
    public void remove() {
        if (logger.isDebugEnabled()) {
            logger.debug(">");
        }
        // When the removed element is still on the current page, the list shifts down, so
        // currentRow steps back to avoid skipping an element. For example, on [a, b, c], removing
        // a after next leaves [b, c], and the next call returns b.
        if (lastPage == currentPage) {
            currentRow--;
        }
        // Removes the element from the in-memory page list only; no persistence call is made here.
        lastPage.remove(lastRow);
        if (logger.isDebugEnabled()) {
            logger.debug("<");
        }
    }
    
    public String toString() {
        StringBuffer objectAsString = new StringBuffer();
        objectAsString.append("ContinuousPagedIterator ( ");
        objectAsString.append("currentPage: ").append(currentPage).append(", ");
        objectAsString.append("pageSize: ").append(pageSize).append(", ");
        objectAsString.append("currentRow: ").append(currentRow).append(", ");
        objectAsString.append("query: ").append(query).append(", ");
        objectAsString.append("currentPageNumber: ").append(currentPageNumber).append(", ");
        objectAsString.append("boName: ").append(boName).append(", ");
        objectAsString.append(" )");
        return objectAsString.toString();
    }
}
