/*
 * Holds the inputs and outputs of a paging step and joins it to the framework's paging support
 * through IPagableActivityStep. getInDataMap publishes the six inputs under their names, and
 * getOutDataMap publishes the two object outputs. Each map is new on every call and reads the
 * current fields. A PagingHelper bound to this instance is created with the object.
 * createActivityStepPagingState wraps this instance in a new state, processPagingState returns
 * null, and getResourceID gives the fixed identifier "GenericPagination".
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;
import com.fennomex.bankfusion.servercommon.fatoms.PagingHelper;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractGenericPagination implements IGenericPagination, IPagableActivityStep {

    private String f_IN_PAGING_REQUEST = "";

    private String f_IN_PAGING_OUTPUT = "";

    /**
     * Object-typed so any request value can be held; it starts as a new empty String.
     */
    private Object f_IN_RequestTag = new String();

    private String f_IN_PAGING_MF = "";

    private String f_IN_PAGING_RESPONSE = "";

    /**
     * Starts at "Y", while the other String inputs start at "".
     */
    private String f_IN_PAGINGSUPPORT = "Y";

    /**
     * Both outputs are Object-typed and start as new empty Strings, so getOutDataMap never reports
     * null for them unless a setter stores null.
     */
    private Object f_OUT_ServiceData = new String();

    private Object f_OUT_PaginatedData = new String();

    /**
     * Built in a field initializer with this, which runs after the superclass constructor and
     * before this class's constructor body. The helper therefore receives the instance before any
     * subclass constructor has finished.
     */
    private PagingHelper pagingHelper = new PagingHelper(this);

     public AbstractGenericPagination() {
     }
     public AbstractGenericPagination(BankFusionEnvironment env) {
     }
     /**
      * The body is empty, so unless a subclass overrides it, the outputs keep their starting
      * values.
      */
     public void process(BankFusionEnvironment env)
             throws BankFusionException {
     }

     
    public String getF_IN_PAGING_REQUEST() {
        return f_IN_PAGING_REQUEST;
    }

    public void setF_IN_PAGING_REQUEST(String param) {
        this.f_IN_PAGING_REQUEST = param;
    }

     
    public String getF_IN_PAGING_OUTPUT() {
        return f_IN_PAGING_OUTPUT;
    }

    public void setF_IN_PAGING_OUTPUT(String param) {
        this.f_IN_PAGING_OUTPUT = param;
    }

     
    public Object getF_IN_RequestTag() {
        return f_IN_RequestTag;
    }

    public void setF_IN_RequestTag(Object param) {
        this.f_IN_RequestTag = param;
    }

     
    public String getF_IN_PAGING_MF() {
        return f_IN_PAGING_MF;
    }

    public void setF_IN_PAGING_MF(String param) {
        this.f_IN_PAGING_MF = param;
    }

     
    public String getF_IN_PAGING_RESPONSE() {
        return f_IN_PAGING_RESPONSE;
    }

    public void setF_IN_PAGING_RESPONSE(String param) {
        this.f_IN_PAGING_RESPONSE = param;
    }

     
    public String getF_IN_PAGINGSUPPORT() {
        return f_IN_PAGINGSUPPORT;
    }

    public void setF_IN_PAGINGSUPPORT(String param) {
        this.f_IN_PAGINGSUPPORT = param;
    }

     

    /**
     * Values are put in a fixed order, but a HashMap does not keep that order when its entries are
     * iterated.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("PAGING_REQUEST", f_IN_PAGING_REQUEST);
        dataInMap.put("PAGING_OUTPUT", f_IN_PAGING_OUTPUT);
        dataInMap.put("RequestTag", f_IN_RequestTag);
        dataInMap.put("PAGING_MF", f_IN_PAGING_MF);
        dataInMap.put("PAGING_RESPONSE", f_IN_PAGING_RESPONSE);
        dataInMap.put("PAGINGSUPPORT", f_IN_PAGINGSUPPORT);
        return dataInMap;
    }

     
    public Object getF_OUT_ServiceData() {
        return f_OUT_ServiceData;
    }

    public void setF_OUT_ServiceData(Object param) {
        this.f_OUT_ServiceData = param;

    }

     
    public Object getF_OUT_PaginatedData() {
        return f_OUT_PaginatedData;
    }

    public void setF_OUT_PaginatedData(Object param) {
        this.f_OUT_PaginatedData = param;

    }

     
    public Map getOutDataMap() {

        Map dataOutMap = new HashMap();
        dataOutMap.put("ServiceData", f_OUT_ServiceData);
        dataOutMap.put("PaginatedData", f_OUT_PaginatedData);
        return dataOutMap;
    }

     public PagingHelper getPagingHelper() {
         return pagingHelper ;
     }

     /**
      * Each call returns a new state object bound to this step; nothing is cached between calls.
      */
     public ActivityStepPagingState createActivityStepPagingState() {
         ActivityStepPagingState pagingState=new ActivityStepPagingState(this);
         return pagingState; 
     }

     /**
      * None of env, pagingState or extraData is read, and null is returned on every call.
      */
     public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState, Map extraData) {
        return null;
     }

    /**
     * Returns the same constant on every call.
     */
    public String getResourceID() {
        return "GenericPagination";
    }

 
}
