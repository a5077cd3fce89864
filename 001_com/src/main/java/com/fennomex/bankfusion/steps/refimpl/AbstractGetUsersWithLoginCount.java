/*
 * Holds the inputs and outputs of a paging activity step over one user list, filtered by a search
 * string. A caller sets the search text and the page number, rows per page and paging flag, then
 * reads them back as one map from getInDataMap. The user table, with its row count, total pages
 * and more-pages flag, comes out through getOutDataMap. Here process has an empty body and
 * processPagingState returns null.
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

public abstract class AbstractGetUsersWithLoginCount implements IGetUsersWithLoginCount, IPagableActivityStep {

	/**
	 * Ignores the environment argument, so both constructors give the same defaults.
	 */
	public AbstractGetUsersWithLoginCount(BankFusionEnvironment env) {
		super();
	}

	public AbstractGetUsersWithLoginCount() {
		super();
	}

	/**
	 * Search text starts empty rather than null.
	 */
	private String f_IN_searchUser  = "";
    /**
     * Paging starts at page 1 with 10 rows per page and paging support "N".
     */
    private Integer f_IN_UserList_PAGENUMBER  = new Integer(1);
    private String f_IN_UserList_PAGINGSUPPORT  = "N";
    private Integer f_IN_UserList_NUMBEROFROWS  = new Integer(10);
    /**
     * Outputs start as an empty table, zero pages, zero rows and no more pages.
     */
    private VectorTable f_OUT_UserList = new VectorTable();
    private Integer f_OUT_UserList_TOTALPAGES  = CommonConstants.INTEGER_ZERO;
    private Integer f_OUT_UserList_NOOFROWS  = CommonConstants.INTEGER_ZERO;
    private Boolean f_OUT_UserList_HASMOREPAGES  = Boolean.FALSE;

     /**
      * Empty body, so calling it changes no field.
      */
     public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    public String getF_IN_searchUser() {
        return f_IN_searchUser;
    }

    public void setF_IN_searchUser(String f_IN_searchUser) {
        this.f_IN_searchUser = f_IN_searchUser;
    }

    public Integer getF_IN_UserList_PAGENUMBER() {
        return f_IN_UserList_PAGENUMBER;
    }

    public void setF_IN_UserList_PAGENUMBER(Integer f_IN_UserList_PAGENUMBER) {
        this.f_IN_UserList_PAGENUMBER = f_IN_UserList_PAGENUMBER;
    }

    public String getF_IN_UserList_PAGINGSUPPORT() {
        return f_IN_UserList_PAGINGSUPPORT;
    }

    public void setF_IN_UserList_PAGINGSUPPORT(String f_IN_UserList_PAGINGSUPPORT) {
        this.f_IN_UserList_PAGINGSUPPORT = f_IN_UserList_PAGINGSUPPORT;
    }

    public Integer getF_IN_UserList_NUMBEROFROWS() {
        return f_IN_UserList_NUMBEROFROWS;
    }

    public void setF_IN_UserList_NUMBEROFROWS(Integer f_IN_UserList_NUMBEROFROWS) {
        this.f_IN_UserList_NUMBEROFROWS = f_IN_UserList_NUMBEROFROWS;
    }

    /**
     * Returns a new map of the four inputs, each keyed without the f_IN_ prefix. With the defaults
     * it holds searchUser "", UserList_PAGENUMBER 1, UserList_PAGINGSUPPORT "N" and
     * UserList_NUMBEROFROWS 10.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("searchUser", f_IN_searchUser);
        dataInMap.put("UserList_PAGENUMBER", f_IN_UserList_PAGENUMBER);
        dataInMap.put("UserList_PAGINGSUPPORT", f_IN_UserList_PAGINGSUPPORT);
        dataInMap.put("UserList_NUMBEROFROWS", f_IN_UserList_NUMBEROFROWS);
        return dataInMap;
    }

    public VectorTable getF_OUT_UserList() {
        return f_OUT_UserList;
    }

    public void setF_OUT_UserList(VectorTable f_OUT_UserList) {
        this.f_OUT_UserList = f_OUT_UserList;
    }

    public Integer getF_OUT_UserList_TOTALPAGES() {
        return f_OUT_UserList_TOTALPAGES;
    }

    public void setF_OUT_UserList_TOTALPAGES(Integer f_OUT_UserList_TOTALPAGES) {
        this.f_OUT_UserList_TOTALPAGES = f_OUT_UserList_TOTALPAGES;
    }

    public Integer getF_OUT_UserList_NOOFROWS() {
        return f_OUT_UserList_NOOFROWS;
    }

    public void setF_OUT_UserList_NOOFROWS(Integer f_OUT_UserList_NOOFROWS) {
        this.f_OUT_UserList_NOOFROWS = f_OUT_UserList_NOOFROWS;
    }

    public Boolean isF_OUT_UserList_HASMOREPAGES() {
        return f_OUT_UserList_HASMOREPAGES;
    }

    public void setF_OUT_UserList_HASMOREPAGES(Boolean f_OUT_UserList_HASMOREPAGES) {
        this.f_OUT_UserList_HASMOREPAGES = f_OUT_UserList_HASMOREPAGES;
    }

    /**
     * Returns a new map of the four outputs, with the table put in by reference, not copied.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("UserList", f_OUT_UserList);
        dataOutMap.put("UserList_TOTALPAGES", f_OUT_UserList_TOTALPAGES);
        dataOutMap.put("UserList_NOOFROWS", f_OUT_UserList_NOOFROWS);
        dataOutMap.put("UserList_HASMOREPAGES", f_OUT_UserList_HASMOREPAGES);
        return dataOutMap;
    }
	
	/**
	 * Declared after every data field, so by Java's textual initializer order those fields already
	 * hold their defaults when this object is handed to the PagingHelper constructor.
	 */
	private PagingHelper pagingHelper = new PagingHelper(this);

	public PagingHelper getPagingHelper() {
		return pagingHelper;
	}
	
	/**
	 * Each call builds a fresh paging state for this step.
	 */
	public ActivityStepPagingState createActivityStepPagingState() {
		ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
		return pagingState;
	}
	
	/**
	 * Returns null without reading any argument.
	 */
	public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState,
			Map dataMap)  {
	    return null;
	        
	
	}
	/**
	 * Constant resource identifier for this step.
	 */
	public String getResourceID() {
		return "GetUsersWithLoginCount";
	}
}
