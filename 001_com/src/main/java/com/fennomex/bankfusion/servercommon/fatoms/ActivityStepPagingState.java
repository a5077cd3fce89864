/*
 * Serializable snapshot of a pageable activity step's resource ID and PagingHelper, taken at
 * construction and read back through two getters. The step-based constructor copies both values.
 * The string constructor sets only the resource ID, so getPagingHelper then returns null and
 * callers must allow for that.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;

import java.io.Serializable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class provides state for paging.
 * 
 */
public class ActivityStepPagingState implements Serializable {

    /**
     * Static, so the logger is never part of the serialized state.
     */
    private static final transient Log logger = LogFactory.getLog(ActivityStepPagingState.class
            .getName());

    private String resourceID = null;
    private PagingHelper pagingHelper = null;

    public ActivityStepPagingState(IPagableActivityStep step) {
        this.resourceID = step.getResourceID();
        this.pagingHelper = step.getPagingHelper();

        if (logger.isDebugEnabled()) {
            logger.debug("Storing BOSConnector state for Paging");
        }
    }

    /**
     * Creates a state holding only the resource id, without a paging helper.
     * 
     * @param resourceID
     */
    public ActivityStepPagingState(String resourceID) {
        this.resourceID = resourceID;
    }

    public String getActivityResourceID() {
        return resourceID;
    }

    public PagingHelper getPagingHelper() {
        return pagingHelper;
    }

}
