/*
 * Declares the parameters of a paged step that takes a permission list in and puts a table
 * collection out. Both constructors give every parameter a starting value: the input list gets one
 * placeholder permission entry, paging starts at page 1 with 10 rows and paging support "N", and
 * the outputs start at zero rows, zero pages, an empty table and no further pages. The map
 * builders copy the current field references into fresh maps, so they reflect whatever the setters
 * last stored. The paging helper and each new paging state are constructed with this same
 * instance.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.ListOfPermissions;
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

/**
 * Being abstract, it is used through a concrete subclass; this base only stores parameter values
 * and wires up paging for it.
 */
public abstract class AbstractConvertListOfUserRoleToCollection implements IConvertListOfUserRoleToCollection, IPagableActivityStep {

    /**
     * Does the same setup as the no-argument constructor below; keep the two in step when a
     * default changes, since callers may use either.
     */
    public AbstractConvertListOfUserRoleToCollection(BankFusionEnvironment env) {
        UserPermissions userPermission = new UserPermissions();
        userPermission.setPerMissionName(Utils.getSTRINGValue(""));
        userPermission.setUserName(Utils.getSTRINGValue(""));
        userPermission.setGroupName(Utils.getSTRINGValue("")); 
        // The list field's initializer runs before this body, so the list already exists here; the
        // placeholder entry goes in under index 0 before any caller supplies a list.
        f_IN_InputComplexUserRoleList
         .addLOP(
	              0
	              , userPermission);

        // Page numbering starts at 1, while the output counters below start at 0.
        f_IN_OutputCollection_PAGENUMBER = new Integer(1);

        // Giving every output a non-null default means getOutDataMap returns usable values even if
        // no result has been stored.
        f_OUT_OutputCollection_TOTALPAGES = CommonConstants.INTEGER_ZERO;
        f_OUT_OutputCollection_NOOFROWS = CommonConstants.INTEGER_ZERO;
        f_OUT_OutputCollection = new VectorTable();
        f_OUT_OutputCollection_HASMOREPAGES = Boolean.FALSE; // To set default value
                                                             // for the boolean parameter

        pagingHelper = new PagingHelper(this);
    }

    /**
     * Same setup as the environment-taking constructor above; a default changed in one must be
     * changed in the other.
     */
    public AbstractConvertListOfUserRoleToCollection() {
        UserPermissions userPermission = new UserPermissions();
        userPermission.setPerMissionName(Utils.getSTRINGValue(""));
        userPermission.setUserName(Utils.getSTRINGValue(""));
        userPermission.setGroupName(Utils.getSTRINGValue(""));
        f_IN_InputComplexUserRoleList
         .addLOP(
	              0
	              , userPermission);

        f_IN_OutputCollection_PAGENUMBER = new Integer(1);

        f_OUT_OutputCollection_TOTALPAGES = CommonConstants.INTEGER_ZERO;
        f_OUT_OutputCollection_NOOFROWS = CommonConstants.INTEGER_ZERO;
        f_OUT_OutputCollection = new VectorTable();
        f_OUT_OutputCollection_HASMOREPAGES = Boolean.FALSE; // To set default value
                                                             // for the boolean parameter

        pagingHelper = new PagingHelper(this);
    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
        
    }

    // Data for f_IN_OutputCollection_PAGINGSUPPORT
    private String f_IN_OutputCollection_PAGINGSUPPORT = "N";

    // Data accessor methods for f_IN_OutputCollection_PAGINGSUPPORT
    public String getF_IN_OutputCollection_PAGINGSUPPORT() {
        return f_IN_OutputCollection_PAGINGSUPPORT;
    }

    /**
     * Stores the flag as given; the field starts at "N" and getInDataMap reports it under
     * OutputCollection_PAGINGSUPPORT.
     */
    public void setF_IN_OutputCollection_PAGINGSUPPORT(String param) {
        this.f_IN_OutputCollection_PAGINGSUPPORT = param;
    }

    // Data for f_IN_OutputCollection_NUMBEROFROWS
    private Integer f_IN_OutputCollection_NUMBEROFROWS = new Integer(10);

    // Data accessor methods for f_IN_OutputCollection_NUMBEROFROWS
    public Integer getF_IN_OutputCollection_NUMBEROFROWS() {
        return f_IN_OutputCollection_NUMBEROFROWS;
    }

    /**
     * Rows per page, stored as given; the field default of 10 holds until this is called.
     */
    public void setF_IN_OutputCollection_NUMBEROFROWS(Integer param) {
        this.f_IN_OutputCollection_NUMBEROFROWS = param;
    }

    // Data for f_IN_InputComplexUserRoleList
    private ListOfPermissions f_IN_InputComplexUserRoleList = new ListOfPermissions();

    // Data accessor methods for f_IN_InputComplexUserRoleList
    public ListOfPermissions getF_IN_InputComplexUserRoleList() {
        return f_IN_InputComplexUserRoleList;
    }

