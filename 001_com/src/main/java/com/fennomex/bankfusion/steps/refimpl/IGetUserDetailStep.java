package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Step contract for one user, chosen by the UserID input. It returns three single values
 * (UserDetail, ReferenceUserName, LinkedUserCount) and six VectorTable lists: availableAppList,
 * associatedAppList, availableZoneList, associatedZoneList, availableRoleList and
 * associatedRoleList. Each list has its own page number, row count and paging-support input, plus
 * its own total pages, row count and more-pages output.
 */
public interface IGetUserDetailStep extends com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep,
    Processable {

    /**
     * Constants are not grouped by list, so find them by name, not by position. Each value is the
     * constant name minus its IN_ or OUT_ prefix. Key strings are case sensitive: the list names
     * start lower case, while UserID, UserDetail, ReferenceUserName and LinkedUserCount start
     * upper case.
     */
    public final static String IN_availableAppList_PAGINGSUPPORT = "availableAppList_PAGINGSUPPORT";

    public final static String IN_availableZoneList_PAGENUMBER = "availableZoneList_PAGENUMBER";

    public final static String IN_associatedAppList_PAGINGSUPPORT = "associatedAppList_PAGINGSUPPORT";

    public final static String IN_associatedAppList_PAGENUMBER = "associatedAppList_PAGENUMBER";

    public final static String IN_availableZoneList_NUMBEROFROWS = "availableZoneList_NUMBEROFROWS";

    public final static String IN_availableRoleList_PAGINGSUPPORT = "availableRoleList_PAGINGSUPPORT";

    public final static String IN_availableAppList_PAGENUMBER = "availableAppList_PAGENUMBER";

    public final static String IN_associatedZoneList_NUMBEROFROWS = "associatedZoneList_NUMBEROFROWS";

    public final static String IN_associatedRoleList_PAGENUMBER = "associatedRoleList_PAGENUMBER";

    public final static String IN_availableZoneList_PAGINGSUPPORT = "availableZoneList_PAGINGSUPPORT";

    public final static String IN_availableAppList_NUMBEROFROWS = "availableAppList_NUMBEROFROWS";

    public final static String IN_associatedAppList_NUMBEROFROWS = "associatedAppList_NUMBEROFROWS";

    public final static String IN_availableRoleList_NUMBEROFROWS = "availableRoleList_NUMBEROFROWS";

    /**
     * UserID is the only input that does not control paging of some list.
     */
    public final static String IN_UserID = "UserID";

    public final static String IN_associatedRoleList_PAGINGSUPPORT = "associatedRoleList_PAGINGSUPPORT";

    public final static String IN_associatedRoleList_NUMBEROFROWS = "associatedRoleList_NUMBEROFROWS";

    public final static String IN_availableRoleList_PAGENUMBER = "availableRoleList_PAGENUMBER";

    public final static String IN_associatedZoneList_PAGINGSUPPORT = "associatedZoneList_PAGINGSUPPORT";

    public final static String IN_associatedZoneList_PAGENUMBER = "associatedZoneList_PAGENUMBER";

    /**
     * UserDetail is the only member typed as a UserDetail attribute object. Every other output is
     * a VectorTable, Integer, Boolean or String.
     */
    public final static String OUT_UserDetail = "UserDetail";

    public final static String OUT_associatedAppList_NOOFROWS = "associatedAppList_NOOFROWS";

    public final static String OUT_availableRoleList_HASMOREPAGES = "availableRoleList_HASMOREPAGES";

    public final static String OUT_availableRoleList_TOTALPAGES = "availableRoleList_TOTALPAGES";

    public final static String OUT_associatedRoleList_HASMOREPAGES = "associatedRoleList_HASMOREPAGES";

    public final static String OUT_availableAppList_TOTALPAGES = "availableAppList_TOTALPAGES";

    public final static String OUT_associatedRoleList_TOTALPAGES = "associatedRoleList_TOTALPAGES";

    public final static String OUT_availableRoleList_NOOFROWS = "availableRoleList_NOOFROWS";

    public final static String OUT_availableZoneList = "availableZoneList";

    public final static String OUT_availableAppList_NOOFROWS = "availableAppList_NOOFROWS";

    public final static String OUT_associatedZoneList = "associatedZoneList";

    public final static String OUT_availableAppList_HASMOREPAGES = "availableAppList_HASMOREPAGES";

    public final static String OUT_associatedZoneList_NOOFROWS = "associatedZoneList_NOOFROWS";

    public final static String OUT_associatedAppList_HASMOREPAGES = "associatedAppList_HASMOREPAGES";

    /**
     * ReferenceUserName and LinkedUserCount have no paging companions.
     */
    public final static String OUT_ReferenceUserName = "ReferenceUserName";

    public final static String OUT_associatedZoneList_TOTALPAGES = "associatedZoneList_TOTALPAGES";

    public final static String OUT_availableRoleList = "availableRoleList";

    public final static String OUT_LinkedUserCount = "LinkedUserCount";

    public final static String OUT_associatedAppList_TOTALPAGES = "associatedAppList_TOTALPAGES";

    public final static String OUT_associatedRoleList = "associatedRoleList";

    public final static String OUT_availableAppList = "availableAppList";

    public final static String OUT_availableZoneList_HASMOREPAGES = "availableZoneList_HASMOREPAGES";

    public final static String OUT_associatedAppList = "associatedAppList";

    public final static String OUT_availableZoneList_NOOFROWS = "availableZoneList_NOOFROWS";

    public final static String OUT_associatedRoleList_NOOFROWS = "associatedRoleList_NOOFROWS";

    public final static String OUT_availableZoneList_TOTALPAGES = "availableZoneList_TOTALPAGES";

    public final static String OUT_associatedZoneList_HASMOREPAGES = "associatedZoneList_HASMOREPAGES";

    /**
     * Failures surface as the checked BankFusionException, so callers must catch or declare it.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException;

    /**
     * accessor method for the step input variable IN_availableAppList_PAGINGSUPPORT
     */
    public java.lang.String getF_IN_availableAppList_PAGINGSUPPORT();

    /**
     * Paging support is a String for all six lists, not a Boolean.
     */
    public void setF_IN_availableAppList_PAGINGSUPPORT(java.lang.String IN_availableAppList_PAGINGSUPPORT);

    /**
     * accessor method for the step input variable IN_availableZoneList_PAGENUMBER
     */
    public java.lang.Integer getF_IN_availableZoneList_PAGENUMBER();

    /**
     * Page numbers and row counts are boxed Integers, so null is legal. Unboxing a null to int
     * throws NullPointerException.
     */
    public void setF_IN_availableZoneList_PAGENUMBER(java.lang.Integer IN_availableZoneList_PAGENUMBER);

    /**
     * accessor method for the step input variable IN_associatedAppList_PAGINGSUPPORT
     */
    public java.lang.String getF_IN_associatedAppList_PAGINGSUPPORT();

    public void setF_IN_associatedAppList_PAGINGSUPPORT(java.lang.String IN_associatedAppList_PAGINGSUPPORT);

    /**
     * accessor method for the step input variable IN_associatedAppList_PAGENUMBER
     */
    public java.lang.Integer getF_IN_associatedAppList_PAGENUMBER();

    public void setF_IN_associatedAppList_PAGENUMBER(java.lang.Integer IN_associatedAppList_PAGENUMBER);

    /**
     * accessor method for the step input variable IN_availableZoneList_NUMBEROFROWS
     */
    public java.lang.Integer getF_IN_availableZoneList_NUMBEROFROWS();

    public void setF_IN_availableZoneList_NUMBEROFROWS(java.lang.Integer IN_availableZoneList_NUMBEROFROWS);

    /**
     * accessor method for the step input variable IN_availableRoleList_PAGINGSUPPORT
     */
    public java.lang.String getF_IN_availableRoleList_PAGINGSUPPORT();

    public void setF_IN_availableRoleList_PAGINGSUPPORT(java.lang.String IN_availableRoleList_PAGINGSUPPORT);

    /**
     * accessor method for the step input variable IN_availableAppList_PAGENUMBER
     */
    public java.lang.Integer getF_IN_availableAppList_PAGENUMBER();

    public void setF_IN_availableAppList_PAGENUMBER(java.lang.Integer IN_availableAppList_PAGENUMBER);

    /**
     * accessor method for the step input variable IN_associatedZoneList_NUMBEROFROWS
     */
    public java.lang.Integer getF_IN_associatedZoneList_NUMBEROFROWS();

    public void setF_IN_associatedZoneList_NUMBEROFROWS(java.lang.Integer IN_associatedZoneList_NUMBEROFROWS);

    /**
     * accessor method for the step input variable IN_associatedRoleList_PAGENUMBER
     */
    public java.lang.Integer getF_IN_associatedRoleList_PAGENUMBER();

    public void setF_IN_associatedRoleList_PAGENUMBER(java.lang.Integer IN_associatedRoleList_PAGENUMBER);

    /**
     * accessor method for the step input variable IN_availableZoneList_PAGINGSUPPORT
     */
    public java.lang.String getF_IN_availableZoneList_PAGINGSUPPORT();

    public void setF_IN_availableZoneList_PAGINGSUPPORT(java.lang.String IN_availableZoneList_PAGINGSUPPORT);

    /**
     * accessor method for the step input variable IN_availableAppList_NUMBEROFROWS
     */
    public java.lang.Integer getF_IN_availableAppList_NUMBEROFROWS();

    public void setF_IN_availableAppList_NUMBEROFROWS(java.lang.Integer IN_availableAppList_NUMBEROFROWS);

    /**
     * accessor method for the step input variable IN_associatedAppList_NUMBEROFROWS
     */
    public java.lang.Integer getF_IN_associatedAppList_NUMBEROFROWS();

    public void setF_IN_associatedAppList_NUMBEROFROWS(java.lang.Integer IN_associatedAppList_NUMBEROFROWS);

    /**
     * accessor method for the step input variable IN_availableRoleList_NUMBEROFROWS
     */
    public java.lang.Integer getF_IN_availableRoleList_NUMBEROFROWS();

    public void setF_IN_availableRoleList_NUMBEROFROWS(java.lang.Integer IN_availableRoleList_NUMBEROFROWS);

    /**
     * accessor method for the step input variable IN_UserID
     */
    public java.lang.String getF_IN_UserID();

    /**
     * UserID is a plain String, so the type itself does not exclude null or empty.
     */
    public void setF_IN_UserID(java.lang.String IN_UserID);

    /**
     * accessor method for the step input variable IN_associatedRoleList_PAGINGSUPPORT
     */
    public java.lang.String getF_IN_associatedRoleList_PAGINGSUPPORT();

    public void setF_IN_associatedRoleList_PAGINGSUPPORT(java.lang.String IN_associatedRoleList_PAGINGSUPPORT);

    /**
     * accessor method for the step input variable IN_associatedRoleList_NUMBEROFROWS
     */
    public java.lang.Integer getF_IN_associatedRoleList_NUMBEROFROWS();

    public void setF_IN_associatedRoleList_NUMBEROFROWS(java.lang.Integer IN_associatedRoleList_NUMBEROFROWS);

    /**
     * accessor method for the step input variable IN_availableRoleList_PAGENUMBER
     */
    public java.lang.Integer getF_IN_availableRoleList_PAGENUMBER();

    public void setF_IN_availableRoleList_PAGENUMBER(java.lang.Integer IN_availableRoleList_PAGENUMBER);

    /**
     * accessor method for the step input variable IN_associatedZoneList_PAGINGSUPPORT
     */
    public java.lang.String getF_IN_associatedZoneList_PAGINGSUPPORT();

    public void setF_IN_associatedZoneList_PAGINGSUPPORT(java.lang.String IN_associatedZoneList_PAGINGSUPPORT);

    /**
     * accessor method for the step input variable IN_associatedZoneList_PAGENUMBER
     */
    public java.lang.Integer getF_IN_associatedZoneList_PAGENUMBER();

    public void setF_IN_associatedZoneList_PAGENUMBER(java.lang.Integer IN_associatedZoneList_PAGENUMBER);

    /**
     * Raw Map with untyped keys and values, so readers must cast.
     */
    public Map getInDataMap();

    /**
     * accessor method for the step output variable OUT_UserDetail
     */
    public bf.com.oblatro.bf.attributes.UserDetail getF_OUT_UserDetail();

    /**
     * This is the only output whose type comes from the attributes package rather than core or
     * java.lang.
     */
    public void setF_OUT_UserDetail(bf.com.oblatro.bf.attributes.UserDetail OUT_UserDetail);

    /**
     * accessor method for the step output variable OUT_associatedAppList_NOOFROWS
     */
    public java.lang.Integer getF_OUT_associatedAppList_NOOFROWS();

    public void setF_OUT_associatedAppList_NOOFROWS(java.lang.Integer OUT_associatedAppList_NOOFROWS);

    /**
     * accessor method for the step output variable OUT_availableRoleList_HASMOREPAGES
     */
    public java.lang.Boolean isF_OUT_availableRoleList_HASMOREPAGES();

    /**
     * Every HASMOREPAGES getter is isF_ while its setter is setF_. The value is a boxed Boolean,
     * so null is possible and differs from false.
     */
    public void setF_OUT_availableRoleList_HASMOREPAGES(java.lang.Boolean OUT_availableRoleList_HASMOREPAGES);

    /**
     * accessor method for the step output variable OUT_availableRoleList_TOTALPAGES
     */
    public java.lang.Integer getF_OUT_availableRoleList_TOTALPAGES();

    public void setF_OUT_availableRoleList_TOTALPAGES(java.lang.Integer OUT_availableRoleList_TOTALPAGES);

    /**
     * accessor method for the step output variable OUT_associatedRoleList_HASMOREPAGES
     */
    public java.lang.Boolean isF_OUT_associatedRoleList_HASMOREPAGES();

    public void setF_OUT_associatedRoleList_HASMOREPAGES(java.lang.Boolean OUT_associatedRoleList_HASMOREPAGES);

    /**
     * accessor method for the step output variable OUT_availableAppList_TOTALPAGES
     */
    public java.lang.Integer getF_OUT_availableAppList_TOTALPAGES();

    public void setF_OUT_availableAppList_TOTALPAGES(java.lang.Integer OUT_availableAppList_TOTALPAGES);

    /**
     * accessor method for the step output variable OUT_associatedRoleList_TOTALPAGES
     */
    public java.lang.Integer getF_OUT_associatedRoleList_TOTALPAGES();

    public void setF_OUT_associatedRoleList_TOTALPAGES(java.lang.Integer OUT_associatedRoleList_TOTALPAGES);

    /**
     * accessor method for the step output variable OUT_availableRoleList_NOOFROWS
     */
    public java.lang.Integer getF_OUT_availableRoleList_NOOFROWS();

    public void setF_OUT_availableRoleList_NOOFROWS(java.lang.Integer OUT_availableRoleList_NOOFROWS);

    /**
     * accessor method for the step output variable OUT_availableZoneList
     */
    public com.fennomex.bankfusion.core.VectorTable getF_OUT_availableZoneList();

    public void setF_OUT_availableZoneList(com.fennomex.bankfusion.core.VectorTable OUT_availableZoneList);

    /**
     * accessor method for the step output variable OUT_availableAppList_NOOFROWS
     */
    public java.lang.Integer getF_OUT_availableAppList_NOOFROWS();

    public void setF_OUT_availableAppList_NOOFROWS(java.lang.Integer OUT_availableAppList_NOOFROWS);

    /**
     * accessor method for the step output variable OUT_associatedZoneList
     */
    public com.fennomex.bankfusion.core.VectorTable getF_OUT_associatedZoneList();

    public void setF_OUT_associatedZoneList(com.fennomex.bankfusion.core.VectorTable OUT_associatedZoneList);

    /**
     * accessor method for the step output variable OUT_availableAppList_HASMOREPAGES
     */
    public java.lang.Boolean isF_OUT_availableAppList_HASMOREPAGES();

    public void setF_OUT_availableAppList_HASMOREPAGES(java.lang.Boolean OUT_availableAppList_HASMOREPAGES);

    /**
     * accessor method for the step output variable OUT_associatedZoneList_NOOFROWS
     */
    public java.lang.Integer getF_OUT_associatedZoneList_NOOFROWS();

    public void setF_OUT_associatedZoneList_NOOFROWS(java.lang.Integer OUT_associatedZoneList_NOOFROWS);

    /**
     * accessor method for the step output variable OUT_associatedAppList_HASMOREPAGES
     */
    public java.lang.Boolean isF_OUT_associatedAppList_HASMOREPAGES();

    public void setF_OUT_associatedAppList_HASMOREPAGES(java.lang.Boolean OUT_associatedAppList_HASMOREPAGES);

    /**
     * accessor method for the step output variable OUT_ReferenceUserName
     */
    public java.lang.String getF_OUT_ReferenceUserName();

    public void setF_OUT_ReferenceUserName(java.lang.String OUT_ReferenceUserName);

    /**
     * accessor method for the step output variable OUT_associatedZoneList_TOTALPAGES
     */
    public java.lang.Integer getF_OUT_associatedZoneList_TOTALPAGES();

    public void setF_OUT_associatedZoneList_TOTALPAGES(java.lang.Integer OUT_associatedZoneList_TOTALPAGES);

    /**
     * accessor method for the step output variable OUT_availableRoleList
     */
    public com.fennomex.bankfusion.core.VectorTable getF_OUT_availableRoleList();

    public void setF_OUT_availableRoleList(com.fennomex.bankfusion.core.VectorTable OUT_availableRoleList);

    /**
     * accessor method for the step output variable OUT_LinkedUserCount
     */
    public java.lang.Integer getF_OUT_LinkedUserCount();

    /**
     * LinkedUserCount is a boxed Integer with no paging role, and it may be null.
     */
    public void setF_OUT_LinkedUserCount(java.lang.Integer OUT_LinkedUserCount);

    /**
     * accessor method for the step output variable OUT_associatedAppList_TOTALPAGES
     */
    public java.lang.Integer getF_OUT_associatedAppList_TOTALPAGES();

    public void setF_OUT_associatedAppList_TOTALPAGES(java.lang.Integer OUT_associatedAppList_TOTALPAGES);

    /**
     * accessor method for the step output variable OUT_associatedRoleList
     */
    public com.fennomex.bankfusion.core.VectorTable getF_OUT_associatedRoleList();

    public void setF_OUT_associatedRoleList(com.fennomex.bankfusion.core.VectorTable OUT_associatedRoleList);

    /**
     * accessor method for the step output variable OUT_availableAppList
     */
    public com.fennomex.bankfusion.core.VectorTable getF_OUT_availableAppList();

    public void setF_OUT_availableAppList(com.fennomex.bankfusion.core.VectorTable OUT_availableAppList);

    /**
     * accessor method for the step output variable OUT_availableZoneList_HASMOREPAGES
     */
    public java.lang.Boolean isF_OUT_availableZoneList_HASMOREPAGES();

    public void setF_OUT_availableZoneList_HASMOREPAGES(java.lang.Boolean OUT_availableZoneList_HASMOREPAGES);

    /**
     * accessor method for the step output variable OUT_associatedAppList
     */
    public com.fennomex.bankfusion.core.VectorTable getF_OUT_associatedAppList();

    public void setF_OUT_associatedAppList(com.fennomex.bankfusion.core.VectorTable OUT_associatedAppList);

    /**
     * accessor method for the step output variable OUT_availableZoneList_NOOFROWS
     */
    public java.lang.Integer getF_OUT_availableZoneList_NOOFROWS();

    public void setF_OUT_availableZoneList_NOOFROWS(java.lang.Integer OUT_availableZoneList_NOOFROWS);

    /**
     * accessor method for the step output variable OUT_associatedRoleList_NOOFROWS
     */
    public java.lang.Integer getF_OUT_associatedRoleList_NOOFROWS();

    public void setF_OUT_associatedRoleList_NOOFROWS(java.lang.Integer OUT_associatedRoleList_NOOFROWS);

    /**
     * accessor method for the step output variable OUT_availableZoneList_TOTALPAGES
     */
    public java.lang.Integer getF_OUT_availableZoneList_TOTALPAGES();

    public void setF_OUT_availableZoneList_TOTALPAGES(java.lang.Integer OUT_availableZoneList_TOTALPAGES);

    /**
     * accessor method for the step output variable OUT_associatedZoneList_HASMOREPAGES
     */
    public java.lang.Boolean isF_OUT_associatedZoneList_HASMOREPAGES();

    public void setF_OUT_associatedZoneList_HASMOREPAGES(java.lang.Boolean OUT_associatedZoneList_HASMOREPAGES);

    /**
     * Raw Map with untyped keys and values.
     */
    public Map getOutDataMap();

}
