/*
 * Keeps one ActivityStepPagingData per activity step name in a map, creating each entry on its
 * first lookup. The whole map can be read or replaced through the getter and setter, so callers
 * share the instance this helper holds. A static helper, independent of that map, packs one page's
 * paging figures into a four-element array on a VectorTable.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.ActivityStepPagingData;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * This helper keeps the paging data of activity steps, keyed by name.
 */
public class PagingHelper implements Serializable {

    /**
     * Raw map from step name to ActivityStepPagingData; getActivityStepPagingData casts its
     * values, so any map installed through setPagingModel must hold only that type.
     */
    private Map                            activityStepPagingDataModel = new HashMap();

    public static final String             cvsRevision                 = "$Revision: 1.3 $";
    private static final transient Log     logger                      = LogFactory
                                                                               .getLog(PagingHelper.class
                                                                                       .getName());

    static {
        Tracer.register(cvsRevision);
    }

    public PagingHelper(IPagableActivityStep aStep) {
    }

    /**
     * Lazily creates and stores the entry on the first request for a name, so later calls with the
     * same name return that same object.
     */
    public ActivityStepPagingData getActivityStepPagingData(String name) {
        ActivityStepPagingData asPagingData = null;
        if (activityStepPagingDataModel.containsKey(name) == false) {
            asPagingData = new ActivityStepPagingData(name);
            activityStepPagingDataModel.put(name, asPagingData);
        } else {
            asPagingData = (ActivityStepPagingData) activityStepPagingDataModel
                    .get(name);
        }
        return asPagingData;
    }

    public void setPagingModel(Map pagingDataModel) {
        // Replaces the map by reference, so later lookups and new entries go into the caller's
        // map.
        this.activityStepPagingDataModel = pagingDataModel;
    }

    public Map getPagingModel() {
        return this.activityStepPagingDataModel;
    }

    /**
     * Stores the paging data (page number, rows in page, total pages, vector
     * name) on the given vector.
     */
    public static void setPagingDataForVector(VectorTable returnVector,
            String outputTable, Integer currentPageNumber,
            Integer currentPageRowCount, int rowCount) {
        // A negative row count for the current page raises a technical error event naming the
        // output table.
        if (currentPageRowCount.intValue() < 0)
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                    11500037,
                    new Object[] { outputTable }, logger);
        // The slot order is fixed: page number, rows in this page, rowCount, then table name; for
        // example page 2 holding 10 of 35 rows gives {2, 10, 35, outputTable}.
        Object pagingData[] = new Object[4];
        pagingData[0] = currentPageNumber;
        pagingData[1] = currentPageRowCount;
        pagingData[2] = Integer.valueOf(rowCount);
        pagingData[3] = outputTable;
        returnVector.setPagingData(pagingData);
    }
}
