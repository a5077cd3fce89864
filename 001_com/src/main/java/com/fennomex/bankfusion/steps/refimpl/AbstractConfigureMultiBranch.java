/*
 * Holds the inputs and outputs of a multi-branch configuration step as private fields with
 * defaults, and exposes them through getters, setters and two name-keyed maps. It also joins in
 * paging through one PagingHelper built around this instance and a fresh ActivityStepPagingState
 * per request. Input fields carry selected and available branches, request context strings and
 * paging controls (support flag, page number, rows per page). Output fields carry the result
 * vector and its paging figures. The process and processPagingState bodies here compute nothing,
 * so outputs keep their defaults until a setter replaces them.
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

public abstract  class AbstractConfigureMultiBranch implements IConfigureMultiBranch, IPagableActivityStep
{

    /**
     * The environment argument is ignored, and both constructors are empty, so every field takes
     * its value from its declared initializer.
     */
    public AbstractConfigureMultiBranch(BankFusionEnvironment env) { }
    public AbstractConfigureMultiBranch() { }


    /**
     * Fields prefixed f_IN_ are inputs listed by getInDataMap, and fields prefixed f_OUT_ are
     * outputs listed by getOutDataMap, so a new field must be added to the matching map to be seen
     * there.
     */
    private VectorTable f_IN_SelectedBranch = new VectorTable();
    private String f_IN_Comment = "";
    private String f_IN_ServiceName = "";
    /**
     * Paging inputs default to support "N", page 1 and 10 rows per page.
     */
    private String f_IN_OutputVector_PAGINGSUPPORT = "N";
    private String f_IN_TaskName = "";
    private VectorTable f_IN_AvailableBranch = new VectorTable();
    private Integer f_IN_OutputVector_PAGENUMBER = new Integer(1);
    private String f_IN_UserName = "";
    private Integer f_IN_OutputVector_NUMBEROFROWS = new Integer(10);
    /**
     * Outputs start as zero pages, an empty vector, zero rows and no further pages.
     */
    private Integer f_OUT_OutputVector_TOTALPAGES = CommonConstants.INTEGER_ZERO;
    private VectorTable f_OUT_OutputVector = new VectorTable();
    private Integer f_OUT_OutputVector_NOOFROWS = CommonConstants.INTEGER_ZERO;
    private Boolean f_OUT_OutputVector_HASMOREPAGES = Boolean.FALSE;

     /**
      * Has an empty body, so calling it leaves every output at its current value.
      */
     public void process(BankFusionEnvironment env) throws BankFusionException { }


     public VectorTable getF_IN_SelectedBranch (){
          return f_IN_SelectedBranch;
     }


     public void setF_IN_SelectedBranch (VectorTable param) {
          this.f_IN_SelectedBranch = param;

     }


     public String getF_IN_Comment (){

          return f_IN_Comment;

     }


     public void setF_IN_Comment (String param) {
          this.f_IN_Comment = param;

     }


     public String getF_IN_ServiceName (){
          return f_IN_ServiceName;
     }


     public void setF_IN_ServiceName (String param) {
          this.f_IN_ServiceName = param;

     }


     public String getF_IN_OutputVector_PAGINGSUPPORT (){

          return f_IN_OutputVector_PAGINGSUPPORT;

     }


     public void setF_IN_OutputVector_PAGINGSUPPORT (String param) {
          this.f_IN_OutputVector_PAGINGSUPPORT = param;

     }


     public String getF_IN_TaskName (){

          return f_IN_TaskName;

     }


     public void setF_IN_TaskName (String param) {
          this.f_IN_TaskName = param;

     }


     public VectorTable getF_IN_AvailableBranch (){
          return f_IN_AvailableBranch;
     }


     public void setF_IN_AvailableBranch (VectorTable param) {
          this.f_IN_AvailableBranch = param;

     }


     public Integer getF_IN_OutputVector_PAGENUMBER (){

          return f_IN_OutputVector_PAGENUMBER;

     }


     public void setF_IN_OutputVector_PAGENUMBER (Integer param) {
          this.f_IN_OutputVector_PAGENUMBER = param;

     }


     public String getF_IN_UserName (){

          return f_IN_UserName;

     }


     public void setF_IN_UserName (String param) {
          this.f_IN_UserName = param;

     }


     public Integer getF_IN_OutputVector_NUMBEROFROWS (){

          return f_IN_OutputVector_NUMBEROFROWS;

     }


     public void setF_IN_OutputVector_NUMBEROFROWS (Integer param) {
          this.f_IN_OutputVector_NUMBEROFROWS = param;

     }


     /**
      * Builds a new HashMap on each call, keyed by the field name without its f_IN_ prefix. The
      * values are the field references themselves, so a VectorTable taken from the map is the same
      * object the step holds. With defaults, the key "OutputVector_PAGENUMBER" maps to 1 and
      * "OutputVector_NUMBEROFROWS" maps to 10.
      */
     public Map getInDataMap(){

          Map dataInMap = new HashMap();

          dataInMap.put ("SelectedBranch", f_IN_SelectedBranch);
          dataInMap.put ("Comment", f_IN_Comment);
          dataInMap.put ("ServiceName", f_IN_ServiceName);
          dataInMap.put ("OutputVector_PAGINGSUPPORT", f_IN_OutputVector_PAGINGSUPPORT);
          dataInMap.put ("TaskName", f_IN_TaskName);
          dataInMap.put ("AvailableBranch", f_IN_AvailableBranch);
          dataInMap.put ("OutputVector_PAGENUMBER", f_IN_OutputVector_PAGENUMBER);
          dataInMap.put ("UserName", f_IN_UserName);
          dataInMap.put ("OutputVector_NUMBEROFROWS", f_IN_OutputVector_NUMBEROFROWS);

          return dataInMap;

     }



     public Integer getF_OUT_OutputVector_TOTALPAGES (){
          return f_OUT_OutputVector_TOTALPAGES;
     }


     public void setF_OUT_OutputVector_TOTALPAGES (Integer param) {
          this.f_OUT_OutputVector_TOTALPAGES = param;

     }


     public VectorTable getF_OUT_OutputVector (){
          return f_OUT_OutputVector;
     }


     public void setF_OUT_OutputVector (VectorTable param) {
          this.f_OUT_OutputVector = param;

     }


     public Integer getF_OUT_OutputVector_NOOFROWS (){
          return f_OUT_OutputVector_NOOFROWS;
     }


     public void setF_OUT_OutputVector_NOOFROWS (Integer param) {
          this.f_OUT_OutputVector_NOOFROWS = param;

     }


     /**
      * Returns the Boolean object as stored, so it is null if the setter was given null.
      */
     public Boolean isF_OUT_OutputVector_HASMOREPAGES (){
          return f_OUT_OutputVector_HASMOREPAGES;
     }


     public void setF_OUT_OutputVector_HASMOREPAGES (Boolean param) {
          this.f_OUT_OutputVector_HASMOREPAGES = param;

     }


     /**
      * Works like getInDataMap but lists only the four f_OUT_ fields, each keyed by its name
      * without the prefix.
      */
     public Map getOutDataMap(){

          Map dataOutMap = new HashMap();

          dataOutMap.put ("OutputVector_TOTALPAGES", f_OUT_OutputVector_TOTALPAGES);
          dataOutMap.put ("OutputVector", f_OUT_OutputVector);
          dataOutMap.put ("OutputVector_NOOFROWS", f_OUT_OutputVector_NOOFROWS);
          dataOutMap.put ("OutputVector_HASMOREPAGES", f_OUT_OutputVector_HASMOREPAGES);

          return dataOutMap;

     }

    /**
     * Instance fields are initialized in textual order, so every field above already holds its
     * default when this helper receives this.
     */
    private PagingHelper pagingHelper = new PagingHelper(this);
    public PagingHelper getPagingHelper() {
        return pagingHelper;
 }

    /**
     * Returns a new paging state bound to this step on every call; nothing is cached.
     */
    public ActivityStepPagingState createActivityStepPagingState() {
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    } 

    /**
     * Returns null whatever state or input map it is given.
     */
    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState,Map inputDataMap){
        return null;
	}



    /**
     * Returns a fixed identifier that does not depend on any field.
     */
    public String getResourceID(){
        return "ConfigureMultiBranch";
    }


}
