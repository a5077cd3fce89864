/*
 * Base class for a paged query step that keeps its inputs and outputs as fields with getters and
 * setters, and hands them out as new maps keyed by the field name without the f_IN_ or f_OUT_
 * prefix. The inputs are NUMBEROFROWS, PAGINGSUPPORT, method, BOTYPEID, mode, PAGENUMBER and
 * NAMED_QUERY. The outputs are NOOFROWS, TOTALPAGES and HASMOREPAGES. Each instance owns two
 * extension-point helpers, which can be listed through getExtensionPointItr or fetched by name.
 * Paging uses one PagingHelper per instance plus ActivityStepPagingState objects made on demand.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.ExtensionPointHelper;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.microflow.DynamicTagHolder;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;
import com.fennomex.bankfusion.servercommon.fatoms.PagingHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/*
 * ActivityStep Class. Holds the ActivityStep input and output data and its extension points.
 */

public abstract class AbstractQueryConnector extends DynamicTagHolder implements IQueryConnector {

    /**
     * Instance field initializers run before a constructor body, so extPoints and both helpers
     * declared below are already built when they are added here. The env argument is unused, and
     * the add order, BOSJOIN first, is the order getExtensionPointItr yields.
     */
    public AbstractQueryConnector(BankFusionEnvironment env) {
        extPoints.add(EP_EP_BOSJOIN);
        extPoints.add(EP_EP_PRODUCTBOSC);
    }

    /**
     * Makes the same two additions in the same order, so both ways of building the step list the
     * same helpers.
     */
    public AbstractQueryConnector() {
        extPoints.add(EP_EP_BOSJOIN);
        extPoints.add(EP_EP_PRODUCTBOSC);
    }

    /**
     * Until a setter runs, NUMBEROFROWS is 10 and PAGENUMBER is 1, and the String inputs are empty
     * rather than null.
     */
    private Integer f_IN_NUMBEROFROWS = new Integer(10);//Set default value
    private String f_IN_PAGINGSUPPORT = "";
    private String f_IN_method = "";
    private String f_IN_BOTYPEID = "";
    private String f_IN_mode = "";
    private Integer f_IN_PAGENUMBER = new Integer(1);//Set default value
    private String f_IN_NAMED_QUERY = "";
    /**
     * Outputs start at zero and false, and this class never changes them except through their
     * setters.
     */
    private Integer f_OUT_NOOFROWS = CommonConstants.INTEGER_ZERO;//Set default value
    private Integer f_OUT_TOTALPAGES = CommonConstants.INTEGER_ZERO;//Set default value
    private Boolean f_OUT_HASMOREPAGES = Boolean.FALSE;
    /**
     * Built once per instance from this step, and the same object is returned by every
     * getPagingHelper call.
     */
    private PagingHelper pagingHelper = new PagingHelper(this);

    private ExtensionPointHelper EP_EP_BOSJOIN = new ExtensionPointHelper("128",
            "com.fennomex.bankfusion.extensionpoints.BOSJoins", "BOS Join");

    private ExtensionPointHelper EP_EP_PRODUCTBOSC = new ExtensionPointHelper("127",
            "com.fennomex.bankfusion.extensionpoints.ProductBOSConnector", "BOS Connector for Product");

    /**
     * Filled only by the constructors, and no setter replaces it.
     */
    private List extPoints = new ArrayList();

    /**
     * Adds no behaviour and passes the same environment and step on to DynamicTagHolder.process.
     */
    public void process(BankFusionEnvironment env, ActivityStep as) throws BankFusionException {
        super.process(env, as);
    }

    public Integer getF_IN_NUMBEROFROWS() {
        return f_IN_NUMBEROFROWS;
    }

    public void setF_IN_NUMBEROFROWS(Integer param) {
        f_IN_NUMBEROFROWS = param;
    }

    public String getF_IN_PAGINGSUPPORT() {
        return f_IN_PAGINGSUPPORT;
    }

    public void setF_IN_PAGINGSUPPORT(String param) {
        f_IN_PAGINGSUPPORT = param;
    }