    /**
     * Replaces the whole list, so the placeholder entry added by the constructor is gone unless
     * the new list carries its own.
     */
    public void setF_IN_InputComplexUserRoleList(ListOfPermissions param) {
        this.f_IN_InputComplexUserRoleList = param;
    }

    // Data for f_IN_OutputCollection_PAGENUMBER
    private Integer f_IN_OutputCollection_PAGENUMBER;

    // Data accessor methods for f_IN_OutputCollection_PAGENUMBER
    public Integer getF_IN_OutputCollection_PAGENUMBER() {
        return f_IN_OutputCollection_PAGENUMBER;
    }

    /**
     * The default of 1 comes from the constructors rather than a field initializer.
     */
    public void setF_IN_OutputCollection_PAGENUMBER(Integer param) {
        this.f_IN_OutputCollection_PAGENUMBER = param;
    }

    /**
     * Builds a new map on each call, keyed by the field names without the f_IN_ prefix; the map
     * holds the field objects themselves, so edits inside the permission list show through, while
     * a later setter call leaves a map already returned unchanged.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("OutputCollection_PAGINGSUPPORT", this.f_IN_OutputCollection_PAGINGSUPPORT);
        dataInMap.put("OutputCollection_NUMBEROFROWS", this.f_IN_OutputCollection_NUMBEROFROWS);
        dataInMap.put("InputComplexUserRoleList", this.f_IN_InputComplexUserRoleList);
        dataInMap.put("OutputCollection_PAGENUMBER", this.f_IN_OutputCollection_PAGENUMBER);
        return dataInMap;
    }

    // Data for f_OUT_OutputCollection_TOTALPAGES
    private Integer f_OUT_OutputCollection_TOTALPAGES;

    // Data accessor methods for f_OUT_OutputCollection_TOTALPAGES
    public Integer getF_OUT_OutputCollection_TOTALPAGES() {
        return f_OUT_OutputCollection_TOTALPAGES;
    }

    public void setF_OUT_OutputCollection_TOTALPAGES(Integer param) {
        this.f_OUT_OutputCollection_TOTALPAGES = param;
    }

    // Data for f_OUT_OutputCollection_NOOFROWS
    private Integer f_OUT_OutputCollection_NOOFROWS;

    // Data accessor methods for f_OUT_OutputCollection_NOOFROWS
    public Integer getF_OUT_OutputCollection_NOOFROWS() {
        return f_OUT_OutputCollection_NOOFROWS;
    }

    public void setF_OUT_OutputCollection_NOOFROWS(Integer param) {
        this.f_OUT_OutputCollection_NOOFROWS = param;
    }

    // Data for f_OUT_OutputCollection
    private VectorTable f_OUT_OutputCollection;

    // Data accessor methods for f_OUT_OutputCollection
    public VectorTable getF_OUT_OutputCollection() {
        return f_OUT_OutputCollection;
    }

    public void setF_OUT_OutputCollection(VectorTable param) {
        this.f_OUT_OutputCollection = param;
    }

    // Data for f_OUT_OutputCollection_HASMOREPAGES
    private Boolean f_OUT_OutputCollection_HASMOREPAGES;

    // Data accessor methods for f_OUT_OutputCollection_HASMOREPAGES
    public Boolean isF_OUT_OutputCollection_HASMOREPAGES() {
        return f_OUT_OutputCollection_HASMOREPAGES;
    }

    /**
     * Accepts null, in which case isF_OUT_OutputCollection_HASMOREPAGES returns null rather than
     * false.
     */
    public void setF_OUT_OutputCollection_HASMOREPAGES(Boolean param) {
        this.f_OUT_OutputCollection_HASMOREPAGES = param;
    }

    /**
     * Same pattern as getInDataMap for the four outputs, keyed without the f_OUT_ prefix; with
     * constructor defaults it holds 0 pages, 0 rows, an empty table and false.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("OutputCollection_TOTALPAGES", this.f_OUT_OutputCollection_TOTALPAGES);
        dataOutMap.put("OutputCollection_NOOFROWS", this.f_OUT_OutputCollection_NOOFROWS);
        dataOutMap.put("OutputCollection", this.f_OUT_OutputCollection);
        dataOutMap.put("OutputCollection_HASMOREPAGES", this.f_OUT_OutputCollection_HASMOREPAGES);
        return dataOutMap;
    }

    /**
     * Set once in each constructor with this step as its argument; no setter replaces it.
     */
    private PagingHelper pagingHelper;

    public PagingHelper getPagingHelper() {
        return pagingHelper;
    }

    /**
     * Builds a new state object from this step on every call; none is kept on the instance.
     */
    public ActivityStepPagingState createActivityStepPagingState() {
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    public Object processPagingState(BankFusionEnvironment bankfusionenvironment, ActivityStepPagingState activitysteppagingstate, Map map) {
        return null;
    }
    
    /**
     * Fixed identifier for this step type, the same for every instance.
     */
    public String getResourceID() {
        return "ConvertListOfUserRoleToCollection";
    }

}
