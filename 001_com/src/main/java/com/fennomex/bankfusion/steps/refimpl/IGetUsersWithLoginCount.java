package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Step contract for one VectorTable, UserList. Its paging uses UserList_ prefixed inputs and
 * outputs, and searchUser is the only other input.
 */
public interface IGetUsersWithLoginCount extends com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep,
    Processable {

    /**
     * A String, so both null and empty are representable.
     */
    public final static String IN_searchUser = "searchUser";

    public final static String IN_UserList_PAGENUMBER = "UserList_PAGENUMBER";

    public final static String IN_UserList_PAGINGSUPPORT = "UserList_PAGINGSUPPORT";

    public final static String IN_UserList_NUMBEROFROWS = "UserList_NUMBEROFROWS";

    public final static String OUT_UserList = "UserList";

    public final static String OUT_UserList_TOTALPAGES = "UserList_TOTALPAGES";

    public final static String OUT_UserList_NOOFROWS = "UserList_NOOFROWS";

    public final static String OUT_UserList_HASMOREPAGES = "UserList_HASMOREPAGES";

    public void process(BankFusionEnvironment env) throws BankFusionException;

    /**
     * accessor method for the step input variable IN_searchUser
     */
    public java.lang.String getF_IN_searchUser();

    public void setF_IN_searchUser(java.lang.String IN_searchUser);

    /**
     * accessor method for the step input variable IN_UserList_PAGENUMBER
     */
    public java.lang.Integer getF_IN_UserList_PAGENUMBER();

    /**
     * Boxed Integer, so null is legal. Unboxing a null throws NullPointerException.
     */
    public void setF_IN_UserList_PAGENUMBER(java.lang.Integer IN_UserList_PAGENUMBER);

    /**
     * accessor method for the step input variable IN_UserList_PAGINGSUPPORT
     */
    public java.lang.String getF_IN_UserList_PAGINGSUPPORT();

    /**
     * Paging support is a String, not a Boolean.
     */
    public void setF_IN_UserList_PAGINGSUPPORT(java.lang.String IN_UserList_PAGINGSUPPORT);

    /**
     * accessor method for the step input variable IN_UserList_NUMBEROFROWS
     */
    public java.lang.Integer getF_IN_UserList_NUMBEROFROWS();

    public void setF_IN_UserList_NUMBEROFROWS(java.lang.Integer IN_UserList_NUMBEROFROWS);

    /**
     * Raw Map with untyped keys and values.
     */
    public Map getInDataMap();

    /**
     * accessor method for the step output variable OUT_UserList
     */
    public com.fennomex.bankfusion.core.VectorTable getF_OUT_UserList();

    public void setF_OUT_UserList(com.fennomex.bankfusion.core.VectorTable OUT_UserList);

    /**
     * accessor method for the step output variable OUT_UserList_TOTALPAGES
     */
    public java.lang.Integer getF_OUT_UserList_TOTALPAGES();

    public void setF_OUT_UserList_TOTALPAGES(java.lang.Integer OUT_UserList_TOTALPAGES);

    /**
     * accessor method for the step output variable OUT_UserList_NOOFROWS
     */
    public java.lang.Integer getF_OUT_UserList_NOOFROWS();

    public void setF_OUT_UserList_NOOFROWS(java.lang.Integer OUT_UserList_NOOFROWS);

    /**
     * accessor method for the step output variable OUT_UserList_HASMOREPAGES
     */
    public java.lang.Boolean isF_OUT_UserList_HASMOREPAGES();

    /**
     * The getter is isF_ and the setter setF_. Boxed Boolean, so null differs from false.
     */
    public void setF_OUT_UserList_HASMOREPAGES(java.lang.Boolean OUT_UserList_HASMOREPAGES);

    public Map getOutDataMap();

}
