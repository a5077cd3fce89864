/*
 * Sets up a pageable permission query step. The input is a list of permission-name queries plus
 * page size, page number and a paging flag. The outputs cover several views of the result: a
 * VectorTable, a ListOfPermissions, a permission name string, a row count, a total page count and
 * a more-pages flag. Both constructors assign every field that lacks an initialiser, and they
 * create the PagingHelper last, around this instance. getInDataMap and getOutDataMap expose the
 * fields under names without the f_IN_/f_OUT_ prefix, and setUDFData adds user-defined field data
 * to the output map. process and processPagingState do no work here; a subclass provides them.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.ListOfPermissions;
import bf.com.oblatro.bankfusion.attributes.ListOfQueryforPermissionName;
import bf.com.oblatro.bankfusion.attributes.QueryforPermissionName;
import bf.com.oblatro.bankfusion.attributes.UserDefinedFields;
import bf.com.oblatro.bankfusion.attributes.UserPermissions;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;
import com.fennomex.bankfusion.servercommon.fatoms.PagingHelper;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractFindingUsersforPermissions implements IFindingUsersforPermissions, IPagableActivityStep {

    /**
     * The environment is ignored. The steps below match the no-argument constructor line for line.
     */
    public AbstractFindingUsersforPermissions(BankFusionEnvironment env) {
        {
            // Initializing Input of type: QueryforPermissionName.
            QueryforPermissionName listofQueryforPermissionnameInputLOP = new QueryforPermissionName();
            
    			listofQueryforPermissionnameInputLOP.setPERMISSIONNAME(Utils.getSTRINGValue(""));
    		
            // This works because the input list comes from its field initialiser, which runs
            // before the constructor body.
            f_IN_ListofQueryforPermissionname_Input.addLOP(0, listofQueryforPermissionnameInputLOP);
        }

        // Initializing Paging Input Fields
        f_IN_ListOfPermissions_NUMBEROFROWS = new Integer(10);
        // Requests start on page 1 with 10 rows per page.
        f_IN_ListOfPermissions_PAGENUMBER = new Integer(1);
        // "N" marks paging as off until a caller sets the flag.
        f_IN_ListOfPermissions_PAGINGSUPPORT = "N";
        // Each instance gets its own name list and state map, so UDF data recorded by one step
        // does not leak into another.
        udfBoNames = new java.util.ArrayList<String>();
        udfStateData = new java.util.HashMap<String, bf.com.oblatro.bankfusion.attributes.UserDefinedFields>();
        // Counts start at zero, not null, so the output map reports 0 before any query fills them.
        f_OUT_ListOfPermissions_NOOFROWS = CommonConstants.INTEGER_ZERO;

        {
            // Initializing Output of type: VectorTable.
            f_OUT_ListOfPermissions = new VectorTable();
        }

        {
            // Initializing Output of type: scalar.
            
    			f_OUT_PermissionName = "";
    		
        }

        // Zero total pages matches the empty result table created above.
        f_OUT_ListOfPermissions_TOTALPAGES = CommonConstants.INTEGER_ZERO;

        {
            // Initializing Output of type: UserPermissions.
            f_OUT_ListOfPermissions_Output = new ListOfPermissions();
            // The output list is seeded with one placeholder whose permission, user and group
            // names all come from Utils.getSTRINGValue("").
            UserPermissions listOfPermissionsOutputLOP = new UserPermissions();
            
    			listOfPermissionsOutputLOP.setPerMissionName(Utils.getSTRINGValue(""));
    			
    		
    			listOfPermissionsOutputLOP.setUserName(Utils.getSTRINGValue(""));
    		
    			listOfPermissionsOutputLOP.setGroupName(Utils.getSTRINGValue(""));
    		
            f_OUT_ListOfPermissions_Output.addLOP(0, listOfPermissionsOutputLOP);
        }

        // No further pages are reported until a subclass sets this flag.
        f_OUT_ListOfPermissions_HASMOREPAGES = Boolean.FALSE;
        // This is created only after every field has been assigned, so the helper never receives a
        // half-built step.
        pagingHelper = new PagingHelper(this);
    }

    /**
     * This constructor repeats the environment constructor step for step, so changes to the
     * defaults must be made in both.
     */
    public AbstractFindingUsersforPermissions() {
        {
            // Initializing Input of type: QueryforPermissionName.
            QueryforPermissionName listofQueryforPermissionnameInputLOP = new QueryforPermissionName();
            
    			listofQueryforPermissionnameInputLOP.setPERMISSIONNAME(Utils.getSTRINGValue(""));
    		
            f_IN_ListofQueryforPermissionname_Input.addLOP(0, listofQueryforPermissionnameInputLOP);
        }

        // Initializing Paging Input Fields
        f_IN_ListOfPermissions_NUMBEROFROWS = new Integer(10);
        f_IN_ListOfPermissions_PAGENUMBER = new Integer(1);
        f_IN_ListOfPermissions_PAGINGSUPPORT = "N";
        udfBoNames = new java.util.ArrayList<String>();
        udfStateData = new java.util.HashMap<String, bf.com.oblatro.bankfusion.attributes.UserDefinedFields>();
        f_OUT_ListOfPermissions_NOOFROWS = CommonConstants.INTEGER_ZERO;

        {
            // Initializing Output of type: VectorTable.
            f_OUT_ListOfPermissions = new VectorTable();
        }

        {
            // Initializing Output of type: scalar.
            
    			f_OUT_PermissionName = "";
    		
        }

        f_OUT_ListOfPermissions_TOTALPAGES = CommonConstants.INTEGER_ZERO;

        {
            // Initializing Output of type: UserPermissions.
            f_OUT_ListOfPermissions_Output = new ListOfPermissions();
            UserPermissions listOfPermissionsOutputLOP = new UserPermissions();
            
    			listOfPermissionsOutputLOP.setPerMissionName(Utils.getSTRINGValue(""));
    			
    		
    			listOfPermissionsOutputLOP.setUserName(Utils.getSTRINGValue(""));
    		
    			listOfPermissionsOutputLOP.setGroupName(Utils.getSTRINGValue(""));
    		
            f_OUT_ListOfPermissions_Output.addLOP(0, listOfPermissionsOutputLOP);
        }

        f_OUT_ListOfPermissions_HASMOREPAGES = Boolean.FALSE;
        pagingHelper = new PagingHelper(this);
    }

    // Input Fields
    private ListOfQueryforPermissionName f_IN_ListofQueryforPermissionname_Input = new ListOfQueryforPermissionName();
    /**
     * These fields have no initialisers. They stay null until a constructor body assigns them, and
     * both constructors do so.
     */
    private Integer f_IN_ListOfPermissions_NUMBEROFROWS;
    private Integer f_IN_ListOfPermissions_PAGENUMBER;
    private String f_IN_ListOfPermissions_PAGINGSUPPORT;
    // User-defined field data
    private java.util.ArrayList<String> udfBoNames;
    /**
     * Keys have the form "<UPPER-CASED BO NAME>:customProperties", and each maps to the fields
     * from the latest setUDFData call for that name.
     */
    private java.util.HashMap<String, bf.com.oblatro.bankfusion.attributes.UserDefinedFields> udfStateData;

    // Output Fields
    private Integer f_OUT_ListOfPermissions_NOOFROWS;
    private VectorTable f_OUT_ListOfPermissions;
    /**
     * The permission name output starts as "" and is reported under "PermissionName".
     */
    private String f_OUT_PermissionName;
    private Integer f_OUT_ListOfPermissions_TOTALPAGES;
    /**
     * This typed list output sits alongside the VectorTable output above, and the two are reported
     * under separate keys.
     */
    private ListOfPermissions f_OUT_ListOfPermissions_Output;
    private Boolean f_OUT_ListOfPermissions_HASMOREPAGES;

    // PagingHelper for state management
    private com.fennomex.bankfusion.servercommon.fatoms.PagingHelper pagingHelper;

    /**
     * Does nothing here, so every output keeps its constructor default until a subclass sets it.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    public ListOfQueryforPermissionName getF_IN_ListofQueryforPermissionname_Input() {
        return f_IN_ListofQueryforPermissionname_Input;
    }

    public void setF_IN_ListofQueryforPermissionname_Input(ListOfQueryforPermissionName param) {
        this.f_IN_ListofQueryforPermissionname_Input = param;
    }

    public Integer getF_IN_ListOfPermissions_NUMBEROFROWS() {
        return f_IN_ListOfPermissions_NUMBEROFROWS;
    }

    /**
     * Any Integer is stored, including null or zero. No range check happens here.
     */
    public void setF_IN_ListOfPermissions_NUMBEROFROWS(Integer param) {
        this.f_IN_ListOfPermissions_NUMBEROFROWS = param;
    }

    public Integer getF_IN_ListOfPermissions_PAGENUMBER() {
        return f_IN_ListOfPermissions_PAGENUMBER;
    }

    public void setF_IN_ListOfPermissions_PAGENUMBER(Integer param) {
        this.f_IN_ListOfPermissions_PAGENUMBER = param;
    }

    public String getF_IN_ListOfPermissions_PAGINGSUPPORT() {
        return f_IN_ListOfPermissions_PAGINGSUPPORT;
    }

    public void setF_IN_ListOfPermissions_PAGINGSUPPORT(String param) {
        this.f_IN_ListOfPermissions_PAGINGSUPPORT = param;
    }

    /**
     * Returns a new HashMap on each call with four entries: the query list and the three paging
     * inputs.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("ListofQueryforPermissionname_Input", this.f_IN_ListofQueryforPermissionname_Input);
        dataInMap.put("ListOfPermissions_NUMBEROFROWS", this.f_IN_ListOfPermissions_NUMBEROFROWS);
        dataInMap.put("ListOfPermissions_PAGENUMBER", this.f_IN_ListOfPermissions_PAGENUMBER);
        dataInMap.put("ListOfPermissions_PAGINGSUPPORT", this.f_IN_ListOfPermissions_PAGINGSUPPORT);
        return dataInMap;
    }

    public Integer getF_OUT_ListOfPermissions_NOOFROWS() {
        return f_OUT_ListOfPermissions_NOOFROWS;
    }

    public void setF_OUT_ListOfPermissions_NOOFROWS(Integer param) {
        this.f_OUT_ListOfPermissions_NOOFROWS = param;
    }

    /**
     * Upper-casing before both the check and the key means "Perm" and "PERM" share one list entry
     * and the key "PERM:customProperties", and the later fields replace the earlier ones. A null
     * boName throws NullPointerException.
     */
    public void setUDFData(String boName, UserDefinedFields fields){
        if(!udfBoNames.contains(boName.toUpperCase())){
            udfBoNames.add(boName.toUpperCase());
        }
        String udfKey = boName.toUpperCase()+":customProperties";
        udfStateData.put(udfKey, fields);
    }

    public VectorTable getF_OUT_ListOfPermissions() {
        return f_OUT_ListOfPermissions;
    }

    public void setF_OUT_ListOfPermissions(VectorTable param) {
        this.f_OUT_ListOfPermissions = param;
    }

    public String getF_OUT_PermissionName() {
        return f_OUT_PermissionName;
    }

    public void setF_OUT_PermissionName(String param) {
        this.f_OUT_PermissionName = param;
    }

    public Integer getF_OUT_ListOfPermissions_TOTALPAGES() {
        return f_OUT_ListOfPermissions_TOTALPAGES;
    }

    public void setF_OUT_ListOfPermissions_TOTALPAGES(Integer param) {
        this.f_OUT_ListOfPermissions_TOTALPAGES = param;
    }

    public ListOfPermissions getF_OUT_ListOfPermissions_Output() {
        return f_OUT_ListOfPermissions_Output;
    }

    /**
     * Replacing the list discards the seeded placeholder row.
     */
    public void setF_OUT_ListOfPermissions_Output(ListOfPermissions param) {
        this.f_OUT_ListOfPermissions_Output = param;
    }

    public Boolean isF_OUT_ListOfPermissions_HASMOREPAGES() {
        return f_OUT_ListOfPermissions_HASMOREPAGES;
    }

    public void setF_OUT_ListOfPermissions_HASMOREPAGES(Boolean param) {
        this.f_OUT_ListOfPermissions_HASMOREPAGES = param;
    }

    /**
     * Returns eight entries. The UDF list and map are the live instances, so later setUDFData
     * calls also appear in a map returned earlier.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("ListOfPermissions_NOOFROWS", this.f_OUT_ListOfPermissions_NOOFROWS);
        dataOutMap.put("UDF_BONAMES", this.udfBoNames);
        dataOutMap.put("UDF_STATE_DATA", this.udfStateData);
        dataOutMap.put("ListOfPermissions", this.f_OUT_ListOfPermissions);
        dataOutMap.put("PermissionName", this.f_OUT_PermissionName);
        dataOutMap.put("ListOfPermissions_TOTALPAGES", this.f_OUT_ListOfPermissions_TOTALPAGES);
        dataOutMap.put("ListOfPermissions_Output", this.f_OUT_ListOfPermissions_Output);
        dataOutMap.put("ListOfPermissions_HASMOREPAGES", this.f_OUT_ListOfPermissions_HASMOREPAGES);
        return dataOutMap;
    }

    public com.fennomex.bankfusion.servercommon.fatoms.PagingHelper getPagingHelper() {
        return this.pagingHelper;
    }

    /**
     * Builds a new paging state bound to this step on each call.
     */
    public com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState createActivityStepPagingState() {
        ActivityStepPagingState pagingState = new com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState(this);

        return pagingState;
    }

    /**
     * Returns null and reads none of its arguments.
     */
    public Object processPagingState(BankFusionEnvironment env, com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState activityStepPagingState, Map dataMap) {

        return null;
    }

    /**
     * Returns the resource ID of this step; subclasses may override it.
     */
    public String getResourceID() {
        return "FindingUsersforPermissions";
    }

}
