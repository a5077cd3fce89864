/*
 * Holds the inputs and outputs of an email-recipient search step as typed fields with defaults,
 * and exposes them through getters, setters and two name-keyed maps. The inputs are a name, an
 * email address and a RadiusNotificationRecepients paging request. The outputs are the result
 * table and its paging counts. In this class process is empty and processPagingState returns null.
 * Because each map is rebuilt from the fields on each call, setters take effect only in maps
 * requested after them.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;
import com.fennomex.bankfusion.servercommon.fatoms.PagingHelper;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractSearchEmailRecepients implements ISearchEmailRecepients, IPagableActivityStep {

    /**
     * Both constructors only call super, and env is not stored, so each field keeps its declared
     * default.
     */
    public AbstractSearchEmailRecepients(BankFusionEnvironment env) {
        super();
    }

    public AbstractSearchEmailRecepients() {
        super();
    }

    /**
     * The paging request defaults to page 1, paging support "N" and 10 rows per page.
     */
    private Integer f_IN_RadiusNotificationRecepients_PAGENUMBER = new Integer(1);

    /**
     * The search inputs default to "" rather than null.
     */
    private String f_IN_Name = "";

    private String f_IN_RadiusNotificationRecepients_PAGINGSUPPORT = "N";

    private Integer f_IN_RadiusNotificationRecepients_NUMBEROFROWS = new Integer(10);

    private String f_IN_EmailAddress = "";

    /**
     * Outputs start as no more pages, zero rows, an empty table and zero total pages, so reading
     * them before they are set gives these values.
     */
    private Boolean f_OUT_RadiusNotificationRecepients_HASMOREPAGES = Boolean.FALSE;

    private Integer f_OUT_RadiusNotificationRecepients_NOOFROWS = CommonConstants.INTEGER_ZERO;

    private VectorTable f_OUT_RadiusNotificationRecepients = new VectorTable();

    private Integer f_OUT_RadiusNotificationRecepients_TOTALPAGES = CommonConstants.INTEGER_ZERO;

    /**
     * One helper is created per instance and bound to this step; getPagingHelper returns it
     * unchanged.
     */
    private PagingHelper pagingHelper = new PagingHelper(this);

    /**
     * The body is empty here, so the output fields change only through their setters.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {

    }

    public Integer getF_IN_RadiusNotificationRecepients_PAGENUMBER() {
        return f_IN_RadiusNotificationRecepients_PAGENUMBER;
    }

    public void setF_IN_RadiusNotificationRecepients_PAGENUMBER(Integer param) {
        // Setters keep the argument as given, including null, which then appears as a null value
        // in the map.
        this.f_IN_RadiusNotificationRecepients_PAGENUMBER = param;

    }

    public String getF_IN_Name() {
        return f_IN_Name;
    }

    public void setF_IN_Name(String param) {
        this.f_IN_Name = param;

    }

    public String getF_IN_RadiusNotificationRecepients_PAGINGSUPPORT() {
        return f_IN_RadiusNotificationRecepients_PAGINGSUPPORT;
    }

    public void setF_IN_RadiusNotificationRecepients_PAGINGSUPPORT(String param) {
        this.f_IN_RadiusNotificationRecepients_PAGINGSUPPORT = param;

    }

    public Integer getF_IN_RadiusNotificationRecepients_NUMBEROFROWS() {
        return f_IN_RadiusNotificationRecepients_NUMBEROFROWS;
    }

    public void setF_IN_RadiusNotificationRecepients_NUMBEROFROWS(Integer param) {
        this.f_IN_RadiusNotificationRecepients_NUMBEROFROWS = param;

    }

    public String getF_IN_EmailAddress() {
        return f_IN_EmailAddress;
    }

    public void setF_IN_EmailAddress(String param) {
        this.f_IN_EmailAddress = param;

    }

    /**
     * Builds a new HashMap on every call, with keys equal to the field names minus the f_IN_
     * prefix. With the defaults it holds PAGENUMBER 1, NUMBEROFROWS 10, PAGINGSUPPORT "N", and ""
     * for Name and EmailAddress.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("RadiusNotificationRecepients_PAGENUMBER",
                f_IN_RadiusNotificationRecepients_PAGENUMBER);
        dataInMap.put("Name", f_IN_Name);
        dataInMap.put("RadiusNotificationRecepients_PAGINGSUPPORT",
                f_IN_RadiusNotificationRecepients_PAGINGSUPPORT);
        dataInMap.put("RadiusNotificationRecepients_NUMBEROFROWS",
                f_IN_RadiusNotificationRecepients_NUMBEROFROWS);
        dataInMap.put("EmailAddress", f_IN_EmailAddress);
        return dataInMap;
    }

    public Boolean isF_OUT_RadiusNotificationRecepients_HASMOREPAGES() {
        return f_OUT_RadiusNotificationRecepients_HASMOREPAGES;
    }

    public void setF_OUT_RadiusNotificationRecepients_HASMOREPAGES(Boolean param) {
        this.f_OUT_RadiusNotificationRecepients_HASMOREPAGES = param;

    }

    public Integer getF_OUT_RadiusNotificationRecepients_NOOFROWS() {
        return f_OUT_RadiusNotificationRecepients_NOOFROWS;
    }

    public void setF_OUT_RadiusNotificationRecepients_NOOFROWS(Integer param) {
        this.f_OUT_RadiusNotificationRecepients_NOOFROWS = param;

    }

    public VectorTable getF_OUT_RadiusNotificationRecepients() {
        return f_OUT_RadiusNotificationRecepients;
    }

    public void setF_OUT_RadiusNotificationRecepients(VectorTable param) {
        this.f_OUT_RadiusNotificationRecepients = param;

    }

    public Integer getF_OUT_RadiusNotificationRecepients_TOTALPAGES() {
        return f_OUT_RadiusNotificationRecepients_TOTALPAGES;
    }

    public void setF_OUT_RadiusNotificationRecepients_TOTALPAGES(Integer param) {
        this.f_OUT_RadiusNotificationRecepients_TOTALPAGES = param;

    }

    /**
     * Keys drop the f_OUT_ prefix. The table entry is the field's own VectorTable reference, so
     * changes made to it through the map show in the field.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("RadiusNotificationRecepients_HASMOREPAGES",
                f_OUT_RadiusNotificationRecepients_HASMOREPAGES);
        dataOutMap.put("RadiusNotificationRecepients_NOOFROWS",
                f_OUT_RadiusNotificationRecepients_NOOFROWS);
        dataOutMap.put("RadiusNotificationRecepients", f_OUT_RadiusNotificationRecepients);
        dataOutMap.put("RadiusNotificationRecepients_TOTALPAGES",
                f_OUT_RadiusNotificationRecepients_TOTALPAGES);
        return dataOutMap;
    }

    public PagingHelper getPagingHelper() {
        return pagingHelper;
    }

    /**
     * Returns a new paging state bound to this step on every call.
     */
    public ActivityStepPagingState createActivityStepPagingState() {
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    /**
     * Ignores all three arguments and returns null.
     */
    public Object processPagingState(BankFusionEnvironment bankfusionenvironment, ActivityStepPagingState activitysteppagingstate, Map map) {
        return null;
    }

    /**
     * Returns a fixed identifier that does not depend on any field value.
     */
    public String getResourceID() {
        return "SearchEmailRecepients";
    }
}