    public String getF_IN_method() {
        return f_IN_method;
    }

    public void setF_IN_method(String param) {
        f_IN_method = param;
    }

    public String getF_IN_BOTYPEID() {
        return f_IN_BOTYPEID;
    }

    public void setF_IN_BOTYPEID(String param) {
        f_IN_BOTYPEID = param;
    }

    public String getF_IN_mode() {
        return f_IN_mode;
    }

    public void setF_IN_mode(String param) {
        f_IN_mode = param;
    }

    public String getF_IN_NAMED_QUERY() {
        return f_IN_NAMED_QUERY;
    }

    public void setF_IN_NAMED_QUERY(String param) {
        f_IN_NAMED_QUERY = param;
    }

    public Integer getF_IN_PAGENUMBER() {
        return f_IN_PAGENUMBER;
    }

    public void setF_IN_PAGENUMBER(Integer param) {
        f_IN_PAGENUMBER = param;
    }

    /**
     * Returns the data map containing the ActivityStep inputs.
     */
    public Map getInDataMap() {
        // A new HashMap is built on each call, so putting into it does not change the fields. With
        // no setter called it holds, for example, NUMBEROFROWS 10 and PAGENUMBER 1.
        Map dataInMap = new HashMap();
        dataInMap.put("NUMBEROFROWS", f_IN_NUMBEROFROWS);
        dataInMap.put("PAGINGSUPPORT", f_IN_PAGINGSUPPORT);
        dataInMap.put("method", f_IN_method);
        dataInMap.put("BOTYPEID", f_IN_BOTYPEID);
        dataInMap.put("mode", f_IN_mode);
        dataInMap.put("PAGENUMBER", f_IN_PAGENUMBER);
        dataInMap.put("NAMED_QUERY", f_IN_NAMED_QUERY);
        return dataInMap;
    }

    public Integer getF_OUT_NOOFROWS() {
        return f_OUT_NOOFROWS;
    }

    public void setF_OUT_NOOFROWS(Integer param) {
        f_OUT_NOOFROWS = param;
    }

    public Integer getF_OUT_TOTALPAGES() {
        return f_OUT_TOTALPAGES;
    }

    public void setF_OUT_TOTALPAGES(Integer param) {
        f_OUT_TOTALPAGES = param;
    }

    public Boolean isF_OUT_HASMOREPAGES() {
        return f_OUT_HASMOREPAGES;
    }

    public void setF_OUT_HASMOREPAGES(Boolean param) {
        f_OUT_HASMOREPAGES = param;
    }

    /**
     * Returns the data map containing the ActivityStep outputs.
     */
    public Map getOutDataMap() {
        // A fresh map on each call; with no setter called it holds NOOFROWS 0, TOTALPAGES 0 and
        // HASMOREPAGES false.
        Map dataOutMap = new HashMap();
        dataOutMap.put("NOOFROWS", f_OUT_NOOFROWS);
        dataOutMap.put("TOTALPAGES", f_OUT_TOTALPAGES);
        dataOutMap.put("HASMOREPAGES", f_OUT_HASMOREPAGES);
        return dataOutMap;
    }

    /**
     * Returns the extension point helper for the given extension point name, or null if there is none.
     */
    public ExtensionPointHelper getExtensionPoint(String name) {
        // BOSJOIN is checked before PRODUCTBOSC, and the first helper whose getName equals the
        // request is returned. An unmatched name returns null, which callers have to handle.
        if (EP_EP_BOSJOIN.getName().equals(name))
            return EP_EP_BOSJOIN;
        if (EP_EP_PRODUCTBOSC.getName().equals(name))
            return EP_EP_PRODUCTBOSC;
        return null;
    }

    /**
     * Each call gives a new iterator over the list in constructor order.
     */
    public Iterator getExtensionPointItr() {
        return extPoints.iterator();
    }

    public PagingHelper getPagingHelper() {
        return pagingHelper;
    }

    /**
     * Unlike the paging helper, a new state object wrapping this step is made on each call.
     */
    public ActivityStepPagingState createActivityStepPagingState() {
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

}
